/*
 * Wraps layout_empty_list, a ConstraintLayout holding an image view and a text view. inflate
 * builds the view tree and passes it to bind, which looks up both children by ID and throws if
 * either is absent, so callers get every field set or an exception.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class LayoutEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private LayoutEmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params, and the root is attached by hand below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing child.
    // For example, if only tvEmpty is absent, the message names tvEmpty.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      // This searches beneath rootView rather than rootView itself, and yields null when no view
      // matches.
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException here rather than a missing-ID error.
      return new LayoutEmptyListBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
    }
    // This point is reached only through a break. The resource name makes the message readable
    // instead of a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
