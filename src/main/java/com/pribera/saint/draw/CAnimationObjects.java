/*
 * Keeps a fixed-capacity pool of sprite slots that all share one set of animation frames, and
 * holds each slot's state in parallel arrays indexed by slot number. Frames are loaded first with
 * the addAnimationBitmap methods, and slots are then filled by setPlacement or recyclePlacement.
 * Each drawObject call moves every visible, enabled slot on by one tick, runs any pending turn and
 * draws the slot's current frame. Set one is the normal animation; once a slot's hit counter
 * reaches its limit, the slot plays set two while a dead counter runs, then hides. Collision, tap,
 * containment and nearest-slot queries read the same position arrays.
 */
package com.pribera.saint.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.pribera.android.games.lib.elements.Elements;

import java.util.Random;

public class CAnimationObjects extends Elements
{
	/**
	 * Each rotation tick moves the slot by Width / 60 pixels on each axis; for a 120-pixel-wide
	 * sprite that is 2 pixels per tick.
	 */
	public final static float ROTATE_DIAMETER_DIVIDER = 60;
	/**
	 * These are thresholds on the degrees still to turn, passed to RotateSwitch: at or above the
	 * threshold the slot drifts one way, below it the other. With 65, a 180-degree turn spends 23
	 * ticks (remaining 175 down to 65) in the first phase and 13 ticks (60 down to 0) in the
	 * second. X_90 at 0 keeps every tick of a 90-degree turn in the first phase, and Y_90 at 90
	 * keeps every tick in the second.
	 */
	public final static int DEGREES_TURN_180 = 65;
	public final static int DEGREES_TURN_X_90 = 0;
	public final static int DEGREES_TURN_Y_90 = 90;

	/**
	 * Pivot choices for defaultRotatePoint, read only by drawBitmap: the bitmap's centre, the
	 * middle of its top edge, or the middle of its bottom edge.
	 */
	public final static int ROTATE_POINT_CENTER = 0;
	public final static int ROTATE_POINT_TOP = 1;
	public final static int ROTATE_POINT_BOTTOM = 2;
	
	//hit counters
	public final static int HIT_COUNTER = 4; //how many hits until an object see if it needs the animation to be removed
	/**
	 * Default deadCounterMax. Once the hit limit is reached, the dead counter rises by one per
	 * draw, and on the 31st tick tickDeadCounter hides the slot; that draw still finishes, so the
	 * slot vanishes from the next one.
	 */
	public final static int DEAD_COUNTER = 30;

	//object types
	public final static int TYPE_OVERLAY = 0;
	public final static int TYPE_RECTANGLE = 1;
	public final static int TYPE_CIRCLE = 2;
	//rotate degrees 
	public final static int ROTATE_OFF = 0;
	/**
	 * ROTATE_LEFT and ROTATE_RIGHT only pick the spin sense in TickRotationValue. Rotate acts on
	 * ROTATE_OFF and the four ROTATE_TURN_ values, while RotateSwitch and
	 * ChangeDirectionAfterRotate also accept the plain 90 and 180 codes.
	 */
	public final static int ROTATE_RIGHT = 1;
	public final static int ROTATE_LEFT = 2;
	public final static int ROTATE_RIGHT_90 = 3;
	public final static int ROTATE_RIGHT_180 = 4;
	public final static int ROTATE_LEFT_90 = 5;
	public final static int ROTATE_LEFT_180 = 6;

	/**
	 * Stored in rotateDirection while a turn runs, so the single-pass draw can resume the turn on
	 * each frame through Rotate.
	 */
	public final static int ROTATE_TURN_RIGHT_90 = 11;
	public final static int ROTATE_TURN_RIGHT_180 = 12;
	public final static int ROTATE_TURN_LEFT_90 = 13;
	public final static int ROTATE_TURN_LEFT_180 = 14;
	
	/**
	 * X_LEFT and X_RIGHT also drive mirroring: setDirectionX mirrors the sprite for X_LEFT and
	 * unmirrors it for X_RIGHT.
	 */
	public final static int X_NONE = 0;
	public final static int X_LEFT = 1;
	public final static int X_RIGHT = 2;

	/**
	 * Y_UP and Y_DOWN are also written to Collider.collidedSideY, and the X_ values to
	 * collidedSideX, to report which side of a slot another collider touched.
	 */
	public final static int Y_NONE = 0;
	public final static int Y_UP = 1;
	public final static int Y_DOWN = 2;
	
	/**
	 * Every per-slot array is allocated with length placementX in Initialize and indexed by slot
	 * number; only indices below items are in use.
	 */
	float[] Speed;
	/**
	 * When set, the slot draws from the Alt frame arrays of that set instead of the main ones.
	 */
	boolean[] AlternateOne;
	boolean[] AlternateTwo;
	
	int[] directionX; //what way this object is going //0=none,1=left,2=right
	int[] directionY; //what way this object is going //0=none,1=up,2=down
	
	/**
	 * A slot is drawn, tapped and collided with only when both flags are true; removePlacement
	 * clears both but does not lower items.
	 */
	boolean[] Visible;
	boolean[] Enabled;
	
	/**
	 * True while a turn started through Rotate is in progress; ChangeDirectionAfterRotate acts
	 * only while this is set, unless forced.
	 */
	boolean[] rotating;
	
	/**
	 * Copied into each slot by setPlacement and recyclePlacement; changing them does not affect
	 * slots already placed.
	 */
	int defaultRotatePoint;
	int defaultPoints;
	int defaultOther;
	int defaultMisc;
	float defaultSpeed;
	/**
	 * When true, applySpeed draws a random speed from randomSpeedLow and randomSpeedHigh instead
	 * of returning defaultSpeed.
	 */
	boolean bRandomSpeed;
	float randomSpeedHigh;
	float randomSpeedLow;
	
	int[] misc;
	int[] Points;
	int[] other;
	
	float[] angleX;
	float[] angleY;
	
	int XposAttract;
	/**
	 * A scratch flag that both draw loops recompute for every slot, so a value set through
	 * setdrawBitmapTwo is overwritten at the next draw of any slot.
	 */
	boolean drawBitmapTwo;
	boolean[] drawMirrorBitmap;
	
	/**
	 * rotateDirection holds the active turn code. rotateValue holds the degrees still to turn,
	 * counted down by 5 per tick, while the inherited rotateCurrentValue holds the angle actually
	 * drawn.
	 */
	int[] rotateDirection;
	float[] rotateValue;
	
	/**
	 * A slot counts as dead once hitCounter reaches hitCounterMax; deadCounter then counts the
	 * draw ticks of its dying animation.
	 */
	float[] hitCounter;
	float[] deadCounter;

	float hitCounterMax; //how many hits until you see if you need to anmiate a dead object
	float deadCounterMax; //how many ticks until you remove a dead object after it's animated
	
	/**
	 * When false, a non-looping set-one animation hides the slot after its last frame, but only
	 * when no set-two frames are loaded.
	 */
	boolean visibleAfterLastFrame;
	boolean lockDirection; //if we use lock direction then we can manually call draw mirrored thru the game. 
	
	/**
	 * A looping set restarts at tick 0 after its last tick; a non-looping set stays on its last
	 * tick.
	 */
	boolean animationOneLoop;
	boolean animationTwoLoop;
	
	/**
	 * These count ticks, not frames: each added frame adds the repeat value, and the frame shown
	 * at tick t is t / repeat.
	 */
	int animationStepsOne;
	int animationStepsTwo;
	
	int animationStepsOneRepeat;
	int animationStepsTwoRepeat;
	
	/**
	 * Each slot's current tick within each set, moved on by one for every draw that actually
	 * reaches the canvas.
	 */
	int currentAnimationStepsOne[];
	int currentAnimationStepsTwo[];
	
	boolean animationComplete[]; //we need to know if the animation ran thru once for removal
	boolean screenOverride; //if we want to manually draw an object outside the view

	/**
	 * Selectors for getAnimationImageWidth and getAnimationImageHeight: 1 to 4 address set one and
	 * 5 to 8 address set two.
	 */
	public final static int IMAGE_ONE = 1;
	public final static int IMAGE_ONE_ALTERNATE = 2;
	public final static int IMAGE_ONE_MIRROR = 3;
	public final static int IMAGE_ONE_ALTERNATE_MIRROR = 4;
	public final static int IMAGE_TWO = 5;
	public final static int IMAGE_TWO_ALTERNATE = 6;
	public final static int IMAGE_TWO_MIRROR = 7;
	public final static int IMAGE_TWO_ALTERNATE_MIRROR = 8;
	
    /**
     * Set selectors for setAlternate and getAlternate.
     */
    public final static int ANIMATION_ONE = 1;
    public final static int ANIMATION_TWO = 2;
    
    boolean pauseDraw = false; //if we want to pause drawing for a certain object
	
	/**
	 * A single Paint shared by every draw of every slot, so its flags apply to the whole pool.
	 */
	Paint paint; 
	/**
	 * Reused by drawBitmap for rotated draws and reset before each use, so it carries nothing from
	 * one draw to the next.
	 */
	Matrix matrix;
	
	/**
	 * Bounds used by isObjectInView, the horizontal culling in the draw loops and the on-screen
	 * test in drawBitmap.
	 */
	int screenWidth;
	int screenHeight;
	
	/**
	 * Set-one frame arrays of length ImagesOneCount, indexed by frame number; they stay null when
	 * the constructor receives a count of 0.
	 */
	Bitmap imgObjectOne[];
	Bitmap imgObjectOneMirror[];
	Bitmap imgObjectOneAlt[];
	Bitmap imgObjectOneAltMirror[];

	//bitmap one adjustments
	int[] XposAdjOne;
	/**
	 * These offset arrays, like XposAdjOne just above, hold per-frame offsets. Unmirrored draws
	 * add the X offset to Xpos and mirrored draws subtract it; the Y offset is added in both
	 * cases.
	 */
	int[] YposAdjOne; 

	//alt bitmap one adjustments
	int[] XposAdjOneAlt;
	int[] YposAdjOneAlt; 
	
	/**
	 * Same layout for set two, which the draw loops use while a slot is dying.
	 */
	Bitmap imgObjectTwo[];
	Bitmap imgObjectTwoMirror[];
	Bitmap imgObjectTwoAlt[];
	Bitmap imgObjectTwoAltMirror[];
	
	//bitmap two adjustments
	int[] XposAdjTwo; 
	int[] YposAdjTwo; 

	//alt bitmap two adjustments
	int[] XposAdjTwoAlt;
	int[] YposAdjTwoAlt;
	
	String strBitmapFilename;

	/**
	 * Sizes the frame and offset arrays from the two image counts, leaving them null for a count
	 * of 0, then sizes every per-slot array from placementX. ImagesOneCount caps how many
	 * addAnimationBitmapOne calls fit, because each call stores into the next frame index.
	 */
	public CAnimationObjects(Context context, int ImagesOneCount, int ImagesTwoCount, int placementX, boolean Visible, int screenWidthX, int screenHeightX)
	{
		mContext = context;
		matrix = new Matrix();

		screenWidth = screenWidthX;
		screenHeight = screenHeightX;
		
		if (ImagesOneCount>0)
		{
			imgObjectOne = new Bitmap[ImagesOneCount];
			imgObjectOneMirror = new Bitmap[ImagesOneCount];
			imgObjectOneAlt = new Bitmap[ImagesOneCount];	
			imgObjectOneAltMirror = new Bitmap[ImagesOneCount];

			XposAdjOne = new int[ImagesOneCount]; //remember all sprites have the same size
			YposAdjOne = new int[ImagesOneCount];
			
			XposAdjOneAlt = new int[ImagesOneCount]; //remember all sprites have the same size
			YposAdjOneAlt = new int[ImagesOneCount];
			
			//set the defaults 
			for (int i=0;i<ImagesOneCount;i++)
			{
				XposAdjOne[i] = 0;
				YposAdjOne[i] = 0;
				
				XposAdjOneAlt[i] = 0;
				YposAdjOneAlt[i] = 0;
			}			
		}
		
		if (ImagesTwoCount>0)
		{
			imgObjectTwo = new Bitmap[ImagesTwoCount];
			imgObjectTwoMirror = new Bitmap[ImagesTwoCount];
			imgObjectTwoAlt = new Bitmap[ImagesTwoCount];	
			imgObjectTwoAltMirror = new Bitmap[ImagesTwoCount];
			
			XposAdjTwo = new int[ImagesTwoCount]; //remember all sprites have the same size
			YposAdjTwo = new int[ImagesTwoCount];
			
			XposAdjTwoAlt = new int[ImagesTwoCount]; //remember all sprites have the same size
			YposAdjTwoAlt = new int[ImagesTwoCount];
	
			//set the defaults 
			for (int i=0;i<ImagesTwoCount;i++)
			{
				XposAdjTwo[i] = 0;
				YposAdjTwo[i] = 0;
				
				XposAdjTwoAlt[i] = 0;
				YposAdjTwoAlt[i] = 0;
			}
		}
			
		// Every slot starts with the given visibility and enabled, while items starts at 0, so no
		// slot is in use until placed.
		Initialize(placementX, Visible);
		
	}
	
