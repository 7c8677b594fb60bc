package com.zenvaro.yemantititi.vivo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void splashOpensGameAndBannerGoesUpAfter30s() {
        ShadowLog.stream = System.out;
        qdyActivity splash = Robolectric.buildActivity(qdyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(gameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        gameActivity game = Robolectric.buildActivity(gameActivity.class, next).setup().get();
        assertSame(game, gameActivity.GetInstance());
        assertTrue(game.findViewById(android.R.id.content) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNotNull(game.findViewById(R.id.my_banner));
    }
}
