package com.belnorex.base.common.presenter;

/**
 * Base of the screens' presenters. The view is set by BaseMvpActivity, or by hand where a screen
 * builds its presenter itself.
 */
public class BasePresenter<V> {
    public V view;
}
