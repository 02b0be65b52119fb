/*
 * Exposes the five named views of the item_lrc layout under a ConstraintLayout root: the gEdit
 * Group, two image views and two text views. inflate builds the layout and defers to bind, which
 * looks the views up one by one in a fixed order and either returns a binding holding all of them
 * or throws for the first one missing.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ItemLrcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * shows or hides those views together.
   */
  @NonNull
  public final Group gEdit;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  private ItemLrcBinding(@NonNull ConstraintLayout rootView, @NonNull Group gEdit,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivVoice,
      @NonNull AppCompatTextView tvChange, @NonNull AppCompatTextView tvSubtitle) {
    this.rootView = rootView;
    this.gEdit = gEdit;
    this.ivCheck = ivCheck;
    this.ivVoice = ivVoice;
    this.tvChange = tvChange;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false here and is done by addView
    // below when requested.
    View root = inflater.inflate(R.layout.item_lrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLrcBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Lookups run gEdit, ivCheck, ivVoice, tvChange, tvSubtitle; if both ivCheck and tvChange
      // were missing, id would still hold ivCheck at the break, so only the first absent view is
      // named.
      id = R.id.gEdit;
      Group gEdit = ViewBindings.findChildViewById(rootView, id);
      if (gEdit == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tvChange;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the binding is non-null.
      return new ItemLrcBinding((ConstraintLayout) rootView, gEdit, ivCheck, ivVoice, tvChange,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
