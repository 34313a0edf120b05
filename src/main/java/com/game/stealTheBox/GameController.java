/*
 * Runs the box-swapping puzzle board. It keeps a grid of BoxView cells, turns drags on box views
 * into swaps with a neighbour or moves into an empty cell, clears lines of three or more equal
 * boxes, and lets the boxes above drop into the gaps with translate animations. matrixOfBoxes is
 * indexed [row][column], with row 0 drawn lowest on screen, and each cell stores the child index
 * of its view in parentView, or -1. A drag begins in startDrag, is followed by
 * onInterceptTouchEvent and onTouchEvent, and is committed on ACTION_UP. There, validatePlayground
 * and updateViewsOnPlayground queue animations, and validAndUpdate runs again 650 ms later until
 * nothing more falls. executeTheMove replays a level's hint moves through hintSystemValidation,
 * and an emptied board shows one of two centred buttons and can write the next level's unlock flag
 * to a private file.
 */
package com.game.stealTheBox;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.stealTheBox.MyAbsoluteLayout.LayoutParams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Several fields are static, so each new controller replaces the grid size, box size, offsets,
 * context, resources and sound pool for every piece of code that reads them through the class.
 */
public class GameController {
	/**
	 * Set only by the constructor. convertDipToPixels and the screen-size branches of
	 * initPlayground read it, so neither may run before a controller exists.
	 */
	private static Resources resources;
	static boolean isReady = false;
	static Context mContext;
	/**
	 * Number of columns (mXBoxCount) and rows (mYBoxCount). Every loop over matrixOfBoxes and the
	 * size of the animation queue depend on these two values.
	 */
	protected static int mXBoxCount;
	protected static int mYBoxCount;
	/**
	 * Pixel step between neighbouring cells. It starts at 68, and initPlayground sets it to the
	 * intrinsic width of the box drawable.
	 */
	protected static int mBoxSize = 68;
	/**
	 * X of column 0. Column j is drawn at mBoxSize * j plus this value.
	 */
	private static int mXOffset = 0;
	/**
	 * Y of row 0, the lowest row. Row i is drawn at this value minus mBoxSize * i, so rows stack
	 * upward. Every branch of initPlayground replaces the start value.
	 */
	private static int mYOffset = 598;
	private int Xvelkost;
	private int Yvelkost;
	private Direction mDirection;
	public enum Direction {
		XAXIS, YAXIS
	}

	/**
	 * Grid cell of the neighbour currently held in mNextDragginBox. When the drag switches to
	 * another neighbour or to an empty cell, these coordinates are used to put the old neighbour
	 * back in its cell.
	 */
	private int msuradnicaX;
	private int msuradnicaY;
	/**
	 * Set once a drag crosses a commit threshold. While it is true, onTouchEvent ignores further
	 * MOVE events, and ACTION_UP applies the move to the grid only when it is true.
	 */
	private boolean isMoved;
	/**
	 * Target cell of a move into an empty cell. Each MOVE event resets it to -2, and it gets a
	 * real cell only when the drag reaches that empty cell.
	 */
	private int movedXpos;
	private int movedYpos;
	private DragLayer parentView;
	private int dragingMatrixPositionX;
	private int dragingMatrixPositionY;
	private int dragingIndexChild;
	/**
	 * After startDrag or hintSystemValidation, this refers to the grid cell object itself, not a
	 * copy. Writing to that cell therefore also changes what draginBoxView returns.
	 */
	private BoxView draginBoxView;
	/**
	 * A separate BoxView that holds copies of the neighbour's cell position, X, view index and
	 * type. Those values survive while the grid cells are rewritten during a swap.
	 */
	private BoxView nextDraginBoxView;
	/**
	 * Set when a neighbour is first picked and cleared on ACTION_UP, ACTION_CANCEL and in
	 * hintSystemValidation. While it is set, picking a different neighbour first puts the previous
	 * one back in its cell.
	 */
	private boolean isChoosenDirection;
	private boolean isFalling;
	MediaPlayer mp;
	TranslateAnimation vava;
	/**
	 * mTranslateAnimations, arrayOfX, arrayOfY and arrayOfViews are parallel arrays. The
	 * updateMatrixAndSetAnimations methods fill them at index numberOfAnimations, and the caller
	 * starts each entry afterwards. They have one slot per grid cell.
	 */
	TranslateAnimation[] mTranslateAnimations;
	int[] arrayOfX;
	int[] arrayOfY;
	int[] arrayOfViews;
	/**
	 * Number of queued animation entries. Callers reset it to 0 before each validate-and-drop
	 * pass.
	 */
	int numberOfAnimations = 0;
	int docasne = 0;
	/**
	 * Indexed [row][column], with row 0 lowest on screen. A cell with validBox true holds a box,
	 * and invisibleBox marks a cell that updateViewsOnPlayground still has to refill.
	 */
	private BoxView[][] matrixOfBoxes;
	/**
	 * Set when ACTION_UP commits a move. It is cleared once a pass queues no further animation,
	 * either at once or 220 ms later when a cleared box played the gyro effect. Read through
	 * getIsMoving.
	 */
	private boolean isMoving = false;
	/**
	 * Set when a cleared box plays the gyro animation. While it is set, isMoving is cleared only
	 * after 220 ms, the same delay after which the cleared view is hidden.
	 */
	private boolean isGyro = false;
	private Handler mHandler = new Handler();
	private final int[] mCoordinatesTemp = new int[2];
	/**
	 * Display size passed to the constructor. It selects the row offset in initPlayground and
	 * centres the end-of-level buttons.
	 */
	private int mdisplayX, mdisplayY;
	/**
	 * Live box count. setPlayground adds one per box, and validateProc subtracts one per cleared
	 * cell. A count of zero triggers the end-of-level check. The original_ copy keeps the count
	 * right after setPlayground.
	 */
	private int nr_of_boxes_on_PG, original_nr_of_boxes_on_PG;
	private Typeface font;
	private int LevelID;
	private int numberOfLevels;
	/**
	 * Committed moves so far, and the allowed number. A board emptied while nr_of_turns <=
	 * original_nr_of_turns counts as a win. Moves past the limit still apply, but the label then
	 * reads OUT OF TURNS.
	 */
	private int nr_of_turns, original_nr_of_turns;
	/**
	 * Set by startDrag, so that the first MOVE event records the raw touch point in
	 * mMotionDownXX/YY as the start of the drag distance.
	 */
	private boolean mFirstTouch;
	private static SoundPool soundPool;
	/**
	 * Set by the validation passes when the match sound plays, and cleared at each MOVE. ACTION_UP
	 * and hintSystemValidation play the click sound only when it is false, and otherwise clear it.
	 */
	boolean playNow;
	private HintSystem mHintSystem;
	int clickSoundID;
	int matchSoundID;
	/**
	 * Name of the private progress file read and written at the end of a level. executeTheMove
	 * also compares it with fixed names to choose the hint chapter.
	 */
	private String FILENAME;
	private int mDensity;
	private boolean isTraceEnabled;

	/**
	 * The grid cells get their positions and types later. initPlayground must run before
	 * setPlayground, because initPlayground sets every cell's type back to 0.
	 */
	public GameController(Context context, DragLayer sourceView, int xCount,
			int yCount, int nr_of_tr, Resources res, int Level,
			int number_of_levels, int mX, int mY, int density, String aFilename) {
		
    	// The asset font is applied to the turn label each time it is updated.
    	font=Typeface.createFromAsset(context.getAssets(), "font.otf");
		mHintSystem = new HintSystem();

		playNow = false;

		// With one stream, starting a sound cuts off any sound still playing from this pool.
		// The previous level's pool is released before this level's pool replaces it.
		if (soundPool != null)
			soundPool.release();
		// play uses the sound IDs returned by load. A later controller releases this static pool
		// before creating its own.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
		matchSoundID = soundPool.load(context, R.raw.adriantnt_triple_vibration,
				1);
		clickSoundID = soundPool.load(context, R.raw.adriantnt_u_click, 1);

		FILENAME = aFilename;
		mDensity = density;
		mdisplayX = mX;
		mdisplayY = mY;
		isTraceEnabled = false;
		numberOfLevels = number_of_levels;
		nr_of_boxes_on_PG = 0;
		original_nr_of_boxes_on_PG = 0;
		LevelID = Level;
		resources = res;
		nr_of_turns = 0;
		// The turn counter starts at zero, and the limit comes from nr_of_tr.
		original_nr_of_turns = nr_of_tr;
		mContext = context;
		parentView = sourceView;
		mXBoxCount = xCount;
		mYBoxCount = yCount;
		dragingIndexChild = 0;
		// Placeholder objects. startDrag replaces draginBoxView with a grid cell, and
		// nextDraginBoxView is only ever written through its setters.
		draginBoxView = new BoxView();
		nextDraginBoxView = new BoxView();

		// One queue slot per cell, indexed by numberOfAnimations.
		mTranslateAnimations = new TranslateAnimation[mXBoxCount * mYBoxCount];

		arrayOfX = new int[mXBoxCount * mYBoxCount];

		arrayOfY = new int[mXBoxCount * mYBoxCount];
		arrayOfViews = new int[mXBoxCount * mYBoxCount];

		isChoosenDirection = false;
		isFalling = false;
		isMoving = false;

		// Rows come first in the index, matching matrixOfBoxes[row][column] everywhere else.
		matrixOfBoxes = new BoxView[mYBoxCount][mXBoxCount];
		for (int i = 0; i < mYBoxCount; i++) {
			for (int j = 0; j < mXBoxCount; j++) {
				matrixOfBoxes[i][j] = new BoxView();
			}
		}
	}
	
    public static int convertDipToPixels(float dips)
    {
        // Rounds to the nearest pixel. For example, 10 dips at density 1.5 gives 15 + 0.5, which
        // becomes 15. Needs resources, which is set only by the constructor.
        return (int) (dips * resources.getDisplayMetrics().density + 0.5f);
    }
    
    private float dpFromPx(float px) {
    	return px / 240.0f;
    }

    private float pxFromDp(float dp) {
        return mDensity * dp;               
    }
    
    /**
     * Joins manufacturer and model, or returns only the model when it already begins with the
     * manufacturer. For example, manufacturer "abc" and model "abc X1" give "Abc X1", and model
     * "Q2" gives "Abc Q2". The result is used only as a substring test in initPlayground.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases only the first character. "abc" becomes "Abc", a string already starting in
     * upper case is returned as is, and null or an empty string gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        } 
    }  
    /**
     * MODE_PRIVATE replaces the file's contents rather than appending. Any exception is printed
     * and swallowed, so the caller cannot tell whether the write happened. The static mContext
     * must be set by a constructor first.
     */
    public void writeData(String data, String FILENAME)
    {
            try
            {
                    FileOutputStream fos = GameController.mContext.openFileOutput(FILENAME, Context.MODE_PRIVATE);
                    OutputStreamWriter osw = new OutputStreamWriter(fos);
                    // OutputStreamWriter(fos) is the main writing object.
                    osw.write(data);
                    // Flushes buffers
                    osw.flush();
                    osw.close();
            }
            catch (Exception e)
            {
                    e.printStackTrace();
            }
    }

    // Reading data
    public String readSavedData(String FILENAME)
    {
            // Lines are joined without separators, so a multi-line file comes back as one string.
            // If the file cannot be opened or read, the IOException, which includes a missing
            // file, is printed and the text read so far is returned, possibly "".
            String datax = "";
            try
            {
                    FileInputStream fIn = GameController.mContext.openFileInput(FILENAME);
                    // FileInputStream is the main reading object.
                    InputStreamReader isr = new InputStreamReader(fIn);
                    // Use BufferedReader to read the text line by line.
                    BufferedReader buffreader = new BufferedReader(isr);
                    String readString = buffreader.readLine();
                    while(readString != null) {
                            datax += readString;
                            readString = buffreader.readLine();
                    }
                    // Closing the outer reader also closes the underlying stream. This close is
                    // skipped when a read throws.
                    isr.close();
                    }
                    catch (IOException ioe)
                    {
                    ioe.printStackTrace();
            }
            return datax;
    }
    
	public int getNumberOfLevels() {
		return numberOfLevels;
	}

	public void setNumberOfLevels(int aNumberOfLevels) {
		numberOfLevels = aNumberOfLevels;
	}

	public int getoriginal_nr_of_boxes_on_PG() {
		return original_nr_of_boxes_on_PG;
	}

	public int getNrOfTurns() {
		return nr_of_turns;
	}

	/**
	 * Overrides the live count that the end-of-level checks compare with zero.
	 */
	public void setNr_of_boxes_on_PG(int numberOfBoxes) {
		nr_of_boxes_on_PG = numberOfBoxes;
	}

	/**
	 * Overrides the counter that ACTION_UP and hintSystemValidation increment and compare with
	 * original_nr_of_turns.
	 */
	public void setNrOfTurns(int numberofturns) {
		nr_of_turns = numberofturns;
	}

	public int getOriginalNrOfTurns() {
		return original_nr_of_turns;
	}

	public boolean getIsMoving() {
		return isMoving;
	}

	public void setIsMoving(boolean aMoving) {
		isMoving = aMoving;
	}

