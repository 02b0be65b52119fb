/*
 * Holds typed references to the thirteen required children of the fragment_media_list layout
 * resource, with a ConstraintLayout as root. The inflate overloads create the view tree and
 * delegate to bind, which looks up each child by ID in field order and builds the instance only if
 * all of them exist; otherwise it throws, naming the first missing ID. Callers keep the binding
 * and read the views through its final fields instead of searching the tree again.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class FragmentMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageButton ibAppTitleLeft;

  @NonNull
  public final AppCompatImageButton ibFolder;

  @NonNull
  public final AppCompatImageButton ibImport;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayoutCompat llEdit;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvFolder;

  @NonNull
  public final AppCompatTextView tvMove;

  /**
   * Several arguments share a type, so the order here must match the call in bind; swapping two
   * AppCompatTextView arguments would still compile but point fields at the wrong views.
   */
  private FragmentMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageButton ibAppTitleLeft, @NonNull AppCompatImageButton ibFolder,
      @NonNull AppCompatImageButton ibImport, @NonNull AppCompatImageView ivEmpty,
      @NonNull LinearLayoutCompat llEdit, @NonNull RecyclerView rvMedia,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvFolder,
      @NonNull AppCompatTextView tvMove) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clTitle = clTitle;
    this.ibAppTitleLeft = ibAppTitleLeft;
    this.ibFolder = ibFolder;
    this.ibImport = ibImport;
    this.ivEmpty = ivEmpty;
    this.llEdit = llEdit;
    this.rvMedia = rvMedia;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvEmpty = tvEmpty;
    this.tvFolder = tvFolder;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns this layout's root, not the parent; the
    // parent still supplies LayoutParams, and attaching happens on the next lines, which need a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id pointing at the view that was missing
    // and the code after the block can name it.
    missingId: {
      id = R.id.clEmpty;
      // The result type is inferred from this variable, so a view with this ID but another class
      // throws ClassCastException at the assignment instead of yielding null.
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The resource ID is R.id.ib_App_Title_Left even though the field is named ibAppTitleLeft,
      // so search for the underscored form when tracing this view.
      id = R.id.ib_App_Title_Left;
      AppCompatImageButton ibAppTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibAppTitleLeft == null) {
        break missingId;
      }

      id = R.id.ibFolder;
      AppCompatImageButton ibFolder = ViewBindings.findChildViewById(rootView, id);
      if (ibFolder == null) {
        break missingId;
      }

      id = R.id.ibImport;
      AppCompatImageButton ibImport = ViewBindings.findChildViewById(rootView, id);
      if (ibImport == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayoutCompat llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFolder;
      AppCompatTextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.tvMove;
      AppCompatTextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast needs the root itself to be a
      // ConstraintLayout.
      return new FragmentMediaListBinding((ConstraintLayout) rootView, clEmpty, clTitle,
          ibAppTitleLeft, ibFolder, ibImport, ivEmpty, llEdit, rvMedia, tvDelete, tvEdit, tvEmpty,
          tvFolder, tvMove);
    }
    // For example, if rvMedia is absent, lookups stop after llEdit, id holds R.id.rvMedia and the
    // exception message ends with its resource name in package:id/rvMedia form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
