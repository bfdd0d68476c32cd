/*
 * Keeps the login screen's views in step with its WeChatLoginViewModel. A new view model, or a
 * change in either of two observed LiveData values, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, reads only the values
 * whose bits are set, and applies them to the logo, the checkbox and the WeChat row. Checkbox
 * clicks go to one reusable OnClickListenerImpl holding the view model. Clicks on the WeChat row
 * arrive through the callback factory at _internalCallbackOnClick.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralteza.handheldtachograph.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements callback.ClickCallbackFactory.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_user, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private ActivityLoginBindingImpl.OnClickListenerImpl mViewModelOnClickAgreeAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total slot count, 0 through 4, that mapBindings fills from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 2 is the number of LiveData slots, matching ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            );
        // Clearing the tags used for slot mapping leaves the views' tag properties free for other
        // use.
        this.imgLogo.setTag(null);
        this.ivCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wechatLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new callback.ClickCallbackFactory(this, 1);
        // Runs last, after every field is assigned, because the rebind it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings (0x1b, 0x19, 0x1a, 0x18)
                // contains 0x10, so the first pass computes every value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the page and 15 the view model; any other id returns false so the caller knows
        // the variable is not part of this layout.
        if (10 == variableId) {
            setPage((com.ralteza.handheldtachograph.module.mine.login.LoginActivity) variable);
        }
        else if (15 == variableId) {
            setViewModel((com.ahzy.common.module.wechatlogin.WeChatLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.ralteza.handheldtachograph.module.mine.login.LoginActivity Page) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mPage.
        this.mPage = Page;
    }
    public void setViewModel(@Nullable com.ahzy.common.module.wechatlogin.WeChatLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all four masks of executeBindings, so a new view model re-reads both
            // LiveData, rebuilds the click listener and rechecks the login channels.
            mDirtyFlags |= 0x8L;
        }
        // Listeners on the binding hear about the change first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the LiveData returned by V() and slot 1 the one returned by T(), as
        // registered in executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOAppIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        // Returning true tells the base class the change matters, so it schedules a rebind; 0x1
        // feeds the 0x19 checkbox branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOAppIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOAppIcon, int fieldId) {
        // 0x2 feeds the 0x1a branch, which updates only the logo.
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
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits and
        // leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelOAppIcon = null;
        java.util.List<com.ahzy.common.data.bean.LoginChannel> viewModelLoginChannel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOAppIcon1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOIsAgree = null;
        java.lang.Boolean viewModelOIsAgreeGetValue = null;
        boolean androidDataBindingViewDataBindingSafeUnboxViewModelOIsAgree = false;
        boolean viewModelLoginChannelContainsWECHAT = false;
        com.ahzy.common.module.wechatlogin.WeChatLoginViewModel viewModel = mViewModel;
        ActivityLoginBindingImpl.OnClickListenerImpl viewModelOnClickAgreeAndroidViewViewOnClickListener = null;

        // 0x1b combines 0x1, 0x2, 0x8 and 0x10; if none is set, no view model value is read at
        // all.
        if ((dirtyFlags & 0x1bL) != 0) {


            // The checkbox state depends on slot 0's value, the view model and the first binding,
            // hence 0x19.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.OIsAgree
                        viewModelOIsAgree = viewModel.V();
                    }
                    // Runs even when viewModel is null; registering null drops the previous
                    // LiveData from slot 0, so an old view model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelOIsAgree);


                if (viewModelOIsAgree != null) {
                    // read viewModel.OIsAgree.getValue()
                    viewModelOIsAgreeGetValue = viewModelOIsAgree.getValue();
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.OIsAgree.getValue())
                    androidDataBindingViewDataBindingSafeUnboxViewModelOIsAgree = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOIsAgreeGetValue);
                }
            // 0x1a covers slot 1's change, the view model and the first binding.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.OAppIcon
                        viewModelOAppIcon1 = viewModel.T();
                    }
                    // Same re-registration as slot 0, so the logo follows only the current view
                    // model's LiveData.
                    updateLiveDataRegistration(1, viewModelOAppIcon1);


                if (viewModelOAppIcon1 != null) {
                    // read viewModel.OAppIcon.getValue()
                    viewModelOAppIcon = viewModelOAppIcon1.getValue();
                }
                }
            // The listener and the login channel list come straight from the view model, not from
            // LiveData, so only 0x8 or 0x10 triggers this branch.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::onClickAgree
                        viewModelOnClickAgreeAndroidViewViewOnClickListener = (((mViewModelOnClickAgreeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAgreeAndroidViewViewOnClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl()) : mViewModelOnClickAgreeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.loginChannel
                        viewModelLoginChannel = viewModel.S();
                    }


                // Stays false when the view model or its list is null.
                if (viewModelLoginChannel != null) {
                    // read viewModel.loginChannel.contains(com.ahzy.common.data.bean.LoginChannel.WECHAT)
                    viewModelLoginChannelContainsWECHAT = viewModelLoginChannel.contains(com.ahzy.common.data.bean.LoginChannel.WECHAT);
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // May receive null when there is no view model or the LiveData holds no value.
            adapter.ViewBindingAdapters.bindImageResource(this.imgLogo, viewModelOAppIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the unboxed flag, false whenever slot 0 or its value is null.
            com.ahzy.common.data.bindingadapter.d_2.n(this.ivCheckbox, androidDataBindingViewDataBindingSafeUnboxViewModelOIsAgree);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no view model the listener is null, since it was never created in that case.
            adapter.ViewBindingAdapters.bindOnClick(this.ivCheckbox, viewModelOnClickAgreeAndroidViewViewOnClickListener, null);
            // The WeChat row is passed false when the list is missing or has no WECHAT entry.
            adapter.ViewBindingAdapters.setGoneUnless(this.wechatLogin, viewModelLoginChannelContainsWECHAT, null, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback never changes, so it is attached only on the first pass.
            adapter.ViewBindingAdapters.bindOnClick(this.wechatLogin, this.mCallback10, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ahzy.common.module.wechatlogin.WeChatLoginViewModel viewModel = mViewModel;



        // Clicks on the WeChat row are ignored while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked, because 1 is the only callback id this class creates.
            viewModel.Y(com.ahzy.common.data.bean.LoginChannel.WECHAT);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set only through setValue.
         */
        private com.ahzy.common.module.wechatlogin.WeChatLoginViewModel value;
        public OnClickListenerImpl setValue(com.ahzy.common.module.wechatlogin.WeChatLoginViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings hand a null listener to
            // the checkbox.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings only obtains this instance through
            // setValue with a non-null view model.
            this.value.X(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.OIsAgree
        flag 1 (0x2L): viewModel.OAppIcon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): first binding
    flag mapping end*/
}
