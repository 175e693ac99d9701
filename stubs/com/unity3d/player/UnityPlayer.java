// Stand-in for Unity's player: only the activity that the game sets before it calls the library.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	/**
	 * Nothing here assigns this field, so callers must set it themselves; in Unity, the player
	 * sets it when it starts.
	 */
	public static Activity currentActivity;
}
