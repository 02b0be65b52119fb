/*
 * Holds final references to the sixteen views of the play layout, among them player buttons, an
 * ExoPlayer StyledPlayerView, a RecyclerView and an AudioAmplitudeView, so screen code can use
 * them without lookups. inflate builds the layout and passes its root to bind, and bind can also
 * wrap a tree built elsewhere. bind checks the ids in the order the fields are declared and throws
 * with the resource name of the first one not found, so an instance always has all sixteen views.
 */
package com.dalrator.listeningplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalrator.listeningplayer.R;
import com.dalrator.listeningplayer.view.AudioAmplitudeView;

public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id like any other child. It is separate from rootView,
   * which is the layout's top view.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clYinGui;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references.
   */
  @NonNull
  public final Group gVideo;

  @NonNull
  public final ImageButton ibLocation;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPlayPause;

  @NonNull
  public final ImageButton ibPrevious;

  /**
   * A custom view class from the app's view package. bind finds it by id and types it like the
   * others.
   */
  @NonNull
  public final AudioAmplitudeView lumpView;

  /**
   * ExoPlayer's styled player view. This class only holds it and never attaches a player to it.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLrc;

  @NonNull
  public final AppCompatTextView tvListener;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSectionIndex;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBottomCover;

  /**
   * Private, so the only way to get an instance is through bind, after all sixteen lookups have
   * succeeded.
   */
  private ActivityPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clYinGui, @NonNull Group gVideo,
      @NonNull ImageButton ibLocation, @NonNull ImageButton ibMore, @NonNull ImageButton ibNext,
      @NonNull ImageButton ibPlayPause, @NonNull ImageButton ibPrevious,
      @NonNull AudioAmplitudeView lumpView, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLrc,
      @NonNull AppCompatTextView tvListener, @NonNull TextView tvProgress,
      @NonNull TextView tvSectionIndex, @NonNull View vBottomCover) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clYinGui = clYinGui;
    this.gVideo = gVideo;
    this.ibLocation = ibLocation;
    this.ibMore = ibMore;
    this.ibNext = ibNext;
    this.ibPlayPause = ibPlayPause;
    this.ibPrevious = ibPrevious;
    this.lumpView = lumpView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rvLrc = rvLrc;
    this.tvListener = tvListener;
    this.tvProgress = tvProgress;
    this.tvSectionIndex = tvSectionIndex;
    this.vBottomCover = vBottomCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets fitting layout params, but leaves attaching to the addView
    // call below. That call runs only for attachToParent true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the failed view. Example: if
    // gVideo and rvLrc are both absent, gVideo is reported because it comes third and rvLrc
    // twelfth.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clYinGui;
      ConstraintLayout clYinGui = ViewBindings.findChildViewById(rootView, id);
      if (clYinGui == null) {
        break missingId;
      }

      id = R.id.gVideo;
      Group gVideo = ViewBindings.findChildViewById(rootView, id);
      if (gVideo == null) {
        break missingId;
      }

      id = R.id.ibLocation;
      ImageButton ibLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibLocation == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ibNext;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ibPlayPause;
      ImageButton ibPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayPause == null) {
        break missingId;
      }

      id = R.id.ibPrevious;
      ImageButton ibPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ibPrevious == null) {
        break missingId;
      }

      id = R.id.lumpView;
      // The lookup's result is cast to the type of the variable. A view with this id but of
      // another class throws ClassCastException here instead of reaching the break, and the same
      // holds for every typed lookup in this block.
      AudioAmplitudeView lumpView = ViewBindings.findChildViewById(rootView, id);
      if (lumpView == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLrc;
      RecyclerView rvLrc = ViewBindings.findChildViewById(rootView, id);
      if (rvLrc == null) {
        break missingId;
      }

      id = R.id.tvListener;
      AppCompatTextView tvListener = ViewBindings.findChildViewById(rootView, id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSectionIndex;
      TextView tvSectionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionIndex == null) {
        break missingId;
      }

      id = R.id.vBottomCover;
      View vBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (vBottomCover == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found views. The root cast requires a
      // ConstraintLayout.
      return new ActivityPlayBinding((ConstraintLayout) rootView, clBottom, clYinGui, gVideo, ibLocation, ibMore, ibNext, ibPlayPause, ibPrevious, lumpView, playerView, progressBar, rvLrc, tvListener, tvProgress, tvSectionIndex, vBottomCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
