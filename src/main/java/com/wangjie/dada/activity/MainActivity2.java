/*
 * Hosts a two-page home screen: a view pager holding a home fragment and a "mine" fragment, driven
 * by a bottom navigation bar. Tab selection moves the pager, and each resume asks the second
 * fragment to refresh user info. The back key must be pressed twice within two seconds to leave,
 * and the second press ends the process.
 */
package com.wangjie.dada.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.wangjie.dada.R;
import com.wangjie.dada.adapter.PagerAdapter;
import com.wangjie.dada.databinding.ActivityMain2Binding;
import com.wangjie.dada.fragment.HomeFragment;
import com.wangjie.dada.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends BaseActivity<ActivityMain2Binding> {
    /**
     * The pager pages in order; index 1 must stay the MineFragment because onResume casts it by
     * position.
     */
    private List<Fragment> list;
    private PagerAdapter adapter;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; 0 means none yet.
     */
    private long firstTime = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main2;
    }

    @Override
    public void initData() {
        // On API 21 and later, the layout is drawn under a transparent status bar instead of a
        // translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new MineFragment());
        adapter = new PagerAdapter(getSupportFragmentManager(), list);
        binding.mViewPager.setAdapter(adapter);
        binding.mViewPager.setCurrentItem(0, false);
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        binding.mViewPager.setOffscreenPageLimit(1);
        binding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        binding.bottomNavigationBar.setActiveColor("#FF108EE9").setInActiveColor("#FF666666")
                .addItem(new BottomNavigationItem(R.mipmap.home_select, "首页").setInactiveIconResource(R.mipmap.home_unselect))
                .addItem(new BottomNavigationItem(R.mipmap.mine_select, "我的").setInactiveIconResource(R.mipmap.mine_unselect))
                .initialise();

        // Tab positions map straight to pager indexes, so tabs must be added in the same order as
        // the fragments.
        binding.bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                binding.mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MineFragment) list.get(1)).getUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: firstTime 0 and a press at 10000 gives a gap of 10000, so a prompt shows
            // and firstTime becomes 10000. A press at 11500 gives a gap of 1500, so the app exits.
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
