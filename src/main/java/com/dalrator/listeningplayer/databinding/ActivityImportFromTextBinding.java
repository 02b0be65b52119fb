/*
 * Binds the six views of the activity_import_from_text layout: two edit texts, a clear button and
 * three text views. inflate creates the tree and bind resolves every child by ID. If any is
 * absent, bind throws a NullPointerException naming the first missing ID in lookup order.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ActivityImportFromTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * et and etName share a type, so only the ID decides which field each view lands in.
   */
  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageButton ibClear;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvImport;

  private ActivityImportFromTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText et, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageButton ibClear, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvImport) {
    this.rootView = rootView;
    this.et = et;
    this.etName = etName;
    this.ibClear = ibClear;
    this.tvCopy = tvCopy;
    this.tvCount = tvCount;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportFromTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFromTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is ignored by the inflater call itself; the view is attached below only when
    // the flag is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_import_from_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportFromTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the failing view; for
    // example, a missing ibClear exits after et and etName succeed, with id equal to R.id.ibClear.
    missingId: {
      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ibClear;
      AppCompatImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvImport;
      AppCompatTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // The six non-null views and the root, cast to ConstraintLayout, go to the private
      // constructor; a different root type throws ClassCastException.
      return new ActivityImportFromTextBinding((ConstraintLayout) rootView, et, etName, ibClear,
          tvCopy, tvCount, tvImport);
    }
    // Only the break path reaches here, where the failing ID is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
