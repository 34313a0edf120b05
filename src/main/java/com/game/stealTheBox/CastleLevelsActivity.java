/*
 * Shows one page of level buttons for a chapter and launches the chosen level. onCreate reads the
 * chapter file name and page id from the intent into static fields, picks one of two layouts and
 * wires the arrows. onResume then calls createAndSetButtons, which loads or creates the chapter's
 * progress string in app-private storage and colours and enables each button from it. The right
 * arrow opens page 2 as a new instance of this activity for a result, and the left arrow or Back
 * resets the shared page id and finishes.
 */
package com.game.stealTheBox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class CastleLevelsActivity extends Activity {
    private static final int REQUEST_CODE = 10;
    private Typeface font;
    private Activity act = this;
    /**
     * Static, so the chapter and page are shared across instances: a page-2 instance overwrites
     * them, which is why each way back to page 1 resets aPAGE_ID to 1 before finishing.
     */
    static String aChapter_Filename= "";
    static int number_of_levels;
    static int aPAGE_ID = 1;
    public static StartAppAd startAppAd;



    //write data to file
    public void writeData(String data, String FILENAME) {
        // Private mode replaces any earlier content, so the whole progress string is rewritten on
        // each call; any exception is only printed.
        try {
            final FileOutputStream fileOutput = getApplicationContext().openFileOutput(FILENAME, Context.MODE_PRIVATE);
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutput);
            outputStreamWriter.write(data);
            outputStreamWriter.flush();
            outputStreamWriter.close();


    } catch (Exception e) {
        e.printStackTrace();
    }
}

    // read data from file
    public String readSavedData(String FILENAME) {
        // Returns the file's lines joined with no separator, or an empty string if the file cannot
        // be opened or read.
        String data = "";
        try {
            FileInputStream in = getApplicationContext().openFileInput(FILENAME);
            InputStreamReader tmp = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(tmp);
            String str;
            while ((str = reader.readLine()) != null) {
                data += str;
            }
            tmp.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }





    /**
     * Builds the buttons for levels fromPosition through number_of_buttons inclusive; the chapter
     * name is read again from this activity's own intent into a local that hides the static field.
     */
    public void createAndSetButtons(int number_of_buttons, int fromPosition) {
        Bundle extra1 = getIntent().getExtras();
        // Extract the data from the Bundle
        String aChapter_Filename = "";
        if (extra1 != null) {
            aChapter_Filename = extra1.getString("Chapter_Filename");
        }

        if (aChapter_Filename.compareTo("xfile_island") == 0) {

            LinearLayout lLayout = (LinearLayout) findViewById(R.id.chapter_levels);
            lLayout.setBackgroundResource(R.drawable.island);
        }

        if (aChapter_Filename.compareTo("xfile_underwater") == 0) {

            LinearLayout lLayout = (LinearLayout) findViewById(R.id.chapter_levels);
            lLayout.setBackgroundResource(R.drawable.underwater);
        }

        if (aChapter_Filename.compareTo("xfile_space") == 0) {

            LinearLayout lLayout = (LinearLayout) findViewById(R.id.chapter_levels);
            lLayout.setBackgroundResource(R.drawable.space);
        }

        // The progress file is named after the chapter; its character at index i-1 is '1' when
        // level i is unlocked, and the default unlocks only level 1 across 30 characters.
        String FILENAME = aChapter_Filename;
        String string = "100000000000000000000000000000";
        String[] SavedFiles = getApplicationContext().fileList();
        Boolean existFilename = false;
        List<String> listOfFiles = new ArrayList<String>();
        for (int j = 0; j < SavedFiles.length; j++) {
            listOfFiles.add(SavedFiles[j]);
        }

        if (listOfFiles.contains(FILENAME)) {
            existFilename = true;
        }

        if (existFilename) {
            string = readSavedData(FILENAME);
            // Pads an existing file with '0' up to 40 characters for the castle and island
            // chapters or 35 for the rest, saving after each added character; for example a
            // 30-character castle file gains ten zeros.
            while (string.length() < (aChapter_Filename.equals("xfile_castle") || aChapter_Filename.equals("xfile_island") ? 40 : 35)) {
                string += "0";
                writeData(string, FILENAME);
            }

        } else {
            // A missing file is created with the 30-character default and is not padded on this
            // pass.
            writeData(string, FILENAME);
        }


        for (int i=fromPosition; i <= number_of_buttons; i++) {
            String target = "level"+i+"_button";

            // Button ids are looked up by name, so for i = 21 the layout must contain a view with
            // the id level21_button.
            int aButtonID = getResources().getIdentifier(target, "id", "com.game.stealTheBox");
            Log.e("chybaaaa", target);
            Button mButton = (Button)findViewById(aButtonID);
            mButton.setTypeface(font);
            mButton.setShadowLayer(9, 3, 3, Color.rgb(0, 0, 0));
            mButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
            mButton.setText(Integer.toString(i));
            // Level i reads index i-1, so level 21 checks the 21st character; only unlocked levels
            // turn green and get a click handler.
            if (string.charAt(i-1)=='1'){
                int aBackgroundID = getResources().getIdentifier("empty_button_green", "drawable", "com.game.stealTheBox");
                mButton.setBackgroundResource(aBackgroundID);

                final int level = i;
                final String FINAL_FILENAME = FILENAME;
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getBaseContext(), DragActivity.class);

                        intent.putExtra("Level_ID", level);

                        intent.putExtra("Chapter_Filename",FINAL_FILENAME);

                        startActivity(intent);

                    }
                });
            } else {
                // Locked levels only get the plain background and no listener, so tapping them
                // does nothing.
                int aBackgroundID = getResources().getIdentifier("empty_button", "drawable", "com.game.stealTheBox");
                mButton.setBackgroundResource(aBackgroundID);
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        font = Typeface.createFromAsset(getAssets(), "font.otf");
        startAppAd = new StartAppAd(this);


        Bundle extra = getIntent().getExtras();
        // Extract the data from the Bundle
        if (extra != null) {
            // When extras are present but PAGE_ID is absent, getInt yields 0, and any value other
            // than 1 is treated as the second page below.
            aChapter_Filename = extra.getString("Chapter_Filename");
            aPAGE_ID = extra.getInt("PAGE_ID");
        }

        number_of_levels = getResources().getInteger(R.integer.number_of_levels);

        // Page 1 uses the first layout and every other page id the second.
        if (aPAGE_ID == 1){
            number_of_levels = 20;
            setContentView(R.layout.main_castle_levels);
        } else {
            number_of_levels = 30;
            setContentView(R.layout.main_castle_levels_2);
        }

        String target = "arrow_right";

        int buttonID = getResources().getIdentifier(target, "id", "com.game.stealTheBox");
        ImageButton arrow_right = (ImageButton)findViewById(buttonID);

        target = "arrow_left";

        buttonID = getResources().getIdentifier(target, "id", "com.game.stealTheBox");
        ImageButton arrow_left = (ImageButton)findViewById(buttonID);

        if (aPAGE_ID == 1){
            arrow_left.setVisibility(View.INVISIBLE);
            arrow_right.setVisibility(View.VISIBLE);
        } else {
            arrow_right.setVisibility(View.INVISIBLE);
            arrow_left.setVisibility(View.VISIBLE);
        }

        arrow_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared page id before closing so the page-1 instance underneath
                // rebuilds levels 1 to 20 when it resumes.
                aPAGE_ID = 1;
                finish();
            }
        });

        arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a new instance for page 2 of the same chapter and waits for its result.
                Intent intent = new Intent(getBaseContext(), CastleLevelsActivity.class);

                intent.putExtra("PAGE_ID",2);

                intent.putExtra("Chapter_Filename",aChapter_Filename);

                startActivityForResult(intent, REQUEST_CODE);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // check if the request code is same as what is passed here
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE){
            Toast.makeText(this, "page 2", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back behaves like the left arrow: the shared page id returns to 1, the activity
                // closes and the key is consumed.
                aPAGE_ID = 1;
                finish();
                returnValue = true;
                break;
            default:
                returnValue = super.onKeyDown(keyCode, event);
                break;
        }
        return returnValue;
    }

    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Buttons are rebuilt on every resume, so they reflect whatever the progress file holds
        // when the player returns.
        startAppAd.onResume();


        int number_of_levels_tmp = getResources().getInteger(R.integer.number_of_levels);
        int fromPosition;
        // Page 1 covers levels 1 to 20; page 2 starts at 21 and ends at 40 for the castle and
        // island chapters or 35 for the others, matching the padded file length.
        if (aPAGE_ID == 1){
            fromPosition = 1;
            number_of_levels_tmp = 20;
        } else {
            fromPosition = 21;
            number_of_levels_tmp = 35;
            if (aChapter_Filename.compareTo("xfile_castle") == 0) {
                number_of_levels_tmp = 40;
            }

            if (aChapter_Filename.compareTo("xfile_island") == 0) {
                number_of_levels_tmp = 40;
            }
        }

        createAndSetButtons(number_of_levels_tmp, fromPosition);

    }
}
