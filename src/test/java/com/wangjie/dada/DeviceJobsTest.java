/*
 * Drives MainActivity's native jobs through its bridge page. Each test gets a fresh local
 * MockWebServer and a MainActivity whose page has finished loading, so the app's held "update"
 * call is the page's last message. Update tests answer that call and inspect the resulting
 * AlertDialog. Other tests call handlers such as startRecord, selectImg and wxPay, then return
 * results the way the picker, PayActivity and the WeChat callback activity would. They check the
 * message the app then sends to the page. The last test covers the back key.
 */
package com.wangjie.dada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wangjie.dada.activity.MainActivity;
import com.wangjie.dada.activity.PayActivity;
import com.wangjie.dada.model.WxPay;
import com.zping.yh.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * MainActivity's device jobs: update, recording, image picking, WeChat pay and the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private MockWebServer server;
    private MainActivity activity;
    private TestSupport.Page page;

    @Before
    public void setUp() throws Exception {
        // The server starts before the activity so update answers can point at its URL;
        // finishLoading then releases the update call that answerUpdate replies to.
        server = new MockWebServer();
        server.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = new TestSupport.Page(activity, R.id.myWebView);
        page.finishLoading();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private AlertDialog answerUpdate(int code, int state) throws Exception {
        String url = server.url("/app.apk").toString();
        return answerUpdate("{\"code\":" + code + ",\"state\":" + state + ",\"url\":\"" + url + "\"}");
    }

    private AlertDialog answerUpdate(String answer) throws Exception {
        // Replies to the last message's callbackId, so it must run while the update call is still
        // the latest message. It returns the latest dialog, or null when none was shown.
        page.send(new JSONObject().put("responseId", page.lastMessage().getString("callbackId")).put("responseData", answer));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aForcedUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        server.enqueue(new MockResponse().setBody("APK"));
        // State 2 with a newer code is a forced update. The dialog cannot be cancelled, its
        // positive button is hidden, and the negative button starts the download.
        AlertDialog dialog = answerUpdate(99, 2);
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the posted work so the download request reaches the server.
        TestSupport.idle();
        assertEquals("/app.apk", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getPath());
        // The download finishes asynchronously, so the test polls for the installer intent, an
        // ACTION_VIEW with the package-archive type.
        Intent install = TestSupport.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void anOptionalUpdateCanBePutOff() throws Exception {
        // State 1 gives a cancellable dialog whose positive button is the put-off choice.
        AlertDialog dialog = answerUpdate(99, 1);
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("暂不", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void anEmptyUpdateAnswerOffersNothing() throws Exception {
        // An empty answer shows no dialog at all.
        assertNull(answerUpdate(""));
    }

    @Test
    public void aStoppedRecordingIsHandedToThePage() throws Exception {
        // After stopRecord, the app calls the page's upLoadRecord handler with a recordUrl under
        // the app's files dir.
        page.call("startRecord", "");
        page.call("stopRecord", "");
        JSONObject message = page.lastMessage();
        assertEquals("upLoadRecord", message.getString("handlerName"));
        String path = new JSONObject(message.getString("data")).getString("recordUrl");
        assertTrue(path, path.startsWith(activity.getFilesDir().getPath()));
    }

    @Test
    public void aPickedImageGoesToThePageWithItsType() throws Exception {
        // selectImg opens the picker with request code 188; the type and stringType passed in come
        // back unchanged with the picked image.
        page.call("selectImg", "{\"type\":2,\"stringType\":\"idcard\"}");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/a.jpg");
        media.setCompressPath("/sdcard/a_small.jpg");
        // PictureSelector.putIntentResult builds the result intent the picker would return for
        // this one item.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        JSONObject message = page.lastMessage();
        assertEquals("imgResult", message.getString("handlerName"));
        JSONObject data = new JSONObject(message.getString("data"));
        assertEquals(2, data.getInt("type"));
        assertEquals("idcard", data.getString("stringType"));
        // The compressed path is what reaches the page, not the original path.
        assertEquals("/sdcard/a_small.jpg", data.getString("url"));
    }

    @Test
    public void wechatPayEndsWithItsResultOnThePage() throws Exception {
        // wxPay starts PayActivity with request code 3, passing the call's data object as a
        // serialized WxPay extra.
        page.call("wxPay", "{\"data\":{\"appid\":\"wx1\",\"prepay_id\":\"p1\"}}");
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, pay.requestCode);
        assertEquals("p1", ((WxPay) pay.intent.getSerializableExtra("data")).getPrepay_id());

        // Built from the same intent, PayActivity shows its toast and finishes right away in this
        // environment.
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay.intent).setup().get();
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(payActivity.isFinishing());

        // WeChat's answer, as the SDK hands it to the callback activity
        App.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("handleIntent")) {
                        PayResp resp = new PayResp();
                        resp.errCode = -2;
                        ((IWXAPIEventHandler) args[1]).onResp(resp);
                        return true;
                    }
                    // Methods returning primitive boolean cannot return null, so they get false;
                    // every other method returns null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // WXPayEntryActivity finishes after handling the answer, and PayActivity is left with
        // RESULT_OK and a result intent.
        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payActivity).getResultCode());
        // Hands PayActivity's result to MainActivity for the pay request; the page then gets
        // wxPayResult with the errCode as the string "-2".
        shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, shadowOf(payActivity).getResultIntent());
        assertEquals("wxPayResult", page.lastMessage().getString("handlerName"));
        assertEquals("-2", page.lastMessage().getString("data"));
    }

    @Test
    public void backGoesBackInTheWebOrAsksForASecondPress() {
        shadowOf(page.web).setCanGoBack(true);
        // With web history, back goes back one step and the key counts as handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page.web).getGoBackInvocations());
        shadowOf(page.web).setCanGoBack(false);
        // Without history, the first press only shows the exit prompt toast; the activity stays
        // open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
