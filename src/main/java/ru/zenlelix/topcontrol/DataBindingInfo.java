/*
 * Declares an empty public class with no fields or methods.
 */
package ru.zenlelix.topcontrol;

public class DataBindingInfo {
}
