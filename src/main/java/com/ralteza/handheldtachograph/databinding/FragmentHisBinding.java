/*
 * Abstract data binding for the history layout. It holds the recycler view from the layout plus
 * two bindable variables, the shared MainDataVm and the history page. The setters are abstract for
 * the Impl, and the getters return whatever was last set, or null before that. inflate and bind
 * use the default binding component with the fragment_his layout.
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

import androidx.recyclerview.widget.RecyclerView;
import com.ralteza.handheldtachograph.module.his.HisFragment;
import com.ralteza.handheldtachograph.module.main.MainDataVm;

import com.ralteza.handheldtachograph.R;

/** Binding of the history layout: its list, the page and the shared view model. */
public abstract class FragmentHisBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MainDataVm mVm;

  @Bindable
  protected HisFragment mPage;

  public FragmentHisBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable MainDataVm vm);

  @Nullable
  public MainDataVm getVm() {
    return mVm;
  }

  public abstract void setPage(@Nullable HisFragment page);

  @Nullable
  public HisFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false, as in the one-argument overload, gives a detached
    // binding.
    return ViewDataBinding.<FragmentHisBinding>inflateInternal(inflater, R.layout.fragment_his, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHisBinding bind(@NonNull View view) {
    // The cast holds only when the view's root tag names fragment_his, because the mapper picks
    // the Impl from that tag.
    return (FragmentHisBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_his);
  }
}
