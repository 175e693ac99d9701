// Stand-in for the ad SDK's rewarded video: cached until shown, then watched to the end and closed.
package cn.sirius.nga.properties;

public class NGAVideoController extends NGAdController {
	private boolean shown;

	NGAVideoController(NGAdListener listener) {
		super(listener);
	}

	public boolean hasCacheAd() {
		return !shown;
	}

	@Override
	public void showAd() {
		shown = true;
		super.showAd();
		((NGAVideoListener) listener).onCompletedAd();
		listener.onCloseAd();
	}
}
