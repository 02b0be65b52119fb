/*
 * Wraps the activity_guide layout, whose one required child is the tvAction text view. inflate
 * creates the view tree and bind resolves that child, so a layout without it fails at bind time
 * rather than on first use.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAction;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; it is added to the
    // parent in a separate step.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit path, tvAction being absent, which
    // leaves id at R.id.tvAction.
    missingId: {
      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new ActivityGuideBinding((ConstraintLayout) rootView, tvAction);
    }
    // The thrown exception is a NullPointerException whose message ends with the resource name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
