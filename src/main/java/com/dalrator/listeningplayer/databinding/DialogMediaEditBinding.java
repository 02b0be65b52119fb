/*
 * Binds the dialog_media_edit layout, a LinearLayoutCompat root with delete and move text views;
 * inflate produces the tree, and bind checks both children before building the object.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class DialogMediaEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvMove;

  private DialogMediaEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvMove) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_media_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // tvDelete is checked before tvMove, so it is the one named when both are absent.
      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMove;
      AppCompatTextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after both
      // children were found.
      return new DialogMediaEditBinding((LinearLayoutCompat) rootView, tvDelete, tvMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
