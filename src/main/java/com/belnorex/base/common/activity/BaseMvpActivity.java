package com.belnorex.base.common.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.belnorex.base.common.presenter.BasePresenter;

/**
 * A BaseActivity with a presenter. The presenter is created and given this screen as its view
 * before init runs.
 */
public abstract class BaseMvpActivity<B extends ViewDataBinding, V, P extends BasePresenter<V>> extends BaseActivity<B> {
    public P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        presenter.view = (V) this;
        super.onCreate(savedInstanceState);
    }
}
