/*
 * View contract paired with a presenter that it stores and returns.
 */
package com.dev.bzzup.a500pxburner.front.base;

public interface BaseView<P extends BasePresenter> {
    P getPresenter();
    void setPresenter(P presenter);
}
