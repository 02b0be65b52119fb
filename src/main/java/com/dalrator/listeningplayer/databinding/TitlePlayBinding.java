/*
 * Wraps title_play, a ConstraintLayout title bar with a left image button, a title text, cancel,
 * delete and merge text views, and a ConstraintLayout Group. inflate creates the view tree, and
 * bind resolves six children by ID in declaration order. bind throws on the first child absent, so
 * a returned binding has every field set. appTitle and getRoot return the same root view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class TitlePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appTitle;

  /**
   * This is a ConstraintLayout Group helper, found by ID like the other children. Setting its
   * visibility applies to the views it references.
   */
  @NonNull
  public final Group gEdit;

  /**
   * This is bound from R.id.ib_App_Title_Left, just as tvAppTitle is bound from R.id.tv_App_Title.
   * The field names drop the underscores of the resource IDs.
   */
  @NonNull
  public final AppCompatImageButton ibAppTitleLeft;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvMerge;

  private TitlePlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appTitle,
      @NonNull Group gEdit, @NonNull AppCompatImageButton ibAppTitleLeft,
      @NonNull AppCompatTextView tvAppTitle, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvMerge) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.gEdit = gEdit;
    this.ibAppTitleLeft = ibAppTitleLeft;
    this.tvAppTitle = tvAppTitle;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMerge = tvMerge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; parent only lends layout
    // params. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.title_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlePlayBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If tvCancel and tvMerge were both missing, the break
    // happens at tvCancel and the message names it, because later lookups never run.
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type surfaces as ClassCastException, never
      // as a missing-ID error.
      ConstraintLayout appTitle = (ConstraintLayout) rootView;

      id = R.id.gEdit;
      // Lookups search only beneath rootView, so an ID placed on the root itself would not be
      // found.
      Group gEdit = ViewBindings.findChildViewById(rootView, id);
      if (gEdit == null) {
        break missingId;
      }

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

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMerge;
      AppCompatTextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      return new TitlePlayBinding((ConstraintLayout) rootView, appTitle, gEdit, ibAppTitleLeft,
          tvAppTitle, tvCancel, tvDelete, tvMerge);
    }
    // This point is reached only through a break. getResourceName turns the int ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
