/*
 * Checks App's stored session state and two helpers built on it. The first test shows that the
 * login flag and session id getters read stored copies rather than the public fields, and that
 * logging out clears the session properties. The second test feeds ResponseUtil.checkLogin an
 * expired-login reply. The third reads a small file through ImageUtil.imageToBase64.
 */
package com.wangjie.dada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wangjie.dada.activity.WebLoginActivity;
import com.wangjie.dada.utils.ImageUtil;
import com.wangjie.dada.utils.ResponseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * App's stored state and the helpers every job rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void theLoginFlagSticksUntilLogoutClearsTheSession() {
        App app = App.getInstance();
        // Before any session id is set, the getter falls back to Constant.SID.
        assertEquals(Constant.SID, app.getsId());
        app.setsId("S1");
        app.setProperty("loginInfo", "me");
        app.setProperty("money", 5);
        app.setLoginStatus(true);
        // Writing the public field directly does not change what getLoginStatus returns, so the
        // getter reads the flag from somewhere other than loginStatus.
        app.loginStatus = false;
        assertTrue(app.getLoginStatus());
        // Setting the flag to false acts as logout: it also removes the loginInfo, money and sId
        // properties.
        app.setLoginStatus(false);
        assertFalse(app.getLoginStatus());
        assertFalse(app.containsProperty("loginInfo") || app.containsProperty("money") || app.containsProperty("sId"));
        app.setsId("S2");
        // The session id behaves the same way: nulling the field leaves the getter on "S2", and an
        // empty id then makes it fall back to Constant.SID.
        app.sId = null;
        assertEquals("S2", app.getsId());
        app.setsId("");
        assertEquals(Constant.SID, app.getsId());
        assertEquals(5, app.getVersionCode());
        assertEquals("1.5", app.getVersionName());
    }

    @Test
    public void anExpiredLoginReplyLogsOutAndOpensTheLoginPage() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        App.getInstance().setLoginStatus(true);
        App.getInstance().setsId("S1");
        // A res of "-8888" given as a string, with an errmsg, makes checkLogin return false. It
        // also shows errmsg as a toast, clears the login flag and sId, and starts WebLoginActivity
        // from the passed activity.
        assertFalse(ResponseUtil.checkLogin(activity, "{\"res\":\"-8888\",\"errmsg\":\"请重新登录\"}"));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getInstance().getLoginStatus());
        assertEquals(Constant.SID, App.getInstance().getsId());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebLoginActivity.class.getName(), intent.getComponent().getClassName());

        // without errmsg nothing changes
        App.getInstance().setLoginStatus(true);
        // Here res is a number and no errmsg is given; checkLogin still returns false.
        assertFalse(ResponseUtil.checkLogin(activity, "{\"res\":-8888}"));
        assertTrue(App.getInstance().getLoginStatus());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void imagesAreReadAsBase64() throws Exception {
        File file = new File(App.getInstance().getFilesDir(), "i.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The bytes 1, 2, 3 encode to "AQID"; trim allows for trailing whitespace from the
        // encoder.
        assertEquals("AQID", ImageUtil.imageToBase64(file.getPath()).trim());
        // A missing file and an empty path both give null rather than an exception.
        assertNull(ImageUtil.imageToBase64(file.getPath() + ".missing"));
        assertNull(ImageUtil.imageToBase64(""));
    }
}
