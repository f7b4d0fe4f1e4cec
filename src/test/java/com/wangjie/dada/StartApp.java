/*
 * Boots the app under Robolectric and prints what it shows: the Application class, the launched
 * MainActivity, its view tree and the URL last loaded into the bridge web view. start must set the
 * activity up first, because its views and web view exist only after that; print then walks the
 * tree depth first, one extra indent per level.
 */
package com.wangjie.dada;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wangjie.dada.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (App from the manifest, then the launcher) and prints what it
 * shows. Run it with the README's start command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("activity: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("web view loaded: " + shadowOf(TestSupport.web(activity, R.id.myWebView)).getLastLoadedUrl());
    }

    private static void print(View view, String indent) {
        // A view with no id prints no id part; any other view prints its resource entry name, so
        // R.id.myWebView appears as " #myWebView".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
