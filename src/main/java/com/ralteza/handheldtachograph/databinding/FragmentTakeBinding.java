/*
 * Declares the binding for the fragment_take layout. It exposes the camera view and the two frame
 * layouts around it as final fields, and it holds a page object and a view model that a subclass
 * stores through the abstract setters. The static inflate and bind methods build an instance
 * either from the layout resource or from a view that is already inflated. The shorter overloads
 * pass the default binding component to the longer ones.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.module.take.TakeFragment;
import com.ralteza.handheldtachograph.module.take.TakeVm;
import com.otaliastudios.cameraview.CameraView;

public abstract class FragmentTakeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout topLayout;

  @Bindable
  protected TakeFragment mPage;

  @Bindable
  protected TakeVm mVm;

  /**
   * Stores the three views the caller located in the inflated tree; _localFieldCount is handed to
   * the base class as the number of observed fields the subclass may register.
   */
  public FragmentTakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLayout, CameraView cameraView, FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cameraView = cameraView;
    this.topLayout = topLayout;
  }

  /**
   * Implementations store the page and schedule a rebind; getPage only returns the stored value,
   * which is null until a page has been set.
   */
  public abstract void setPage(@Nullable TakeFragment page);

  @Nullable
  public TakeFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable TakeVm vm);

  @Nullable
  public TakeVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, and both inflate fragment_take;
    // attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<FragmentTakeBinding>inflateInternal(inflater, R.layout.fragment_take, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentTakeBinding>inflateInternal(inflater, R.layout.fragment_take, null, false, component);
  }

  public static FragmentTakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTakeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_take instead of inflating a new tree.
    return (FragmentTakeBinding)bind(component, view, R.layout.fragment_take);
  }
}
