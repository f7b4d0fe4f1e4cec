/*
 * Binds an activity_web view by reusing ActivityWebLoginBinding's constructor. The layout must
 * therefore contain the same ids and view types that the parent maps.
 */
package com.wangjie.dada.databinding;

/**
 * Binds the activity_web layout: the included title bar and the bridge web view, as in
 * activity_web_login.
 */
public class ActivityWebBinding extends com.wangjie.dada.databinding.ActivityWebLoginBinding {

    public ActivityWebBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root);
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.ActivityWebBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The check is on activity_web's own tag; a root inflated from activity_web_login fails it
        // and throws.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.ActivityWebBinding(bindingComponent, view);
    }
}
