/*
 * Declares the typed binding for the main layout, holding final references to seven views and two
 * bindable variables, a MainActivity page and a MainDataVm. The variable setters are abstract so
 * that the implementing subclass controls dirty tracking and rebinding. The static inflate
 * overloads build R.layout.activity_main and return its binding, and bind wraps an already
 * inflated view. Each variant without a component forwards to its deprecated counterpart with
 * DataBindingUtil's default component.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.module.main.MainActivity;
import com.ralteza.handheldtachograph.module.main.MainDataVm;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton selectButton;

  @NonNull
  public final RadioButton tab1;

  @NonNull
  public final RadioButton tab2;

  @NonNull
  public final RadioButton tab3;

  @Bindable
  protected MainActivity mPage;

  @Bindable
  protected MainDataVm mVm;

  /**
   * Receives the views the subclass located while mapping the layout; _localFieldCount is the
   * number of observable slots, which the main implementation sets to 2.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, LinearLayout deleteLayout, RadioGroup radioGroup,
      RadioButton selectButton, RadioButton tab1, RadioButton tab2, RadioButton tab3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.deleteLayout = deleteLayout;
    this.radioGroup = radioGroup;
    this.selectButton = selectButton;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  /**
   * Abstract so the implementing class decides what storing a page marks dirty.
   */
  public abstract void setPage(@Nullable MainActivity page);

  @Nullable
  public MainActivity getPage() {
    return mPage;
  }

  /**
   * The implementing class marks the vm bit and rebinds, which re-reads the vm's LiveData.
   */
  public abstract void setVm(@Nullable MainDataVm vm);

  @Nullable
  public MainDataVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and funnels into the single deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached until the caller
    // adds it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_main layout, since the lookup uses
    // that layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
