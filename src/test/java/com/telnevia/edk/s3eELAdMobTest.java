package com.telnevia.edk;

import static android.widget.RelativeLayout.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.telnevia.LoaderActivity;
import com.telnevia.Shadows3eELAdMob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class s3eELAdMobTest
{
	/**
	 * A fresh instance per test, so no loaded banner or interstitial carries over.
	 */
	private s3eELAdMob adMob;
	/**
	 * The tests expect the banner as child 0 of this layout.
	 */
	private ViewGroup topLevel;
	
	@Before
	public void setUp ()
	{
		// The activity must be built first: onCreate sets m_Activity and m_TopLevel, so reading
		// them earlier would give null.
		Robolectric.buildActivity(LoaderActivity.class).setup();
		topLevel = LoaderActivity.m_Activity.m_TopLevel;
		adMob = new s3eELAdMob();
	}
	
	// What reached the ads and the native callbacks since the last call.
	private static List<String> events ()
	{
		// Keeps only entries under the two tags, in log order, and only their messages.
		List<String> events = ShadowLog.getLogs().stream().filter(item -> List.of("Ads", Shadows3eELAdMob.TAG).contains(item.tag)).map(item -> item.msg).toList();
		// Clearing makes the next call see only entries logged after this one.
		ShadowLog.clear();
		return events;
	}
	
	/**
	 * Child 0 of the dialog's content is the ad placeholder, and tapping it gives the
	 * left-application event. Dismissing it gives the closed event.
	 */
	private static void tapAndCloseAd ()
	{
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
		ShadowDialog.getLatestDialog().dismiss();
		// Runs the queued dismiss message; without it the closed callback would not yet be logged
		// when events() is read.
		ShadowLooper.idleMainLooper();
	}
	
	@Test
	public void applicationIdReachesTheAdsUnlessNull ()
	{
		adMob.s3eELAdMobSetApplicationId("app");
		adMob.s3eELAdMobSetApplicationId(null);
		// The null id logs nothing, so exactly one initialize line appears.
		assertEquals(List.of("initialize app"), events());
	}
	
	@Test
	public void testDevicesGoOnceEachWithEveryRequest ()
	{
		adMob.s3eELAdMobAddTestDevice("a");
		adMob.s3eELAdMobAddTestDevice("b");
		adMob.s3eELAdMobAddTestDevice("a");
		adMob.s3eELAdMobAddTestDevice(null);
		adMob.s3eELAdMobBannerLoad("id", 0, 0);
		adMob.s3eELAdMobInterstitialLoad("id");
		adMob.s3eELAdMobInterstitialShow();
		tapAndCloseAd();
		List<String> events = events();
		// The duplicate "a" and the null were dropped, leaving [a, b]. Index 0 is the first event,
		// so no banner destroy comes before the first banner load.
		assertEquals("request banner BANNER id test devices [a, b]", events.get(0));
		// Events run: 0 banner request, 1 bannerLoaded, 2 interstitial request, 3
		// interstitialLoaded, 4 opened, 5 left application, 6 closed, 7 reload request.
		assertEquals("request interstitial id test devices [a, b]", events.get(2));
		// The reload after closing sends the same test devices as the first request.
		assertEquals(events.get(2), events.get(7));
	}
	
	@Test
	public void bannerLoadSetsSizePositionAndBackground ()
	{
		// size 7 and position 6 are unknown
		String[] sizes = { "BANNER", "LARGE_BANNER", "MEDIUM_RECTANGLE", "FULL_BANNER", "LEADERBOARD", "SMART_BANNER", "SMART_BANNER", "BANNER" };
		// One rule per position for sizes other than the two smart ones; smartRules replaces it
		// for sizes 5 and 6.
		int[] rules = { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL, CENTER_IN_PARENT, CENTER_VERTICAL, CENTER_HORIZONTAL, CENTER_HORIZONTAL };
		int[] smartRules = { ALIGN_PARENT_TOP, ALIGN_PARENT_TOP, ALIGN_PARENT_TOP, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_TOP };
		// Loading once here and draining means every load in the loop replaces a banner, which is
		// why each one starts with "banner destroy id".
		adMob.s3eELAdMobBannerLoad("id", 0, 0);
		events();
		for (int size = 0; size < sizes.length; size++)
		{
			for (int position = 0; position < rules.length; position++)
			{
				adMob.s3eELAdMobBannerLoad("id", size, position);
				assertEquals(List.of("banner destroy id", "request banner " + sizes[size] + " id test devices []", "bannerLoaded"), events());
				// Only one child remains at the end, so each load replaces the old banner rather
				// than adding one.
				View banner = topLevel.getChildAt(0);
				int[] actual = ((LayoutParams) banner.getLayoutParams()).getRules();
				int[] expected = new int[actual.length];
				// Every other rule must be 0. For example, size 5 at position 3 sets only
				// ALIGN_PARENT_BOTTOM, and size 0 at position 3 sets only CENTER_IN_PARENT.
				expected[(size == 5 || size == 6) ? smartRules[position] : rules[position]] = TRUE;
				assertArrayEquals(expected, actual);
				assertEquals(Color.TRANSPARENT, ((ColorDrawable) banner.getBackground()).getColor());
			}
		}
		adMob.s3eELAdMobBannerLoad("", 0, 0);
		// Index 2 follows the destroy and the request lines.
		assertEquals("bannerFailed", events().get(2));
		adMob.s3eELAdMobBannerLoad(null, 0, 0);
		// A null id logs nothing, not even a destroy of the current banner.
		assertEquals(List.of(), events());
		assertEquals(1, topLevel.getChildCount());
	}
	
	@Test
	public void tappingTheBannerOpensItsAd ()
	{
		adMob.s3eELAdMobBannerLoad("id", 0, 0);
		events();
		// The click opens the ad dialog, which gives bannerOpened.
		topLevel.getChildAt(0).performClick();
		tapAndCloseAd();
		assertEquals(List.of("bannerOpened", "bannerLeftApplication", "bannerClosed"), events());
	}
	
	@Test
	public void hideAndShowTheBannerAndDoNothingBeforeALoad ()
	{
		// Before any load, none of these log anything or throw.
		adMob.s3eELAdMobBannerShow();
		adMob.s3eELAdMobBannerHide();
		adMob.s3eELAdMobBannerPause();
		adMob.s3eELAdMobBannerResume();
		adMob.s3eELAdMobBannerDestroy();
		assertEquals(List.of(), events());
		adMob.s3eELAdMobBannerLoad("id", 0, 0);
		adMob.s3eELAdMobBannerHide();
		assertEquals(View.GONE, topLevel.getChildAt(0).getVisibility());
		adMob.s3eELAdMobBannerShow();
		assertEquals(View.VISIBLE, topLevel.getChildAt(0).getVisibility());
	}
	
	@Test
	public void pauseResumeAndDestroyReachTheBanner ()
	{
		adMob.s3eELAdMobBannerLoad("id", 0, 0);
		events();
		// Each call reaches the AdView and is logged with its ad unit id.
		adMob.s3eELAdMobBannerPause();
		adMob.s3eELAdMobBannerResume();
		adMob.s3eELAdMobBannerDestroy();
		assertEquals(List.of("banner pause id", "banner resume id", "banner destroy id"), events());
	}
	
	@Test
	public void interstitialLoadCallsBack ()
	{
		adMob.s3eELAdMobInterstitialLoad("id");
		// Index 0 is the request line.
		assertEquals("interstitialLoaded", events().get(1));
		adMob.s3eELAdMobInterstitialLoad("");
		assertEquals("interstitialFailed", events().get(1));
		adMob.s3eELAdMobInterstitialLoad(null);
		// A null id sends no request at all.
		assertEquals(List.of(), events());
	}
	
	@Test
	public void interstitialShowsOnlyOnceLoadedAndReloadsWhenClosed ()
	{
		adMob.s3eELAdMobInterstitialShow();
		adMob.s3eELAdMobInterstitialLoad("");
		events();
		adMob.s3eELAdMobInterstitialShow();
		// No dialog came from either show, the one before any load or the one after a failed load.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(List.of(), events());
		adMob.s3eELAdMobInterstitialLoad("id");
		events();
		adMob.s3eELAdMobInterstitialShow();
		tapAndCloseAd();
		adMob.s3eELAdMobInterstitialShow();
		// Closing reloads with the same id, and the resulting load lets the second show open
		// again.
		assertEquals(List.of("interstitialOpened", "interstitialLeftApplication", "interstitialClosed", "request interstitial id test devices []", "interstitialLoaded", "interstitialOpened"), events());
	}
}
