/*
 * Binds the play layout to a PlayFragment page and a PlayVm view model: the video path LiveData
 * feeds the JzvdStd player, the video name LiveData feeds a text view, and an image view calls the
 * page's back handler. Dirty bits record what changed: 0x1 the path value, 0x2 the name value, 0x4
 * the view model, 0x8 the page and 0x10 a full rebind. Setters and LiveData callbacks set bits and
 * request a rebind. executeBindings takes the bits under the lock, re-registers the LiveData it
 * reads and updates only views whose mask matches.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ViewBindingAdapters;

import callback.ClickCallbackFactory;

public class FragmentPlayBindingImpl extends FragmentPlayBinding implements ClickCallbackFactory.ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; all four are reached through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root, the player, the back image and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the video path LiveData and slot 1 for the
        // video name.
        super(bindingComponent, root, 2
            , (cn.jzvd.JzvdStd) bindings[1]
            );
        this.jzvd.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallbackFactory(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask tested by executeBindings, so all three views are
                // rebound.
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
        if (10 == variableId) {
            setPage((com.ralteza.handheldtachograph.module.play.PlayFragment) variable);
        }
        else if (16 == variableId) {
            setVm((com.ralteza.handheldtachograph.module.play.PlayVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.ralteza.handheldtachograph.module.play.PlayFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The page bit 0x8 appears in no executeBindings mask. The click handler reads mPage
            // when clicked, so a new page needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ralteza.handheldtachograph.module.play.PlayVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model makes both LiveData
            // values be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMVideoPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMVideoName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMVideoPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmMVideoPath, int fieldId) {
        // Only fieldId 0 counts. Returning true makes the base binding request a rebind with the
        // new 0x1 bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMVideoName(androidx.lifecycle.MutableLiveData<java.lang.String> VmMVideoName, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.String vmMVideoPathGetValue = null;
        java.lang.String vmMVideoNameGetValue = null;
        com.ralteza.handheldtachograph.module.play.PlayVm vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmMVideoPath = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMVideoName = null;

        // 0x17 is the union of the path mask 0x15 and the name mask 0x16.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        if (vm != null) {
                            // read vm.mVideoPath
                            vmMVideoPath = vm.getVideoPath();
                        }
                        // This also runs when vm is null, which points slot 0 at null so that a
                        // previous view model's LiveData stops triggering updates.
                        updateLiveDataRegistration(0, vmMVideoPath);


                        // A null LiveData leaves the value null, and that null is then handed to
                        // the player.
                        if (vmMVideoPath != null) {
                            // read vm.mVideoPath.getValue()
                            vmMVideoPathGetValue = vmMVideoPath.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        if (vm != null) {
                            // read vm.mVideoName
                            vmMVideoName = vm.getVideoName();
                        }
                        // Same re-registration as slot 0, here for the name LiveData in slot 1.
                        updateLiveDataRegistration(1, vmMVideoName);


                        if (vmMVideoName != null) {
                            // read vm.mVideoName.getValue()
                            vmMVideoNameGetValue = vmMVideoName.getValue();
                        }
                }
        }
        // Only a full rebind attaches the back listener; the same callback object stays attached
        // after that.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.bindOnClick(this.mboundView2, this.mCallback11, null);
        }
        // For example, a new path value sets 0x1. Since 0x1 & 0x15 is nonzero, the player gets the
        // path; since 0x1 & 0x16 is zero, the text is left untouched.
        if ((dirtyFlags & 0x15L) != 0) {
            com.ralteza.handheldtachograph.module.base.BaseBindAadpterKt.setVideoPath(this.jzvd, vmMVideoPathGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMVideoNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralteza.handheldtachograph.module.base.MYBaseFragment page = mPage;
        // page != null
        boolean pageJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one callback, with id 1. The
        // page is read once into a local, typed as MYBaseFragment.
        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {




            // A null page makes the click do nothing.
            page.onClickBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
