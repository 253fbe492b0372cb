/*
 * Shows the rules page bundled as a raw resource in a WebView and closes the screen from its back
 * button.
 */
package com.galvorio.yacht.it.lite;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

/**
 * Shows the rules page, res/raw/help.html. Back closes it.
 */
public class HelpActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both layout ids are the same, so BaseActivity's size and density check lands on this one
		// layout on every screen.
		super.onCreate(savedInstanceState, R.layout.helplayout, R.layout.helplayout);

		WebView helpView = (WebView) findViewById(R.id.mHelpWebView);
		helpView.loadUrl("file:///android_res/raw/help.html");

		Button backBut = (Button) findViewById(R.id.mHelpBackbut);
		backBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
