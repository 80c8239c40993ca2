/*
 * Integer codes naming the kinds of local event: logout, error and message.
 */
package com.dev.bzzup.a500pxburner.common;

public class LocalEvents {
    public static final int LOGOUT = 1;

    public static final int ERROR = 2;
    public static final int MESSAGE = 3;
}
