/*
 * Binds the activity_input layout's two required views, an edit text and a confirm text, to typed
 * fields. inflate creates the tree and passes its root to bind, which resolves etInput and then
 * tvConfirm. A layout lacking either view fails with a NullPointerException naming it.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private ActivityInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a missing etInput exits with id equal to R.id.etInput
    // before tvConfirm is searched.
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast fails with ClassCastException unless
      // the layout's top element is a ConstraintLayout.
      return new ActivityInputBinding((ConstraintLayout) rootView, etInput, tvConfirm);
    }
    // The resource name of the failing ID becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
