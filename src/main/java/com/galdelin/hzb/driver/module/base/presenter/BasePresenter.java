package com.galdelin.hzb.driver.module.base.presenter;

/** Holds its view while attached; answers that arrive after detachView find none. */
public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
