/*
 * Holds typed references to the views of the login layout, so screen code can reach each widget
 * without its own lookups. A caller gets an instance from either inflate overload, which builds
 * the view tree and hands its root to bind, or calls bind directly on a tree that already exists.
 * bind looks up fifteen child views by id in a fixed order, stops at the first one that is absent
 * and throws with that id's resource name, so an instance exists only when every view was found.
 * The root and all references are final and are set once, in the private constructor.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to ConstraintLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing; it only gives other views a shared edge to constrain
   * against.
   */
  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etPwd;

  /**
   * Setting a ConstraintLayout Group's visibility also sets the visibility of each view it
   * references, and the same holds for gPwd below.
   */
  @NonNull
  public final Group gCode;

  @NonNull
  public final Group gPwd;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvChangPwd;

  @NonNull
  public final AppCompatTextView tvChangeLoginWay;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginText;

  @NonNull
  public final AppCompatTextView tvRegister;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bBottom,
      @NonNull CheckBox cbPolicy, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etPwd, @NonNull Group gCode,
      @NonNull Group gPwd, @NonNull AppCompatImageButton ibBack, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvChangPwd, @NonNull AppCompatTextView tvChangeLoginWay,
      @NonNull AppCompatTextView tvGetCode, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvLoginText, @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.bBottom = bBottom;
    this.cbPolicy = cbPolicy;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.gCode = gCode;
    this.gPwd = gPwd;
    this.ibBack = ibBack;
    this.tvAppName = tvAppName;
    this.tvChangPwd = tvChangPwd;
    this.tvChangeLoginWay = tvChangeLoginWay;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginText = tvLoginText;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed at false, so the inflater only uses parent to build layout
   * params, then adds the root itself when asked. parent must be non-null whenever attachToParent
   * is true, because addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all fifteen ids, whether it
   * came from inflate or was built elsewhere.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id before it searches, so when a break leaves the block, id still holds the
    // id that failed. Example: if both etCode and tvLogin are absent, the break at etCode fires
    // first and etCode is the name reported.
    missingId: {
      id = R.id.bBottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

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

      id = R.id.gCode;
      Group gCode = ViewBindings.findChildViewById(rootView, id);
      if (gCode == null) {
        break missingId;
      }

      id = R.id.gPwd;
      Group gPwd = ViewBindings.findChildViewById(rootView, id);
      if (gPwd == null) {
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

      id = R.id.tvChangPwd;
      AppCompatTextView tvChangPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangPwd == null) {
        break missingId;
      }

      id = R.id.tvChangeLoginWay;
      AppCompatTextView tvChangeLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginWay == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginText;
      AppCompatTextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bBottom, cbPolicy, etCode,
          etMobile, etPwd, gCode, gPwd, ibBack, tvAppName, tvChangPwd, tvChangeLoginWay, tvGetCode,
          tvLogin, tvLoginText, tvRegister);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
