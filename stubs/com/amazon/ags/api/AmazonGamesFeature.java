/*
 * Stand-in for the Amazon game service SDK's features, which no registry serves.
 */
package com.amazon.ags.api;

public enum AmazonGamesFeature {
	Achievements, Leaderboards
}
