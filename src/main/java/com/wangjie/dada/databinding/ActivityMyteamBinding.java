/*
 * Binds an activity_myteam view by reusing ActivityIncomeBinding's mapping in full. That layout
 * must therefore have topBarView and recyclerView with the same types, or the casts in the parent
 * constructor fail.
 */
package com.wangjie.dada.databinding;

/**
 * Binds the activity_myteam layout: the top bar and the list, as in activity_income.
 */
public class ActivityMyteamBinding extends com.wangjie.dada.databinding.ActivityIncomeBinding {

    public ActivityMyteamBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root);
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.ActivityMyteamBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this tag differs from the parent's bind; a view from activity_income is rejected
        // here.
        if (!"layout/activity_myteam_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.ActivityMyteamBinding(bindingComponent, view);
    }
}
