/*
 * Defines seven fixed integer constants, numbered consecutively from 0, each a distinct key for
 * one name.
 */
package ru.zenlelix.topcontrol;

public class BR {
  public static final int _all = 0;

  public static final int parent = 1;

  public static final int componentItem = 2;

  public static final int item = 3;

  public static final int viewmodel = 4;

  public static final int icon = 5;

  public static final int toolbarType = 6;
}
