/*
 * Declares the binding type for the tab page layout. It carries three bindable variables, an
 * add-click listener, a HomePageFragment page and a HomeVm view model, with getters, abstract
 * setters and static inflate and bind factories. It exposes no child view fields, only the root
 * held by ViewDataBinding.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.module.HomePageFragment;
import com.ralteza.handheldtachograph.module.home.HomeVm;

public abstract class FragmentTabPageBinding extends ViewDataBinding {

  @Bindable
  protected View.OnClickListener mOnclickAdd;
  @Bindable
  protected HomePageFragment mPage;
  @Bindable
  protected HomeVm mVm;

  public FragmentTabPageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // The subclass passes only the number of observed local fields; no views are handed in.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  public abstract void setPage(@Nullable HomePageFragment page);

  @Nullable
  public HomePageFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable HomeVm vm);

  @Nullable
  public HomeVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, which inflates
    // fragment_tab_page.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_tab_page under the given parent, attaching only if attachToParent is true.
    return ViewDataBinding.<FragmentTabPageBinding>inflateInternal(inflater, R.layout.fragment_tab_page, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentTabPageBinding>inflateInternal(inflater, R.layout.fragment_tab_page, null, false, component);
  }

  public static FragmentTabPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as the fragment_tab_page layout and casts the result to this type.
    return (FragmentTabPageBinding)bind(component, view, R.layout.fragment_tab_page);
  }
}
