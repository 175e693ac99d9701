// Stand-in for the ad SDK's rewarded video request; it keeps only its listener.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAdProperties {
	public NGAVideoProperties(Activity activity, String appId, String posId) {
	}

	public void setListener(NGAVideoListener listener) {
		this.listener = listener;
	}

	@Override
	public NGAdController newController() {
		return new NGAVideoController(listener);
	}
}
