/*
 * Checks what AdSdkUtil passes on to the script, as recorded in ExportJavaFunction.calls.
 * MetaAdApi shows every ad unless failNextShow queues one failure or the supported version is
 * lowered. setUp clears the static call list and resets the version on the shared MetaAdApi, so
 * one test's calls and version do not leak into the next.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meta.android.mpg.cm.MetaAdApi;

import java.util.Arrays;
import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSdkUtilTest {

  @Before public void setUp() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    AdSdkUtil.mainActivity = activity;
    AdSdkUtil.init(activity);
    ExportJavaFunction.calls.clear();
    MetaAdApi.get().setSupportedVersion(Integer.MAX_VALUE);
  }

  private static void assertScriptGot(String... calls) {
    // The main looper is idled first, so calls posted to it are recorded before comparing.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(calls), ExportJavaFunction.calls);
  }

  @Test public void loginReportsSuccess() {
    AdSdkUtil.doLogin();
    assertScriptGot("appLoginCallBack 1");
  }

  @Test public void videosPlayedToTheEndAreRewarded() {
    AdSdkUtil.loadVideoAd();
    AdSdkUtil.loadAllScreenVideoAd();
    // Both video kinds played to the end report close with 1.
    assertScriptGot("InciteVideoeCloseCallback 1", "InciteVideoeCloseCallback 1");
  }

  @Test public void videosThatFailToShowReportAnErrorAndLogTheKnownMessages() {
    MetaAdApi.get().failNextShow(1, "version not support");
    AdSdkUtil.loadVideoAd();
    MetaAdApi.get().failNextShow(2, "uninitialized verification");
    AdSdkUtil.loadAllScreenVideoAd();
    assertScriptGot("InciteVideoeErrorCallback 0", "InciteVideoeErrorCallback 0");
    List<String> logged = ShadowLog.getLogsForTag("ttad").stream().map(log -> log.msg).toList();
    // Each failure is logged under tag "ttad" as the prefixed error message, followed by a fixed
    // message for code 1 or 2.
    assertEquals(Arrays.asList("error:error:errorversion not support", "版本不支持联运广告",
        "error:error:erroruninitialized verification", "未初始化验证"), logged);
  }

  @Test public void bannersShownOrFailedGoToTheirOwnScriptFunctions() {
    AdSdkUtil.show233Banner();
    AdSdkUtil.hide233Banner();
    MetaAdApi.get().failNextShow(3, "no fill");
    AdSdkUtil.show233Banner();
    MetaAdApi.get().failNextShow(3, "no fill");
    AdSdkUtil.hide233Banner();
    // Banner successes and failures go to separate script functions, in call order.
    assertScriptGot("Main_233BannerCheck 1", "Main_233BannerCheck 1",
        "PlatformManger_APPBannerShown 0", "PlatformManger_APPBannerShown 0");
  }

  @Test public void interstitialIsReportedOnlyWhenShownAndNotRequestedBelowVersion3() {
    AdSdkUtil.showInter();
    MetaAdApi.get().failNextShow(4, "no fill");
    AdSdkUtil.showInter();
    // Below version 3 no interstitial is requested, so the queued failure is left for the next
    // banner.
    MetaAdApi.get().setSupportedVersion(2);
    MetaAdApi.get().failNextShow(4, "no fill");
    AdSdkUtil.showInter();
    // The failure set last is still pending: no interstitial was asked for.
    AdSdkUtil.show233Banner();
    // Only a shown interstitial reports; the failed one adds nothing.
    assertScriptGot("appInterShown 1", "PlatformManger_APPBannerShown 0");
  }
}
