/*
 * Holds a fixed table of ordered piece-move sequences for a grid board, one sequence per level,
 * split across four chapters, and returns the sequence for a requested chapter and level. The
 * constructor fills four HashMaps keyed by level id. The first two chapters hold levels 1 to 40
 * and the last two hold levels 1 to 35. Each value is an ArrayList of MoveSet entries kept in
 * insertion order. getMoveListToLevel turns a chapter number from 1 to 4 into one of those maps
 * and returns the stored list itself, and nothing in this class writes to the maps after the
 * constructor. MoveSet is a non-static inner class holding one move as a from X/Y and to X/Y pair,
 * so every instance is bound to the HintSystem that created it.
 */
package com.game.stealTheBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every level's list is built once in the constructor and this class has no way to add or load
 * levels later. A new level therefore means a new put in the constructor. A fifth chapter would
 * also need its own map and a matching case in getMoveListToLevel.
 */
public class HintSystem
{    
    //hint move lists per chapter, key is level id
    Map<Integer, ArrayList<MoveSet>> mCastleLevels = new HashMap<Integer, ArrayList<MoveSet>>();
    /**
     * Island chapter, selected by chapter 2. The constructor puts keys 1 through 40, so any other
     * level id looks up as null.
     */
    Map<Integer, ArrayList<MoveSet>> mIslandLevels = new HashMap<Integer, ArrayList<MoveSet>>();
    /**
     * Underwater chapter, selected by chapter 3. Only keys 1 through 35 are put, so level 36 and
     * above look up as null here, although the first two chapters do have them.
     */
    Map<Integer, ArrayList<MoveSet>> mUnderwaterLevels = new HashMap<Integer, ArrayList<MoveSet>>();
    /**
     * Space chapter, selected by chapter 4. Like the underwater map it holds keys 1 through 35.
     */
    Map<Integer, ArrayList<MoveSet>> mSpaceLevels = new HashMap<Integer, ArrayList<MoveSet>>();
    
    //chapter: 1 castle, 2 island, 3 underwater, 4 space
    ArrayList<MoveSet> getMoveListToLevel(int chapter, int levelId)
    {
        // Starts as an empty list so that a chapter outside 1 to 4 falls through to default and
        // returns this empty list rather than null. For chapters 1 to 4 it is replaced by
        // HashMap.get, which yields null when the level id has no entry. For example, chapter 1
        // level 41 returns null, while chapter 7 level 1 returns an empty list, so a caller has to
        // handle both results.
        ArrayList<MoveSet> temp = new ArrayList<HintSystem.MoveSet>();
        // The chapter picks which map is searched. levelId is autoboxed to Integer to match the
        // map keys, so asking for level 5 finds the entry that was put with key 5.
        switch (chapter)
        {
            case 1:
                // The castle map holds keys 1 through 40, filled first in the constructor.
                temp = mCastleLevels.get(levelId);
                break;
            case 2:
                // The island map shares key values with the castle map, so only the chapter number
                // keeps level 1 here apart from castle level 1.
                temp = mIslandLevels.get(levelId);
                break;
            case 3:
                temp = mUnderwaterLevels.get(levelId);
                break;
            case 4:
                temp = mSpaceLevels.get(levelId);
                break;
                // Any other chapter value, including 0 and negatives, leaves temp as the empty
                // list built above.
                default:                        
        }        
        // Returns the list stored in the map, not a copy. Adding, removing or reordering its
        // elements changes what every later call sees for that level, and so does the same change
        // made on the underlying map through the package-visible fields.
        return temp;
    }
        
