/*
 * Holds the app's custom permission name as a string constant.
 */
package com.dev.bzzup.a500pxburner;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.dev.bzzup.a500pxburner.permission.C2D_MESSAGE";
  }
}
