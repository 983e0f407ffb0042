/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyrolio.masterapp.util;

public class MasterAppTrackingUtils {
}
