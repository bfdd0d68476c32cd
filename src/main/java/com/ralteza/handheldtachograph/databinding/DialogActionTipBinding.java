/*
 * View binding for the action-tip dialog layout. inflate always inflates detached and attaches by
 * hand only when asked. bind looks up the single required action text view and throws if the
 * layout lacks it.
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

/** View binding of the action-tip dialog. */
public final class DialogActionTipBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final TextView action;

  private DialogActionTipBinding(@NonNull View rootView, @NonNull TextView action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.dialog_action_tip, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogActionTipBinding bind(@NonNull View rootView) {
    TextView action = ViewBindings.findChildViewById(rootView, R.id.action);
    if (action == null) throw new NullPointerException("Missing required view with ID: action");
    return new DialogActionTipBinding(rootView, action);
  }
}