	/**
	 * Allocates the per-slot arrays, resets the pool-wide settings to their defaults and fills
	 * every slot with neutral values. It also replaces the static Random that every instance
	 * shares.
	 */
	private void Initialize(int placementX, boolean visible)
	{
		paint = new Paint();
		
		Xpos = new float[placementX];
		Ypos = new float[placementX];
		
		directionX = new int[placementX];
		directionY = new int[placementX];
		
		Speed = new float[placementX];
		
		AlternateOne = new boolean[placementX];
		AlternateTwo = new boolean[placementX];
		Visible = new boolean[placementX];
		
		Enabled = new boolean[placementX];
		XposAttract = -1; //property needed to tell this screen that something is attracting this object and to move it on X axis
		drawBitmapTwo = false;
		
		drawMirrorBitmap = new boolean[placementX];
		
		misc = new int[placementX];
		Points = new int[placementX];
		other = new int[placementX];
		
		angleX = new float[placementX];
		angleY = new float[placementX];
		
		rotateDirection = new int[placementX];
		rotating = new boolean[placementX];
		rotateValue = new float[placementX];
		rotateCurrentValue = new float[placementX];
		hitCounter = new float[placementX];
		deadCounter = new float[placementX];
		
		// Both limits use the class defaults until setHitCounterMax or setDeadCounterMax changes
		// them.
		hitCounterMax = HIT_COUNTER;
		deadCounterMax = DEAD_COUNTER;
		
		visibleAfterLastFrame = true;
		lockDirection = false;
		
		animationOneLoop = false;
		animationTwoLoop = false;
		
		animationStepsOne = 0;
		animationStepsTwo = 0;
		
		// A repeat of 1 shows each added frame for one tick. Change it before adding frames,
		// because frame indices are derived from it.
		animationStepsOneRepeat = 1;
		animationStepsTwoRepeat = 1;
		
		// random is static, so constructing any instance replaces the generator used by all of
		// them.
		CAnimationObjects.initRandom();
		
		defaultRotatePoint = ROTATE_POINT_CENTER;
		defaultPoints = 0;
		defaultOther = 0;
		defaultMisc = 0;
		
		defaultSpeed = 0;
		bRandomSpeed = false;
		randomSpeedLow = 0f;
		randomSpeedHigh = 0f;
		
		currentAnimationStepsOne = new int[placementX];
		currentAnimationStepsTwo = new int[placementX];
		
		animationComplete = new boolean[placementX];
		
		// size is the pool capacity and items is the number of slots handed out; setPlacement
		// fills slots in order from index 0.
		size = placementX;
		items = 0;
		
		for (int i=0;i<placementX;i++)
		{
			
			Xpos[i] = 0;
			Ypos[i] = 0;
			
			directionX[i] = X_NONE;
			directionY[i] = Y_NONE;
			
			Speed[i] = 0;
			
			AlternateOne[i] = false;
			AlternateTwo[i] = false;
			this.Visible[i] = visible;	
			Enabled[i] = true;
			misc[i] = 0;
			other[i] = 0;
			Points[i] = 0;
			
			angleX[i] = 0;
			angleY[i] = 0;
			
			rotateDirection[i] = ROTATE_OFF;
			rotateValue[i] = 0;
			rotateCurrentValue[i] = 0;
			rotating[i] = false;
			
			hitCounter[i] = 0;
			deadCounter[i] = 0;
			drawMirrorBitmap[i] = false;
			
			currentAnimationStepsOne[i] = 0;
			currentAnimationStepsTwo[i] = 0;
			
			animationComplete[i] = false;
		}
		
		Initialize(placementX); //always call the caller Initialize
	}
	
	/**
	 * Change this when the view resizes, because culling and the in-view tests compare against
	 * these values.
	 */
	public void setScreenSize(int screenWidth, int screenHeight)
	{
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight; 
	}

	//call this before doing any collision detection
	public boolean isObjectInView(int item, boolean bSkipCheckForDeadObjects)
	{
		// Unless the caller skips the check, a dead slot (out of range, past the hit limit or
		// hidden) never counts as in view.
		if (bSkipCheckForDeadObjects==false)
		{
			if (this.IsDead(item)==true)
				return false;
		}
		
		//check horizontal
		if (getXpos(item) > screenWidth)
			return false;
		
		// The test is inclusive at the edges. With screenWidth 480 and getWidth 40, Xpos values
		// from -40 to 480 are in view, while -41 and 481 are not.
		if (getXpos(item)+getWidth() < 0)
			return false;

		//check vertical
		if (getYpos(item) > screenHeight)
			return false;
		
		// The same inclusive test runs vertically, using getHeight.
		if (getYpos(item)+getHeight() < 0)
			return false;
		
		return true;
	}
	
	/**
	 * Builds a collider whose x,y is the padded box's top-left corner; see getCollider.
	 */
	public Elements.Collider getColliderBox(int item, float rectAdjustPixelX, float rectAdjustPixelY)
	{
		return getCollider(item, rectAdjustPixelX, rectAdjustPixelY, Collider.COLIDER_TYPE_BOX);
	}
	
	/**
	 * Builds a collider whose x,y is its centre and whose radius is half its padded width.
	 */
	public Elements.Collider getColliderRound(int item, float rectAdjustPixelX, float rectAdjustPixelY)
	{
		return getCollider(item, rectAdjustPixelX, rectAdjustPixelY, Collider.COLIDER_TYPE_ROUND);
	}
	//idea here is to build a box around your object by using the adjust logic
	//type 0 = box, 1 = round
	public Elements.Collider getCollider(int item, float rectAdjustPixelX, float rectAdjustPixelY, int type)
	{
		// Pads the slot's box by the adjustment on each side, then fills in the position, radius,
		// edges and centre. Example: a slot at (100, 50) with getWidth 40, getHeight 20 and
		// adjustment (5, 5) gives width 50, height 30, edges 95 to 145 and 45 to 75, centre (120,
		// 60) and radius 25. Its x,y is (95, 45) for a box and (120, 60) for a round collider.
		Elements.Collider collider = new Elements.Collider();
		//if you split x or y then we will adjust that too including width
		
		collider.creatorItem = item;
		// Starts with no item hit; the collision methods overwrite this with the hit index or -1.
		collider.collidedItem = -1;
		collider.colliderType = type;
		
		// For an out-of-range item, the collider comes back with only its creator, collided item
		// and type filled in, and every size and position left as a new Collider holds it.
		if (isItemOverMax(item)==true)
			return collider;
		
		//let's build our collider
		collider.width = getWidth() + (rectAdjustPixelX*2); //x
		collider.height = getHeight() + (rectAdjustPixelY*2); //y
		
		if (type==Collider.COLIDER_TYPE_ROUND)
		{
			collider.x = (getXpos(item) - rectAdjustPixelX) + collider.width/2;
			collider.y = (getYpos(item) - rectAdjustPixelY) + collider.height/2;
		}
		else
		{
			collider.x = getXpos(item) - rectAdjustPixelX;
			collider.y = getYpos(item) - rectAdjustPixelY;
		}
		
		// The radius comes from the padded width only, so a tall, narrow sprite gets a circle
		// narrower than its height.
		collider.radius = collider.width/2;
		
		// Edges and centre are taken from the top-left corner for both types.
		float left = getXpos(item) - rectAdjustPixelX;
		float top = getYpos(item) - rectAdjustPixelY;
		collider.leftEdge = left;
		collider.rightEdge = left + collider.width;
		collider.topEdge = top;
		collider.bottomEdge = top + collider.height;
		
		collider.centerX = left + collider.width/2;
		collider.centerY = top + collider.height/2;
		
		return collider;
	}
	
	/**
	 * Tests against this slot's collider with no padding.
	 */
	public boolean colliderCollisionItem(int item, Elements.Collider collider)
	{
		return colliderCollisionItem(item, collider, 0, 0);
	}
	
	/**
	 * Like the two-argument form, but the item's own collider is first grown by the adjustment on
	 * each side, or shrunk when it is negative.
	 */
	public boolean colliderCollisionItem(int item, Elements.Collider collider, float rectAdjustPixelX, float rectAdjustPixelY)
	{
		// The other collider's type picks the test, and this slot's own collider is built with
		// that same type.
		if (collider.colliderType == Collider.COLIDER_TYPE_ROUND)
			return this.colliderCollisionRound(item, collider, rectAdjustPixelX, rectAdjustPixelY);
		
		return this.colliderCollisionBox(item, collider, rectAdjustPixelX, rectAdjustPixelY);
	}
	
	//call this function with an item
	protected boolean colliderCollisionRound(int item, Elements.Collider collider, float rectAdjustPixelX, float rectAdjustPixelY)
	{
		// The item's own collider is padded only by the adjustment given, which is 0 from the
		// two-argument form and from colliderCollisionAll.
		if (Elements.Collider.collisionCheckRound(this.getCollider(item, rectAdjustPixelX, rectAdjustPixelY, Collider.COLIDER_TYPE_ROUND), collider)==true)
		{
			// On a hit, the slot index and the side it was struck from are written back into the
			// passed collider, so the caller reads the result there. A collider centre right of or
			// below the slot's centre gives X_LEFT or Y_UP, and one left of or above it gives
			// X_RIGHT or Y_DOWN. An equal centre leaves that side as it was.
			collider.collidedItem = item;
			
			if (collider.centerX > this.getCenterXpos(item))
				collider.collidedSideX = X_LEFT;
			if (collider.centerX < this.getCenterXpos(item))
				collider.collidedSideX = X_RIGHT;
			
			if (collider.centerY > this.getCenterYpos(item))
				collider.collidedSideY = Y_UP;
			if (collider.centerY < this.getCenterYpos(item))
				collider.collidedSideY = Y_DOWN;
			
			return true;
		}
		else
			collider.collidedItem = -1;
		
		return false;
	}
	
	//This gets called once we set up a colider.  set up the colider and pass it in to this method 
	protected boolean colliderCollisionBox(int item, Elements.Collider collider, float rectAdjustPixelX, float rectAdjustPixelY)
	{
		// Follows the same write-back rules as colliderCollisionRound, but uses the box overlap
		// test.
		if (Elements.Collider.collisionCheckBox(this.getCollider(item, rectAdjustPixelX, rectAdjustPixelY, Collider.COLIDER_TYPE_BOX), collider)==true)
		{
			collider.collidedItem = item;
				
			if (collider.centerX > this.getCenterXpos(item))
				collider.collidedSideX = X_LEFT;
			if (collider.centerX < this.getCenterXpos(item))
				collider.collidedSideX = X_RIGHT;	
		
			if (collider.centerY > this.getCenterYpos(item))
				collider.collidedSideY = Y_UP;
			if (collider.centerY < this.getCenterYpos(item))
				collider.collidedSideY = Y_DOWN;
		
			return true;
		}
		else
			collider.collidedItem = -1;

		return false;
	}
	
	//Collide all items with this method
	public boolean colliderCollisionAll(Elements.Collider colliderFrom)
	{
		// Skips dead slots; call the two-argument form with true to include them.
		return colliderCollisionAll(colliderFrom, false);
	}
	
