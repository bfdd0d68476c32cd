/*
 * Binding Impl for the splash layout. It maps the progress bar and ad container ids into slots 1
 * and 2 and hands them to the base class. Otherwise it binds nothing, so every variable is refused
 * and a rebind does no view work.
 */
package com.ralteza.handheldtachograph.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralteza.handheldtachograph.R;

/** The splash layout binds no expressions. */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pross_bar, 1);
    sViewsWithIds.put(R.id.splashAdContainer, 2);
  }

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot count 3 is the root plus the two views with ids; mapBindings fills the array at the
    // indexes held in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[1], (android.widget.FrameLayout) bindings[2]);
    ((android.view.ViewGroup) bindings[0]).setTag(null);
    // bindings[0] is the root, whose layout tag has just been cleared; setRootTag then attaches
    // this binding to it so the binding can be found from the view.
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
    // Returns false for every id, since this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
