/*
 * Stand-in for the Amazon game service SDK's leaderboards, which no registry serves. There is no
 * game service here: the overlay shows nothing and scores go nowhere.
 */
package com.amazon.ags.api.leaderboards;

public class LeaderboardsClient {

	public void showLeaderboardsOverlay() {
	}

	public void submitScore(String leaderboardId, long score) {
	}
}
