/*
 * Binds the RecyclerView of the play-record layout after confirming it exists under a
 * ConstraintLayout root. inflate builds the tree and calls bind, and bind can wrap a tree made
 * elsewhere. If rvItems is absent, bind throws a NullPointerException with its resource name.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ActivityPlayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  private ActivityPlayRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens in the addView call
    // below, only for attachToParent true and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Only one view is looked up, so an early exit always names rvItems.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPlayRecordBinding((ConstraintLayout) rootView, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding always has a non-null rvItems.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
