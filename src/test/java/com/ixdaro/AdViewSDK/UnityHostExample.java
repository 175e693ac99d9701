/*
 * Drives the whole AdManager flow once, as a Unity game would, printing each step instead of
 * asserting. It sets the activity, initializes and drains the main looper, then shows banner,
 * interstitial and video with a printing callback. It ends by showing and hiding a native view and
 * the banner.
 */
package com.ixdaro.AdViewSDK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: does Unity's part under Robolectric, as `mvn -q test -Dtest=UnityHostExample`.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		UnityPlayer.currentActivity = activity;
		AdManager ads = AdManager.ins();
		AdManager.AdCallbBack callback = new AdManager.AdCallbBack() {
			public void onStart(JSONObject obj) {
				System.out.println("  onStart " + obj);
			}

			public void onFinish(JSONObject obj) {
				System.out.println("  onFinish " + obj);
			}
		};

		ads.initAd();
		// Runs the queued main-thread tasks before isInit is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("initAd: isInit=" + ads.isInit);
		ads.showBanner();
		// The banner view is read as the first child of content, the same assumption AdManagerTest
		// makes.
		View banner = content.getChildAt(0);
		System.out.println("showBanner: banner shows=" + banner.isShown());
		System.out.println("showInter:");
		ads.showInter(callback);
		System.out.println("isVideoReady: " + ads.isVideoReady());
		System.out.println("showVideo:");
		ads.showVideo(callback);
		FrameLayout nativeView = new FrameLayout(activity);
		// The native view must already have a parent so that hideNative has something to detach it
		// from.
		content.addView(nativeView);
		ads.showNative(nativeView);
		System.out.println("showNative: native shows=" + nativeView.isShown());
		ads.hideNative();
		// isShown is false once hidden, and attached reports whether hideNative removed the view
		// from content.
		System.out.println("hideNative: native shows=" + nativeView.isShown() + ", attached=" + (nativeView.getParent() != null));
		ads.hideBanner();
		System.out.println("hideBanner: banner shows=" + banner.isShown());
	}
}
