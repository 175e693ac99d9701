// Stand-in for the ad SDK: what every kind of ad reports to the app.
package cn.sirius.nga.properties;

public interface NGAdListener {
	void onRequestAd();

	void onShowAd();

	void onErrorAd(int code, String message);

	<T extends NGAdController> void onReadyAd(T controller);

	void onClickAd();

	void onCloseAd();
}
