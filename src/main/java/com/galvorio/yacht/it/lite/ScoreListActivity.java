package com.galvorio.yacht.it.lite;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Lists saved scores for one game type at a time, chosen with the filter radio group.
 */
public class ScoreListActivity extends BaseListActivity {

    private RadioGroup sortTypeRG;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.score_list,R.layout.score_list);
        Button homeBut = (Button)findViewById(R.id.mScoreHomeBut);
        homeBut.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ScoreListActivity.this.finish();
            }
        });

        TextView headerView = (TextView)findViewById(R.id.mScoreHeaderTxtView);

        SharedGameObject gObject = SharedGameObject.getInstance();

        Cursor c = gObject.getDBHelper().fetchAllScoresFor(GameBoxConstants.GAME_MODE_FULL);
        startManagingCursor(c);

        String[] from = new String[] { YachtItDBAdapter.KEY_NAME, YachtItDBAdapter.KEY_SCORE };
        int[] to = new int[] { R.id.mScoreListName, R.id.mScoreListScore};

        // Create a cursor adapter that displays each score using our row layout
        ScoreCursorAdapter scoreAdapter =
                new ScoreCursorAdapter(this, R.layout.score_list_row, c, from, to);

        setListAdapter(scoreAdapter);

        sortTypeRG = (RadioGroup)findViewById(R.id.scoreFilterRadioGroup);
        // Set the listener before the initial check below, because that check is what fires
        // fillData and replaces the adapter built above.
        sortTypeRG.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                  fillData();
            }
      
        });
        //set initial selection and thus fetch list of scores for that game type
        sortTypeRG.check(R.id.listFullRB);

    }//end onCreate

    private void fillData() {
        // Stays full when no known button is checked, such as a cleared group reporting -1.
        int sortOrder=GameBoxConstants.GAME_MODE_FULL;

       int idChecked=sortTypeRG.getCheckedRadioButtonId();



        // Full, original, doubles and pairs map to their game modes for fetchAllScoresFor.
        if (idChecked==R.id.listFullRB){
            sortOrder = GameBoxConstants.GAME_MODE_FULL;
        } else if  (idChecked==R.id.listOrigRB){
            sortOrder = GameBoxConstants.GAME_MODE_ORIGINAL;
        } else if  (idChecked==R.id.listDoubleRB){
            sortOrder = GameBoxConstants.GAME_MODE_DOUBLE;
        } else if  (idChecked==R.id.listPairsRB){
            sortOrder = GameBoxConstants.GAME_MODE_PAIR;
        }

        // The cursor of the list being replaced is closed once the new list is set.
        Cursor old = ((ScoreCursorAdapter) getListAdapter()).getCursor();
        SharedGameObject gObject = SharedGameObject.getInstance();
        Cursor c = gObject.getDBHelper().fetchAllScoresFor(sortOrder);
        startManagingCursor(c);

        // Matched by position: myname fills the name view and score fills the score view.
        String[] from = new String[] { YachtItDBAdapter.KEY_NAME, YachtItDBAdapter.KEY_SCORE };
        int[] to = new int[] { R.id.mScoreListName, R.id.mScoreListScore};

        // Create a cursor adapter that displays each score using our row layout
        ScoreCursorAdapter scoreAdapter =
                new ScoreCursorAdapter(this, R.layout.score_list_row, c, from, to);
        setListAdapter(scoreAdapter);
        stopManagingCursor(old);
        old.close();
    }


}
