/*
 * Gives typed fields for the item_media_confirm layout: a ConstraintLayout root holding the
 * clMedia container, the ivMark image, the tvName and tvReason texts and a plain View vDivider0.
 * inflate builds the views and calls bind; bind fetches the five children in declaration order and
 * throws on the first one absent, so a returned binding never has a null field.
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

public final class ItemMediaConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMedia;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReason;

  /**
   * Typed as View, so any view class under this id binds without a ClassCastException.
   */
  @NonNull
  public final View vDivider0;

  private ItemMediaConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMedia, @NonNull AppCompatImageView ivMark,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReason,
      @NonNull View vDivider0) {
    this.rootView = rootView;
    this.clMedia = clMedia;
    this.ivMark = ivMark;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.vDivider0 = vDivider0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false means the inflater only uses parent to create layout
    // params; addView below attaches on request.
    View root = inflater.inflate(R.layout.item_media_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaConfirmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.clMedia;
      ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, id);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.ivMark;
      AppCompatImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.vDivider0;
      View vDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider0 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMediaConfirmBinding((ConstraintLayout) rootView, clMedia, ivMark, tvName,
          tvReason, vDivider0);
    }
    // For example, with vDivider0 absent, id is R.id.vDivider0 here and the message ends with
    // com.dalrator.listeningplayer:id/vDivider0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
