/*
 * Declares the binding for the splash layout, exposing its progress bar and the FrameLayout named
 * splashAdContainer, with no bindable variables. The inflate overloads create the layout from
 * R.layout.activity_splash and return the binding, and bind wraps an existing view. The overloads
 * without a component forward to their deprecated counterparts using DataBindingUtil's default
 * component.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar prossBar;

  @NonNull
  public final FrameLayout splashAdContainer;

  /**
   * The views are supplied by the implementing subclass after it maps the layout, along with its
   * count of observable slots.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar prossBar, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prossBar = prossBar;
    this.splashAdContainer = splashAdContainer;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that one overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_splash into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.ralteza.handheldtachograph.R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root that the caller must add
    // itself.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.ralteza.handheldtachograph.R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_splash layout, as the lookup uses that
    // layout id.
    return (ActivitySplashBinding)bind(component, view, com.ralteza.handheldtachograph.R.layout.activity_splash);
  }
}
