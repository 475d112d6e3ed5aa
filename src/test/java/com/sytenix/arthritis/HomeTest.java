/*
 * Robolectric tests of main_activity's home screen and its buttons. tap clicks a button, idles the
 * looper and returns the intent it started, or null when none was. The InterstitialAd here is
 * ready at once after a load and logs one line per show, so counting log lines counts shows.
 * main_activity.mInterstitialAd is static and can be swapped from a test.
 */
package com.sytenix.arthritis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its four buttons and the interstitial before each. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Kept so a test can recreate the activity as on rotation.
	 */
	ActivityController<main_activity> controller;
	main_activity activity;

	@Before
	public void openMainScreen() {
		controller = Robolectric.buildActivity(main_activity.class).setup();
		activity = controller.get();
	}

	Intent tap(int button) {
		activity.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns, so each tap sees only its own
		// launch.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void mainScreenShowsHomeBannerAndLoadsInterstitial() {
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contents) instanceof fragment_home);
		assertTrue(activity.findViewById(R.id.banner_AdView) instanceof AdView);
		// Loaded already after setup, since the load completes without waiting.
		assertTrue(main_activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void shareOffersChooserWithStoreLink() {
		Intent chooser = tap(R.id.home_btn_frg_share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the actual send intent as an extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("com.sytenix.arthritis", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=com.sytenix.arthritis"));
	}

	/**
	 * Checks both outcomes: with a store, the button opens the link; without one, a toast appears
	 * and the home screen stays.
	 */
	void opensOrToastsWithoutStore(int button, String link) {
		Intent view = tap(button);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());

		// From here starting an activity that no installed app resolves fails, as on a device
		// without a store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// No intent is recorded for the failed launch, so tap gives null.
		assertEquals(null, tap(button));
		// The expected text begins with a space, compared exactly.
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.findViewById(button).isShown());
	}

	@Test
	public void moreAppsSearchesPublisherOrToastsWithoutStore() {
		opensOrToastsWithoutStore(R.id.home_btn_frg_more_apps, "market://search?q=pub:\"Sample Publisher\"");
	}

	@Test
	public void storePageOpensOrToastsWithoutStore() {
		opensOrToastsWithoutStore(R.id.home_btn_frg_complete_book, "market://details?id=com.sytenix.arthritis");
	}

	@Test
	public void contentsReplacesHomeKeepsThroughRotationAndBackReturns() {
		tap(R.id.home_btn_contents);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contents) instanceof Fragement_listview);
		// The same list is expected after recreation, so it has to be restored from saved state
		// rather than rebuilt as home.
		activity = controller.recreate().get();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contents) instanceof Fragement_listview);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contents) instanceof fragment_home);
	}

	@Test
	public void interstitialShowsWhenLoadedAndIsRequestedAgain() {
		// The first tap shows the ad loaded at setup, logging one line; being loaded again
		// afterwards shows a fresh load was requested.
		tap(R.id.home_btn_frg_more_apps);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertTrue(main_activity.mInterstitialAd.isLoaded());

		// A fresh ad has never been loaded, so the tap must still open the link while the log
		// count stays at one, with no second show.
		main_activity.mInterstitialAd = new InterstitialAd(activity);
		assertTrue(tap(R.id.home_btn_frg_more_apps) != null);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
