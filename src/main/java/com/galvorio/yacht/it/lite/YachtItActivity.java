/*
 * Shows the splash layout and calls restoreData and initActivity on the shared game object, then
 * after SharedGameObject.GAME_THREAD_DELAY opens the main menu and closes itself with a fade.
 */
package com.galvorio.yacht.it.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class YachtItActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		
		SharedGameObject gObj = SharedGameObject.getInstance();
		
		gObj.restoreData(YachtItActivity.this);
		gObj.initActivity(YachtItActivity.this);
		
		
		// The Thread is only used as a Runnable here: the Handler runs its run method on the main
		// thread and never starts a separate thread.
		new Handler().postDelayed(new Thread() {
            @Override
            public void run() {
            						
				//The following line triggers the start of a new Intent
            	Intent mainMenu = new Intent(YachtItActivity.this,MainMenuActivity.class);
                YachtItActivity.this.startActivity(mainMenu);
                // Finishing removes the splash screen from the back stack, so Back from the main
                // menu does not return here.
                YachtItActivity.this.finish();
                // Called right after startActivity and finish so the fade replaces the default
                // transition.
                YachtItActivity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
    }, SharedGameObject.GAME_THREAD_DELAY);
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
} // End of YachtItActivity
