package com.meta.android.mpg.cm.api;

/** Stand-in for the ad SDK's callback types (the SDK is not part of this project). */
public interface IAdCallback {
  void onAdShow();

  void onAdShowFailed(int code, String message);

  void onAdClick();

  void onAdClose();

  interface IVideoIAdCallback extends IAdCallback {
    void onAdClose(Boolean isFullPlay);

    void onAdClickSkip();

    void onAdReward();
  }
}
