// Stand-in for the engine's native library behind s3eELAdMob's callbacks: each logs its name.
package com.telnevia;

import android.util.Log;

import com.telnevia.edk.s3eELAdMob;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs these in place of s3eELAdMob's methods of the same names, so each callback only
 * logs its name under TAG.
 */
@Implements(s3eELAdMob.class)
public class Shadows3eELAdMob
{
	public static final String TAG = "s3eELAdMob";
	
	@Implementation
	protected static void native_bannerLoadedCallback ()
	{
		Log.i(TAG, "bannerLoaded");
	}
	
	@Implementation
	protected static void native_bannerFailedCallback ()
	{
		Log.i(TAG, "bannerFailed");
	}
	
	@Implementation
	protected static void native_bannerOpenedCallback ()
	{
		Log.i(TAG, "bannerOpened");
	}
	
	@Implementation
	protected static void native_bannerClosedCallback ()
	{
		Log.i(TAG, "bannerClosed");
	}
	
	@Implementation
	protected static void native_bannerLeftApplicationCallback ()
	{
		Log.i(TAG, "bannerLeftApplication");
	}
	
	@Implementation
	protected static void native_interstitialLoadedCallback ()
	{
		Log.i(TAG, "interstitialLoaded");
	}
	
	@Implementation
	protected static void native_interstitialFailedCallback ()
	{
		Log.i(TAG, "interstitialFailed");
	}
	
	@Implementation
	protected static void native_interstitialOpenedCallback ()
	{
		Log.i(TAG, "interstitialOpened");
	}
	
	@Implementation
	protected static void native_interstitialClosedCallback ()
	{
		Log.i(TAG, "interstitialClosed");
	}
	
	@Implementation
	protected static void native_interstitialLeftApplicationCallback ()
	{
		Log.i(TAG, "interstitialLeftApplication");
	}
}
