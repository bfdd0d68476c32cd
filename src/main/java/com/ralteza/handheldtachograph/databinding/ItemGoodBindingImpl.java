/*
 * Binds a GoodInfoWrap view model to a seven-view item layout: a root RelativeLayout, five
 * TextViews and a QMUIRoundButton. Setting the view model, or a change in its select observable,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and refreshes only the views whose mask overlaps them. Bit 0x1 means the
 * select observable fired, 0x2 a new view model and 0x4 a full refresh. The goodInfo fields feed
 * the texts and the corner button, while the select flag alone picks the text colors of three
 * TextViews.
 */
package com.ralteza.handheldtachograph.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ahzy.common.data.bean.GoodInfo;
import com.ahzy.common.data.bean.GoodInfoWrap;
import com.ahzy.common.data.bindingadapter.CommonBindingAdapters;
import com.ralteza.handheldtachograph.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import adapter.ViewBindingAdapters;

public class ItemGoodBindingImpl extends ItemGoodBinding  {

    /**
     * Both are null, so the bindings array holds only the seven tagged views, at indices 0 to 6,
     * with no included layouts and no extra views found by id.
     */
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
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final QMUIRoundButton mboundView6;

    public ItemGoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of views mapBindings must collect; each array index has to match the
        // cast used for it in the private constructor, or the cast fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which executeBindings uses for the view
        // model's select flag.
        super(bindingComponent, root, 1
            );
        // Each view is stored in a final field and then its tag is cleared, so the fields become
        // the only way this class reaches the views.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        // invalidateAll queues the first full bind, so the views are filled even before a view
        // model is set; texts are then null and colors fall back to black.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: the full-refresh bit 0x4 alone overlaps both
                // masks, 0x7 and 0x6, in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left here means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the same id this class passes to notifyPropertyChanged for the view model; any
        // other id returns false, so the caller knows the variable was not handled here.
        if (15 == variableId) {
            setViewModel((GoodInfoWrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodInfoWrap ViewModel) {
        // The new view model is stored before its bit is raised, so the next rebind reads it; its
        // select observable is registered later, in executeBindings, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(ObservableBoolean ViewModelSelect, int fieldId) {
        // field id 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change arriving during the
        // bind sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGoodInfoOriginalPriceString = null;
        boolean viewModelSelectGet = false;
        String viewModelGoodInfoPriceText = null;
        int viewModelSelectViewBindingUtilGetColorMboundView4ViewModelSelectViewBindingUtilGetColorMboundView1 = 0;
        GoodInfo viewModelGoodInfo = null;
        GoodInfoWrap viewModel = mViewModel;
        String angleCopy = null;
        boolean viewModelGoodInfoAngleCopyNotNull = false;
        boolean viewModelAngleCopyVisible = false;
        String viewModelGoodInfoName = null;
        String viewModelGoodInfoBottomCopy = null;
        ObservableBoolean viewModelSelect = null;
        int viewModelSelectViewBindingUtilGetColorMboundView2ViewModelSelectViewBindingUtilGetColorMboundView1 = 0;
        int viewModelSelectViewBindingUtilGetColorMboundView3ViewModelSelectViewBindingUtilGetColorMboundView1 = 0;

        // 0x7 covers all three causes. Example: toggling only select leaves 0x1, which enters this
        // block and recolors, but 0x1 & 0x6 is 0, so the texts and the button keep their current
        // content.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // This runs on every pass through the block, so slot 0 always follows the current
                // view model's observable; with a null view model or select, null is registered
                // and the colors fall back to black.
                updateRegistration(0, viewModelSelect);


                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                                            dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                                            dirtyFlags |= 0x200L;
                }
            }


            // read viewModel.select ? @color/color_FFCC66 : @color/black
            viewModelSelectViewBindingUtilGetColorMboundView4ViewModelSelectViewBindingUtilGetColorMboundView1 = viewModelSelectGet ? getColorFromResource(mboundView4, R.color.color_FFCC66) : getColorFromResource(mboundView4, R.color.black);
            // read viewModel.select ? @color/color_FFCC66 : @color/black
            viewModelSelectViewBindingUtilGetColorMboundView2ViewModelSelectViewBindingUtilGetColorMboundView1 = viewModelSelectGet ? getColorFromResource(mboundView2, R.color.color_FFCC66) : getColorFromResource(mboundView2, R.color.black);
            // read viewModel.select ? @color/color_FFCC66 : @color/black
            viewModelSelectViewBindingUtilGetColorMboundView3ViewModelSelectViewBindingUtilGetColorMboundView1 = viewModelSelectGet ? getColorFromResource(mboundView3, R.color.color_FFCC66) : getColorFromResource(mboundView3, R.color.black);
        }

