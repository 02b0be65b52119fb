/*
 * Wraps the item_tesst_1 layout: a ConstraintLayout root and its AppCompatTextView tvTest1.
 * inflate creates the views then calls bind; bind can also run on a root inflated elsewhere, and
 * it either returns a binding with tvTest1 set or throws NullPointerException naming the missing
 * id.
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

public final class ItemTesst1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTest1;

  private ItemTesst1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTest1) {
    this.rootView = rootView;
    this.tvTest1 = tvTest1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTesst1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTesst1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent's layout params without
    // adding it; the addView below does that only on request.
    View root = inflater.inflate(R.layout.item_tesst_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTesst1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tvTest1;
      AppCompatTextView tvTest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest1 == null) {
        break missingId;
      }

      return new ItemTesst1Binding((ConstraintLayout) rootView, tvTest1);
    }
    // getResourceName gives the full name, here com.dalrator.listeningplayer:id/tvTest1, which the
    // message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
