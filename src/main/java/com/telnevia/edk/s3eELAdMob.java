/*
 * Connects native engine code to the Google Mobile Ads SDK, managing one banner and one
 * interstitial on the loader activity. Each public method that touches views posts a Runnable
 * through runOnUiThread, so it returns at once and the work runs later, in posting order, on the
 * UI thread. Test device IDs gathered in a set are added to each ad request built after they
 * arrive. SDK listener events are reported back through static native callbacks that carry no
 * arguments.
 */
package com.telnevia.edk;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.telnevia.LoaderActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.CopyOnWriteArraySet;

public class s3eELAdMob
{
	/**
	 * A copy-on-write set lets IDs be added from another thread while the UI thread iterates over
	 * it during request building. Duplicate IDs are stored once.
	 */
	private CopyOnWriteArraySet<String> testDevices = null;
	/**
	 * Read and written only inside posted Runnables on the UI thread; it stays null until the
	 * first banner load.
	 */
	private AdView bannerView = null;
	/**
	 * Replaced with a new object on each interstitial load; null until the first one.
	 */
	private InterstitialAd interstitialAd = null;
	
	public s3eELAdMob()
	{
		testDevices = new CopyOnWriteArraySet<String>();
	}
	
	/**
	 * A null ID is ignored; initialization uses the loader activity as context.
	 */
	public void s3eELAdMobSetApplicationId (String aApplicationId)
	{
		if (aApplicationId != null)
		{
			MobileAds.initialize(LoaderActivity.m_Activity, aApplicationId);
		}
	}
	
	/**
	 * An ID affects only requests built after it is added; a banner that is already loading does
	 * not pick it up.
	 */
	public void s3eELAdMobAddTestDevice (String aDeviceId)
	{
		if (testDevices != null && aDeviceId != null)
		{
			testDevices.add(aDeviceId);
		}
	}
	
