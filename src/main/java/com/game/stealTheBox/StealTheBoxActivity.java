/*
 * Main menu: each of the four chapter buttons starts CastleLevelsActivity with that chapter's
 * save-file name and page 1. The sound button flips the static isSoundEnabled flag and relabels
 * itself to match.
 */
package com.game.stealTheBox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * The main menu: the four chapters, each opening its level list on page 1, and the sound switch.
 */
public class StealTheBoxActivity extends Activity {
    /**
     * Read by GameController before it plays a sound.
     */
    static boolean isSoundEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);

        setChapterButton(R.id.castle_button, "xfile_castle");
        setChapterButton(R.id.island_button, "xfile_island");
        setChapterButton(R.id.underwater_button, "xfile_underwater");
        setChapterButton(R.id.space_button, "xfile_space");

        final Button soundButton = (Button) findViewById(R.id.sound_button);
        // The label comes from the flag rather than the layout because the flag is static and
        // outlives this activity, so a recreated menu still shows the current state.
        soundButton.setText(isSoundEnabled ? R.string.sound_on : R.string.sound_off);
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSoundEnabled = !isSoundEnabled;
                soundButton.setText(isSoundEnabled ? R.string.sound_on : R.string.sound_off);
            }
        });
    }

    private void setChapterButton(int buttonId, final String chapterFilename) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every chapter opens the same list activity; only the Chapter_Filename extra
                // tells it which chapter's levels and save file to use.
                Intent intent = new Intent(getBaseContext(), CastleLevelsActivity.class);
                intent.putExtra("Chapter_Filename", chapterFilename);
                intent.putExtra("PAGE_ID", 1);
                startActivity(intent);
            }
        });
    }
}
