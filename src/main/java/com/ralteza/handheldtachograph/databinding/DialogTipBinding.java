/*
 * View binding for the leave-page tip dialog layout, exposing its root, cancel and action text
 * views. inflate never lets the inflater attach; it adds the root itself when attachToParent is
 * set, then binds. bind refuses to build a binding when either view is missing.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralteza.handheldtachograph.R;

/** View binding of the leave-page tip dialog. */
public final class DialogTipBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView action;

  private DialogTipBinding(@NonNull View rootView, @NonNull TextView cancel, @NonNull TextView action) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.action = action;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // findChildViewById searches among rootView's descendants, so both ids must lie inside this
    // layout.
    TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
    if (cancel == null) throw new NullPointerException("Missing required view with ID: cancel");
    TextView action = ViewBindings.findChildViewById(rootView, R.id.action);
    if (action == null) throw new NullPointerException("Missing required view with ID: action");
    return new DialogTipBinding(rootView, cancel, action);
  }
}
