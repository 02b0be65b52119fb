/*
 * Wraps layout_web_title, a ConstraintLayout bar with back and close image buttons and a title
 * text view. inflate builds the view tree, and bind resolves the three children by ID in a fixed
 * order. bind throws on the first child that is absent, so every field of a returned binding is
 * set. appTitle is the root itself, not a child.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class LayoutWebTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutWebTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appTitle, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibClose, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root instead of parent, so bind
    // receives the right view. Attaching happens below, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_web_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing.
      ConstraintLayout appTitle = (ConstraintLayout) rootView;

      // The order ibBack, ibClose, tvTitle decides which ID is reported. If ibClose and tvTitle
      // are both missing, the message names ibClose, because tvTitle is never searched.
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutWebTitleBinding((ConstraintLayout) rootView, appTitle, ibBack, ibClose,
          tvTitle);
    }
    // Converts the int ID still held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
