/*
 * Binds the dialog_item_selector layout. inflate turns the layout into views, and bind resolves
 * five children by id, returning one object whose public final fields give direct access to the
 * title, cancel text, divider, item list and the LinearLayoutCompat around them. Every field is
 * non-null once construction succeeds, because bind refuses to construct when any lookup fails.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class DialogItemSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat clItems;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogItemSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clItems, @NonNull View divider, @NonNull RecyclerView rvItems,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clItems = clItems;
    this.divider = divider;
    this.rvItems = rvItems;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so bind always receives the
    // layout's own root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSelectorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The five lookups run in field order, so when several views are missing the exception names
      // whichever comes first, e.g. clItems before tvTitle.
      id = R.id.clItems;
      LinearLayoutCompat clItems = ViewBindings.findChildViewById(rootView, id);
      if (clItems == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new DialogItemSelectorBinding((ConstraintLayout) rootView, clItems, divider, rvItems,
          tvCancel, tvTitle);
    }
    // getResourceName yields a package:type/entry string, so the message reads like "Missing
    // required view with ID: <package>:id/rvItems".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
