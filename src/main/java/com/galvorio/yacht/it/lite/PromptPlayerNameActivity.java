/*
 * Collects two player names, stores them in the shared game object and hands a result back to the
 * launching activity. Each button calls one action, which puts a PROMPT_RETURN_VALUE extra in the
 * result and finishes; only start stores and saves names.
 */
package com.galvorio.yacht.it.lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PromptPlayerNameActivity extends BaseActivity
{
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState, R.layout.promptplayer, R.layout.promptplayer);
        
        Button cancelBut = (Button)findViewById(R.id.mPromptCancelBut);
        cancelBut.setOnClickListener(new View.OnClickListener() 
		{
		    public void onClick(View v)
		    {
		    	cancelAction();
		    }
        });
        Button startBut = (Button)findViewById(R.id.mPromptStartBut);
        startBut.setOnClickListener(new View.OnClickListener() 
        {
		    public void onClick(View v)
		    {
		    	startAction();
		    }
        });
    }
	
	protected void startAction()
	{		
		SharedGameObject gObject = SharedGameObject.getInstance();
		
        TextView player1Label = (TextView)findViewById(R.id.mPromptEditName1);
        TextView player2Label = (TextView)findViewById(R.id.mPromptEditName2);
		String name = player1Label.getText().toString();
		// Only an exactly empty field gets the default, since text is not trimmed: "" becomes
		// "NoName1", but "  " is stored as two spaces.
		if("".equals(name))
			name = "NoName1";
		gObject.setPlayer1Name(name);
		name = player2Label.getText().toString();
		if("".equals(name))
			name = "NoName2";
		gObject.setPlayer2Name(name);
		// Saving runs before finish, so the names are stored before the caller receives
		// START_GAME.
		gObject.saveData(this);
		
		Intent intent = new Intent();
		intent.putExtra(GameBoxConstants.PROMPT_RETURN_VALUE, GameBoxConstants.START_GAME);
		setResult(RESULT_OK, intent);
    	finish();
	}
	
	/**
	 * Names are left unchanged and unsaved on cancel.
	 */
	protected void cancelAction()
	{
		Intent intent = new Intent();
		// Cancel still returns RESULT_OK, so the caller can tell it apart from start only by
		// PROMPT_RETURN_VALUE being CANCEL_GAME rather than START_GAME.
		intent.putExtra(GameBoxConstants.PROMPT_RETURN_VALUE, GameBoxConstants.CANCEL_GAME);
		setResult(RESULT_OK, intent);
    	finish();
	}

}
