package com.game.stealTheBox;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.stealTheBox.MyAbsoluteLayout.LayoutParams;

/**
 * The game screen of one level. The board comes from the chapter's string-array (named after its
 * save file, one item per level: the turn limit, then the 49 cells for setPlayground). Touching a
 * box hands the drag to the level's GameController, and HINT replays the stored solution.
 */
public class DragActivity extends Activity implements View.OnTouchListener {
    /**
     * Set while a hint plays; GameController clears it when the hint wins the level.
     */
    static boolean isRunningHint = false;
    // Drawable of each box type; type 0 is an empty cell.
    private static final int[] BOX_DRAWABLES = {0, R.drawable.box_green, R.drawable.box_red,
            R.drawable.box_blue, R.drawable.box_yellow};
    private DragLayer mDragLayer;
    private GameController mGameController;
    private String mChapterFilename;
    private int mLevelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle extra = getIntent().getExtras();
        mLevelId = extra.getInt("Level_ID");
        mChapterFilename = extra.getString("Chapter_Filename");
        buildLevel();
    }

    /**
     * Builds the level from its starting board, with a new GameController and no turns used.
     */
    private void buildLevel() {
        isRunningHint = false;
        String[] levels = getResources().getStringArray(
                getResources().getIdentifier(mChapterFilename, "array", getPackageName()));
        String[] level = levels[mLevelId - 1].split(" ");
        int turns = Integer.parseInt(level[0]);
        int[] cells = new int[level[1].length()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = level[1].charAt(i) - '0';
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mDragLayer = new DragLayer(this);
        mDragLayer.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        mGameController = new GameController(this, mDragLayer, 7, 7, turns, getResources(),
                mLevelId, levels.length, metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, mChapterFilename);
        mDragLayer.setGameController(mGameController);
        mGameController.initPlayground();
        mGameController.setPlayground(cells);

        BoxView[][] playground = mGameController.getPlayground();
        for (int i = 0; i < playground.length; i++) {
            for (int j = 0; j < playground[i].length; j++) {
                BoxView box = playground[i][j];
                if (box.getTypeOfBox() != 0) {
                    ImageView view = new ImageView(this);
                    view.setImageResource(BOX_DRAWABLES[box.getTypeOfBox()]);
                    view.setOnTouchListener(this);
                    mDragLayer.addView(view, new LayoutParams(GameController.mBoxSize,
                            GameController.mBoxSize, box.getX(), box.getY()));
                    mGameController.setViewIndexOfBox(i, j, mDragLayer.getChildCount() - 1);
                }
            }
        }

        TextView turnsLabel = new TextView(this);
        turnsLabel.setId(7999);
        turnsLabel.setTypeface(Typeface.createFromAsset(getAssets(), "font.otf"));
        turnsLabel.setTextColor(Color.WHITE);
        turnsLabel.setText("TURNS 0/" + turns);
        mDragLayer.addView(turnsLabel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 10, 10));

        addButton(-1, "HINT", metrics.widthPixels / 2, View.VISIBLE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRunningHint) {
                    return;
                }
                if (mGameController.getNrOfTurns() > 0) {
                    buildLevel();
                }
                isRunningHint = true;
                mGameController.executeTheMove(0);
            }
        });
        // Shown by GameController when the board is cleared within the turn limit.
        addButton(8991, "LEVEL CLEARED", 0, View.INVISIBLE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown by GameController when the board is cleared past the turn limit.
        addButton(8992, "TRY AGAIN", 0, View.INVISIBLE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildLevel();
            }
        });
        setContentView(mDragLayer);
    }

    private void addButton(int id, String text, int x, int visibility, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setVisibility(visibility);
        button.setOnClickListener(listener);
        mDragLayer.addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, x, 0));
    }

    /**
     * A touch on a box starts its drag, unless the board is still moving or a hint is playing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN || mGameController.getIsMoving()
                || isRunningHint) {
            return false;
        }
        mGameController.startDrag(v, mDragLayer.indexOfChild(v), mChapterFilename);
        return true;
    }
}
