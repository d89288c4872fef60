// Stand-in for the Google Mobile Ads SDK's MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds
{
	public static void initialize (Context aContext, String aApplicationId)
	{
		Log.i(AdServer.TAG, "initialize " + aApplicationId);
	}
}
