// Stand-in for the ad server behind the Google Mobile Ads SDK stand-in: it logs each call under TAG,
// answers requests, and opens ads.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

final class AdServer
{
	static final String TAG = "Ads";
	
	// Logs the request and tells whether it loads: an empty ad unit id is an invalid request.
	static boolean request (String aKind, String aAdUnitId, AdRequest aRequest)
	{
		Log.i(TAG, "request " + aKind + " " + aAdUnitId + " test devices " + aRequest.testDevices);
		return !TextUtils.isEmpty(aAdUnitId);
	}
	
	static void answer (boolean aLoaded, AdListener aListener)
	{
		if (aLoaded)
		{
			aListener.onAdLoaded();
		}
		else
		{
			// 1 is the SDK's code for an invalid request.
			aListener.onAdFailedToLoad(1);
		}
	}
	
	// The ad is a dialog holding a placeholder: a tap on it leaves the application, dismissing closes.
	static void open (Context aContext, AdListener aListener)
	{
		View placeholder = new View(aContext);
		placeholder.setBackgroundColor(Color.BLUE);
		placeholder.setOnClickListener(v -> aListener.onAdLeftApplication());
		Dialog dialog = new Dialog(aContext);
		dialog.setContentView(placeholder);
		dialog.setOnDismissListener(d -> aListener.onAdClosed());
		dialog.show();
		aListener.onAdOpened();
	}
}
