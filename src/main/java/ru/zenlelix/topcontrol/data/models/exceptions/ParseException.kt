/*
 * Exception that carries a message and extends Throwable directly rather than Exception.
 */
package ru.zenlelix.topcontrol.data.models.exceptions

class ParseException(message: String) : Throwable(message)
