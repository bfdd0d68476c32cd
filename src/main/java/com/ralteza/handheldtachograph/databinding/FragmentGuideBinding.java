/*
 * Abstract data binding for the guide layout. It holds the view pager from the layout and two
 * bindable variables, the guide page and its view model, whose setters are left to the Impl. The
 * static inflate and bind go through the default binding component and the fragment_guide layout
 * id.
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

import androidx.viewpager.widget.ViewPager;
import com.ralteza.handheldtachograph.module.guide.GuideFragment;
import com.ralteza.handheldtachograph.module.guide.GuideVm;

import com.ralteza.handheldtachograph.R;

/** Binding of the guide layout: its pager, the page and the view model. */
public abstract class FragmentGuideBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set by the Impl's setPage, which also raises a change for the page variable.
   */
  @Bindable
  protected GuideFragment mPage;

  @Bindable
  protected GuideVm mViewModel;

  public FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable GuideFragment page);

  @Nullable
  public GuideFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable GuideVm viewModel);

  @Nullable
  public GuideVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_guide and builds the binding from its tagged root,
    // attaching to root only when asked.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View view) {
    // The mapper chooses the Impl from the view's tag, so the view must come from fragment_guide
    // for this cast to hold.
    return (FragmentGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_guide);
  }
}
