// Stand-in for the Google Mobile Ads SDK's AdRequest: it carries the test device ids.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest
{
	final List<String> testDevices = new ArrayList<String>();
	
	public static class Builder
	{
		private final AdRequest request = new AdRequest();
		
		public Builder addTestDevice (String aDeviceId)
		{
			request.testDevices.add(aDeviceId);
			return this;
		}
		
		public AdRequest build ()
		{
			return request;
		}
	}
}
