package com.game.stealTheBox;

import android.view.View;
import android.view.animation.Animation;

import com.game.stealTheBox.MyAbsoluteLayout.LayoutParams;

/**
 * Keeps a box where its slide ends: the view's layout params take the target x and y, and the
 * finished animation is cleared so the view does not jump back. The grid itself is changed by
 * GameController.
 */
public class MyAnimationListener implements Animation.AnimationListener {
	private View mView;
	private int mTargetX;
	private int mTargetY;
	private DragLayer mDragLayer;

	/**
	 * The view index, controller, animation number and box size are not needed to place the view.
	 */
	public MyAnimationListener(View view, int targetX, int targetY, DragLayer dragLayer,
			int viewIndex, GameController controller, int animationNumber, int boxSize) {
		mView = view;
		mTargetX = targetX;
		mTargetY = targetY;
		mDragLayer = dragLayer;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		LayoutParams lp = (LayoutParams) mView.getLayoutParams();
		lp.x = mTargetX;
		lp.y = mTargetY;
		mView.clearAnimation();
		mDragLayer.updateViewLayout(mView, lp);
	}
}
