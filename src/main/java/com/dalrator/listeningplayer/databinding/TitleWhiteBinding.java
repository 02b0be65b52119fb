/*
 * Wraps title_white, a ConstraintLayout bar with a left image button and a title text view, using
 * the same two resource IDs as the title_play bar's button and title. inflate creates the tree,
 * and bind checks ib_App_Title_Left and then tv_App_Title, throwing with the name of the first one
 * absent. The root is exposed both as appTitle and through getRoot.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class TitleWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appTitle;

  /**
   * This is bound from R.id.ib_App_Title_Left; the field name drops the underscores, as tvAppTitle
   * does for R.id.tv_App_Title.
   */
  @NonNull
  public final AppCompatImageButton ibAppTitleLeft;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  private TitleWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appTitle, @NonNull AppCompatImageButton ibAppTitleLeft,
      @NonNull AppCompatTextView tvAppTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ibAppTitleLeft = ibAppTitleLeft;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that it is the layout root and not parent. It is then
    // attached by hand, so a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.title_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before either lookup, so a non-ConstraintLayout root throws
      // ClassCastException first.
      ConstraintLayout appTitle = (ConstraintLayout) rootView;

      id = R.id.ib_App_Title_Left;
      AppCompatImageButton ibAppTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibAppTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_App_Title;
      AppCompatTextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new TitleWhiteBinding((ConstraintLayout) rootView, appTitle, ibAppTitleLeft,
          tvAppTitle);
    }
    // If both children are missing, id is still R.id.ib_App_Title_Left, because the loop breaks at
    // the first lookup and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
