// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a loaded ad can be shown once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private final Context context;
	private String adUnitId = null;
	private AdListener adListener = null;
	private boolean loaded = false;
	
	public InterstitialAd (Context aContext)
	{
		context = aContext;
	}
	
	public void setAdUnitId (String aAdUnitId)
	{
		adUnitId = aAdUnitId;
	}
	
	public void setAdListener (AdListener aAdListener)
	{
		adListener = aAdListener;
	}
	
	/**
	 * Answers before returning, whereas the SDK's InterstitialAd loads asynchronously.
	 */
	public void loadAd (AdRequest aRequest)
	{
		loaded = AdServer.request("interstitial", adUnitId, aRequest);
		AdServer.answer(loaded, adListener);
	}
	
	public boolean isLoaded ()
	{
		return loaded;
	}
	
	public void show ()
	{
		loaded = false;
		AdServer.open(context, adListener);
	}
}
