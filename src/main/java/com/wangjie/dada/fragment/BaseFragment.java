/*
 * Base for fragments whose view comes from a data-binding layout that the subclass names.
 * onCreateView inflates that layout into binding, and onActivityCreated then calls initData, so
 * initData can use binding and the host activity. Subclasses also share a Gson instance.
 */
package com.wangjie.dada.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

/**
 * The fragment twin of BaseActivity: binds initContentView's layout, then runs initData.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    protected V binding;
    protected Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after onCreateView, so binding is set by the time it runs.
        initData();
    }

    /**
     * 设置View layout
     */
    public abstract int initContentView();

    /**
     * 初始化数据
     */
    public abstract void initData();
}
