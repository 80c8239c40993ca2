/*
 * Callback that is handed a parsed response as an untyped Object.
 */
package com.dev.bzzup.a500pxburner.back.parser;

public interface ParserCallback {
    void onResponseReceived(Object response);
}
