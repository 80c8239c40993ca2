/*
 * Presenter contract: a start call, a repository accessor typed as R, and its view.
 */
package com.dev.bzzup.a500pxburner.front.base;

import com.dev.bzzup.a500pxburner.R;

public interface BasePresenter<V extends BaseView> {
    void start();
    R getRepository();
    V getView();
}
