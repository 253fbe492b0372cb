/*
 * Stand-in for the Appnext ad SDK, which no registry serves. There is no ad network here:
 * showBubble reports to the NoAdsInterface, where one is set, that no ads are available.
 */
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {

	private NoAdsInterface noAdsInterface;

	public Appnext(Context context) {
	}

	public void setAppID(String appId) {
	}

	public void setNoAdsInterface(NoAdsInterface noAdsInterface) {
		this.noAdsInterface = noAdsInterface;
	}

	public void showBubble() {
		if (noAdsInterface != null) {
			noAdsInterface.noAds();
		}
	}

	public void addMoreGamesLeft(String appId) {
	}
}
