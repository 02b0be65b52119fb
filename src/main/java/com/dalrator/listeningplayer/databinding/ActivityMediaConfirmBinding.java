/*
 * Binds the media-confirm layout's RecyclerView and text view to final fields, and checks both
 * before an instance is made. Callers either inflate the layout, which hands its root to bind, or
 * call bind on an existing tree. A missing view ends in a NullPointerException naming its id, and
 * rcItems is checked before tvImport.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ActivityMediaConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcItems;

  @NonNull
  public final AppCompatTextView tvImport;

  private ActivityMediaConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcItems, @NonNull AppCompatTextView tvImport) {
    this.rootView = rootView;
    this.rcItems = rcItems;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; the explicit addView
    // below does that only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Exits with id set to the first lookup that came back null. Example: if both views are
    // absent, rcItems is reported because it is searched first.
    missingId: {
      id = R.id.rcItems;
      RecyclerView rcItems = ViewBindings.findChildViewById(rootView, id);
      if (rcItems == null) {
        break missingId;
      }

      id = R.id.tvImport;
      AppCompatTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ActivityMediaConfirmBinding((ConstraintLayout) rootView, rcItems, tvImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
