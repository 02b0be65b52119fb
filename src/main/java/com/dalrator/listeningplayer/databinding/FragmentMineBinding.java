/*
 * Gives typed access to the twenty-four required children of the fragment_mine layout resource,
 * whose root is a ConstraintLayout. The inflate overloads build the tree from resources and pass
 * its root to bind; bind resolves each child by ID in the same order as the fields and calls the
 * private constructor only when every lookup succeeds. Views are looked up once, so callers read
 * the final fields rather than searching the tree again, and a missing child ends construction
 * with an exception that names its ID.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clUnLogin, clUpdate and clVipInfo are nested ConstraintLayouts distinct from the root, which
   * stays private and is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clUnLogin;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ConstraintLayout clVipInfo;

  /**
   * A ConstraintLayout Guideline, a helper View other children can be constrained to; it is
   * required like the rest, so bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline gLine;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * Declared as a plain ImageView, unlike the AppCompat image view above, so any view of that
   * class or a subclass satisfies the lookup.
   */
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayoutCompat llUserInfo;

  @NonNull
  public final NestedScrollView nsLogin;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvCharge;

  @NonNull
  public final AppCompatTextView tvCourse;

  @NonNull
  public final AppCompatTextView tvDeleteUser;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvStudyRecord;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  @NonNull
  public final AppCompatTextView tvVipExpireTime;

  /**
   * tvVipExpireTime1 and tvVipLevel1 are separate IDs from tvVipExpireTime and tvVipLevel; all
   * four must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvVipExpireTime1;

  @NonNull
  public final AppCompatTextView tvVipLevel;

  @NonNull
  public final AppCompatTextView tvVipLevel1;

  /**
   * Sixteen arguments are AppCompatTextView and three besides the root are ConstraintLayout, so
   * the compiler cannot catch a reordering; the order here must match the call in bind exactly.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnLogin, @NonNull ConstraintLayout clUpdate,
      @NonNull ConstraintLayout clVipInfo, @NonNull Guideline gLine,
      @NonNull AppCompatImageView ivAvatar, @NonNull ImageView ivError,
      @NonNull LinearLayoutCompat llUserInfo, @NonNull NestedScrollView nsLogin,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvCharge,
      @NonNull AppCompatTextView tvCourse, @NonNull AppCompatTextView tvDeleteUser,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvLogout, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvStudyRecord,
      @NonNull AppCompatTextView tvUpdate, @NonNull AppCompatTextView tvUserAgreement,
      @NonNull AppCompatTextView tvVipExpireTime, @NonNull AppCompatTextView tvVipExpireTime1,
      @NonNull AppCompatTextView tvVipLevel, @NonNull AppCompatTextView tvVipLevel1) {
    this.rootView = rootView;
    this.clUnLogin = clUnLogin;
    this.clUpdate = clUpdate;
    this.clVipInfo = clVipInfo;
    this.gLine = gLine;
    this.ivAvatar = ivAvatar;
    this.ivError = ivError;
    this.llUserInfo = llUserInfo;
    this.nsLogin = nsLogin;
    this.tvAppVersion = tvAppVersion;
    this.tvCharge = tvCharge;
    this.tvCourse = tvCourse;
    this.tvDeleteUser = tvDeleteUser;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvStudyRecord = tvStudyRecord;
    this.tvUpdate = tvUpdate;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVipExpireTime = tvVipExpireTime;
    this.tvVipExpireTime1 = tvVipExpireTime1;
    this.tvVipLevel = tvVipLevel;
    this.tvVipLevel1 = tvVipLevel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container and receives no LayoutParams from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root rather than the
    // parent; the parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a break exits this labeled block, id is the first
    // ID that was not found.
    missingId: {
      id = R.id.clUnLogin;
      // findChildViewById infers its return type from this variable, so a view with this ID of a
      // different class throws ClassCastException here rather than returning null.
      ConstraintLayout clUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (clUnLogin == null) {
        break missingId;
      }

      id = R.id.clUpdate;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.clVipInfo;
      ConstraintLayout clVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVipInfo == null) {
        break missingId;
      }

      id = R.id.gLine;
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayoutCompat llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.nsLogin;
      NestedScrollView nsLogin = ViewBindings.findChildViewById(rootView, id);
      if (nsLogin == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      AppCompatTextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      AppCompatTextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvDeleteUser;
      AppCompatTextView tvDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUser == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvStudyRecord;
      AppCompatTextView tvStudyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRecord == null) {
        break missingId;
      }

      // Uses R.id.tvUpdate, the same ID name the update dialog binding looks up; each binding
      // searches only its own root, so the two lookups do not interfere.
      id = R.id.tvUpdate;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipExpireTime;
      AppCompatTextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      id = R.id.tvVipExpireTime1;
      AppCompatTextView tvVipExpireTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime1 == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      AppCompatTextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tvVipLevel1;
      AppCompatTextView tvVipLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel1 == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMineBinding((ConstraintLayout) rootView, clUnLogin, clUpdate, clVipInfo,
          gLine, ivAvatar, ivError, llUserInfo, nsLogin, tvAppVersion, tvCharge, tvCourse,
          tvDeleteUser, tvHint, tvLogin, tvLogout, tvName, tvPrivacyPolicy, tvStudyRecord, tvUpdate,
          tvUserAgreement, tvVipExpireTime, tvVipExpireTime1, tvVipLevel, tvVipLevel1);
    }
    // Example: if ivError is missing, the first five lookups succeed, the sixth breaks out with id
    // equal to R.id.ivError, and the message ends in its package:id/ivError resource name; later
    // views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
