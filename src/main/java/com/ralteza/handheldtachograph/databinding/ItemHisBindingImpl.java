/*
 * Binds a VideoBean and a Boolean LiveData to the item_his views. Four bits record what changed:
 * 0x1 for the bean's own mSelect observable (slot 0), 0x2 for the select LiveData (slot 1), 0x4
 * for a new bean reference and 0x8 for a full refresh. executeBindings clears the pending bits and
 * applies three masks: 0xa for the select icon's visibility, 0xd for its selected or unselected
 * drawable, and 0xc for the location texts, time and thumbnail. The LiveData decides whether the
 * icon shows, while the bean decides which icon it shows.
 */
package com.ralteza.handheldtachograph.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ahzy.base.widget.QMUIRadiusImageView;
import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.data.bean.VideoBean;

import adapter.ViewBindingAdapters;

public class ItemHisBindingImpl extends ItemHisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemHisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected; the bindings indices used in the private constructor are tied
        // to their positions in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots handled in onFieldChange; index 4 becomes
        // sendStart and index 3 becomes textStart.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (QMUIRadiusImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.select.setTag(null);
        this.sendStart.setTag(null);
        this.textStart.setTag(null);
        this.time.setTag(null);
        this.videoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone overlaps all three masks (0xa, 0xd and 0xc), so the first bind
                // fills every view.
                mDirtyFlags = 0x8L;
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
            // 12 and 1 match the ids passed to notifyPropertyChanged in setSelect and setBean; any
            // other id returns false.
            if (12 == variableId) {
                setSelect((MutableLiveData<Boolean>) variable);
            }
            else if (1 == variableId) {
                setBean((VideoBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSelect(@Nullable MutableLiveData<Boolean> Select) {
        // Registering the LiveData in slot 1 makes later value changes come back through
        // onChangeSelect as bit 0x2; passing a new LiveData moves the slot over to it.
        updateLiveDataRegistration(1, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable VideoBean Bean) {
        // Unlike select, the bean itself is not registered; its mSelect observable is registered
        // in executeBindings.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is bean.mSelect and slot 1 is the select LiveData; both count only field id 0 as
        // a change.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanMSelect((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelect((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanMSelect(ObservableBoolean BeanMSelect, int fieldId) {
        // field id 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelect(MutableLiveData<Boolean> Select, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This is the same bit setSelect uses, so a new LiveData and a new value in
                    // the current one are handled alike.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits under the lock and zeroing them lets changes made during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> selectLiveData = mSelect;
        boolean selectValueUnboxed = false;
        VideoBean bean = mBean;
        String beanTimeEx = null;
        String endLocationText = null;
        String startLocationText = null;
        String beanImagePath = null;
        Drawable selectDrawable = null;
        boolean beanMSelectGet = false;
        Boolean selectValue = null;

        // safeUnbox turns a null LiveData or a null value into false. Example: setting the
        // LiveData to true raises only 0x2, which enters this block and the visibility step but
        // skips every bean block, since 0x2 & 0xd and 0x2 & 0xc are both 0.
        if ((dirtyFlags & 0xaL) != 0) {



                // read select.getValue()
                selectValue = (selectLiveData != null) ? selectLiveData.getValue() : null;

                // read ViewDataBinding.safeUnbox(select.getValue())
                selectValueUnboxed = ViewDataBinding.safeUnbox(selectValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {


            // The texts and the image path load only for a new bean or a full refresh; each
            // location text is a fixed prefix followed by the bean's location.
            if ((dirtyFlags & 0xcL) != 0) {

                    String beanEndLocation = null;
                    String beanStartLocation = null;

                    if (bean != null) {
                        // read bean.getMEndLocation()
                        beanEndLocation = bean.getMEndLocation();
                        // read bean.getMTimeEx()
                        beanTimeEx = bean.getMTimeEx();
                        // read bean.getMStartLocation()
                        beanStartLocation = bean.getMStartLocation();
                        // read bean.getMImagePath()
                        beanImagePath = bean.getMImagePath();
                    }


                    // read ("\u7EC8\u70B9\uFF1A") + (bean.getMEndLocation())
                    endLocationText = ("\u7EC8\u70B9\uFF1A") + (beanEndLocation);
                    // read ("\u8D77\u70B9\uFF1A") + (bean.getMStartLocation())
                    startLocationText = ("\u8D77\u70B9\uFF1A") + (beanStartLocation);
            }
                // read bean.mSelect
                ObservableBoolean beanMSelect = null;
                if (bean != null) {
                    // read bean.getMSelect()
                    beanMSelect = bean.getMSelect();
                }
                // This is registered again on each pass, so slot 0 follows the current bean; a
                // later toggle of mSelect arrives as 0x1 and, through mask 0xd, only swaps the
                // drawable.
                updateRegistration(0, beanMSelect);


                if (beanMSelect != null) {
                    // read bean.mSelect.get()
                    beanMSelectGet = beanMSelect.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(beanMSelectGet) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read bean.mSelect.get() ? @drawable/icon_his_select : @drawable/icon_his_unselect
                selectDrawable = AppCompatResources.getDrawable(this.select.getContext(), beanMSelectGet ? R.drawable.icon_his_select : R.drawable.icon_his_unselect);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The drawable is updated separately from visibility, so it stays current even while
            // the LiveData keeps the icon hidden.
            ImageViewBindingAdapter.setImageDrawable(this.select, selectDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passes the unboxed LiveData value to setGoneUnless; the bean plays no part in this
            // step.
            ViewBindingAdapters.setGoneUnless(this.select, selectValueUnboxed, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // sendStart receives the end-location text and textStart the start-location text;
            // bindImageUrl gets the bean's image path, which is null when there is no bean.
            TextViewBindingAdapter.setText(this.sendStart, endLocationText);
            TextViewBindingAdapter.setText(this.textStart, startLocationText);
            TextViewBindingAdapter.setText(this.time, beanTimeEx);
            ViewBindingAdapters.bindImageUrl(this.videoImage, beanImagePath);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
