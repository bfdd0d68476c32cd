/*
 * Binds the "mine" fragment layout to a MineFragment page. The constructor maps the inflated views
 * into fields, and executeBindings wires three item views and the version text to click handlers
 * on the page. All state sits in one dirty-flag word guarded by synchronized(this). setPage and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears those bits
 * before acting on them. Each click target is a small listener object that is kept and reused; it
 * holds the current page and forwards onClick to one page method, so a new page only retargets the
 * existing objects.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralteza.handheldtachograph.R;

import adapter.ViewBindingAdapters;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag. The mapped value is
        // their slot in the bindings array, so image lands in slot 5 and the ad view in slot 6,
        // matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.ad_view, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.ralteza.handheldtachograph.module.view.MineItemView mboundView1;
    @NonNull
    private final com.ralteza.handheldtachograph.module.view.MineItemView mboundView2;
    @NonNull
    private final com.ralteza.handheldtachograph.module.view.MineItemView mboundView3;
    // listeners
    private OnClickListenerImpl mPageOnClickContactAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnClickPrivacyListAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickUpdateAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped. Slots 0 to 4 hold the root, the three item views and the version
        // text, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing here is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.anythink.nativead.api.ATNativeAdView) bindings[6]
            , (com.ahzy.base.widget.QMUIRadiusImageView) bindings[5]
            , (com.ralteza.handheldtachograph.module.view.MineItemView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralteza.handheldtachograph.module.view.MineItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralteza.handheldtachograph.module.view.MineItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ralteza.handheldtachograph.module.view.MineItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAppVersion.setTag(null);
        setRootTag(root);
        // This must come after every field is assigned, because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, and this narrows it to the full-rebind bit 0x4
                // alone. Because 0x4 is inside the 0x6 mask in executeBindings, every click
                // binding is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, or after any setter, until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 selects the page and id 16 the view model; any other id is rejected by returning
        // false.
        if (10 == variableId) {
            setPage((com.ralteza.handheldtachograph.module.mine.MineFragment) variable);
        }
        else if (16 == variableId) {
            setVm((com.ralteza.handheldtachograph.module.mine.MineVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.ralteza.handheldtachograph.module.mine.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 marks the page as changed; together with 0x4 it forms the 0x6 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ralteza.handheldtachograph.module.mine.MineVm Vm) {
        // Only stores the view model: it sets no bit and requests no rebind, and executeBindings
        // never reads it.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setter running during binding sets fresh
        // bits for the next pass instead of having them erased afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralteza.handheldtachograph.module.mine.MineFragment page = mPage;
        OnClickListenerImpl PageOnClickContactAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 PageOnClickPrivacyListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 PageOnClickFeedbackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 PageOnClickUpdateAndroidViewViewOnClickListener = null;

        // Runs when the page changed (0x2) or on a full rebind (0x4). For example, setPage alone
        // leaves 0x2, and 0x2 & 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null page every listener local stays null, so the views below are bound
                // with null listeners.
                if (page != null) {
                    // read page::onClickContact
                    if (mPageOnClickContactAndroidViewViewOnClickListener == null) {
                        // Created on first use and kept; later passes only call setValue to point
                        // it at the current page.
                        mPageOnClickContactAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    PageOnClickContactAndroidViewViewOnClickListener = mPageOnClickContactAndroidViewViewOnClickListener.setValue(page);
                    // read page::onClickPrivacyList
                    if (mPageOnClickPrivacyListAndroidViewViewOnClickListener == null) {
                        mPageOnClickPrivacyListAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    PageOnClickPrivacyListAndroidViewViewOnClickListener = mPageOnClickPrivacyListAndroidViewViewOnClickListener.setValue(page);
                    // read page::onClickFeedback
                    if (mPageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                        mPageOnClickFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    PageOnClickFeedbackAndroidViewViewOnClickListener = mPageOnClickFeedbackAndroidViewViewOnClickListener.setValue(page);
                    // read page::onClickUpdate
                    if (mPageOnClickUpdateAndroidViewViewOnClickListener == null) {
                        mPageOnClickUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    PageOnClickUpdateAndroidViewViewOnClickListener = mPageOnClickUpdateAndroidViewViewOnClickListener.setValue(page);
                }
        }
        // Uses the same mask as the block above, so views are rebound exactly when the listeners
        // were recomputed. The first item maps to the privacy list, the second to contact, the
        // third to feedback and the version text to update.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.bindOnClick(this.mboundView1, PageOnClickPrivacyListAndroidViewViewOnClickListener, null);
            ViewBindingAdapters.bindOnClick(this.mboundView2, PageOnClickContactAndroidViewViewOnClickListener, null);
            ViewBindingAdapters.bindOnClick(this.mboundView3, PageOnClickFeedbackAndroidViewViewOnClickListener, null);
            ViewBindingAdapters.bindOnClick(this.tvAppVersion, PageOnClickUpdateAndroidViewViewOnClickListener, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralteza.handheldtachograph.module.mine.MineFragment value;
        /**
         * Returns null for a null page, so the view is bound with no listener rather than one
         * holding a null target.
         */
        public OnClickListenerImpl setValue(com.ralteza.handheldtachograph.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads the target at click time, so the page from the latest setValue receives the
            // event.
            this.value.onClickContact(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralteza.handheldtachograph.module.mine.MineFragment value;
        /**
         * Same retargeting contract as the contact stub: null in gives null out.
         */
        public OnClickListenerImpl1 setValue(com.ralteza.handheldtachograph.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPrivacyList(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ralteza.handheldtachograph.module.mine.MineFragment value;
        /**
         * Same retargeting contract: null in gives null out.
         */
        public OnClickListenerImpl2 setValue(com.ralteza.handheldtachograph.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFeedback(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ralteza.handheldtachograph.module.mine.MineFragment value;
        /**
         * Same retargeting contract: null in gives null out.
         */
        public OnClickListenerImpl3 setValue(com.ralteza.handheldtachograph.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickUpdate(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
