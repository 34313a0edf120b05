package com.game.stealTheBox;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The game screen. Its children are the boxes, the turn label and the buttons, and its touch
 * events go to the level's GameController, which takes them over while a box is dragged.
 */
public class DragLayer extends MyAbsoluteLayout {
	private GameController mGameController;

	public DragLayer(Context context) {
		super(context);
	}

	public void setGameController(GameController controller) {
		mGameController = controller;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return mGameController.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return mGameController.onTouchEvent(ev);
	}
}
