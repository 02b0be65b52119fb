/*
 * Binds the item_height_30 layout, whose root ConstraintLayout is the only view exposed, so bind
 * just checks and casts the root instead of looking up children.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrator.listeningplayer.R;

public final class ItemHeight30Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHeight30Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeight30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeight30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_height_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeight30Binding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only failure checked, and it is reported
    // by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ItemHeight30Binding((ConstraintLayout) rootView);
  }
}
