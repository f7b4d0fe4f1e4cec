/*
 * Builds the account screen: a vertical list of eight entries, each pairing a label with an icon,
 * and a withdrawal button, all of which open WebActivity with a server page and a title. initData
 * fills the list, attaches the adapter and wires both click handlers, using the binding and
 * lifecycle supplied by BaseFragment. getUserInfo posts to the user-info endpoint and does one of
 * two things with the reply: it sends the user to the web login page, or it binds the first
 * returned UserInfo into the layout.
 */
package com.wangjie.dada.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.wangjie.dada.BR;
import com.wangjie.dada.R;
import com.wangjie.dada.Urls;
import com.wangjie.dada.activity.WebActivity;
import com.wangjie.dada.activity.WebLoginActivity;
import com.wangjie.dada.adapter.CommonAdapter;
import com.wangjie.dada.callback.MyStringCallBack;
import com.wangjie.dada.databinding.FragmentMineBinding;
import com.wangjie.dada.logger.Logger;
import com.wangjie.dada.model.ItemBean;
import com.wangjie.dada.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment<FragmentMineBinding> {
    private List<ItemBean> list = new ArrayList<>();

    /**
     * Labels and icons are paired by index, so both arrays must keep the same order and length.
     * Note that index 3 uses mine_icon5 and index 5 uses mine_icon4.
     */
    String value[] = new String[]{"银行卡", "收益记录", "提现记录", "取现记录", "我的团队", "用户推荐", "关于我们", "设置"};
    int icon[] = new int[]{R.mipmap.mine_icon1, R.mipmap.mine_icon2, R.mipmap.mine_icon3, R.mipmap.mine_icon5
            , R.mipmap.mine_icon6, R.mipmap.mine_icon4, R.mipmap.mine_icon7, R.mipmap.mine_icon8};

    CommonAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // The loop is bounded by value.length, so an icon array shorter than value throws
        // ArrayIndexOutOfBoundsException. Each call appends to list, so running initData again
        // adds a second set of eight rows.
        for (int i = 0; i < value.length; i++) {
            list.add(new ItemBean(value[i], icon[i]));
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new CommonAdapter(list, BR.data, getActivity(), R.layout.mine_list_item);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // Positions follow the order of value. For example, tapping the third row
                // (position 2) sends Urls.WITHDRAWALRECORD, and the title extra is the text the
                // opened page receives.
                switch (position) {
                    case 0:
                        intent.putExtra("url", Urls.SETBANKCARD);
                        intent.putExtra("title", "银行卡");
                        break;
                    case 1:
                        intent.putExtra("url", Urls.A_BALANCE);
                        intent.putExtra("title", "收益记录");
                        break;
                    case 2:
                        intent.putExtra("url", Urls.WITHDRAWALRECORD);
                        intent.putExtra("title", "提现记录");
                        break;
                    case 3:
                        intent.putExtra("url", Urls.WITHDRAWAL_CASH);
                        intent.putExtra("title", "取现记录");
                        break;
                    case 4:
                        intent.putExtra("url", Urls.TEAM);
                        intent.putExtra("title", "我的团队");
                        break;
                    case 5:
                        intent.putExtra("url", Urls.SHAREAPP);
                        intent.putExtra("title", "推荐下载");
                        break;
                    case 6:
                        intent.putExtra("url", Urls.ABOUT_US);
                        intent.putExtra("title", "关于我们");
                        break;
                    case 7:
                        intent.putExtra("url", Urls.SET);
                        intent.putExtra("title", "设置");
                        break;
                    default:
                        break;
                }

                // This runs for every position, including default, so a position outside 0 to 7
                // still starts WebActivity, only without url or title extras.
                startActivity(intent);
            }
        });
        binding.withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", Urls.WITHDRAWAL_VIP);
                intent.putExtra("title", "提现");
                startActivity(intent);
            }
        });
    }


    /**
     * The request is tagged with this fragment, which is the key OkGo's cancel-by-tag calls match
     * on. MyStringCallBack's own onSuccess runs before the parsing below.
     */
    public void getUserInfo() {
        OkGo.<String>post(Urls.USERINFO)
                .tag(this)
                .execute(new MyStringCallBack(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt gives 0 when res is missing or not numeric, so such replies
                            // take the else branch. A value of -8888 opens the web login page and
                            // finishes the host activity, removing it from the back stack.
                            if (jsonObject.optInt("res") == -8888) {
                                Intent intent = new Intent(getActivity(), WebLoginActivity.class);
                                intent.putExtra("url", Urls.WEBLOGIN);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                // The back field is parsed as a JSON array of UserInfo. An empty
                                // array makes get(0) throw IndexOutOfBoundsException. A missing
                                // back field becomes an empty string, which Gson turns into null,
                                // so toString throws. Both cases end in the Throwable catch.
                                List<UserInfo> userInfos = gson.fromJson(jsonObject.optString("back")
                                        , new TypeToken<List<UserInfo>>() {
                                        }.getType());
                                Logger.i(userInfos.toString());
                                binding.setUserInfo(userInfos.get(0));
                            }

                        } catch (JSONException e) {
                            // Both catch paths only print the trace, so the binding keeps whatever
                            // user info it showed before.
                            e.printStackTrace();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
