// Stand-in for the ad SDK's insert request; it keeps only its listener.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAdProperties {
	public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
	}

	public void setListener(NGAInsertListener listener) {
		this.listener = listener;
	}

	@Override
	public NGAdController newController() {
		return new NGAInsertController(listener);
	}
}
