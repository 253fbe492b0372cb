/*
 * Stand-in for the Amazon game service SDK's statuses, which no registry serves: the values the
 * app names.
 */
package com.amazon.ags.api;

public enum AmazonGamesStatus {
	CANNOT_BIND, CANNOT_AUTHORIZE, NOT_AUTHORIZED, NOT_AUTHENTICATED, SERVICE_NOT_OPTED_IN
}
