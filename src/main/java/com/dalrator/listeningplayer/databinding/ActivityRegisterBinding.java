/*
 * Turns the register layout into a typed holder: inflate parses the layout and passes its root to
 * bind, bind looks up each required child by ID in a fixed order, and the private constructor
 * stores them only when all seven are found. A screen keeps the returned object and reaches its
 * views through the public final fields instead of calling findViewById itself.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

/**
 * Binds the register screen: phone, code and password fields, the policy check box and the
 * register button.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvRegister;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPolicy,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etMobile,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatTextView tvGetCode, @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.ibBack = ibBack;
    this.tvGetCode = tvGetCode;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container; the caller must
   * attach it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become matching LayoutParams;
    // false keeps the inflater from attaching it, and addView below does the attaching instead.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Every lookup sets id before it searches, so after a break id still holds the ID that was not
    // found.
    missingId: {
      id = R.id.cbPolicy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.etCode;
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

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, cbPolicy, etCode, etMobile,
          etPwd, ibBack, tvGetCode, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
