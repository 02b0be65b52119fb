/*
 * Wraps the keyboard_popup layout, whose root is a FrameLayout, and exposes that one root both
 * through getRoot and as keyResizeContainer. inflate builds the view tree and passes it to bind,
 * which only casts the root and looks up no children.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrator.listeningplayer.R;

public final class KeyboardPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the single cast root for both
   * arguments.
   */
  @NonNull
  public final FrameLayout keyResizeContainer;

  private KeyboardPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout keyResizeContainer) {
    this.rootView = rootView;
    this.keyResizeContainer = keyResizeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means parent only supplies layout params, and inflate returns
    // the layout root rather than parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPopupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout keyResizeContainer = (FrameLayout) rootView;

    return new KeyboardPopupBinding((FrameLayout) rootView, keyResizeContainer);
  }
}
