package com.dev.bzzup.a500pxburner.front.base;

import android.support.v4.app.Fragment;

/**
 * Fragment that holds the presenter set by AbstractPresenter's constructor.
 */
public abstract class AbstractFragmentView<P extends BasePresenter> extends Fragment implements BaseView<P> {

    private P presenter;

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }
}
