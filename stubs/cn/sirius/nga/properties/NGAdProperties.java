// Stand-in for the ad SDK: what one ad request asks for, and who hears of it.
package cn.sirius.nga.properties;

public abstract class NGAdProperties {
	public NGAdListener listener;

	public abstract NGAdController newController();
}
