/*
 * Binds the item_tesst_2 layout, a ConstraintLayout root with one AppCompatTextView whose id and
 * field are both tvTest3. inflate builds the views and passes the root to bind, which looks
 * tvTest3 up once by that id and stores it, throwing when the layout lacks it.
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

public final class ItemTesst2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTest3;

  private ItemTesst2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTest3) {
    this.rootView = rootView;
    this.tvTest3 = tvTest3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTesst2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTesst2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached in the next step when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_tesst_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTesst2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The lookup uses R.id.tvTest3, so the view in this layout must carry that id for bind to
      // succeed.
      id = R.id.tvTest3;
      AppCompatTextView tvTest3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest3 == null) {
        break missingId;
      }

      return new ItemTesst2Binding((ConstraintLayout) rootView, tvTest3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
