/*
 * Holds the views of a layout whose root is a LinearLayout with one required TextView, and builds
 * that holder either by inflating the layout or by looking the TextView up in an existing view
 * tree. Both inflate variants end in bind, which throws when the TextView is absent.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralteza.handheldtachograph.R;

public final class IyfohxComRaltezaHandheldtachographModuleAalegyb50ActivityHietab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextHylskj;

  private IyfohxComRaltezaHandheldtachographModuleAalegyb50ActivityHietab1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextHylskj) {
    this.rootView = rootView;
    this.tvTextHylskj = tvTextHylskj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IyfohxComRaltezaHandheldtachographModuleAalegyb50ActivityHietab1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IyfohxComRaltezaHandheldtachographModuleAalegyb50ActivityHietab1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself, so the binding wraps the inflated
    // root rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.iyfohx_com_ralteza_handheldtachograph_module_aalegyb50_activity_hietab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IyfohxComRaltezaHandheldtachographModuleAalegyb50ActivityHietab1Binding bind(
      @NonNull View rootView) {
    int id;
    // The labeled block is left early on a missing view, so the error path below is written only
    // once.
    missingId: {
      id = R.id.tv_text_hylskj;
      TextView tvTextHylskj = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHylskj == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new IyfohxComRaltezaHandheldtachographModuleAalegyb50ActivityHietab1Binding((LinearLayout) rootView,
          tvTextHylskj);
    }
    // The resource name of the missing id goes into the message, so the mismatched layout can be
    // located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
