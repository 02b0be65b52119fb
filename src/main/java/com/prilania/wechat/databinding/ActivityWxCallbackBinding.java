/*
 * Wraps the activity_wx_callback layout, whose root is a ConstraintLayout, as a view binding. The
 * inflate overloads inflate the layout and may add it to a parent. Every path then ends in bind,
 * which casts the root and keeps it for getRoot.
 */
package com.prilania.wechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilania.wechat.R;

import java.util.Objects;

public final class ActivityWxCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWxCallbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view below if asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wx_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxCallbackBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root view is not a ConstraintLayout.
    return new ActivityWxCallbackBinding((ConstraintLayout) rootView);
  }
}
