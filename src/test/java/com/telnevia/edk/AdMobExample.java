package com.telnevia.edk;

import com.telnevia.LoaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Does the engine's part and what native game code would, and prints the log.
@RunWith(RobolectricTestRunner.class)
public class AdMobExample
{
	@Test
	public void run ()
	{
		Robolectric.buildActivity(LoaderActivity.class).setup();
		// Set after setup, so only the ad calls below are echoed to standard output.
		ShadowLog.stream = System.out;
		
		s3eELAdMob adMob = new s3eELAdMob();
		adMob.s3eELAdMobSetApplicationId("example-app");
		adMob.s3eELAdMobAddTestDevice("example-device");
		adMob.s3eELAdMobBannerLoad("example-banner", 5, 4);
		adMob.s3eELAdMobInterstitialLoad("example-interstitial");
		adMob.s3eELAdMobInterstitialShow();
	}
}
