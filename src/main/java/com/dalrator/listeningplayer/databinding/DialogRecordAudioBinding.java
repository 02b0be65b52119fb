/*
 * Binds the dialog_record_audio layout, a ConstraintLayout root with a VoiceLineView, an
 * AudioView, a container, a CountDownButton and a hint text view. inflate creates the tree, and
 * bind resolves the five children in turn. bind throws with the resource name of the first missing
 * child, so any instance it returns has all fields set.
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
import com.dalrator.listeningplayer.view.AudioView;
import com.dalrator.listeningplayer.view.CountDownButton;
import com.dalrator.listeningplayer.view.VoiceLineView;

public final class DialogRecordAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the VoiceLineView, while audioView1 holds the AudioView; they are bound from
   * the audioView and audioView1 ids respectively.
   */
  @NonNull
  public final VoiceLineView audioView;

  @NonNull
  public final AudioView audioView1;

  @NonNull
  public final ConstraintLayout clAudio;

  /**
   * Typed as the app's CountDownButton, so a layout that puts another view class at ivStop makes
   * bind throw ClassCastException on assignment.
   */
  @NonNull
  public final CountDownButton ivStop;

  @NonNull
  public final AppCompatTextView tvRecordAudioHint;

  private DialogRecordAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull VoiceLineView audioView, @NonNull AudioView audioView1,
      @NonNull ConstraintLayout clAudio, @NonNull CountDownButton ivStop,
      @NonNull AppCompatTextView tvRecordAudioHint) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.audioView1 = audioView1;
    this.clAudio = clAudio;
    this.ivStop = ivStop;
    this.tvRecordAudioHint = tvRecordAudioHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind casts,
    // whatever parent is given.
    View root = inflater.inflate(R.layout.dialog_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordAudioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // audioView is looked up first, so when several children are missing the message names it;
      // the order also fixes which id remains in id after a break.
      id = R.id.audioView;
      VoiceLineView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.audioView1;
      AudioView audioView1 = ViewBindings.findChildViewById(rootView, id);
      if (audioView1 == null) {
        break missingId;
      }

      id = R.id.clAudio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.ivStop;
      CountDownButton ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.tvRecordAudioHint;
      AppCompatTextView tvRecordAudioHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAudioHint == null) {
        break missingId;
      }

      return new DialogRecordAudioBinding((ConstraintLayout) rootView, audioView, audioView1,
          clAudio, ivStop, tvRecordAudioHint);
    }
    // Only reached after a break, with id holding the resource that was not found; getResourceName
    // gives its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
