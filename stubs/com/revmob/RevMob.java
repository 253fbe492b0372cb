/*
 * Stand-in for the RevMob ad SDK, which no registry serves. There is no ad network here: its ads
 * and ad links show nothing.
 */
package com.revmob;

import android.app.Activity;

public class RevMob {

	public static RevMob start(Activity activity, String applicationId) {
		return new RevMob();
	}

	public void openAdLink(Activity activity) {
	}

	public void showFullscreenAd(Activity activity) {
	}
}
