package com.game.stealTheBox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: walks the app as a player does, from the level list to the game screen, and reads
 * the board off the screen.
 */
final class Play {
    private static final int[] BOX_DRAWABLES = {R.drawable.box_green, R.drawable.box_red,
            R.drawable.box_blue, R.drawable.box_yellow};

    static void writeProgress(String chapter, String progress) throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(chapter, Context.MODE_PRIVATE)) {
            out.write(progress.getBytes());
        }
    }

    static String readProgress(String chapter) throws Exception {
        try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput(chapter)) {
            return new String(in.readAllBytes());
        }
    }

    static ActivityController<CastleLevelsActivity> levelList(String chapter, int page) {
        Intent intent = new Intent().putExtra("Chapter_Filename", chapter).putExtra("PAGE_ID", page);
        return Robolectric.buildActivity(CastleLevelsActivity.class, intent).setup();
    }

    static Button level(CastleLevelsActivity list, int level) {
        return (Button) list.findViewById(list.getResources().getIdentifier("level" + level + "_button", "id",
                list.getPackageName()));
    }

    /** Taps a level in the list and starts the game screen it asks for. */
    static DragActivity start(CastleLevelsActivity list, int level) {
        level(list, level).performClick();
        return next(list, DragActivity.class);
    }

    /** Starts the activity that the given one asked for last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a level from its chapter's level list, as a player does once the levels before it are won. */
    static DragActivity open(String chapter, int level) throws Exception {
        StringBuilder progress = new StringBuilder();
        while (progress.length() < (chapter.equals("xfile_castle") || chapter.equals("xfile_island") ? 40 : 35)) {
            progress.append(progress.length() < level ? '1' : '0');
        }
        writeProgress(chapter, progress.toString());
        return start(levelList(chapter, level > 20 ? 2 : 1).get(), level);
    }

    static DragLayer layer(Activity game) {
        return (DragLayer) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String turns(Activity game) {
        return ((TextView) game.findViewById(7999)).getText().toString();
    }

    static boolean shown(Activity game, int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void hint(Activity game) {
        DragLayer layer = layer(game);
        for (int i = 0; i < layer.getChildCount(); i++) {
            View child = layer.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals("HINT")) {
                child.performClick();
            }
        }
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static int bottomRowY() {
        return ReflectionHelpers.getStaticField(GameController.class, "mYOffset");
    }

    /** The board as shown: row*7+column, row 0 at the bottom; 0 empty, 1-4 the box's type. */
    static String board(Activity game) {
        DragLayer layer = layer(game);
        int box = GameController.mBoxSize;
        char[] cells = new char[49];
        Arrays.fill(cells, '0');
        for (int i = 0; i < layer.getChildCount(); i++) {
            View child = layer.getChildAt(i);
            if (child instanceof ImageView && child.getVisibility() == View.VISIBLE) {
                int row = (bottomRowY() - child.getTop()) / box;
                int type = shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId();
                for (int t = 0; t < BOX_DRAWABLES.length; t++) {
                    if (BOX_DRAWABLES[t] == type) {
                        cells[row * 7 + child.getLeft() / box] = (char) ('1' + t);
                    }
                }
            }
        }
        return new String(cells);
    }

    /**
     * Drags the box at row, column: the finger goes down on its centre, moves on in steps and ends
     * dx, dy box widths away, then lifts.
     */
    static void drag(Activity game, int row, int column, double dx, double dy) {
        DragLayer layer = layer(game);
        int box = GameController.mBoxSize;
        float x = column * box + box / 2f;
        float y = bottomRowY() - row * box + box / 2f;
        float toX = x + (float) (dx * box);
        float toY = y + (float) (dy * box);
        touch(layer, MotionEvent.ACTION_DOWN, x, y);
        touch(layer, MotionEvent.ACTION_MOVE, x + (float) Math.signum(dx), y + (float) Math.signum(dy));
        touch(layer, MotionEvent.ACTION_MOVE, x + 2 * (float) Math.signum(dx), y + 2 * (float) Math.signum(dy));
        touch(layer, MotionEvent.ACTION_MOVE, x + 0.8f * (toX - x), y + 0.8f * (toY - y));
        touch(layer, MotionEvent.ACTION_MOVE, toX, toY);
        touch(layer, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Drags the box at row, column sideways so fast that the first move it handles is already dx box widths away. */
    static void flick(Activity game, int row, int column, double dx) {
        DragLayer layer = layer(game);
        int box = GameController.mBoxSize;
        float x = column * box + box / 2f;
        float y = bottomRowY() - row * box + box / 2f;
        touch(layer, MotionEvent.ACTION_DOWN, x, y);
        touch(layer, MotionEvent.ACTION_MOVE, x + (float) Math.signum(dx), y);
        touch(layer, MotionEvent.ACTION_MOVE, x + (float) (dx * box), y);
        touch(layer, MotionEvent.ACTION_UP, x + (float) (dx * box), y);
    }

    private static void touch(View layer, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        layer.dispatchTouchEvent(event);
        event.recycle();
    }
}
