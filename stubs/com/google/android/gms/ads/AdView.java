// Stand-in for the Google Mobile Ads SDK's AdView, a banner: a tap on it, once loaded, opens its ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private String adUnitId = null;
	private AdSize adSize = null;
	private AdListener adListener = null;
	
	public AdView (Context aContext)
	{
		super(aContext);
	}
	
	public void setAdUnitId (String aAdUnitId)
	{
		adUnitId = aAdUnitId;
	}
	
	public void setAdSize (AdSize aAdSize)
	{
		adSize = aAdSize;
	}
	
	public void setAdListener (AdListener aAdListener)
	{
		adListener = aAdListener;
	}
	
	/**
	 * loadAd answers the listener before returning, unlike the SDK, which loads in the background
	 * and calls back later.
	 */
	public void loadAd (AdRequest aRequest)
	{
		boolean loaded = AdServer.request("banner " + adSize, adUnitId, aRequest);
		setOnClickListener(loaded ? v -> AdServer.open(getContext(), adListener) : null);
		AdServer.answer(loaded, adListener);
	}
	
	public void pause ()
	{
		Log.i(AdServer.TAG, "banner pause " + adUnitId);
	}
	
	public void resume ()
	{
		Log.i(AdServer.TAG, "banner resume " + adUnitId);
	}
	
	public void destroy ()
	{
		Log.i(AdServer.TAG, "banner destroy " + adUnitId);
	}
}