	/**
	 * Sets mBoxSize from the box drawable's intrinsic width and picks mYOffset, the y of row 0,
	 * from the density value and the display height. It then places every cell on the grid, sets
	 * its type to 0 and marks it visible. Any types already set are lost, so setPlayground must
	 * come afterwards.
	 */
	public void initPlayground() {
		Drawable d = mContext.getResources().getDrawable(R.drawable.box_green);
		int h = d.getIntrinsicHeight();
		int w = d.getIntrinsicWidth();
		mBoxSize = w;
		// Every branch that reads it first overwrites this true value from a boolean resource.
		boolean isScreenXLarge = true;
		switch (mDensity) {
		case 120:

			// For this density, the known heights 400, 432 and 320 each have their own offset. Any
			// other height uses 224.
			switch (mdisplayY) {

			case 400:
				mYOffset = 304;
				break;
			case 432:
				mYOffset = 331;
				break;
			case 320:
				mYOffset = 224;
				break;
			default:
				mYOffset = 224;
			}
			break;
		case 160:

			switch (mdisplayY) {

			case 1024:
				mYOffset = 785;
				break;
			case 800:
				mYOffset = 622;
				break;
			case 854:
				mYOffset = 666;
				break;
			case 480:
				mYOffset = 355;
				break;
			default:
				// For a height not in the table, the xlarge resource is checked first, then large,
				// and otherwise heights of 800 or more use 622 and smaller ones 355.
				isScreenXLarge = resources
						.getBoolean(R.bool.screen_xlarge);
				boolean isScreenLarge = resources
						.getBoolean(R.bool.screen_large);

				if (isScreenXLarge)
					mYOffset = 940;
				else if (isScreenLarge)
					mYOffset = 765;
				else if(mdisplayY>=800)
					mYOffset = 622;
				else				
					mYOffset = 355;
				break;
			}
			break;
		case 213: {
			float oldValueDP = dpFromPx(68);
			pxFromDp(oldValueDP);
			// For this density the offset is fixed at 952, whatever the display height.
			mYOffset = 952;
			break;
		}
		case 240:
			switch (mdisplayY) {

			case 800:
				mYOffset = 598;
				break;
			case 854:
				mYOffset = 644;
				break;
			case 1024:
				mYOffset = 785;
				break;
			// For heights not in the table, displays taller than 1024 use 785 and all others 598.
			default:
				if (mdisplayY > 1024)
					mYOffset = 785;
				else
					mYOffset = 598;

			}

			break;

		case 320: {

			int whatdisplay;
			// If the device name contains "Nexus" or "NEXUS", this density uses the fixed offset
			// 895, unless the xlarge resource is true.
			String devString = getDeviceName();

			if (devString.contains("Nexus") || devString.contains("NEXUS"))
				whatdisplay = 2;// nexus
			else
				whatdisplay = 1;

			isScreenXLarge = resources
					.getBoolean(R.bool.screen_xlarge);

			// Scales 1064 by the display height over 1280 and subtracts one box. For example, a
			// height of 2560 with a 136-pixel box gives 2 * 1064 - 136 = 1992.
			if (isScreenXLarge == true) {
				float coefMyPixels = 1064;
				float finalCoef_Y = mdisplayY / 1280f; // realY/my_Y
				float finalY = finalCoef_Y * coefMyPixels - mBoxSize;

				mYOffset = (int) finalY;
			} else if (whatdisplay == 1) {
				float coefMyPixels = 973 + mBoxSize;
				float finalCoef_Y = mdisplayY / 1280f; // realY/my_Y
				float finalY = finalCoef_Y * coefMyPixels - mBoxSize;

				mYOffset = (int) finalY;
			} else {
				mYOffset = 895;
			}

			break;
		}
		case 480: {

				isScreenXLarge = resources
						.getBoolean(R.bool.screen_large);
			
			// Same scaling as the xlarge case above. For example, a height of 1920 with a
			// 144-pixel box gives 1.5 * 1064 - 144 = 1452.
			float coefMyPixels = 1064;
			float finalCoef_Y = mdisplayY / 1280f; // realY/my_Y
			float finalY = finalCoef_Y * coefMyPixels - mBoxSize;

			mYOffset = (int) finalY;
			
			break;
		}
		default: {
			// For any other density, an xlarge screen gets 2042 when the height is 2560 and 940
			// otherwise.
			isScreenXLarge = resources.getBoolean(R.bool.screen_xlarge);
			if (isScreenXLarge == true)			
				if(mdisplayY==2560)
					mYOffset=2042;
				else
					mYOffset = 940;
			else {
				float finalCoef_X = mdisplayY / 1280f;
				mYOffset = (int) (finalCoef_X * 973);
			}

			// On screens that are not xlarge, the offset becomes height / 1280 * 1064 minus one
			// box. For example, 1280 with a 68-pixel box gives 996.
			float coefMyPixels = 1064;
			float finalCoef_Y = mdisplayY / 1280f; // realY/my_Y
			float finalY = finalCoef_Y * coefMyPixels - mBoxSize;

			// An extra-large screen keeps its fixed offset from above.
			if (isScreenXLarge == false)
				mYOffset = (int) finalY;
		}
		}
		mBoxSize = w;
		// Column j goes right and row i goes up. With a 68-pixel box and offsets 0 and 598, cell
		// [2][3] is placed at x 204, y 462.
		for (int i = 0; i < mYBoxCount; i++) {
			for (int j = 0; j < mXBoxCount; j++) {
				matrixOfBoxes[i][j].setX(mBoxSize * j + mXOffset);
				matrixOfBoxes[i][j].setY(mYOffset - mBoxSize * i);
				matrixOfBoxes[i][j].setMatrixPositionX(j);
				matrixOfBoxes[i][j].setMatrixPositionY(i);
				matrixOfBoxes[i][j].setTypeOfBox(0);
				matrixOfBoxes[i][j].setInvisibleBox(false);
			}
		}
	}

	/**
	 * Reads one type per cell in row-major order, starting with row 0, the lowest row. The array
	 * needs at least mXBoxCount * mYBoxCount entries. With 3 columns, {1, 0, 2, ...} gives type 1
	 * at [0][0], leaves [0][1] unchanged, and gives type 2 at [0][2].
	 */
	public void setPlayground(int[] coordinates) {
		int counter = 0;
		for (int i = 0; i < mYBoxCount; i++) {
			for (int j = 0; j < mXBoxCount; j++) {
				// A zero entry leaves the cell as initPlayground set it, type 0 and visible.
				if (coordinates[counter] != 0) {
					matrixOfBoxes[i][j].setValidBox(true);
					matrixOfBoxes[i][j].setTypeOfBox(coordinates[counter]);
					matrixOfBoxes[i][j].setInvisibleBox(false);
					// Adds to the current count, which the constructor starts at 0.
					nr_of_boxes_on_PG++;
				}
				counter++;
			}
		}
		// Kept so callers can read the level's starting box count.
		original_nr_of_boxes_on_PG = nr_of_boxes_on_PG;
	}

	/**
	 * Clears a run that ends at (riadok, collum) and extends nrOfBoxes cells back, to the left or
	 * downward. For example, collum 5 with 4 boxes horizontally clears columns 5, 4, 3 and 2. Runs
	 * shorter than 3 clear nothing and return false, so callers may pass length 0 at index -1.
	 */
	public boolean validateProc(int riadok, int collum, int nrOfBoxes,
			boolean isVertically) {
		boolean changeOnPlaygroud = true;
		if (nrOfBoxes >= 3) {
			if (!isVertically) {
				for (int i = collum; i > collum - nrOfBoxes; i--) {
					// The view index is kept, and updateViewsOnPlayground uses it to find the
					// cleared box's view and play the gyro effect on it.
					matrixOfBoxes[riadok][i].setTypeOfBox(0);
					matrixOfBoxes[riadok][i].setValidBox(false);
					// The invisible flag tells updateViewsOnPlayground to refill this cell from
					// above.
					matrixOfBoxes[riadok][i].setInvisibleBox(true);
					nr_of_boxes_on_PG--;
				}
			} else {
				for (int i = riadok; i > riadok - nrOfBoxes; i--) {
					matrixOfBoxes[i][collum].setTypeOfBox(0);
					matrixOfBoxes[i][collum].setValidBox(false);
					matrixOfBoxes[i][collum].setInvisibleBox(true);
					nr_of_boxes_on_PG--;
				}
			}
		} else
			changeOnPlaygroud = false;

		return changeOnPlaygroud;
	}

	/**
	 * Scans each row from left to right, keeping the type and length of the current run. A run is
	 * handed to validateProc when the type changes, at a cell without a box, or at the last
	 * column. For example, types 2,2,2,1 clear columns 0-2 when column 3 breaks the run. The
	 * vertical pass runs last.
	 */
	public void validatePlayground() {
		int tempTypeOfBox = 0;
		int nrOfSameBox = 0;

		for (int i = 0; i < mYBoxCount; i++) { // validacia horizontalne
			tempTypeOfBox = 0;
			nrOfSameBox = 0;
			for (int c = 0; c < mXBoxCount; c++) {
				if (matrixOfBoxes[i][c].getValidBox()) {
					// Only a cell with a box can extend the run. A type-0 cell below ends any run.
					if (tempTypeOfBox == matrixOfBoxes[i][c].getTypeOfBox()) {
						if (tempTypeOfBox != 0) {
							nrOfSameBox++;

							// The last column closes the run here, because no later cell will
							// break it. For example, types 1,2,2,2 clear columns 1-3 at column 3.
							if (c == mXBoxCount - 1) 
								if (validateProc(i, c, nrOfSameBox, false)){
									// Volume is the current music stream volume divided by its
									// maximum, for example 9 / 15 = 0.6. It is used for both
									// channels, with priority 1, no loop and normal rate.
									AudioManager audioManager = (AudioManager) mContext
											.getSystemService(Context.AUDIO_SERVICE);
									float actualVolume = audioManager
											.getStreamVolume(AudioManager.STREAM_MUSIC);
									float maxVolume = audioManager
											.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
									float volume = actualVolume / maxVolume;								
				                     if(StealTheBoxActivity.isSoundEnabled)
											{
									         soundPool.play(matchSoundID, volume, volume, 1, 0, 1f);
									        // Tells the caller that the match sound is playing, so
									        // no click sound is added afterwards.
									        playNow=true;
											}
							}
									
						} else {
							tempTypeOfBox = 0;
							nrOfSameBox = 0;
						}
					} else {
						// The type changed, so the run that ended at the previous column is
						// closed. At column 0 the length is still 0, so index -1 clears nothing.
						if (validateProc(i, c - 1, nrOfSameBox, false)){				
							AudioManager audioManager = (AudioManager) mContext
									.getSystemService(Context.AUDIO_SERVICE);
							float actualVolume = audioManager
									.getStreamVolume(AudioManager.STREAM_MUSIC);
							float maxVolume = audioManager
									.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
							float volume = actualVolume / maxVolume;
		                     if(StealTheBoxActivity.isSoundEnabled)
								{
							         soundPool.play(matchSoundID, volume, volume, 1, 0, 1f);
							        playNow=true;
								}
		                } 
						// A box starts a new run of length 1. A type-0 cell leaves no run open.
						if (matrixOfBoxes[i][c].getTypeOfBox() != 0) {

							tempTypeOfBox = matrixOfBoxes[i][c].getTypeOfBox();
							nrOfSameBox = 1;
						} else {
							tempTypeOfBox = 0;
							nrOfSameBox = 0;
						}
					}
				} else {
					// A cell without a box ends any run that reached the previous column.
					if (validateProc(i, c - 1, nrOfSameBox, false)){					
						AudioManager audioManager = (AudioManager) mContext
								.getSystemService(Context.AUDIO_SERVICE);
						float actualVolume = audioManager
								.getStreamVolume(AudioManager.STREAM_MUSIC);
						float maxVolume = audioManager
								.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
						float volume = actualVolume / maxVolume;
	                     if(StealTheBoxActivity.isSoundEnabled)
							{
						         soundPool.play(matchSoundID, volume, volume, 1, 0, 1f);
						        playNow=true;
							}
	                }
					tempTypeOfBox = 0;
					nrOfSameBox = 0;
				}
			}
		}

		// The horizontal pass has already marked its cleared cells invalid, so in the vertical
		// pass those cells end a run.
		validatePlaygroundVertically();
	}

	/**
	 * Same run scan as validatePlayground, done per column from row 0 upward. validateProc is
	 * given the top row of each run and counts downward.
	 */
	public void validatePlaygroundVertically() {
		int tempTypeOfBox = 0;
		int nrOfSameBox = 0;
		for (int i = 0; i < mXBoxCount; i++) { // vertikalne
			tempTypeOfBox = 0;
			nrOfSameBox = 0;
			for (int c = 0; c < mYBoxCount; c++) {
				if (matrixOfBoxes[c][i].getValidBox()) {
					if (tempTypeOfBox == matrixOfBoxes[c][i].getTypeOfBox()) {
						if (tempTypeOfBox != 0) {
							nrOfSameBox++;
							// The top row closes the run, because nothing above can break it.
							if (c == mYBoxCount - 1)
								if (validateProc(c, i, nrOfSameBox, true)){				
									AudioManager audioManager = (AudioManager) mContext
											.getSystemService(Context.AUDIO_SERVICE);
									float actualVolume = audioManager
											.getStreamVolume(AudioManager.STREAM_MUSIC);
									float maxVolume = audioManager
											.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
									float volume = actualVolume / maxVolume;													
				                     if(StealTheBoxActivity.isSoundEnabled)
											{
									         soundPool.play(matchSoundID, volume, volume, 1, 0, 1f);
									        playNow=true;
											}
								}
						} else {
							tempTypeOfBox = 0;
							nrOfSameBox = 0;
						}
					} else {

						// The type changed at row c, so the run ending at row c - 1 is closed. At
						// row 0 its length is 0 and nothing is cleared.
						if (validateProc(c - 1, i, nrOfSameBox, true)){
							AudioManager audioManager = (AudioManager) mContext
									.getSystemService(Context.AUDIO_SERVICE);
							float actualVolume = audioManager
									.getStreamVolume(AudioManager.STREAM_MUSIC);
							float maxVolume = audioManager
									.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
							float volume = actualVolume / maxVolume;					
		                     if(StealTheBoxActivity.isSoundEnabled)
								{
							         soundPool.play(matchSoundID, volume, volume, 1, 0, 1f);
							        playNow=true;
								}
		                }
						// A box starts a new vertical run of length 1.
						if (matrixOfBoxes[c][i].getTypeOfBox() != 0) {
							tempTypeOfBox = matrixOfBoxes[c][i].getTypeOfBox();
							nrOfSameBox = 1;
						} else {
							tempTypeOfBox = 0;
							nrOfSameBox = 0;
						}
					}
				} else {
					// A cell without a box ends any run below it.
					if (validateProc(c - 1, i, nrOfSameBox, true)){			
						AudioManager audioManager = (AudioManager) mContext
								.getSystemService(Context.AUDIO_SERVICE);
						float actualVolume = audioManager
								.getStreamVolume(AudioManager.STREAM_MUSIC);
						float maxVolume = audioManager
								.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
						float volume = actualVolume / maxVolume;
	                     if(StealTheBoxActivity.isSoundEnabled)
							{
						         soundPool.play(matchSoundID, volume, volume, 1, 0, 1f);
						        playNow=true;
							}
	                }
					tempTypeOfBox = 0;
					nrOfSameBox = 0;
				}
			}
		}
	}

