/*
 * Maps the info dialog's layout onto five typed fields: inflate produces the root, and bind
 * searches it for the title, the content, the two button texts and the divider. The private
 * constructor stores them once every lookup has succeeded. Each bind call searches anew, so
 * binding the same root twice yields two holders that point at the same views.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

/**
 * Binds the info dialog; vDivider1 separates the cancel and confirm buttons.
 */
public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so whatever view class the layout uses for vDivider1 passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View vDivider1;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View vDivider1) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get LayoutParams; the addView below runs when
    // attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // id is assigned before each search so the throw below can report which of the five was
    // missing, checked in the order tvCancel, tvConfirm, tvContent, tvTitle, vDivider1.
    missingId: {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      return new DialogInfoBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvContent,
          tvTitle, vDivider1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though it reports a missing layout child, so
    // callers that catch by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
