/*
 * Binds the fragment_mine layout to a UserInfo. The root holds a total-money text view, four
 * further text views, and id-only views for a banner, a withdrawal label and a recycler view.
 * setUserInfo, or setVariable with the userInfo id, stores the object, sets bit 0 of mDirtyFlags
 * and requests a rebind; invalidateAll sets bit 1. executeBindings then reads moneytotal, money78
 * and idpk once and writes them into five text views. The static inflate and bind helpers build
 * the binding after checking the root's layout tag.
 */
package com.wangjie.dada.databinding;

public class FragmentMineBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id and stored at indices 6 to 8; indices 0 to 5 come from tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wangjie.dada.R.id.banner, 6);
        sViewsWithIds.put(com.wangjie.dada.R.id.withdrawal, 7);
        sViewsWithIds.put(com.wangjie.dada.R.id.recyclerView, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView banner;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.widget.TextView totalMoney;
    @android.support.annotation.NonNull
    public final android.widget.TextView withdrawal;
    // variables
    @android.support.annotation.Nullable
    private com.wangjie.dada.model.UserInfo mUserInfo;

    public FragmentMineBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // No observed fields, so onFieldChange below has no cases.
        super(bindingComponent, root, 0);
        // Nine slots: 0 the root, 1 totalMoney, 2 to 5 the unnamed text views, 6 banner, 7
        // withdrawal, 8 recyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.banner = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.totalMoney = (android.widget.TextView) bindings[1];
        // Tags are cleared only on the tag-found views; banner, withdrawal and recyclerView keep
        // theirs.
        this.totalMoney.setTag(null);
        this.withdrawal = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Replaces the all-ones starting word with 0x2 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending bit 0 is dropped; the full pass re-reads
                // userInfo anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the userInfo id is handled; any other id leaves state unchanged and returns false.
        if (com.wangjie.dada.BR.userInfo == variableId) {
            // The cast throws ClassCastException for a non-UserInfo object; null is accepted and
            // clears the field.
            setUserInfo((com.wangjie.dada.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@android.support.annotation.Nullable com.wangjie.dada.model.UserInfo UserInfo) {
        // Stored before the flag is raised so the pass that bit triggers reads the new object.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 marks userInfo dirty; notifyPropertyChanged(BR.userInfo) then tells this binding's own
            // observers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.wangjie.dada.BR.userInfo);
        // Requests the pass that executeBindings performs.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.wangjie.dada.model.UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock; a setUserInfo arriving during the pass
            // sets bit 0 again and causes another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All strings start null so a null userInfo still flows through to the views.
        java.lang.String userInfoMoneytotal = null;
        java.lang.String stringFormatIdpk = null;
        java.lang.String userInfoMoney78 = null;
        com.wangjie.dada.model.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoIdpk = null;

        // Either bit passes the 0x3 mask: 0x1 & 0x3 = 1 after setUserInfo, 0x2 & 0x3 = 2 after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // The label is built after this check, so with userInfo null, string concatenation
                // yields the fixed prefix followed by the text null.
                if (userInfo != null) {
                    // read userInfo.moneytotal
                    userInfoMoneytotal = userInfo.getMoneytotal();
                    // read userInfo.money78
                    userInfoMoney78 = userInfo.getMoney78();
                    // read userInfo.idpk
                    userInfoIdpk = userInfo.getIdpk();
                }


                // read (("用户编号:") + (userInfo.idpk))
                stringFormatIdpk = ("用户编号:") + (userInfoIdpk);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView2 shows the fixed prefix joined to idpk.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringFormatIdpk);
            // money78 feeds both mboundView3 and mboundView4, and moneytotal feeds both
            // mboundView5 and totalMoney, so each getter runs once per pass while its value fills
            // two views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userInfoMoney78);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userInfoMoney78);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userInfoMoneytotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoney, userInfoMoneytotal);
        }
    }

    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_mine and returns it as this binding, attaching only if
        // attachToRoot is true.
        return (com.wangjie.dada.databinding.FragmentMineBinding) android.databinding.DataBindingUtil.inflate(inflater, com.wangjie.dada.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.FragmentMineBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation with a null parent, then bind so the tag check runs.
        return bind(inflater.inflate(com.wangjie.dada.R.layout.fragment_mine, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.FragmentMineBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.wangjie.dada.databinding.FragmentMineBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged for this layout, or with no tag, throws before construction.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.wangjie.dada.databinding.FragmentMineBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
