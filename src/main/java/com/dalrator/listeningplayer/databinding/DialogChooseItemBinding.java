/*
 * Holds the choose-item dialog's views for its caller: inflate parses the layout, and bind looks
 * up the four children in alphabetical ID order. It constructs the holder only when all four are
 * present and otherwise throws, naming the first absent ID. The fields are final and assigned
 * once, so they reflect the view tree from that single inflate.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

/**
 * Binds the choose-item dialog: a title, the item list and the cancel and confirm buttons.
 */
public final class DialogChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list view itself; its adapter and layout manager are not set here and must be
   * supplied by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvItems,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Lookups run rvItems, tvCancel, tvConfirm, tvTitle. If both tvCancel and tvTitle were absent,
    // the error names tvCancel, because the search stops at the first gap.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new DialogChooseItemBinding((ConstraintLayout) rootView, rvItems, tvCancel, tvConfirm,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
