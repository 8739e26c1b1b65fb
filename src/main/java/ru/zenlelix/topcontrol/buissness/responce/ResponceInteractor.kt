/*
 * Empty implementation of the marker interface, built by an injectable no-argument constructor.
 */
package ru.zenlelix.topcontrol.buissness.responce

import javax.inject.Inject

class ResponceInteractor @Inject constructor() : IResponceInteractor
