/*
 * Keeps the take screen's views in step with a TakeVm and routes its button clicks to a
 * TakeFragment. Setting the page or the view model, or a change in one of seven observed LiveData
 * values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-reads only the affected values and writes only the views that depend on them.
 * Clicks go through four ClickCallbackFactory listeners created in the constructor, each tagged
 * with a source id that _internalCallbackOnClick switches on. The constructor ends with
 * invalidateAll, so the first pass fills every view and attaches the listeners.
 */
package com.ralteza.handheldtachograph.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.module.base.BaseBindAadpterKt;
import com.ralteza.handheldtachograph.module.base.MYBaseFragment;
import com.ralteza.handheldtachograph.module.take.TakeVm;

import adapter.ViewBindingAdapters;

import callback.ClickCallbackFactory;

public class FragmentTakeBindingImpl extends FragmentTakeBinding implements ClickCallbackFactory.ClickCallbackHandler {

    /**
     * No included layouts are mapped, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three view ids that the abstract base exposes to binding slots 11 to 13; the
        // private constructor reads those slots to hand the camera view and the two frame layouts
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.top_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout grantedLayout;
    @NonNull
    private final android.widget.TextView videoTimeText;
    @NonNull
    private final android.widget.TextView speedText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.FrameLayout idleLayout;
    @NonNull
    private final android.widget.ImageView recordButton;
    @NonNull
    private final android.widget.ImageView saveButton;
    @NonNull
    private final android.widget.LinearLayout notGrantedLayout;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton grantButton;
    @NonNull
    private final android.widget.ImageView refreshButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener toggleClickListener;
    @Nullable
    private final android.view.View.OnClickListener refreshClickListener;
    @Nullable
    private final android.view.View.OnClickListener permissionClickListener;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;

    public FragmentTakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array: slots 11 to 13 come from the id map
        // above, and the remaining slots hold the views the next constructor casts and keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed fields, matching local field ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[12]
            , (com.otaliastudios.cameraview.CameraView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Each tag is cleared once its view has been captured, and the same is done for every view
        // below.
        this.rootLayout.setTag(null);
        this.grantedLayout = (android.widget.FrameLayout) bindings[1];
        this.grantedLayout.setTag(null);
        this.videoTimeText = (android.widget.TextView) bindings[10];
        this.videoTimeText.setTag(null);
        this.speedText = (android.widget.TextView) bindings[2];
        this.speedText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.idleLayout = (android.widget.FrameLayout) bindings[4];
        this.idleLayout.setTag(null);
        this.recordButton = (android.widget.ImageView) bindings[5];
        this.recordButton.setTag(null);
        this.saveButton = (android.widget.ImageView) bindings[6];
        this.saveButton.setTag(null);
        this.notGrantedLayout = (android.widget.LinearLayout) bindings[7];
        this.notGrantedLayout.setTag(null);
        this.grantButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8];
        this.grantButton.setTag(null);
        this.refreshButton = (android.widget.ImageView) bindings[9];
        this.refreshButton.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        toggleClickListener = new ClickCallbackFactory(this, 1);
        refreshClickListener = new ClickCallbackFactory(this, 4);
        permissionClickListener = new ClickCallbackFactory(this, 3);
        saveClickListener = new ClickCallbackFactory(this, 2);
        // Sets the 0x200 bit, which every mask in executeBindings includes, so the first pass
        // computes all values and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped; this loses nothing
                // because 0x200 alone makes every block in executeBindings run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the page bit from setPage that no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 16 are the ids that setPage and setVm pass to notifyPropertyChanged. An unknown
        // id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setPage((com.ralteza.handheldtachograph.module.take.TakeFragment) variable);
        }
        else if (16 == variableId) {
            setVm((com.ralteza.handheldtachograph.module.take.TakeVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.ralteza.handheldtachograph.module.take.TakeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x100 appears in no mask in executeBindings, so a new page alone updates no view;
            // the click handlers read mPage when the click happens, so they still reach the new
            // page.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ralteza.handheldtachograph.module.take.TakeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is part of every value mask, so a new view model makes executeBindings call all
            // seven getters again and register the LiveData they return. For example, with dirty
            // flags 0x80, 0x80 & 0x281 is non-zero, so the time label is rebuilt.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 time text, 1 camera
        // granted, 2 segment active, 3 speed text, 4 countdown seconds, 5 recording, 6 location
        // granted. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCameraGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSegmentActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSpeedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCountdownSeconds((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 5 :
                return onChangeVmRecording((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmLocationGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> VmTimeText, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1, and returning true tells the base
        // class a rebind is needed; other field ids are ignored. The six handlers below follow the
        // same pattern with bits 0x2 through 0x40.
        if (fieldId == com.ralteza.handheldtachograph.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCameraGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCameraGranted, int fieldId) {
        if (fieldId == com.ralteza.handheldtachograph.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSegmentActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSegmentActive, int fieldId) {
        if (fieldId == com.ralteza.handheldtachograph.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpeedText(androidx.lifecycle.MutableLiveData<java.lang.String> VmSpeedText, int fieldId) {
        if (fieldId == com.ralteza.handheldtachograph.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountdownSeconds(androidx.lifecycle.MutableLiveData<java.lang.Long> VmCountdownSeconds, int fieldId) {
        if (fieldId == com.ralteza.handheldtachograph.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecording(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmRecording, int fieldId) {
        if (fieldId == com.ralteza.handheldtachograph.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocationGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLocationGranted, int fieldId) {
        if (fieldId == com.ralteza.handheldtachograph.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once. If it is null, every getter is skipped and null is registered for each
        // slot, and safeUnbox turns the missing values into false or 0.
        TakeVm vm = mVm;
        LiveData<String> vmGetTimeText = null;
        String vmGetTimeTextGetValue = null;
        String timeTextLabel = null;
        LiveData<Boolean> vmGetCameraGranted = null;
        Boolean vmGetCameraGrantedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmGetCameraGrantedGetValue = false;
        boolean notVmGetCameraGrantedGetValue = false;
        LiveData<Boolean> vmGetSegmentActive = null;
        Boolean vmGetSegmentActiveGetValue_1 = null;
        boolean vmGetSegmentActiveGetValue = false;
        LiveData<Long> vmGetCountdownSeconds = null;
        Long vmGetCountdownSecondsGetValue = null;
        long androidxDatabindingViewDataBindingSafeUnboxVmGetCountdownSecondsGetValue = 0L;
        Drawable recordButtonDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmGetSegmentActiveGetValueLongSafeUnboxVmGetCountdownSecondsGetValueGreaterThan0L = false;
        LiveData<String> vmGetSpeedText = null;
        String vmGetSpeedTextGetValue = null;
        LiveData<Boolean> vmGetRecording = null;
        Boolean vmGetRecordingGetValue = null;
        boolean notVmGetRecordingGetValue = false;
        LiveData<Boolean> vmGetLocationGranted = null;
        Boolean vmGetLocationGrantedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmGetLocationGrantedGetValue = false;

        // 0x2ff covers bits 0x1 to 0x80 plus 0x200, which means every observed field, the view
        // model and a full invalidation, but not the page bit 0x100.
        if ((dirtyFlags & 0x2ffL) != 0) {

            if ((dirtyFlags & 0x281L) != 0) {

                    if (vm != null) {
                        vmGetTimeText = vm.getTimeText();
                    }
                    // Ties slot 0 to the current LiveData so that later value changes come back
                    // through onFieldChange with local field id 0.
                    updateLiveDataRegistration(0, vmGetTimeText);

                    if (vmGetTimeText != null) {
                        vmGetTimeTextGetValue = vmGetTimeText.getValue();
                    }
                    // Prepends a fixed label. Java string concatenation turns a null value into
                    // the text null, so with no view model or no value the label ends in null.
                    timeTextLabel = ("当前时间：") + (vmGetTimeTextGetValue);
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (vm != null) {
                        vmGetCameraGranted = vm.getCameraGranted();
                    }
                    updateLiveDataRegistration(1, vmGetCameraGranted);

                    if (vmGetCameraGranted != null) {
                        vmGetCameraGrantedGetValue = vmGetCameraGranted.getValue();
                    }
                    // A null Boolean unboxes to false, so until the camera permission value is
                    // known, grantedLayout is hidden and notGrantedLayout is shown.
                    androidxDatabindingViewDataBindingSafeUnboxVmGetCameraGrantedGetValue = ViewDataBinding.safeUnbox(vmGetCameraGrantedGetValue);
                    notVmGetCameraGrantedGetValue = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmGetCameraGrantedGetValue);
            }
            // 0x294 joins bits 0x4 and 0x10, so segmentActive and countdownSeconds are read
            // together; the video time's visibility needs both.
            if ((dirtyFlags & 0x294L) != 0) {

                    if (vm != null) {
                        vmGetSegmentActive = vm.getSegmentActive();
                        vmGetCountdownSeconds = vm.getCountdownSeconds();
                    }
                    updateLiveDataRegistration(2, vmGetSegmentActive);
                    updateLiveDataRegistration(4, vmGetCountdownSeconds);

                    if (vmGetSegmentActive != null) {
                        vmGetSegmentActiveGetValue_1 = vmGetSegmentActive.getValue();
                    }
                    if (vmGetCountdownSeconds != null) {
                        vmGetCountdownSecondsGetValue = vmGetCountdownSeconds.getValue();
                    }
                    vmGetSegmentActiveGetValue = ViewDataBinding.safeUnbox(vmGetSegmentActiveGetValue_1);
                    androidxDatabindingViewDataBindingSafeUnboxVmGetCountdownSecondsGetValue = ViewDataBinding.safeUnbox(vmGetCountdownSecondsGetValue);
                if((dirtyFlags & 0x284L) != 0) {
                    if(vmGetSegmentActiveGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    // the record button shows a stop icon while a segment is active
                    recordButtonDrawable = vmGetSegmentActiveGetValue
                            ? AppCompatResources.getDrawable(this.recordButton.getContext(), R.drawable.take_stop)
                            : AppCompatResources.getDrawable(this.recordButton.getContext(), R.drawable.take_action);
                }
                    // The result is true only while a segment is active and the countdown is above
                    // zero. A countdown of 5 with an active segment gives true; a countdown of 0,
                    // or an inactive segment, gives false. A null countdown unboxes to 0.
                    androidxDatabindingViewDataBindingSafeUnboxVmGetSegmentActiveGetValueLongSafeUnboxVmGetCountdownSecondsGetValueGreaterThan0L = ViewDataBinding.safeUnbox((androidxDatabindingViewDataBindingSafeUnboxVmGetCountdownSecondsGetValue > 0L) & (vmGetSegmentActiveGetValue));
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (vm != null) {
                        vmGetSpeedText = vm.getSpeedText();
                    }
                    updateLiveDataRegistration(3, vmGetSpeedText);

                    if (vmGetSpeedText != null) {
                        vmGetSpeedTextGetValue = vmGetSpeedText.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (vm != null) {
                        vmGetRecording = vm.getRecording();
                    }
                    updateLiveDataRegistration(5, vmGetRecording);

                    if (vmGetRecording != null) {
                        vmGetRecordingGetValue = vmGetRecording.getValue();
                    }
                    // Inverted so that idleLayout's condition is true when recording is false or
                    // null, and false while recording is true.
                    notVmGetRecordingGetValue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vmGetRecordingGetValue));
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (vm != null) {
                        vmGetLocationGranted = vm.getLocationGranted();
                    }
                    updateLiveDataRegistration(6, vmGetLocationGranted);

                    if (vmGetLocationGranted != null) {
                        vmGetLocationGrantedGetValue = vmGetLocationGranted.getValue();
                    }
                    // A null location permission value unboxes to false, which is what the
                    // setInvisibleUnless call for speedText then receives.
                    androidxDatabindingViewDataBindingSafeUnboxVmGetLocationGrantedGetValue = ViewDataBinding.safeUnbox(vmGetLocationGrantedGetValue);
            }
        }
        // The writes below reuse the masks of the read blocks, so each view is touched only when
        // one of its inputs, the view model, or a full invalidation changed.
        if ((dirtyFlags & 0x282L) != 0) {
            ViewBindingAdapters.setGoneUnless(this.grantedLayout, androidxDatabindingViewDataBindingSafeUnboxVmGetCameraGrantedGetValue, null, null, null);
            ViewBindingAdapters.setGoneUnless(this.notGrantedLayout, notVmGetCameraGrantedGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // setVideoTime receives the unboxed countdown, which is 0 when the countdown or the
            // view model is null.
            BaseBindAadpterKt.setVideoTime(this.videoTimeText, androidxDatabindingViewDataBindingSafeUnboxVmGetCountdownSecondsGetValue);
        }
        if ((dirtyFlags & 0x294L) != 0) {
            ViewBindingAdapters.setInvisibleUnless(this.videoTimeText, androidxDatabindingViewDataBindingSafeUnboxVmGetSegmentActiveGetValueLongSafeUnboxVmGetCountdownSecondsGetValueGreaterThan0L, null, null, null);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.speedText, vmGetSpeedTextGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // speedText takes its text from the speed text and its visibility from location
            // permission, so the two are refreshed under separate masks, 0x288 and 0x2c0.
            ViewBindingAdapters.setInvisibleUnless(this.speedText, androidxDatabindingViewDataBindingSafeUnboxVmGetLocationGrantedGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeTextLabel);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            ViewBindingAdapters.setInvisibleUnless(this.idleLayout, notVmGetRecordingGetValue, null, null, null);
        }
        // Runs only when 0x200 is set, as invalidateAll does from the constructor, so setPage and
        // setVm never re-attach listeners. They do not need to, because the listeners resolve
        // mPage at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindingAdapters.setPressed(this.recordButton, 0.99f);
            ViewBindingAdapters.bindOnClick(this.recordButton, toggleClickListener, null);
            ViewBindingAdapters.setPressed(this.saveButton, 0.99f);
            ViewBindingAdapters.bindOnClick(this.saveButton, saveClickListener, null);
            ViewBindingAdapters.bindOnClick(this.grantButton, permissionClickListener, null);
            ViewBindingAdapters.bindOnClick(this.refreshButton, refreshClickListener, null);
        }
        // This runs after the 0x200 block, so the drawable chosen from segmentActive is set on
        // recordButton after its press and click setup.
        if ((dirtyFlags & 0x284L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.recordButton, recordButtonDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the value given to each ClickCallbackFactory in the constructor. A click
        // while no page is set does nothing, and an id outside 1 to 4 falls through the switch.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mPage != null
                boolean mPageJavaLangObjectNull = false;
                // mPage
                com.ralteza.handheldtachograph.module.take.TakeFragment mPage = this.mPage;

                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {

                    mPage.toggleRecording();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mPage != null
                boolean mPageJavaLangObjectNull = false;
                // mPage
                com.ralteza.handheldtachograph.module.take.TakeFragment mPage = this.mPage;

                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {

                    mPage.saveRecording();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mPage != null
                boolean mPageJavaLangObjectNull = false;
                // mPage
                com.ralteza.handheldtachograph.module.take.TakeFragment mPage = this.mPage;

                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {

                    mPage.checkPermissionAndOpen();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mPage != null
                boolean mPageJavaLangObjectNull = false;
                // mPage
                MYBaseFragment mPage = this.mPage;

                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {

                    mPage.refreshData();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
