/*
 * Holds typed, non-null references to the views of the activity_change_pwd layout so callers avoid
 * repeated lookups. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and stops at the first one that is absent.
 * The finished object never changes; getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reachable only through getRoot, which satisfies the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor, which bind calls
   * only after all eight lookups succeed.
   */
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etRePwd;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvChangePwd;

  @NonNull
  public final AppCompatTextView tvGetCode;

  private ActivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etMobile,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etRePwd,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvChangePwd, @NonNull AppCompatTextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.etRePwd = etRePwd;
    this.ibBack = ibBack;
    this.tvAppName = tvAppName;
    this.tvChangePwd = tvChangePwd;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards; passing parent still
    // lets the inflater build layout params for the root from it. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the ID that failed.
    // For example, if etCode and etMobile are found but etPwd is absent, the block exits with id
    // equal to R.id.etPwd and the later lookups never run.
    missingId: {
      id = R.id.etCode;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID.
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etRePwd;
      AppCompatEditText etRePwd = ViewBindings.findChildViewById(rootView, id);
      if (etRePwd == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      AppCompatTextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityChangePwdBinding((ConstraintLayout) rootView, etCode, etMobile, etPwd,
          etRePwd, ibBack, tvAppName, tvChangePwd, tvGetCode);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name, such
    // as package:id/etPwd, so the error names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
