/*
 * Binds an include_top_bar2 view through ActivityLoginBinding's constructor. That constructor
 * needs the root to be a LinearLayout and maps no other view.
 */
package com.wangjie.dada.databinding;

/**
 * Binds the include_top_bar2 layout, a bare root LinearLayout like activity_login.
 */
public class IncludeTopBar2Binding extends com.wangjie.dada.databinding.ActivityLoginBinding {

    public IncludeTopBar2Binding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root);
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.IncludeTopBar2Binding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must name include_top_bar2; a root from any other layout throws.
        if (!"layout/include_top_bar2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.IncludeTopBar2Binding(bindingComponent, view);
    }
}
