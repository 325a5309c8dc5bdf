// Stand-in for the Unity Ads SDK: no ad service; initialize readies a video at once and
// show "plays" it at once, telling the listener it started and completed.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

	public enum UnityAdsError {
	}

	/**
	 * Only COMPLETED here; Unity's SDK also has ERROR and SKIPPED.
	 */
	public enum FinishState {
		COMPLETED
	}

	// Static, as the SDK's state is: one per app process.
	private static IUnityAdsListener listener;

	public static boolean isReady() {
		return listener != null;
	}

	public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
		listener.onUnityAdsReady("video");
	}

	public static void setListener(IUnityAdsListener adsListener) {
		listener = adsListener;
	}

	public static void show(Activity activity, String placementId) {
		if (listener != null) {
			listener.onUnityAdsStart(placementId);
			listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
		}
	}
}
