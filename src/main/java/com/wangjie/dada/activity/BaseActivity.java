/*
 * Base for data-bound screens: onCreate registers the activity with App, locks portrait, gives API
 * 23+ devices a white status bar with dark icons, and fills mBundle and gson. It then calls
 * initViewDataBinding, initData and initViewObservable in that order, so a subclass's initData can
 * already use binding. Subclasses give the layout id through initContentView and set up content in
 * initData. refresh and loadMore keep page and isRefresh as paging state that subclasses read, and
 * onDestroy removes the activity from App again.
 */
package com.wangjie.dada.activity;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.wangjie.dada.App;
import com.wangjie.dada.R;
import com.wangjie.dada.adapter.CommonAdapter;
import com.wangjie.dada.logger.Logger;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    protected Bundle mBundle;
    /**
     * true while the current load replaces the list and false while it appends. refresh sets it to
     * true and loadMore sets it to false.
     */
    protected boolean isRefresh = true;
    protected App context;
    protected int pageSize = 10;
    /**
     * Zero-based page index. refresh resets it to 0 and each loadMore adds 1, so refresh followed
     * by two loadMore calls leaves page 2 with isRefresh false.
     */
    protected int page = 0;
    protected CommonAdapter adapter;
    protected Gson gson;
    /**
     * Set in initViewDataBinding. It stays null when the layout is inflated through either plain
     * fallback.
     */
    protected V binding;
    private View mainView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The activity is added before super.onCreate and removed in onDestroy, so App's list
        // holds it for its whole lifetime.
        App.getInstance().addActivity(this);
        Logger.i("当前activity=========" + this.getClass().getName());
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mBundle = this.getIntent().getExtras();
        // Guarantees mBundle is never null, so subclasses can read extras without a null check.
        if (mBundle == null)
            mBundle = new Bundle();
        gson=new Gson();

        // Binding must exist before initData, because subclasses access binding's views there.
        this.initViewDataBinding(savedInstanceState);
        this.initData();
        this.initViewObservable();
    }
    private void initViewDataBinding(Bundle savedInstanceState) {
        try {
            // initContentView may run up to twice here, so it must return the same layout id on
            // each call.
            binding =
                    DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
            if (binding != null) {
                mainView = binding.getRoot();
            } else {
                mainView = LayoutInflater.from(this).inflate(initContentView(savedInstanceState), null);
                setContentView(mainView);
            }
        } catch (NoClassDefFoundError e) {
            mainView = LayoutInflater.from(this).inflate(initContentView(savedInstanceState), null);
            setContentView(mainView);
        }

    }
    protected void refresh() {
        isRefresh = true;
        page = 0;
    }
    protected void loadMore() {
        isRefresh = false;
        page++;

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }


    /**
     * Package-private hook that runs after initData, so only subclasses in this package can
     * override it.
     */
    void initViewObservable() {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 设置View layout
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();

}
