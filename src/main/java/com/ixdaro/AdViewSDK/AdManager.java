/*
 * Wraps the NGA ad SDK for the Unity activity as a lazily created singleton. initAd starts the
 * SDK, and its success callback posts a Handler message that requests banner, interstitial and
 * rewarded video ads. Each load registers a listener whose onReadyAd stores the delivered
 * controller in a field, and whose close and most error callbacks clear that field and request
 * another ad. Public show and hide methods do nothing until isInit is true, and they only use
 * controllers the listeners have already stored. Interstitial and video share one AdCallbBack
 * field, so whichever show call ran last receives the start and finish events.
 */
package com.ixdaro.AdViewSDK;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.unity3d.player.UnityPlayer;
import com.ixdaro.NativeUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdManager {

	private static AdManager _ins;

	private static final int MSG_AD_INIT = 110;

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static AdManager ins() {
		if (_ins == null)
			_ins = new AdManager();
		return _ins;
	}

	//初始化
	public boolean isInit = false;
	/**
	 * Holds the latest showBanner or hideBanner request, so a banner that becomes ready later is
	 * shown only if it is still wanted.
	 */
	private boolean isTryShowBanner = false;//是否尝试显示Banner
	private Handler mHandler;
	private RelativeLayout mBannerView;
	private ViewGroup mNativeView;
	//加载类
	private NGABannerController mBannerController;
	private NGAInsertController mInterController;
	private NGAVideoController mRewardController;
	/**
	 * Shared by the interstitial and video listeners, and overwritten by each showInter or
	 * showVideo call.
	 */
	private AdCallbBack adCallbBack;

	public void initAd() {
		// Calls after a successful init are ignored; after a failed init isInit stays false, so
		// calling again retries.
		if (this.isInit)
			return;
		String appId = "YOUR_APP_ID";
		Map<String, Object> params = new HashMap<String, Object>();
		//必填参数
		params.put("appId", appId);

		// SDK 初始化成功后在主线程加载各类广告
		mHandler = new Handler() {
			// The no-argument Handler uses the Looper of the thread that called initAd, so the
			// three loads run on that thread.
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MSG_AD_INIT) {
					loadBannerAds();
					loadInterAds();
					loadRewardAds();
				}
			}
		};

		NGASDKFactory.getNGASDK().init(UnityPlayer.currentActivity, params, new NGASDK.InitCallback() {
			@Override
			public void success() {
				// Set before the message is posted because every load method returns early while
				// isInit is false.
				isInit = true;

				Message msg = Message.obtain();
				msg.what = MSG_AD_INIT;
				mHandler.sendMessage(msg);
			}

			@Override
			public void fail(Throwable throwable) {
				throwable.printStackTrace();
			}
		});
	}

	public void showBanner() {
		//是否要显示
		isTryShowBanner = true;
		//是否初始化完成
		if (!isInit) {
			// The request is still recorded, but no load starts before init; the banner is only
			// requested once init success triggers loadBannerAds.
			return;
		}
		if (mBannerController != null) {
			mBannerController.showAd();
			mBannerView.setVisibility(View.VISIBLE);
		} else {
			// With no ready banner a load is requested; its onReadyAd calls showBanner again
			// because isTryShowBanner is now true.
			loadBannerAds();
		}
	}

	public void hideBanner() {
		//是否要显示
		isTryShowBanner = false;
		//是否初始化完成
		if (!isInit) {
			return;
		}
		if(mBannerController != null) {
			mBannerView.setVisibility(View.GONE);
			mBannerController.closeAd();
			// Dropping the closed controller makes the next showBanner start a fresh load instead
			// of reusing it.
			mBannerController = null;
		}
	}

	public void showInter(AdCallbBack callback) {
		if (!isInit) {
			return;
		}
		adCallbBack = callback;
		// When no interstitial is ready nothing is shown, and the stored callback gets no event
		// for this call.
		if (mInterController != null) {
			mInterController.showAd();
		}
	}

	public boolean isVideoReady() {
		if (!isInit) {
			return false;
		}
		if (mRewardController == null) {
			//加载激励视频
			loadRewardAds();
			// Answers false while a load is requested, so a later call can return true once
			// onReadyAd stores the controller.
			return false;
		}
		return mRewardController.hasCacheAd();
	}

	public void showVideo(AdCallbBack callback) {
		if (!isInit) {
			return;
		}

		// The callback is stored even when no video is cached, in which case it receives nothing
		// for this call.
		adCallbBack = callback;
		//显示广告
		if (mRewardController != null && mRewardController.hasCacheAd()) {
			mRewardController.showAd();
		}
	}

	public void showNative(ViewGroup view) {
		if (!isInit) {
			return;
		}
		// Only makes the given view visible; hideNative later hides it, detaches it from its
		// parent and drops the reference.
		mNativeView = view;
		mNativeView.setVisibility(View.VISIBLE);
	}

	public void hideNative() {
		if (!isInit) {
			return;
		}
		if(mNativeView != null) {
			mNativeView.setVisibility(View.GONE);
			NativeUtil.removeSelfFromParent(mNativeView);
			mNativeView = null;
		}
	}

	//===================================================

	//Banner
	private NGABannerListener mBannerListener = new NGABannerListener() {
		@Override
		public void onRequestAd() {

		}

		@Override
		public void onShowAd() {
		}

		@Override
		public void onErrorAd(int code, String message) {
			// The container is hidden and a new banner is requested at once, so loading keeps
			// retrying for as long as errors repeat.
			mBannerController = null;
			//隐藏Banner
			mBannerView.setVisibility(View.GONE);
			loadBannerAds();
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			//广告已加载
			mBannerController = (NGABannerController) controller;
			// A ready banner is shown only if the last request was showBanner; otherwise it stays
			// stored until showBanner runs.
			if (isTryShowBanner) {
				//显示广告
				showBanner();
			}
		}

		@Override
		public void onClickAd() {

		}

		@Override
		public void onCloseAd() {
			mBannerController = null;
			//隐藏Banner
			mBannerView.setVisibility(View.GONE);
			loadBannerAds();
		}
	};

	//插屏广告
	private NGAInsertListener mInterListener = new NGAInsertListener() {
		@Override
		public void onRequestAd() {
		}

		@Override
		public void onShowAd() {
			if (adCallbBack != null) {
				adCallbBack.onStart(new JSONObject());
			}
		}

		@Override
		public void onErrorAd(int code, String message) {
			mInterController = null;
			loadInterAds();
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			//广告已加载
			mInterController = (NGAInsertController) controller;
		}
		@Override
		public void onClickAd() {
		}

		@Override
		public void onCloseAd() {
			// 插屏关闭后重新加载
			mInterController = null;
			loadInterAds();
			// The callback is not cleared here, so it can still receive events from a later ad.
			if (adCallbBack != null) {
				adCallbBack.onFinish(new JSONObject());
			}
		}
	};

	//激励视频
	private NGAVideoListener mRewardListener = new NGAVideoListener() {
		@Override
		public void onRequestAd() {
		}

		@Override
		public void onShowAd() {
			if (adCallbBack != null) {
				adCallbBack.onStart(new JSONObject());
			}
		}

		@Override
		public void onCompletedAd() {
			if (adCallbBack != null) {
				JSONObject backInfo = new JSONObject();
				try {
					// Only a completed video reports Status true; one closed before it
					// completes gets onFinish from onCloseAd without it.
					backInfo.put("Status", true);
				} catch (Exception e) {
					e.printStackTrace();
				}
				adCallbBack.onFinish(backInfo);
				// Clearing the callback here means that if onCloseAd arrives after completion, it
				// finds null and sends no second onFinish.
				adCallbBack = null;
			}
		}

		@Override
		public void onErrorAd(int code, String message) {
			// Unlike the other listeners, a video error does not reload; the next isVideoReady
			// call starts a new load.
			mRewardController = null;
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			//广告已加载
			mRewardController = (NGAVideoController) controller;
		}

		@Override
		public void onClickAd() {

		}

		@Override
		public void onCloseAd() {
			// 激励视频关闭后重新加载
			mRewardController = null;
			loadRewardAds();
			if (adCallbBack != null) {
				adCallbBack.onFinish(new JSONObject());
			}
		}
	};

	//请求广告－Banner
	private void loadBannerAds() {
		if (!isInit) {
			return;
		}
		if (mBannerView == null) {
			// The container is created once, hidden, and added over the activity content at full
			// width and wrap height; every later load reuses it.
			mBannerView = new RelativeLayout(UnityPlayer.currentActivity);
			mBannerView.setVisibility(View.GONE);
			UnityPlayer.currentActivity.addContentView(mBannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		String posId = "YOUR_BANNER_POS_ID";

		//加载Banner
		NGABannerProperties ngaBannerProperties = new NGABannerProperties(UnityPlayer.currentActivity, "YOUR_APP_ID", posId, mBannerView);
		ngaBannerProperties.setListener(mBannerListener);
		NGASDKFactory.getNGASDK().loadAd(ngaBannerProperties);
	}

	//请求广告－插屏
	private void loadInterAds() {
		if (!isInit) {
			return;
		}

		String posId = "YOUR_INTER_POS_ID";

		//加载插屏
		NGAInsertProperties ngaInterProperties = new NGAInsertProperties(UnityPlayer.currentActivity, "YOUR_APP_ID", posId, null);
		ngaInterProperties.setListener(mInterListener);
		NGASDKFactory.getNGASDK().loadAd(ngaInterProperties);
	}

	//请求广告－激励视频
	private void loadRewardAds() {
		if (!isInit) {
			return;
		}

		String posId = "YOUR_REWARD_POS_ID";

		//加载激励视频
		NGAVideoProperties ngaRewardProperties = new NGAVideoProperties(UnityPlayer.currentActivity, "YOUR_APP_ID", posId);
		//广告监听AdListener
		ngaRewardProperties.setListener(mRewardListener);
		//加载广告
		NGASDKFactory.getNGASDK().loadAd(ngaRewardProperties);
	}

	/**
	 * onStart fires when an interstitial or video is shown, and onFinish fires on close or on
	 * video completion; only a completed video's object carries Status true.
	 */
	public interface AdCallbBack {
		public void onStart(JSONObject obj);

		public void onFinish(JSONObject obj);
	}
}
