/*
 * Tests the menu and CastleLevelsActivity, the level list. They check which chapter and page each
 * menu button opens and the sound switch's labels. They also check level numbering and locked
 * levels, the progress file the list writes or pads, each chapter's background, and moving between
 * the two pages with the arrows or the back key.
 */
package com.game.stealTheBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuAndLevelListTest {

    /**
     * Gives the resource id the view's background was created from, so a test can tell which image
     * a button or page uses.
     */
    private static int background(android.view.View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void theMenuOpensEachChapterOnPageOneAndSwitchesSound() {
        StealTheBoxActivity menu = Robolectric.buildActivity(StealTheBoxActivity.class).setup().get();
        int[] buttons = {R.id.castle_button, R.id.island_button, R.id.underwater_button, R.id.space_button};
        String[] chapters = {"xfile_castle", "xfile_island", "xfile_underwater", "xfile_space"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Each click records one started intent, which getNextStartedActivity takes, so the
            // loop sees each chapter's intent in turn.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(CastleLevelsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(chapters[i], intent.getStringExtra("Chapter_Filename"));
            assertEquals(1, intent.getIntExtra("PAGE_ID", 0));
        }

        Button sound = (Button) menu.findViewById(R.id.sound_button);
        // The flag is static and starts true; the two clicks leave it true again.
        assertTrue(StealTheBoxActivity.isSoundEnabled);
        sound.performClick();
        assertFalse(StealTheBoxActivity.isSoundEnabled);
        assertEquals("SOUND OFF", sound.getText().toString());
        sound.performClick();
        assertTrue(StealTheBoxActivity.isSoundEnabled);
        assertEquals("SOUND ON", sound.getText().toString());
    }

    @Test
    public void pageOneNumbersLevelsOpensLevelOneAndWritesTheProgressFile() throws Exception {
        // Page one has buttons 1 to 20 numbered in order.
        CastleLevelsActivity list = Play.levelList("xfile_castle", 1).get();
        for (int i = 1; i <= 20; i++) {
            assertEquals(Integer.toString(i), Play.level(list, i).getText().toString());
        }
        // An open level gets the green button, while a closed one gets the plain button and no
        // click listener.
        assertEquals(R.drawable.empty_button_green, background(Play.level(list, 1)));
        assertEquals(R.drawable.empty_button, background(Play.level(list, 2)));
        assertFalse(Play.level(list, 2).hasOnClickListeners());
        // With no saved progress the list writes a file with only level 1 open.
        assertEquals("1" + "0".repeat(29), Play.readProgress("xfile_castle"));

        // Tapping level 1 starts DragActivity with the Level_ID and Chapter_Filename extras that
        // its onCreate reads.
        Play.level(list, 1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DragActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("Level_ID", 0));
        assertEquals("xfile_castle", intent.getStringExtra("Chapter_Filename"));

        String[] chapters = {"xfile_island", "xfile_underwater", "xfile_space"};
        int[] backgrounds = {R.drawable.island, R.drawable.underwater, R.drawable.space};
        for (int i = 0; i < chapters.length; i++) {
            list = Play.levelList(chapters[i], 1).get();
            assertEquals(backgrounds[i], background(list.findViewById(R.id.chapter_levels)));
        }
    }

    @Test
    public void savedProgressIsPaddedToTheChapterLength() throws Exception {
        // Short files are padded with closed levels to 40 for island and 35 for space, keeping the
        // saved 1s, so space level 3 is tappable and level 4 is not.
        Play.writeProgress("xfile_island", "11");
        Play.writeProgress("xfile_space", "111");
        Play.levelList("xfile_island", 1);
        CastleLevelsActivity list = Play.levelList("xfile_space", 1).get();
        assertEquals("11" + "0".repeat(38), Play.readProgress("xfile_island"));
        assertEquals("111" + "0".repeat(32), Play.readProgress("xfile_space"));
        assertTrue(Play.level(list, 3).hasOnClickListeners());
        assertFalse(Play.level(list, 4).hasOnClickListeners());
    }

    @Test
    public void theArrowsAndTheBackKeyMoveBetweenThePages() {
        for (String chapter : new String[] {"xfile_castle", "xfile_underwater"}) {
            ActivityController<CastleLevelsActivity> first = Play.levelList(chapter, 1);
            // The right arrow starts page 2; the first list is paused so it can resume after page
            // 2 finishes.
            first.get().findViewById(R.id.arrow_right).performClick();
            first.pause();
            CastleLevelsActivity second = Play.next(first.get(), CastleLevelsActivity.class);
            int last = chapter.equals("xfile_castle") ? 40 : 35;
            // Page 2 holds buttons 21 to 40; in a 35-level chapter, buttons 36 to 40 show no text.
            for (int i = 21; i <= 40; i++) {
                assertEquals(i <= last ? Integer.toString(i) : "", Play.level(second, i).getText().toString());
            }

            // Castle leaves page 2 by the left arrow and underwater by the back key, covering both
            // ways out.
            if (chapter.equals("xfile_castle")) {
                second.findViewById(R.id.arrow_left).performClick();
            } else {
                second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
            assertTrue(second.isFinishing());
            first.resume();
            // After resuming, page 1's first button still reads 1.
            assertEquals("1", Play.level(first.get(), 1).getText().toString());
        }
    }
}
