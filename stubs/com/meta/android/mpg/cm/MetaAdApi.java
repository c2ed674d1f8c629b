package com.meta.android.mpg.cm;

import com.meta.android.mpg.cm.api.IAdCallback;

/**
 * Stand-in for the ad SDK (not part of this project): every ad shows and every video plays to the
 * end, unless a test or the example makes the next show fail or lowers the supported version.
 */
public class MetaAdApi {
  private static final MetaAdApi INSTANCE = new MetaAdApi();

  private int supportedVersion = Integer.MAX_VALUE;
  private int failCode;
  private String failMessage;

  public static MetaAdApi get() {
    return INSTANCE;
  }

  /** The next ad asked for fails to show with this code and message. */
  public void failNextShow(int code, String message) {
    failCode = code;
    failMessage = message;
  }

  public void setSupportedVersion(int version) {
    supportedVersion = version;
  }

  public boolean isInSupportVersion(int version) {
    return version <= supportedVersion;
  }

  public void showVideoAd(int placement, IAdCallback.IVideoIAdCallback callback) {
    if (show(callback)) {
      callback.onAdReward();
      callback.onAdClose(true);
    }
  }

  public void showBannerAd(int placement, IAdCallback callback) {
    show(callback);
  }

  public void showInterstitialAd(int placement, IAdCallback callback) {
    show(callback);
  }

  private boolean show(IAdCallback callback) {
    String message = failMessage;
    if (message != null) {
      failMessage = null;
      callback.onAdShowFailed(failCode, message);
      return false;
    }
    callback.onAdShow();
    return true;
  }
}