	/**
	 * Refills cell (riadok, stlpec) with the nearest box above it in the same column and queues a
	 * downward animation. The vacated cell is marked invalid, invisible and without a view.
	 * updateViewsOnPlayground reaches that cell later in the same column and pulls the next box
	 * down into it, so the gap travels up the column. If nothing lies above, the cell is emptied.
	 */
	public void updateMatrixAndSetAnimations(int riadok, int stlpec,
			int prepinac) {
		boolean zmena = false;
		int rozdiel = 0;
		for (int i = riadok; i < mYBoxCount; i++) {
			// Requiring a view index excludes cells already emptied by an earlier refill, whose
			// type is not reset to 0.
			if (matrixOfBoxes[i][stlpec].getTypeOfBox() != 0
					&& matrixOfBoxes[i][stlpec].getViewIndex() != -1) {
				zmena = true;
				// Higher rows have smaller y, so the distance is positive and the view moves down.
				// With a 68-pixel box, pulling from row 3 into row 1 gives 136 pixels.
				rozdiel = matrixOfBoxes[riadok][stlpec].getY()
						- matrixOfBoxes[i][stlpec].getY();

				matrixOfBoxes[riadok][stlpec].setViewIndex(matrixOfBoxes[i][stlpec]
						.getViewIndex());
				matrixOfBoxes[riadok][stlpec].setTypeOfBox(matrixOfBoxes[i][stlpec]
						.getTypeOfBox());
				matrixOfBoxes[riadok][stlpec].setValidBox(true);
				matrixOfBoxes[riadok][stlpec].setIsMoved(false);

				matrixOfBoxes[i][stlpec].setViewIndex(-1);
				matrixOfBoxes[i][stlpec].setValidBox(false);
				matrixOfBoxes[i][stlpec].setInvisibleBox(true);
				// The deltas are in pixels relative to the view's current position. Only the y
				// delta is non-zero.
				mTranslateAnimations[numberOfAnimations] = new TranslateAnimation(
						0, 0, 0, rozdiel);
				mTranslateAnimations[numberOfAnimations].setDuration(530);
				arrayOfViews[numberOfAnimations] = matrixOfBoxes[riadok][stlpec]
						.getViewIndex();

				arrayOfX[numberOfAnimations] = stlpec;
				// The source row is stored. The caller clears the isMoved flag on that cell after
				// starting the animation.
				arrayOfY[numberOfAnimations] = i;

				// The listener receives the moving view, the destination cell's x and y, the
				// parent, the source view index, this controller, the queue slot and the box size.
				MyAnimationListener mAnimationListener = new MyAnimationListener(
						parentView.getChildAt(matrixOfBoxes[riadok][stlpec]
								.getViewIndex()), matrixOfBoxes[riadok][stlpec]
								.getX(), matrixOfBoxes[riadok][stlpec].getY(),
						parentView, matrixOfBoxes[i][stlpec].getViewIndex(),
						this, numberOfAnimations, mBoxSize);
				mTranslateAnimations[numberOfAnimations]
						.setAnimationListener(mAnimationListener);

				numberOfAnimations++;
				// Only the nearest box is moved per call. Later rows are handled when the column
				// walk reaches the vacated cell.
				break;
			}
		}
		// No box above, so the cell is left empty and without a view.
		if (zmena == false) {
			matrixOfBoxes[riadok][stlpec].setTypeOfBox(0);
			matrixOfBoxes[riadok][stlpec].setViewIndex(-1);
			matrixOfBoxes[riadok][stlpec].setValidBox(false);

		}
	}

	/**
	 * Moves the box at (riadok, stlpec) into the lowest cell of the column that holds no box and
	 * queues its animation. The duration depends only on the target row, (i + 1) * 100 ms, so row
	 * 0 takes 100 ms. The source cell's view index is left in place.
	 */
	public void updateMatrixAndSetAnimations2(int riadok, int stlpec) {
		int rozdiel;

		for (int i = 0; i < mYBoxCount; i++) {
			if (!matrixOfBoxes[i][stlpec].getValidBox()) {
				// Target y minus source y. Moving from row 4 to row 1 with a 68-pixel box gives
				// 204 pixels downward.
				rozdiel = matrixOfBoxes[i][stlpec].getY()
						- matrixOfBoxes[riadok][stlpec].getY();
				matrixOfBoxes[i][stlpec].setViewIndex(matrixOfBoxes[riadok][stlpec]
						.getViewIndex());
				matrixOfBoxes[i][stlpec].setTypeOfBox(matrixOfBoxes[riadok][stlpec]
						.getTypeOfBox());
				matrixOfBoxes[i][stlpec].setValidBox(true);
				matrixOfBoxes[riadok][stlpec].setIsMoved(true);

				matrixOfBoxes[riadok][stlpec].setValidBox(false);
				matrixOfBoxes[riadok][stlpec].setTypeOfBox(0);

				mTranslateAnimations[numberOfAnimations] = new TranslateAnimation(
						0, 0, 0, rozdiel);

				mTranslateAnimations[numberOfAnimations].setDuration((i + 1) * 100);

				arrayOfViews[numberOfAnimations] = matrixOfBoxes[i][stlpec]
						.getViewIndex();

				arrayOfX[numberOfAnimations] = stlpec;
				arrayOfY[numberOfAnimations] = i;

				MyAnimationListener mAnimationListener = new MyAnimationListener(
						parentView.getChildAt(matrixOfBoxes[riadok][stlpec]
								.getViewIndex()), matrixOfBoxes[i][stlpec]
								.getX(), matrixOfBoxes[i][stlpec].getY(),
						parentView, matrixOfBoxes[riadok][stlpec]
								.getViewIndex(), this, numberOfAnimations,
						mBoxSize);
				mTranslateAnimations[numberOfAnimations]
						.setAnimationListener(mAnimationListener);
				numberOfAnimations++;
				break;

			}

		}
	}

	/**
	 * Like updateMatrixAndSetAnimations2, but it also clears the source cell's view index. The
	 * duration is 100 ms per row dropped: (riadok - 1) * 100 + 100 - i * 100 equals (riadok - i) *
	 * 100, so a drop from row 4 to row 1 takes 300 ms.
	 */
	public void updateMatrixAndSetAnimations3(int riadok, int stlpec) {

		int rozdiel;

		for (int i = 0; i < mYBoxCount; i++) {
			// The scan starts at row 0, so the box lands in the lowest free cell of the column.
			if (!matrixOfBoxes[i][stlpec].getValidBox()) {
				rozdiel = matrixOfBoxes[i][stlpec].getY()
						- matrixOfBoxes[riadok][stlpec].getY();
				matrixOfBoxes[i][stlpec].setViewIndex(matrixOfBoxes[riadok][stlpec]
						.getViewIndex());
				matrixOfBoxes[i][stlpec].setTypeOfBox(matrixOfBoxes[riadok][stlpec]
						.getTypeOfBox());
				matrixOfBoxes[i][stlpec].setValidBox(true);
				matrixOfBoxes[riadok][stlpec].setIsMoved(true);

				matrixOfBoxes[riadok][stlpec].setValidBox(false);
				matrixOfBoxes[riadok][stlpec].setTypeOfBox(0);
				// With index -1, the emptied cell no longer passes the view-index checks in
				// updateMatrixAndSetAnimations and updateViewsOnPlayground.
				matrixOfBoxes[riadok][stlpec].setViewIndex(-1);

				mTranslateAnimations[numberOfAnimations] = new TranslateAnimation(
						0, 0, 0, rozdiel);

				mTranslateAnimations[numberOfAnimations]
						.setDuration((riadok - 1) * 100 + 100 - i * 100);

				arrayOfViews[numberOfAnimations] = matrixOfBoxes[i][stlpec]
						.getViewIndex();

				arrayOfX[numberOfAnimations] = stlpec;
				arrayOfY[numberOfAnimations] = i;

				// The view is taken from the target cell, because the source index was just set to
				// -1.
				MyAnimationListener mAnimationListener = new MyAnimationListener(
						parentView.getChildAt(matrixOfBoxes[i][stlpec]
								.getViewIndex()), matrixOfBoxes[i][stlpec]
								.getX(), matrixOfBoxes[i][stlpec].getY(),
						parentView, matrixOfBoxes[i][stlpec].getViewIndex(),
						this, numberOfAnimations, mBoxSize);
				mTranslateAnimations[numberOfAnimations]
						.setAnimationListener(mAnimationListener);

				numberOfAnimations++;
				break;

			}

		}
	}

	/**
	 * Walks each column from row 0 upward. An invisible cell that still has a view is a cleared
	 * box: its view plays the gyro animation and is hidden after 220 ms, and then the cell is
	 * refilled from above. A box resting over a cell without a box drops to the lowest free cell.
	 * All resulting animations are queued, not started.
	 */
	public void updateViewsOnPlayground(int volba) {
		isFalling = false;

		for (int i = 0; i < mXBoxCount; i++) {
			// isFalling starts false in each column and becomes true once a cleared box is seen.
			// After that, every later cell in the column that has a view is also dropped.
			isFalling = false;

			for (int c = 0; c < mYBoxCount; c++) {
				if (matrixOfBoxes[c][i].getInvisibleBox()) {
					if (matrixOfBoxes[c][i].getViewIndex() != -1) {

						// The child is cast to ImageView, and its drawable to AnimationDrawable.
						// The gyro_animation resource must therefore be an animation drawable.
						final ImageView gyroView = (ImageView) parentView
								.getChildAt(matrixOfBoxes[c][i].getViewIndex());

						gyroView
								.setImageResource(R.drawable.gyro_animation);
						gyroView.invalidate();
						AnimationDrawable gyroAnimation = (AnimationDrawable) gyroView
								.getDrawable();
						gyroAnimation.start();
						isGyro = true;
						Handler h = new Handler();
						Runnable r = new Runnable() {
							@Override
							public void run() {
								gyroView.setVisibility(View.INVISIBLE);
							}
						};
						// Hides the cleared view after 220 ms, so its animation can play first.
						h.postDelayed(r, 220);

						isFalling = true;
					}
					// After the refill the flag is cleared, so this cell is not treated as a gap
					// again.
					updateMatrixAndSetAnimations(c, i, 0);
					matrixOfBoxes[c][i].setInvisibleBox(false);

				} else {
					// A box whose lower neighbour holds no box drops. Row 0 has nothing below it,
					// so it is skipped.
					if (c > 0 && !(matrixOfBoxes[c - 1][i].getValidBox())
							&& matrixOfBoxes[c][i].getValidBox()) 
						updateMatrixAndSetAnimations3(c, i);
					if (isFalling) 
						if (matrixOfBoxes[c][i].getViewIndex() != -1)
							updateMatrixAndSetAnimations3(c, i);
					
				}
			}
		}
	}

	/**
	 * The first argument indexes the row and the second the column, because the grid is accessed
	 * as matrixOfBoxes[x][y].
	 */
	public void setViewIndexOfBox(int x, int y, int aViewIndex) {
		matrixOfBoxes[x][y].setViewIndex(aViewIndex);
	}

	/**
	 * Linear search for the cell whose view index matches, returning the cell object itself. If no
	 * cell matches, both counters end past the last index and the final access throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public BoxView getBoxViewFromIndexChild(int indexChild) {
		int c;
		int i = 0;
		for (c = 0; c < mYBoxCount; c++) {
			for (i = 0; i < mXBoxCount; i++) {
				if (indexChild == matrixOfBoxes[c][i].getViewIndex()) {
					return matrixOfBoxes[c][i];
				}
			}
		}
		return matrixOfBoxes[c][i];
	}

	/**
	 * Returns the live array, so changes made by the caller act directly on the board.
	 */
	public BoxView[][] getPlayground() {
		return matrixOfBoxes;
	}

	/**
	 * Values below min become min, and values at or above max become max - 1. For example,
	 * clamp(1080, 0, 1080) gives 1079. With max 0, any value of 0 or more gives -1.
	 */
	private static int clamp(int val, int min, int max) {
		return ((val < min) ? min : (val < max) ? val : max - 1);
	}

	/**
	 * Filled by recordScreenSize on ACTION_DOWN in onInterceptTouchEvent. Until then its sizes are
	 * zero, and clamp returns -1 for any non-negative coordinate.
	 */
	private DisplayMetrics mDisplayMetrics = new DisplayMetrics();

	/**
	 * startDrag sets mMotionDownX/Y to the dragged view's screen location, and ACTION_DOWN sets
	 * them to the clamped touch point. The MOVE thresholds treat them as the cell's left and top
	 * edge. mMotionDownXX/YY hold the raw start point used for the drag direction.
	 */
	private float mMotionDownX, mMotionDownXX;
	private float mMotionDownY, mMotionDownYY;
	/**
	 * mOriginator is the dragged view. mNextDragginBox is the neighbour view that slides the
	 * opposite way, or null when the target cell is empty or no neighbour has been picked yet.
	 */
	private View mOriginator;
	private boolean mDragging;
	private View mNextDragginBox;

	public void cancelDrag() {
		endDrag();
	}

	public Boolean isDragging() {
		return mDragging;
	}
	
