/*
 * Wraps web_layout, a ConstraintLayout whose one required child is a WebView. bind finds that
 * child by ID and throws if it is absent, so a returned binding always holds a WebView.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class WebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private WebLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params, and inflate returns the layout root itself. Attaching
    // is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      // The WebView is searched among rootView's descendants, so the root itself cannot serve as
      // the WebView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new WebLayoutBinding((ConstraintLayout) rootView, webView);
    }
    // This point is reached only when the WebView is absent, so the message always names
    // R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
