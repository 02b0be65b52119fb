/*
 * Exposes the four views of the activity_import_from_wifi layout as typed fields: an ImageView and
 * three text views. inflate builds the tree and hands its root to bind. bind resolves each ID in
 * order and either returns a complete binding or throws for the first one missing.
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

public final class ActivityImportFromWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView field, so any ImageView subclass placed at this ID in the layout can be
   * bound.
   */
  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvUrl;

  private ActivityImportFromWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImport, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.ivImport = ivImport;
    this.tvCopy = tvCopy;
    this.tvHint = tvHint;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportFromWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, which returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFromWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; if attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_import_from_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportFromWifiBinding bind(@NonNull View rootView) {
    int id;
    // Order is ivImport, tvCopy, tvHint, tvUrl; if both tvCopy and tvUrl are absent, the exception
    // names tvCopy because the block exits at the first failure.
    missingId: {
      id = R.id.ivImport;
      ImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed; every view argument is
      // non-null here.
      return new ActivityImportFromWifiBinding((ConstraintLayout) rootView, ivImport, tvCopy,
          tvHint, tvUrl);
    }
    // Any lookup failure lands here, and the exception message carries the resource name of the ID
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