	/**
	 * Only the flag changes. View positions and grid cells are left as they are.
	 */
	private void endDrag() {
		if (mDragging) {
			mDragging = false;
		}
	}
	/**
	 * Runs one validate-and-drop pass, starts its animations, and if anything moved, schedules
	 * itself again. The chain ends with a pass that queues nothing, which then clears the drag
	 * state.
	 */
	public void validAndUpdate()
	{
		// The queue is reset before validatePlayground, because the refill methods write at index
		// numberOfAnimations.
		numberOfAnimations=0;
		validatePlayground();
		updateViewsOnPlayground(2);
		// Starts each queued animation on its view, clears isMoved on the recorded cell and resets
		// the stored coordinates for the next pass.
		for (int x = 0; x < numberOfAnimations; x++) {
			parentView.getChildAt(arrayOfViews[x]).startAnimation(
					mTranslateAnimations[x]);

			matrixOfBoxes[arrayOfY[x]][arrayOfX[x]]
					.setIsMoved(false);
			arrayOfX[x] = 0;
			arrayOfY[x] = 0;
		}

				// Nothing fell, so the board has settled and the drag state is cleared.
				if (numberOfAnimations == 0) {
					mNextDragginBox = null;
					isMoved = false;
					// After a gyro effect, isMoving is cleared 220 ms later, matching the delay
					// before the cleared view is hidden.
					if (isGyro) {

						if (isMoving) {
							Runnable r = new Runnable() {
								@Override
								public void run() {
									isMoving = false;
								}
							};
							mHandler.postDelayed(r, 220);
						}
					} else {
						isGyro = false;
						isMoving = false;
					}

				} else {
					// revalidate once the falling animations have finished
					Runnable r = new Runnable() {
						@Override
						public void run() {

							// Runs another pass now that the boxes have landed, since their new
							// positions may form further lines.
							validAndUpdate();
							// The board is empty. Within the turn limit the view with id 8991 is
							// shown, and otherwise the view with id 8992.
							if (nr_of_boxes_on_PG == 0) {
								if (nr_of_turns <= original_nr_of_turns) {
									Button b = (Button) parentView
											.findViewById(8991);
									LayoutParams lp = (LayoutParams) b
											.getLayoutParams();
									// Centres the button on the display. On a 480 x 800 display, a
									// 200 x 80 button goes to x 140, y 360.
									lp.x = mdisplayX / 2 - b.getWidth() / 2;
									lp.y = mdisplayY / 2 - b.getHeight() / 2;
									b.setVisibility(View.VISIBLE);
									
									parentView.updateViewLayout(b, lp);
									
									// On the last level (LevelID equal to numberOfLevels) there is
									// no next level, so the file is not touched.
									if(LevelID<numberOfLevels)
									{
							            String stringLevels=readSavedData(FILENAME);
							            StringBuilder progress = new StringBuilder(stringLevels);
							            // The saved string holds one character per level, and '1'
							            // unlocks it. Level n reads index n - 1, so index LevelID
							            // unlocks the next level. The string must already have
							            // at least LevelID + 1 characters, or setCharAt throws
							            // StringIndexOutOfBoundsException.
							            progress.setCharAt(LevelID,'1');
							            stringLevels=progress.toString();
							            
							            writeData(stringLevels,FILENAME);
									}
									
									// A win ends any running hint replay.
									DragActivity.isRunningHint = false;
								}
								else
								{
									Button b = (Button) parentView.findViewById(8992);
									LayoutParams lp = (LayoutParams) b.getLayoutParams();
									lp.x = mdisplayX / 2 - b.getWidth() / 2;
									lp.y = mdisplayY / 2 - b.getHeight() / 2;
									b.setVisibility(View.VISIBLE);
									
									parentView.updateViewLayout(b, lp);
								}

							}

						}
					};
					// Posted on the last animated view, 650 ms later, which is longer than the 530
					// ms of a refill animation.
					parentView.getChildAt(
							arrayOfViews[numberOfAnimations - 1]).postDelayed(
							r, 650);
				}

	}
	/**
	 * Clears the animation count, the neighbour and isMoved, without touching the grid.
	 */
	public void initValues() {
		numberOfAnimations=0;
		mNextDragginBox = null;
		isMoved = false;
	}

	/**
	 * Stores the default display's metrics, so clamp uses the current screen width and height.
	 */
	private void recordScreenSize() {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(mDisplayMetrics);
	}

