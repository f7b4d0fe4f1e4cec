/*
 * Sets up process-wide services when the application starts, then serves as a shared holder
 * reached through getInstance. onCreate applies screen density scaling and initializes Hawk
 * storage, the X5 web environment, the logger and the OkGo HTTP client, and only then publishes
 * itself as the instance. The property methods are thin wrappers over Hawk. Login status and sId
 * are cached in fields backed by Hawk keys, and setLoginStatus and setsId keep each field and its
 * key in step. A set of registered activities lets removeAllActivity and exitApp finish every open
 * screen.
 */
package com.wangjie.dada;

import android.app.Activity;
import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.QbSdk;
import com.wangjie.dada.common.Check;
import com.wangjie.dada.common.SystemTool;
import com.wangjie.dada.logger.LogLevel;
import com.wangjie.dada.logger.Logger;
import com.wangjie.dada.utils.Density;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class App extends Application {
    public static IWXAPI api;
    private static App instance;

    private Set<Activity> allActivities;
    private static String mTag = "ylk";
    public static boolean isDebug = true;
    public boolean loginStatus = false;
    public String sId;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Density.setDensity(this, 375);
        // Hawk must be built before any of the property methods below run, since each delegates
        // straight to it.
        Hawk.init(this).build();
        initX5();
        initLog();
        initOkGo();
        // The instance is published last, so getInstance returns null until onCreate completes,
        // including inside the init methods called above.
        instance = this;
    }

    public void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // These params are added to every OkGo request.
        params.put("v", "18");
        params.put("cols", "[\"all\"]");
        params.put("jsonbase64", "1");
        params.put("source", "android");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        // Read, write and connect timeouts are each 60000 ms, that is 60 seconds.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // A cached response is returned first when one exists and then the network is asked. The
        // retry count is set to 3, and the params above plus the empty headers are attached to
        // each request.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build()).setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).setCacheTime(-1).setRetryCount(3).addCommonHeaders(headers).addCommonParams(params);
    }

    void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            public void onCoreInitFinished() {
            }

            public void onViewInitFinished(boolean isX5Core) {
                Logger.i(" onViewInitFinished is " + isX5Core);
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initLog() {
        // isDebug picks the level: FULL logs everything and NONE silences the logger. Both
        // branches keep 3 method lines and hide thread info.
        if (!isDebug) {
            Logger.init(mTag).setMethodCount(3).hideThreadInfo().setLogLevel(LogLevel.NONE);
        } else {
            Logger.init(mTag).setMethodCount(3).hideThreadInfo().setLogLevel(LogLevel.FULL);
        }
    }

    public <T> void setProperty(String key, T value) {
        Hawk.put(key, value);
    }

    public <T> T getProperty(String key) {
        return Hawk.get(key);
    }

    /**
     * A missing key yields the default, so getProperty("money", 0) gives 0 before anything is
     * saved.
     */
    public <T> T getProperty(String key, T defaultValue) {
        T t = getProperty(key);
        return t != null ? t : defaultValue;
    }

    public void removeProperty(String key) {
        Hawk.delete(key);
    }

    public void removeProperty(String... key) {
        for (String k : key) {
            Hawk.delete(k);
        }
    }

    public void clearProperty() {
        Hawk.deleteAll();
    }

    public boolean containsProperty(String key) {
        return Hawk.contains(key);
    }

    public int getVersionCode() {
        return SystemTool.getAppVersionCode(this);
    }

    public String getVersionName() {
        return SystemTool.getAppVersionName(this);
    }

    /**
     * Hawk is read only while the cached field is false, so once it is true the value stays cached
     * until setLoginStatus(false) resets it. clearProperty alone does not change the field.
     */
    public boolean getLoginStatus() {
        if (!this.loginStatus) {
            this.loginStatus = getProperty("loginStatus", false);
        }
        return this.loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        // Logging out removes the stored status, "loginInfo" and "money", and clears sId, which
        // also deletes the "sId" key.
        if (loginStatus) {
            setProperty("loginStatus", loginStatus);
        } else {
            removeProperty("loginStatus");
            removeProperty("loginInfo");
            removeProperty("money");
            setsId(null);
        }
        this.loginStatus = loginStatus;
    }

    /**
     * Reloads from Hawk whenever the cached value is empty and falls back to Constant.SID, so
     * after a logout this returns Constant.SID.
     */
    public String getsId() {
        if (Check.isEmpty(this.sId)) {
            this.sId = getProperty("sId", Constant.SID);
        }
        return this.sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
        if (!Check.isEmpty(sId)) {
            setProperty("sId", sId);
        } else {
            removeProperty("sId");
        }
    }

    /**
     * The set is created on first registration; removeActivity and the finish loops do nothing
     * while it is still null.
     */
    public void addActivity(Activity act) {
        if (this.allActivities == null) {
            this.allActivities = new HashSet<>();
        }
        this.allActivities.add(act);
    }

    public void removeActivity(Activity act) {
        if (this.allActivities != null) {
            this.allActivities.remove(act);
        }
    }

    public void removeAllActivity() {
        if (this.allActivities != null) {
            synchronized (this.allActivities) {
                // Each registered activity is asked to finish, but none is taken out of the set
                // here.
                for (Activity act : this.allActivities) {
                    act.finish();
                }
            }
        }
    }

    public void exitApp() {
        if (this.allActivities != null) {
            synchronized (this.allActivities) {
                for (Activity act : this.allActivities) {
                    act.finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
