/*
 * Runs Splash, checks its title font, then advances the main looper clock to show main_activity is
 * started after more than 2400 ms but by 2600 ms. It finally builds main_activity from the
 * captured intent and checks the home fragment appears.
 */
package com.sytenix.arthritis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's start, from the launcher activity to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashShowsUrduTitleThenOpensHome() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		TextView title = splash.findViewById(R.id.textView1);
		assertEquals("font/nastaleeq.ttf", ContentsTest.fontOf(title));

		// At 2400 ms nothing has been started; 200 ms more crosses the delay.
		ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(main_activity.class.getName(), next.getComponent().getClassName());
		// Splash finishes itself, so it is not left on the back stack.
		assertTrue(splash.isFinishing());

		// Started from the same intent Splash sent, extras included.
		main_activity main = Robolectric.buildActivity(main_activity.class, next).setup().get();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contents) instanceof fragment_home);
	}
}
