/*
 * Gives typed access to the item_tesst_0 layout, a ConstraintLayout root with one
 * AppCompatTextView tvTest0. Both inflate overloads build the views and hand the root to bind,
 * which finds tvTest0 once and keeps it in a final field, or throws if the layout has no such
 * view.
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

public final class ItemTesst0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTest0;

  private ItemTesst0Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTest0) {
    this.rootView = rootView;
    this.tvTest0 = tvTest0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTesst0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTesst0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params; attach is passed as false and performed by addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tesst_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTesst0Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tvTest0;
      AppCompatTextView tvTest0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest0 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemTesst0Binding((ConstraintLayout) rootView, tvTest0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
