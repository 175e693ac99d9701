// Stand-in for the ad SDK's interstitial: it closes as soon as it shows.
package cn.sirius.nga.properties;

public class NGAInsertController extends NGAdController {
	NGAInsertController(NGAdListener listener) {
		super(listener);
	}

	@Override
	public void showAd() {
		super.showAd();
		listener.onCloseAd();
	}
}
