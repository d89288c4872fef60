// Stand-in for the engine's loader activity, with the members that s3eELAdMob uses.
package com.telnevia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class LoaderActivity extends Activity
{
	public static LoaderActivity m_Activity = null;
	public RelativeLayout m_TopLevel = null;
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_Activity = this;
		m_TopLevel = new RelativeLayout(this);
		setContentView(m_TopLevel);
	}
}
