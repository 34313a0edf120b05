package com.game.stealTheBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void dragsSwapBoxesAndAShortDragPutsThemBack() throws Exception {
        // castle 4, turn limit 1: r2 ..12, r1 ..21, r0 ..21
        DragActivity game = Play.open("xfile_castle", 4);
        String start = "0021000002100000120000000000000000000000000000000";
        assertEquals(start, Play.board(game));

        Play.drag(game, 2, 2, 0.8, 0);
        Play.idle(1000);
        assertEquals(start, Play.board(game));
        assertEquals("TURNS 0/1", Play.turns(game));

        Play.drag(game, 1, 2, 0, -1.3);
        Play.idle(1000);
        assertEquals("0021000001100000220000000000000000000000000000000", Play.board(game));
        assertEquals("TURNS 1/1", Play.turns(game));

        Play.drag(game, 0, 2, 1.3, 0);
        Play.idle(1000);
        assertEquals("0012000001100000220000000000000000000000000000000", Play.board(game));
        assertEquals("OUT OF TURNS", Play.turns(game));
    }

    @Test
    public void aSlideOntoAnEmptyCellFallsAlsoWhenTheFingerOvershoots() throws Exception {
        // castle 8, turn limit 2: column 2 holds 1 2 1 2 from row 1 up, with a 1 at row 0, column 0
        DragActivity game = Play.open("xfile_castle", 8);
        Play.drag(game, 4, 2, -1.7, 0);
        Play.idle(1000);
        assertEquals("1220000001000000200000010000000000000000000000000", Play.board(game));
        assertEquals("TURNS 1/2", Play.turns(game));
    }
}
