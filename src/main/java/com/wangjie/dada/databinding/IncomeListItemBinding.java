/*
 * Binds an income_list_item row through MineListItemBinding, which supplies setData and the
 * binding of the icon and text. The row layout must have the same LinearLayout, ImageView and
 * TextView structure.
 */
package com.wangjie.dada.databinding;

/**
 * Binds one income_list_item row: data.icon and data.value, as in mine_list_item.
 */
public class IncomeListItemBinding extends com.wangjie.dada.databinding.MineListItemBinding {

    public IncomeListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root);
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.IncomeListItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this tag check differs from the parent's bind; a mine_list_item root throws here.
        if (!"layout/income_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.IncomeListItemBinding(bindingComponent, view);
    }
}
