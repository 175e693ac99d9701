// Stand-in for the ad SDK: a loaded ad, which reports to the listener it was loaded with.
package cn.sirius.nga.properties;

public abstract class NGAdController {
	final NGAdListener listener;

	NGAdController(NGAdListener listener) {
		this.listener = listener;
	}

	public void showAd() {
		listener.onShowAd();
	}
}
