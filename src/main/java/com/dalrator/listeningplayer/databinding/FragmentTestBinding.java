/*
 * Binds the fragment_test layout resource, which must contain a JustifyTextView with ID
 * testTextView under a ConstraintLayout root. The inflate overloads create the tree and hand it to
 * bind, which finds that single view and builds the instance or throws naming the missing ID.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;
import com.dalrator.listeningplayer.view.JustifyTextView;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JustifyTextView testTextView;

  private FragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull JustifyTextView testTextView) {
    this.rootView = rootView;
    this.testTextView = testTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; it is added to parent manually
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.testTextView;
      // A view with this ID that is not a JustifyTextView throws ClassCastException here, since
      // the result type comes from this variable.
      JustifyTextView testTextView = ViewBindings.findChildViewById(rootView, id);
      if (testTextView == null) {
        break missingId;
      }

      return new FragmentTestBinding((ConstraintLayout) rootView, testTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
