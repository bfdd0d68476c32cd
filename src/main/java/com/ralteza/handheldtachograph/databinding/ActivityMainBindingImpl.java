/*
 * Binds the main screen's views to a MainDataVm and a MainActivity page. Two Boolean LiveData from
 * the vm are observed in slots 0 and 1. The value from getAllSelected sets the select button's
 * checked state and its text. The value from getMCheckSelect is handed to setShowMainDeleteLayout
 * together with the delete layout. Clicks on the select button and on the round button in slot 3
 * arrive through the callback factory with ids 1 and 2, and _internalCallbackOnClick sends them to
 * vm.toggleAllSelected or page.showDeleteDialog.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralteza.handheldtachograph.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements callback.ClickCallbackFactory.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without binding expressions take slots 4 to 8; the tagged views fill slots 0 to 3.
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.tab1, 6);
        sViewsWithIds.put(R.id.tab2, 7);
        sViewsWithIds.put(R.id.tab3, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots in total, 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 2 matches the two LiveData slots dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            );
        this.deleteLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3];
        this.mboundView3.setTag(null);
        this.selectButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickCallbackFactory(this, 2);
        mCallback1 = new callback.ClickCallbackFactory(this, 1);
        // Called after all fields are set, because the rebind it schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask used by executeBindings (0x17, 0x15, 0x16, 0x10), so
                // the first pass computes every value.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the page and 16 the vm; any other id returns false.
        if (10 == variableId) {
            setPage((com.ralteza.handheldtachograph.module.main.MainActivity) variable);
        }
        else if (16 == variableId) {
            setVm((com.ralteza.handheldtachograph.module.main.MainDataVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.ralteza.handheldtachograph.module.main.MainActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // No mask in executeBindings contains 0x8, so a new page triggers a rebind that
            // changes no view; the page is only read when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ralteza.handheldtachograph.module.main.MainDataVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in 0x17, 0x15 and 0x16, so a new vm re-reads both LiveData and refreshes
            // every dependent view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the LiveData from getAllSelected and slot 1 the one from getMCheckSelect.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCheckSelectAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMCheckSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCheckSelectAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMCheckSelectAll, int fieldId) {
        // 0x1 drives the 0x15 branch: the select button's checked state and text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCheckSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMCheckSelect, int fieldId) {
        // 0x2 drives the 0x16 branch: the delete layout.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes made during this pass set new bits and cause
            // another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMCheckSelectAll = null;
        java.lang.Boolean vmMCheckSelectAllGetValue = null;
        boolean androidDataBindingViewDataBindingSafeUnboxVmMCheckSelectAll = false;
        com.ralteza.handheldtachograph.module.main.MainDataVm vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMCheckSelect = null;
        java.lang.String selectButtonText = null;
        java.lang.Boolean vmMCheckSelectGetValue = null;
        boolean androidDataBindingViewDataBindingSafeUnboxVmMCheckSelect = false;

        // 0x17 is 0x1, 0x2, 0x4 and 0x10 together; the page bit 0x8 is deliberately outside it.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.mCheckSelectAll
                        vmMCheckSelectAll = vm.getAllSelected();
                    }
                    // Registering null when there is no vm drops the old vm's LiveData from slot
                    // 0.
                    updateLiveDataRegistration(0, vmMCheckSelectAll);


                if (vmMCheckSelectAll != null) {
                    // read vm.mCheckSelectAll.getValue()
                    vmMCheckSelectAllGetValue = vmMCheckSelectAll.getValue();
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.mCheckSelectAll.getValue())
                    androidDataBindingViewDataBindingSafeUnboxVmMCheckSelectAll = androidx.databinding.ViewDataBinding.safeUnbox(vmMCheckSelectAllGetValue);
                // These bits go only into the local copy, and no later branch tests 0x20 or 0x40.
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidDataBindingViewDataBindingSafeUnboxVmMCheckSelectAll) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (android.databinding.ViewDataBinding.safeUnbox(vm.mCheckSelectAll.getValue())) ? ("全选") : ("全不选")
                    selectButtonText = ((androidDataBindingViewDataBindingSafeUnboxVmMCheckSelectAll) ? ("全选") : ("全不选"));
                }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.mCheckSelect
                        vmMCheckSelect = vm.getMCheckSelect();
                    }
                    // Same re-registration, for slot 1.
                    updateLiveDataRegistration(1, vmMCheckSelect);


                if (vmMCheckSelect != null) {
                    // read vm.mCheckSelect.getValue()
                    vmMCheckSelectGetValue = vmMCheckSelect.getValue();
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.mCheckSelect.getValue())
                    androidDataBindingViewDataBindingSafeUnboxVmMCheckSelect = androidx.databinding.ViewDataBinding.safeUnbox(vmMCheckSelectGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives false when there is no vm or the LiveData holds no value.
            com.ralteza.handheldtachograph.module.base.BaseBindAadpterKt.setShowMainDeleteLayout(this.deleteLayout, androidDataBindingViewDataBindingSafeUnboxVmMCheckSelect);
        }
        // Both click callbacks are fixed, so they are attached only on the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            adapter.ViewBindingAdapters.bindOnClick(this.mboundView3, this.mCallback2, null);
            adapter.ViewBindingAdapters.bindOnClick(this.selectButton, this.mCallback1, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The checked state and the text come from the same unboxed value, so they always
            // change together.
            this.selectButton.setChecked(androidDataBindingViewDataBindingSafeUnboxVmMCheckSelectAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectButton, selectButtonText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // page
        com.ralteza.handheldtachograph.module.main.MainActivity page = mPage;
        // result of the null check for the callback target
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralteza.handheldtachograph.module.main.MainDataVm vm = mVm;



        // Source ids match the constructor: 2 for the round button, 1 for selectButton; any other
        // id does nothing.
        switch(sourceId) {
            case 2: {
                    // page != null
                    vmJavaLangObjectNull = (page) != (null);
                    // The click is dropped while no page is set.
                    if (vmJavaLangObjectNull) {
                        // page.showDeleteDialog()
                        page.showDeleteDialog();
                    }
                break;
            }
            case 1: {
                    // vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                    // The click is dropped while no vm is set.
                    if (vmJavaLangObjectNull) {
                        // vm.toggleAllSelected()
                        vm.toggleAllSelected();
                    }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.mCheckSelectAll
        flag 1 (0x2L): vm.mCheckSelect
        flag 2 (0x4L): vm
        flag 3 (0x8L): page
        flag 4 (0x10L): first binding
        flag 5 (0x20L): vm.mCheckSelectAll value is false
        flag 6 (0x40L): vm.mCheckSelectAll value is true
    flag mapping end*/
}
