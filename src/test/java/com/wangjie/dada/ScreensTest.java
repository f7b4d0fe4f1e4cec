/*
 * Starts the native screens from their intents and checks what they show and where taps lead.
 * Lists are measured and laid out at a fixed 1080 by 5000 size so their RecyclerViews create child
 * rows. A row's label is read as the second child of the row's view group. The tests cover
 * MainActivity2's tabs and back key, the mine page's rows and withdrawal button, the bank grid,
 * the income and team screens, and the top-bar layout of WebActivity.
 */
package com.wangjie.dada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.wangjie.dada.activity.CreditCardListActivity;
import com.wangjie.dada.activity.IncomeActivity;
import com.wangjie.dada.activity.MainActivity2;
import com.wangjie.dada.activity.MyTeamActivity;
import com.wangjie.dada.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The native screens, each started from its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // A RecyclerView creates its child rows only during layout; the tall fixed height gives
        // room for every row these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static String text(RecyclerView list, int row) {
        // Assumes each row is a ViewGroup whose child at index 1 is the TextView label.
        return ((TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(1)).getText().toString();
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        // Returns the intent the click started, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theTabsSwitchBetweenHomeAndMine() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Runs posted work so the ViewPager has built its pages before they are inspected.
        TestSupport.idle();
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        // The home page's web view loads Urls.INDEX.
        assertEquals(Urls.INDEX, shadowOf(TestSupport.web(pager.findViewById(R.id.webView))).getLastLoadedUrl());
        ((BottomNavigationBar) activity.findViewById(R.id.bottomNavigationBar)).selectTab(1);
        assertEquals(1, pager.getCurrentItem());
        ((BottomNavigationBar) activity.findViewById(R.id.bottomNavigationBar)).selectTab(0);
        assertEquals(0, pager.getCurrentItem());
        // Back on MainActivity2 is handled with the same exit prompt as MainActivity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineRowsAndWithdrawalOpenTheirPages() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TestSupport.idle();
        // Pager child 1 is the mine page, with eight rows.
        View mine = ((ViewPager) activity.findViewById(R.id.mViewPager)).getChildAt(1);
        RecyclerView rows = list(mine);
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("银行卡", text(rows, 0));
        assertEquals("设置", text(rows, 7));
        // Row 4 opens WebActivity with the team URL and its title as extras; the withdrawal button
        // does the same with Urls.WITHDRAWAL_VIP.
        Intent intent = click(activity, rows.getChildAt(4));
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Urls.TEAM, intent.getStringExtra("url"));
        assertEquals("我的团队", intent.getStringExtra("title"));
        intent = click(activity, mine.findViewById(R.id.withdrawal));
        assertEquals(Urls.WITHDRAWAL_VIP, intent.getStringExtra("url"));
        assertEquals("提现", intent.getStringExtra("title"));
    }

    @Test
    public void theBankGridOpensTheChosenBank() {
        CreditCardListActivity activity = Robolectric.buildActivity(CreditCardListActivity.class).setup().get();
        assertEquals("选择银行卡", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView grid = list(activity.getWindow().getDecorView());
        assertEquals(5, grid.getChildCount());
        assertEquals("招商银行", text(grid, 2));
        // Children 0 and 2 share a top edge, so they sit in one row and the grid has at least
        // three columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        Intent intent = click(activity, grid.getChildAt(4));
        // Each bank cell carries its own apply URL; cell 4 opens this one.
        assertEquals("https://wap.cgbchina.com.cn/mbcreditCardApply/#/mbcreditCardApply/creditCard1", intent.getStringExtra("url"));
    }

    @Test
    public void incomeAndTeamShowSevenRowsUnderAWhiteBar() {
        // Both screens are expected to match: seven rows, a white title over a transparent root,
        // and a back button that finishes.
        for (Class<? extends Activity> type : new Class[]{IncomeActivity.class, MyTeamActivity.class}) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            RecyclerView rows = list(activity.getWindow().getDecorView());
            assertEquals(7, rows.getChildCount());
            assertEquals("我的团队", text(rows, 5));
            TextView title = activity.findViewById(R.id.txt_title);
            assertEquals(Color.WHITE, title.getCurrentTextColor());
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.findViewById(R.id.root).getBackground()).getColor());
            activity.findViewById(R.id.imgBtn_back).performClick();
            assertTrue(activity.isFinishing());
        }
        // The loop left the title text unchecked; here the team screen's title must match the
        // label of row 5.
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        assertEquals("我的团队", ((TextView) team.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void aTopBarScreenShowsA48dpBarAndItsContentBelow() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // Laid out at 1080 by 1920, the bar must be 48 dp at the display density, within one pixel
        // for rounding. The web view starts at the bar's bottom and reaches the bottom edge.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View bar = activity.findViewById(R.id.topBarView);
        View web = activity.findViewById(R.id.webView);
        assertEquals(Math.round(48 * activity.getResources().getDisplayMetrics().density), bar.getHeight(), 1);
        assertEquals(bar.getBottom(), web.getTop());
        assertEquals(1920, web.getBottom());
    }
}
