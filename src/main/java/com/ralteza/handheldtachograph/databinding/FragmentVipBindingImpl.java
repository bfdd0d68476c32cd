/*
 * Concrete VIP binding. Four view ids map to slots 1 to 4 of a five-slot array, with slot 0 being
 * the root, and are handed to the base class in that order. It accepts the page and vm variables
 * by BR id and notifies their changes, but no expression reads them, so binding does no view work.
 */
package com.ralteza.handheldtachograph.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralteza.handheldtachograph.R;

/** The VIP layout binds no expressions; the fragment fills the list and handles the clicks. */
public class FragmentVipBindingImpl extends FragmentVipBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.check, 1);
    sViewsWithIds.put(R.id.recyclerview_goods, 2);
    sViewsWithIds.put(R.id.text, 3);
    sViewsWithIds.put(R.id.url, 4);
  }

  public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The indexes in sViewsWithIds must match the casts in the private constructor: slot 2 is the
    // RecyclerView, and slots 1, 3 and 4 are TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
    ((android.view.ViewGroup) bindings[0]).setTag(null);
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
    // 10 is BR.page and 16 is BR.vm; BR.viewModel, 15, is refused here, unlike in the guide
    // binding.
    if (10 == variableId) {
      setPage((com.ralteza.handheldtachograph.module.mine.VipFragment) variable);
      return true;
    } else if (16 == variableId) {
      setVm((com.ralteza.handheldtachograph.module.mine.VipVm) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPage(@Nullable com.ralteza.handheldtachograph.module.mine.VipFragment page) {
    this.mPage = page;
    notifyPropertyChanged(10);
  }

  @Override
  public void setVm(@Nullable com.ralteza.handheldtachograph.module.mine.VipVm vm) {
    this.mVm = vm;
    // Raises a change for the vm property only; executeBindings reads neither variable.
    notifyPropertyChanged(16);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
