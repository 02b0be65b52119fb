/*
 * Binds the item_media layout, whose root is a SwipeMenuLayout containing the ConstraintLayout
 * clMedia, the LinearLayoutCompat clMenu, two image views and three text views. Both inflate
 * overloads end in bind, which looks up seven children in order and takes the eighth reference,
 * smView, from the root itself. The binding therefore holds the root twice, as rootView and as
 * smView, and getRoot returns the SwipeMenuLayout type rather than a plain View.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.dalrator.listeningplayer.R;

public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clMedia;

  @NonNull
  public final LinearLayoutCompat clMenu;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivMark;

  /**
   * Same object as rootView; it is taken by casting the root, not found by id.
   */
  @NonNull
  public final SwipeMenuLayout smView;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRename;

  private ItemMediaBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout clMedia,
      @NonNull LinearLayoutCompat clMenu, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivMark, @NonNull SwipeMenuLayout smView,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRename) {
    this.rootView = rootView;
    this.clMedia = clMedia;
    this.clMenu = clMenu;
    this.ivCheck = ivCheck;
    this.ivMark = ivMark;
    this.smView = smView;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the inflated SwipeMenuLayout; it is attached below
    // only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The order clMedia, clMenu, ivCheck, ivMark, tvDelete, tvName, tvRename decides which id is
      // reported when several views are absent: the first in this order wins.
      id = R.id.clMedia;
      ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, id);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.clMenu;
      LinearLayoutCompat clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivMark;
      AppCompatImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      // No lookup or null check for smView: the root is the view, so this step cannot find it
      // missing, and it throws ClassCastException if the root is another type.
      SwipeMenuLayout smView = (SwipeMenuLayout) rootView;

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRename;
      AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // The first argument and smView are the same cast root.
      return new ItemMediaBinding((SwipeMenuLayout) rootView, clMedia, clMenu, ivCheck, ivMark,
          smView, tvDelete, tvName, tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
