package com.wangjie.dada.databinding;

/**
 * Binds the activity_web layout: a root LinearLayout, an included title bar binding and the
 * bridge web view. It declares no variables of its own.
 */
public class ActivityWebBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included title bar, 2 the web view. The count passed
        // to mapBindings in the constructor must match.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"title_bar_view"},
            new int[] {1},
            new int[] {com.wangjie.dada.R.layout.title_bar_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view has an id but no expressions, so it is only looked up and its tag is left
        // alone.
        sViewsWithIds.put(com.wangjie.dada.R.id.webView, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.Nullable
    public final com.wangjie.dada.databinding.TitleBarViewBinding titleBarView;
    @android.support.annotation.NonNull
    public final com.wangjie.dada.widget.BridgeWebView.MyBridgeWebView webView;

    public ActivityWebBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 1 is the number of observed local fields. Slot 0 is the included title bar, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that the bind() check reads, so the layout marker no longer sits on
        // the root.
        this.mboundView0.setTag(null);
        this.titleBarView = (com.wangjie.dada.databinding.TitleBarViewBinding) bindings[1];
        // Registers the included binding so its changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.titleBarView);
        this.webView = (com.wangjie.dada.widget.BridgeWebView.MyBridgeWebView) bindings[2];
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this call replaces that
        // value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 1, the full-rebind flag, stays set, and the
                // title bar bit 0x1 is cleared.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, because hasPendingBindings and executeBindings both
        // delegate to it.
        titleBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No variable is stored here; the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarView((com.wangjie.dada.databinding.TitleBarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarView(com.wangjie.dada.databinding.TitleBarViewBinding TitleBarView, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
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
            // Reading and clearing under one lock means a flag set concurrently lands either in
            // this pass or in the next one, and is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The root has no expressions of its own, so only the included title bar's bindings run
        // here.
        executeBindingsOn(titleBarView);
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.ActivityWebBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the layout marker tag; any other tag, including null, throws.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.ActivityWebBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarView
        flag 1 (0x2L): null
    flag mapping end*/
}
