/*
 * Runs the app's OkGo requests against a local MockWebServer. setUp gives OkGo a client whose
 * interceptor rewrites each request's scheme, host and port to the local server while keeping its
 * path, so fixed URLs built from the app's constants reach it. The tests check two things. First,
 * MainActivity2's user-info request, and how its reply either fills the header or leads to the
 * login page. Second, the bridge's upLoadImgs and upLoadRecord handlers: the multipart body sent,
 * the reply passed to the page, and the files and addresses that are refused.
 */
package com.wangjie.dada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;
import com.wangjie.dada.activity.MainActivity;
import com.wangjie.dada.activity.MainActivity2;
import com.wangjie.dada.activity.WebLoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's requests through OkGo against a local server: the user info and the uploads.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Urls.USERINFO is fixed: send its path to the local server
        final HttpUrl local = server.url("/");
        // Setting the client on the OkGo instance routes every request made through OkGo in this
        // test via the rewrite.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme("http").host(local.host()).port(local.port()).build()).build())).build());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waits at most five seconds and returns null if no request arrived.
     */
    private RecordedRequest take() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void theUserInfoFillsTheMineHeader() throws Exception {
        // Queued before the activity is built, because setup sends the user-info request right
        // away.
        server.enqueue(new MockResponse().setBody("{\"res\":1,\"back\":[{\"idpk\":\"42\",\"money78\":\"7.8\",\"moneytotal\":\"99\"}]}"));
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RecordedRequest request = take();
        assertEquals("/api7817/ucenter/lovers/getForMe", request.getPath());
        // The request keeps its original path, and its body carries source=android.
        assertTrue(request.getBody().readUtf8().contains("source=android"));
        TextView total = activity.findViewById(R.id.totalMoney);
        // The reply is applied asynchronously; the test polls until totalMoney shows the
        // moneytotal value, "99".
        assertEquals("99", TestSupport.await(() -> total.getText().toString().equals("99") ? "99" : null));
    }

    @Test
    public void anExpiredLoginOpensTheLoginPage() throws Exception {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The request already sent waits at the server until this reply is queued.
        server.enqueue(new MockResponse().setBody("{\"res\":-8888,\"errmsg\":\"请登录\"}"));
        take();
        Intent login = TestSupport.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(WebLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login page is opened with Urls.WEBLOGIN as its url extra, and MainActivity2
        // finishes.
        assertEquals(Urls.WEBLOGIN, login.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes text as UTF-8 to dir/name, creating dir first.
     */
    private static File file(File dir, String name, String text) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    /**
     * A MainActivity whose page has finished loading, so handler replies can be read as its last
     * message.
     */
    private static TestSupport.Page page() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.Page page = new TestSupport.Page(activity, R.id.myWebView);
        page.finishLoading();
        return page;
    }

    @Test
    public void anImageUploadCarriesTheFileParsAndStoredSid() throws Exception {
        // The first element of the stored userInfo data array is the session id the upload must
        // carry.
        Hawk.put("userInfo", "{\"data\":[\"SID9\"]}");
        File img = file(new File(Environment.getExternalStorageDirectory(), "DCIM"), "a.jpg", "JPEGDATA");
        server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
        TestSupport.Page page = page();
        // The upload targets Urls.HTTP + "up", which the interceptor sends to /up on the local
        // server.
        page.call("upLoadImgs", new JSONObject().put("url", Urls.HTTP + "up").put("img", img.getPath())
                .put("pars", "{\"a\":1}").put("fileKey", "photo").toString());
        RecordedRequest request = take();
        assertEquals("/up", request.getPath());
        String body = request.getBody().readUtf8();
        // The file part uses fileKey as its field name and the file's own name as filename.
        assertTrue(body.contains("name=\"photo\"; filename=\"a.jpg\""));
        assertTrue(body.contains("JPEGDATA"));
        assertTrue(body.contains("eyJhIjoxfQ=="));
        assertTrue(body.contains("SID9"));
        // The server's reply body comes back to the page as the call's responseData; the test
        // polls since the upload completes asynchronously.
        assertEquals("{\"ok\":1}", TestSupport.await(() -> page.lastMessage().optString("responseData", null)));

        // the app's own files and other servers are refused
        File own = file(App.getInstance().getFilesDir(), "b.jpg", "OWN");
        page.call("upLoadImgs", new JSONObject().put("url", Urls.HTTP + "up").put("img", own.getPath()).toString());
        // This call names the local server's URL directly rather than one built from Urls.HTTP.
        page.call("upLoadImgs", new JSONObject().put("url", server.url("/up").toString()).put("img", img.getPath()).toString());
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void anUploadedRecordingIsDeleted() throws Exception {
        // The recording lives under files/record, where upLoadRecord accepts it.
        File record = file(new File(App.getInstance().getFilesDir(), "record"), "r.amr", "AMR");
        server.enqueue(new MockResponse().setBody("done"));
        TestSupport.Page page = page();
        page.call("upLoadRecord", new JSONObject().put("url", Urls.HTTP + "rec")
                .put("recordUrl", record.getPath()).put("pars", "p").put("fileKey", "voice").toString());
        // No user info is stored in this test, so the body carries Constant.SID.
        assertTrue(take().getBody().readUtf8().contains(Constant.SID));
        assertEquals("done", TestSupport.await(() -> page.lastMessage().optString("responseData", null)));
        // After a successful upload, the recording file is deleted.
        assertFalse(record.exists());

        // a file that is no recording is neither sent nor deleted
        File other = file(App.getInstance().getFilesDir(), "r.amr", "AMR");
        page.call("upLoadRecord", new JSONObject().put("url", Urls.HTTP + "rec").put("recordUrl", other.getPath()).toString());
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertTrue(other.exists());
    }
}
