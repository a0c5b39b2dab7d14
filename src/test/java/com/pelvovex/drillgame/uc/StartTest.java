/*
 * Checks app start: the Application is MyApplication, and the launcher activity the package
 * manager resolves shows a TextView splash. That splash finishes itself no sooner than 1500 ms
 * after being built and starts GameMain, which then comes up as GameMain.staticActivity.
 */
package com.pelvovex.drillgame.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, and the README's start: the launcher the manifest declares shows its splash, then GameMain comes up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenOpensGameMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Real time is polled every 20 ms for up to 10000 ms; the clock is read before the splash
        // is built, so the 1500 ms check covers its whole life.
        long start = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The splash's first content child must be a TextView, or the cast fails.
        TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("start: " + splash.getLocalClassName() + " shows its splash \"" + shown.getText() + "\"");
        while (!splash.isFinishing() && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(20);
        }
        assertTrue(splash.isFinishing());
        assertTrue(System.currentTimeMillis() - start >= 1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMain.class.getName(), next.getComponent().getClassName());
        System.out.println("start: the splash closed and opened " + next.getComponent().getShortClassName());
        // GameMain is built from the very intent the splash started, as a real launch would.
        GameMain game = Robolectric.buildActivity(GameMain.class, next).setup().get();
        assertTrue(game == GameMain.staticActivity && !game.isFinishing());
        System.out.println("start: GameMain is up");
    }
}
