/*
 * Wraps the views of the dialog_update layout resource in one object so callers reach each child
 * through a typed field rather than by ID lookups. Both inflate overloads build the layout and
 * pass its root to bind, which resolves the eight required children and constructs the instance;
 * bind also works on a tree that was inflated elsewhere. All fields are final, and a missing child
 * stops construction with an exception naming its ID.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, so one
   * call can show or hide several views together.
   */
  @NonNull
  public final Group gDownLoad;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentHint;

  @NonNull
  public final AppCompatTextView tvDownloadProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Group gDownLoad,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvContentHint, @NonNull AppCompatTextView tvDownloadProgress,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.gDownLoad = gDownLoad;
    this.pbDownload = pbDownload;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContentHint = tvContentHint;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built from it; attaching is left false so
    // inflate returns the layout's own root, which is then added by hand if requested.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id set to the first view that was not found.
    missingId: {
      id = R.id.gDownLoad;
      Group gDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (gDownLoad == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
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

      id = R.id.tvContentHint;
      TextView tvContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress;
      AppCompatTextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must itself be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new DialogUpdateBinding((ConstraintLayout) rootView, gDownLoad, pbDownload, tvCancel,
          tvContent, tvContentHint, tvDownloadProgress, tvTitle, tvUpdate);
    }
    // Example: if tvContent is absent, the search stops there with id equal to R.id.tvContent and
    // the message ends in its package:id/tvContent resource name; views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
