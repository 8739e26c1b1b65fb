/*
 * Toothpick module with no bindings, so installing it adds nothing.
 */
package ru.zenlelix.topcontrol.toothpick.gallery

import toothpick.config.Module

class GalleryModule : Module()
