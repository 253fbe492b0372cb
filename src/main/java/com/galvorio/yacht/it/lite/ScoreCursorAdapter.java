package com.galvorio.yacht.it.lite;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Binds score rows like SimpleCursorAdapter and also writes each row's rank.
 */
public class ScoreCursorAdapter extends SimpleCursorAdapter {

	public ScoreCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
	}

	/**
	 * The cursor lists the scores highest first, so the 1-based row position is the rank.
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		super.bindView(view, context, cursor);
		TextView rankText = (TextView) view.findViewById(R.id.mScoreListSrId);
		rankText.setText(String.valueOf(cursor.getPosition() + 1));
	}
}
