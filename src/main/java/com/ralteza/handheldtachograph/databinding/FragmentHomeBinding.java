/*
 * Declares the typed binding for the fragment_home layout: it holds the tvAppVersion view, the
 * bindable page, vm and add-click listener, and the static inflate and bind entry points.
 * Subclasses supply the setters, which decide whether a new value triggers a rebind.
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
import com.ralteza.handheldtachograph.module.home.HomeFragment;
import com.ralteza.handheldtachograph.module.home.HomeVm;
import com.ralteza.handheldtachograph.module.view.MineItemView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MineItemView tvAppVersion;

  /**
   * Protected, so the generated subclass writes them; the getters only return what was last set.
   */
  @Bindable
  protected HomeFragment mPage;

  @Bindable
  protected HomeVm mVm;

  @Bindable
  protected View.OnClickListener mOnclickAdd;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; tvAppVersion is
   * resolved by the subclass from the mapped views.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineItemView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppVersion = tvAppVersion;
  }

  public abstract void setPage(@Nullable HomeFragment page);

  @Nullable
  public HomeFragment getPage() {
    return this.mPage;
  }

  public abstract void setVm(@Nullable HomeVm vm);

  @Nullable
  public HomeVm getVm() {
    return this.mVm;
  }

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return this.mOnclickAdd;
  }

  /**
   * Uses the default DataBindingComponent; the deprecated overloads let a caller pass its own
   * component.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent there is nothing to attach to, so root is null and attachToRoot is false.
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view, which must come from R.layout.fragment_home for the cast to
   * hold.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
