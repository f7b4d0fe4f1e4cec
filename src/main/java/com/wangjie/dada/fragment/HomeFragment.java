/*
 * Fills BaseFragment's two hooks: fragment_home is inflated, and once the activity is created its
 * webView loads Urls.INDEX.
 */
package com.wangjie.dada.fragment;

import com.wangjie.dada.R;
import com.wangjie.dada.Urls;
import com.wangjie.dada.databinding.FragmentHomeBinding;

/**
 * The home tab: the H5 home page.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    @Override
    public int initContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        binding.webView.loadUrl(Urls.INDEX);
    }
}
