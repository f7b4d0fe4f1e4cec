/*
 * Binds one list row to an ItemBean. setData stores the item, marks flag 0x1, notifies observers
 * and requests a rebind. On the next pass, executeBindings reads the item's icon and value and
 * pushes them into the ImageView through ImageLoader and into the TextView. invalidateAll marks
 * flag 0x2 instead, and both flags lead to the same full update. Two other row bindings reuse this
 * class.
 */
package com.wangjie.dada.databinding;

/**
 * Binds one mine_list_item row: the ImageView shows data.icon and the TextView shows data.value.
 */
public class MineListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @android.support.annotation.Nullable
    private com.wangjie.dada.model.ItemBean mData;

    public MineListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // No view has an id, so all three slots are filled by position: root, image, then text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The tags on the image and text views are cleared once they are mapped.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means invalidate everything. executeBindings tests the mask 0x3, so
                // this alone still reloads the data.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false and stores nothing. A
        // value that is not an ItemBean fails the cast and throws.
        if (com.wangjie.dada.BR.data == variableId) {
            setData((com.wangjie.dada.model.ItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@android.support.annotation.Nullable com.wangjie.dada.model.ItemBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: after the constructor the flags are 0x2; setData raises them to 0x3;
            // executeBindings then sees 0x3 & 0x3 != 0 and updates both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.wangjie.dada.BR.data);
        // The update happens on the next rebind pass, unless the caller runs
        // executePendingBindings first.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setData arriving during the update
            // marks the next pass.
            mDirtyFlags = 0;
        }
        // These defaults stay in place when data is null. The views then receive icon 0 and null
        // text, so they are overwritten rather than left with an older row's values.
        int dataIcon = 0;
        java.lang.String dataValue = null;
        com.wangjie.dada.model.ItemBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.icon
                    dataIcon = data.getIcon();
                    // read data.value
                    dataValue = data.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated together, because any dirty flag affects both.
            com.wangjie.dada.utils.ImageLoader.load(this.mboundView1, dataIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataValue);
        }
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.MineListItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged for mine_list_item, including one tagged null, throws.
        if (!"layout/mine_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.MineListItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
