package com.galvorio.yacht.it.lite;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Activity base that picks one of two layouts by screen size and density before showing it. It is
 * the Activity twin of BaseListActivity, and both choose the layout through setContentViewFor.
 */
public class BaseActivity extends Activity {

	/**
	 * Callers use this overload instead of onCreate(Bundle) and pass two layout ids.
	 * largeHdpiViewId is used only on large screens at density 1.5 (hdpi), viewId everywhere else.
	 */
	public void onCreate(android.os.Bundle savedInstanceState, int viewId, int largeHdpiViewId) {
		super.onCreate(savedInstanceState);
		setContentViewFor(this, viewId, largeHdpiViewId);
	}

	static void setContentViewFor(Activity activity, int viewId, int largeHdpiViewId) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenLayout = activity.getResources().getConfiguration().screenLayout;
        // Keep only the size bits, dropping the long and short flags, so the switch compares size
        // classes alone.
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenLayout)
        {
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                	if (metrics.density == 1.5f) {
                		activity.setContentView(largeHdpiViewId);
                	} else {
                		activity.setContentView(viewId);
                	}
                        break;
                // Normal, small, xlarge and undefined sizes all get viewId.
                default:
                	activity.setContentView(viewId);
        }
	}
}
