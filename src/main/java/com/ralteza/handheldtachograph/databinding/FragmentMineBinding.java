/*
 * Declares the typed binding for the fragment_mine layout: it exposes the ad view, the image and
 * tvAppVersion, holds the bindable page and vm, and offers static inflate and bind entry points.
 * The setters are abstract, so the generated subclass decides how a new page or vm updates the
 * views.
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

import com.ahzy.base.widget.QMUIRadiusImageView;
import com.anythink.nativead.api.ATNativeAdView;
import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.module.mine.MineFragment;
import com.ralteza.handheldtachograph.module.mine.MineVm;
import com.ralteza.handheldtachograph.module.view.MineItemView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from views the subclass maps out of the layout.
   */
  @NonNull
  public final ATNativeAdView adView;

  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final MineItemView tvAppVersion;

  /**
   * Protected, so the generated subclass writes them; the getters only return what was last set.
   */
  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineVm mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adView, QMUIRadiusImageView image, MineItemView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.image = image;
    this.tvAppVersion = tvAppVersion;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return this.mPage;
  }

  public abstract void setVm(@Nullable MineVm vm);

  @Nullable
  public MineVm getVm() {
    return this.mVm;
  }

  /**
   * Delegates with the default DataBindingComponent; the deprecated overloads take a
   * caller-supplied component.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMineBinding)ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Called without a parent, so root is null and attachToRoot is false.
    return (FragmentMineBinding)ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must be inflated from R.layout.fragment_mine for the cast to
   * succeed.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }
}
