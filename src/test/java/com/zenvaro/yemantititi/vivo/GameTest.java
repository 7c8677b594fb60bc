/*
 * Robolectric tests that drive the splash and game activities against the stub Unity player and
 * vivo SDKs. Each test advances the paused main looper's clock to reach timed steps, and reads
 * what the game sent to the player from log lines under the "Unity" tag. The setup resets the
 * static banner and builds a fresh game activity, except for the start test, which builds the game
 * from the intent the splash fires. Static state on gameActivity (the banner fields and
 * GetInstance) outlives each activity, so it must be reset or rebuilt per test.
 */
package com.zenvaro.yemantititi.vivo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * This is the exact line the UnityPlayer stub logs for UnitySendMessage("MyUtils", "jiangli",
     * ""): "UnitySendMessage " + "MyUtils" + "." + "jiangli" + "(" + "" + ")".
     */
    private static final String REWARD = "UnitySendMessage MyUtils.jiangli()";
    private ActivityController<gameActivity> controller;
    private gameActivity game;
    @Rule public TestName name = new TestName();

    @Before
    public void startGame() {
        ShadowLog.stream = System.out;
        // The static banner field survives from one test to the next in the same JVM, so it is
        // cleared before every test.
        gameActivity.mVivoBanner = null;
        // The skip is chosen by the method-name prefix, so a start test renamed without
        // "gameStarts" would get a second, unwanted game activity here.
        if (name.getMethodName().startsWith("gameStarts")) return; // the start test follows the splash
        controller = Robolectric.buildActivity(gameActivity.class).setup();
        game = controller.get();
    }

    private static qdyActivity splash() {
        qdyActivity splash = Robolectric.buildActivity(qdyActivity.class).setup().get();
        // Advancing 2000 ms runs the delayed work the splash posts, which starts the game and
        // finishes the splash.
        idle(2000);
        return splash;
    }

    /**
     * idleFor moves the paused looper's fake clock forward and runs every task that falls due by
     * then, in time order.
     */
    private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    private static String unityLog() {
        StringBuilder log = new StringBuilder();
        // Each "Unity" log message goes on its own line, in logging order, so tests can match
        // sequences or count substrings.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) log.append(item.msg).append('\n');
        return log.toString();
    }

    private static AlertDialog dialog() {
        // This is the most recently created dialog; a test that opened none gets null here and
        // fails on the next line.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void splashShowsThenOpensGameAfter2s() {
        qdyActivity splash = splash();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(splash.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(gameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A second splash is left with back and destroyed before its 2 s pass, so nothing may
        // start once the delay has elapsed.
        ActivityController<qdyActivity> left = Robolectric.buildActivity(qdyActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idle(2000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void gameStartsPlayerAndAnalyticsThenBannerAfter30s() {
        // Clearing these static flags first means the asserts below pass only if this game start
        // sets them.
        UMConfigure.isInit = false;
        UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION = null;
        game = Robolectric.buildActivity(gameActivity.class, shadowOf(splash()).getNextStartedActivity()).setup().get();
        assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(content.getChildAt(0).isFocused());
        assertTrue(UMConfigure.isInit);
        assertEquals(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        // The banner is expected only at 30 s: it is still absent at 29000 ms, and present after
        // 1000 ms more.
        idle(29000);
        assertNull(game.findViewById(R.id.my_banner));
        idle(1000);
        assertEquals(1, ((ViewGroup) game.findViewById(R.id.my_banner)).getChildCount());
    }

    @Test
    public void inputEventsAreInjectedIntoThePlayer() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor makes an ACTION_MULTIPLE event carrying the characters "ab", a third
        // kind of key event.
        game.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        MotionEvent hover = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0);
        // With a mouse source, the hover goes through dispatchGenericMotionEvent rather than the
        // touch path.
        hover.setSource(InputDevice.SOURCE_MOUSE);
        game.dispatchGenericMotionEvent(hover);
        // Five events give five "injectEvent" lines; splitting the log on that word yields 6
        // pieces, and 6 - 1 = 5.
        assertEquals(5, unityLog().split("injectEvent").length - 1);
    }

    @Test
    public void lifecycleIsForwardedToThePlayer() {
        controller.pause().resume();
        game.onWindowFocusChanged(false);
        Configuration landscape = new Configuration(game.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        controller.pause().stop().destroy();
        // setup logs the first resume, and stop logs nothing. (?s) lets .* cross the newlines
        // inside Configuration's text, and quit is expected only on destroy.
        assertTrue(unityLog().matches("(?s)resume\npause\nresume\nwindowFocusChanged false\n"
                + "configurationChanged .*\npause\nquit\n"));
    }

    @Test
    public void bannerSitsAtTheBottomAndGoesOnDestroy() {
        // Clearing first means the banner below comes from this myBanner call alone.
        gameActivity.destroyBanner();
        gameActivity.myBanner();
        ViewGroup banner = game.findViewById(R.id.my_banner);
        assertEquals(1, banner.getChildCount());
        // A rule that is set is stored as a nonzero value (RelativeLayout.TRUE is -1), and an
        // unset one as 0.
        assertNotEquals(0, ((android.widget.RelativeLayout.LayoutParams) gameActivity.aaview.getLayoutParams())
                .getRules()[android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM]);
        gameActivity.destroyBanner();
        // The same container must be emptied, because the stub banner's destroy removes its view
        // from the parent.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialIsShownWhenReady() {
        gameActivity.chaping();
        // idle(0) runs the stub's posted onAdReady; the game is then expected to show the ad as a
        // dialog reading "AD " + position id.
        idle(0);
        assertEquals("AD " + Constans.VIVO_INTERSTIAL_ID, shadowOf(dialog()).getMessage());
    }

    @Test
    public void rewardOnlyAfterVideoWatchedToEndAndClosed() {
        game.playVideoAd();
        ((gameActivity) UnityPlayer.currentActivity).shiping();
        // The stub video lasts 15000 ms, so at 14000 ms it has not completed and no reward may
        // have been sent.
        idle(14000);
        assertFalse(unityLog().contains(REWARD));
        // After 1000 ms more the clock reaches 15000 and completion fires. The back press then
        // goes down the stub's complete branch (onVideoCloseAfterComplete), is consumed, and the
        // reward is expected.
        idle(1000);
        game.onBackPressed();
        assertTrue(unityLog().contains(REWARD));
        assertFalse(game.isFinishing());
    }

    @Test
    public void backClosesPlayingVideoWithoutRewardThenIsDefault() {
        gameActivity.GetInstance().shiping();
        idle(5000);
        // At 5 s the video is still playing, so the bridge closes it early through onVideoClose
        // and consumes the back press.
        game.onBackPressed();
        assertFalse(game.isFinishing());
        // The early close removed the completion task, so 20 s later nothing fires. The bridge now
        // returns false, and the second back falls through to finishing the game.
        idle(20000);
        game.onBackPressed();
        assertFalse(unityLog().contains(REWARD));
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitCancelKeepsGameRunning() {
        // A back key down is expected to open the exit dialog. Cancel calls onExitCancel, and the
        // click dismisses the dialog.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void exitConfirmFinishesAndEndsProcess() {
        gameActivity.tuichu();
        // System.exit is turned into a SecurityException carrying the status, so the test JVM
        // survives. checkPermission is emptied so installing and removing the manager aren't
        // refused.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(0);
            fail("process kept running");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            // The manager is removed even on failure, so later tests can exit normally.
            System.setSecurityManager(null);
        }
        assertTrue(game.isFinishing());
    }

    @Test
    public void getInstanceIsTheRunningGame() {
        // GetInstance must return the activity that setup built.
        assertSame(game, gameActivity.GetInstance());
    }
}
