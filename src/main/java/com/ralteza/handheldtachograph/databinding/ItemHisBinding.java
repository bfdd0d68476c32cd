/*
 * Declares the binding contract for the item_his layout: the five views it exposes, two bindable
 * variables (a select LiveData and a VideoBean), and static factories that inflate or bind that
 * layout. The abstract setters are implemented by ItemHisBindingImpl, which decides how each
 * change reaches the views.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ahzy.base.widget.QMUIRadiusImageView;
import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.data.bean.VideoBean;

public abstract class ItemHisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView sendStart;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView time;

  @NonNull
  public final QMUIRadiusImageView videoImage;

  /**
   * Read through getSelect; only the subclass setter assigns it, together with observer
   * registration and a rebind request.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSelect;

  @Bindable
  protected VideoBean mBean;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the view arguments must
   * already be found in the inflated layout.
   */
  public ItemHisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView select, TextView sendStart, TextView textStart, TextView time,
      QMUIRadiusImageView videoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.select = select;
    this.sendStart = sendStart;
    this.textStart = textStart;
    this.time = time;
    this.videoImage = videoImage;
  }

  public abstract void setSelect(@Nullable MutableLiveData<Boolean> select);

  @Nullable
  public MutableLiveData<Boolean> getSelect() {
    return mSelect;
  }

  public abstract void setBean(@Nullable VideoBean bean);

  @Nullable
  public VideoBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component use the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_his and returns the binding for it; with attachToRoot
    // true the new view is also added to root.
    return ViewDataBinding.<ItemHisBinding>inflateInternal(inflater, R.layout.item_his, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is attached nowhere, so the caller must add its
    // root view itself.
    return ViewDataBinding.<ItemHisBinding>inflateInternal(inflater, R.layout.item_his, null, false, component);
  }

  public static ItemHisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_his layout; the cast relies on the layout id passed
    // alongside it.
    return (ItemHisBinding)bind(component, view, R.layout.item_his);
  }
}