	/**
	 * A null unit ID does nothing, and no callback reports that. aSize selects an AdSize from 0 to
	 * 6, with other values falling back to BANNER; aPosition selects a layout rule.
	 */
	public void s3eELAdMobBannerLoad (final String aAdUnitId, final int aSize, final int aPosition)
	{
		if (aAdUnitId != null)
		{
			LoaderActivity.m_Activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					// Destroying and detaching the old banner first keeps at most one banner in
					// m_TopLevel.
					if (bannerView != null)
					{
						bannerView.destroy();
						LoaderActivity.m_Activity.m_TopLevel.removeView(bannerView);
					}
					bannerView = new AdView(LoaderActivity.m_Activity);
					bannerView.setAdUnitId(aAdUnitId);
					bannerView.setBackgroundColor(Color.TRANSPARENT);
					
					// Sizes 5 and 6 both give SMART_BANNER and are treated alike in the position
					// switch below.
					switch (aSize)
					{
					case 0:
						bannerView.setAdSize(AdSize.BANNER);
						break;
					case 1:
						bannerView.setAdSize(AdSize.LARGE_BANNER);
						break;
					case 2:
						bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
						break;
					case 3:
						bannerView.setAdSize(AdSize.FULL_BANNER);
						break;
					case 4:
						bannerView.setAdSize(AdSize.LEADERBOARD);
						break;
					case 5:
						bannerView.setAdSize(AdSize.SMART_BANNER);
						break;
					case 6:
						bannerView.setAdSize(AdSize.SMART_BANNER);
						break;
					default:
						bannerView.setAdSize(AdSize.BANNER);
						break;
					}
					RelativeLayout.LayoutParams layoutParams
					= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Smart banners get only a vertical rule: positions 0, 1, 2 and unknown values
					// pin to the top, and 3, 4, 5 pin to the bottom. Other sizes get exactly one
					// rule. For example, aSize 0 with aPosition 3 gives CENTER_IN_PARENT, while
					// aPosition 0 gives ALIGN_PARENT_LEFT, which leaves the view at the top
					// because RelativeLayout places views there when no vertical rule is set.
					switch (aPosition)
					{
					case 0:
						layoutParams.addRule((aSize == 5 || aSize == 6)
											 ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_LEFT);
						break;
					case 1:
						layoutParams.addRule((aSize == 5 || aSize == 6)
											 ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_RIGHT);
						break;
					case 2:
						layoutParams.addRule((aSize == 5 || aSize == 6)
											 ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.CENTER_HORIZONTAL);
						break;
					case 3:
						layoutParams.addRule((aSize == 5 || aSize == 6)
											 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_IN_PARENT);
						break;
					case 4:
						layoutParams.addRule((aSize == 5 || aSize == 6)
											 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_VERTICAL);
						break;
					case 5:
						layoutParams.addRule((aSize == 5 || aSize == 6)
											 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_HORIZONTAL);
						break;
					default:
						layoutParams.addRule((aSize == 5 || aSize == 6)
											 ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.CENTER_HORIZONTAL);
						break;
					}
					bannerView.setLayoutParams(layoutParams);
					// Each SDK event is forwarded with no data, and the failure error code is
					// dropped.
					bannerView.setAdListener(new AdListener()
					{
						public void onAdLoaded()
						{
							native_bannerLoadedCallback();
						}
						public void onAdFailedToLoad(int errorCode)
						{
							native_bannerFailedCallback();
						}
						public void onAdOpened()
						{
							native_bannerOpenedCallback();
						}
						public void onAdClosed()
						{
							native_bannerClosedCallback();
						}
						public void onAdLeftApplication()
						{
							native_bannerLeftApplicationCallback();
						}
					});
					// The banner is added VISIBLE, so it shows as soon as an ad fills it unless
					// Hide runs first.
					LoaderActivity.m_Activity.m_TopLevel.addView(bannerView);
					
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
					if (testDevices != null)
					{
						for (String deviceId : testDevices)
						{
							adRequestBuilder.addTestDevice(deviceId);
						}
					}
					bannerView.loadAd(adRequestBuilder.build());
				}
			});
		}
	}
	
	/**
	 * Show and Hide change only visibility. GONE also frees the layout space, and neither call
	 * loads an ad.
	 */
	public void s3eELAdMobBannerShow ()
	{
		LoaderActivity.m_Activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (bannerView != null)
				{
					bannerView.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	public void s3eELAdMobBannerHide ()
	{
		LoaderActivity.m_Activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (bannerView != null)
				{
					bannerView.setVisibility(View.GONE);
				}
			}
		});
	}
	
	public void s3eELAdMobBannerPause ()
	{
		LoaderActivity.m_Activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (bannerView != null)
				{
					bannerView.pause();
				}
			}
		});
	}
	
	public void s3eELAdMobBannerResume ()
	{
		LoaderActivity.m_Activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (bannerView != null)
				{
					bannerView.resume();
				}
			}
		});
	}
	
	/**
	 * The view stays attached and bannerView stays set, so later Show, Pause or Resume calls still
	 * reach it. Only the next BannerLoad removes it from m_TopLevel.
	 */
	public void s3eELAdMobBannerDestroy ()
	{
		LoaderActivity.m_Activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (bannerView != null)
				{
					bannerView.destroy();
				}
			}
		});
	}
	
	public void s3eELAdMobInterstitialLoad (final String aAdUnitId)
	{
		if (aAdUnitId != null)
		{
			LoaderActivity.m_Activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					// The listener below reads the field rather than a local, so its
					// reload-on-close targets whichever interstitial is current at that moment.
					interstitialAd = new InterstitialAd(LoaderActivity.m_Activity);
					interstitialAd.setAdUnitId(aAdUnitId);
					interstitialAd.setAdListener(new AdListener()
					{
						public void onAdLoaded()
						{
							native_interstitialLoadedCallback();
						}
						public void onAdFailedToLoad(int errorCode)
						{
							native_interstitialFailedCallback();
						}
						public void onAdOpened()
						{
							native_interstitialOpenedCallback();
						}
						public void onAdClosed()
						{
							// Requesting the next ad right after closing means a later Show
							// usually has one ready, and the loaded callback fires again when it
							// arrives.
							native_interstitialClosedCallback();
							AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
							if (testDevices != null)
							{
								for (String deviceId : testDevices)
								{
									adRequestBuilder.addTestDevice(deviceId);
								}
							}
							interstitialAd.loadAd(adRequestBuilder.build());
						}
						public void onAdLeftApplication()
						{
							native_interstitialLeftApplicationCallback();
						}
					});
					
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
					if (testDevices != null)
					{
						for (String deviceId : testDevices)
						{
							adRequestBuilder.addTestDevice(deviceId);
						}
					}
					interstitialAd.loadAd(adRequestBuilder.build());
				}
			});
		}
	}
	
	/**
	 * Shows only an ad that has finished loading; otherwise the call is silently skipped.
	 */
	public void s3eELAdMobInterstitialShow ()
	{
		LoaderActivity.m_Activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (interstitialAd != null && interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
			}
		});
	}
	
	/**
	 * Implemented in native code. Each call tells the native side only which event occurred.
	 */
	private static native void native_bannerLoadedCallback ();
	private static native void native_bannerFailedCallback ();
	private static native void native_bannerOpenedCallback ();
	private static native void native_bannerClosedCallback ();
	private static native void native_bannerLeftApplicationCallback ();

	private static native void native_interstitialLoadedCallback ();
	private static native void native_interstitialFailedCallback ();
	private static native void native_interstitialOpenedCallback ();
	private static native void native_interstitialClosedCallback ();
	private static native void native_interstitialLeftApplicationCallback ();
}
