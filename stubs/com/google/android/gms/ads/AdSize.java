// Stand-in for the Google Mobile Ads SDK's AdSize: the banner sizes, each known by its name.
package com.google.android.gms.ads;

public enum AdSize
{
	BANNER, LARGE_BANNER, MEDIUM_RECTANGLE, FULL_BANNER, LEADERBOARD, SMART_BANNER
}
