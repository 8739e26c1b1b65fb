/*
 * Pairs a drawer menu button id with the screen tag it opens.
 */
package ru.zenlelix.topcontrol.ui.main.drawer

class DrawerMenuItem(val drawerMenuId: Int, val fragmentTag: String)
