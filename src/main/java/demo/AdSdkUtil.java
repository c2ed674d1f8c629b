/*
 * Exposes static entry points that a JavaScript game layer calls to request rewarded video, banner
 * and interstitial ads from MetaAdApi using fixed ad ids. Ad callbacks are logged under the "ttad"
 * tag, and selected outcomes are sent back to JavaScript through ExportJavaFunction.CallBackToJS,
 * named by a JS function and a "1" or "0" string. Those replies are posted through the shared
 * static mainActivity, which must be set before any request or login call is made.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import layaair.game.browser.ExportJavaFunction;

public class AdSdkUtil {


    private static boolean sInit;
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Dereferenced without a null check in doLogin and in every callback that replies to JS, so
     * leaving it unset throws once such a callback runs.
     */
    public static Activity mainActivity;



    public static boolean isFirstGDT = false;
    public static boolean isOpenKPCP = false;


    public static void init(Context ctx) {
        doInit(ctx);
    }

    private static void buildConfig(Context ctx) {
    }

    /**
     * Sets sInit on the first call only; later calls change nothing.
     */
    private static void doInit(Context ctx) {
        if (!sInit) {
            sInit = true;
        }
    }

    /**
     * Makes no SDK call and always reports "1" to appLoginCallBack on the UI thread.
     */
    public static void doLogin(){

        AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appLoginCallBack", "" + 1 );
            }
        });
    }


    /**
     * Rewarded video flow: a failed show reports "0" to InciteVideoeErrorCallback, and only
     * onAdReward reports "1" to InciteVideoeCloseCallback. Closing or skipping without the reward
     * sends nothing to JS.
     */
    public static void loadVideoAd() {

        MetaAdApi.get().showVideoAd(999000000, new IAdCallback.IVideoIAdCallback() {

            public void onAdShow() {
                Log.i("ttad", "播放成功");

            }

            // The JS error reply is posted before the message is examined; the two string
            // comparisons below only pick which line is logged.
            public void onAdShowFailed(int code, String message) {
                Log.i("ttad", "error:error:error" + message);
                mainActivity.runOnUiThread(new Runnable() {

                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeErrorCallback", ""+0 );
                    }
                });
                if ("uninitialized verification".equals(message)) {
                    Log.i("ttad", "未初始化验证");

                } else if ("version not support".equals(message)) {
                    Log.i("ttad", "版本不支持联运广告");

                }

            }

            public void onAdClick() {
                Log.i("ttad", "点击广告");
            }


            public void onAdClose() {
            }


            // Neither close overload replies to JS, so the game learns of completion only from
            // onAdReward.
            public void onAdClose(Boolean isFullPlay) {
                Log.i("ttad", "关闭播放页面");
            }

            @Override public void onAdClickSkip() {
                Log.i("ttad", "播放点击跳过");

            }

            @Override public void onAdReward() {
                Log.i("ttad", " 完整播放，可给予奖励");
                mainActivity.runOnUiThread(new Runnable() {

                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeCloseCallback", ""+1 );
                    }
                });
            }

        });
    }

    /**
     * 添加一个打印对外状态码
     */
    public static void printStatusMsg(String msg){
        Log.i("ttad",msg);
    }


    /**
     * Success and failure go to two different JS functions: Main_233BannerCheck with "1" or
     * PlatformManger_APPBannerShown with "0". The JS side must define both.
     */
    public static void show233Banner(){

        printStatusMsg("请求banner");

        MetaAdApi.get().showBannerAd(999000002, new IAdCallback() {
            public void onAdShow() {
                printStatusMsg("banner展示成功");

                mainActivity.runOnUiThread(new Runnable() {

                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "Main_233BannerCheck", ""+1 );
                    }
                });

            }

            public void onAdShowFailed(int code, String message) {
                printStatusMsg("banner展示失败 " + code + message);

                mainActivity.runOnUiThread(new Runnable() {

                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "PlatformManger_APPBannerShown", ""+0 );
                    }
                });


            }

            public void onAdClick() {
                printStatusMsg("banner被点击");

            }

            public void onAdClose() {
                printStatusMsg("banner被关闭");

            }
        });


    }
    /**
     * Makes a banner request with its own ad id and the same callback routing as show233Banner, so
     * JS gets the same replies from either method.
     */
    public static void hide233Banner(){

        printStatusMsg("隐藏banner");

        MetaAdApi.get().showBannerAd(999000009, new IAdCallback() {
            public void onAdShow() {
                printStatusMsg("banner展示成功");

                mainActivity.runOnUiThread(new Runnable() {

                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "Main_233BannerCheck", ""+1 );
                    }
                });

            }

            public void onAdShowFailed(int code, String message) {
                printStatusMsg("banner展示失败 " + code + message);

                mainActivity.runOnUiThread(new Runnable() {

                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "PlatformManger_APPBannerShown", ""+0 );
                    }
                });


            }

            public void onAdClick() {
                printStatusMsg("banner被点击");

            }

            public void onAdClose() {
                printStatusMsg("banner被关闭");
            }
        });


    }


    /**
     * Requests only when isInSupportVersion(3) returns true. Otherwise it returns after one log
     * line and JS gets no reply.
     */
    public static void showInter(){

        printStatusMsg("请求插屏");

        if (MetaAdApi.get().isInSupportVersion(3)){
            printStatusMsg("版本支持插屏");

            MetaAdApi.get().showInterstitialAd(999000003, new IAdCallback() {
                public void onAdShow() {
                    printStatusMsg("inter展示成功");

                    mainActivity.runOnUiThread(new Runnable() {

                        public void run() {
                            ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appInterShown", ""+1 );
                        }
                    });

                }

                // A failure is only logged, so JS hears about an interstitial only when one is
                // shown.
                public void onAdShowFailed(int code, String message) {
                    printStatusMsg("inter 展示失败 " + code + message);
                }

                public void onAdClick() {
                    printStatusMsg("inter被点击");

                }

                public void onAdClose() {
                    printStatusMsg("inter被关闭");

                }

            });
        }


    }

    /**
     * Same flow as loadVideoAd with a different ad id. Both report to the same JS function names,
     * so JS cannot tell which request a reply belongs to.
     */
    public static void loadAllScreenVideoAd() {

        MetaAdApi.get().showVideoAd(999000001, new IAdCallback.IVideoIAdCallback() {

            public void onAdShow() {
                Log.i("ttad", "播放成功");

            }

            public void onAdShowFailed(int code, String message) {
                Log.i("ttad", "error:error:error" + message);
                mainActivity.runOnUiThread(new Runnable() {

                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeErrorCallback", ""+0 );
                    }
                });
                if ("uninitialized verification".equals(message)) {
                    Log.i("ttad", "未初始化验证");

                } else if ("version not support".equals(message)) {
                    Log.i("ttad", "版本不支持联运广告");

                }

            }

            public void onAdClick() {
                Log.i("ttad", "点击广告");
            }


            public void onAdClose() {
            }


            public void onAdClose(Boolean isFullPlay) {
                Log.i("ttad", "关闭播放页面");
            }

            @Override public void onAdClickSkip() {
                Log.i("ttad", "播放点击跳过");

            }

            @Override public void onAdReward() {
                Log.i("ttad", " 完整播放，可给予奖励");
                mainActivity.runOnUiThread(new Runnable() {

                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeCloseCallback", ""+1 );
                    }
                });
            }

        });
    }

    /**
     * Shares its name with the JS function the video callbacks call, but this Java method, like
     * the ones below it, has an empty body and has no effect.
     */
    public static void InciteVideoeCloseCallback(String completeString){
    }

    public static void InciteVideoeErrorCallback(String error){
    }

    public static void CreateBanner(String position,int visible){
    }


    public static void CreateInteractionAd(){

    }
    public static void HideBanner(){
    }
    public static void CreateSplashAD(){

    }



}
