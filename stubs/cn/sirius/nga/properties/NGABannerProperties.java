// Stand-in for the ad SDK's banner request; it keeps only its listener.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGABannerProperties extends NGAdProperties {
	public NGABannerProperties(Activity activity, String appId, String posId, ViewGroup container) {
	}

	public void setListener(NGABannerListener listener) {
		this.listener = listener;
	}

	@Override
	public NGAdController newController() {
		return new NGABannerController(listener);
	}
}
