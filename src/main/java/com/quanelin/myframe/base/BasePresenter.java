/*
 * Minimal presenter base holding one view reference, replaced by each attachView.
 */
package com.quanelin.myframe.base;

public class BasePresenter<V> {
    /** The view that the presenter's answers go to; null until attachView. */
    public V mView;

    public void attachView(V view) {
        mView = view;
    }
}
