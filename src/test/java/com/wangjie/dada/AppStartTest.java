/*
 * Robolectric start-up check. The application instance must be App, cleartext traffic must be
 * allowed, and the launcher activity must load the index page into the bridge web view with the
 * DadaBridge interface. The test also checks the 375 dp screen adaptation on both the activity's
 * and the app's metrics.
 */
package com.wangjie.dada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.wangjie.dada.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndLauncherLoadsTheIndexPage() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        // plain-http addresses (the bank logos) are allowed
        assertTrue((App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
        // setup runs create, start and resume, so the activity's onCreate work, including loadUrl,
        // has run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = TestSupport.web(activity, R.id.myWebView);
        assertEquals("https://app.example/html17/app/index.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("DadaBridge"));
        // the screen is 375 dp wide, for the app and for each activity
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp is pixels divided by density, and it must come out at 375 within 0.01.
        assertEquals(375f, metrics.widthPixels / metrics.density, 0.01f);
        // The app's metrics must carry the same density as the activity's, within 0.001.
        assertEquals(metrics.density, App.getInstance().getResources().getDisplayMetrics().density, 0.001f);
    }
}
