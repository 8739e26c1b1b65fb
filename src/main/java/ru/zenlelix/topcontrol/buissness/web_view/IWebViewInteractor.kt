/*
 * Declares no members, serving only as the web view interactor type.
 */
package ru.zenlelix.topcontrol.buissness.web_view

interface IWebViewInteractor {
}
