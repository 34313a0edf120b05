/*
 * Tests the HINT button, which replays a level's stored moves from HintSystem while
 * DragActivity.isRunningHint blocks player drags, until the win clears the flag. They cover a hint
 * on a fresh level, a hint after the player has moved, a stored move written from its target's
 * side, and a sweep that hints every level of every chapter and checks board, turns, win button
 * and saved progress.
 */
package com.game.stealTheBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HintTest {
    private static final String EMPTY = "0".repeat(49);

    @Test
    public void hintPlaysTheStoredMovesOnAFreshLevelAndWins() throws Exception {
        // castle 5, two moves: r1 ...1, r0 ...11
        Play.writeProgress("xfile_castle", "11111" + "0".repeat(35));
        ActivityController<CastleLevelsActivity> list = Play.levelList("xfile_castle", 1);
        DragActivity game = Play.start(list.get(), 5);
        list.pause();

        Play.hint(game);
        assertTrue(DragActivity.isRunningHint);
        Play.idle(1000);
        assertEquals("TURNS 1/2", Play.turns(game));
        assertEquals("0001100" + "0000100" + "0".repeat(35), Play.board(game));
        // The first stored move has played, so this player drag is ignored while the hint runs and
        // nothing changes.
        Play.drag(game, 0, 3, -1.3, 0);
        Play.idle(500);
        assertEquals("TURNS 1/2", Play.turns(game));
        assertEquals("0001100" + "0000100" + "0".repeat(35), Play.board(game));

        // The rest of the hint plays out, and its win ends the hint.
        Play.idle(3000);
        assertEquals("TURNS 2/2", Play.turns(game));
        assertEquals(EMPTY, Play.board(game));
        assertTrue(Play.shown(game, 8991));
        assertFalse(DragActivity.isRunningHint);

        game.findViewById(8991).performClick();
        list.resume();
        // Winning by hint saves level 6 as open, just as a normal win does.
        assertEquals(6, Play.start(list.get(), 6).getIntent().getIntExtra("Level_ID", 0));
    }

    @Test
    public void hintAfterMovesStartsAgainFromTheStartingBoard() throws Exception {
        DragActivity game = Play.open("xfile_castle", 5);
        // A player move first changes the board, so HINT has to rebuild the level before
        // replaying.
        Play.drag(game, 0, 4, 1.3, 0);
        Play.idle(1000);
        assertEquals("0001010" + "0001000" + "0".repeat(35), Play.board(game));

        Play.hint(game);
        // The label reads 0/2 straight after the click, showing the rebuild came before the first
        // hinted move.
        assertEquals("TURNS 0/2", Play.turns(game));
        Play.idle(5000);
        assertEquals("TURNS 2/2", Play.turns(game));
        assertEquals(EMPTY, Play.board(game));
        assertTrue(Play.shown(game, 8991));
    }

    @Test
    public void aHintMoveFromAnEmptyCellMovesTheBoxThatStandsAtItsTarget() throws Exception {
        // castle 5's first move, (3,1) to the empty (4,1), given the other way round
        DragActivity game = Play.open("xfile_castle", 5);
        // The controller's HintSystem is reached by reflection, and castle 5's first stored move
        // is replaced by the same move given from its target cell.
        HintSystem hints = ReflectionHelpers.getField(ReflectionHelpers.getField(game, "mGameController"), "mHintSystem");
        hints.getMoveListToLevel(1, 5).set(0, hints.new MoveSet(4, 1, 3, 1));

        Play.hint(game);
        Play.idle(5000);
        assertEquals("TURNS 2/2", Play.turns(game));
        assertEquals(EMPTY, Play.board(game));
        assertTrue(Play.shown(game, 8991));
    }

    @Test
    public void everyLevelIsClearedByItsHintWithinItsTurnLimit() throws Exception {
        StringBuilder failed = new StringBuilder();
        String[] chapters = {"xfile_castle", "xfile_island", "xfile_underwater", "xfile_space"};
        for (String chapter : chapters) {
            // Castle and island have 40 levels, underwater and space 35, the lengths Play.open
            // pads progress to.
            int levels = chapter.equals("xfile_castle") || chapter.equals("xfile_island") ? 40 : 35;
            for (int level = 1; level <= levels; level++) {
                DragActivity game = Play.open(chapter, level);
                String progress = Play.readProgress(chapter);
                // The limit is cut from the fresh label, because a full hint must end on TURNS
                // limit/limit.
                String limit = Play.turns(game).substring("TURNS 0/".length());
                Play.hint(game);
                Play.idle(60000);
                // a win saves the next level as open, except after a chapter's last level
                String saved = level < levels ? progress.substring(0, level) + "1" + progress.substring(level + 1) : progress;
                if (!EMPTY.equals(Play.board(game)) || !Play.shown(game, 8991) || DragActivity.isRunningHint
                        || !Play.turns(game).equals("TURNS " + limit + "/" + limit)
                        || !saved.equals(Play.readProgress(chapter))) {
                    // Failures are collected rather than asserted one by one, so a single run
                    // lists every level whose hint falls short.
                    failed.append(chapter).append(' ').append(level).append("; ");
                }
            }
        }
        assertEquals("", failed.toString());
    }
}
