/*
 * Wraps the credit card list layout: an included title bar binding above a RecyclerView found by
 * id. The inflate overloads end in bind or DataBindingUtil, and bind checks the root tag before
 * the constructor maps the views and calls invalidateAll. A full change reported by the title bar
 * sets bit 0 of mDirtyFlags and invalidateAll sets bit 1. executeBindings then clears the word and
 * only runs the title bar's own pending bindings, so the list contents are not set here.
 */
package com.wangjie.dada.databinding;

public class CreditcardListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: the root, the title bar binding and the recycler view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The title bar include lives under the root view at index 0 and its binding occupies
        // index 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar_view"},
            new int[] {1},
            new int[] {com.wangjie.dada.R.layout.title_bar_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id and stored at index 2, so it is exposed but its tag is
        // left alone.
        sViewsWithIds.put(com.wangjie.dada.R.id.recyclerView, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Child binding of the included title bar; bit 0 of mDirtyFlags tracks its full changes.
     */
    @android.support.annotation.Nullable
    public final com.wangjie.dada.databinding.TitleBarViewBinding titleBarView;

    public CreditcardListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // One observed-field slot, index 0, reserved for the title bar.
        super(bindingComponent, root, 1);
        // Index 0 holds the root LinearLayout, 1 the title bar binding, 2 the RecyclerView,
        // matching the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tag-found root has its tag cleared; the id-found RecyclerView keeps its tag.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titleBarView = (com.wangjie.dada.databinding.TitleBarViewBinding) bindings[1];
        // Marks the title bar binding as contained here, in line with executeBindingsOn below.
        setContainedBinding(this.titleBarView);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: any pending bit 0 is discarded because the full refresh
                // covers it.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation into the title bar so its views refresh in the same pass.
        titleBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero word means this binding has work queued; otherwise the included title bar
            // decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Keeps no variable and returns true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only observed field; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarView((com.wangjie.dada.databinding.TitleBarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarView(com.wangjie.dada.databinding.TitleBarViewBinding TitleBarView, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            // Setting bit 0 and returning true lets the base class queue a rebind; field ids other
            // than 0 are ignored.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so bits set by another thread after this
            // point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings; the snapshot itself drives nothing in this class.
        executeBindingsOn(titleBarView);
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflation to DataBindingUtil with the chosen component and attach setting.
        return (com.wangjie.dada.databinding.CreditcardListBinding) android.databinding.DataBindingUtil.inflate(inflater, com.wangjie.dada.R.layout.creditcard_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then routes through bind for the tag check.
        return bind(inflater.inflate(com.wangjie.dada.R.layout.creditcard_list, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.CreditcardListBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, null included, with a
        // RuntimeException.
        if (!"layout/creditcard_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.CreditcardListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarView
        flag 1 (0x2L): null
    flag mapping end*/
}
