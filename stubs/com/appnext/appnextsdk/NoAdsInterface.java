/*
 * Stand-in for the Appnext ad SDK's callback, which no registry serves: told when no ads are
 * available.
 */
package com.appnext.appnextsdk;

public interface NoAdsInterface {
	void noAds();
}
