/*
 * Activity that on creation fills its screen with R.layout.main. It declares fields for three
 * swatch buttons, a center button, a clicks-left label, a color string and a click count.
 */
package com.galvorio.yacht.it.lite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class ButtonClickerActivity extends Activity {
	//-----------------------------------------------------------------------		
	//widget members
	private Button blueSwatch, greenSwatch, purpleSwatch, centerButton;
	private TextView clicksLeft;
		
	//data members
	public String buttonColor;
	public int numClicks;
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.main);
		}
}
