/*
 * Drives the home screen's views from a HomeFragment: one round button gets a listener that calls
 * the fragment's checkAndOpenAd, and four item views get callbacks that call showTips with ids 1
 * to 4. No LiveData is observed, so only setPage and invalidateAll mark flags and request a
 * rebind. executeBindings then applies the listeners. The fragment is looked up again at click
 * time.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ViewBindingAdapters;

import callback.ClickCallbackFactory;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements ClickCallbackFactory.ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Views at binding indices 0, 1, 3, 4 and 5; index 2 is tvAppVersion in the base class.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView1;
    @NonNull
    private final com.ralteza.handheldtachograph.module.view.MineItemView mboundView3;
    @NonNull
    private final com.ralteza.handheldtachograph.module.view.MineItemView mboundView4;
    @NonNull
    private final com.ralteza.handheldtachograph.module.view.MineItemView mboundView5;
    // variables
    private OnClickListenerImpl mPageOnClickTakeAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.ralteza.handheldtachograph.module.view.MineItemView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ralteza.handheldtachograph.module.view.MineItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ralteza.handheldtachograph.module.view.MineItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ralteza.handheldtachograph.module.view.MineItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAppVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ClickCallbackFactory(this, 3);
        // Each id here matches a showTips argument: tvAppVersion gets id 1, and mboundView3, 4 and
        // 5 get ids 2, 3 and 4.
        mCallback15 = new ClickCallbackFactory(this, 4);
        mCallback12 = new ClickCallbackFactory(this, 1);
        mCallback13 = new ClickCallbackFactory(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the full-rebind bit, and every mask tested in executeBindings includes
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles ids 16, 9 and 10; any other id returns false.
        boolean variableSet = true;
        if (16 == variableId) {
            setVm((com.ralteza.handheldtachograph.module.home.HomeVm) variable);
        }
        else if (9 == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setPage((com.ralteza.handheldtachograph.module.home.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralteza.handheldtachograph.module.home.HomeVm Vm) {
        // Stores the value without setting a flag or requesting a rebind; executeBindings reads
        // neither mVm nor mOnclickAdd.
        this.mVm = Vm;
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }
    @Override
    public void setPage(@Nullable com.ralteza.handheldtachograph.module.home.HomeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x4 lies in mask 0xc, so the next pass rebuilds the button listener for the new
            // page.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener pageOnClickTakeAndroidViewViewOnClickListener = null;
        // The page is read once here, so both 0xc blocks use the same instance.
        com.ralteza.handheldtachograph.module.home.HomeFragment page = mPage;

        if ((dirtyFlags & 0xcL) != 0) {

                // With a null page the local stays null, so mboundView1 is given a null listener.
                if (page != null) {
                    // read page::checkAndOpenAd
                    pageOnClickTakeAndroidViewViewOnClickListener = (((mPageOnClickTakeAndroidViewViewOnClickListener == null) ? (mPageOnClickTakeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickTakeAndroidViewViewOnClickListener).setValue(page));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.bindOnClick(this.mboundView1, pageOnClickTakeAndroidViewViewOnClickListener, null);
        }
        // The four callbacks are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.bindOnClick(this.mboundView3, mCallback13, null);
            ViewBindingAdapters.bindOnClick(this.mboundView4, mCallback14, null);
            ViewBindingAdapters.bindOnClick(this.mboundView5, mCallback15, null);
            ViewBindingAdapters.bindOnClick(this.tvAppVersion, mCallback12, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // mPage != null
                boolean mPageJavaLangObjectNull = false;
                // mPage
                com.ralteza.handheldtachograph.module.home.HomeFragment mPage = this.mPage;

                // this.mPage is copied to a local so the check and the call see the same fragment;
                // a null page makes the click do nothing.
                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {




                    mPage.showTips(1);
                }
                break;
            }
            case 2: {
                // mPage != null
                boolean mPageJavaLangObjectNull = false;
                // mPage
                com.ralteza.handheldtachograph.module.home.HomeFragment mPage = this.mPage;

                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {




                    mPage.showTips(2);
                }
                break;
            }
            case 3: {
                // mPage != null
                boolean mPageJavaLangObjectNull = false;
                // mPage
                com.ralteza.handheldtachograph.module.home.HomeFragment mPage = this.mPage;

                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {




                    mPage.showTips(3);
                }
                break;
            }
            case 4: {
                // mPage != null
                boolean mPageJavaLangObjectNull = false;
                // mPage
                com.ralteza.handheldtachograph.module.home.HomeFragment mPage = this.mPage;

                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {




                    mPage.showTips(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns this only for a non-null page; a null page yields null, so
         * executeBindings never hands out a listener that holds a null target.
         */
        private com.ralteza.handheldtachograph.module.home.HomeFragment value;
        public OnClickListenerImpl setValue(com.ralteza.handheldtachograph.module.home.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the page captured at the last bind, not the page at
            // click time.
            this.value.checkAndOpenAd(view);
        }
    }
}