	/**
	 * Returns mDragging, so the gesture is claimed only while a drag started by startDrag is
	 * active. ACTION_UP and ACTION_CANCEL end the drag here as well.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// check for action
		final int action = ev.getAction();
		// keep track of screen size
		if (action == MotionEvent.ACTION_DOWN)
			recordScreenSize();

		// Raw coordinates are clamped to the size recorded at the last ACTION_DOWN.
		int screenX = clamp((int) ev.getRawX(), 0, mDisplayMetrics.widthPixels);
		int screenY = clamp((int) ev.getRawY(), 0,
				mDisplayMetrics.heightPixels);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// track coords for action down
			mMotionDownX = screenX;
			mMotionDownY = screenY;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {			
			}
			endDrag();
			break;
		default:
			break;
		}

		return mDragging;
	}

	/**
	 * Returns false and only records the touch point when no drag is active. During a drag, MOVE
	 * events slide the dragged view, and the neighbour when there is one, along the dominant axis
	 * until a threshold commits the move. ACTION_UP then applies it to the grid or puts the views
	 * back.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = true;
		// Without a drag, the raw touch point is stored in mMotionDownXX/YY as the start for a
		// drag that startDrag may begin.
		if (!mDragging) {
			handled = false;
			// just track coords for move and up events
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				mMotionDownXX = (int) ev.getRawX();
				mMotionDownYY = (int) ev.getRawY();
			}
		} else {
			// check for action
			final int action = ev.getAction();
			// clamp values to screen size
			int screenX = clamp((int) ev.getRawX(), 0,
					mDisplayMetrics.widthPixels);
			int screenY = clamp((int) ev.getRawY(), 0,
					mDisplayMetrics.heightPixels);
			// Unclamped values are used for the drag distance, so they can differ from the clamped
			// ones at the screen edge.
			int screenYY = (int) ev.getRawY();
			int screenXX = (int) ev.getRawX();
			switch (action) {
			case MotionEvent.ACTION_DOWN:

				mMotionDownX = screenX;
				mMotionDownY = screenY;
				mNextDragginBox = null;
				break;
			case MotionEvent.ACTION_MOVE: {
				// Cleared at each move, so only a match found during this move's ACTION_UP
				// suppresses the click sound.
				playNow = false;

				// Once a threshold has committed the move, later MOVE events change nothing until
				// ACTION_UP.
				if (!isMoved) {
					// xx,yy first coordinates
					if (mFirstTouch) {
						mMotionDownXX = (int) ev.getRawX();
						mMotionDownYY = (int) ev.getRawY();
						mFirstTouch = false;
					}
					int velkostX = (int) mMotionDownXX - screenXX;
					int velkostY = (int) mMotionDownYY - screenYY;
					int absX = Math.abs(velkostX);
					int absY = Math.abs(velkostY);

					Xvelkost = absX;
					Yvelkost = absY;
					// z parenta
					LayoutParams lp = (LayoutParams) mOriginator
							.getLayoutParams();

					// coordinates from the game
					int suradnicaX = 0;
					int suradnicaY = 0;

					movedXpos = -2;
					movedYpos = -2;

					// The larger distance picks the axis, and a tie counts as horizontal. For
					// example, 40 px across and 25 px down drags horizontally.
					if (Xvelkost >= Yvelkost) {
						// While the finger is still within the cell's own width from its left
						// edge, the view stays at its cell.
						if ((int) ev.getRawX() >= (int) mMotionDownX
								&& (int) ev.getRawX() <= (int) mMotionDownX
										+ mOriginator.getWidth()) {
							lp.x = (int) mMotionDownX;
						} else if ((int) ev.getRawX() > (int) mMotionDownX) {
							// The finger is past the right edge, so the target is the next column.
							suradnicaX = draginBoxView.getMatrixPositionX() + 1;
							suradnicaY = draginBoxView.getMatrixPositionY();

							// A target outside the grid consumes the event and moves nothing.
							if (suradnicaY == mYBoxCount || suradnicaY < 0
									|| suradnicaX == mXBoxCount || suradnicaX < 0)
								return true;

							// The target holds a box, so the two boxes will swap.
							if (matrixOfBoxes[suradnicaY][suradnicaX]
									.getValidBox()) {

								if (mNextDragginBox == null) {
									mNextDragginBox = parentView
											.getChildAt(matrixOfBoxes[suradnicaY][suradnicaX]
													.getViewIndex());
									msuradnicaX = suradnicaX;
									msuradnicaY = suradnicaY;
									isChoosenDirection = true;
								} else {
									// xy for new nextdragingbox in matrix
									if (isChoosenDirection) {
										// Switching to a new neighbour puts the previous
										// neighbour's layout position back at its own cell.
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getX();
										lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getY();

										mNextDragginBox = parentView
												.getChildAt(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										msuradnicaX = suradnicaX;
										msuradnicaY = suradnicaY;
									}
								}

								// Two widths past the left edge commits the swap. With the left
								// edge at 100 and width 68, that means x 236 or more.
								if ((int) mMotionDownX + mOriginator.getWidth()
										+ mOriginator.getWidth() <= (int) ev
										.getRawX()) {
									lp.x = (int) mMotionDownX
											+ mOriginator.getWidth();
									lp.y = (int) mMotionDownY;

									LayoutParams lp1 = (LayoutParams) mNextDragginBox
											.getLayoutParams();
									lp1.x = matrixOfBoxes[suradnicaY][suradnicaX]
											.getX()
											- mOriginator.getWidth();
									lp1.y = (int) mMotionDownY;

									// The neighbour's data is copied so ACTION_UP can swap the
									// grid cells.
									nextDraginBoxView
											.setMatrixPositionX(suradnicaX);
									nextDraginBoxView
											.setMatrixPositionY(suradnicaY);
									nextDraginBoxView
											.setX(matrixOfBoxes[suradnicaY][suradnicaX]
													.getX());
									nextDraginBoxView
											.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
													.getViewIndex());
									nextDraginBoxView
											.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
													.getTypeOfBox());
									isMoved = true;
								} else if ((int) mMotionDownX
										+ mOriginator.getWidth()
										+ mOriginator.getWidth()
										- mOriginator.getWidth() / 3 <= (int) ev
										.getRawX()) {
									// Within the last third before the full threshold, the swap
									// snaps into place. With left edge 100 and width 68, that
									// means x 214 or more.
									LayoutParams lp1 = (LayoutParams) mNextDragginBox
											.getLayoutParams();

									lp.x = (int) mMotionDownX
											+ mOriginator.getWidth();
									lp.y = (int) mMotionDownY;

									lp1.x = matrixOfBoxes[suradnicaY][suradnicaX]
											.getX()
											- mOriginator.getWidth();
									lp1.y = (int) mMotionDownY;
									mNextDragginBox.setLayoutParams(lp1);

									nextDraginBoxView
											.setMatrixPositionX(suradnicaX);
									nextDraginBoxView
											.setMatrixPositionY(suradnicaY);
									nextDraginBoxView
											.setX(matrixOfBoxes[suradnicaY][suradnicaX]
													.getX());
									nextDraginBoxView
											.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
													.getViewIndex());
									nextDraginBoxView
											.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
													.getTypeOfBox());
									isMoved = true;
								} else {
									// Below both thresholds the views follow the finger in
									// opposite directions. At x 200 with left edge 100 and width
									// 68, the dragged view sits at 132 and a neighbour at 168
									// moves back to 136.
									isMoved = false;
									lp.x = (int) ev.getRawX()
											- mOriginator.getWidth();
									lp.y = (int) mMotionDownY;

									LayoutParams lp1 = (LayoutParams) mNextDragginBox
											.getLayoutParams();
									lp1.x = matrixOfBoxes[suradnicaY][suradnicaX]
											.getX()
											- ((int) ev.getRawX()
													- mOriginator.getWidth() - (int) mMotionDownX);
									lp1.y = (int) mMotionDownY;
									mNextDragginBox.setLayoutParams(lp1);

									nextDraginBoxView
											.setMatrixPositionX(suradnicaX);
									nextDraginBoxView
											.setMatrixPositionY(suradnicaY);
									nextDraginBoxView
											.setX(matrixOfBoxes[suradnicaY][suradnicaX]
													.getX());
									nextDraginBoxView
											.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
													.getViewIndex());
									nextDraginBoxView
											.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
													.getTypeOfBox());
								}
							} else {
								// The right cell is empty, so the box moves into it and no
								// neighbour slides.
								if ((int) mMotionDownX
										+ mOriginator.getWidth()
										+ mOriginator.getWidth() <= (int) ev
										.getRawX()) 
								{

									// A neighbour picked earlier is put back at its cell and
									// dropped.
									if (mNextDragginBox != null) {
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getX();
										lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getY();
										mNextDragginBox.setLayoutParams(lp1);
										mNextDragginBox = null;
									}
									lp.x = (int) mMotionDownX
											+ mOriginator.getWidth();
									lp.y = (int) mMotionDownY;
									// Records the empty target cell for ACTION_UP.
									movedXpos = suradnicaX;
									movedYpos = suradnicaY;
									isMoved = true;

									mOriginator.setLayoutParams(lp);
								
								} else if ((int) mMotionDownX
										+ mOriginator.getWidth()
										+ mOriginator.getWidth()
										- mOriginator.getWidth() / 3 <= (int) ev
										.getRawX()) 
								{

									if (mNextDragginBox != null) {
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getX();
										lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getY();
										mNextDragginBox.setLayoutParams(lp1);
										mNextDragginBox = null;
									}
									lp.x = (int) mMotionDownX
											+ mOriginator.getWidth();
									lp.y = (int) mMotionDownY;

									movedXpos = suradnicaX;
									movedYpos = suradnicaY;
									isMoved = true;
									mOriginator.setLayoutParams(lp);
								}
								else 
								{

									if (mNextDragginBox != null) {
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getX();
										lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getY();
										mNextDragginBox.setLayoutParams(lp1);
										mNextDragginBox = null;
									}

									// Below the thresholds the dragged view follows the finger,
									// one width to the left of it.
									isMoved = false;
									lp.x = (int) ev.getRawX()
											- mOriginator.getWidth();
									lp.y = (int) mMotionDownY;

									mOriginator.setLayoutParams(lp);
								}
							}
						} else {
							// The finger is left of the cell, so the target is the previous
							// column.
							suradnicaX = draginBoxView.getMatrixPositionX() - 1;
							suradnicaY = draginBoxView.getMatrixPositionY();

							if (suradnicaY == mYBoxCount || suradnicaY < 0
									|| suradnicaX == mXBoxCount || suradnicaX < 0)
								return true;

							if (matrixOfBoxes[suradnicaY][suradnicaX]
									.getValidBox()) {
								if (mNextDragginBox == null) {
									mNextDragginBox = parentView
											.getChildAt(matrixOfBoxes[suradnicaY][suradnicaX]
													.getViewIndex());
									msuradnicaX = suradnicaX;
									msuradnicaY = suradnicaY;
									isChoosenDirection = true;
								} else {
									if (isChoosenDirection) {
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getX();
										lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getY();

										mNextDragginBox = parentView
												.getChildAt(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										msuradnicaX = suradnicaX;
										msuradnicaY = suradnicaY;
									}
								}
								// Commits when the finger is more than one width left of the left
								// edge. With edge 100 and width 68, that means x below 32. The
								// snap zone runs up to 32 + 22 = 54.
								if ((int) mMotionDownX - mOriginator.getWidth() > (int) ev
										.getRawX()) {
									lp.x = (int) mMotionDownX
											- mOriginator.getWidth();
									lp.y = (int) mMotionDownY;

									LayoutParams lp1 = (LayoutParams) mNextDragginBox
											.getLayoutParams();
									lp1.x = matrixOfBoxes[suradnicaY][suradnicaX]
											.getX()
											+ mOriginator.getWidth();
									lp1.y = (int) mMotionDownY;

									nextDraginBoxView
											.setMatrixPositionX(suradnicaX);
									nextDraginBoxView
											.setMatrixPositionY(suradnicaY);
									nextDraginBoxView
											.setX(matrixOfBoxes[suradnicaY][suradnicaX]
													.getX());
									nextDraginBoxView
											.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
													.getViewIndex());
									nextDraginBoxView
											.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
													.getTypeOfBox());
									isMoved = true;

									mNextDragginBox.setLayoutParams(lp1);
								}
								else if ((int) mMotionDownX
										- mOriginator.getWidth()
										+ mOriginator.getWidth() / 3 > (int) ev
										.getRawX()) {

									LayoutParams lp1 = (LayoutParams) mNextDragginBox
											.getLayoutParams();

									lp.x = (int) mMotionDownX
											- mOriginator.getWidth();
									lp.y = (int) mMotionDownY;

									lp1.x = matrixOfBoxes[suradnicaY][suradnicaX]
											.getX()
											+ mOriginator.getWidth();
									lp1.y = (int) mMotionDownY;

									mNextDragginBox.setLayoutParams(lp1);

									nextDraginBoxView
											.setMatrixPositionX(suradnicaX);
									nextDraginBoxView
											.setMatrixPositionY(suradnicaY);
									nextDraginBoxView
											.setX(matrixOfBoxes[suradnicaY][suradnicaX]
													.getX());
									nextDraginBoxView
											.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
													.getViewIndex());
									nextDraginBoxView
											.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
													.getTypeOfBox());
									isMoved = true;
								} else {
									// The views follow the finger. The dragged view's x is the
									// finger's x, and the neighbour moves right by the same
									// distance. At x 70 with edge 100 and width 68, a neighbour at
									// 32 moves to 62.
									LayoutParams lp1 = (LayoutParams) mNextDragginBox
											.getLayoutParams();
									lp1.x = matrixOfBoxes[suradnicaY][suradnicaX]
											.getX()
											+ ((int) mMotionDownX - (int) ev
													.getRawX());
									lp1.y = (int) mMotionDownY;

									mNextDragginBox.setLayoutParams(lp1);

									lp.x = (int) ev.getRawX();
									lp.y = (int) mMotionDownY;

									nextDraginBoxView
											.setMatrixPositionX(suradnicaX);
									nextDraginBoxView
											.setMatrixPositionY(suradnicaY);
									nextDraginBoxView
											.setX(matrixOfBoxes[suradnicaY][suradnicaX]
													.getX());
									nextDraginBoxView
											.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
													.getViewIndex());
									nextDraginBoxView
											.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
													.getTypeOfBox());
									isMoved = false;
								}
							} else {
								// Moving into an empty left cell uses the same thresholds as the
								// swap, and only the dragged view moves.
								if ((int) mMotionDownX - mOriginator.getWidth() > (int) ev
										.getRawX()) {

									if (mNextDragginBox != null) {
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getX();
										lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getY();
										mNextDragginBox.setLayoutParams(lp1);
										mNextDragginBox = null;
									}
									lp.x = (int) mMotionDownX
											- mOriginator.getWidth();
									lp.y = (int) mMotionDownY;
									movedXpos = suradnicaX;
									movedYpos = suradnicaY;
									isMoved = true;

								} else if ((int) mMotionDownX
										- mOriginator.getWidth()
										+ mOriginator.getWidth() / 3 > (int) ev
										.getRawX()) {
									if (mNextDragginBox != null) {
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getX();
										lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getY();
										mNextDragginBox.setLayoutParams(lp1);
										mNextDragginBox = null;
									}
									movedXpos = suradnicaX;
									movedYpos = suradnicaY;

									lp.x = (int) mMotionDownX
											- mOriginator.getWidth();
									lp.y = (int) mMotionDownY;
									isMoved = true;
								} else {

									if (mNextDragginBox != null) {
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getX();
										lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
												.getY();
										mNextDragginBox.setLayoutParams(lp1);
										mNextDragginBox = null;
									}
									// Below the thresholds the dragged view follows the finger,
									// and isMoved stays false.
									lp.x = (int) ev.getRawX();
									lp.y = (int) mMotionDownY;
									isMoved = false;
								}

							}
						}
					} else {
						// While the finger stays within one height below the top edge, the view
						// keeps its row.
						if ((int) ev.getRawY() >= (int) mMotionDownY
								&& (int) ev.getRawY() <= (int) mMotionDownY
										+ mOriginator.getHeight()) {
							lp.y = (int) mMotionDownY;
						} else {
							isChoosenDirection = true;
							// Row 0 is lowest on screen, so a finger below the cell targets row
							// index minus one.
							if ((int) ev.getRawY() >= (int) mMotionDownY) {
								suradnicaX = draginBoxView.getMatrixPositionX();
								suradnicaY = draginBoxView.getMatrixPositionY() - 1;

								// Row -1, below the grid, consumes the event and moves nothing.
								if (suradnicaY == mYBoxCount || suradnicaY < 0
										|| suradnicaX == mXBoxCount
										|| suradnicaX < 0)
									return true;

								// Only a box below starts a swap. There is no branch for an empty
								// cell below, so the view stays in its row.
								if (matrixOfBoxes[suradnicaY][suradnicaX]
										.getValidBox()) {
									if (mNextDragginBox == null) {
										mNextDragginBox = parentView
												.getChildAt(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										msuradnicaX = suradnicaX;
										msuradnicaY = suradnicaY;
										isChoosenDirection = true;
									} else {
										if (isChoosenDirection) {
											LayoutParams lp1 = (LayoutParams) mNextDragginBox
													.getLayoutParams();
											lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
													.getX();
											lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
													.getY();

											mNextDragginBox = parentView
													.getChildAt(matrixOfBoxes[suradnicaY][suradnicaX]
															.getViewIndex());
											msuradnicaX = suradnicaX;
											msuradnicaY = suradnicaY;
										}
									}
									// At two heights or more below the top edge, only the
									// neighbour record is refreshed, and isMoved keeps its value.
									if ((int) mMotionDownY
											+ mOriginator.getHeight()
											+ mOriginator.getHeight() <= (int) ev
											.getRawY()) {
										nextDraginBoxView
												.setMatrixPositionX(suradnicaX);
										nextDraginBoxView
												.setMatrixPositionY(suradnicaY);
										nextDraginBoxView
												.setY(matrixOfBoxes[suradnicaY][suradnicaX]
														.getY());
										nextDraginBoxView
												.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										nextDraginBoxView
												.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
														.getTypeOfBox());
									} else if ((int) mMotionDownY
											+ mOriginator.getHeight()
											+ mOriginator.getHeight()
											- mOriginator.getHeight() / 3 <= (int) ev
											.getRawY()) {
										// Snap zone. With top 300 and height 68, a finger at y 414
										// up to but not including 436 puts the dragged view one
										// height below its cell and the neighbour one height
										// above.
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();

										lp.x = (int) mMotionDownX;
										lp.y = matrixOfBoxes[draginBoxView
												.getMatrixPositionY()][draginBoxView
												.getMatrixPositionX()].getY()
												+ mOriginator.getHeight();

										lp1.y = matrixOfBoxes[suradnicaY][suradnicaX]
												.getY()
												- mOriginator.getHeight();
										lp1.x = (int) mMotionDownX;

										mNextDragginBox.setLayoutParams(lp1);

										nextDraginBoxView
												.setMatrixPositionX(suradnicaX);
										nextDraginBoxView
												.setMatrixPositionY(suradnicaY);
										nextDraginBoxView
												.setY(matrixOfBoxes[suradnicaY][suradnicaX]
														.getY());
										nextDraginBoxView
												.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										nextDraginBoxView
												.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
														.getTypeOfBox());
										isMoved = true;
									} else {
										// Below the snap zone, both views follow the finger in
										// opposite directions, mirroring the horizontal case.
										isMoved = false;
										lp.x = (int) mMotionDownX;
										lp.y = (int) ev.getRawY()
												- mOriginator.getHeight();

										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.x = (int) mMotionDownX;
										lp1.y = matrixOfBoxes[suradnicaY][suradnicaX]
												.getY()
												- ((int) ev.getRawY()
														- mOriginator
																.getHeight() - (int) mMotionDownY);
										mNextDragginBox.setLayoutParams(lp1);

										nextDraginBoxView
												.setMatrixPositionX(suradnicaX);
										nextDraginBoxView
												.setMatrixPositionY(suradnicaY);
										nextDraginBoxView
												.setY(matrixOfBoxes[suradnicaY][suradnicaX]
														.getY());
										nextDraginBoxView
												.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										nextDraginBoxView
												.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
														.getTypeOfBox());
									}
								}
							} else {
								// A finger above the cell targets the row above, at index plus
								// one.
								suradnicaX = draginBoxView.getMatrixPositionX();
								suradnicaY = draginBoxView.getMatrixPositionY() + 1;

								if (suradnicaY == mYBoxCount || suradnicaY < 0
										|| suradnicaX == mXBoxCount
										|| suradnicaX < 0)
									return true;

								if (matrixOfBoxes[suradnicaY][suradnicaX]
										.getValidBox()) {
									if (mNextDragginBox == null) {
										mNextDragginBox = parentView
												.getChildAt(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										msuradnicaX = suradnicaX;
										msuradnicaY = suradnicaY;
										isChoosenDirection = true;
									} else {
										if (isChoosenDirection) {
											LayoutParams lp1 = (LayoutParams) mNextDragginBox
													.getLayoutParams();
											lp1.x = matrixOfBoxes[msuradnicaY][msuradnicaX]
													.getX();
											lp1.y = matrixOfBoxes[msuradnicaY][msuradnicaX]
													.getY();

											mNextDragginBox = parentView
													.getChildAt(matrixOfBoxes[suradnicaY][suradnicaX]
															.getViewIndex());
											msuradnicaX = suradnicaX;
											msuradnicaY = suradnicaY;
										}
									}
									// At one height or more above the top edge, only the neighbour
									// record is refreshed, as in the downward case.
									if ((int) mMotionDownY
											- mOriginator.getHeight() >= (int) ev
											.getRawY()) {
										nextDraginBoxView
												.setMatrixPositionX(suradnicaX);
										nextDraginBoxView
												.setMatrixPositionY(suradnicaY);
										nextDraginBoxView
												.setX(matrixOfBoxes[suradnicaY][suradnicaX]
														.getY());
										nextDraginBoxView
												.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										nextDraginBoxView
												.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
														.getTypeOfBox());
									} else if ((int) mMotionDownY
											- mOriginator.getHeight()
											+ mOriginator.getWidth() / 3 >= (int) ev
											.getRawY()) {
										// Snap zone for an upward drag, about a third of a box
										// before the full threshold. The dragged view goes one
										// height up and the neighbour one height down.
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();

										lp.y = matrixOfBoxes[draginBoxView
												.getMatrixPositionY()][draginBoxView
												.getMatrixPositionX()].getY()
												- mOriginator.getHeight();
										lp.x = (int) mMotionDownX;

										lp1.x = (int) mMotionDownX;
										lp1.y = matrixOfBoxes[suradnicaY][suradnicaX]
												.getY()
												+ mOriginator.getHeight();

										mNextDragginBox.setLayoutParams(lp1);

										nextDraginBoxView
												.setMatrixPositionX(suradnicaX);
										nextDraginBoxView
												.setMatrixPositionY(suradnicaY);
										nextDraginBoxView
												.setX(matrixOfBoxes[suradnicaY][suradnicaX]
														.getY());
										nextDraginBoxView
												.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										nextDraginBoxView
												.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
														.getTypeOfBox());
										isMoved = true;
									} else {
										// Below the snap zone, the neighbour moves down by as much
										// as the finger moved up.
										LayoutParams lp1 = (LayoutParams) mNextDragginBox
												.getLayoutParams();
										lp1.y = matrixOfBoxes[suradnicaY][suradnicaX]
												.getY()
												+ ((int) mMotionDownY - (int) ev
														.getRawY());
										mNextDragginBox.setLayoutParams(lp1);

										lp.x = (int) mMotionDownX;
										lp.y = (int) ev.getRawY();
										lp1.x = (int) mMotionDownX;

										nextDraginBoxView
												.setMatrixPositionX(suradnicaX);
										nextDraginBoxView
												.setMatrixPositionY(suradnicaY);
										nextDraginBoxView
												.setY(matrixOfBoxes[suradnicaY][suradnicaX]
														.getY());
										nextDraginBoxView
												.setViewIndex(matrixOfBoxes[suradnicaY][suradnicaX]
														.getViewIndex());
										nextDraginBoxView
												.setTypeOfBox(matrixOfBoxes[suradnicaY][suradnicaX]
														.getTypeOfBox());
										isMoved = false;
									}
								}

							}
						}
					}

					// A single layout update for the dragged view, covering every branch that did
					// not return early.
					mOriginator.setLayoutParams(lp);

				}
			}
				break;
			case MotionEvent.ACTION_UP: {

				isChoosenDirection = false;

				// isMoving stays true until the board settles, so getIsMoving reports a move in
				// progress.
				if (isMoved)
					isMoving = true;

				// A neighbour box means a swap. Without one, the drag targets an empty cell.
				if (mNextDragginBox != null) {

					if (isMoved) {

						// The move counts even past the limit, and the label then changes. For
						// example, the third move of ten shows "TURNS 3/10".
						nr_of_turns++;
						if (nr_of_turns <= original_nr_of_turns)
						{
							TextView t = (TextView) parentView.findViewById(7999);
	                        t.setTypeface(font);
	                        t.setTextColor(Color.WHITE);
							t.setText("TURNS " + nr_of_turns + "/"
									+ original_nr_of_turns);
						}
						else
						{
							TextView t = (TextView) parentView.findViewById(7999);
	                        t.setTypeface(font);
	                        t.setTextColor(Color.WHITE);
							t.setText("OUT OF TURNS");							
						}
						int tempIndex = nextDraginBoxView.getViewIndex();
						int positionX1 = nextDraginBoxView.getMatrixPositionX();
						int positionY1 = nextDraginBoxView.getMatrixPositionY();

						// swap the dragged box with its neighbour
						matrixOfBoxes[positionY1][positionX1]
								.setViewIndex(draginBoxView.getViewIndex());
						matrixOfBoxes[positionY1][positionX1]
								.setTypeOfBox(draginBoxView.getTypeOfBox());
						// draginBoxView is this same cell, so its index and type must be copied
						// into the neighbour cell first. The neighbour's values come from the
						// separate nextDraginBoxView copy.
						matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
								.getMatrixPositionX()].setViewIndex(tempIndex);
						matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
								.getMatrixPositionX()].setTypeOfBox(nextDraginBoxView
								.getTypeOfBox());

						// Matches are found first and then the gaps are filled. Cleared lines and
						// falling boxes come from this one pass.
						validatePlayground();
						updateViewsOnPlayground(1);
						for (int x = 0; x < numberOfAnimations; x++) {
							parentView.getChildAt(arrayOfViews[x]).startAnimation(
									mTranslateAnimations[x]);

							matrixOfBoxes[arrayOfY[x]][arrayOfX[x]]
									.setIsMoved(false);
							arrayOfX[x] = 0;
							arrayOfY[x] = 0;
						}
						// Once these animations end, validAndUpdate checks the new positions for
						// further matches and repeats the end-of-level check.
						if (numberOfAnimations > 0) {

							Runnable r = new Runnable() {
								@Override
								public void run() {

									validAndUpdate();
									if (nr_of_boxes_on_PG == 0) {
										if (nr_of_turns <= original_nr_of_turns) {
											Button b = (Button) parentView.findViewById(8991);
											LayoutParams lp = (LayoutParams) b
													.getLayoutParams();
											lp.x = mdisplayX / 2 - b.getWidth() / 2;
											lp.y = mdisplayY / 2 - b.getHeight() / 2;
											b.setVisibility(View.VISIBLE);

											parentView.updateViewLayout(b, lp);
											
											if(LevelID<numberOfLevels)
											{
									            String stringLevels=readSavedData(FILENAME);
									            StringBuilder progress = new StringBuilder(stringLevels);
									            progress.setCharAt(LevelID,'1');
									            stringLevels=progress.toString();
									            
									            writeData(stringLevels,FILENAME);
											}
										}
										else
										{
											Button b = (Button) parentView.findViewById(8992);
											LayoutParams lp = (LayoutParams) b
													.getLayoutParams();
											lp.x = mdisplayX / 2 - b.getWidth() / 2;
											lp.y = mdisplayY / 2 - b.getHeight() / 2;
											b.setVisibility(View.VISIBLE);

											parentView.updateViewLayout(b, lp);
										}

									}

								}
							};
							parentView
									.getChildAt(arrayOfViews[numberOfAnimations - 1])
									.postDelayed(r, 650);

						}

						// Nothing fell, so the move is complete and the drag state can be cleared
						// now.
						if (numberOfAnimations == 0) {
							docasne = numberOfAnimations;
							numberOfAnimations = 0;
							mNextDragginBox = null;
							isMoved = false;
							if (isGyro) {

								if (isMoving) {
									Runnable r = new Runnable() {
										@Override
										public void run() {
											isMoving = false;
										}
									};
									mHandler.postDelayed(r, 220);
								}
							} else {
								isGyro = false;
								isMoving = false;
							}

						}
						// Plays the click only if this move found no match. Otherwise the flag is
						// cleared for the next move.
						if(!playNow)
						{
							AudioManager audioManager = (AudioManager) mContext
									.getSystemService(Context.AUDIO_SERVICE);
							float actualVolume = audioManager
									.getStreamVolume(AudioManager.STREAM_MUSIC);
							float maxVolume = audioManager
									.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
							float volume = actualVolume / maxVolume;
		                     if(StealTheBoxActivity.isSoundEnabled)
								{
							         soundPool.play(clickSoundID, volume, volume, 1, 0, 1f);
								}
						}
						else
							playNow=false;
					}

					else {

						// The swap was not committed, so both views go back to their cells,
						// followed by a normal validation pass.
						LayoutParams lp = (LayoutParams) mOriginator
								.getLayoutParams();
						LayoutParams lp1 = (LayoutParams) mNextDragginBox
								.getLayoutParams();

						lp.x = (int) mMotionDownX;
						lp1.x = matrixOfBoxes[nextDraginBoxView
								.getMatrixPositionY()][nextDraginBoxView
								.getMatrixPositionX()].getX();

						lp.y = matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
								.getMatrixPositionX()].getY();
						lp1.y = matrixOfBoxes[nextDraginBoxView
								.getMatrixPositionY()][nextDraginBoxView
								.getMatrixPositionX()].getY();

						mOriginator.setLayoutParams(lp);
						mNextDragginBox.setLayoutParams(lp1);

						validatePlayground();
						updateViewsOnPlayground(1);
						mNextDragginBox = null;

					}
				} else {

					// The box moves into the empty cell recorded during MOVE.
					if (isMoved) {
						nr_of_turns++;
						if (nr_of_turns <= original_nr_of_turns)
						{
							TextView t = (TextView) parentView.findViewById(7999);
	                        t.setTypeface(font);
	                        t.setTextColor(Color.WHITE);
							t.setText("TURNS " + nr_of_turns + "/"
									+ original_nr_of_turns);							
						}
						else
						{
							TextView t = (TextView) parentView.findViewById(7999);
	                        t.setTypeface(font);
	                        t.setTextColor(Color.WHITE);
							t.setText("OUT OF TURNS");							
						}

						// The dragged cell's index and type are copied to the target before that
						// cell, which draginBoxView refers to, is cleared.
						matrixOfBoxes[movedYpos][movedXpos]
								.setViewIndex(draginBoxView.getViewIndex());
						matrixOfBoxes[movedYpos][movedXpos]
								.setTypeOfBox(draginBoxView.getTypeOfBox());
						matrixOfBoxes[movedYpos][movedXpos].setValidBox(true);

						matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
								.getMatrixPositionX()].setTypeOfBox(0);
						matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
								.getMatrixPositionX()].setViewIndex(-1);
						matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
								.getMatrixPositionX()].setValidBox(false);
						// Invisible with index -1 makes updateViewsOnPlayground pull the boxes
						// above down into the vacated cell, without the gyro effect.
						matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
								.getMatrixPositionX()].setInvisibleBox(true);

						// The queue is reset here because this path fills gaps before any
						// validation pass.
						numberOfAnimations=0;
						// Gaps are filled first, so the moved box may drop before matches are
						// checked.
						updateViewsOnPlayground(2);
						for (int x = 0; x < numberOfAnimations; x++) {
							parentView.getChildAt(arrayOfViews[x]).startAnimation(
									mTranslateAnimations[x]);

							matrixOfBoxes[arrayOfY[x]][arrayOfX[x]]
									.setIsMoved(false);
							arrayOfX[x] = 0;
							arrayOfY[x] = 0;
						}

						if (numberOfAnimations > 0) {
							Runnable r = new Runnable() {
								@Override
								public void run() {

									validAndUpdate();
									if (nr_of_boxes_on_PG == 0) {
										if (nr_of_turns <= original_nr_of_turns) {
											Button b = (Button) parentView.findViewById(8991);
											LayoutParams lp = (LayoutParams) b
													.getLayoutParams();
											lp.x = mdisplayX / 2 - b.getWidth() / 2;
											lp.y = mdisplayY / 2 - b.getHeight() / 2;
											b.setVisibility(View.VISIBLE);

											parentView.updateViewLayout(b, lp);
											
											if(LevelID<numberOfLevels)
											{
									            String stringLevels=readSavedData(FILENAME);
									            StringBuilder progress = new StringBuilder(stringLevels);
									            progress.setCharAt(LevelID,'1');
									            stringLevels=progress.toString();
									            
									            writeData(stringLevels,FILENAME);
											}
										}
										else
										{
											Button b = (Button) parentView.findViewById(8992);
											LayoutParams lp = (LayoutParams) b
													.getLayoutParams();
											lp.x = mdisplayX / 2 - b.getWidth() / 2;
											lp.y = mdisplayY / 2 - b.getHeight() / 2;
											b.setVisibility(View.VISIBLE);

											parentView.updateViewLayout(b, lp);
										}

									}

								}
							};
							parentView
									.getChildAt(arrayOfViews[numberOfAnimations - 1])
									.postDelayed(r, 650);

						} else {
							// Nothing fell, so matches at the new position are checked now.
							validatePlayground();
							updateViewsOnPlayground(2);
							for (int x = 0; x < numberOfAnimations; x++) {
								parentView.getChildAt(arrayOfViews[x])
										.startAnimation(mTranslateAnimations[x]);

								matrixOfBoxes[arrayOfY[x]][arrayOfX[x]]
										.setIsMoved(false);
								arrayOfX[x] = 0;
								arrayOfY[x] = 0;
							}
							if (numberOfAnimations > 0) {

								Runnable r = new Runnable() {
									@Override
									public void run() {

										validAndUpdate();
										if (nr_of_boxes_on_PG == 0) {
											if (nr_of_turns <= original_nr_of_turns) {
												Button b = (Button) parentView.findViewById(8991);
												LayoutParams lp = (LayoutParams) b
														.getLayoutParams();
												lp.x = mdisplayX / 2 - b.getWidth() / 2;
												lp.y = mdisplayY / 2 - b.getHeight() / 2;
												b.setVisibility(View.VISIBLE);

												parentView.updateViewLayout(b, lp);
												
												if(LevelID<numberOfLevels)
												{
										            String stringLevels=readSavedData(FILENAME);
										            StringBuilder progress = new StringBuilder(stringLevels);
										            progress.setCharAt(LevelID,'1');
										            stringLevels=progress.toString();
										            
										            writeData(stringLevels,FILENAME);
												}
											}
											else
											{
												Button b = (Button) parentView.findViewById(8992);
												LayoutParams lp = (LayoutParams) b
														.getLayoutParams();
												lp.x = mdisplayX / 2 - b.getWidth() / 2;
												lp.y = mdisplayY / 2 - b.getHeight() / 2;
												b.setVisibility(View.VISIBLE);

												parentView.updateViewLayout(b, lp);
											}

										}

									}
								};
								parentView
										.getChildAt(arrayOfViews[numberOfAnimations - 1])
										.postDelayed(r, 650);
							}
						}

						if (numberOfAnimations == 0) {
							docasne = numberOfAnimations;
							numberOfAnimations = 0;
							mNextDragginBox = null;
							isMoved = false;
							if (isGyro) {

								if (isMoving) {
									Runnable r = new Runnable() {
										@Override
										public void run() {
											isMoving = false;
										}
									};
									mHandler.postDelayed(r, 220);
								}
							} else {
								isGyro = false;
								isMoving = false;
							}
						}
						if(!playNow)
						{
							AudioManager audioManager = (AudioManager) mContext
									.getSystemService(Context.AUDIO_SERVICE);
							float actualVolume = audioManager
									.getStreamVolume(AudioManager.STREAM_MUSIC);
							float maxVolume = audioManager
									.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
							float volume = actualVolume / maxVolume;
		                     if(StealTheBoxActivity.isSoundEnabled)
								{
							         soundPool.play(clickSoundID, volume, volume, 1, 0, 1f);
								}
						}
						else
							playNow=false;
					}

					else {
						// No move was committed, so the dragged view returns to its cell.
						LayoutParams lp = (LayoutParams) mOriginator
								.getLayoutParams();
						lp.x = (int) mMotionDownX;
						lp.y = matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
								.getMatrixPositionX()].getY();
						mOriginator.setLayoutParams(lp);

						validatePlayground();
						updateViewsOnPlayground(1);
						mNextDragginBox = null;
					}
				}
                    // The end-of-level check also runs at once, for a move that empties the board
                    // without any falling.
                    if (nr_of_boxes_on_PG == 0) {
						if (nr_of_turns <= original_nr_of_turns) {
							Button b = (Button) parentView.findViewById(8991);
							LayoutParams lp = (LayoutParams) b
									.getLayoutParams();
							lp.x = mdisplayX / 2 - b.getWidth() / 2;
							lp.y = mdisplayY / 2 - b.getHeight() / 2;
							b.setVisibility(View.VISIBLE);
							
							parentView.updateViewLayout(b, lp);
							
							if(LevelID<numberOfLevels)
							{
					            String stringLevels=readSavedData(FILENAME);
					            StringBuilder progress = new StringBuilder(stringLevels);
					            progress.setCharAt(LevelID,'1');
					            stringLevels=progress.toString();
					            
					            writeData(stringLevels,FILENAME);
							}
						}
						else
						{
							Button b = (Button) parentView.findViewById(8992);
							LayoutParams lp = (LayoutParams) b.getLayoutParams();
							lp.x = mdisplayX / 2 - b.getWidth() / 2;
							lp.y = mdisplayY / 2 - b.getHeight() / 2;
							b.setVisibility(View.VISIBLE);
							
							parentView.updateViewLayout(b, lp);
						}

					}
				// The drag ends after every ACTION_UP, whether or not the move was committed.
				endDrag();
				mFirstTouch = false;
			}
				break;
			// Cancelling drops the neighbour and the sound flag. Views are not moved back here.
			case MotionEvent.ACTION_CANCEL:
				isChoosenDirection = false;
				mNextDragginBox = null;
				playNow=false;
				cancelDrag();
				break;
			}
		}
		// true only while a drag was active when the event arrived.
		return handled;
	}

	/**
	 * Plays one hint move: it animates the boxes between the move's cells, commits the move 700 ms
	 * later with hintSystemValidation, and schedules the next move of the list. moveIndex must be
	 * less than the size of the level's move list.
	 */
	public void executeTheMove(int moveIndex)
	{
		// The chapter comes from the progress file name, and names other than the four listed use
		// chapter 1.
		int chapter = 1;
		if (FILENAME.compareTo("xfile_castle") == 0)
			chapter = 1;
		if (FILENAME.compareTo("xfile_island") == 0)
			chapter = 2;
		if (FILENAME.compareTo("xfile_underwater") == 0)
			chapter = 3;
		if (FILENAME.compareTo("xfile_space") == 0)
			chapter = 4;
		
		Log.d("GameController", Integer.toString(LevelID));
		ArrayList<HintSystem.MoveSet> levelMoveSet = mHintSystem.getMoveListToLevel(chapter, LevelID);

			int fromX = levelMoveSet.get(moveIndex).getMoveFromX();
			int fromY = levelMoveSet.get(moveIndex).getMoveFromY();
			int toX = levelMoveSet.get(moveIndex).getMoveToX();
			int toY = levelMoveSet.get(moveIndex).getMoveToY();
        
        // Same column means a vertical exchange between two rows.
        if(fromX == toX)
        {
        	// fromY becomes the higher row, which has the smaller y on screen.
        	if(fromY< toY){
        	int tempFromY = fromY;
        	fromY = toY;
        	toY = tempFromY;
        	}
    		int box1Y = matrixOfBoxes[fromY][fromX].getY();// vyssie,viac dole
    		int box2Y = matrixOfBoxes[toY][toX].getY(); // nizsie, vyssie
    		// Pixel distance between the rows. For two adjacent rows with a 68-pixel box, this is
    		// 68.
    		int dlzkaPosunu = box1Y-box2Y;
    		dlzkaPosunu = Math.abs(dlzkaPosunu);
        	
        	// After the reorder, fromY is at least toY, so only a move whose ends are the same
        	// cell is skipped.
        	if(fromY> toY)
        	{
        		// A positive y delta moves the upper box down, and the second animation moves the
        		// lower box up by the same amount.
        		TranslateAnimation mTranslateAnimation = new TranslateAnimation(
						0, 0, 0, dlzkaPosunu);
				mTranslateAnimation.setDuration(650);

				MyAnimationListener mAnimationListener = new MyAnimationListener(
						parentView.getChildAt(matrixOfBoxes[fromY][fromX].getViewIndex()),
						matrixOfBoxes[toY][toX].getX(),
						matrixOfBoxes[toY][toX].getY(), parentView, matrixOfBoxes[fromY][fromX].getViewIndex(), this, numberOfAnimations, mBoxSize);
				
				mTranslateAnimation.setAnimationListener(mAnimationListener);

				TranslateAnimation mTranslateAnimation2 = new TranslateAnimation(
						0, 0, 0, -dlzkaPosunu);
				mTranslateAnimation2.setDuration(650);

				MyAnimationListener mAnimationListener2 = new MyAnimationListener(
						parentView.getChildAt(matrixOfBoxes[toY][toX].getViewIndex()),
						matrixOfBoxes[fromY][fromX].getX(),
						matrixOfBoxes[fromY][fromX].getY(), parentView, matrixOfBoxes[toY][toX].getViewIndex(), this, numberOfAnimations, mBoxSize);
				
				
				mTranslateAnimation2.setAnimationListener(mAnimationListener2);
				
				parentView.getChildAt(
						matrixOfBoxes[fromY][fromX].getViewIndex()).startAnimation(mTranslateAnimation);
				
				parentView.getChildAt(
						matrixOfBoxes[toY][toX].getViewIndex()).startAnimation(mTranslateAnimation2);
				
        	}
        }      
        else
        {
        	// A horizontal move is either an exchange of two boxes or one box sliding into an
        	// empty cell.
        	boolean validBox1 = matrixOfBoxes[fromY][fromX].getValidBox();
        	boolean validBox2 = matrixOfBoxes[toY][toX].getValidBox();
        	if(validBox1==true&&validBox2==true)
        	{
	    		int box1X = matrixOfBoxes[fromY][fromX].getX();
	    		int box2X = matrixOfBoxes[toY][toX].getX();
	    		int dlzkaPosunu = box1X-box2X;
	    		dlzkaPosunu = Math.abs(dlzkaPosunu);
	    		// fromX becomes the right-hand column.
	    		if(fromX< toX){
		        	int tempFromX = fromX;
		        	fromX = toX;
		        	toX = tempFromX;
	        	}
        	
	        	if(fromX> toX)
	        	{
					// The right box moves left and the left box moves right, each by the distance
					// between the columns.
					TranslateAnimation mTranslateAnimation = new TranslateAnimation(
							0, -dlzkaPosunu, 0, 0);
					mTranslateAnimation.setDuration(650);
	
					MyAnimationListener mAnimationListener = new MyAnimationListener(
							parentView.getChildAt(matrixOfBoxes[fromY][fromX].getViewIndex()),
							matrixOfBoxes[toY][toX].getX(),
							matrixOfBoxes[fromY][fromX].getY(), parentView, matrixOfBoxes[fromY][fromX].getViewIndex(), this, numberOfAnimations, mBoxSize);
					
					mTranslateAnimation.setAnimationListener(mAnimationListener);
					
					TranslateAnimation mTranslateAnimation2 = new TranslateAnimation(
							0, dlzkaPosunu, 0, 0);
					mTranslateAnimation2.setDuration(650);

					MyAnimationListener mAnimationListener2 = new MyAnimationListener(
							parentView.getChildAt(matrixOfBoxes[toY][toX].getViewIndex()),
							matrixOfBoxes[fromY][fromX].getX(),
							matrixOfBoxes[toY][toX].getY(), parentView, matrixOfBoxes[toY][toX].getViewIndex(), this, numberOfAnimations, mBoxSize);
					mTranslateAnimation2.setAnimationListener(mAnimationListener2);
					
					parentView.getChildAt(
							matrixOfBoxes[fromY][fromX].getViewIndex()).startAnimation(
							mTranslateAnimation);
					
					parentView.getChildAt(
							matrixOfBoxes[toY][toX].getViewIndex()).startAnimation(
							mTranslateAnimation2);
	        	}
        	}
        	else if(validBox1==true)
        	{

	    		// Only the from cell holds a box, so it slides one box width toward the target.
	    		int dlzkaPosunu = mBoxSize;
		        	if(fromX> toX)
		        	{
		        		TranslateAnimation mTranslateAnimation = new TranslateAnimation(
								0,-dlzkaPosunu, 0, 0);
						mTranslateAnimation.setDuration(650);
	
						MyAnimationListener mAnimationListener = new MyAnimationListener(
								parentView.getChildAt(matrixOfBoxes[fromY][fromX].getViewIndex()),	
								matrixOfBoxes[toY][toX].getX(),
								matrixOfBoxes[toY][toX].getY(), parentView, matrixOfBoxes[fromY][fromX].getViewIndex(), this, numberOfAnimations, mBoxSize);
						
						mTranslateAnimation.setAnimationListener(mAnimationListener);
						
						parentView.getChildAt(
								matrixOfBoxes[fromY][fromX].getViewIndex()).startAnimation(
								mTranslateAnimation);
		        	}
		        	else
		        	{
		        		TranslateAnimation mTranslateAnimation = new TranslateAnimation(
								0, dlzkaPosunu, 0, 0);
						mTranslateAnimation.setDuration(650);
	
						MyAnimationListener mAnimationListener = new MyAnimationListener(
								parentView.getChildAt(matrixOfBoxes[fromY][fromX].getViewIndex()),	
								matrixOfBoxes[toY][toX].getX(),
								matrixOfBoxes[toY][toX].getY(), parentView, matrixOfBoxes[fromY][fromX].getViewIndex(), this, numberOfAnimations, mBoxSize);
						
						mTranslateAnimation.setAnimationListener(mAnimationListener);
						
						parentView.getChildAt(
								matrixOfBoxes[fromY][fromX].getViewIndex()).startAnimation(
								mTranslateAnimation);
		        		
		        	}

        	}
        	else		
        	{

	    		// The from cell holds no box, so the box at the target slides one width toward it.
	    		int dlzkaPosunu = mBoxSize;
		        	if(toX> fromX)
		        	{
		        		TranslateAnimation mTranslateAnimation = new TranslateAnimation(
								0,-dlzkaPosunu, 0, 0);
						mTranslateAnimation.setDuration(650);
	
						MyAnimationListener mAnimationListener = new MyAnimationListener(
								parentView.getChildAt(matrixOfBoxes[toY][toX].getViewIndex()),	
								matrixOfBoxes[fromY][fromX].getX(),
								matrixOfBoxes[fromY][fromX].getY(), parentView, matrixOfBoxes[fromY][fromX].getViewIndex(), this, numberOfAnimations, mBoxSize);
						
						mTranslateAnimation.setAnimationListener(mAnimationListener);
						
						parentView.getChildAt(
								matrixOfBoxes[toY][toX].getViewIndex()).startAnimation(
								mTranslateAnimation);
		        	}
		        	else
		        	{
		        		TranslateAnimation mTranslateAnimation = new TranslateAnimation(
								0, dlzkaPosunu, 0, 0);
						mTranslateAnimation.setDuration(650);
	
						MyAnimationListener mAnimationListener = new MyAnimationListener(
								parentView.getChildAt(matrixOfBoxes[toY][toX].getViewIndex()),	
								matrixOfBoxes[fromY][fromX].getX(),
								matrixOfBoxes[fromY][fromX].getY(), parentView, matrixOfBoxes[fromY][fromX].getViewIndex(), this, numberOfAnimations, mBoxSize);
						
						mTranslateAnimation.setAnimationListener(mAnimationListener);
						
						parentView.getChildAt(
								matrixOfBoxes[toY][toX].getViewIndex()).startAnimation(
								mTranslateAnimation);
		        		
		        	}
		        	// The box stands at the target, so the ends are swapped: fromX becomes the box's cell.
		        	int tempFromX = fromX;
		        	fromX = toX;
		        	toX = tempFromX;

        	
        	}        	
		}
		
		
		
		// Copies for the runnables, which need final values.
		final int fromX_r=fromX;		
		final int fromY_r=fromY;
		final int toX_r=toX;
		final int toY_r=toY;
		Runnable r2 = new Runnable() {
			@Override
			public void run() {

				hintSystemValidation(fromY_r,fromX_r,toY_r,toX_r);
			}
		};

		// 700 ms is longer than the 650 ms animations, so the grid is updated after the boxes have
		// arrived.
		parentView.getChildAt(
				matrixOfBoxes[fromY_r][fromX_r].getViewIndex()).postDelayed(
				r2, 700);
		// The next hint move starts after a delay. The listed chapter files and level numbers get
		// 2800, 2900, 3100 or 3500 ms instead of 2000.
		final int nextIndex = (moveIndex + 1);
		if(nextIndex<levelMoveSet.size()){
			Runnable r = new Runnable() {
					@Override
					public void run() {
	
						executeTheMove(nextIndex);
					}
	
				};
			if (FILENAME.compareTo("xfile_island") == 0 && (LevelID == 3 || LevelID == 23)
					)
				parentView.getChildAt(
						matrixOfBoxes[fromY_r][fromX_r].getViewIndex()).postDelayed(
						r, 2800);
			else
			if (FILENAME.compareTo("xfile_underwater") == 0 && (LevelID == 10 || LevelID == 18 || LevelID == 30))
				parentView.getChildAt(
						matrixOfBoxes[fromY_r][fromX_r].getViewIndex()).postDelayed(
						r, 2800);
			else
				if (FILENAME.compareTo("xfile_underwater") == 0 && LevelID == 28)
					parentView.getChildAt(
							matrixOfBoxes[fromY_r][fromX_r].getViewIndex()).postDelayed(
							r, 2900);
			else
				if (FILENAME.compareTo("xfile_space") == 0 && LevelID == 28)
					parentView.getChildAt(
							matrixOfBoxes[fromY_r][fromX_r].getViewIndex()).postDelayed(
							r, 3100);
			else
				if (FILENAME.compareTo("xfile_space") == 0 && LevelID == 30)
					parentView.getChildAt(
							matrixOfBoxes[fromY_r][fromX_r].getViewIndex()).postDelayed(
							r, 3500);							
			else
				parentView.getChildAt(
					matrixOfBoxes[fromY_r][fromX_r].getViewIndex()).postDelayed(
					r, 2000);
		}	
		
	}

