/*
 * Plays levels through the real screens with Play: it opens a level from its list, drags or flicks
 * a box by box widths, idles the main looper through the animations, then reads the board back
 * from the box views and the turn label. Boards are 49-character strings indexed row*7+column,
 * with row 0 at the bottom, 0 empty and 1-4 the box type. The tests cover loading, swaps, falls,
 * cleared runs, winning, failing past the limit, saved progress and sound.
 */
package com.game.stealTheBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * Castle 1 has 2s at row 0 columns 3 and 4 and at row 1 column 3; moving the upper 2 left
     * drops it to row 0 column 2, making a run of three.
     */
    private static final String CASTLE_1 = "0002200000200000000000000000000000000000000000000";

    @Test
    public void aLevelOpensWithItsBoardAndTurnLimitInEveryChapter() throws Exception {
        String[][] levels = {
                {"xfile_castle", "1", "1", CASTLE_1},
                {"xfile_island", "21", "2", "0212110010100000010000004000000400000020000004000"},
                {"xfile_underwater", "35", "2", "0031300000110000003000000000000000000000000000000"},
                {"xfile_space", "30", "3", "1422330123300004320000340000022000001000000000000"}};
        for (String[] level : levels) {
            DragActivity game = Play.open(level[0], Integer.parseInt(level[1]));
            // The message names chapter and level, so a failure says which board differed.
            assertEquals(level[0] + " " + level[1], level[3], Play.board(game));
            assertEquals("TURNS 0/" + level[2], Play.turns(game));
            // 8991 and 8992 are the LEVEL CLEARED and TRY AGAIN buttons, hidden until the board is
            // emptied.
            assertFalse(Play.shown(game, 8991));
            assertFalse(Play.shown(game, 8992));
        }
    }

    @Test
    public void dragsSwapBoxesAndAShortDragPutsThemBack() throws Exception {
        // castle 4, turn limit 1: r2 ..12, r1 ..21, r0 ..21
        DragActivity game = Play.open("xfile_castle", 4);
        String start = "0021000002100000120000000000000000000000000000000";
        assertEquals(start, Play.board(game));

        // 0.8 of a box width is too short a drag, so the boxes return and no turn is counted.
        Play.drag(game, 2, 2, 0.8, 0);
        Play.idle(1000);
        assertEquals(start, Play.board(game));
        assertEquals("TURNS 0/1", Play.turns(game));

        // A negative dy moves the finger up the screen, so the 2 at row 1 column 2 trades with the
        // 1 above it, giving column 2 the values 2 1 2 with no run, and the single allowed turn is
        // used.
        Play.drag(game, 1, 2, 0, -1.3);
        Play.idle(1000);
        assertEquals("0021000001100000220000000000000000000000000000000", Play.board(game));
        assertEquals("TURNS 1/1", Play.turns(game));

        // A swap past the limit still happens, but the label switches to OUT OF TURNS.
        Play.drag(game, 0, 2, 1.3, 0);
        Play.idle(1000);
        assertEquals("0012000001100000220000000000000000000000000000000", Play.board(game));
        assertEquals("OUT OF TURNS", Play.turns(game));
    }

    @Test
    public void aSlideOntoAnEmptyCellFallsAlsoWhenTheFingerOvershoots() throws Exception {
        // castle 8, turn limit 2: column 2 holds 2 1 2 1 2 from row 0 up, with a 1 at row 0, column 0
        DragActivity game = Play.open("xfile_castle", 8);
        // Although the finger ends 1.7 widths left, the top 2 moves one column only. It falls to
        // row 0 beside the 2 there, and since two alike make no run, it stays.
        Play.drag(game, 4, 2, -1.7, 0);
        Play.idle(1000);
        assertEquals("1220000001000000200000010000000000000000000000000", Play.board(game));
        assertEquals("TURNS 1/2", Play.turns(game));
    }

    @Test
    public void aFlickThatLandsPastTheNeighbourStillMovesTheBox() throws Exception {
        // castle 4: the 2 at r0 trades places with the 1 on its right
        DragActivity game = Play.open("xfile_castle", 4);
        // After a one-pixel nudge the next handled move is already 1.6 widths off, yet the box
        // still just trades with its right neighbour.
        Play.flick(game, 0, 2, 1.6);
        Play.idle(1000);
        assertEquals("0012000002100000120000000000000000000000000000000", Play.board(game));
        assertEquals("TURNS 1/1", Play.turns(game));

        // castle 1: the 2 at r1 slides left onto an empty cell, falls and completes 222
        game = Play.open("xfile_castle", 1);
        Play.flick(game, 1, 3, -1.6);
        // The longer idle leaves room for the slide, the fall and the clearing before the win
        // button shows.
        Play.idle(1500);
        assertTrue(Play.shown(game, 8991));
    }

    @Test
    public void runsClearTheBoxesAboveFallAndTheirRunsClearWhileNoDragStarts() throws Exception {
        // castle 3: r1 ..21, r0 .1122; the 2 swapped down makes a run of three 2s, the 1s above
        // fall and make a run of three 1s
        DragActivity game = Play.open("xfile_castle", 3);
        Play.drag(game, 1, 2, 0, 1.3);
        // This drag arrives while the first move's clearing and falls still run, so it must not
        // start: the later board and the 1/1 count show only the first move.
        Play.drag(game, 0, 1, 1.3, 0);
        Play.idle(600);
        // At 600 ms the 2s are gone and the 1s have fallen into row 0, columns 1 to 3; that second
        // run clears afterwards.
        assertEquals("0111000" + "0".repeat(42), Play.board(game));
        Play.idle(1000);
        assertEquals("0".repeat(49), Play.board(game));
        assertEquals("TURNS 1/1", Play.turns(game));
        assertTrue(Play.shown(game, 8991));
    }

    @Test
    public void aWinSavesProgressAndTheNextLevelOpensInTheList() throws Exception {
        // The game is started by a tap in a real list, which is paused as if covered and resumed
        // after the win.
        ActivityController<CastleLevelsActivity> list = Play.levelList("xfile_castle", 1);
        DragActivity game = Play.start(list.get(), 1);
        list.pause();

        Play.drag(game, 1, 3, -1.3, 0);
        Play.idle(1500);
        assertTrue(Play.shown(game, 8991));
        assertFalse(Play.shown(game, 8992));
        // Progress holds one character per level, with 1 for open; winning level 1 leaves the
        // first two open.
        assertTrue(Play.readProgress("xfile_castle").startsWith("11000"));

        game.findViewById(8991).performClick();
        assertTrue(game.isFinishing());
        list.resume();
        // Level 2 starts only if the resumed list shows it as open.
        assertEquals(2, Play.start(list.get(), 2).getIntent().getIntExtra("Level_ID", 0));
    }

    @Test
    public void clearingPastTheTurnLimitFailsAndTryAgainRestartsTheLevel() throws Exception {
        DragActivity game = Play.open("xfile_castle", 1);
        // Progress is read before play so the end can check that a failed level saves nothing.
        String progress = Play.readProgress("xfile_castle");
        // Moving the upper 2 right lands it on the 2 below without a run, and this uses the only
        // allowed turn.
        Play.drag(game, 1, 3, 1.3, 0);
        Play.idle(1000);
        assertEquals("0002200000020000000000000000000000000000000000000", Play.board(game));
        // The second move, past the limit, makes 2 2 2 in row 0 and empties the board, but it
        // counts as failed: TRY AGAIN shows, LEVEL CLEARED does not.
        Play.drag(game, 1, 4, 1.7, 0);
        Play.idle(1500);
        assertEquals("OUT OF TURNS", Play.turns(game));
        assertEquals("0".repeat(49), Play.board(game));
        assertTrue(Play.shown(game, 8992));
        assertFalse(Play.shown(game, 8991));
        assertEquals(progress, Play.readProgress("xfile_castle"));

        // TRY AGAIN rebuilds the level in place, with the starting board, zero turns and hidden
        // buttons, and the winning move then works.
        game.findViewById(8992).performClick();
        Play.idle(100);
        assertEquals(CASTLE_1, Play.board(game));
        assertEquals("TURNS 0/1", Play.turns(game));
        assertFalse(Play.shown(game, 8992));
        Play.drag(game, 1, 3, -1.3, 0);
        Play.idle(1500);
        assertTrue(Play.shown(game, 8991));
    }

    @Test
    public void movesAndClearsSoundOnlyWhileTheMenuSwitchIsOn() throws Exception {
        StealTheBoxActivity menu = Robolectric.buildActivity(StealTheBoxActivity.class).setup().get();
        // Each pass toggles the static switch first: from its default of on, the first click turns
        // sound off and the second turns it on, matching soundOn.
        for (boolean soundOn : new boolean[] {false, true}) {
            menu.findViewById(R.id.sound_button).performClick();
            DragActivity game = Play.open("xfile_castle", 1);
            // The SoundPool comes from GameController's static field, so its shadow reports what
            // this level played.
            ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getStaticField(GameController.class, "soundPool"));
            Play.drag(game, 1, 3, -1.3, 0);
            Play.idle(1500);
            assertTrue(Play.shown(game, 8991));
            // Both sounds must play when the switch is on and stay silent when it is off.
            assertEquals(soundOn, sounds.wasResourcePlayed(R.raw.adriantnt_u_click));
            assertEquals(soundOn, sounds.wasResourcePlayed(R.raw.adriantnt_triple_vibration));
        }
    }
}
