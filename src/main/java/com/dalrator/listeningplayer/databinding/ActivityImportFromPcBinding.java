/*
 * Gives typed access to the six views of the activity_import_from_pc layout: one ImageView and
 * five text views. inflate inflates the layout and delegates to bind. bind checks each ID in
 * declared order, and either builds the binding with all six views or throws for the first absent
 * one.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ActivityImportFromPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView rather than an AppCompat type, so it accepts whatever ImageView
   * subclass the layout places at this ID.
   */
  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final AppCompatTextView tvCode;

  /**
   * The four other text fields below follow the same rule: final and non-null once bind returns.
   */
  @NonNull
  public final AppCompatTextView tvCopyHint;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvImport;

  @NonNull
  public final AppCompatTextView tvUrl;

  private ActivityImportFromPcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImport, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvCopyHint, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvImport, @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.ivImport = ivImport;
    this.tvCode = tvCode;
    this.tvCopyHint = tvCopyHint;
    this.tvHint = tvHint;
    this.tvImport = tvImport;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportFromPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFromPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the later addView does it, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_import_from_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportFromPcBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivImport, tvCode, tvCopyHint, tvHint, tvImport, then tvUrl; if tvHint is the
    // first absent view, id is R.id.tvHint at exit and tvImport and tvUrl are not searched.
    missingId: {
      id = R.id.ivImport;
      // The lookup result is cast to the variable's type, so a view of an incompatible class under
      // this ID throws ClassCastException.
      ImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCopyHint;
      AppCompatTextView tvCopyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyHint == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvImport;
      AppCompatTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order, since several
      // parameters share the AppCompatTextView type and a swap would still compile.
      return new ActivityImportFromPcBinding((ConstraintLayout) rootView, ivImport, tvCode,
          tvCopyHint, tvHint, tvImport, tvUrl);
    }
    // Uses the root's resources to name the missing ID, since the view fields were never assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
