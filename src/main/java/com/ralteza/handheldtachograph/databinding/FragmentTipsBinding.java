/*
 * Declares the binding for the fragment_tips layout. It exposes the layout's WebView as a final
 * field and holds three bindable variables: a click listener, a TipsFragment page and a HomeVm. A
 * subclass stores these through the abstract setters, while the getters return the stored values.
 * The static inflate and bind overloads build an instance from the fragment_tips resource or from
 * an existing view, and the shorter overloads pass the default binding component.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.module.home.HomeVm;
import com.ralteza.handheldtachograph.module.home.TipsFragment;

public abstract class FragmentTipsBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @Bindable
  protected TipsFragment mPage;

  @Bindable
  protected HomeVm mVm;

  /**
   * Stores the WebView found in the inflated tree; the component, root and field count go to the
   * base class unchanged.
   */
  public FragmentTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Each getter below returns null until its matching setter has been called.
   */
  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  public abstract void setPage(@Nullable TipsFragment page);

  @Nullable
  public TipsFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable HomeVm vm);

  @Nullable
  public HomeVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; the overload below always
    // inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentTipsBinding>inflateInternal(inflater, R.layout.fragment_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTipsBinding>inflateInternal(inflater, R.layout.fragment_tips, null, false, component);
  }

  public static FragmentTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_tips instead of creating a new tree.
    return (FragmentTipsBinding)bind(component, view, R.layout.fragment_tips);
  }
}
