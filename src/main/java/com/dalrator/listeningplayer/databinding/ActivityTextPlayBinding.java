/*
 * Gives the text play screen typed access to its nine child views: inflate parses the layout with
 * the optional parent and passes the root to bind, which searches for each ID in turn and builds
 * the holder only if none is missing. Callers keep the instance and use its public final fields;
 * the references never change after construction, so they stay tied to that one inflated view
 * tree.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.view.StateScrollView;
import com.dalrator.listeningplayer.R;

/**
 * Binds the text play screen; clContent stays hidden until the text is ready, and tvContent
 * scrolls inside scrollView.
 */
public final class ActivityTextPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageButton ibLocation;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPlayPause;

  @NonNull
  public final ImageButton ibPrevious;

  /**
   * If the view found under this ID is not a StateScrollView, the assignment in bind throws
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final StateScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvSectionIndex;

  private ActivityTextPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageButton ibLocation,
      @NonNull ImageButton ibMore, @NonNull ImageButton ibNext, @NonNull ImageButton ibPlayPause,
      @NonNull ImageButton ibPrevious, @NonNull StateScrollView scrollView,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvSectionIndex) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ibLocation = ibLocation;
    this.ibMore = ibMore;
    this.ibNext = ibNext;
    this.ibPlayPause = ibPlayPause;
    this.ibPrevious = ibPrevious;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvSectionIndex = tvSectionIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from the parent, while attaching stays under the attachToParent flag; a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_text_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextPlayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // The labelled block works as a jump: each failed lookup skips the return and lands on the
    // throw, with id holding the last ID searched. If clContent and ibLocation were found but
    // ibMore was not, id is R.id.ibMore.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ibLocation;
      ImageButton ibLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibLocation == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ibNext;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ibPlayPause;
      ImageButton ibPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayPause == null) {
        break missingId;
      }

      id = R.id.ibPrevious;
      ImageButton ibPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ibPrevious == null) {
        break missingId;
      }

      id = R.id.scrollView;
      StateScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSectionIndex;
      TextView tvSectionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionIndex == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root itself must still be a ConstraintLayout for this cast
      // to pass.
      return new ActivityTextPlayBinding((ConstraintLayout) rootView, clContent, ibLocation, ibMore,
          ibNext, ibPlayPause, ibPrevious, scrollView, tvContent, tvSectionIndex);
    }
    // getResourceName turns the int ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