	public boolean colliderCollisionAll(Elements.Collider colliderFrom, boolean bSkipCheckForDeadObjects)
	{
		// Stops at the first slot hit, in slot order, and leaves that index in
		// colliderFrom.collidedItem. When nothing is hit, the last slot tested leaves -1 there; if
		// no slot was tested, the field is unchanged. Hidden or disabled slots are always skipped,
		// even when dead checks are off.
		for (int i=0;i<this.items;i++)
		{
			if (this.IsDead(i) && bSkipCheckForDeadObjects==false)
				continue;
			
			if (Visible[i]==false || Enabled[i]==false)
				continue;
			
			// Every type other than round is tested as a box.
			if (colliderFrom.colliderType != Collider.COLIDER_TYPE_ROUND)
			{
				if (this.colliderCollisionBox(i, colliderFrom, 0, 0)==true)
					return true;
			}
			else
			{
				if (this.colliderCollisionRound(i, colliderFrom, 0, 0)==true)
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Replaces the Paint outright, which drops any filter setting made earlier, so call
	 * setFilteredBitmap after this.
	 */
	public void setPaintFlags(int iSet)
	{
		paint = new Paint(iSet);
	}
	
	public void setFilteredBitmap(boolean isOn)
	{
		paint.setFilterBitmap(isOn); //make this smoother
	}
	/**
	 * Decodes a resource and scales it to percentToLoad percent of its size. A value of 100
	 * returns the decoded bitmap unscaled, and a resource id of 0 gives null. Example: a 200 by 80
	 * image at 50 becomes 100 by 40, with scaled sizes truncated toward zero.
	 */
	private Bitmap LoadImageOld(int resourceId, float percentToLoad)
	{
		if (resourceId==0)
			return null;
		
		if (percentToLoad==100)
			return BitmapFactory.decodeResource(mContext.getResources(), resourceId);
		
		Bitmap origin = BitmapFactory.decodeResource(mContext.getResources(), resourceId);
		int originWidth = origin.getWidth();
		int originHeight = origin.getHeight();
		
		float pct = percentToLoad / 100;
		int scaledWidth  =  (int) (originWidth * pct);
		int scaledHeight =  (int) (originHeight * pct);
		
		Bitmap result = Bitmap.createScaledBitmap(origin, scaledWidth, scaledHeight, true);
		
		return result;
	}
	
	 /**
	  * Replaces the generator shared by all instances; applySpeed reads it, so it must exist
	  * before any random speed is drawn.
	  */
	 public static void initRandom() 
	 {
	  random = new Random();
	 }
	 
	 /**
	  * Only rewinds the tick counts, so the next added frame overwrites frame 0; the loaded
	  * bitmaps are kept, not freed.
	  */
	 public void resetBitmapCount()
	 {
		 animationStepsOne = 0;
		 animationStepsTwo = 0;
	 }
	 
	 
	 public void resetBitmapCountOne()
	 {
		 animationStepsOne = 0;
	 }
	 
	 
	 public void resetBitmapCountTwo()
	 {
		 animationStepsTwo = 0;
	 }
	 
	 /**
	  * Values below 1 are ignored, so the divisor that turns ticks into frame indices is never
	  * zero. Set this before adding frames, because changing it afterwards changes which stored
	  * frame each tick maps to.
	  */
	 public void setAnimationStepsOneRepeat(int iCount)
	 {
		 if (iCount < 1)
			 return;
		 
		 animationStepsOneRepeat = iCount;
	 }
	 
	 public void setAnimationStepsTwoRepeat(int iCount)
	 {
		 if (iCount < 1)
			 return;
		 
		 animationStepsTwoRepeat = iCount;
	 }
	 
	//call addAnimationBitmapOne once per frame to build the animation 
	 public void addAnimationBitmapOne(int resourceId, boolean bBuildMirrored, int xAdj, int yAdj, float percentToLoad)
	 {
		 // Stores the frame at index animationStepsOne / repeat, then moves the tick count on by
		 // repeat. Example with repeat 3: three calls fill frames 0, 1 and 2 and leave
		 // animationStepsOne at 9, so the draw loop shows each frame for three draws. A resource
		 // id of 0 or a null result from LoadImage leaves the count unchanged.
		 if (resourceId==0)
			 return;
		 
		 imgObjectOne[animationStepsOne / animationStepsOneRepeat] = LoadImage(resourceId, percentToLoad);
		 
		 //make sure you created the regular image first
		 if (imgObjectOne[animationStepsOne / animationStepsOneRepeat]==null)
			 return;
		 
		 //this is easy change the height and width here for all objects
		 if (animationStepsOne==0)
		 {
			 // Only the first frame sets the shared Width and Height, which the tap, culling and
			 // side tests use for every frame and every slot.
			 Width = imgObjectOne[0].getWidth();
			 Height = imgObjectOne[0].getHeight();
		 }
		 
		 if (bBuildMirrored == true)
		 {
			 Matrix matrix = new Matrix();
			 
			 // A horizontal flip: createBitmap applies this matrix to make a mirrored copy, which
			 // the draw loops pick for slots whose mirror flag is set.
			 matrix.preScale(-1, 1);
		     imgObjectOneMirror[animationStepsOne / animationStepsOneRepeat] = Bitmap.createBitmap(imgObjectOne[animationStepsOne / animationStepsOneRepeat], 0, 0, imgObjectOne[animationStepsOne / animationStepsOneRepeat].getWidth(), imgObjectOne[animationStepsOne / animationStepsOneRepeat].getHeight(), matrix, true);
		 }
		 
		 XposAdjOne[animationStepsOne / animationStepsOneRepeat] = xAdj;
		 YposAdjOne[animationStepsOne / animationStepsOneRepeat] = yAdj;
		 
		 animationStepsOne += animationStepsOneRepeat;
	 }
	 
	 //in case animations have a different size then the original
	 public void addAnimationBitmapOneAlt(int resourceId, boolean bBuildMirrored, int imageStep, int xAdj, int yAdj, float percentToLoad)
	 {
		 // Adds an alternate image for a frame that already exists. imageStep is a frame index,
		 // not a tick, and must be below the number of frames added so far. Example: after three
		 // adds with repeat 3, imageStep 0 to 2 is accepted and 3 is refused.
		 if (resourceId==0)
			 return;
		 
		 //make sure you can't add this outside the normal draw counter
		 if (imageStep >= (animationStepsOne / animationStepsOneRepeat))
			 return;
		 
		 //make sure you created the regular image first
		 if (imgObjectOne[imageStep]==null)
			 return;
		 
		 imgObjectOneAlt[imageStep] = LoadImage(resourceId, percentToLoad);
		 
		 if (bBuildMirrored == true)
		 {
			 Matrix matrix = new Matrix();
			 
			 matrix.preScale(-1, 1);
		     imgObjectOneAltMirror[imageStep] = Bitmap.createBitmap(imgObjectOneAlt[imageStep], 0, 0, imgObjectOneAlt[imageStep].getWidth(), imgObjectOneAlt[imageStep].getHeight(), matrix, true);
		 }
		 
		 XposAdjOneAlt[imageStep] = xAdj;
		 YposAdjOneAlt[imageStep] = yAdj;
	 }
	 
	 /**
	  * Works like addAnimationBitmapOne but for the dying set, and it never changes Width or
	  * Height.
	  */
	 public void addAnimationBitmapTwo(int resourceId, boolean bBuildMirrored, int xAdj, int yAdj, float percentToLoad)
	 {
		 if (resourceId==0)
			 return;
		 
		 imgObjectTwo[animationStepsTwo / animationStepsTwoRepeat] = LoadImage(resourceId, percentToLoad);
		 
		 //make sure you created the regular image first
		 if (imgObjectTwo[animationStepsTwo / animationStepsTwoRepeat]==null)
			 return;
		 
		 if (bBuildMirrored == true)
		 {
			 Matrix matrix = new Matrix();
			 
			 matrix.preScale(-1, 1);
		     imgObjectTwoMirror[animationStepsTwo / animationStepsTwoRepeat] = Bitmap.createBitmap(imgObjectTwo[animationStepsTwo / animationStepsTwoRepeat], 0, 0, imgObjectTwo[animationStepsTwo / animationStepsTwoRepeat].getWidth(), imgObjectTwo[animationStepsTwo / animationStepsTwoRepeat].getHeight(), matrix, true);
		 }
		 
		 XposAdjTwo[animationStepsTwo / animationStepsTwoRepeat] = xAdj;
		 YposAdjTwo[animationStepsTwo / animationStepsTwoRepeat] = yAdj;
		 
		 animationStepsTwo += animationStepsTwoRepeat;
	 }
	 
	 /**
	  * Follows the same rules as addAnimationBitmapOneAlt, applied to set two.
	  */
	 public void addAnimationBitmapTwoAlt(int resourceId, boolean bBuildMirrored, int imageStep, int xAdj, int yAdj, float percentToLoad)
	 {
		 if (resourceId==0)
			 return;
		 
		 //make sure you can't add this outside the normal draw counter
		 if (imageStep >= (animationStepsTwo / animationStepsTwoRepeat))
			 return;
		 
		 //make sure you created the regular image first
		 if (imgObjectTwo[imageStep]==null)
			 return;
		 
		 imgObjectTwoAlt[imageStep] = LoadImage(resourceId, percentToLoad);
		 
		 if (bBuildMirrored == true)
		 {
			 Matrix matrix = new Matrix();
			 
			 matrix.preScale(-1, 1);
		     imgObjectTwoAltMirror[imageStep] = Bitmap.createBitmap(imgObjectTwoAlt[imageStep], 0, 0, imgObjectTwoAlt[imageStep].getWidth(), imgObjectTwoAlt[imageStep].getHeight(), matrix, true);
		 }
		 
		 XposAdjTwoAlt[imageStep] = xAdj;
		 YposAdjTwoAlt[imageStep] = yAdj;
	 }
	 
	 /**
	  * Applies one tick of drift to an unmirrored slot turning clockwise. It moves the slot down
	  * by Width / 60 on every tick, and right while the degrees remaining are at or above
	  * MaxValue, then left once they fall below. Mirrored slots are left to RotateRightMirrored,
	  * so exactly one method of the pair acts on each tick.
	  */
	 private void RotateRightNormal(int item, int MaxValue) //rotate right top corner goes toward the right
	 {
		 if (drawMirrored(item) ==true)
			 return;
		 
		 if (getRotateValue(item) >= MaxValue)
		 {
			 setYpos(item, getYpos(item)+(Width/ROTATE_DIAMETER_DIVIDER));
			 setXpos(item, getXpos(item)+(Width/ROTATE_DIAMETER_DIVIDER));
		 }
		 else if (getRotateValue(item) < MaxValue)
		 {
			 setYpos(item, getYpos(item)+(Width/ROTATE_DIAMETER_DIVIDER));
			 setXpos(item, getXpos(item)-(Width/ROTATE_DIAMETER_DIVIDER));
		 }
	 }
	 
	 /**
	  * Drift for a mirrored slot turning clockwise: it moves up by Width / 60 on every tick, left
	  * while the remaining degrees are at or above MaxValue and right below it.
	  */
	 private void RotateRightMirrored(int item, int MaxValue) //rotate right top corner goes toward the right
	 {
		 if (drawMirrored(item)==false)
			 return;
		 
		 if (getRotateValue(item) >= MaxValue)
		 {
			 setYpos(item, getYpos(item)-(Width/ROTATE_DIAMETER_DIVIDER));
			 setXpos(item, getXpos(item)-(Width/ROTATE_DIAMETER_DIVIDER));
		 }
		 else if (getRotateValue(item) < MaxValue)
		 {
			 setYpos(item, getYpos(item)-(Width/ROTATE_DIAMETER_DIVIDER));
			 setXpos(item, getXpos(item)+(Width/ROTATE_DIAMETER_DIVIDER));
		 }
	 }
	 
	 /**
	  * Drift for an unmirrored slot turning anticlockwise: it moves up on every tick, right while
	  * the remaining degrees are at or above MaxValue and left below it.
	  */
	 private void RotateLeftNormal(int item, int MaxValue) //rotate left top corner goes toward the left
	 {
		 if (drawMirrored(item)==true)
			 return;
		 
		 if (getRotateValue(item) >= MaxValue)
		 {
			 setYpos(item, getYpos(item)-(Width/ROTATE_DIAMETER_DIVIDER));
			 setXpos(item, getXpos(item)+(Width/ROTATE_DIAMETER_DIVIDER));
		 }
		 else if (getRotateValue(item) < MaxValue)
		 {
			 setYpos(item, getYpos(item)-(Width/ROTATE_DIAMETER_DIVIDER));
			 setXpos(item, getXpos(item)-(Width/ROTATE_DIAMETER_DIVIDER));
		 }
	 }
	 
	 /**
	  * Drift for a mirrored slot turning anticlockwise: it moves down on every tick, left while
	  * the remaining degrees are at or above MaxValue and right below it.
	  */
	 private void RotateLeftMirrored(int item, int MaxValue) //rotate left top corner goes toward the left
	 {
		 if (drawMirrored(item)==false)
			 return;
		 
		 if (getRotateValue(item) >= MaxValue)
		 {
			 setYpos(item, getYpos(item)+(Width/ROTATE_DIAMETER_DIVIDER));
			 setXpos(item, getXpos(item)-(Width/ROTATE_DIAMETER_DIVIDER));
		 }
		 else if (getRotateValue(item) < MaxValue)
		 {
			 setYpos(item, getYpos(item)+(Width/ROTATE_DIAMETER_DIVIDER));
			 setXpos(item, getXpos(item)+(Width/ROTATE_DIAMETER_DIVIDER));
		 }
	 }
	 
	 /**
	  * Sets the heading a turn ends on. A 180 reverses the current axis. A right 90 maps right to
	  * down, down to left, left to up and up to right, and a left 90 maps the other way. The X
	  * axis is checked first, and a slot with no direction is left unchanged. setDirectionX also
	  * sets mirroring, so a new horizontal heading flips the sprite as well.
	  */
	 public void ChangeDirectionAfterRotate(int item, int direction, boolean forceChange)
	 {
		 // Without forceChange this acts only mid-turn, which is why Rotate calls it before
		 // clearing the rotating flag.
		 if (getIsRotating(item)==false && forceChange==false)
			 return;
		 
		 switch (direction)
		 {
		 case ROTATE_RIGHT_180:
		 case ROTATE_TURN_RIGHT_180:
			 if (getDirectionX(item)==X_RIGHT) //right bottom now top
			 {
				 setDirectionX(item, X_LEFT);
				 setDirectionY(item, Y_NONE);
			 }
			 else if (getDirectionX(item)==X_LEFT)	
			 {
				 setDirectionX(item, X_RIGHT);
				 setDirectionY(item, Y_NONE);
			 }
			 else
			 if (getDirectionY(item)==Y_DOWN)
			 {
				 setDirectionY(item, Y_UP);
				 setDirectionX(item, X_NONE);
			 }
			 else if (getDirectionY(item)==Y_UP)
			 {
				 setDirectionY(item, Y_DOWN);
				 setDirectionX(item, X_NONE);
			 }
			 break;
		 case ROTATE_LEFT_180:
		 case ROTATE_TURN_LEFT_180:
			 if (getDirectionX(item)==X_RIGHT) //right bottom now top
			 {
				 setDirectionX(item, X_LEFT);
				 setDirectionY(item, Y_NONE);
			 }
			 else if (getDirectionX(item)==X_LEFT)	
			 {
				 setDirectionX(item, X_RIGHT);
				 setDirectionY(item, Y_NONE);
			 }
			 else
			 if (getDirectionY(item)==Y_DOWN)
			 {
				 setDirectionY(item, Y_UP);
				 setDirectionX(item, X_NONE);
			 }
			 else if (getDirectionY(item)==Y_UP)
			 {
				 setDirectionY(item, Y_DOWN);
				 setDirectionX(item, X_NONE);
			 }
			 break;
		 case ROTATE_RIGHT_90:
		 case ROTATE_TURN_RIGHT_90:
			 if (getDirectionX(item)==X_RIGHT) //right now to down
			 {
				 setDirectionX(item, X_NONE);
				 setDirectionY(item, Y_DOWN);
			 }
			 else if (getDirectionX(item)==X_LEFT) //left now to up
			 {
				 setDirectionX(item, X_NONE);
				 setDirectionY(item, Y_UP);
			 }
			 else
			 if (getDirectionY(item)==Y_DOWN)
			 {
				 setDirectionY(item, Y_NONE);
				 setDirectionX(item, X_LEFT);
			 }
			 else if (getDirectionY(item)==Y_UP)
			 {
				 setDirectionY(item, Y_NONE);
				 setDirectionX(item, X_RIGHT);
			 }
			 break;
		 case ROTATE_LEFT_90:
		 case ROTATE_TURN_LEFT_90:
			 if (getDirectionX(item)==X_RIGHT) //right now to up
			 {
				 setDirectionX(item, X_NONE);
				 setDirectionY(item, Y_UP);
			 }
			 else if (getDirectionX(item)==X_LEFT) //left now to down
			 {
				 setDirectionX(item, X_NONE);
				 setDirectionY(item, Y_DOWN);
			 }
			 else
			 if (getDirectionY(item)==Y_DOWN)
			 {
				 setDirectionY(item, Y_NONE);
				 setDirectionX(item, X_RIGHT);
			 }
			 else if (getDirectionY(item)==Y_UP)
			 {
				 setDirectionY(item, Y_NONE);
				 setDirectionX(item, X_LEFT);
			 }
			 break;
		 }
	 }
	 
	 /**
	  * Advances one tick of a turn. The drawn angle moves 5 degrees (down for ROTATE_LEFT, up for
	  * any other value) and the degrees remaining drop by 5. Wrap-around: a left tick from 0 gives
	  * -5, stored as 355, and a right tick from 360 gives 365, stored as 5. Nothing happens once
	  * the remaining value is 0.
	  */
	 public void TickRotationValue(int item, int rotateProp)
	 {		
		 if (getRotateValue(item)==0)
			 return;
		 
		 if (rotateProp==ROTATE_LEFT)
		 {
			 setRotateCurrentValue(item, getRotateCurrentValue(item) - 5);
			 if (getRotateCurrentValue(item) < 0)
				 setRotateCurrentValue(item, 355);
		 }
		 else 
		 {
			 setRotateCurrentValue(item, getRotateCurrentValue(item) + 5);
			 if (getRotateCurrentValue(item) > 360)
				 setRotateCurrentValue(item, 5);
		 }
				
		 setRotateValue(item, getRotateValue(item) - 5);
		 
	 }
	 /**
	  * Routes a turn code to its pair of drift methods; in each pair, one method acts only when
	  * the slot is unmirrored and the other only when it is mirrored. Codes outside the eight
	  * listed leave the position unchanged.
	  */
	 public void RotateSwitch(int item, int rotateProp, int MaxValue)
	 {
		 switch (rotateProp)
		 {
		 case ROTATE_RIGHT_90:
		 case ROTATE_RIGHT_180:
		 case ROTATE_TURN_RIGHT_90:			 
		 case ROTATE_TURN_RIGHT_180:
			 RotateRightNormal(item, MaxValue);
			 RotateRightMirrored(item, MaxValue); 
			 break;
		 case ROTATE_LEFT_90:
		 case ROTATE_LEFT_180:
		 case ROTATE_TURN_LEFT_180:
		 case ROTATE_TURN_LEFT_90:
			 RotateLeftNormal(item, MaxValue);
			 RotateLeftMirrored(item, MaxValue); 
			 break;
		 }
	 }
	 
	 /**
	  * Runs one tick of a turn. The single-pass draw calls it with the stored rotateDirection, so
	  * a turn started here keeps running on later draws. Pass setRotatePropValue true only on the
	  * first call: true loads 180 or 90 degrees to go, and loading it on every call would keep
	  * resetting the count. A 180 turn takes 36 ticks, and the 37th call finds 0, resets the
	  * angle, updates the heading and ends the turn.
	  */
	 public void Rotate(int rotateProp, int item, int rotateID, boolean setRotatePropValue)
	 {		 
		 // Out-of-range and stationary slots are skipped, so a turn pauses while Speed is 0 and
		 // resumes once the slot moves again.
		 if (item >= items)
			 return;
		 
		 //we are not moving
		 if (getSpeed(item)==0)
			 return;
		 
		 // ROTATE_OFF cancels a turn at once, but leaves the remaining degrees and the drawn angle
		 // as they were.
		 if (rotateProp==ROTATE_OFF)
		 {
			 setRotateDirection(item, rotateProp);
			 setIsRotating(item, false);
		 }
		 else
		 {
			 if (rotateProp==ROTATE_TURN_RIGHT_180)
			 {
				 if (setRotatePropValue==true)
					 setRotateValue(item, 180);
				 
				 if (getRotateValue(item)==0)
				 {
					 setRotateCurrentValue(item, 0);
					 // This must run while rotating is still true; clearing the flag first would
					 // make the call return without changing the heading.
					 ChangeDirectionAfterRotate(item, rotateProp, false);
					 setIsRotating(item, false);
					 setRotateDirection(item, ROTATE_OFF); //we are done so turn off the rotate command
					 return;
				 }
				 
				 // The angle tick comes before the drift, so the drift sees the already reduced
				 // count; for a fresh 180 turn, the first drift call sees 175.
				 TickRotationValue(item, ROTATE_RIGHT);
				 setRotateDirection(item, rotateProp);
				 setIsRotating(item, true);
				 RotateSwitch(item, rotateProp, DEGREES_TURN_180);
			 }
			 else if (rotateProp==ROTATE_TURN_LEFT_180)
			 {
				 if (setRotatePropValue==true)
					 setRotateValue(item, 180);
				 
				 if (getRotateValue(item)==0)
				 {
					 setRotateCurrentValue(item, 0);
					 ChangeDirectionAfterRotate(item, rotateProp, false);
					 setIsRotating(item, false);
					 setRotateDirection(item, ROTATE_OFF); //we are done so turn off the rotate command
					 return;
				 }
				 
				 TickRotationValue(item, ROTATE_LEFT);
				 setRotateDirection(item, rotateProp);
				 setIsRotating(item, true);
				 RotateSwitch(item, rotateProp, DEGREES_TURN_180);
			 }
			 else
			 if (rotateProp==ROTATE_TURN_RIGHT_90)
			 {
				 if (setRotatePropValue==true)
					 setRotateValue(item, 90);
				 
				 if (getRotateValue(item)==0)
				 {
					 setRotateCurrentValue(item, 0);
					 ChangeDirectionAfterRotate(item, rotateProp, false);
					 setIsRotating(item, false);
					 setRotateDirection(item, ROTATE_OFF); //we are done so turn off the rotate command
					 return;
				 }
				 
				 TickRotationValue(item, ROTATE_RIGHT);
				 setRotateDirection(item, rotateProp);
				 setIsRotating(item, true);
				 // Vertical movers use the 90 threshold, so all of their drift takes the
				 // below-threshold branch; horizontal movers use 0, so all of theirs takes the
				 // at-or-above branch.
				 if (getDirectionY(item)!=Y_NONE) 
					 RotateSwitch(item, rotateProp, DEGREES_TURN_Y_90);
				 else
					 RotateSwitch(item, rotateProp, DEGREES_TURN_X_90);
			 }
			 else if (rotateProp==ROTATE_TURN_LEFT_90)
			 {
				 if (setRotatePropValue==true)
					 setRotateValue(item, 90);
				 
				 if (getRotateValue(item)==0)
				 {
					 setRotateCurrentValue(item, 0);
					 ChangeDirectionAfterRotate(item, rotateProp, false);
					 setIsRotating(item, false);
					 setRotateDirection(item, ROTATE_OFF); //we are done so turn off the rotate command
					 return;
				 }
				 
				 TickRotationValue(item, ROTATE_LEFT);
				 setRotateDirection(item, rotateProp);
				 setIsRotating(item, true);
				 if (getDirectionY(item)!=Y_NONE) 
					 RotateSwitch(item, rotateProp, DEGREES_TURN_Y_90);
				 else
					 RotateSwitch(item, rotateProp, DEGREES_TURN_X_90);
			 }
		 }
	 }
	 
	 /**
	  * Applies to the whole pool and is checked only in drawBitmap. The cutoff draws call the
	  * canvas directly and ignore it, and frame ticks still advance while it is paused.
	  */
	 public void setPauseDraw(boolean pauseItNow)
	 {
		 pauseDraw = pauseItNow;
	 }

	
	 /**
	  * Draws one frame, skipping it when the bitmap is null or its centre lies off screen. With a
	  * 40-pixel-wide bitmap and screenWidth 480, Xpos 460 draws (centre 480) but 461 does not, and
	  * Xpos -20 or less is skipped because the centre falls below 1. A non-zero rotateCurrentValue
	  * draws through the shared matrix; otherwise a plain positioned draw is used.
	  */
	 protected void drawBitmap(Canvas canvas, int item, Bitmap bitmapToDraw, float Xpos, float Ypos)
	 {
		 if (this.pauseDraw==true)
			 return;
		 
		 if (bitmapToDraw==null)
			 return;
		 
		 if (bitmapToDraw.getHeight()/2 + Ypos > screenHeight)
			return;
		
		 if (bitmapToDraw.getHeight()/2 + Ypos < 1)
			return;
		
		 if (bitmapToDraw.getWidth()/2 + Xpos > screenWidth)
			return;
			
		 if (bitmapToDraw.getWidth()/2 + Xpos < 1)
			return; 
		 
		 if (getRotateCurrentValue(item) !=0)
		 {
			 // preTranslate followed by preRotate applies the rotation in the bitmap's own
			 // coordinates before the move to (Xpos, Ypos), so pivot offsets are measured from the
			 // bitmap's top-left corner.
			 matrix.reset();
			 matrix.preTranslate(Xpos, Ypos);
			 
			 if (this.defaultRotatePoint==ROTATE_POINT_TOP)
			 	matrix.preRotate(getRotateCurrentValue(item), bitmapToDraw.getWidth()/2, 0);
			 else if (this.defaultRotatePoint==ROTATE_POINT_BOTTOM)
				 matrix.preRotate(getRotateCurrentValue(item), bitmapToDraw.getWidth()/2, bitmapToDraw.getHeight());
			 else //center 
				 matrix.preRotate(getRotateCurrentValue(item), bitmapToDraw.getWidth()/2, bitmapToDraw.getHeight()/2);
 
			 canvas.drawBitmap(bitmapToDraw, matrix, paint);
		 }
		 else
		 {
			 canvas.drawBitmap(bitmapToDraw, Xpos, Ypos, paint);
		 }
	 }
	 
	 //don't animation objects after they are dead and hang around for a set period of time.  
	 private void draw(Canvas canvas)
	 {
		 // Makes a single pass over all slots: it updates dying state, runs any pending turn,
		 // picks the frame set and image variant, and moves each drawn slot on by one tick. A slot
		 // culled horizontally is skipped with continue, so its tick does not advance until it
		 // comes back into range, unless screenOverride is set.
		 for (int i=0;i<items;i++)
		 {
			// A slot whose dead counter already passed its limit is hidden before the visibility
			// test, so it is skipped from here on.
			if (deadCounter[i] > deadCounterMax)
				Visible[i] = false;
			
			if (Visible[i]==false)
				continue;
			
			if (Enabled[i]==false)
				continue;
			
			drawBitmapTwo = false;
			
			// Ticking here, before the set is chosen, makes the dying animation start on the same
			// draw that first finds the hit limit reached.
			if (hitCounter[i] >= hitCounterMax) //these things should die sometime
				tickDeadCounter(i);
			
			if (deadCounter[i] > 0)
				drawBitmapTwo = true;

			// Any pending turn runs before the frame is drawn, so the drawn angle already includes
			// this tick.
			if (drawBitmapTwo==true)
				Rotate(getRotateDirection(i), i, this.ANIMATION_TWO, false);
			else
				Rotate(getRotateDirection(i), i, this.ANIMATION_ONE, false);
			
			//without mirrored images fall back to the normal images
			if (drawMirrored(i) == true && imgObjectOneMirror[0]!=null)
			{		
				// When set two has no mirrored array, a dying slot falls back to the mirrored
				// set-one frames.
				if (drawBitmapTwo==true && imgObjectTwoMirror!=null)
				{
					if (AlternateTwo[i] == true)
					{
						// Culling uses the left edge after subtracting the frame offset, keeps the
						// slot while any of its Width overlaps 0 to screenWidth, and is bypassed
						// by screenOverride. Example: Xpos 500, offset 10 and screenWidth 480 give
						// 490, so the slot is skipped.
						if ((Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] + Width >= 0 && Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] < screenWidth) || screenOverride==true)
							drawBitmap(canvas, i, imgObjectTwoAltMirror[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], (Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]), Ypos[i] + YposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]);	
						else
							continue;
					}
					else
					{
						if ((Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] + Width >= 0 && Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] < screenWidth) || screenOverride==true)
							drawBitmap(canvas, i, imgObjectTwoMirror[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], (Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]), Ypos[i] + YposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]);
						else
							continue;
					}
					
					currentAnimationStepsTwo[i]++;
					
					// A non-looping set two stays on its last tick; a looping one restarts at 0.
					if (currentAnimationStepsTwo[i] > animationStepsTwo-1)
					{
						if (this.animationTwoLoop == true)
							currentAnimationStepsTwo[i] = 0;
						else
							currentAnimationStepsTwo[i] = animationStepsTwo-1;
					}
					else
						animationComplete[i] = true;
					
				}
				else
				{
					if (AlternateOne[i] == true) //if alternate is true than draw from alernate array
					{
						if ((Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat] + Width >= 0 && Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat] < screenWidth) || screenOverride==true)
							drawBitmap(canvas, i, imgObjectOneAltMirror[currentAnimationStepsOne[i] / animationStepsOneRepeat], (Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat]), Ypos[i]+YposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat]);
						else
							continue;
					}
					else
					{
						if ((Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat] + Width >= 0 && Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat] < screenWidth) || screenOverride==true)
							drawBitmap(canvas, i, imgObjectOneMirror[currentAnimationStepsOne[i] / animationStepsOneRepeat], (Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat]), Ypos[i]+YposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat]);
						else
							continue;
					}
					currentAnimationStepsOne[i]++;
					
					if (currentAnimationStepsOne[i] > animationStepsOne-1)
					{
						if (animationOneLoop == true)
							currentAnimationStepsOne[i] = 0;
						else
						{
							// A non-looping set one marks the slot complete, and may hide it, only
							// when no set-two frames are loaded. Otherwise it freezes on its last
							// frame, and tickDeadCounter sets completion later.
							if (this.animationStepsTwo==0)
							{
								animationComplete[i] = true;
								
								if (this.visibleAfterLastFrame == false)
									Visible[i] = false;
							}
							currentAnimationStepsOne[i] = animationStepsOne-1;
						}
					}
				}
			}
			else
			{
				// Unmirrored draws add the X offset to Xpos, where mirrored draws subtract it.
				if (drawBitmapTwo==true && imgObjectTwo!=null)
				{
					if (AlternateTwo[i] == true)
					{
						if ((Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] + Width >= 0 && Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] < screenWidth) || screenOverride==true)
							drawBitmap(canvas, i, imgObjectTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], (Xpos[i] + XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]), Ypos[i] + YposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]);		
						else
							continue;
					}
					else
					{
						if ((Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] + Width >= 0 && Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] < screenWidth) || screenOverride==true)
							drawBitmap(canvas, i, imgObjectTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], (Xpos[i] + XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]), Ypos[i] + YposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]);
						else
							continue;
					}
				
					currentAnimationStepsTwo[i]++;
					
					if (currentAnimationStepsTwo[i] > animationStepsTwo-1)
					{
						if (this.animationTwoLoop == true)
							currentAnimationStepsTwo[i] = 0;
						else
							currentAnimationStepsTwo[i] = animationStepsTwo-1;
					}
					else
					
						animationComplete[i] = true;
				}
				else
				{					
					if (AlternateOne[i] == true)
					{
						if ((Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat] + Width >= 0 && Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat] < screenWidth) || screenOverride==true)
							drawBitmap(canvas, i, imgObjectOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat], (Xpos[i] + XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat]), Ypos[i] + YposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat]);
						else
							continue;
					}
					else
					{
						if ((Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat] + Width >= 0 && Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat] < screenWidth) || screenOverride==true)
							drawBitmap(canvas, i, imgObjectOne[currentAnimationStepsOne[i] / animationStepsOneRepeat], (Xpos[i] + XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat]), Ypos[i] + YposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat]);
						else
							continue;
					}
					
					currentAnimationStepsOne[i]++;
					
					if (currentAnimationStepsOne[i] > animationStepsOne-1)
					{
						if (animationOneLoop == true)
							currentAnimationStepsOne[i] = 0;
						else
						{
							if (this.animationStepsTwo == 0)
							{
								animationComplete[i] = true;
								
								if (this.visibleAfterLastFrame == false)
									Visible[i] = false;
							}
								
							currentAnimationStepsOne[i] = animationStepsOne-1;
						}
					}				
				}
			}
		 }
	 }
	 
	 //draws only the objects in front of or behind the cutoff
	 private void draw(Canvas canvas, int cutoff, boolean aboveCutoff)
	 {
		 // Draws only the slots on one side of a horizontal cutoff, so a caller can draw one side,
		 // then something in between, then the other side. It follows the same dying and
		 // frame-advance rules as the single-pass draw, but it runs no turns and does not go
		 // through drawBitmap. Rotation angle, pauseDraw, screenOverride and the centre-on-screen
		 // test therefore do not apply here.
		 for (int i=0;i<items;i++)
		 {
			if (deadCounter[i] > deadCounterMax)
				Visible[i] = false;
			
			if (Visible[i]==false)
				continue;
			
			if (Enabled[i]==false)
				continue;
			
			drawBitmapTwo = false;
			
			// Here the set is chosen before the dead counter ticks, so the dying animation starts
			// one draw later than in the single-pass draw.
			if (deadCounter[i] > 0)
				drawBitmapTwo = true;
			
			// The tick comes before the cutoff test, so every visible, enabled dying slot ticks in
			// each pass; drawing both front and back in one frame ticks it twice.
			if (hitCounter[i] >= hitCounterMax) //these things should die sometime
				tickDeadCounter(i);
			
			//if this is the foreground and the obejct we are trying to draw is less than the cutoff
			if (aboveCutoff==true && cutoff <= Xpos[i] - XposAdjOne[0])
				continue;
			
			// The side is judged by Xpos minus frame 0's offset. The front pass keeps slots whose
			// edge is left of the cutoff and the back pass keeps those at or right of it, so the
			// two passes together cover each slot once. Example: cutoff 200, Xpos 210 and offset 5
			// give 205, which only the back pass draws.
			if (aboveCutoff==false && cutoff > Xpos[i] - XposAdjOne[0])
				continue;
			
			//without mirrored images fall back to the normal images
			if (drawMirrored(i) == true && imgObjectOneMirror[0]!=null)
			{		
				if (drawBitmapTwo==true && imgObjectTwoMirror!=null)
				{
					if (AlternateTwo[i] == true)
					{
						if (Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] + Width >= 0 && Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] < screenWidth)
							canvas.drawBitmap(imgObjectTwoAltMirror[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], (Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]), Ypos[i] + YposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], paint); 
						else
							continue;
					}
					else
					{
						if ((Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] + Width >= 0 && Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] < screenWidth)
						)
							canvas.drawBitmap(imgObjectTwoMirror[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], (Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]), Ypos[i] + YposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], paint); 
						else
							continue;
					}
					
					currentAnimationStepsTwo[i]++;
					
					if (currentAnimationStepsTwo[i] > animationStepsTwo-1)
					{
						if (this.animationTwoLoop == true)
							currentAnimationStepsTwo[i] = 0;
						else
							currentAnimationStepsTwo[i] = animationStepsTwo-1;
					}
					else
					
						animationComplete[i] = true;
				}
				else
				{
					if (AlternateOne[i] == true) //if alternate is true than draw from alernate array
					{
						if (Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat] + Width >= 0 && Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat] < screenWidth)
							canvas.drawBitmap(imgObjectOneAltMirror[currentAnimationStepsOne[i] / animationStepsOneRepeat], (Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat]), Ypos[i]+YposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat], paint); 
						else
							continue;
					}
					else
					{
						if (Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat] + Width >= 0 && Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat] < screenWidth)
							canvas.drawBitmap(imgObjectOneMirror[currentAnimationStepsOne[i] / animationStepsOneRepeat], (Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat]), Ypos[i]+YposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat], paint); 
						else
							continue;
					}
					currentAnimationStepsOne[i]++;
					
					if (currentAnimationStepsOne[i] > animationStepsOne-1)
					{
						if (animationOneLoop == true)
							currentAnimationStepsOne[i] = 0;
						else
						{
							if (this.animationStepsTwo == 0)
							{
								animationComplete[i] = true;
								
								if (this.visibleAfterLastFrame == false)
									Visible[i] = false;
							}
							currentAnimationStepsOne[i] = animationStepsOne-1;
						}
					}
				}
			}
			else
			{
				if (drawBitmapTwo==true && imgObjectTwo!=null)
				{
					if (AlternateTwo[i] == true)
					{
						if (Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] + Width >= 0 && Xpos[i] - XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] < screenWidth)
							canvas.drawBitmap(imgObjectTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], (Xpos[i] + XposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]), Ypos[i] + YposAdjTwoAlt[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], paint); 
						else
							continue;
					}
					else
					{
						if (Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] + Width >= 0 && Xpos[i] - XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat] < screenWidth)
							canvas.drawBitmap(imgObjectTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], (Xpos[i] + XposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat]), Ypos[i] + YposAdjTwo[currentAnimationStepsTwo[i] / animationStepsTwoRepeat], paint); 
						else
							continue;
					}
				
					currentAnimationStepsTwo[i]++;
					
					if (currentAnimationStepsTwo[i] > animationStepsTwo-1)
					{
						if (this.animationTwoLoop == true)
							currentAnimationStepsTwo[i] = 0;
						else
							currentAnimationStepsTwo[i] = animationStepsTwo-1;
					}
					else
						animationComplete[i] = true;
				}
				else
				{
					if (AlternateOne[i] == true)
					{
						if (Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat] + Width >= 0 && Xpos[i] - XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat] < screenWidth)
							canvas.drawBitmap(imgObjectOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat], (Xpos[i] + XposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat]), Ypos[i] + YposAdjOneAlt[currentAnimationStepsOne[i] / animationStepsOneRepeat], paint); 
						else
							continue;
					}
					else
					{
						if (Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat] + Width >= 0 && Xpos[i] - XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat] < screenWidth)
							canvas.drawBitmap(imgObjectOne[currentAnimationStepsOne[i] / animationStepsOneRepeat], (Xpos[i] + XposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat]), Ypos[i] + YposAdjOne[currentAnimationStepsOne[i] / animationStepsOneRepeat], paint); 
						else
							continue;
					}
					currentAnimationStepsOne[i]++;
					
					if (currentAnimationStepsOne[i] > animationStepsOne-1)
					{
						if (animationOneLoop == true)
							currentAnimationStepsOne[i] = 0;
						else
						{						
							if (this.animationStepsTwo == 0)
							{
								animationComplete[i] = true;
								
								if (this.visibleAfterLastFrame == false)
									Visible[i] = false;
							}
							currentAnimationStepsOne[i] = animationStepsOne-1;
						}
					}
				}
			}
		 }
	 }
	 
	 /**
	  * Hides and disables every slot up to capacity and sets items to 0, so setPlacement refills
	  * from index 0; unlike removePlacementAll, it leaves the frame ticks as they were.
	  */
	 public void releasePlacement()
	 {
		 for (int i=0;i<size;i++)
		 {
			 Visible[i] = false;
			 Enabled[i] = false;
		 }
		 
		 items = 0;
	 }
	 
	 /**
	  * Hides one slot without lowering items, so the slot still takes part in loops. IsDead then
	  * reports it dead, and recyclePlacement reuses it only once its animationComplete flag is
	  * also set.
	  */
	 public void removePlacement(int position)
	 {
		 if (position >= size)
			 return;
		 
		 Visible[position] = false; //set to invisible so we can use it again
		 Enabled[position] = false; //set to disabled so we can use it again
	 }
	
	 public void removePlacementAll()
	 {
		 for (int i=0;i<size;i++)
		 {
			 Visible[i] = false; //set to invisible so we can use it again
			 Enabled[i] = false; //set to disabled so we can use it again
		 }
		 
		 // This must run before items is cleared, because resetCurrentAnimationCounters only walks
		 // slots below items.
		 resetCurrentAnimationCounters();
		 
		 items = 0;
	 }
	
	/**
	 * Appends a slot at index items and fills it with the defaults and a fresh speed. When the
	 * pool is full, nothing is added and the caller is not told.
	 */
	public void setPlacement(int Xpos, int Ypos)
	{
		if (items >= size)
			return;
		
		hitCounter[items] = 0;
		deadCounter[items] = 0;
		
		this.Xpos[items] = Xpos;
		this.Ypos[items] = Ypos;
		
		angleX[items] = 0;
		angleY[items] = 0;
		
		directionX[items] = X_NONE;
		directionY[items] = Y_NONE;
		
		this.Points[items] = defaultPoints;
		this.other[items] = defaultOther;
		this.misc[items] = defaultMisc;
		
		// This runs before items is incremented, so the random-speed path compares against the
		// previous slot's speed.
		this.Speed[items] = this.applySpeed(items);
		
		AlternateOne[items] = false;
		AlternateTwo[items] = false;
		this.Visible[items] = true;
		this.Enabled[items] = true;
		
		rotating[items] = false;
		rotateDirection[items] = ROTATE_OFF;
		rotateValue[items] = 0;
		rotateCurrentValue[items] = 0;
		
		resetCurrentAnimationCounter(items);
		
		items++;
	}
	
	/**
	 * Reuses the lowest-numbered slot that is dead and has finished its animation, or else appends
	 * a new one, and returns the slot index. A reused slot keeps its directions, rotating flag and
	 * rotateDirection, which setPlacement would reset. When the pool is full and no slot can be
	 * reused, nothing is added and the returned index is that of the last slot in use, or -1 when
	 * there is none.
	 */
	public int recyclePlacement(int Xpos, int Ypos)
	{
		int recycledItem = -1;
		
		for (int i=0;i<items;i++)
		{
			if (IsDead(i) && animationComplete[i]==true) 
			{
				recycledItem = i;
				break;
			}
		}
		
		if (recycledItem==-1)
		{
			setPlacement(Xpos,  Ypos);
			return this.getCurrentItemsCount()-1;
		}
	
		hitCounter[recycledItem] = 0;
		deadCounter[recycledItem] = 0;
		
		this.Xpos[recycledItem] = Xpos;
		this.Ypos[recycledItem] = Ypos;
		
		angleX[recycledItem] = 0;
		angleY[recycledItem] = 0;
		
		this.Points[recycledItem] = defaultPoints;
		this.other[recycledItem] = defaultOther;
		this.misc[recycledItem] = defaultMisc;
		
		this.Speed[recycledItem] = this.applySpeed(recycledItem);

		AlternateOne[recycledItem] = false;
		AlternateTwo[recycledItem] = false;
		this.Visible[recycledItem] = true;
		this.Enabled[recycledItem] = true;
		
		rotateValue[recycledItem] = 0;
		rotateCurrentValue[recycledItem] = 0;
		
		resetCurrentAnimationCounter(recycledItem);
		
		return recycledItem;
	}
	
	
	/**
	 * The single-pass draw, and the only draw path that runs turns and honours pauseDraw.
	 */
	public void drawObject(Canvas canvas)
	{
		draw(canvas);
	}
	
	//aboveCutoff
	public void drawObjectInFront(Canvas canvas, int cutOffPos)
	{
		// Draws the slots whose left edge is left of the cutoff.
		draw(canvas, cutOffPos, true);
	}
	
	/**
	 * Draws the slots whose left edge is at or right of the cutoff.
	 */
	public void drawObjectInBack(Canvas canvas, int cutOffPos)
	{
		draw(canvas, cutOffPos, false);
	}
	
	public void setAnimationOneLoop(boolean loop)
	{
		this.animationOneLoop = loop;
	}
	
	public void setAnimationTwoLoop(boolean loop)
	{
		this.animationTwoLoop = loop;
	}
	
	public void setXposAttract(int value)
	{
		this.XposAttract = value;
	}
	
	public void setdrawBitmapTwo(boolean value)
	{
		this.drawBitmapTwo = value;
	}
	
	/**
	 * Applies only to slots in use; the flag decides which frame variant the draw loops pick.
	 */
	public void setDrawMirrorBitmap(int item, boolean value)
	{
		if (item >= items)
			return;
		
		this.drawMirrorBitmap[item] = value;
	}
	
	/**
	 * When true, the single-pass draw skips its horizontal culling; drawBitmap's centre test still
	 * applies.
	 */
	public void setScreenOverrdie(boolean value)
	{
		this.screenOverride = value;
	}
	
	public boolean getScreenOverrdie()
	{
		return screenOverride;
	}
	
	/**
	 * Clears the dead counters up to capacity but leaves the hit counters, so a slot still at its
	 * hit limit starts dying again on the next draw.
	 */
	public void resetDeadCounter()
	{
		for (int i=0;i<size;i++)
		{
			deadCounter[i] = 0;
		}
	}
	
	public void tickDeadCounter(int item)
	{
		tickDeadCounter(item, 1f);
	}
	
	/**
	 * Once past deadCounterMax, the slot is hidden, marked complete so recyclePlacement can reuse
	 * it, and given no direction.
	 */
	public void tickDeadCounter(int item, float amount)
	{
		if (item >= items)
			return;
		
		deadCounter[item] += amount;
		
		if (deadCounter[item] > deadCounterMax)
		{
			Visible[item] = false;
			setAnimationComplete(item, true);
			setDirectionX(item, X_NONE);
			setDirectionY(item, Y_NONE);
		}
	}
	
	/**
	 * Acts like tickDeadCounter past the limit, but leaves the slot's directions as they are.
	 */
	public void setDeadCounter(int item, float value)
	{
		if (item >= items)
			return;
		
		deadCounter[item] = value;
		
		if (deadCounter[item] > deadCounterMax)
		{
			Visible[item] = false;
			setAnimationComplete(item, true);
		}
	}
	
	public void resetHitCounter()
	{
		for (int i=0;i<size;i++)
		{
			hitCounter[i] = 0;
		}
	}
	
	/**
	 * Once the total reaches hitCounterMax, the slot counts as dead in IsDead and starts its dying
	 * animation at the next draw. Example with the default of 4: four calls with amount 1 reach
	 * the limit.
	 */
	public void tickHitCounter(int item, float amount)
	{
		hitCounter[item] += amount;
	}
	
	public float getHitCounter(int item)
	{
		if (item >= items)
			return 0;
		
		return hitCounter[item];
	}
		
	public void setHitCounter(int item, float value)
	{
		hitCounter[item] = value;
	}
	
	/**
	 * Applies to all slots at once, including slots whose counters are already running.
	 */
	public void setHitCounterMax(float value)
	{
		this.hitCounterMax = value;
	}
	
	public float getHitCounterMax()
	{
		return hitCounterMax;
	}
	
	public void setDeadCounterMax(float value)
	{
		this.deadCounterMax = value;
	}
	
	public float getDeadCounterMax()
	{
		return deadCounterMax;
	}
	
	/**
	 * Resets only slots below items, so slots beyond the ones in use keep their values.
	 */
	public void resetCurrentAnimationCounters()
	{
		for (int i=0;i<items;i++)
		{
			currentAnimationStepsOne[i] = 0;
			currentAnimationStepsTwo[i] = 0;
			animationComplete[i] = false;
		}
	}
	
	public int getAnimationStepsOne()
	{
		return animationStepsOne;
	}
	
	public int getAnimationStepsTwo()
	{
		return animationStepsTwo;
	}
	
	public void resetCurrentAnimationCounter(int item)
	{
		currentAnimationStepsOne[item] = 0;
		currentAnimationStepsTwo[item] = 0;
		animationComplete[item] = false;
	}
	
	/**
	 * The index is in ticks, not frames: with repeat 3, tick 4 shows frame 1. Both sets receive
	 * the same value.
	 */
	public void setCurrentAnimationStep(int item, int index)
	{
		currentAnimationStepsOne[item] = index;
		currentAnimationStepsTwo[item] = index;	
	}
	
	public int getCurrentAnimationStepOne(int item)
	{
		if (item > items)
			return 0;
		
	return currentAnimationStepsOne[item];
	}
	
	public int getCurrentAnimationStepTwo(int item)
	{
		if (item > items)
			return 0;
		
		return currentAnimationStepsTwo[item];
	}
	
	public void setAnimationComplete(int item, boolean value)
	{
		animationComplete[item] = value;
	}
	
	/**
	 * An index beyond items reports the animation as complete.
	 */
	public boolean getAnimationComplete(int item)
	{
		if (item > items)	
			return true;
		
		return animationComplete[item];
	}
	
	/**
	 * In both modes the result equals drawMirrorBitmap[item]; the flag itself changes through
	 * setDirectionX and setDrawMirrorBitmap.
	 */
	public boolean drawMirrored(int item)
	{
		if (lockDirection == true)
		{
			return this.drawMirrorBitmap[item];
		}
		
		if (drawMirrorBitmap[item] == false)
		{
			drawMirrorBitmap[item]=false;
			return false;
		}
		else if (drawMirrorBitmap[item] == true)
			return true;
		
		drawMirrorBitmap[item]=false;

		return false;
	}
	
	public void setVisibleAfterLastFrame(boolean value)
	{
		visibleAfterLastFrame = value; 
	}
	
	public void setLockDirection(boolean value)
	{
		lockDirection = value; 
	}
	
	public boolean IsLockDirection()
	{
		return lockDirection; 
	}
	
	public boolean IsDrawMirror(int item)
	{
		return drawMirrorBitmap[item]; 
	}
	
	/**
	 * A slot is dead when it is out of range, has reached the hit limit or is hidden, so a hidden
	 * slot counts as dead even if it was never hit.
	 */
	public boolean IsDead(int item)
	{
		if (item >= items)
			return true;
		
		if (hitCounter[item] >= hitCounterMax)
			return true;
		
		if (Visible[item]==false)
			return true;
		
		return false;
	}
	
	public void setXpos(int item, float value)
	{
		if (item >= items)
			return;
		
		this.Xpos[item] = value;
	}
	
	public void setYpos(int item, float value)
	{
		if (item >= items)
			return;
		
		this.Ypos[item] = value;
	}
	
	/**
	 * item is a frame index here, bounded by the number of set-one frames added so far.
	 */
	public void setPosAdjOne(int item, int xValue, int yValue)
	{
		if (item >= animationStepsOne / animationStepsOneRepeat)
			return;
		
		this.XposAdjOne[item] = xValue;
		this.YposAdjOne[item] = yValue;
	}
	
	public int getPosAdjOneX(int item)
	{
		if (item >= animationStepsOne / animationStepsOneRepeat)
			return 0;
		
		return this.XposAdjOne[item];
	}
	
	public int getPosAdjOneY(int item)
	{
		if (item >= animationStepsOne / animationStepsOneRepeat)
			return 0;
		
		return this.YposAdjOne[item];
	}
	
	public void setPosAdjOneAlt(int item, int xValue, int yValue)
	{
		if (item >= animationStepsOne / animationStepsOneRepeat)
			return;
		
		this.XposAdjOneAlt[item] = xValue;
		this.YposAdjOneAlt[item] = yValue;
	}
	
	public void setPosAdjTwo(int item, int xValue, int yValue)
	{
		if (item >= animationStepsTwo / animationStepsTwoRepeat)
			return;
		
		this.XposAdjTwo[item] = xValue;
		this.YposAdjTwo[item] = yValue;
	}
	
	public void setPosAdjATwoAlt(int item, int xValue, int yValue)
	{
		if (item >= animationStepsTwo / animationStepsTwoRepeat)
			return;
		
		this.XposAdjTwoAlt[item] = xValue;
		this.YposAdjTwoAlt[item] = yValue;
	}
		
	/**
	 * Overrides the size taken from the first frame; the size is shared by all slots.
	 */
	public void setSize(int width, int height)
	{	
		this.Width = width;
		this.Height = height;
	}
	
	public void setWidth(int value)
	{
		this.Width = value;
	}
	
	public void setHeight(int value)
	{	
		this.Height = value;
	}
	
	//returns the raw bitmap width of an animation frame
	public int getAnimationImageWidth(int IMAGE, int item)
	{
		// IMAGE chooses the set and variant, and item the frame index; any value outside 2 to 8
		// reads the main set-one frame. The method returns 0 when item is not below the tick count
		// of the chosen set.
		if (IMAGE <= CAnimationObjects.IMAGE_ONE_ALTERNATE_MIRROR && item >= animationStepsOne)
			return 0;
		
		if (IMAGE >= CAnimationObjects.IMAGE_TWO && item >= animationStepsTwo)
			return 0;
		
		switch (IMAGE)
		{
		case CAnimationObjects.IMAGE_ONE_ALTERNATE:
			return imgObjectOneAlt[item].getWidth();
		case CAnimationObjects.IMAGE_ONE_MIRROR:
			return imgObjectOneMirror[item].getWidth();
		case CAnimationObjects.IMAGE_ONE_ALTERNATE_MIRROR:
			return imgObjectOneAltMirror[item].getWidth();
		case CAnimationObjects.IMAGE_TWO:
			return imgObjectTwo[item].getWidth();
		case CAnimationObjects.IMAGE_TWO_ALTERNATE:
			return imgObjectTwoAlt[item].getWidth();
		case CAnimationObjects.IMAGE_TWO_MIRROR:
			return imgObjectTwoMirror[item].getWidth();
		case CAnimationObjects.IMAGE_TWO_ALTERNATE_MIRROR:
			return imgObjectTwoAltMirror[item].getWidth();
			default:
				return imgObjectOne[item].getWidth();
		}
	}
	
	public int getAnimationImageHeight(int IMAGE, int item)
	{
		if (IMAGE <= CAnimationObjects.IMAGE_ONE_ALTERNATE_MIRROR && item >= animationStepsOne)
			return 0;
		
		if (IMAGE >= CAnimationObjects.IMAGE_TWO && item >= animationStepsTwo)
			return 0;
		
		switch (IMAGE)
		{
		case CAnimationObjects.IMAGE_ONE_ALTERNATE:
			return imgObjectOneAlt[item].getHeight();
		case CAnimationObjects.IMAGE_ONE_MIRROR:
			return imgObjectOneMirror[item].getHeight();
		case CAnimationObjects.IMAGE_ONE_ALTERNATE_MIRROR:
			return imgObjectOneAltMirror[item].getHeight();
		case CAnimationObjects.IMAGE_TWO:
			return imgObjectTwo[item].getHeight();
		case CAnimationObjects.IMAGE_TWO_ALTERNATE:
			return imgObjectTwoAlt[item].getHeight();
		case CAnimationObjects.IMAGE_TWO_MIRROR:
			return imgObjectTwoMirror[item].getHeight();
		case CAnimationObjects.IMAGE_TWO_ALTERNATE_MIRROR:
			return imgObjectTwoAltMirror[item].getHeight();
			default:
				return imgObjectOne[item].getHeight();
		}
	}
	
	//right or left
	public void setDirectionX(int item, int direction)
	{
		// X_NONE keeps the current mirroring, and out-of-range items are ignored.
		if (item >= items)
			return;
		
		this.directionX[item] = direction;
		
		if (direction == X_RIGHT)
			setDrawMirrorBitmap(item, false);
		else if (direction == X_LEFT)
			setDrawMirrorBitmap(item, true);
	}
	
	//up or down
	public void setDirectionY(int item, int direction)
	{
		this.directionY[item] = direction;
	}
	
	public int getDirectionX(int item)
	{
		
		return this.directionX[item];
	}
	
	public int getDirectionY(int item)
	{
		return this.directionY[item];
	}
	
	/**
	 * True when the point falls on any visible, enabled slot.
	 */
	public boolean Tapped(int x, int y)
	{
		for (int i=0;i<items;i++)
		{
			if (!Visible[i])
				continue;
			
			if (!Enabled[i])
				continue;
			
			if (isTapPoint(i, x, y)==true)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Uses an inclusive box grown by one pixel on each side: with Xpos 100 and Width 40, x from 99
	 * to 141 counts.
	 */
	public boolean isTapPoint(int item, float x, float y)
	{
		if (item >= items)
			return false;
		
		if (x >= Xpos[item]-1 && x <= Xpos[item]+Width+1)
			if (y >= Ypos[item]-1 && y <= Ypos[item]+Height+1) 
				return true;
		
		return false;
	}

	/**
	 * True when the other object's box lies within this slot's box, with one of the other object's
	 * widths of slack on the side it moves toward. A leftward mover may start up to that width
	 * left of this slot, and a rightward mover may extend that width past the right edge. Example:
	 * Xpos 100, Width 60 and other width 20 let a leftward mover sit at x 80 to 140. The heading
	 * comes from objects.getDirectionX(), with no index.
	 */
	public boolean IsSmallerObjectInsideMe(int item, CObjects objects, int smallObject)
	{
		if (item >= items)
			return false;
		
		if (Visible[item] == false)
			return false;
		
		if (objects.getDirectionX()==X_LEFT)
		{
			if (objects.getXpos(smallObject) >= Xpos[item]-objects.getWidth()
			&& objects.getXpos(smallObject) + objects.getWidth() <= Xpos[item]+Width
			&& objects.getYpos(smallObject) >= Ypos[item]
			&& objects.getYpos(smallObject) + objects.getHeight() <= Ypos[item]+Height)
				return true;
		}
		else if (objects.getDirectionX()==X_RIGHT)
		{
			if (objects.getXpos(smallObject) >= Xpos[item]
			&& objects.getXpos(smallObject) + objects.getWidth() <= Xpos[item]+Width+objects.getWidth()
			&& objects.getYpos(smallObject) >= Ypos[item]
			&& objects.getYpos(smallObject) + objects.getHeight() <= Ypos[item]+Height)
				return true;
		}
		else
		{
			if (objects.getXpos(smallObject) >= Xpos[item]
			&& objects.getXpos(smallObject) + objects.getWidth() <= Xpos[item]+Width
			&& objects.getYpos(smallObject) >= Ypos[item]
			&& objects.getYpos(smallObject) + objects.getHeight() <= Ypos[item]+Height)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Applies the same test to another pool, using the small object's own horizontal direction.
	 */
	public boolean IsSmallerObjectInsideMe(int item, CAnimationObjects objects, int smallObject)
	{
		if (item >= items)
			return false;
		
		if (Visible[item] == false)
			return false;
		
		if (objects.getDirectionX(smallObject)==X_LEFT)
		{
			if (objects.getXpos(smallObject) >= Xpos[item]-objects.getWidth()
			&& objects.getXpos(smallObject) + objects.getWidth() <= Xpos[item]+Width
			&& objects.getYpos(smallObject) >= Ypos[item]
			&& objects.getYpos(smallObject) + objects.getHeight() <= Ypos[item]+Height)
				return true;
		}
		else if (objects.getDirectionX(smallObject)==X_RIGHT)
		{
			if (objects.getXpos(smallObject) >= Xpos[item]
			&& objects.getXpos(smallObject) + objects.getWidth() <= Xpos[item]+Width+objects.getWidth()
			&& objects.getYpos(smallObject) >= Ypos[item]
			&& objects.getYpos(smallObject) + objects.getHeight() <= Ypos[item]+Height)
				return true;
		}
		else
		{
			if (objects.getXpos(smallObject) >= Xpos[item]
			&& objects.getXpos(smallObject) + objects.getWidth() <= Xpos[item]+Width
			&& objects.getYpos(smallObject) >= Ypos[item]
			&& objects.getYpos(smallObject) + objects.getHeight() <= Ypos[item]+Height)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Requires the other object to lie within this slot horizontally and to overlap it vertically.
	 * The vertical test runs only when the other object moves up or down, so a horizontal mover,
	 * or one with no direction, gives false.
	 */
	public boolean IsLargerObjectInsideMe(int item, CObjects objects, int smallObject)
	{
		if (item >= items)
			return false;
		
		if (Visible[item] == false)
			return false;
		
		if (objects.getXpos(smallObject) >= Xpos[item]
		&& objects.getXpos(smallObject) + objects.getWidth() <= Xpos[item] + Width)
		{
			if (objects.getDirectionY()==Y_DOWN)
			{
				if (objects.getYpos(smallObject) + objects.getHeight() >= Ypos[item] //if my bottom is larger than your top
				&& objects.getYpos(smallObject) <= Ypos[item] + Height) //if my top is smaller than your bottom	
					return true;
			}
			else if (objects.getDirectionY()==Y_UP)
			{
				if (objects.getYpos(smallObject) <= Ypos[item] + Height //if my top is smaller than your bottom
				&& objects.getYpos(smallObject) + objects.getHeight() >= Ypos[item]) //if my bottom is larger than your top
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Applies the same test to another pool, reading the small object's own vertical direction.
	 */
	public boolean IsLargerObjectInsideMe(int item, CAnimationObjects objects, int smallObject)
	{
		if (item >= items)
			return false;
		
		if (Visible[item] == false)
			return false;
		
		if (objects.getXpos(smallObject) >= Xpos[item]
		&& objects.getXpos(smallObject) + objects.getWidth() <= Xpos[item] + Width)
		{
			if (objects.getDirectionY(smallObject)==Y_DOWN)
			{
				if (objects.getYpos(smallObject) + objects.getHeight() >= Ypos[item] //if my bottom is larger than your top
				&& objects.getYpos(smallObject) <= Ypos[item] + Height) //if my top is smaller than your bottom	
					return true;
			}
			else if (objects.getDirectionY(smallObject)==Y_UP)
			{
				if (objects.getYpos(smallObject) <= Ypos[item] + Height //if my top is smaller than your bottom
				&& objects.getYpos(smallObject) + objects.getHeight() >= Ypos[item]) //if my bottom is larger than your top
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Strict containment on X only, so touching edges give false. Example: Xpos 100, Width 60 and
	 * other width 20 succeed for x strictly between 100 and 140.
	 */
	public boolean IsInsideObjectX(int item, CObjects objects, int smallObject)
	{	
		if (item >= items)
			return false;
		
		if (Visible[item] == false)
			return false;
		
		//we are just in x so no need to get height
		if (objects.getXpos(smallObject) > Xpos[item] //if my pos x is larger than your x
		&& objects.getXpos(smallObject) + objects.getWidth() < Xpos[item] + Width) //if your width plus x is smaller then x + my width
			return true;
		
		return false;
	}
	
	/**
	 * Applies the same strict containment on Y, using heights.
	 */
	public boolean IsInsideObjectY(int item, CObjects objects, int smallObject)
	{	
		if (item >= items)
			return false;
		
		if (Visible[item] == false)
			return false;
		
		//we are just in y so no need to get width
		if (objects.getYpos(smallObject) > Ypos[item] //if my pos y is larger than your y
		&& objects.getYpos(smallObject) + objects.getHeight() < Ypos[item] + Height) //if your height plus y is smaller then y + my height
			return true;
		
		return false;
	}
	
	public void setIsRotating(int item, boolean value)
	{
		if (item >= items)
			return;
		
		rotating[item] = value;
	}
	
	public boolean getIsRotating(int item)
	{
		if (item >= items)
			return false;
		
		return rotating[item];
	}
	
	public void setRotateValue(int item, float value)
	{
		if (item >= items)
			return;
		
		rotateValue[item] = value;
	}
	
	public float getRotateValue(int item)
	{
		if (item >= items)
			return 0;
		
		return rotateValue[item];
	}
	
	public void setRotateDirection(int item, int value)
	{
		if (item >= items)
			return;
		
		rotateDirection[item] = value;
 }
	
	public int getRotateDirection(int item)
	{
		if (item >= items)
			return 0;
		
		return rotateDirection[item];
	}
	
	/**
	 * Sets the pool-wide pivot for rotated draws; only drawBitmap reads it.
	 */
	public void setDefaultRotatePoint(int point)
	{
		defaultRotatePoint = point;
	}
	
	public int getDefaultRotatePoint()
	{
		return defaultRotatePoint;
	}
	
	public void setPointValue(int item, int value)
	{
		if (item >= items)
			return;
		
		Points[item] = value;
	}
	
	public int getPointValue(int item)
	{
		if (item >= items)
			return 0;
		
		return Points[item];
	}
	
	public int getDefaultPoints()
	{
		return defaultPoints;
	}
	
	public void setDefaultPoints(int points)
	{
		defaultPoints = points;
	}
	
	public void setDefaultOther(int value)
	{
		defaultOther = value;
	}
	
	public void setDefaultMisc(int value)
	{
		defaultMisc = value;
	}
	
	/**
	 * applySpeed uses this only when random speed is off, and slots already placed keep their
	 * speed.
	 */
	public void setDefaultSpeed(float value)
	{
		defaultSpeed = value;
	}
	
	public void setSpeed(int item, float value)
	{
		if (item >= items)
			return;
		
		Speed[item] = value;
	}
	
	public float getSpeed(int item)
	{
		if (item >= items)
			return 0;
		
		return Speed[item];
	}
	
	public void setMiscValue(int item, int value)
	{
		if (item >= items)
			return;
		
		misc[item] = value;
	}
	
	public int getMiscValue(int item)
	{
		if (item >= items)
			return 0;
		
		return misc[item];
	}
	
	public void setOtherValue(int item, int value)
	{
		if (item >= items)
			return;
		
		other[item] = value;
	}
	
	public int getOtherValue(int item)
	{
		if (item >= items)
			return 0;
		
		return other[item];
	}
	
	public void setAngleXValue(int item, float values)
	{
		if (item >= items)
			return;
		
		angleX[item] = values;
	}
	
	public float getAngleXValue(int item)
	{
		if (item >= items)
			return 0;
		
		return angleX[item];
	}
	
	public void setAngleYValue(int item, float values)
	{
		if (item >= items)
			return;
		
		angleY[item] = values;
	}
	
	public float getAngleYValue(int item)
	{
		if (item >= items)
			return 0;
		
		return angleY[item];
	}
	
	/**
	 * Hiding a slot also makes IsDead report it dead.
	 */
	public void setVisible(int item, boolean value)
	{
		if (item >= items)
			return;
		
		this.Visible[item] = value;
	}
	
	public boolean getVisible(int item)
	{
		if (item >= items)
			return false;
		
		return Visible[item];
	}
	
	/**
	 * Values other than ANIMATION_ONE and ANIMATION_TWO are ignored.
	 */
	public void setAlternate(int item, int whichone, boolean value)
	{
		if (item >= items)
			return;
		
		if (whichone==ANIMATION_ONE)
			this.AlternateOne[item] = value;
		else if (whichone==ANIMATION_TWO)
			this.AlternateTwo[item] = value;
	}
	
	public boolean getAlternate(int item, int whichone)
	{
		if (item >= items)
			return false;
		
		if (whichone==ANIMATION_ONE)
			return this.AlternateOne[item];
		else if (whichone==ANIMATION_TWO)
			return this.AlternateTwo[item];
		
		return false;
	}
	
	public void setAlternateOne(int item, boolean value)
	{
		if (item >= items)
			return;
		
		this.AlternateOne[item] = value;
	}
	
	public boolean getAlternateOne(int item)
	{
		if (item >= items)
			return false;
		
		return this.AlternateOne[item];
	}
	
	public void setAlternateTwo(int item, boolean value)
	{
		if (item >= items)
			return;
		
		this.AlternateTwo[item] = value;
	}
	
	public boolean getAlternateTwo(int item)
	{
		if (item >= items)
			return false;
		
		return this.AlternateTwo[item];
	}
	
	/**
	 * Counts the slots below items that IsDead does not report, so hidden slots are left out even
	 * if never hit.
	 */
	public int getLiveItemsCount()
	{
		int liveItems = items;
		
		for (int i=0;i<items;i++)
		{
			if (this.IsDead(i))
				--liveItems;
		}
		
		return liveItems;
	}
	
	public int getCurrentItemsCount()
	{
		return items;
	}
	
	public int getMaxSize()
	{
		return size;
	}
	
	public void setbRandomSpeed(boolean value)
	{
		bRandomSpeed= value;
	}
	
	public void setRandomSpeedHigh(float value)
	{
		randomSpeedHigh = value;
	}
	
	public void setRandomSpeedLow(float value)
	{
		randomSpeedLow = value;
	}
	
	/**
	 * Shared by all instances and replaced by each constructor through initRandom.
	 */
	public static Random random;
	 
	 /**
	  * Returns the speed for a slot about to be placed: defaultSpeed, or, with random speed on,
	  * the remainder of a random integer divided by randomSpeedHigh plus randomSpeedLow. Example:
	  * low 2 and high 5 give one of 2, 3, 4, 5 or 6.
	  */
	 public float applySpeed(int item)
	 {
		 if (this.bRandomSpeed==true)
		 {
			 // Reseeding from the clock on every call means that calls within the same millisecond
			 // yield the same first value.
			 random.setSeed(System.currentTimeMillis());
	
			 float RandomValue = (Math.abs(random.nextInt()) % this.randomSpeedHigh) + this.randomSpeedLow;
			 
			 if (item==0)
				 return RandomValue;
			 
			 // The speed is compared only with the slot just below and redrawn once; the second
			 // draw continues the same seeded sequence and may still match.
			 if (RandomValue==Speed[item-1])
				 RandomValue = (Math.abs(random.nextInt()) % this.randomSpeedHigh) + this.randomSpeedLow;
			 
			 return RandomValue;
		 }
		 
		 return defaultSpeed;
	 }

	 public int getClosesRightSide(int x)
	 {
		// Finds the live item whose left edge is at or right of x,
		// nearest first. Only items closer than 999 pixels count, and -1 means none.
		if (this.items==0)
			return -1;
		 
		int closestItem = -1;
		int closestValue = 999;
		
		for (int i=0;i<this.items;i++)
		{
			if (IsDead(i)==true)
				continue;
			
			if (Visible[i] == false)
				continue;
			
			if (Enabled[i] ==false)
				continue;
			
			if (Xpos[i] >= x)
			{
				if (Math.abs(Xpos[i]-x) < closestValue)
				{
					closestValue = Math.abs((int)Xpos[i] - x);
					closestItem = i;
				}
			}
		}
	
	 return closestItem;
	 }
	 
	 
	 /**
	  * Finds the live slot whose right edge lies strictly left of x, nearest first, measuring the
	  * distance from x to the slot's left edge. Only distances under 999 count, and -1 means none.
	  * Example: x 300, Xpos 200 and Width 50 give a right edge of 250 and a distance of 100.
	  */
	 public int getClosesLeftSide(int x)
	 {
		if (this.items==0)
			return -1;
		 
		int closestItem = -1;
		int closestValue = 999;
		
		for (int i=0;i<this.items;i++)
		{
			if (IsDead(i)==true)
				continue;
			
			if (Visible[i] == false)
				continue;
			
			if (Enabled[i] ==false)
				continue;
			
			if (Xpos[i] + Width < x)
			{
				if (Math.abs(x - Xpos[i]) < closestValue)
				{
					closestValue = Math.abs(x - (int)(Xpos[i]));
					closestItem = i;
				}
			}
		}
	
		return closestItem;	 
	 }
	 
	 /**
	  * True when the slot's left edge is strictly right of X; hidden or disabled slots give false.
	  */
	 public boolean IsObjectOnRightSide(int item, int X)
	 {
		if (this.items==0)
			return false;
		
		if (Visible[item] == false)
			return false;
	
		if (Enabled[item] ==false)
			return false;
	
		if (Xpos[item]>X)
		{
			return true;
		}
	
		return false;
	 }
	 
	 /**
	  * True when the slot's right edge, Xpos + Width, is strictly left of X; hidden or disabled
	  * slots give false.
	  */
	 public boolean IsObjectOnLeftSide(int item, int X)
	 {
		if (this.items==0)
			return false;
		
		if (Visible[item] == false)
			return false;
	
		if (Enabled[item] ==false)
			return false;
	
		if (Xpos[item]+Width < X)
		{
			return true;
		}
	
		return false;
	 }
	
	
		/**
		 * Frees each non-null bitmap and nulls its entry; the array itself stays allocated, so
		 * frames can be added again.
		 */
		private void Recycle(Bitmap bmp[])
		{
			if (bmp == null)
				return;
			
			for (int i=0;i<bmp.length;i++)
			{
				if (bmp[i]==null)
					continue;
				
				bmp[i].recycle();
				bmp[i] = null;
			}
		}
		
		public void Recycle()
		{
			Recycle(true);
		}
		 
		/**
		 * Frees every frame of both sets and rewinds the tick counts, so the next
		 * addAnimationBitmap call fills frame 0 again. Width, Height and the frame offsets keep
		 * their values.
		 */
		public void Recycle(boolean resetAnimationCount)
		{
			Recycle(imgObjectOne);
			Recycle(imgObjectOneAlt);
			Recycle(imgObjectOneMirror);
			Recycle(imgObjectOneAltMirror);
			
			Recycle(imgObjectTwo);
			Recycle(imgObjectTwoAlt);
			Recycle(imgObjectTwoMirror);
			Recycle(imgObjectTwoAltMirror);
			
			animationStepsOne = 0;
	 		animationStepsTwo = 0;
		 }
}
