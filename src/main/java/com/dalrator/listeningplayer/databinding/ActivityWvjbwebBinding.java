/*
 * Binds the web screen's layout: inflate parses it, attaching it to a parent only on request, and
 * bind finds the single required child before wrapping root and child in the holder. Because there
 * is only one lookup, the missing-view path can only ever report flContent.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

/**
 * Binds the web screen, whose only required child is the FrameLayout that holds the web
 * fragment.
 */
public final class ActivityWvjbwebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.flContent; bind throws NullPointerException if the layout lacks it, so this
   * field is never null once an instance exists.
   */
  @NonNull
  public final FrameLayout flContent;

  private ActivityWvjbwebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWvjbwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWvjbwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from parent when one is given; adding it to parent is left to the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_wvjbweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWvjbwebBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      return new ActivityWvjbwebBinding((ConstraintLayout) rootView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
