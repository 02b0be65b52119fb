/*
 * Wraps title_media_list, a ConstraintLayout title bar holding an import image button and a title
 * text view. inflate creates the tree and bind fills the fields. bind checks ibImport and then
 * tv_App_Title, and throws a NullPointerException naming the first one absent. The root doubles as
 * appTitle, so that field and getRoot refer to one view.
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

public final class TitleMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appTitle;

  @NonNull
  public final AppCompatImageButton ibImport;

  /**
   * This is bound from R.id.tv_App_Title, so search the layouts by that ID rather than by the
   * field name.
   */
  @NonNull
  public final AppCompatTextView tvAppTitle;

  private TitleMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appTitle, @NonNull AppCompatImageButton ibImport,
      @NonNull AppCompatTextView tvAppTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.ibImport = ibImport;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and inflate returns the layout root. The root is
    // attached by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleMediaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs.
      ConstraintLayout appTitle = (ConstraintLayout) rootView;

      id = R.id.ibImport;
      AppCompatImageButton ibImport = ViewBindings.findChildViewById(rootView, id);
      if (ibImport == null) {
        break missingId;
      }

      id = R.id.tv_App_Title;
      AppCompatTextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new TitleMediaListBinding((ConstraintLayout) rootView, appTitle, ibImport,
          tvAppTitle);
    }
    // id still holds whichever lookup failed. For example, it is R.id.ibImport if the button is
    // absent, since the text view is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