	/**
	 * Commits a hint move the way ACTION_UP commits a drag, with isMoved forced to true. A box in
	 * the target cell means a swap, and an empty target means a move into it. Turns, animations,
	 * sounds and the end-of-level check follow as for a drag.
	 */
	public void hintSystemValidation(int fromY, int fromX,int toY, int toX)
	{
		isChoosenDirection = false;

		isMoved=true;
		// The from cell object itself is used, so writing to that cell changes draginBoxView.
		draginBoxView=matrixOfBoxes[fromY][fromX];
		// An empty target leaves no neighbour, and the move path below uses toY and toX directly.
		if(!(matrixOfBoxes[toY][toX].getValidBox()))
		{
			mNextDragginBox =null;
		}
		else
		{	
			mNextDragginBox = parentView
					.getChildAt(matrixOfBoxes[toY][toX]
							.getViewIndex());
			// The target's data is copied into the separate nextDraginBoxView, so it survives the
			// rewrite of the target cell.
			nextDraginBoxView.setMatrixPositionX(toX);
			nextDraginBoxView
					.setMatrixPositionY(toY);
			nextDraginBoxView
					.setX(matrixOfBoxes[toY][toX]
							.getX());
			nextDraginBoxView
					.setViewIndex(matrixOfBoxes[toY][toX]
							.getViewIndex());
			nextDraginBoxView
					.setTypeOfBox(matrixOfBoxes[toY][toX]
							.getTypeOfBox());
		}
		if (mNextDragginBox != null) {

			if (isMoved) {

				// As for a drag, the turn counts even past the limit.
				nr_of_turns++;
				if (nr_of_turns <= original_nr_of_turns)
				{
					TextView t = (TextView) parentView.findViewById(7999);
                    t.setTypeface(font);
                    t.setTextColor(Color.WHITE);
					t.setText("TURNS " + nr_of_turns + "/"
								+ original_nr_of_turns);
				}
				else
				{
					TextView t = (TextView) parentView.findViewById(7999);
                    t.setTypeface(font);
                    t.setTextColor(Color.WHITE);
					t.setText("OUT OF TURNS");							
				}
				// Same write order as in ACTION_UP: the from cell's values go into the target
				// before the from cell itself is overwritten.
				int tempIndex = nextDraginBoxView.getViewIndex();
				int positionX1 = nextDraginBoxView.getMatrixPositionX();
				int positionY1 = nextDraginBoxView.getMatrixPositionY();

				// swap the dragged box with its neighbour
				matrixOfBoxes[positionY1][positionX1]
						.setViewIndex(draginBoxView.getViewIndex());
				matrixOfBoxes[positionY1][positionX1]
						.setTypeOfBox(draginBoxView.getTypeOfBox());
				matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
						.getMatrixPositionX()].setViewIndex(tempIndex);
				matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
						.getMatrixPositionX()].setTypeOfBox(nextDraginBoxView
						.getTypeOfBox());

				// Finds the matches and fills the gaps, queuing the animations started just below.
				validatePlayground();
				updateViewsOnPlayground(1);
				for (int x = 0; x < numberOfAnimations; x++) {
					parentView.getChildAt(arrayOfViews[x]).startAnimation(
							mTranslateAnimations[x]);

					matrixOfBoxes[arrayOfY[x]][arrayOfX[x]]
							.setIsMoved(false);
					arrayOfX[x] = 0;
					arrayOfY[x] = 0;
				}

				// After the animations, validAndUpdate looks for further matches, and a win also
				// ends the hint replay.
				if (numberOfAnimations > 0) {
					Runnable r = new Runnable() {
						@Override
						public void run() {

							validAndUpdate();
							if (nr_of_boxes_on_PG == 0) {
								if (nr_of_turns <= original_nr_of_turns) {
									Button b = (Button) parentView.findViewById(8991);
									LayoutParams lp = (LayoutParams) b
											.getLayoutParams();
									lp.x = mdisplayX / 2 - b.getWidth() / 2;
									lp.y = mdisplayY / 2 - b.getHeight() / 2;
									b.setVisibility(View.VISIBLE);
									
									parentView.updateViewLayout(b, lp);
									
									if(LevelID<numberOfLevels)
									{
							            String stringLevels=readSavedData(FILENAME);
							            StringBuilder progress = new StringBuilder(stringLevels);
							            progress.setCharAt(LevelID,'1');
							            stringLevels=progress.toString();
							            
							            writeData(stringLevels,FILENAME);
									}
									
									DragActivity.isRunningHint = false;
								}
								else
								{
									Button b = (Button) parentView.findViewById(8992);
									LayoutParams lp = (LayoutParams) b.getLayoutParams();
									lp.x = mdisplayX / 2 - b.getWidth() / 2;
									lp.y = mdisplayY / 2 - b.getHeight() / 2;
									b.setVisibility(View.VISIBLE);
									
									parentView.updateViewLayout(b, lp);
								}

							}

						}
					};
					parentView.getChildAt(
							arrayOfViews[numberOfAnimations - 1]).postDelayed(
							r, 650);
                }
                if (numberOfAnimations == 0) {
                    docasne = numberOfAnimations;
                    numberOfAnimations = 0;
                    mNextDragginBox = null;
                    isMoved = false;
                    if (isGyro) {

                        if (isMoving) {
                            Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    isMoving = false;
                                }
                            };
                            mHandler.postDelayed(r, 220);
                        }
                    } else {
                        isGyro = false;
                        isMoving = false;
                    }
                }
                if (!playNow) {
                    AudioManager audioManager = (AudioManager) mContext
                            .getSystemService(Context.AUDIO_SERVICE);
                    float actualVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                    float maxVolume = audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    float volume = actualVolume / maxVolume;
                    if (StealTheBoxActivity.isSoundEnabled) {
                        soundPool.play(clickSoundID, volume, volume, 1, 0, 1f);
                    }
                }
				else
					playNow=false;
			}

			else {

				LayoutParams lp = (LayoutParams) mOriginator
						.getLayoutParams();
				LayoutParams lp1 = (LayoutParams) mNextDragginBox
						.getLayoutParams();

				lp.x = (int) mMotionDownX;
				lp1.x = matrixOfBoxes[nextDraginBoxView
						.getMatrixPositionY()][nextDraginBoxView
						.getMatrixPositionX()].getX();

				lp.y = matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
						.getMatrixPositionX()].getY();
				lp1.y = matrixOfBoxes[nextDraginBoxView
						.getMatrixPositionY()][nextDraginBoxView
						.getMatrixPositionX()].getY();

				mOriginator.setLayoutParams(lp);
				mNextDragginBox.setLayoutParams(lp1);

				validatePlayground();
				updateViewsOnPlayground(1);
				mNextDragginBox = null;

			}
		} else {

			if (isMoved) {

				nr_of_turns++;
				if (nr_of_turns <= original_nr_of_turns)
				{
					TextView t = (TextView) parentView.findViewById(7999);
                    t.setTypeface(font);
                    t.setTextColor(Color.WHITE);
					t.setText("TURNS " + nr_of_turns + "/"
								+ original_nr_of_turns);
				}
				else
				{
					TextView t = (TextView) parentView.findViewById(7999);
                    t.setTypeface(font);
                    t.setTextColor(Color.WHITE);
					t.setText("OUT OF TURNS");							
				}

				// Copies the from cell's view and type into the empty target before the from cell
				// is cleared.
				matrixOfBoxes[toY][toX]
						.setViewIndex(draginBoxView.getViewIndex());
				matrixOfBoxes[toY][toX]
						.setTypeOfBox(draginBoxView.getTypeOfBox());
				matrixOfBoxes[toY][toX].setValidBox(true);

				matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
						.getMatrixPositionX()].setTypeOfBox(0);
				matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
						.getMatrixPositionX()].setViewIndex(-1);
				matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
						.getMatrixPositionX()].setValidBox(false);
				// Marks the vacated cell so updateViewsOnPlayground refills it from above.
				matrixOfBoxes[draginBoxView.getMatrixPositionY()][draginBoxView
						.getMatrixPositionX()].setInvisibleBox(true);

				// The queue is reset before the drop pass, which here runs without a validation
				// pass first.
				numberOfAnimations=0;
				updateViewsOnPlayground(2);
				for (int x = 0; x < numberOfAnimations; x++) {
					parentView.getChildAt(arrayOfViews[x]).startAnimation(
							mTranslateAnimations[x]);

					matrixOfBoxes[arrayOfY[x]][arrayOfX[x]]
							.setIsMoved(false);
					arrayOfX[x] = 0;
					arrayOfY[x] = 0;
				}

				if (numberOfAnimations > 0) {
					Runnable r = new Runnable() {
						@Override
						public void run() {

							validAndUpdate();
							if (nr_of_boxes_on_PG == 0) {
								if (nr_of_turns <= original_nr_of_turns) {
									Button b = (Button) parentView.findViewById(8991);
									LayoutParams lp = (LayoutParams) b
											.getLayoutParams();
									lp.x = mdisplayX / 2 - b.getWidth() / 2;
									lp.y = mdisplayY / 2 - b.getHeight() / 2;
									b.setVisibility(View.VISIBLE);
									
									parentView.updateViewLayout(b, lp);
									
									if(LevelID<numberOfLevels)
									{
							            String stringLevels=readSavedData(FILENAME);
							            StringBuilder progress = new StringBuilder(stringLevels);
							            progress.setCharAt(LevelID,'1');
							            stringLevels=progress.toString();
							            
							            writeData(stringLevels,FILENAME);
									}
									
									DragActivity.isRunningHint = false;
								}
								else
								{
									Button b = (Button) parentView.findViewById(8992);
									LayoutParams lp = (LayoutParams) b.getLayoutParams();
									lp.x = mdisplayX / 2 - b.getWidth() / 2;
									lp.y = mdisplayY / 2 - b.getHeight() / 2;
									b.setVisibility(View.VISIBLE);
									
									parentView.updateViewLayout(b, lp);
								}

							}

						}
					};
					parentView.getChildAt(
							arrayOfViews[numberOfAnimations - 1]).postDelayed(
							r, 650);

				} else {
					// Nothing fell, so the new position is checked for matches at once.
					validatePlayground();
					updateViewsOnPlayground(2);
					for (int x = 0; x < numberOfAnimations; x++) {
						parentView.getChildAt(arrayOfViews[x])
								.startAnimation(mTranslateAnimations[x]);

						matrixOfBoxes[arrayOfY[x]][arrayOfX[x]]
								.setIsMoved(false);
						arrayOfX[x] = 0;
						arrayOfY[x] = 0;
					}
					if (numberOfAnimations > 0) {
						Runnable r = new Runnable() {
							@Override
							public void run() {

								validAndUpdate();
								if (nr_of_boxes_on_PG == 0) {
									if (nr_of_turns <= original_nr_of_turns) {
										Button b = (Button) parentView.findViewById(8991);
										LayoutParams lp = (LayoutParams) b
												.getLayoutParams();
										lp.x = mdisplayX / 2 - b.getWidth() / 2;
										lp.y = mdisplayY / 2 - b.getHeight() / 2;
										b.setVisibility(View.VISIBLE);
										
										parentView.updateViewLayout(b, lp);
										
										if(LevelID<numberOfLevels)
										{
								            String stringLevels=readSavedData(FILENAME);
								            StringBuilder progress = new StringBuilder(stringLevels);
								            progress.setCharAt(LevelID,'1');
								            stringLevels=progress.toString();
								            
								            writeData(stringLevels,FILENAME);
										}
										
										DragActivity.isRunningHint = false;
									}
									else
									{
										Button b = (Button) parentView.findViewById(8992);
										LayoutParams lp = (LayoutParams) b.getLayoutParams();
										lp.x = mdisplayX / 2 - b.getWidth() / 2;
										lp.y = mdisplayY / 2 - b.getHeight() / 2;
										b.setVisibility(View.VISIBLE);
										
										parentView.updateViewLayout(b, lp);
									}

								}

							}
						};
						parentView.getChildAt(
								arrayOfViews[numberOfAnimations - 1]).postDelayed(
								r, 650);
					}
                }
                if (numberOfAnimations == 0) {
                    docasne = numberOfAnimations;
                    numberOfAnimations = 0;
                    mNextDragginBox = null;
                    isMoved = false;
                }
                if (!playNow) {
                    AudioManager audioManager = (AudioManager) mContext
                        .getSystemService(Context.AUDIO_SERVICE);
                    float actualVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                    float maxVolume = audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    float volume = actualVolume / maxVolume;
                    if (StealTheBoxActivity.isSoundEnabled) {
                        soundPool.play(clickSoundID, volume, volume, 1, 0, 1f);
                    }
                }
                else
                	playNow=false;
			}

			else {
				LayoutParams lp = (LayoutParams) mOriginator
						.getLayoutParams();
				lp.x = (int) mMotionDownX;
				lp.y = matrixOfBoxes[draginBoxView
						.getMatrixPositionY()][draginBoxView
						.getMatrixPositionX()].getY();
				mOriginator.setLayoutParams(lp);

				validatePlayground();
				updateViewsOnPlayground(1);
				mNextDragginBox = null;
			}
		}

		// The end-of-level check runs immediately, as after a drag.
		if (nr_of_boxes_on_PG == 0) {
			if (nr_of_turns <= original_nr_of_turns) {
				Button b = (Button) parentView.findViewById(8991);
				LayoutParams lp = (LayoutParams) b
						.getLayoutParams();
				lp.x = mdisplayX / 2 - b.getWidth() / 2;
				lp.y = mdisplayY / 2 - b.getHeight() / 2;
				b.setVisibility(View.VISIBLE);
				
				parentView.updateViewLayout(b, lp);
				
				if(LevelID<numberOfLevels)
				{
					String stringLevels=readSavedData(FILENAME);
					StringBuilder progress = new StringBuilder(stringLevels);
					progress.setCharAt(LevelID,'1');
					stringLevels=progress.toString();
					
					writeData(stringLevels,FILENAME);
				}
				
				DragActivity.isRunningHint = false;
			}
			else
			{
				Button b = (Button) parentView.findViewById(8992);
				LayoutParams lp = (LayoutParams) b.getLayoutParams();
				lp.x = mdisplayX / 2 - b.getWidth() / 2;
				lp.y = mdisplayY / 2 - b.getHeight() / 2;
				b.setVisibility(View.VISIBLE);
				
				parentView.updateViewLayout(b, lp);
			}

		}
		
		// Ends any drag state, the same as ACTION_UP.
		endDrag();
		mFirstTouch = false;
	}

	/**
	 * Starts a drag of view v. It records the view's screen location as the drag origin, finds the
	 * cell that holds child indexChild, and sets mDragging. onInterceptTouchEvent claims the
	 * gesture only after this call. If no cell holds indexChild, getBoxViewFromIndexChild throws.
	 */
	public void startDrag(View v, int indexChild, String aFILENAME) {
		mOriginator = v;
		FILENAME=aFILENAME;
		// mCoordinatesTemp is reused for each call instead of allocating a new array.
		int[] loc = mCoordinatesTemp;
		v.getLocationOnScreen(loc);
		int screenX = loc[0];
		int screenY = loc[1];
		dragingIndexChild = indexChild;
		mMotionDownX = screenX;
		mMotionDownY = screenY;
		// get boxview from index on screen
		draginBoxView = getBoxViewFromIndexChild(indexChild);
		mDragging = true;
		// The next MOVE will record the raw touch point as the start of the drag distance.
		mFirstTouch = true;		
	}
}
