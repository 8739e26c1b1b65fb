/*
 * Empty marker interface for the response interactor; it declares no methods.
 */
package ru.zenlelix.topcontrol.buissness.responce

interface IResponceInteractor
