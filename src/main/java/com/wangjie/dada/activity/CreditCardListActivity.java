/*
 * Shows five banks in a three-column grid and opens WebActivity on that bank's card application
 * page when one is tapped. value and url are parallel arrays: index i of each becomes one
 * ItemBean, and the tapped position selects the matching switch case. All three lists must
 * therefore stay in the same order.
 */
package com.wangjie.dada.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.wangjie.dada.BR;
import com.wangjie.dada.R;
import com.wangjie.dada.adapter.CommonAdapter;
import com.wangjie.dada.databinding.CreditcardListBinding;
import com.wangjie.dada.model.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class CreditCardListActivity extends BaseActivity<CreditcardListBinding> {
    private List<ItemBean> list =new ArrayList<>();
    /**
     * Parallel to url. The loop indexes url by value.length, so url must be at least as long as
     * value or an ArrayIndexOutOfBoundsException follows.
     */
    String[] value ={"兴业银行","光大银行","招商银行","交通银行","广发银行"};
     String[] url ={"http://img.example/static/img/shen/%E5%85%B4%E4%B8%9A.png","http://img.example/static/img/shen/%E5%85%89%E5%A4%A7.png",
           "http://img.example/static/img/shen/%E6%8B%9B%E5%95%86.png","http://img.example/static/img/shen/%E4%BA%A4%E9%80%9A.png",
            "http://img.example/static/img/shen/%E5%B9%BF%E5%8F%91.png"};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.creditcard_list;
    }

    @Override
    public void initData() {
        // list is a field that is appended to here, so each initData call adds five more items.
        for (int i = 0; i < value.length; i++) {
            list.add(new ItemBean(value[i],url[i]));
        }
        binding.titleBarView.topBarView. config("选择银行卡",true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // BR.itemBean must match the variable name declared in creditcard_list_item, or items
        // render without data.
        adapter = new CommonAdapter(list,BR.itemBean,this, R.layout.creditcard_list_item);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position outside 0 to 4 leaves url empty, and WebActivity is still started
                // with the empty string.
                String url ="";
                // Case n must be the page of the bank shown at value[n]. For example, tapping the
                // third tile gives position 2 and the third link.
                switch (position){
                    case 0:
                        url = "https://wm.cib.com.cn/html/webapp/fast-issue/parnter.html?id=PARTNER_ID";
                        break;
                    case 1:
                        url ="https://walletwap.yfpayment.com/metfuka/page/guangda/selectBankCardNext.html?bankId=1382&sourceType=3&mobile=00100-0000-0000";
                        break;
                    case 2:
                        url ="https://res.cc.cmbimg.com/itafront/taf/formapi/index.html#/login3/api3xxfhwt/remote?webAddress=WEB_ADDRESS_ID&dsid=SBJBJ02";
                        break;
                    case 3:
                        url ="https://creditcard.bankcomm.com/content/dam/phone/activity/chbz/loaderror.html?recomId=RECOM_ID&saleCode=SALE_CODE&entryRecomId=&trackCode=TRACK_CODE&isNewCardMgm=2&from=singlemessage&isappinstalled=0";
                        break;
                    case 4:
                        url ="https://wap.cgbchina.com.cn/mbcreditCardApply/#/mbcreditCardApply/creditCard1";
                        break;
                }
                Intent intent = new Intent(CreditCardListActivity.this, WebActivity.class);
                // The link is passed to WebActivity under the extra key "url".
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });
    }
}
