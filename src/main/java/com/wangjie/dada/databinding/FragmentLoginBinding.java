/*
 * Binds a fragment_login view through ActivityLoginBinding's constructor. That constructor maps
 * only a root LinearLayout, so the layout's root must be a LinearLayout.
 */
package com.wangjie.dada.databinding;

/**
 * Binds the fragment_login layout, a bare root LinearLayout like activity_login.
 */
public class FragmentLoginBinding extends com.wangjie.dada.databinding.ActivityLoginBinding {

    public FragmentLoginBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root);
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.FragmentLoginBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag differs from the parent; a root tagged for any other layout throws.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.FragmentLoginBinding(bindingComponent, view);
    }
}
