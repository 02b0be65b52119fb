/*
 * Binds the two views of the activity_edit_user_info layout, an avatar image and a name text, to
 * typed fields. inflate builds the layout and passes its root to bind, which resolves the image
 * first and then the text. It throws naming the first ID it cannot find.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  private ActivityEditUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the failing view; with
    // ivAvatar missing, tvName is never searched.
    missingId: {
      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both views are known to be non-null at this point; the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new ActivityEditUserInfoBinding((ConstraintLayout) rootView, ivAvatar, tvName);
    }
    // Only a break from the block reaches here, and the resource name turns the numeric ID into a
    // readable one for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
