package com.galvorio.yacht.it.lite;

import android.app.ListActivity;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity base that picks one of two layouts by screen size and density before showing it.
 */
public class BaseListActivity extends ListActivity {

	public BaseListActivity() {
	}
	/**
	 * Callers use this overload instead of onCreate(Bundle) and pass two layout ids.
	 * largeHdpiViewId is used only on large screens at density 1.5 (hdpi), viewId everywhere else.
	 */
	public void onCreate(android.os.Bundle savedInstanceState, int viewId, int largeHdpiViewId) {
		Configuration config = new Configuration(getApplicationContext().getResources().getConfiguration());
        config.screenLayout = (config.screenLayout & Configuration.SCREENLAYOUT_LONG_MASK ) + Configuration.SCREENLAYOUT_SIZE_LARGE;
		getApplicationContext().getResources().updateConfiguration(getApplicationContext().getResources().getConfiguration(), getApplicationContext().getResources().getDisplayMetrics()); 
		super.onCreate(savedInstanceState);
		BaseActivity.setContentViewFor(this, viewId, largeHdpiViewId);

		
	    }


}
