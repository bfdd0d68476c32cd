/*
 * Keeps the history screen's views in step with a MainDataVm and a HisFragment. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags under the object lock and then ask for a
 * rebind. executeBindings later takes and clears those bits, reads the list and selection-mode
 * LiveData from vm, and registers them again in observed slots 0 and 1. It then pushes visibility
 * flags and click listeners to the views. Clicks come back through _internalCallbackOnClick, which
 * forwards to vm or page only when that reference is non-null.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ViewBindingAdapters;

import callback.ClickCallbackFactory;

/**
 * Binding for the history fragment. Bits of mDirtyFlags: 0x1 is the list value, 0x2 the
 * selection-mode value, 0x4 vm, 0x8 page and 0x10 a full rebind.
 */
public class FragmentHisBindingImpl extends FragmentHisBinding implements ClickCallbackFactory.ClickCallbackHandler {

    /**
     * Both are null, so mapBindings locates views only by their binding indices, with no included
     * layouts and no id-only lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Views at binding indices 0 to 4 and 6; index 5 is the RecyclerView that the base class holds
     * as recyclerView.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Collects the seven tagged views, indices 0 to 6, under root and hands the array to the
     * private constructor.
     */
    public FragmentHisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. Slot 0 is the video list LiveData and slot 1 the selection-mode
        // LiveData, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // Each view is cast from its binding index, and setTag(null) clears the tag that
        // mapBindings read to find it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallbackFactory(this, 2);
        // The integer given to each ClickCallbackFactory matches a case in
        // _internalCallbackOnClick: 1 for mCallback3, 2 for mCallback4 and 3 for mCallback5.
        mCallback5 = new ClickCallbackFactory(this, 3);
        mCallback3 = new ClickCallbackFactory(this, 1);
        // Replaces the all-ones initial flags with only the full-rebind bit, so the first
        // executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means at least one change has not yet been applied by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 16 or 10, telling the caller that this layout has no
        // such variable.
        boolean variableSet = true;
        if (16 == variableId) {
            setVm((com.ralteza.handheldtachograph.module.main.MainDataVm) variable);
        }
        else if (10 == variableId) {
            setPage((com.ralteza.handheldtachograph.module.his.HisFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralteza.handheldtachograph.module.main.MainDataVm Vm) {
        // The field is written before the flag is set, so the rebind reads the new vm; 0x4 lies in
        // both masks 0x15 and 0x16, so both LiveData slots are read and registered again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.ralteza.handheldtachograph.module.his.HisFragment Page) {
        // No mask in executeBindings contains 0x8; the page is read from mPage only when a click
        // arrives, so a new page takes effect on the next click without any view update.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMTakeList((androidx.lifecycle.MutableLiveData<java.util.List<com.ralteza.handheldtachograph.data.bean.VideoBean>>) object, fieldId);
            case 1 :
                return onChangeVmMCheckSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMTakeList(androidx.lifecycle.MutableLiveData<java.util.List<com.ralteza.handheldtachograph.data.bean.VideoBean>> VmMTakeList, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true tells the base class that the change
        // needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCheckSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMCheckSelect, int fieldId) {
        // Same rule as the list slot, but it sets the selection bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that lands while views are
        // being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are harmless because each view is written only under the same mask that
        // computed its value, so a skipped computation never reaches a view.
        boolean vmTakeListEmpty = false;
        boolean vmTakeListNotEmpty = false;
        boolean vmCheckSelectGetValue = false;
        boolean vmCheckSelectNotValue = false;
        int vmTakeListSize = 0;
        java.util.List<com.ralteza.handheldtachograph.data.bean.VideoBean> vmTakeListGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCheckSelect = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralteza.handheldtachograph.data.bean.VideoBean>> vmTakeList = null;
        com.ralteza.handheldtachograph.module.main.MainDataVm vm = mVm;

        // 0x17 covers list, selection, vm and full rebind; a page-only change (0x8) skips all
        // reading.
        if ((dirtyFlags & 0x17L) != 0) {
                // Example: a selection-only change (0x2) fails this 0x15 test, so the list is
                // neither read again nor registered again.
                if ((dirtyFlags & 0x15L) != 0) {
                    if(vm != null) {
                        // read vm.mTakeList
                        vmTakeList = vm.getVideoList();
                    }
                    // Called even when vmTakeList is null, so the slot 0 registration always
                    // follows the current vm.
                    updateLiveDataRegistration(0, vmTakeList);

                    if (vmTakeList != null) {
                        // read vm.mTakeList.getValue()
                        vmTakeListGetValue = vmTakeList.getValue();
                    }
                    if (vmTakeListGetValue != null) {
                        // read vm.mTakeList.getValue().size()
                        vmTakeListSize = vmTakeListGetValue.size();
                    }
                    // A null vm, LiveData or list leaves the size at 0. A list of 3 gives Empty
                    // false and NotEmpty true, while any null gives Empty true and NotEmpty false.
                    vmTakeListEmpty = vmTakeListSize == 0;
                    vmTakeListNotEmpty = vmTakeListSize != 0;
                }
            if ((dirtyFlags & 0x16L) != 0) {
                    if(vm != null) {
                        // read vm.mCheckSelect
                        vmCheckSelect = vm.getMCheckSelect();
                    }
                    // Slot 1 holds vm.getMCheckSelect(). A null LiveData or a null value unboxes to
                    // false.
                    updateLiveDataRegistration(1, vmCheckSelect);

                    // read safeUnbox(vm.mCheckSelect.getValue())
                    vmCheckSelectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckSelect != null ? vmCheckSelect.getValue() : null);
                    // read safeUnbox(!vm.mCheckSelect.getValue())
                    vmCheckSelectNotValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!vmCheckSelectGetValue));
            }
        }
        // mboundView1 and mboundView3 get the negated flag, and mboundView2 and mboundView4 get
        // the flag itself. For example, with selection mode true the first pair gets false and the
        // second pair true.
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapters.setGoneUnless(this.mboundView1, vmCheckSelectNotValue, null, null, null);
            ViewBindingAdapters.setGoneUnless(this.mboundView2, vmCheckSelectGetValue, null, null, null);
            ViewBindingAdapters.setGoneUnless(this.mboundView3, vmCheckSelectNotValue, null, null, null);
            ViewBindingAdapters.setGoneUnless(this.mboundView4, vmCheckSelectGetValue, null, null, null);
        }
        // The callbacks are final and never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.bindOnClick(this.mboundView3, mCallback3, null);
            ViewBindingAdapters.bindOnClick(this.mboundView4, mCallback4, null);
            ViewBindingAdapters.bindOnClick(this.mboundView6, mCallback5, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The round button and the list receive opposite flags: an empty list gives true to
            // mboundView6 and false to recyclerView.
            ViewBindingAdapters.setGoneUnless(this.mboundView6, vmTakeListEmpty, null, null, null);
            ViewBindingAdapters.setGoneUnless(this.recyclerView, vmTakeListNotEmpty, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is one of the ClickCallbackFactory ids set in the constructor; an unmatched id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // mVm != null
                boolean mVmJavaLangObjectNull = false;
                // mVm
                com.ralteza.handheldtachograph.module.main.MainDataVm mVm = this.mVm;

                // this.mVm is read once into a local, so the null check and the call use the same
                // reference even if setVm runs in between.
                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {




                    mVm.toggleCheckSelect();
                }
                break;
            }
            // Ids 1 and 2 come from mboundView3 and mboundView4, and both call toggleCheckSelect.
            case 2: {
                // mVm != null
                boolean mVmJavaLangObjectNull = false;
                // mVm
                com.ralteza.handheldtachograph.module.main.MainDataVm mVm = this.mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {




                    mVm.toggleCheckSelect();
                }
                break;
            }
            // Id 3 comes from mboundView6 and needs page rather than vm; without a page the click
            // is ignored.
            case 3: {
                // mPage != null
                boolean mPageJavaLangObjectNull = false;
                // mPage
                com.ralteza.handheldtachograph.module.his.HisFragment mPage = this.mPage;

                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {




                    mPage.reloadVideos();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mTakeList
        flag 1 (0x2L): vm.mCheckSelect
        flag 2 (0x4L): vm
        flag 3 (0x8L): page
        flag 4 (0x10L): null
    flag mapping end*/
}