    /**
     * Builds 150 move lists in total: 40 castle, 40 island, 35 underwater and 35 space. Each level
     * id is put once per map, so no put replaces an earlier list. Every move in the table changes
     * exactly one coordinate by exactly one and keeps both coordinates within 0 to 6. MoveSet does
     * not check this, so new entries have to keep it by hand.
     */
    public HintSystem()
    {
        //arguments definition                
        //simple constructor to construct move sets from 4 args:
        //  Piece move from: X
        //                   Y
        //  Piece move to:   X
        //                   Y
        
        //moves of a level are given in order;
        //first argument in mCastle/Island/Underwater/SpaceLevels.put()
        //is the level id.
        
        ArrayList<MoveSet> mMoveList11 = new ArrayList<MoveSet>();
        // Castle level 1 is a single move from X=3, Y=1 to X=2, Y=1, one step toward lower X with
        // Y unchanged.
        mMoveList11.add(new MoveSet(3, 1, 2, 1));
        // Key 1 here is independent of key 1 in the other three maps. A caller asks for it with
        // chapter 1, level 1.
        mCastleLevels.put(1, mMoveList11);
        
        ArrayList<MoveSet> mMoveList12 = new ArrayList<MoveSet>();
        // Level 2 is the opposite step of level 1, X=2 to X=3 on Y=1. The two are separate list
        // objects, so editing one leaves the other as it is.
        mMoveList12.add(new MoveSet(2, 1, 3, 1));
        mCastleLevels.put(2, mMoveList12);
        
        ArrayList<MoveSet> mMoveList13 = new ArrayList<MoveSet>();
        // Here Y changes instead of X, from (2,1) to (2,0), while X stays 2.
        mMoveList13.add(new MoveSet(2, 1, 2, 0));
        mCastleLevels.put(3, mMoveList13);
                
        ArrayList<MoveSet> mMoveList14 = new ArrayList<MoveSet>();
        mMoveList14.add(new MoveSet(3, 2, 2, 2));
        mCastleLevels.put(4, mMoveList14);
        
        ArrayList<MoveSet> mMoveList15 = new ArrayList<MoveSet>();
        // Two-move levels begin here. ArrayList.add appends, so index 0 holds the move listed
        // first and the last index holds the move listed last.
        mMoveList15.add(new MoveSet(3, 1, 4, 1));
        mMoveList15.add(new MoveSet(4, 0, 5, 0));
        mCastleLevels.put(5, mMoveList15);
        
        ArrayList<MoveSet> mMoveList16 = new ArrayList<MoveSet>();
        mMoveList16.add(new MoveSet(1, 0, 2, 0));
        // The second move starts at (2,0), the square the first move ended on. Along Y=0 the path
        // chains X=1 to X=2 and then X=2 to X=3, and the list order keeps that chain intact.
        mMoveList16.add(new MoveSet(2, 0, 3, 0));
        mCastleLevels.put(6, mMoveList16);
        
        ArrayList<MoveSet> mMoveList17 = new ArrayList<MoveSet>();
        mMoveList17.add(new MoveSet(5, 2, 5, 1));
        mMoveList17.add(new MoveSet(4, 1, 4, 0));
        mCastleLevels.put(7, mMoveList17);
        
        ArrayList<MoveSet> mMoveList18 = new ArrayList<MoveSet>();
        mMoveList18.add(new MoveSet(2, 3, 1, 3));
        mMoveList18.add(new MoveSet(2, 0, 2, 1));
        mCastleLevels.put(8, mMoveList18);
        
        ArrayList<MoveSet> mMoveList19 = new ArrayList<MoveSet>();
        mMoveList19.add(new MoveSet(5, 0, 4, 0));
        // Another chain along Y=0: the first move ends at X=4 and the second starts there and
        // reaches X=3.
        mMoveList19.add(new MoveSet(4, 0, 3, 0));
        mCastleLevels.put(9, mMoveList19);
        
        ArrayList<MoveSet> mMoveList110 = new ArrayList<MoveSet>();
        mMoveList110.add(new MoveSet(2, 2, 3, 2));
        // Chain along Y=2: X goes 2 to 3 and then 3 to 4, each entry still a single one-step
        // change.
        mMoveList110.add(new MoveSet(3, 2, 4, 2));
        mCastleLevels.put(10, mMoveList110);
        
        ArrayList<MoveSet> mMoveList111 = new ArrayList<MoveSet>();
        mMoveList111.add(new MoveSet(5, 2, 6, 2));
        // X reaches 0 here, from (1,2) to (0,2), the lowest value either coordinate takes in the
        // table.
        mMoveList111.add(new MoveSet(1, 2, 0, 2));
        mCastleLevels.put(11, mMoveList111);
        
        ArrayList<MoveSet> mMoveList112 = new ArrayList<MoveSet>();
        mMoveList112.add(new MoveSet(2, 1, 3, 1));
        mMoveList112.add(new MoveSet(4, 0, 3, 0));
        mCastleLevels.put(12, mMoveList112);
        
        ArrayList<MoveSet> mMoveList113 = new ArrayList<MoveSet>();
        mMoveList113.add(new MoveSet(3, 5, 4, 5));
        mMoveList113.add(new MoveSet(2, 1, 2, 0));
        mCastleLevels.put(13, mMoveList113);
        
        ArrayList<MoveSet> mMoveList114 = new ArrayList<MoveSet>();
        mMoveList114.add(new MoveSet(2, 2, 1, 2));
        mMoveList114.add(new MoveSet(4, 2, 5, 2));
        mCastleLevels.put(14, mMoveList114);
        
        ArrayList<MoveSet> mMoveList115 = new ArrayList<MoveSet>();
        mMoveList115.add(new MoveSet(3, 5, 2, 5));
        mMoveList115.add(new MoveSet(4, 0, 5, 0));
        mCastleLevels.put(15, mMoveList115);
        
        ArrayList<MoveSet> mMoveList116 = new ArrayList<MoveSet>();
        mMoveList116.add(new MoveSet(4, 3, 5, 3));
        mMoveList116.add(new MoveSet(3, 1, 3, 0));
        mCastleLevels.put(16, mMoveList116);
        
        ArrayList<MoveSet> mMoveList117 = new ArrayList<MoveSet>();
        mMoveList117.add(new MoveSet(3, 2, 2, 2));
        mMoveList117.add(new MoveSet(2, 2, 1, 2));
        // Three-move levels begin at 17. The list is read in the same insertion order, index 0
        // through 2.
        mMoveList117.add(new MoveSet(3, 0, 3, 1));
        mCastleLevels.put(17, mMoveList117);
        
        ArrayList<MoveSet> mMoveList118 = new ArrayList<MoveSet>();
        mMoveList118.add(new MoveSet(5, 1, 6, 1));
        // Another move down to X=0, from (1,3) to (0,3), placed second of the three.
        mMoveList118.add(new MoveSet(1, 3, 0, 3));
        mMoveList118.add(new MoveSet(3, 0, 3, 1));
        mCastleLevels.put(18, mMoveList118);
        
        ArrayList<MoveSet> mMoveList119 = new ArrayList<MoveSet>();
        mMoveList119.add(new MoveSet(3, 2, 2, 2));
        mMoveList119.add(new MoveSet(1, 0, 2, 0));
        mMoveList119.add(new MoveSet(5, 2, 6, 2));
        mCastleLevels.put(19, mMoveList119);
        
        ArrayList<MoveSet> mMoveList120 = new ArrayList<MoveSet>();
        mMoveList120.add(new MoveSet(2, 1, 3, 1));
        mMoveList120.add(new MoveSet(2, 2, 3, 2));
        mMoveList120.add(new MoveSet(5, 1, 5, 0));
        mCastleLevels.put(20, mMoveList120);
        
        ArrayList<MoveSet> mMoveList121 = new ArrayList<MoveSet>();
        mMoveList121.add(new MoveSet(2, 1, 3, 1));
        mMoveList121.add(new MoveSet(3, 0, 3, 1));
        mCastleLevels.put(21, mMoveList121);
        
        ArrayList<MoveSet> mMoveList122 = new ArrayList<MoveSet>();
        mMoveList122.add(new MoveSet(5, 2, 4, 2));
        // The second move starts at (6,2) and ends at (5,2), the square the first move started
        // from. Here the order matters: the first entry leaves (5,2) and only then does the next
        // entry step into it.
        mMoveList122.add(new MoveSet(6, 2, 5, 2));
        mCastleLevels.put(22, mMoveList122);
        
        ArrayList<MoveSet> mMoveList123 = new ArrayList<MoveSet>();
        mMoveList123.add(new MoveSet(2, 1, 3, 1));
        mMoveList123.add(new MoveSet(2, 0, 3, 0));
        mCastleLevels.put(23, mMoveList123);
        
        ArrayList<MoveSet> mMoveList124 = new ArrayList<MoveSet>();
        mMoveList124.add(new MoveSet(4, 2, 5, 2));
        mMoveList124.add(new MoveSet(5, 0, 6, 0));
        mCastleLevels.put(24, mMoveList124);
        
        ArrayList<MoveSet> mMoveList125 = new ArrayList<MoveSet>();
        mMoveList125.add(new MoveSet(4, 1, 4, 0));
        mMoveList125.add(new MoveSet(3, 0, 4, 0));
        mCastleLevels.put(25, mMoveList125);
        
        ArrayList<MoveSet> mMoveList126 = new ArrayList<MoveSet>();
        mMoveList126.add(new MoveSet(3, 2, 2, 2));
        mMoveList126.add(new MoveSet(1, 0, 0, 0));
        mCastleLevels.put(26, mMoveList126);
        
        ArrayList<MoveSet> mMoveList127 = new ArrayList<MoveSet>();
        // Level 27 holds one move, the same as the second move of level 26. The two levels still
        // have their own MoveSet objects and lists.
        mMoveList127.add(new MoveSet(1, 0, 0, 0));
        mCastleLevels.put(27, mMoveList127);
        
        ArrayList<MoveSet> mMoveList128 = new ArrayList<MoveSet>();
        // Y reaches 6 here, from (3,6) to (4,6). This is the highest value either coordinate takes
        // in the table.
        mMoveList128.add(new MoveSet(3, 6, 4, 6));
        mMoveList128.add(new MoveSet(2, 2, 1, 2));
        mCastleLevels.put(28, mMoveList128);
        
        ArrayList<MoveSet> mMoveList129 = new ArrayList<MoveSet>();
        mMoveList129.add(new MoveSet(3, 0, 2, 0));
        mMoveList129.add(new MoveSet(4, 2, 5, 2));
        mCastleLevels.put(29, mMoveList129);
        
        ArrayList<MoveSet> mMoveList130 = new ArrayList<MoveSet>();
        mMoveList130.add(new MoveSet(4, 2, 4, 1));
        mMoveList130.add(new MoveSet(2, 1, 2, 0));
        mCastleLevels.put(30, mMoveList130);
        
        ArrayList<MoveSet> mMoveList131 = new ArrayList<MoveSet>();
        mMoveList131.add(new MoveSet(3, 2, 3, 1));
        mMoveList131.add(new MoveSet(3, 2, 4, 2));
        mMoveList131.add(new MoveSet(2, 0, 2, 1));
        mCastleLevels.put(31, mMoveList131);
        
        ArrayList<MoveSet> mMoveList132 = new ArrayList<MoveSet>();
        mMoveList132.add(new MoveSet(2, 2, 3, 2));
        mMoveList132.add(new MoveSet(1, 2, 2, 2));
        mMoveList132.add(new MoveSet(1, 3, 0, 3));
        mCastleLevels.put(32, mMoveList132);
        
        ArrayList<MoveSet> mMoveList133 = new ArrayList<MoveSet>();
        mMoveList133.add(new MoveSet(2, 3, 3, 3));
        mMoveList133.add(new MoveSet(1, 2, 2, 2));
        mMoveList133.add(new MoveSet(4, 0, 5, 0));
        mCastleLevels.put(33, mMoveList133);
        
        ArrayList<MoveSet> mMoveList134 = new ArrayList<MoveSet>();
        mMoveList134.add(new MoveSet(2, 1, 2, 0));
        mMoveList134.add(new MoveSet(2, 5, 1, 5));
        mMoveList134.add(new MoveSet(2, 0, 1, 0));
        mCastleLevels.put(34, mMoveList134);
        
        ArrayList<MoveSet> mMoveList135 = new ArrayList<MoveSet>();
        mMoveList135.add(new MoveSet(3, 1, 3, 0));
        mMoveList135.add(new MoveSet(2, 4, 3, 4));
        mMoveList135.add(new MoveSet(2, 4, 1, 4));
        mCastleLevels.put(35, mMoveList135);
        
        ArrayList<MoveSet> mMoveList136 = new ArrayList<MoveSet>();
        mMoveList136.add(new MoveSet(3, 1, 4, 1));
        mMoveList136.add(new MoveSet(3, 3, 3, 2));
        mMoveList136.add(new MoveSet(6, 0, 6, 1));
        mCastleLevels.put(36, mMoveList136);
        
        ArrayList<MoveSet> mMoveList137 = new ArrayList<MoveSet>();
        mMoveList137.add(new MoveSet(2, 4, 3, 4));
        mMoveList137.add(new MoveSet(2, 4, 3, 4));
        mMoveList137.add(new MoveSet(1, 0, 1, 1));
        mCastleLevels.put(37, mMoveList137);
        
        ArrayList<MoveSet> mMoveList138 = new ArrayList<MoveSet>();
        mMoveList138.add(new MoveSet(0, 2, 1, 2));
        mMoveList138.add(new MoveSet(2, 4, 1, 4));
        mMoveList138.add(new MoveSet(3, 1, 4, 1));
        mCastleLevels.put(38, mMoveList138);
        
        ArrayList<MoveSet> mMoveList139 = new ArrayList<MoveSet>();
        mMoveList139.add(new MoveSet(3, 0, 3, 1));
        mMoveList139.add(new MoveSet(2, 1, 1, 1));
        mMoveList139.add(new MoveSet(1, 1, 1, 0));
        // Level 39 is the only list in the whole table with four moves; every other level has one
        // to three. A caller indexing the list should therefore go by its size, not a fixed count.
        mMoveList139.add(new MoveSet(5, 2, 5, 3));
        mCastleLevels.put(39, mMoveList139);
        
        ArrayList<MoveSet> mMoveList140 = new ArrayList<MoveSet>();
        // Castle level 40 ends the castle map: its first move ends at (4,1) and the next starts
        // there and goes down to (4,0).
        mMoveList140.add(new MoveSet(3, 1, 4, 1));
        mMoveList140.add(new MoveSet(4, 1, 4, 0));
        mCastleLevels.put(40, mMoveList140);
        
        // The island chapter starts here. Its keys restart at 1 in its own map, and the same
        // local-name pattern (first digit = chapter) carries on.
        ArrayList<MoveSet> mMoveList21 = new ArrayList<MoveSet>();
        mMoveList21.add(new MoveSet(3, 2, 2, 2));
        mMoveList21.add(new MoveSet(2, 1, 2, 0));
        mIslandLevels.put(1, mMoveList21);
        
        ArrayList<MoveSet> mMoveList22 = new ArrayList<MoveSet>();
        mMoveList22.add(new MoveSet(4, 2, 5, 2));
        // The second move starts at (5,2), where the first one ended, so the two chain along Y=2
        // from X=4 to X=6.
        mMoveList22.add(new MoveSet(5, 2, 6, 2));
        mIslandLevels.put(2, mMoveList22);
        
        ArrayList<MoveSet> mMoveList23 = new ArrayList<MoveSet>();
        mMoveList23.add(new MoveSet(2, 0, 2, 1));
        mMoveList23.add(new MoveSet(4, 0, 3, 0));
        mIslandLevels.put(3, mMoveList23);
        
        ArrayList<MoveSet> mMoveList24 = new ArrayList<MoveSet>();
        mMoveList24.add(new MoveSet(1, 1, 2, 1));
        mMoveList24.add(new MoveSet(4, 2, 5, 2));
        mIslandLevels.put(4, mMoveList24);
        
        ArrayList<MoveSet> mMoveList25 = new ArrayList<MoveSet>();
        mMoveList25.add(new MoveSet(1, 2, 2, 2));
        mMoveList25.add(new MoveSet(2, 0, 2, 1));
        mIslandLevels.put(5, mMoveList25);
        
        ArrayList<MoveSet> mMoveList26 = new ArrayList<MoveSet>();
        mMoveList26.add(new MoveSet(1, 2, 2, 2));
        // Another move from (1,0) to (0,0), the same cell pair as castle level 26's second move,
        // here as island level 6's second move.
        mMoveList26.add(new MoveSet(1, 0, 0, 0));
        mIslandLevels.put(6, mMoveList26);
        
        ArrayList<MoveSet> mMoveList27 = new ArrayList<MoveSet>();
        mMoveList27.add(new MoveSet(3, 1, 3, 2));
        mMoveList27.add(new MoveSet(5, 2, 4, 2));
        mMoveList27.add(new MoveSet(2, 1, 2, 0));
        mIslandLevels.put(7, mMoveList27);
        
        ArrayList<MoveSet> mMoveList28 = new ArrayList<MoveSet>();
        mMoveList28.add(new MoveSet(2, 2, 1, 2));
        mMoveList28.add(new MoveSet(6, 0, 5, 0));
        mIslandLevels.put(8, mMoveList28);
        
        ArrayList<MoveSet> mMoveList29 = new ArrayList<MoveSet>();
        mMoveList29.add(new MoveSet(2, 4, 1, 4));
        mMoveList29.add(new MoveSet(2, 1, 2, 0));
        mIslandLevels.put(9, mMoveList29);
        
        ArrayList<MoveSet> mMoveList210 = new ArrayList<MoveSet>();
        mMoveList210.add(new MoveSet(3, 2, 3, 1));
        mMoveList210.add(new MoveSet(5, 0, 4, 0));
        mIslandLevels.put(10, mMoveList210);
        
        ArrayList<MoveSet> mMoveList211 = new ArrayList<MoveSet>();
        mMoveList211.add(new MoveSet(3, 2, 2, 2));
        mMoveList211.add(new MoveSet(5, 2, 6, 2));
        mIslandLevels.put(11, mMoveList211);
        
        ArrayList<MoveSet> mMoveList212 = new ArrayList<MoveSet>();
        mMoveList212.add(new MoveSet(3, 1, 3, 0));
        mMoveList212.add(new MoveSet(4, 0, 5, 0));
        mIslandLevels.put(12, mMoveList212);
        
        ArrayList<MoveSet> mMoveList213 = new ArrayList<MoveSet>();
        mMoveList213.add(new MoveSet(2, 2, 2, 1));
        mMoveList213.add(new MoveSet(2, 0, 3, 0));
        mIslandLevels.put(13, mMoveList213);
        
        ArrayList<MoveSet> mMoveList214 = new ArrayList<MoveSet>();
        mMoveList214.add(new MoveSet(3, 0, 2, 0));
        mMoveList214.add(new MoveSet(2, 0, 1, 0));
        // A chain toward lower X along Y=0: 3 to 2 and then 2 to 1.
        mIslandLevels.put(14, mMoveList214);
                        
        ArrayList<MoveSet> mMoveList215 = new ArrayList<MoveSet>();
        mMoveList215.add(new MoveSet(2, 2, 2, 1));
        mMoveList215.add(new MoveSet(2, 2, 3, 2));
        mMoveList215.add(new MoveSet(2, 1, 2, 0));
        mIslandLevels.put(15, mMoveList215);
        
        ArrayList<MoveSet> mMoveList216 = new ArrayList<MoveSet>();
        mMoveList216.add(new MoveSet(5, 2, 6, 2));
        mMoveList216.add(new MoveSet(4, 1, 4, 0));
        mIslandLevels.put(16, mMoveList216);
        
        ArrayList<MoveSet> mMoveList217 = new ArrayList<MoveSet>();
        mMoveList217.add(new MoveSet(3, 1, 2, 1));
        mMoveList217.add(new MoveSet(2, 0, 3, 0));        
        mIslandLevels.put(17, mMoveList217);
        
        ArrayList<MoveSet> mMoveList218 = new ArrayList<MoveSet>();
        mMoveList218.add(new MoveSet(1, 1, 1, 0));
        mMoveList218.add(new MoveSet(4, 2, 5, 2));
        mIslandLevels.put(18, mMoveList218);
        
        ArrayList<MoveSet> mMoveList219 = new ArrayList<MoveSet>();
        // Y decreases from 2 to 1 at X=0, then the next entry moves from (1,1) to (1,0).
        mMoveList219.add(new MoveSet(0, 2, 0, 1));
        mMoveList219.add(new MoveSet(1, 1, 1, 0));
        mIslandLevels.put(19, mMoveList219);
        
        ArrayList<MoveSet> mMoveList220 = new ArrayList<MoveSet>();
        mMoveList220.add(new MoveSet(5, 2, 4, 2));
        mMoveList220.add(new MoveSet(5, 0, 6, 0));
        mIslandLevels.put(20, mMoveList220);
        
        ArrayList<MoveSet> mMoveList221 = new ArrayList<MoveSet>();
        mMoveList221.add(new MoveSet(3, 5, 2, 5));
        mMoveList221.add(new MoveSet(2, 1, 2, 0));
        mIslandLevels.put(21, mMoveList221);
        
        ArrayList<MoveSet> mMoveList222 = new ArrayList<MoveSet>();
        mMoveList222.add(new MoveSet(2, 0, 3, 0));
        mMoveList222.add(new MoveSet(4, 2, 5, 2));
        mIslandLevels.put(22, mMoveList222);
        
        ArrayList<MoveSet> mMoveList223 = new ArrayList<MoveSet>();
        mMoveList223.add(new MoveSet(1, 0, 0, 0));
        mMoveList223.add(new MoveSet(3, 1, 3, 0));
        mIslandLevels.put(23, mMoveList223);
        
        ArrayList<MoveSet> mMoveList224 = new ArrayList<MoveSet>();
        mMoveList224.add(new MoveSet(3, 2, 4, 2));
        mMoveList224.add(new MoveSet(2, 1, 2, 0));
        mIslandLevels.put(24, mMoveList224);
        
        ArrayList<MoveSet> mMoveList225 = new ArrayList<MoveSet>();
        mMoveList225.add(new MoveSet(4, 3, 3, 3));
        mMoveList225.add(new MoveSet(4, 2, 3, 2));
        // Third move of island level 25. Its first two moves both step toward lower X, on rows Y=3
        // and Y=2.
        mMoveList225.add(new MoveSet(5, 1, 5, 0));
        mIslandLevels.put(25, mMoveList225);
        
        ArrayList<MoveSet> mMoveList226 = new ArrayList<MoveSet>();
        mMoveList226.add(new MoveSet(5, 2, 6, 2));
        mMoveList226.add(new MoveSet(6, 0, 5, 0));
        mIslandLevels.put(26, mMoveList226);
        
        ArrayList<MoveSet> mMoveList227 = new ArrayList<MoveSet>();
        mMoveList227.add(new MoveSet(2, 3, 2, 2));
        mMoveList227.add(new MoveSet(4, 0, 3, 0));
        mIslandLevels.put(27, mMoveList227);
        
        ArrayList<MoveSet> mMoveList228 = new ArrayList<MoveSet>();
        mMoveList228.add(new MoveSet(5, 2, 4, 2));
        mMoveList228.add(new MoveSet(5, 0, 6, 0));
        mIslandLevels.put(28, mMoveList228);
        
        ArrayList<MoveSet> mMoveList229 = new ArrayList<MoveSet>();
        mMoveList229.add(new MoveSet(3, 1, 2, 1));
        mMoveList229.add(new MoveSet(6, 1, 5, 1));
        // This entry and the one before both start at (6,1); one goes to (5,1) and this one to
        // (6,0).
        mMoveList229.add(new MoveSet(6, 1, 6, 0));
        mIslandLevels.put(29, mMoveList229);
        
        ArrayList<MoveSet> mMoveList230 = new ArrayList<MoveSet>();
        mMoveList230.add(new MoveSet(4, 2, 3, 2));
        mMoveList230.add(new MoveSet(2, 2, 1, 2));
        mMoveList230.add(new MoveSet(1, 2, 0, 2));
        mIslandLevels.put(30, mMoveList230);
        
        ArrayList<MoveSet> mMoveList231 = new ArrayList<MoveSet>();
        mMoveList231.add(new MoveSet(5, 2, 5, 1));
        mMoveList231.add(new MoveSet(3, 1, 3, 0));
        mIslandLevels.put(31, mMoveList231);
        
        ArrayList<MoveSet> mMoveList232 = new ArrayList<MoveSet>();
        mMoveList232.add(new MoveSet(3, 3, 3, 2));
        mMoveList232.add(new MoveSet(2, 0, 1, 0));
        mIslandLevels.put(32, mMoveList232);
        
        ArrayList<MoveSet> mMoveList233 = new ArrayList<MoveSet>();
        mMoveList233.add(new MoveSet(2, 1, 2, 0));
        // Island level 33 is the only single-move list in this chapter.
        mIslandLevels.put(33, mMoveList233);
        
        ArrayList<MoveSet> mMoveList234 = new ArrayList<MoveSet>();
        mMoveList234.add(new MoveSet(3, 3, 2, 3));
        mMoveList234.add(new MoveSet(3, 2, 2, 2));
        mIslandLevels.put(34, mMoveList234);
        
        ArrayList<MoveSet> mMoveList235 = new ArrayList<MoveSet>();
        mMoveList235.add(new MoveSet(3, 3, 3, 2));
        mMoveList235.add(new MoveSet(3, 3, 4, 3));
        mMoveList235.add(new MoveSet(2, 0, 3, 0));
        mIslandLevels.put(35, mMoveList235);
        
        ArrayList<MoveSet> mMoveList236 = new ArrayList<MoveSet>();
        mMoveList236.add(new MoveSet(4, 2, 5, 2));
        mMoveList236.add(new MoveSet(4, 2, 3, 2));
        mMoveList236.add(new MoveSet(2, 2, 1, 2));
        mIslandLevels.put(36, mMoveList236);
        
        ArrayList<MoveSet> mMoveList237 = new ArrayList<MoveSet>();
        mMoveList237.add(new MoveSet(2, 2, 3, 2));
        mMoveList237.add(new MoveSet(3, 2, 4, 2));
        mMoveList237.add(new MoveSet(3, 1, 3, 0));
        mIslandLevels.put(37, mMoveList237);
        
        ArrayList<MoveSet> mMoveList238 = new ArrayList<MoveSet>();
        mMoveList238.add(new MoveSet(4, 1, 4, 0));
        mMoveList238.add(new MoveSet(1, 2, 2, 2));
        mMoveList238.add(new MoveSet(2, 1, 3, 1));
        mIslandLevels.put(38, mMoveList238);
        
        ArrayList<MoveSet> mMoveList239 = new ArrayList<MoveSet>();
        mMoveList239.add(new MoveSet(2, 4, 3, 4));
        mMoveList239.add(new MoveSet(4, 1, 4, 0));
        mIslandLevels.put(39, mMoveList239);
        
        ArrayList<MoveSet> mMoveList240 = new ArrayList<MoveSet>();
        mMoveList240.add(new MoveSet(3, 3, 2, 3));
        mMoveList240.add(new MoveSet(3, 2, 2, 2));
        // Last island key, 40. Island keys run 1 to 40 with no gaps, like the castle keys.
        mIslandLevels.put(40, mMoveList240);
        
        // The underwater chapter starts; only levels 1 through 35 are put into this map.
        ArrayList<MoveSet> mMoveList31 = new ArrayList<MoveSet>();
        mMoveList31.add(new MoveSet(4, 3, 5, 3));
        mMoveList31.add(new MoveSet(5, 1, 5, 0));
        mUnderwaterLevels.put(1, mMoveList31);
        
        ArrayList<MoveSet> mMoveList32 = new ArrayList<MoveSet>();
        // Single move starting at X=0, Y=0, the lowest value for both coordinates, stepping to
        // X=1.
        mMoveList32.add(new MoveSet(0, 0, 1, 0));
        mUnderwaterLevels.put(2, mMoveList32);
        
        ArrayList<MoveSet> mMoveList33 = new ArrayList<MoveSet>();
        mMoveList33.add(new MoveSet(2, 1, 1, 1));
        // Y increases here, from 2 to 3. Moves in the table go in both directions on both axes.
        mMoveList33.add(new MoveSet(2, 2, 2, 3));
        mUnderwaterLevels.put(3, mMoveList33);
        
        ArrayList<MoveSet> mMoveList34 = new ArrayList<MoveSet>();
        mMoveList34.add(new MoveSet(3, 1, 3, 2));
        mMoveList34.add(new MoveSet(1, 1, 1, 0));
        mUnderwaterLevels.put(4, mMoveList34);
        
        ArrayList<MoveSet> mMoveList35 = new ArrayList<MoveSet>();
        mMoveList35.add(new MoveSet(4, 5, 5, 5));
        mMoveList35.add(new MoveSet(3, 2, 4, 2));
        mMoveList35.add(new MoveSet(5, 1, 5, 0));
        mUnderwaterLevels.put(5, mMoveList35);
        
        ArrayList<MoveSet> mMoveList36 = new ArrayList<MoveSet>();
        mMoveList36.add(new MoveSet(2, 1, 2, 2));
        mMoveList36.add(new MoveSet(2, 0, 1, 0));
        mUnderwaterLevels.put(6, mMoveList36);
        
        ArrayList<MoveSet> mMoveList37 = new ArrayList<MoveSet>();
        mMoveList37.add(new MoveSet(3, 1, 4, 1));
        mMoveList37.add(new MoveSet(1, 0, 2, 0));
        mUnderwaterLevels.put(7, mMoveList37);
        
        ArrayList<MoveSet> mMoveList38 = new ArrayList<MoveSet>();
        mMoveList38.add(new MoveSet(3, 4, 2, 4));
        mMoveList38.add(new MoveSet(4, 1, 4, 0));
        // The third move starts at (4,0), where the second move ended, so the last two entries
        // chain from Y=1 down to Y=0 and then X=4 to X=3.
        mMoveList38.add(new MoveSet(4, 0, 3, 0));
        mUnderwaterLevels.put(8, mMoveList38);
        
        ArrayList<MoveSet> mMoveList39 = new ArrayList<MoveSet>();
        mMoveList39.add(new MoveSet(2, 1, 3, 1));
        mMoveList39.add(new MoveSet(2, 1, 1, 1));
        mMoveList39.add(new MoveSet(2, 0, 3, 0));
        mUnderwaterLevels.put(9, mMoveList39);
        
        ArrayList<MoveSet> mMoveList310 = new ArrayList<MoveSet>();
        mMoveList310.add(new MoveSet(1, 1, 1, 2));
        mMoveList310.add(new MoveSet(5, 1, 4, 1));
        mMoveList310.add(new MoveSet(2, 1, 2, 0));
        mUnderwaterLevels.put(10, mMoveList310);
        
        ArrayList<MoveSet> mMoveList311 = new ArrayList<MoveSet>();
        mMoveList311.add(new MoveSet(6, 1, 6, 2));
        mMoveList311.add(new MoveSet(4, 0, 5, 0));
        mUnderwaterLevels.put(11, mMoveList311);
        
        ArrayList<MoveSet> mMoveList312 = new ArrayList<MoveSet>();
        mMoveList312.add(new MoveSet(3, 0, 4, 0));
        mMoveList312.add(new MoveSet(5, 2, 6, 2));
        mUnderwaterLevels.put(12, mMoveList312);
        
        ArrayList<MoveSet> mMoveList313 = new ArrayList<MoveSet>();
        // Underwater levels 2 and 13 are this chapter's only single-move lists.
        mMoveList313.add(new MoveSet(1, 3, 0, 3));
        mUnderwaterLevels.put(13, mMoveList313);
        
        ArrayList<MoveSet> mMoveList314 = new ArrayList<MoveSet>();
        mMoveList314.add(new MoveSet(5, 1, 4, 1));
        mMoveList314.add(new MoveSet(2, 0, 2, 1));
        mUnderwaterLevels.put(14, mMoveList314);
        
        ArrayList<MoveSet> mMoveList315 = new ArrayList<MoveSet>();
        mMoveList315.add(new MoveSet(2, 0, 3, 0));
        mMoveList315.add(new MoveSet(1, 0, 2, 0));
        mUnderwaterLevels.put(15, mMoveList315);
        
        ArrayList<MoveSet> mMoveList316 = new ArrayList<MoveSet>();
        mMoveList316.add(new MoveSet(4, 1, 4, 0));
        mMoveList316.add(new MoveSet(1, 2, 2, 2));
        mMoveList316.add(new MoveSet(2, 1, 3, 1));
        mUnderwaterLevels.put(16, mMoveList316);
        
        ArrayList<MoveSet> mMoveList317 = new ArrayList<MoveSet>();
        mMoveList317.add(new MoveSet(2, 0, 1, 0));
        mMoveList317.add(new MoveSet(1, 1, 1, 0));
        mUnderwaterLevels.put(17, mMoveList317);
        
        ArrayList<MoveSet> mMoveList318 = new ArrayList<MoveSet>();
        mMoveList318.add(new MoveSet(3, 4, 4, 4));
        mMoveList318.add(new MoveSet(2, 0, 3, 0));
        mUnderwaterLevels.put(18, mMoveList318);
        
        ArrayList<MoveSet> mMoveList319 = new ArrayList<MoveSet>();
        mMoveList319.add(new MoveSet(3, 3, 4, 3));
        mMoveList319.add(new MoveSet(4, 2, 5, 2));
        mMoveList319.add(new MoveSet(1, 0, 2, 0));
        mUnderwaterLevels.put(19, mMoveList319);
        
        ArrayList<MoveSet> mMoveList320 = new ArrayList<MoveSet>();
        mMoveList320.add(new MoveSet(2, 2, 2, 1));
        mMoveList320.add(new MoveSet(2, 0, 3, 0));
        mUnderwaterLevels.put(20, mMoveList320);
        
        ArrayList<MoveSet> mMoveList321 = new ArrayList<MoveSet>();
        mMoveList321.add(new MoveSet(5, 0, 4, 0));
        mMoveList321.add(new MoveSet(3, 2, 2, 2));
        // Last of three moves: (1,1) to (0,1), another step down to X=0.
        mMoveList321.add(new MoveSet(1, 1, 0, 1));
        mUnderwaterLevels.put(21, mMoveList321);
        
        ArrayList<MoveSet> mMoveList322 = new ArrayList<MoveSet>();
        mMoveList322.add(new MoveSet(2, 5, 1, 5));
        mMoveList322.add(new MoveSet(2, 2, 1, 2));
        mUnderwaterLevels.put(22, mMoveList322);
        
        ArrayList<MoveSet> mMoveList323 = new ArrayList<MoveSet>();
        mMoveList323.add(new MoveSet(4, 3, 4, 2));
        mMoveList323.add(new MoveSet(5, 0, 6, 0));
        mUnderwaterLevels.put(23, mMoveList323);
        
        ArrayList<MoveSet> mMoveList324 = new ArrayList<MoveSet>();
        mMoveList324.add(new MoveSet(3, 3, 2, 3));
        mMoveList324.add(new MoveSet(3, 2, 2, 2));
        mUnderwaterLevels.put(24, mMoveList324);
        
        ArrayList<MoveSet> mMoveList325 = new ArrayList<MoveSet>();
        mMoveList325.add(new MoveSet(5, 2, 4, 2));
        mMoveList325.add(new MoveSet(1, 2, 0, 2));
        mUnderwaterLevels.put(25, mMoveList325);
        
        ArrayList<MoveSet> mMoveList326 = new ArrayList<MoveSet>();
        mMoveList326.add(new MoveSet(3, 4, 3, 3));
        mMoveList326.add(new MoveSet(5, 1, 5, 0));
        mUnderwaterLevels.put(26, mMoveList326);
        
        ArrayList<MoveSet> mMoveList327 = new ArrayList<MoveSet>();
        mMoveList327.add(new MoveSet(4, 3, 3, 3));
        mMoveList327.add(new MoveSet(4, 0, 3, 0));
        mUnderwaterLevels.put(27, mMoveList327);
        
        ArrayList<MoveSet> mMoveList328 = new ArrayList<MoveSet>();
        mMoveList328.add(new MoveSet(4, 1, 5, 1));
        mMoveList328.add(new MoveSet(2, 1, 2, 0));
        mMoveList328.add(new MoveSet(5, 0, 4, 0));
        mUnderwaterLevels.put(28, mMoveList328);
        
        ArrayList<MoveSet> mMoveList329 = new ArrayList<MoveSet>();
        mMoveList329.add(new MoveSet(5, 0, 4, 0));
        mMoveList329.add(new MoveSet(1, 1, 1, 0));
        mUnderwaterLevels.put(29, mMoveList329);
        
        ArrayList<MoveSet> mMoveList330 = new ArrayList<MoveSet>();
        mMoveList330.add(new MoveSet(2, 5, 1, 5));
        mMoveList330.add(new MoveSet(1, 0, 0, 0));
        mMoveList330.add(new MoveSet(3, 0, 2, 0));
        mUnderwaterLevels.put(30, mMoveList330);
        
        ArrayList<MoveSet> mMoveList331 = new ArrayList<MoveSet>();
        mMoveList331.add(new MoveSet(2, 0, 3, 0));
        mMoveList331.add(new MoveSet(1, 0, 2, 0));
        mUnderwaterLevels.put(31, mMoveList331);
        
        ArrayList<MoveSet> mMoveList332 = new ArrayList<MoveSet>();
        mMoveList332.add(new MoveSet(4, 0, 5, 0));
        mMoveList332.add(new MoveSet(6, 1, 5, 1));
        // The third move goes from (5,0) back to (4,0), the reverse of the first move in this
        // list.
        mMoveList332.add(new MoveSet(5, 0, 4, 0));
        mUnderwaterLevels.put(32, mMoveList332);
        
        ArrayList<MoveSet> mMoveList333 = new ArrayList<MoveSet>();
        mMoveList333.add(new MoveSet(2, 2, 3, 2));
        mMoveList333.add(new MoveSet(3, 2, 4, 2));
        mMoveList333.add(new MoveSet(3, 1, 3, 0));
        mUnderwaterLevels.put(33, mMoveList333);
        
        ArrayList<MoveSet> mMoveList334 = new ArrayList<MoveSet>();
        mMoveList334.add(new MoveSet(3, 2, 2, 2));
        mMoveList334.add(new MoveSet(0, 3, 1, 3));
        // A second move in this level that starts at X=0, here at (0,0) stepping to (1,0).
        mMoveList334.add(new MoveSet(0, 0, 1, 0));
        mUnderwaterLevels.put(34, mMoveList334);
        
        ArrayList<MoveSet> mMoveList335 = new ArrayList<MoveSet>();
        mMoveList335.add(new MoveSet(2, 0, 3, 0));
        mMoveList335.add(new MoveSet(4, 2, 5, 2));
        // Last underwater key, 35, matching the 1 to 35 range of the space map that follows.
        mUnderwaterLevels.put(35, mMoveList335);
        
        // The space chapter starts; keys run 1 through 35, the same count as the underwater
        // chapter.
        ArrayList<MoveSet> mMoveList41 = new ArrayList<MoveSet>();
        mMoveList41.add(new MoveSet(2, 4, 1, 4));
        mMoveList41.add(new MoveSet(1, 0, 0, 0));
        mSpaceLevels.put(1, mMoveList41);
        
        ArrayList<MoveSet> mMoveList42 = new ArrayList<MoveSet>();
        mMoveList42.add(new MoveSet(4, 2, 4, 3));
        mMoveList42.add(new MoveSet(4, 2, 5, 2));
        mSpaceLevels.put(2, mMoveList42);
        
        ArrayList<MoveSet> mMoveList43 = new ArrayList<MoveSet>();
        mMoveList43.add(new MoveSet(3, 2, 2, 2));
        mMoveList43.add(new MoveSet(1, 0, 0, 0));
        mSpaceLevels.put(3, mMoveList43);
        
        ArrayList<MoveSet> mMoveList44 = new ArrayList<MoveSet>();
        mMoveList44.add(new MoveSet(2, 2, 3, 2));
        mMoveList44.add(new MoveSet(5, 0, 5, 1));
        mMoveList44.add(new MoveSet(3, 0, 4, 0));
        mSpaceLevels.put(4, mMoveList44);
        
        ArrayList<MoveSet> mMoveList45 = new ArrayList<MoveSet>();
        mMoveList45.add(new MoveSet(3, 1, 3, 0));
        mMoveList45.add(new MoveSet(1, 2, 2, 2));
        mSpaceLevels.put(5, mMoveList45);
        
        ArrayList<MoveSet> mMoveList46 = new ArrayList<MoveSet>();
        // Space level 6 is this chapter's only single-move list: (2,1) to (2,2).
        mMoveList46.add(new MoveSet(2, 1, 2, 2));
        mSpaceLevels.put(6, mMoveList46);
        
        ArrayList<MoveSet> mMoveList47 = new ArrayList<MoveSet>();
        mMoveList47.add(new MoveSet(4, 4, 5, 4));
        mMoveList47.add(new MoveSet(5, 0, 6, 0));
        mSpaceLevels.put(7, mMoveList47);
        
        ArrayList<MoveSet> mMoveList48 = new ArrayList<MoveSet>();
        mMoveList48.add(new MoveSet(4, 1, 5, 1));
        mMoveList48.add(new MoveSet(2, 2, 1, 2));
        mSpaceLevels.put(8, mMoveList48);
        
        ArrayList<MoveSet> mMoveList49 = new ArrayList<MoveSet>();
        mMoveList49.add(new MoveSet(1, 4, 2, 4));
        mMoveList49.add(new MoveSet(2, 3, 3, 3));
        mMoveList49.add(new MoveSet(4, 2, 5, 2));
        mSpaceLevels.put(9, mMoveList49);
        
        ArrayList<MoveSet> mMoveList410 = new ArrayList<MoveSet>();
        mMoveList410.add(new MoveSet(2, 2, 2, 1));
        mMoveList410.add(new MoveSet(3, 1, 4, 1));
        mMoveList410.add(new MoveSet(2, 0, 3, 0));
        mSpaceLevels.put(10, mMoveList410);
        
        ArrayList<MoveSet> mMoveList411 = new ArrayList<MoveSet>();
        mMoveList411.add(new MoveSet(2, 0, 3, 0));
        mMoveList411.add(new MoveSet(1, 0, 2, 0));
        mSpaceLevels.put(11, mMoveList411);
        
        ArrayList<MoveSet> mMoveList412 = new ArrayList<MoveSet>();
        mMoveList412.add(new MoveSet(3, 1, 4, 1));
        mMoveList412.add(new MoveSet(3, 1, 4, 1));
        mSpaceLevels.put(12, mMoveList412);
        
        ArrayList<MoveSet> mMoveList413 = new ArrayList<MoveSet>();
        mMoveList413.add(new MoveSet(2, 2, 3, 2));
        mMoveList413.add(new MoveSet(1, 2, 2, 2));
        mSpaceLevels.put(13, mMoveList413);
        
        ArrayList<MoveSet> mMoveList414 = new ArrayList<MoveSet>();
        // Y reaches 6 again here, from (4,6) to (5,6), the only space move on that row.
        mMoveList414.add(new MoveSet(4, 6, 5, 6));
        mMoveList414.add(new MoveSet(4, 1, 3, 1));
        mMoveList414.add(new MoveSet(4, 2, 4, 3));
        mSpaceLevels.put(14, mMoveList414);
        
        ArrayList<MoveSet> mMoveList415 = new ArrayList<MoveSet>();
        mMoveList415.add(new MoveSet(3, 3, 4, 3));
        mMoveList415.add(new MoveSet(2, 2, 3, 2));
        mMoveList415.add(new MoveSet(2, 0, 2, 1));
        mSpaceLevels.put(15, mMoveList415);
        
        ArrayList<MoveSet> mMoveList416 = new ArrayList<MoveSet>();
        mMoveList416.add(new MoveSet(1, 0, 2, 0));
        mMoveList416.add(new MoveSet(4, 0, 5, 0));
        mMoveList416.add(new MoveSet(4, 1, 3, 1));
        mSpaceLevels.put(16, mMoveList416);
        
        ArrayList<MoveSet> mMoveList417 = new ArrayList<MoveSet>();
        mMoveList417.add(new MoveSet(2, 1, 1, 1));
        mMoveList417.add(new MoveSet(2, 1, 2, 0));
        mSpaceLevels.put(17, mMoveList417);
        
        ArrayList<MoveSet> mMoveList418 = new ArrayList<MoveSet>();
        mMoveList418.add(new MoveSet(2, 4, 3, 4));
        mMoveList418.add(new MoveSet(3, 3, 3, 2));
        mMoveList418.add(new MoveSet(4, 2, 5, 2));
        // The final move steps from X=4 to X=5 on Y=2, after two earlier moves that change X on
        // Y=4 and then Y from 3 to 2.
        mSpaceLevels.put(18, mMoveList418);
        
        ArrayList<MoveSet> mMoveList419 = new ArrayList<MoveSet>();
        mMoveList419.add(new MoveSet(3, 0, 4, 0));
        mMoveList419.add(new MoveSet(3, 0, 2, 0));
        mSpaceLevels.put(19, mMoveList419);
        
        ArrayList<MoveSet> mMoveList420 = new ArrayList<MoveSet>();
        mMoveList420.add(new MoveSet(3, 1, 4, 1));
        mMoveList420.add(new MoveSet(1, 0, 0, 0));
        mSpaceLevels.put(20, mMoveList420);
        
        ArrayList<MoveSet> mMoveList421 = new ArrayList<MoveSet>();
        mMoveList421.add(new MoveSet(4, 2, 5, 2));
        mMoveList421.add(new MoveSet(5, 1, 5, 0));
        mSpaceLevels.put(21, mMoveList421);
        
        ArrayList<MoveSet> mMoveList422 = new ArrayList<MoveSet>();
        mMoveList422.add(new MoveSet(4, 2, 3, 2));
        mMoveList422.add(new MoveSet(3, 1, 3, 0));
        mSpaceLevels.put(22, mMoveList422);
        
        ArrayList<MoveSet> mMoveList423 = new ArrayList<MoveSet>();
        mMoveList423.add(new MoveSet(3, 3, 3, 2));
        mMoveList423.add(new MoveSet(3, 3, 4, 3));
        mMoveList423.add(new MoveSet(2, 0, 3, 0));
        mSpaceLevels.put(23, mMoveList423);
        
        ArrayList<MoveSet> mMoveList424 = new ArrayList<MoveSet>();
        mMoveList424.add(new MoveSet(4, 2, 5, 2));
        mMoveList424.add(new MoveSet(4, 0, 5, 0));
        mSpaceLevels.put(24, mMoveList424);
        
        ArrayList<MoveSet> mMoveList425 = new ArrayList<MoveSet>();
        mMoveList425.add(new MoveSet(2, 0, 2, 1));
        mMoveList425.add(new MoveSet(0, 0, 1, 0));
        mMoveList425.add(new MoveSet(3, 1, 3, 0));
        mSpaceLevels.put(25, mMoveList425);
        
        ArrayList<MoveSet> mMoveList426 = new ArrayList<MoveSet>();
        mMoveList426.add(new MoveSet(3, 2, 4, 2));
        mMoveList426.add(new MoveSet(4, 2, 5, 2));
        mMoveList426.add(new MoveSet(4, 1, 4, 0));
        mSpaceLevels.put(26, mMoveList426);
        
        ArrayList<MoveSet> mMoveList427 = new ArrayList<MoveSet>();
        mMoveList427.add(new MoveSet(2, 4, 3, 4));
        mMoveList427.add(new MoveSet(4, 1, 4, 0));
        mSpaceLevels.put(27, mMoveList427);
        
        ArrayList<MoveSet> mMoveList428 = new ArrayList<MoveSet>();
        mMoveList428.add(new MoveSet(6, 0, 6, 1));
        mMoveList428.add(new MoveSet(3, 0, 2, 0));
        mSpaceLevels.put(28, mMoveList428);
        
        ArrayList<MoveSet> mMoveList429 = new ArrayList<MoveSet>();
        mMoveList429.add(new MoveSet(3, 2, 2, 2));
        mMoveList429.add(new MoveSet(3, 1, 3, 0));
        mMoveList429.add(new MoveSet(2, 1, 2, 0));
        mSpaceLevels.put(29, mMoveList429);
        
        ArrayList<MoveSet> mMoveList430 = new ArrayList<MoveSet>();
        mMoveList430.add(new MoveSet(2, 3, 1, 3));
        mMoveList430.add(new MoveSet(1, 5, 0, 5));
        mMoveList430.add(new MoveSet(3, 1, 3, 0));
        mSpaceLevels.put(30, mMoveList430);
        
        ArrayList<MoveSet> mMoveList431 = new ArrayList<MoveSet>();
        mMoveList431.add(new MoveSet(3, 2, 2, 2));
        mMoveList431.add(new MoveSet(2, 0, 2, 1));
        mSpaceLevels.put(31, mMoveList431);
        
        ArrayList<MoveSet> mMoveList432 = new ArrayList<MoveSet>();
        mMoveList432.add(new MoveSet(4, 2, 5, 2));
        mMoveList432.add(new MoveSet(4, 2, 3, 2));
        mMoveList432.add(new MoveSet(2, 2, 1, 2));
        mSpaceLevels.put(32, mMoveList432);
        
        ArrayList<MoveSet> mMoveList433 = new ArrayList<MoveSet>();
        mMoveList433.add(new MoveSet(3, 4, 4, 4));
        mMoveList433.add(new MoveSet(2, 0, 3, 0));
        mSpaceLevels.put(33, mMoveList433);
        
        ArrayList<MoveSet> mMoveList434 = new ArrayList<MoveSet>();
        mMoveList434.add(new MoveSet(0, 2, 0, 1));
        mMoveList434.add(new MoveSet(1, 1, 1, 0));
        mSpaceLevels.put(34, mMoveList434);
        
        ArrayList<MoveSet> mMoveList435 = new ArrayList<MoveSet>();
        mMoveList435.add(new MoveSet(3, 4, 2, 4));
        mMoveList435.add(new MoveSet(4, 1, 4, 0));
        mMoveList435.add(new MoveSet(4, 0, 3, 0));
        // The last put in the constructor. Once it returns all four maps are fully populated and
        // getMoveListToLevel gives the results described above.
        mSpaceLevels.put(35, mMoveList435);
    }    
    
