/*
 * Holds the state of one box in the game grid: its on-screen coordinates, a temporary pair of
 * coordinates, its row and column in a matrix, an index into a view array, a numeric type and
 * flags for validity, movement and invisibility. It only stores values through plain setters and
 * getters and does no checking of its own.
 */
package com.game.stealTheBox;

public class BoxView
{
	// location on screen
	private int mRegistrationX = 0;			
	private int mRegistrationY = 0;	
	/**
	 * Temporary coordinates, kept apart from the registration pair so they can be set without
	 * changing what getX and getY return.
	 */
	private int mTempRegistrationX = 0;			
	private int mTempRegistrationY = 0;		
	
	private int mMatrixPositionX;
	private int mMatrixPositionY;
	
	// for better making to the array
	private int mViewIndex;
	
	// determine valid box
	private boolean validBox;

	private int typeOfBox;
	private boolean isMoved ;
	private boolean isInvisibleBox; 
	
	/**
	 * Starts with matrix position 0,0, view index -1, type 0 and every flag false; the
	 * registration coordinates keep their field value of 0.
	 */
	public BoxView(){
		mTempRegistrationX = 0;
		mTempRegistrationY = 0;
		mMatrixPositionX = 0;
		mMatrixPositionY = 0;
		mViewIndex = -1;
		validBox = false;
		typeOfBox = 0;
		isMoved = false; 
		isInvisibleBox = false; 
	}
	
	public void setTypeOfBox(int aTypeOfBox) {
        this.typeOfBox = aTypeOfBox;
	}
	
	public int getTypeOfBox(){
		return this.typeOfBox;
	}
	
	public void setValidBox(boolean aValidBox){
		this.validBox = aValidBox;
	}
	
	public boolean getValidBox() {
		 return this.validBox;
	}	

	public void setInvisibleBox(boolean aInvisibleBox){
		this.isInvisibleBox = aInvisibleBox;
	}
	
	public boolean getInvisibleBox() {
		 return this.isInvisibleBox;
	}	
	
	public void setIsMoved(boolean aIsMoved){
		this.isMoved = aIsMoved;
	}
	
	public boolean getIsMoved() {
		 return this.isMoved;
	}	
		
	
	public void setX(int x){
		mRegistrationX = x;
	}

	public void setY(int y){
		mRegistrationY = y;
	}
	
	public void setTempX(int x){
		mTempRegistrationX = x;
	}

	public void setTempY(int y){
		mTempRegistrationY = y;
	}
	
	public int getX(){
		return mRegistrationX;
	}

	public int getY(){
		return mRegistrationY;
	}
	
	public void setMatrixPositionX(int x){
		mMatrixPositionX = x ;
	}
	
	public void setMatrixPositionY(int y){
		mMatrixPositionY = y ;
	}
	
	public int getMatrixPositionX(){
		return mMatrixPositionX;
	}
	
	public int getMatrixPositionY(){
		return mMatrixPositionY;
	}
	
	public void setViewIndex(int viewIndex){
        this.mViewIndex = viewIndex;
	}
	public int getViewIndex(){
		return this.mViewIndex;
	}
	
	
	
	
}
