/*
 * Binds the dialog_play_settings layout, a LinearLayoutCompat root holding plus and minus image
 * buttons, a PlayModeView, a PlaySpeedView and rows of containers, text views and plain views.
 * inflate turns the layout into views and passes the root to bind. bind looks up twenty-two
 * children one after another and stops at the first that is absent. The private constructor is
 * called only when all are found, so every public field of a returned instance is non-null.
 * Callers read the fields directly and show getRoot.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrator.listeningplayer.R;
import com.dalrator.listeningplayer.view.PlayModeView;
import com.dalrator.listeningplayer.view.PlaySpeedView;

public final class DialogPlaySettingsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it with its LinearLayoutCompat
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clReadSentence;

  /**
   * Declared as the platform ImageButton, not an AppCompat widget, so the lookup in bind expects
   * exactly that type or a subclass.
   */
  @NonNull
  public final ImageButton ivAdd;

  @NonNull
  public final ImageButton ivMinus;

  @NonNull
  public final ImageView ivReadSentence;

  @NonNull
  public final LinearLayoutCompat llPauseTime;

  @NonNull
  public final LinearLayoutCompat llPlayModel;

  @NonNull
  public final LinearLayoutCompat llReadSentence;

  @NonNull
  public final LinearLayoutCompat llRepeatCount;

  @NonNull
  public final LinearLayoutCompat llRepeatMode;

  /**
   * PlayModeView and PlaySpeedView are the app's own view classes; the layout must declare these
   * classes at pmView and psView for the typed assignments in bind to succeed.
   */
  @NonNull
  public final PlayModeView pmView;

  @NonNull
  public final PlaySpeedView psView;

  /**
   * tvLang is checked after psView and before tvPauseTime; reordering lookups changes only which
   * id a failure names, not which layouts are accepted.
   */
  @NonNull
  public final AppCompatTextView tvLang;

  @NonNull
  public final AppCompatTextView tvPauseTime;

  @NonNull
  public final AppCompatTextView tvPauseTimeHint;

  @NonNull
  public final AppCompatTextView tvPlaySettings;

  @NonNull
  public final AppCompatTextView tvPlaySpeed;

  @NonNull
  public final AppCompatTextView tvReadSentence;

  @NonNull
  public final AppCompatTextView tvSingleRepeatCount;

  @NonNull
  public final AppCompatTextView tvSingleRepeatMode;

  /**
   * The three v fields are typed as plain View, so any widget carrying their ids is accepted.
   */
  @NonNull
  public final View vPauseTime;

  @NonNull
  public final View vReadSentence;

  @NonNull
  public final View vRepeatCount;

  /**
   * Private: instances come only from bind, which passes every view after confirming it exists.
   */
  private DialogPlaySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clReadSentence, @NonNull ImageButton ivAdd,
      @NonNull ImageButton ivMinus, @NonNull ImageView ivReadSentence,
      @NonNull LinearLayoutCompat llPauseTime, @NonNull LinearLayoutCompat llPlayModel,
      @NonNull LinearLayoutCompat llReadSentence, @NonNull LinearLayoutCompat llRepeatCount,
      @NonNull LinearLayoutCompat llRepeatMode, @NonNull PlayModeView pmView,
      @NonNull PlaySpeedView psView, @NonNull AppCompatTextView tvLang,
      @NonNull AppCompatTextView tvPauseTime, @NonNull AppCompatTextView tvPauseTimeHint,
      @NonNull AppCompatTextView tvPlaySettings, @NonNull AppCompatTextView tvPlaySpeed,
      @NonNull AppCompatTextView tvReadSentence, @NonNull AppCompatTextView tvSingleRepeatCount,
      @NonNull AppCompatTextView tvSingleRepeatMode, @NonNull View vPauseTime,
      @NonNull View vReadSentence, @NonNull View vRepeatCount) {
    this.rootView = rootView;
    this.clReadSentence = clReadSentence;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.ivReadSentence = ivReadSentence;
    this.llPauseTime = llPauseTime;
    this.llPlayModel = llPlayModel;
    this.llReadSentence = llReadSentence;
    this.llRepeatCount = llRepeatCount;
    this.llRepeatMode = llRepeatMode;
    this.pmView = pmView;
    this.psView = psView;
    this.tvLang = tvLang;
    this.tvPauseTime = tvPauseTime;
    this.tvPauseTimeHint = tvPauseTimeHint;
    this.tvPlaySettings = tvPlaySettings;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvReadSentence = tvReadSentence;
    this.tvSingleRepeatCount = tvSingleRepeatCount;
    this.tvSingleRepeatMode = tvSingleRepeatMode;
    this.vPauseTime = vPauseTime;
    this.vReadSentence = vReadSentence;
    this.vRepeatCount = vRepeatCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes have no container to
    // produce params for until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is told not to attach, so it
    // returns the layout root; with attachToRoot true it would return the parent instead, and the
    // cast in bind would then see the wrong view.
    View root = inflater.inflate(R.layout.dialog_play_settings, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it; the
    // one-argument overload passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaySettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the fields' alphabetical order; if both llRepeatMode and tvLang were
      // absent, the break at llRepeatMode fires first and the message names it.
      id = R.id.clReadSentence;
      ConstraintLayout clReadSentence = ViewBindings.findChildViewById(rootView, id);
      if (clReadSentence == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageButton ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivReadSentence;
      ImageView ivReadSentence = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSentence == null) {
        break missingId;
      }

      id = R.id.llPauseTime;
      LinearLayoutCompat llPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (llPauseTime == null) {
        break missingId;
      }

      id = R.id.llPlayModel;
      LinearLayoutCompat llPlayModel = ViewBindings.findChildViewById(rootView, id);
      if (llPlayModel == null) {
        break missingId;
      }

      id = R.id.llReadSentence;
      LinearLayoutCompat llReadSentence = ViewBindings.findChildViewById(rootView, id);
      if (llReadSentence == null) {
        break missingId;
      }

      id = R.id.llRepeatCount;
      LinearLayoutCompat llRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatCount == null) {
        break missingId;
      }

      id = R.id.llRepeatMode;
      LinearLayoutCompat llRepeatMode = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatMode == null) {
        break missingId;
      }

      id = R.id.pmView;
      // findChildViewById returns the generic type, so a view of another class at this id raises
      // ClassCastException on assignment instead of taking the null branch.
      PlayModeView pmView = ViewBindings.findChildViewById(rootView, id);
      if (pmView == null) {
        break missingId;
      }

      id = R.id.psView;
      PlaySpeedView psView = ViewBindings.findChildViewById(rootView, id);
      if (psView == null) {
        break missingId;
      }

      id = R.id.tvLang;
      AppCompatTextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvPauseTime;
      AppCompatTextView tvPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTime == null) {
        break missingId;
      }

      id = R.id.tvPauseTimeHint;
      AppCompatTextView tvPauseTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTimeHint == null) {
        break missingId;
      }

      id = R.id.tvPlaySettings;
      AppCompatTextView tvPlaySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySettings == null) {
        break missingId;
      }

      id = R.id.tvPlaySpeed;
      AppCompatTextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tvReadSentence;
      AppCompatTextView tvReadSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSentence == null) {
        break missingId;
      }

      id = R.id.tvSingleRepeatCount;
      AppCompatTextView tvSingleRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleRepeatCount == null) {
        break missingId;
      }

      id = R.id.tvSingleRepeatMode;
      AppCompatTextView tvSingleRepeatMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleRepeatMode == null) {
        break missingId;
      }

      id = R.id.vPauseTime;
      View vPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (vPauseTime == null) {
        break missingId;
      }

      id = R.id.vReadSentence;
      View vReadSentence = ViewBindings.findChildViewById(rootView, id);
      if (vReadSentence == null) {
        break missingId;
      }

      // vRepeatCount is the last lookup; getting past it means all twenty-two views were found.
      id = R.id.vRepeatCount;
      View vRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (vRepeatCount == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup, so a wrong root type is reported as
      // ClassCastException, not by the missing-view message.
      return new DialogPlaySettingsBinding((LinearLayoutCompat) rootView, clReadSentence, ivAdd,
          ivMinus, ivReadSentence, llPauseTime, llPlayModel, llReadSentence, llRepeatCount,
          llRepeatMode, pmView, psView, tvLang, tvPauseTime, tvPauseTimeHint, tvPlaySettings,
          tvPlaySpeed, tvReadSentence, tvSingleRepeatCount, tvSingleRepeatMode, vPauseTime,
          vReadSentence, vRepeatCount);
    }
    // getResourceName turns the int id back into its package:type/entry name, e.g.
    // <package>:id/tvLang, which is more useful in the message than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
