/*
 * Binds a layout made of a FrameLayout root, an ImageView, a TextView and a WebView to a HomeVm
 * and a TipsFragment. The vm and page setters, and LiveData change callbacks routed through
 * onFieldChange, only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock. It then re-reads only the LiveData whose bits are set,
 * re-registers their observers, and pushes the values into the views. The ImageView's click is
 * routed through a reusable listener to the page's bindBackButton.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapter.ViewBindingAdapters;

public class FragmentTipsBindingImpl extends FragmentTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mPageOnClickListener;

    public FragmentTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four views of the root into an array, indexed 0 to 3; there are no included
        // layouts and no id lookup table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots, numbered 0 to 2, for the tip text, check state and web
        // path LiveData used in onFieldChange.
        super(bindingComponent, root, 3
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag on each view is cleared once the view has been taken from the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views get values even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) is part of every mask tested in executeBindings (0x4f, 0x49, 0x4a,
                // 0x4c, 0x60), so this one bit refreshes every view. Plain assignment is enough
                // because that bit already covers any bits it replaces.
                mDirtyFlags = 0x40L;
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
        // Ids 16, 9 and 10 select vm, onclickAdd and page. Any other id leaves the binding
        // untouched and returns false.
        if (16 == variableId) {
            setVm((com.ralteza.handheldtachograph.module.home.HomeVm) variable);
        }
        else if (9 == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setPage((com.ralteza.handheldtachograph.module.home.TipsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralteza.handheldtachograph.module.home.HomeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 3 (0x8) is in the masks 0x49, 0x4a and 0x4c, so a new vm re-reads and
            // re-observes all three of its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }
    @Override
    public void setPage(@Nullable com.ralteza.handheldtachograph.module.home.TipsFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Flag 5 (0x20) appears only in mask 0x60, so a new page rebuilds just the click
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the tip text, 1 the
        // check state and 2 the web path. A true result tells the caller a rebind is needed, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMTipText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMCheckSelect((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMWebViewPath((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMTipText(MutableLiveData<java.lang.String> VmMTipText, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCheckSelect(MutableLiveData<java.lang.Boolean> VmMCheckSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMWebViewPath(MutableLiveData<java.lang.String> VmMWebViewPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMTipTextJavaLangObjectNullableGet = null;
        java.lang.Boolean vmMCheckSelectJavaLangObjectNullableGet = null;
        boolean androidDatabindingInvertibleXmlBooleanVmMCheckSelectJavaLangObjectNullableGet = false;
        java.lang.String vmMWebViewPathJavaLangObjectNullableGet = null;
        com.ralteza.handheldtachograph.module.home.HomeVm vm = mVm;
        com.ralteza.handheldtachograph.module.home.TipsFragment page = mPage;
        LiveData<java.lang.String> vmMTipText = null;
        LiveData<java.lang.Boolean> vmMCheckSelect = null;
        LiveData<java.lang.String> vmMWebViewPath = null;
        OnClickListenerImpl pageOnClickListener = null;

        // 0x4f covers flags 0 to 3 plus 6, so this block is skipped when only the page changed.
        if ((dirtyFlags & 0x4fL) != 0) {

            // 0x49 is flag 0, flag 3 and flag 6: the text LiveData changed, the vm changed, or a
            // full invalidate.
            if ((dirtyFlags & 0x49L) != 0) {

                if (vm != null) {
                    // read vm.mTipText
                    vmMTipText = vm.getText();
                }
                // With a null vm this registers null in slot 0, which drops any observer left from
                // the previous vm.
                updateLiveDataRegistration(0, vmMTipText);


                if (vmMTipText != null) {
                    // read vm.mTipText.getValue()
                    vmMTipTextJavaLangObjectNullableGet = vmMTipText.getValue();
                }
            }

            if ((dirtyFlags & 0x4aL) != 0) {

                if (vm != null) {
                    // read vm.mCheckSelect
                    vmMCheckSelect = vm.getMCheckSelect();
                }
                updateLiveDataRegistration(1, vmMCheckSelect);


                // A missing LiveData or a null value leaves the Boolean null. safeUnbox turns that
                // into false and the inversion into true, so the ImageView check state is the
                // negation of mCheckSelect.
                if (vmMCheckSelect != null) {
                    // read vm.mCheckSelect.getValue()
                    vmMCheckSelectJavaLangObjectNullableGet = vmMCheckSelect.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mCheckSelect.getValue())
                androidDatabindingInvertibleXmlBooleanVmMCheckSelectJavaLangObjectNullableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMCheckSelectJavaLangObjectNullableGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.mCheckSelect.getValue())
                androidDatabindingInvertibleXmlBooleanVmMCheckSelectJavaLangObjectNullableGet = !androidDatabindingInvertibleXmlBooleanVmMCheckSelectJavaLangObjectNullableGet;
            }

            if ((dirtyFlags & 0x4cL) != 0) {

                if (vm != null) {
                    // read vm.mWebViewPath
                    vmMWebViewPath = vm.getPath();
                }
                updateLiveDataRegistration(2, vmMWebViewPath);


                if (vmMWebViewPath != null) {
                    // read vm.mWebViewPath.getValue()
                    vmMWebViewPathJavaLangObjectNullableGet = vmMWebViewPath.getValue();
                }
            }
        }
        // The listener object is created once and then reused. With a null page,
        // pageOnClickListener stays null and bindOnClick receives null.
        if ((dirtyFlags & 0x60L) != 0) {

            if (page != null) {
                if (mPageOnClickListener == null) {
                    mPageOnClickListener = new OnClickListenerImpl();
                }
                pageOnClickListener = mPageOnClickListener.setValue(page);
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // The inverted check value is applied only when flag 1, 3 or 6 is set.
            ViewBindingAdapters.setCheckState(this.mboundView1, androidDatabindingInvertibleXmlBooleanVmMCheckSelectJavaLangObjectNullableGet, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapters.bindOnClick(this.mboundView1, pageOnClickListener, null);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The text value may be null when vm or its LiveData is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMTipTextJavaLangObjectNullableGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // The web path, possibly null, goes to setWebView whenever flag 2, 3 or 6 is set.
            com.ralteza.handheldtachograph.module.base.BaseBindAadpterKt.setWebView(this.webView, vmMWebViewPathJavaLangObjectNullableGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Page that clicks are forwarded to; replaced on every rebind that touches the page.
         */
        private com.ralteza.handheldtachograph.module.home.TipsFragment value;
        public OnClickListenerImpl setValue(com.ralteza.handheldtachograph.module.home.TipsFragment value) {
            this.value = value;
            // Returning null for a null page lets the caller bind no listener at all instead of
            // one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This binding attaches the listener only after a non-null page was stored, so value
            // is set when a click arrives.
            this.value.bindBackButton(view); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mTipText
        flag 1 (0x2L): vm.mCheckSelect
        flag 2 (0x4L): vm.mWebViewPath
        flag 3 (0x8L): vm
        flag 5 (0x20L): page
        flag 6 (0x40L): null
    flag mapping end*/
}
