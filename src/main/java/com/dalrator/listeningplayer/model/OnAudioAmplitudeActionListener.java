/*
 * Callback for an amplitude job: implementers must supply onSuccess and onFail, while onStart and
 * onProgress default to doing nothing and isNeedProgress to false.
 */
package com.dalrator.listeningplayer.model;

public interface OnAudioAmplitudeActionListener {
    void onSuccess(AudioAmplitudeUtils.AudioVolumeInfo audioVolumeInfo);
    void onFail(String error);
    default void onStart(){}
    default void onProgress(int progress){}
    default boolean isNeedProgress(){return false;}
}
