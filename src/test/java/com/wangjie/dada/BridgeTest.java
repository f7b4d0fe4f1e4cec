/*
 * Exercises the JS bridge between the web pages and the activities that host them. It works
 * through TestSupport.Page, which these tests use to finish an activity's page load, call the
 * app's handlers by name, send raw bridge messages and read the app's last message as JSON. The
 * tests start MainActivity, WebLoginActivity and WebActivity. They check handler answers, the user
 * stored in Hawk, started activities and finishing. The last test runs the bridge asset script in
 * Rhino, feeds the app's evaluated script into it and pumps the page's outbox back through
 * Page.send, so both directions are checked together.
 */
package com.wangjie.dada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.orhanobut.hawk.Hawk;
import com.wangjie.dada.activity.MainActivity;
import com.wangjie.dada.activity.MainActivity2;
import com.wangjie.dada.activity.WebActivity;
import com.wangjie.dada.activity.WebLoginActivity;
import com.wangjie.dada.widget.BridgeWebView.MyBridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The JS bridge both ways, and the web pages' jobs run through it.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * Builds a launch intent for the Robolectric application with string extras given as
     * alternating key and value; the loop reads i + 1 for each key, so the arguments must come in
     * pairs.
     */
    private static Intent extras(Class<?> activity, String... keysAndValues) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), activity);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    @Test
    public void mainActivityAsksForPermissionsAndQueuesItsUpdateCallUntilThePageIsReady() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup must have requested a set of permissions that includes RECORD_AUDIO.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));
        TestSupport.Page page = new TestSupport.Page(activity, R.id.myWebView);
        // Until the page has finished loading, nothing is evaluated in it, so the app's update
        // call is held back.
        assertNull(shadowOf(page.web).getLastEvaluatedJavascript());
        // Finishing the load releases the held call, which then becomes the last message,
        // addressed to the page's "update" handler.
        page.finishLoading();
        JSONObject update = page.lastMessage();
        assertEquals("update", update.getString("handlerName"));
        // an older version from the page opens no dialog
        page.send(new JSONObject().put("responseId", update.getString("callbackId")).put("responseData", "{\"code\":1,\"state\":1}"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unclaimedMessagesGoToTheDefaultHandlerAndIntentDataIsAnswered() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, extras(MainActivity.class, "data", "D1")).setup().get();
        TestSupport.Page page = new TestSupport.Page(activity, R.id.myWebView);
        page.finishLoading();
        // No handler of this name is registered, so the default handler answers with the data
        // unchanged, under responseId cb_1.
        page.call("noSuchHandler", "hello");
        assertEquals("cb_1", page.lastMessage().getString("responseId"));
        assertEquals("hello", page.lastMessage().getString("responseData"));
        // getIntentData answers with the "data" extra of the launching intent, here "D1".
        page.call("getIntentData", "");
        assertEquals("D1", page.lastMessage().getString("responseData"));
        page.call("finishActivity", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginClosesEveryTrackedActivityAndOpensTheLoginPage() throws Exception {
        // Started first, so it is open alongside MainActivity when the login handler runs.
        WebActivity other = Robolectric.buildActivity(WebActivity.class).setup().get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login handler finishes every open activity, not just the caller, and starts
        // WebLoginActivity from MainActivity. Handler calls into the app are served here although
        // this page's load was never finished.
        new TestSupport.Page(activity, R.id.myWebView).call("login", "");
        assertTrue(other.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(WebLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginPageStoresTheUserAndOpensTheNativeHome() throws Exception {
        // Stale user info stored before launch must be removed by WebLoginActivity's setup.
        Hawk.put("userInfo", "old");
        WebLoginActivity activity = Robolectric.buildActivity(WebLoginActivity.class).setup().get();
        assertFalse(Hawk.contains("userInfo"));
        TestSupport.Page page = new TestSupport.Page(activity, R.id.webView);
        // Without a "url" extra, the login page loads Urls.WEBLOGIN.
        assertEquals(Urls.WEBLOGIN, shadowOf(page.web).getLastLoadedUrl());
        page.finishLoading();
        // saveUserInformation stores the raw JSON under userInfo and takes the session id from the
        // first element of its data array, here "SID1". It then replies with code 200, opens
        // MainActivity2 and finishes.
        String user = "{\"data\":[\"SID1\",\"x\"]}";
        page.call("saveUserInformation", user);
        assertEquals(user, Hawk.get("userInfo"));
        assertEquals("SID1", App.getInstance().getsId());
        assertEquals(200, new JSONObject(page.lastMessage().getString("responseData")).getInt("code"));
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With a "url" extra, that URL is loaded instead of Urls.WEBLOGIN.
        WebLoginActivity other = Robolectric.buildActivity(WebLoginActivity.class, extras(WebLoginActivity.class, "url", "https://x.example/a")).setup().get();
        assertEquals("https://x.example/a", shadowOf(TestSupport.web(other, R.id.webView)).getLastLoadedUrl());
        new TestSupport.Page(other, R.id.webView).call("finishActivity", "");
        assertTrue(other.isFinishing());
    }

    @Test
    public void webActivityLoadsOnceThenReloadsAndSharesTheStoredUser() throws Exception {
        Hawk.put("userInfo", "{\"data\":[\"S\"]}");
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class,
                extras(WebActivity.class, "url", "https://x.example/p", "title", "T1", "data", "D2")).setup();
        WebActivity activity = controller.get();
        TestSupport.Page page = new TestSupport.Page(activity, R.id.webView);
        assertEquals("https://x.example/p", shadowOf(page.web).getLastLoadedUrl());
        // The "title" extra is shown in the top bar's txt_title.
        assertEquals("T1", activity.<android.widget.TextView>findViewById(R.id.txt_title).getText().toString());
        // Setup already resumed once without a reload. Only this second resume reloads, giving a
        // count of 1: the page is loaded once at creation and reloaded on each later resume.
        controller.pause().resume();
        assertEquals(1, shadowOf(page.web).getReloadInvocations());

        page.finishLoading();
        // takeUserInformation answers with a JSON object whose data field holds the stored
        // userInfo string as it was saved.
        page.call("takeUserInformation", "");
        JSONObject answer = new JSONObject(page.lastMessage().getString("responseData"));
        assertEquals("{\"data\":[\"S\"]}", answer.getString("data"));
        page.call("getIntentData", "");
        assertEquals("D2", page.lastMessage().getString("responseData"));
        page.call("logout", "");
        assertFalse(Hawk.contains("userInfo"));

        // The back button steps back in web history while there is any, and finishes the activity
        // only when there is none.
        shadowOf(page.web).setCanGoBack(true);
        View back = activity.findViewById(R.id.imgBtn_back);
        back.performClick();
        assertEquals(1, shadowOf(page.web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(page.web).setCanGoBack(false);
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * The page's side: assets/WebViewJavascriptBridge.js run in Rhino, its messages handed to the
     * app's bridge and the app's script run back in the page.
     */
    @Test
    public void thePageScriptInitsRegistersCallsAndSendsThroughTheApp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, extras(MainActivity.class, "data", "D1")).setup().get();
        TestSupport.Page page = new TestSupport.Page(activity, R.id.myWebView);
        page.finishLoading();
        // The script the app evaluated for its held update call, captured before the page side
        // exists.
        String update = shadowOf(page.web).getLastEvaluatedJavascript();
        try (Context js = Context.enter()) {
            Scriptable scope = js.initStandardObjects();
            // This sets up a minimal page for Rhino. window is the global scope, DadaBridge.send
            // collects the bridge's outgoing JSON in outbox, and document stubs the event calls,
            // keeping listeners by event name. On WebViewJavascriptBridgeReady, the listener
            // initializes a default handler that replies "P". It also registers update, calls
            // getIntentData and sends "hello", logging what each receives.
            js.evaluateString(scope, "var window = this, listeners = {}, outbox = [], log = [];"
                    + "var DadaBridge = {send: function (json) { outbox.push(json); }};"
                    + "var document = {addEventListener: function (name, f) { listeners[name] = f; },"
                    + " createEvent: function () { return {initEvent: function (name) { this.type = name; }}; },"
                    + " dispatchEvent: function (e) { listeners[e.type](e); }};"
                    + "document.addEventListener('WebViewJavascriptBridgeReady', function (event) {"
                    + " var bridge = event.bridge;"
                    + " bridge.init(function (data, reply) { log.push('init:' + data); reply('P'); });"
                    + " bridge.registerHandler('update', function (data) { log.push('update'); });"
                    + " bridge.callHandler('getIntentData', '', function (data) { log.push('intent:' + data); });"
                    + " bridge.send('hello', function (data) { log.push('send:' + data); });"
                    + "});", "page", 1, null);
            // A Scanner with the \A delimiter returns the whole asset as a single token.
            String script = new java.util.Scanner(activity.getAssets().open("WebViewJavascriptBridge.js")).useDelimiter("\\A").next();
            js.evaluateString(scope, script, "bridge", 1, null);
            // Replays the app's update call now that the bridge script has defined the receiving
            // side; this is what puts "update" first in the log.
            js.evaluateString(scope, update, "app", 1, null);
            final String[] answer = new String[1];
            ((MyBridgeWebView) activity.findViewById(R.id.myWebView)).callHandler("unregistered", "x", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    answer[0] = data;
                }
            });
            js.evaluateString(scope, shadowOf(page.web).getLastEvaluatedJavascript(), "app", 1, null);
            // Pumps the page's outbox. Each queued JSON message goes to the app through Page.send,
            // and the script the app evaluates in reply is run back in the page. The loop stops
            // when shift() yields something other than a String, that is, when outbox is empty.
            for (Object json; (json = js.evaluateString(scope, "outbox.shift()", "page", 1, null)) instanceof String; ) {
                page.send(new JSONObject((String) json));
                js.evaluateString(scope, shadowOf(page.web).getLastEvaluatedJavascript(), "app", 1, null);
            }
            // The log order shows the update call first, then the default handler receiving "x",
            // the intent data D1, and the app's echo of "hello".
            assertEquals("update,init:x,intent:D1,send:hello", js.evaluateString(scope, "log.join()", "page", 1, null));
            assertEquals("P", answer[0]);
        }
    }
}
