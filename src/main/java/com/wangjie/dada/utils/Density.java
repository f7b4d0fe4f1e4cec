/*
 * Rescales display metrics so the screen is designWidthDp wide. The first call stores the system's
 * original density and scaledDensity, which later calls and the font listener keep. apply then
 * rewrites the app's metrics at once and each new activity's metrics as it is created. A
 * font-scale change refreshes the stored scaled density for later activities.
 */
package com.wangjie.dada.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: sets the app's and each activity's display metrics so the screen is
 * designWidthDp wide, keeping the user's font scale.
 */
public class Density {
    /**
     * Zero means not yet captured. The pair keeps the system's own values, which are needed to
     * keep the user's font ratio.
     */
    private static float appDensity;
    private static float appScaledDensity;

    public static void setDensity(final Application application, final float designWidthDp) {
        final DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // Guarded so the originals are captured only on the first call. Later calls would
        // otherwise read metrics that apply already changed.
        if (appDensity == 0) {
            appDensity = appMetrics.density;
            appScaledDensity = appMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Re-reads scaledDensity after a font-scale change, so activities created
                        // later use the user's new text size.
                        appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        apply(appMetrics, designWidthDp);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs while each activity is being created, so views it inflates after
                // super.onCreate use the adapted metrics.
                apply(activity.getResources().getDisplayMetrics(), designWidthDp);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void apply(DisplayMetrics metrics, float designWidthDp) {
        // Example: 1080 px across and a design width of 375 give a density of 2.88.
        float targetDensity = metrics.widthPixels / designWidthDp;
        metrics.density = targetDensity;
        // Keeps the font ratio: an original 3.0 and 3.3 (font scale 1.1) give 2.88 × 1.1 = 3.168.
        metrics.scaledDensity = targetDensity * (appScaledDensity / appDensity);
        // 160 × 2.88 = 460.8, truncated to 460.
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
    }
}