    /**
     * Holds one move as a start cell and an end cell. Because it is a non-static inner class, code
     * outside HintSystem can only create one through an instance, for example hints.new MoveSet(3,
     * 1, 2, 1). Inside the constructor the enclosing this is implied.
     */
    public class MoveSet
    {
        /**
         * X of the cell the move starts from; 0 to 6 across the table. All four fields are set
         * only in the constructor and have no setters, so a MoveSet does not change once built.
         */
        private int mMoveFromX;
        /**
         * Y of the cell the move starts from.
         */
        private int mMoveFromY;
        /**
         * X of the cell the move ends on.
         */
        private int mMoveToX;
        /**
         * Y of the cell the move ends on.
         */
        private int mMoveToY;
        
        /**
         * Stores the four ints as given, with no range or adjacency check, so negative or
         * out-of-board values are kept unchanged. Argument order is from X, from Y, to X, to Y, so
         * MoveSet(3, 1, 2, 1) means from (3,1) to (2,1).
         */
        public MoveSet(int moveFromX, int moveFromY, int moveToX, int moveToY)
        {
            mMoveFromX = moveFromX;
            mMoveFromY = moveFromY;
            mMoveToX = moveToX;
            mMoveToY = moveToY;
        }
        
        /**
         * Returns the stored start X. With getMoveToX it gives the step along X, for example 2 - 3
         * = -1 for MoveSet(3, 1, 2, 1).
         */
        public int getMoveFromX()
        {
            return mMoveFromX;
        }
        
        /**
         * Returns the stored start Y. For moves along X it equals getMoveToY, as with Y=1 in
         * castle level 1.
         */
        public int getMoveFromY()
        {
            return mMoveFromY;
        }
        
        /**
         * Returns the stored end X. For a move along Y it equals the start X, for example 2 for
         * MoveSet(2, 1, 2, 0).
         */
        public int getMoveToX()
        {
            return mMoveToX;
        }
        
        /**
         * Returns the stored end Y. With getMoveFromY it gives the step along Y, for example 0 - 1
         * = -1 for MoveSet(2, 1, 2, 0).
         */
        public int getMoveToY()
        {
            return mMoveToY;
        }
    }
}
