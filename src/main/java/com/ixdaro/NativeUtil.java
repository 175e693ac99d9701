/*
 * Detaches a view from its parent when that parent is a ViewGroup; otherwise it does nothing.
 */
package com.ixdaro;

import android.view.View;
import android.view.ViewGroup;

public class NativeUtil {

	//从父布局中移除
	public static void removeSelfFromParent(View view) {
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