        // Only a new view model (0x2) or a full refresh (0x4) reloads goodInfo; a select toggle
        // alone does not.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.goodInfo
                    viewModelGoodInfo = viewModel.getGoodInfo();
                }


                Double viewModelGoodInfoOriginalPrice = null;
                if (viewModelGoodInfo != null) {
                    // read viewModel.goodInfo.originalPrice
                    viewModelGoodInfoOriginalPrice = viewModelGoodInfo.getOriginalPrice();
                    // read viewModel.goodInfo.name
                    viewModelGoodInfoName = viewModelGoodInfo.getName();
                    // read viewModel.goodInfo.angleCopy
                    angleCopy = viewModelGoodInfo.getAngleCopy();
                    // read viewModel.goodInfo.bottomCopy
                    viewModelGoodInfoBottomCopy = viewModelGoodInfo.getBottomCopy();
                }


                // The Double's toString gives the number part of the price text; e.g. 12.5 becomes
                // "12.5", and the text is the fixed prefix followed by 12.5.
                if (viewModelGoodInfoOriginalPrice != null) {
                    // read viewModel.goodInfo.originalPrice.toString()
                    viewModelGoodInfoOriginalPriceString = viewModelGoodInfoOriginalPrice.toString();
                }
                // read viewModel.goodInfo.angleCopy != null
                viewModelGoodInfoAngleCopyNotNull = angleCopy != null;

                // 0x100 records a non-null angleCopy and 0x80 a null one; the visibility test
                // below reads 0x100.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelGoodInfoAngleCopyNotNull) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read "\u00A5" + viewModel.goodInfo.originalPrice
                viewModelGoodInfoPriceText = ("\u00A5") + (viewModelGoodInfoOriginalPriceString);
        }
        // The ternary checks for null before calling isEmpty, so a null angleCopy yields false
        // without a NullPointerException, an empty string yields false, and any other text yields
        // true.
        if ((dirtyFlags & 0x6L) != 0) {

                // the angle copy button is shown only for a non-null, non-empty copy
                viewModelAngleCopyVisible = viewModelGoodInfoAngleCopyNotNull ? ((dirtyFlags & 0x100L) != 0 && !angleCopy.isEmpty()) : false;
        }
        // mboundView3 gets no text here, only a color below; mboundView6 takes angleCopy as its
        // label and the computed flag as the argument to setGoneUnless.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelGoodInfoName);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodInfoBottomCopy);
            CommonBindingAdapters.bindGoodInfo(this.mboundView4, viewModelGoodInfo, null, null);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelGoodInfoPriceText);
            TextViewBindingAdapter.setText(this.mboundView6, angleCopy);
            ViewBindingAdapters.setGoneUnless(this.mboundView6, viewModelAngleCopyVisible, null, null, null);
        }
        // Colors are reapplied whenever any bit is set, because a new view model can carry a
        // different select value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setTextColor(viewModelSelectViewBindingUtilGetColorMboundView2ViewModelSelectViewBindingUtilGetColorMboundView1);
            this.mboundView3.setTextColor(viewModelSelectViewBindingUtilGetColorMboundView3ViewModelSelectViewBindingUtilGetColorMboundView1);
            this.mboundView4.setTextColor(viewModelSelectViewBindingUtilGetColorMboundView4ViewModelSelectViewBindingUtilGetColorMboundView1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
