/*
 * Hosts a Unity player inside a NativeActivity and layers vivo ad placements and Umeng analytics
 * on top of it. onCreate makes the UnityPlayer the whole content view, starts analytics, and
 * thirty seconds later asks MyUtils to show a banner. Input, focus, configuration and lifecycle
 * callbacks are forwarded to that player. The static ad methods build their objects and views
 * against UnityPlayer.currentActivity rather than an instance of this class. The rewarded video
 * runs from shiping through the load callback into playVideoAd, which stores the bridge that
 * onBackPressed consults.
 */
package com.zenvaro.yemantititi.vivo;

import android.annotation.TargetApi;
import android.app.NativeActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class gameActivity extends NativeActivity
{
    /**
     * Of these containers, myBanner assigns willaddView and myBannerView; each call that gets an
     * ad view overwrites the previous references.
     */
    public static RelativeLayout mywillV,myyuanshengView,willaddView,myBannerView;
    public static VivoBannerAd mVivoBanner;
    public static gameActivity instance;
    public static boolean isFalsePoint;
    public static boolean isGone;
    public static int lockNumber;
    public static int mRawX;
    public static int mRawY;
    public UnityPlayerNativeActivity unityPlayerNativeActivity;
    public VivoVideoAd mVivoVideoAd;
    /**
     * Set only by playVideoAd once a video response exists; while null, onBackPressed falls
     * straight through to the default handling.
     */
    private ActivityBridge mActivityBridge;
    /**
     * Filled by the video listener's onAdLoad and read by playVideoAd; it keeps the last loaded
     * response across later shiping calls.
     */
    private VideoAdResponse mVideoAdResponse;
    public static gameActivity GetInstance()
    {
        return instance;
    }
    protected UnityPlayer mUnityPlayer;
    public static View view,aaview;
    private static VivoInterstitialAd mVivoInterstitialAd;

    public static AQuery mNativeAdAQuery;
    public static RelativeLayout mNativeAppDownloadAdView;
    public static LinearLayout mNativeWebSiteAdView;
    public static LinearLayout mLayout;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE events (repeated keys or a character string) skip normal dispatch
        // and go straight to Unity; the rest reach onKeyDown and onKeyUp below, which forward
        // them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    @Override
    @TargetApi(Build.VERSION_CODES.P)
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        instance = this;
        // Passing null releases the window surface that NativeActivity would otherwise take for
        // itself, leaving it to the UnityPlayer view.
        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer= new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Initialised with the "vivo" channel, phone device type and no push secret.
        UMConfigure.init(UnityPlayer.currentActivity,"YOUR_UMENG_APPKEY", "vivo",UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 30秒后显示banner
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                MyUtils.getInstance().shoubanner();
            }
        }, 30000);
    }
    /**
     * Requests a bottom banner that refreshes every 30 seconds and, when the SDK returns a view,
     * wraps it in the activity_banner layout and layers that over the Unity content. If getAdView
     * returns null, nothing is added, but mVivoBanner still holds the new ad.
     */
    public static void myBanner() {
        // banner-id
        String adsId = Constans.VIVO_BANNER_ID;
        BannerAdParams.Builder builder = new BannerAdParams.Builder(adsId);
        builder.setRefreshIntervalSeconds(30);
        mVivoBanner = new VivoBannerAd(UnityPlayer.currentActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                // 广告素材展示时回调
                Log.i("Banner广告", "onAdShow()");
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                // 广告错误信息返回
                Log.i("Banner广告", error + "");
            }

            @Override
            public void onAdReady() {
                // 广告准备完成时回调
                Log.i("Banner广告", "onAdReady()");
            }

            @Override
            public void onAdClick() {
                // 广告点击发生时回调
                Log.i("Banner广告", "onAdClick()");
            }

            @Override
            public void onAdClosed() {
                // 广告关闭时回调
                Log.i("Banner广告", "onAdClosed()");
            }
        });
        // 设置刷新间隔
        mVivoBanner.setRefresh(30);
        View adView = mVivoBanner.getAdView();
        if (adView != null)
        {
            //获取布局文件 view
            aaview = LayoutInflater.from(UnityPlayer.currentActivity).inflate(R.layout.activity_banner, null);
            myBannerView=aaview.findViewById(R.id.my_banner);
            // 创建相对布局的参数，贴在父布局底部
            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            willaddView = new RelativeLayout(UnityPlayer.currentActivity.getApplicationContext());
            // addContentView adds willaddView above the UnityPlayer instead of replacing it, so
            // every call that reaches this line stacks one more container.
            UnityPlayer.currentActivity.addContentView(willaddView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            willaddView.addView(aaview, bannerParams);
            // The SDK view is placed inside the my_banner child of the inflated layout, not
            // directly in willaddView.
            myBannerView.addView(adView);
        }
    }
    /**
     * Only the ad object is destroyed: the field keeps its reference and the containers from
     * myBanner remain in the hierarchy.
     */
    public static void destroyBanner() {
        if (mVivoBanner != null) {
            mVivoBanner.destroy();
        }
    }

    /**
     * Creates a new interstitial on every call and loads it; nothing is shown here, because
     * display happens later in onAdReady.
     */
    public static void chaping() {
        // 广告位id
        String interstitialAcitivePositionId = Constans.VIVO_INTERSTIAL_ID;
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(interstitialAcitivePositionId);
        mVivoInterstitialAd = new VivoInterstitialAd(UnityPlayer.currentActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                // 广告展示时调用
                Log.i("广告展示成功", "插屏广告");
            }

            @Override
            public void onAdFailed(VivoAdError adError) {
                // 广告加载失败时调用，可通过返回的VivoAdError来获取错误码和错误信息
                Log.i("广告加载失败" + adError.getErrorMsg(), "插屏广告");
            }

            @Override
            public void onAdReady() {
                // 广告准备完成后执行，直接展示
                Log.i("广告准备完成", "插屏广告");
                // Reads the static field, not the instance this listener was built for, so if
                // chaping runs again before this fires, the newer ad is the one shown.
                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdClick() {
                // 广告被点击时调用
                Log.i("广告被点击", "插屏广告");
            }

            @Override
            public void onAdClosed() {
                // 广告关闭时调用
                Log.i("广告关闭", "插屏广告");
            }
        });
        mVivoInterstitialAd.load();
    }
    /**
     * Loads a rewarded video and plays it as soon as it arrives. onAdLoad stores the response and
     * calls playVideoAd, and the reward is paid only through MyUtils.jiangli after full playback.
     */
    public void shiping() {
        // 广告位id
        String videoPosId = Constans.VIDEO_POSITION_ID;
        VideoAdParams.Builder builder = new VideoAdParams.Builder(videoPosId);
        mVivoVideoAd = new VivoVideoAd(UnityPlayer.currentActivity, builder.build(),new VideoAdListener() {
            @Override
            public void onAdLoad(VideoAdResponse adResponse) {  //广告请求成功
                Log.i("视屏广告", "广告请求成功");
                mVideoAdResponse = adResponse;
                playVideoAd();
            }

            @Override
            public void onAdFailed(String msg) {  //广告请求失败
                Log.i("视频广告", "广告请求失败：" + msg);
            }

            @Override
            public void onVideoStart() { //视频开始播放
                Log.i("视频广告：", "onVideoStart()");
            }

            @Override
            public void onVideoCompletion() { //视频播完
                Log.i("视频广告：", "视频播放完成");
            }

            // A close partway through, at any playTime, only logs, so no reward is given on this
            // path.
            @Override
            public void onVideoClose(int playTime) {  //视频播到某个时刻被关闭，playTime为被关闭时的播放时刻
                Log.i("视频广告：", "视频播放被用户中断");
            }

            @Override
            public void onVideoCloseAfterComplete() { //视频播完后被关闭
                Log.i("视频广告：", "视频播放完成，回到游戏界面, 开始发放奖励");
                // Reached only when the video finished and was then closed, which is the one place
                // the reward is granted.
                MyUtils.jiangli();
            }

            @Override
            public void onVideoError(String msg) {  //视频播放失败
                Log.i("视频广告", "视频播放错误：" + msg);
            }

            @Override
            public void onFrequency() {  //请求过于频繁
                Log.i("视频广告", "广告请求过于频繁");
            }

            @Override
            public void onNetError(String msg) {
                Log.i("视频广告", "onNetError"+msg);
            }

            // A request limit ends the flow silently: no log and no reward.
            @Override
            public void onRequestLimit() {
            }
        });

        mVivoVideoAd.loadAd();//加载广告
    }

    //播放广告
    public void playVideoAd() {
        if (mVideoAdResponse != null) {
            mActivityBridge = mVivoVideoAd.getActivityBridge();
            mVideoAdResponse.playVideoAD(UnityPlayer.currentActivity);
        }else{
            Log.i("视屏广告", "本地没有广告");
        }
    }

    @Override
    public void onBackPressed() { // 视频广告播放时先交给广告处理返回键
        if (mActivityBridge != null) {
            // A true return means the ad consumed the back press. The bridge is never cleared, so
            // later presses still ask it first.
            if (mActivityBridge.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    @Override
    public void startActivity(Intent intent, Bundle options)
    {
        super.startActivity(intent, options);
    }
    protected void onDestroy ()
    {
        // The Unity player is shut down before the activity's own teardown.
        mUnityPlayer.quit();
        super.onDestroy();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Unity resumes after the activity and, below, pauses after it.
        mUnityPlayer.resume();
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }
    /**
     * Back-exit entry callable from the Unity side. It shows the union SDK's exit dialog on
     * currentActivity; confirming finishes that activity and ends the process with System.exit(0),
     * while cancelling leaves the game running.
     */
    public static void tuichu(){
        System.out.println("按下了back键11   onKeyDown()");
        VivoUnionSDK.exit(UnityPlayer.currentActivity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                System.out.println("按下了back键11   onKeyDown()");
                UnityPlayer.currentActivity.finish();
                System.exit(0);
            }

            @Override
            public void onExitCancel() {

            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key opens the exit dialog, yet the same event is still injected into Unity and
        // passed to super afterwards, so the game also sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    System.out.println("按下了back键11   onKeyDown()");
                    // Both this activity and UnityPlayer.currentActivity are finished, which may
                    // be the same object, before the process exits.
                    finish();
                    UnityPlayer.currentActivity.finish();
                    System.exit(0);
                }

                @Override
                public void onExitCancel() {

                }
            });
        }
        mUnityPlayer.injectEvent(event);
        return super.onKeyDown(keyCode, event);
    }

}
