// Stand-in for the ad SDK's banner: shows until it is closed.
package cn.sirius.nga.properties;

public class NGABannerController extends NGAdController {
	NGABannerController(NGAdListener listener) {
		super(listener);
	}

	public void closeAd() {
		listener.onCloseAd();
	}
}
