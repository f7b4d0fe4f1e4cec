/*
 * Binds one credit card list row, an ImageView and a TextView, to an ItemBean. setItemBean, or
 * setVariable with the itemBean id, stores the bean, sets bit 0 of mDirtyFlags and requests a
 * rebind; invalidateAll sets bit 1. executeBindings takes and clears the flags, reads the bean's
 * url and value when either bit is set, and writes the url through ImageLoader and the value as
 * text. The static helpers inflate the row layout or bind an existing view after checking its tag.
 */
package com.wangjie.dada.databinding;

public class CreditcardListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all three bound views are found through tags.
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
    private com.wangjie.dada.model.ItemBean mItemBean;

    public CreditcardListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Zero observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Index 0 is the root LinearLayout, 1 the ImageView, 2 the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending bit 0; a full refresh re-reads the bean anyway.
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
        // Only the itemBean id is accepted; any other id changes nothing and returns false.
        if (com.wangjie.dada.BR.itemBean == variableId) {
            // The cast throws ClassCastException for a non-ItemBean object; null passes and clears
            // the bean.
            setItemBean((com.wangjie.dada.model.ItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBean(@android.support.annotation.Nullable com.wangjie.dada.model.ItemBean ItemBean) {
        // The bean is stored before the flag is set, so a pass triggered by that bit reads the new
        // value.
        this.mItemBean = ItemBean;
        synchronized(this) {
            // OR keeps a pending bit 1 while marking the bean changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that itemBean changed, then schedules the view
        // update.
        notifyPropertyChanged(com.wangjie.dada.BR.itemBean);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.wangjie.dada.model.ItemBean getItemBean() {
        return mItemBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty, since no fields are observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings start null, so a null bean sends null url and text to the views.
        java.lang.String itemBeanValue = null;
        java.lang.String itemBeanUrl = null;
        com.wangjie.dada.model.ItemBean itemBean = mItemBean;

        // The 0x3 mask accepts either bit: after setItemBean the word is 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll it is 0x2 and 0x2 & 0x3 = 2; either one reloads.
        if ((dirtyFlags & 0x3L) != 0) {



                // Getters are called only on a non-null bean.
                if (itemBean != null) {
                    // read itemBean.value
                    itemBeanValue = itemBean.getValue();
                    // read itemBean.url
                    itemBeanUrl = itemBean.getUrl();
                }
        }
        // Same mask as the read step, so values read in this pass are always written in it too.
        if ((dirtyFlags & 0x3L) != 0) {

            // The url goes to the app's ImageLoader for the ImageView and the value becomes the
            // TextView's text.
            com.wangjie.dada.utils.ImageLoader.load(this.mboundView1, itemBeanUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBeanValue);
        }
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and casts the result to this binding.
        return (com.wangjie.dada.databinding.CreditcardListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, com.wangjie.dada.R.layout.creditcard_list_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation with a null parent, followed by bind so the tag check applies.
        return bind(inflater.inflate(com.wangjie.dada.R.layout.creditcard_list_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws before any binding is created.
        if (!"layout/creditcard_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.CreditcardListItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
