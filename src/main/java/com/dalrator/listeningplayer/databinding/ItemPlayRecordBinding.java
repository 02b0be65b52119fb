/*
 * Exposes the item_play_record layout: a ConstraintLayout root with the ivMark image, the tvName
 * and tvTime texts and the vDivider0 view. bind looks up those four by id in order and also keeps
 * the root itself as smView, so rootView and smView always refer to one object. inflate builds the
 * views and then calls bind.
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

public final class ItemPlayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMark;

  /**
   * Same object as the root view; assigned in bind by a cast, never by id.
   */
  @NonNull
  public final ConstraintLayout smView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vDivider0;

  private ItemPlayRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMark, @NonNull ConstraintLayout smView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime,
      @NonNull View vDivider0) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.smView = smView;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vDivider0 = vDivider0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; attaching is left to addView below, run when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ivMark;
      AppCompatImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no null check; it sits between the
      // ivMark and tvName lookups but cannot itself end the block.
      ConstraintLayout smView = (ConstraintLayout) rootView;

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vDivider0;
      View vDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider0 == null) {
        break missingId;
      }

      return new ItemPlayRecordBinding((ConstraintLayout) rootView, ivMark, smView, tvName, tvTime,
          vDivider0);
    }
    // Only one id is reported: with tvName and tvTime both absent, the break happens at tvName and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
