/*
 * Binds the dialog_media_folder layout, exposing a title bar container, three image buttons, a
 * RecyclerView and a folder text view as public final fields. inflate creates the views,
 * optionally adds them to a parent, and defers to bind. bind resolves all six children in
 * declaration order and constructs the binding only if every one is present; otherwise it throws,
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class DialogMediaFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * The field name is camel case, while the resource id it is bound from, ib_App_Title_Left, keeps
   * underscores; renaming either side must keep bind's lookup in step.
   */
  @NonNull
  public final AppCompatImageButton ibAppTitleLeft;

  @NonNull
  public final AppCompatImageButton ibConfirm;

  @NonNull
  public final AppCompatImageButton ibFolder;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final AppCompatTextView tvFolder;

  private DialogMediaFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageButton ibAppTitleLeft,
      @NonNull AppCompatImageButton ibConfirm, @NonNull AppCompatImageButton ibFolder,
      @NonNull RecyclerView rvMedia, @NonNull AppCompatTextView tvFolder) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ibAppTitleLeft = ibAppTitleLeft;
    this.ibConfirm = ibConfirm;
    this.ibFolder = ibFolder;
    this.rvMedia = rvMedia;
    this.tvFolder = tvFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value the layout root, which bind requires;
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_media_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaFolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup updates id before searching, so the reporting code after the block knows
      // exactly which view stopped the chain.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ib_App_Title_Left;
      AppCompatImageButton ibAppTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibAppTitleLeft == null) {
        break missingId;
      }

      id = R.id.ibConfirm;
      AppCompatImageButton ibConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ibConfirm == null) {
        break missingId;
      }

      id = R.id.ibFolder;
      AppCompatImageButton ibFolder = ViewBindings.findChildViewById(rootView, id);
      if (ibFolder == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      // tvFolder is the last required child; only when it is also found does control reach the
      // constructor.
      id = R.id.tvFolder;
      AppCompatTextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      return new DialogMediaFolderBinding((ConstraintLayout) rootView, clTitle, ibAppTitleLeft,
          ibConfirm, ibFolder, rvMedia, tvFolder);
    }
    // Reached only through a break; a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
