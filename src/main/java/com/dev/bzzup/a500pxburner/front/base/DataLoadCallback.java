/*
 * Callback for an asynchronous load: success with typed data, or an exception.
 */
package com.dev.bzzup.a500pxburner.front.base;

public interface DataLoadCallback<T> {
    void onSuccess(T data);
    void onError(Exception e);
}
