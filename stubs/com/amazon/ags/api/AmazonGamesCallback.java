/*
 * Stand-in for the Amazon game service SDK's start-up callback, which no registry serves.
 */
package com.amazon.ags.api;

public interface AmazonGamesCallback {
	void onServiceReady();

	void onServiceNotReady(AmazonGamesStatus reason);
}
