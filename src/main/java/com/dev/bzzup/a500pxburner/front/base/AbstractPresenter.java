package com.dev.bzzup.a500pxburner.front.base;

/**
 * Keeps the view it is built with and hands itself to that view, so the view has its presenter
 * before it first asks for it.
 */
public abstract class AbstractPresenter<V extends BaseView> implements BasePresenter<V> {

    private final V view;

    @SuppressWarnings("unchecked")
    public AbstractPresenter(V view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public V getView() {
        return view;
    }
}
