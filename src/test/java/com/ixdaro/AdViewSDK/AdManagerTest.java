/*
 * Tests AdManager under Robolectric through its public calls and through private fields reached by
 * reflection. Each test starts from a fresh singleton bound to a new activity. Tests that call
 * init run initAd and drain the main looper before driving banner, interstitial, rewarded video
 * and native ads. They then check view visibility and the callback sequence recorded in heard. The
 * stub SDK loads every ad at once, so each show call reports its callbacks synchronously and
 * assertions can follow it directly.
 */
package com.ixdaro.AdViewSDK;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAVideoListener;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	private Activity activity;
	private ViewGroup content;
	private AdManager ads;
	/**
	 * Each callback is recorded as "start" or "finish" plus the JSON text, so sequences compare as
	 * plain strings; an empty object prints as {}.
	 */
	private final List<String> heard = new ArrayList<String>();
	private final AdManager.AdCallbBack callback = new AdManager.AdCallbBack() {
		public void onStart(JSONObject obj) {
			heard.add("start " + obj);
		}

		public void onFinish(JSONObject obj) {
			heard.add("finish " + obj);
		}
	};

	@Before
	public void freshManager() throws Exception {
		// Clears the private static _ins so ins() builds a new manager; otherwise isInit and
		// loaded ads would carry over between tests.
		field("_ins").set(null, null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Must be set before initAd: failedInitIsTriedAgain shows that init fails while this is
		// null.
		UnityPlayer.currentActivity = activity;
		ads = AdManager.ins();
	}

	private Field field(String name) throws Exception {
		Field f = AdManager.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private void init() {
		ads.initAd();
		// Runs the tasks queued on the main looper so their effects are visible to the asserts
		// that follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int bannerVisibility() {
		// Takes the banner to be the first child of the content view; this throws if content has
		// no children.
		return content.getChildAt(0).getVisibility();
	}

	@Test
	public void initLoadsTheAds() {
		init();
		assertTrue(ads.isInit);
		assertTrue(ads.isVideoReady());
		assertEquals(View.GONE, bannerVisibility());
	}

	@Test
	public void failedInitIsTriedAgain() {
		UnityPlayer.currentActivity = null;
		init();
		// A failed init leaves isInit false, and a later initAd with an activity is expected to
		// succeed.
		assertFalse(ads.isInit);
		UnityPlayer.currentActivity = activity;
		init();
		assertTrue(ads.isInit);
	}

	@Test
	public void bannerShowsHidesAndShowsAgain() {
		init();
		ads.showBanner();
		assertEquals(View.VISIBLE, bannerVisibility());
		ads.hideBanner();
		assertEquals(View.GONE, bannerVisibility());
		ads.showBanner();
		assertEquals(View.VISIBLE, bannerVisibility());
	}

	@Test
	public void bannerAskedBeforeInitShowsOnceLoaded() {
		// A show request made before init is expected to take effect once loading completes.
		ads.showBanner();
		init();
		assertEquals(View.VISIBLE, bannerVisibility());
	}

	@Test
	public void interstitialReportsAndReloads() throws Exception {
		init();
		((NGAInsertListener) field("mInterListener").get(ads)).onErrorAd(0, "no fill");
		ads.showInter(callback);
		ads.showInter(callback);
		assertEquals(Arrays.asList("start {}", "finish {}", "start {}", "finish {}"), heard);
	}

	@Test
	public void videoRewardsAndReloads() {
		init();
		ads.showVideo(callback);
		// Status true appears only because the stub video always plays to the end before closing.
		assertEquals(Arrays.asList("start {}", "finish {\"Status\":true}"), heard);
		assertTrue(ads.isVideoReady());
	}

	@Test
	public void videoClosedEarlyFinishesWithoutStatus() throws Exception {
		init();
		// Sets the private callback directly, since these events come from the listener rather
		// than showVideo; closing without onCompletedAd gives a finish with no Status.
		field("adCallbBack").set(ads, callback);
		NGAVideoListener sdk = (NGAVideoListener) field("mRewardListener").get(ads);
		sdk.onShowAd();
		sdk.onCloseAd();
		assertEquals(Arrays.asList("start {}", "finish {}"), heard);
	}

	@Test
	public void nativeShowsThenLeavesItsParent() {
		init();
		FrameLayout view = new FrameLayout(activity);
		view.setVisibility(View.GONE);
		content.addView(view);
		ads.showNative(view);
		assertEquals(View.VISIBLE, view.getVisibility());
		ads.hideNative();
		assertEquals(View.GONE, view.getVisibility());
		// hideNative both hides the view and detaches it from content.
		assertNull(view.getParent());
	}

	@Test
	public void callsBeforeInitAreHarmless() {
		FrameLayout view = new FrameLayout(activity);
		view.setVisibility(View.GONE);
		ads.showBanner();
		ads.showInter(callback);
		ads.showVideo(callback);
		ads.showNative(view);
		assertFalse(ads.isVideoReady());
		ads.hideBanner();
		ads.hideNative();
		assertEquals(View.GONE, view.getVisibility());
		assertTrue(heard.isEmpty());
		// Before init, no call draws anything, fires a callback or adds a view to content.
		assertEquals(0, content.getChildCount());
	}
}
