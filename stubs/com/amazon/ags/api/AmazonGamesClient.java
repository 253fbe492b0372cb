/*
 * Stand-in for the Amazon game service SDK's client, which no registry serves. There is no game
 * service here: initialize answers onServiceNotReady(CANNOT_BIND), so the app keeps to its own
 * local score list.
 */
package com.amazon.ags.api;

import android.app.Application;

import com.amazon.ags.api.leaderboards.LeaderboardsClient;

import java.util.EnumSet;

public class AmazonGamesClient {

	private static final AmazonGamesClient instance = new AmazonGamesClient();

	private final LeaderboardsClient leaderboardsClient = new LeaderboardsClient();

	public static void initialize(Application application, AmazonGamesCallback callback,
			EnumSet<AmazonGamesFeature> features) {
		callback.onServiceNotReady(AmazonGamesStatus.CANNOT_BIND);
	}

	public static AmazonGamesClient getInstance() {
		return instance;
	}

	public AmazonGamesStatus getStatus() {
		return AmazonGamesStatus.CANNOT_BIND;
	}

	public LeaderboardsClient getLeaderboardsClient() {
		return leaderboardsClient;
	}
}
