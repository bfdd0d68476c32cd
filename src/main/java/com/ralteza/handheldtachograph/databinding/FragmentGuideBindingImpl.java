/*
 * Concrete guide binding. The pager's id maps to slot 1 of a two-slot array, which the constructor
 * passes to the base class before clearing the root's layout tag and requesting a first bind. The
 * page and view model are accepted through setVariable by their BR ids, but no expression reads
 * them, so executeBindings is empty.
 */
package com.ralteza.handheldtachograph.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralteza.handheldtachograph.R;

/** The guide layout binds no expressions; the fragment fills the pager. */
public class FragmentGuideBindingImpl extends FragmentGuideBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.viewPager, 1);
  }

  public FragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.viewpager.widget.ViewPager) bindings[1]);
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 10 and 15 are BR.page and BR.viewModel; any other id, such as 16 for vm, is refused with
    // false.
    if (10 == variableId) {
      setPage((com.ralteza.handheldtachograph.module.guide.GuideFragment) variable);
      return true;
    } else if (15 == variableId) {
      setViewModel((com.ralteza.handheldtachograph.module.guide.GuideVm) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPage(@Nullable com.ralteza.handheldtachograph.module.guide.GuideFragment page) {
    this.mPage = page;
    // Notifies observers of the page property; since no expression uses it, the binding itself
    // redraws nothing.
    notifyPropertyChanged(10);
  }

  @Override
  public void setViewModel(@Nullable com.ralteza.handheldtachograph.module.guide.GuideVm viewModel) {
    this.mViewModel = viewModel;
    notifyPropertyChanged(15);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
