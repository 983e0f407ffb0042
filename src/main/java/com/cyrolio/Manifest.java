package com.cyrolio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The name starts with the application ID, so it must change whenever APPLICATION_ID changes.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.cyrolio.intouch.permission.C2D_MESSAGE";
  }
}
