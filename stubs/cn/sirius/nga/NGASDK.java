// Stand-in for the ad SDK: init needs an activity and an appId; every load is ready at once.
package cn.sirius.nga;

import android.app.Activity;
import cn.sirius.nga.properties.NGAdProperties;
import java.util.Map;

public class NGASDK {

	public interface InitCallback {
		void success();

		void fail(Throwable throwable);
	}

	public void init(Activity activity, Map<String, Object> params, InitCallback callback) {
		if (activity != null && params.get("appId") != null) {
			callback.success();
		} else {
			callback.fail(new IllegalArgumentException("activity and appId are required"));
		}
	}

	public void loadAd(NGAdProperties properties) {
		properties.listener.onRequestAd();
		properties.listener.onReadyAd(properties.newController());
	}
}
