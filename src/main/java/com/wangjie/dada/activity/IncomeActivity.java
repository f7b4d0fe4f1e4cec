/*
 * Shows seven menu entries, each with text and an icon, in a vertical list under a transparent top
 * bar on a blue status bar. value and icon are parallel arrays zipped into ItemBean objects.
 */
package com.wangjie.dada.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wangjie.dada.BR;
import com.wangjie.dada.R;
import com.wangjie.dada.adapter.CommonAdapter;
import com.wangjie.dada.databinding.ActivityIncomeBinding;
import com.wangjie.dada.model.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class IncomeActivity extends BaseActivity<ActivityIncomeBinding> {

    private List<ItemBean> list =new ArrayList<>();
    String[] value ={"银行卡","提现记录","收益记录","取现记录","用户推荐","我的团队","设置"};
    int[] icon ={R.mipmap.mine_icon1,R.mipmap.mine_icon2,R.mipmap.mine_icon3,R.mipmap.mine_icon4,
    R.mipmap.mine_icon5,R.mipmap.mine_icon6,R.mipmap.mine_icon7};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_income;
    }

    @Override
    public void initData() {
        // setStatusBarColor needs API 21 and only takes effect with translucent status cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. setSystemUiVisibility replaces all flags, so
        // BaseActivity's light-status-bar flag is dropped and the icons turn light on the blue
        // bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#108ee9"));
        }
        binding.topBarView.config("",true,Color.parseColor("#ffffff"))
                .configLeft(R.mipmap.white_arrow_left)
                .setRootBackground(R.color.transparent);
        // The bound is fixed at 7, so value and icon must each hold at least seven entries.
        for (int i = 0; i < 7; i++) {
            list.add(new ItemBean(value[i],icon[i]));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // BR.data must match the variable name in income_list_item.
        adapter = new CommonAdapter(list,BR.data,this, R.layout.income_list_item);
        binding.recyclerView.setAdapter(adapter);
    }

}
