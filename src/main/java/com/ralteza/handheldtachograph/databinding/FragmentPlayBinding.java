/*
 * Declares the binding type for the play layout: it holds the JzvdStd player view plus the page
 * and view-model variables, and offers static inflate and bind factories. The setters are
 * abstract, so the concrete subclass decides how a new page or view model leads to a rebind, while
 * the getters only return the stored fields.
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

import cn.jzvd.JzvdStd;

import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.module.play.PlayFragment;
import com.ralteza.handheldtachograph.module.play.PlayVm;

public abstract class FragmentPlayBinding extends ViewDataBinding {

  @Bindable
  protected PlayFragment mPage;
  @Bindable
  protected PlayVm mVm;
  @NonNull
  public final JzvdStd jzvd;

  public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JzvdStd jzvd) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once, from the view that the subclass takes out of its mapped bindings array.
    this.jzvd = jzvd;
  }

  public abstract void setPage(@Nullable PlayFragment page);

  @Nullable
  public PlayFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PlayVm vm);

  @Nullable
  public PlayVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; the overload below inflates against the fragment_play
    // layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_play under the given parent, attaching only if attachToParent is true.
    return ViewDataBinding.<FragmentPlayBinding>inflateInternal(inflater, R.layout.fragment_play, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is not placed in any
    // container.
    return ViewDataBinding.<FragmentPlayBinding>inflateInternal(inflater, R.layout.fragment_play, null, false, component);
  }

  public static FragmentPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as the fragment_play layout and casts the result to this type.
    return (FragmentPlayBinding)bind(component, view, R.layout.fragment_play);
  }
}
