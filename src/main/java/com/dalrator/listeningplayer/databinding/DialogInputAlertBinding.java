/*
 * Provides typed access to the input alert dialog's views: inflate parses the layout and passes
 * the root to bind, bind looks up the five children in ID order, and the constructor stores them.
 * The caller then reaches each view through a final field instead of repeated findViewById calls.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

/**
 * Binds the input alert dialog: a title, a message, one input field and the done and cancel
 * buttons.
 */
public final class DialogInputAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under etInput must be an AppCompatEditText or one of its subclasses, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  private DialogInputAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no LayoutParams yet; the caller attaches it, for example
    // through a dialog's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputAlertBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // The search order is etInput, tvCancel, tvContent, tvDone, tvTitle; id always holds the ID of
    // the lookup in progress, so a break carries the first one not found.
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root must be a ConstraintLayout
      // for the cast to hold.
      return new DialogInputAlertBinding((ConstraintLayout) rootView, etInput, tvCancel, tvContent,
          tvDone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
