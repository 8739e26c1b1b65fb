/*
 * Holds the login and password strings for the task crypto authorization request.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

class ServerTaskCryptoAuthorizeRequest(val login: String, val password: String)
