/*
 * Concrete binding for the tab page layout, whose only view is a FrameLayout root. The three
 * setters just store their values without marking anything dirty. executeBindings only clears the
 * flags, so no variable reaches any view through this binding, and the flags serve
 * hasPendingBindings alone.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTabPageBindingImpl extends FragmentTabPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither included layouts nor id lookups are used; the single tagged view is the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTabPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped: the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentTabPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always reports no change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces the initial all-ones value. hasPendingBindings then reports true
                // until executeBindings runs.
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
        // Id 9 selects the add listener, id 10 the page and id 16 the view model; other ids return
        // false.
        if (9 == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setPage((com.ralteza.handheldtachograph.module.HomePageFragment) variable);
        }
        else if (16 == variableId) {
            setVm((com.ralteza.handheldtachograph.module.home.HomeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener onclickAdd) {
        // Stored only: no bit is set and no rebind is requested, as with the other two setters.
        this.mOnclickAdd = onclickAdd;
    }
    @Override
    public void setPage(@Nullable com.ralteza.handheldtachograph.module.HomePageFragment Page) {
        this.mPage = Page;
    }
    @Override
    public void setVm(@Nullable com.ralteza.handheldtachograph.module.home.HomeVm Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes any bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
