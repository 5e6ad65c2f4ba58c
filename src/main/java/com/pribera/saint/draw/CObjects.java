/*
 * Manages a fixed-size pool of sprite instances that share one main bitmap, with optional
 * mirrored, alternate and rotated variants. Per-item state lives in parallel arrays indexed by
 * slot. setPlacement fills the slots in order and recyclePlacement can reuse them; items counts
 * the slots handed out and size is the capacity. Hits build up in hitCounter: once it reaches
 * hitCounterMax the item counts as dead, draws its alternate image and ticks deadCounter on each
 * pass until it passes deadCounterMax and is hidden. Collision, tap and containment checks read
 * the same position arrays with one shared width and height for every item. Constructors store the
 * screen size before calling Initialize, which builds the destination rectangle from it.
 */
package com.pribera.saint.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pribera.android.games.lib.elements.Elements;
import com.pribera.android.games.lib.elements.Elements.Collider;

/**
 * Xpos, Ypos, Width, Height, size and items come from Elements; here size is set to the array
 * capacity and items to the number of slots handed out so far.
 */
public class CObjects extends Elements {
	/**
	 * Main image; LoadMainBitmap sets Width and Height from it, and draw paints nothing while it
	 * is null.
	 */
	protected Bitmap imgObject = null;
	/**
	 * Horizontally flipped image used by draw for items whose drawMirrorBitmap flag is set; it
	 * stays null unless a mirror constructor fills it.
	 */
	Bitmap imgObjectMirror = null;
	
	public static final int ROTATE_POINT_TOP = 1;
	public static final int ROTATE_POINT_CENTER = 0;
	public static final int ROTATE_POINT_BOTTOM =  2;
	
	public static final int ROTATE_OFF = 0;
	public static final int ROTATE_TURN_RIGHT_90 = 1;
	public static final int ROTATE_TURN_RIGHT_180 = 2;
	public static final int ROTATE_TURN_LEFT_90 = 3;
	public static final int ROTATE_TURN_LEFT_180 = 4;
	/**
	 * Same values as the ROTATE_TURN_ constants, so either name works with Rotate.
	 */
	public static final int ROTATE_RIGHT_90 = 1;
	public static final int ROTATE_RIGHT_180 = 2;
	public static final int ROTATE_LEFT_90 = 3;
	public static final int ROTATE_LEFT_180 = 4;
	/**
	 * Default hit count at which IsDead reports an item dead, and default number of draw passes
	 * the dead image is kept; draw shows how the two combine.
	 */
	public static final int HIT_COUNTER = 4;
	public static final int DEAD_COUNTER = 30;
	
	boolean[] Visible; //if item is to be drawn
	boolean[] Enabled; //if item is to be processed
	boolean[] drawMirrorBitmap;
	
	/**
	 * Per-item rotation state written by Rotate and reset on each placement.
	 */
	boolean[] rotating;
	int[] rotateDirection;
	/**
	 * Hits taken per item; IsDead, draw and recyclePlacement all treat a value at or above
	 * hitCounterMax as dead.
	 */
	int[] hitCounter;
	int hitCounterMax;
	/**
	 * Draw passes an item has spent dead; draw hides the item once this exceeds deadCounterMax.
	 */
	int[] deadCounter;
	int deadCounterMax;
	
	/**
	 * When set, draw copies this source region of the main image onto dstRect instead of drawing
	 * at the item position; setXpos and setYpos move it.
	 */
	Rect drawRect; //rect of bitmap wanted to draw
	/**
	 * Offset added to the position only when an alternate image is drawn, set by addDeadBitmap.
	 */
	int XposAdjAlt;
	int YposAdjAlt;
	/**
	 * Per-item values seeded from defaultPoints, defaultOther and defaultMisc on every placement.
	 */
	int[] Points;
	int[] Other;
	int[] misc;
	int defaultPoints;
	int defaultOther;
	int defaultMisc;
	
	int XposAttract;
	
	long timerStart;
	long timerInterval;
	
	int Speed;
	int screenWidth = 0;
	int screenHeight = 0;
	int directionX = 0;
	int directionY = 0;
	/**
	 * Destination covering the whole screen, built in Initialize from screenWidth and
	 * screenHeight.
	 */
	Rect dstRect;
	Paint bitmapPaint;
	float angleX;
	float angleY;
	/**
	 * Shared by all items: draw recomputes it for each item, so a value from setdrawAltBitmap or
	 * Rotate lasts only until the next draw pass.
	 */
	boolean drawAltBitmap;
	/**
	 * When true, draw fills each item's bounds in bitmapPaint's colour before painting the bitmap.
	 */
	boolean drawDebugData;
	String strBitmapFilename;
	
	Bitmap imgObjectAlt = null;
	Bitmap imgObjectAltMirror = null;

	/* position 2x2 grid */
	public static final int Y_NONE = 0;
	/**
	 * Used both as movement directions and as the side recorded in a collider after a hit.
	 */
	public static final int Y_UP = 1;
	public static final int Y_DOWN = 2;
	public static final int X_NONE = 0;
	public static final int X_LEFT = 1;
	public static final int X_RIGHT = 2;
	
	/* Bitmap to draw (mainly used for item is destroyed */
	public static final int IMAGE_MAIN = 1; //original image
	public static final int IMAGE_ALTERNATE = 2; //alternate image
	public static final int IMAGE_MAIN_MIRROR = 3; //main mirrored image
	public static final int IMAGE_ALTERNATE_MIRROR = 4; //alternate mirrored image
	
	public static final int TYPE_OVERLAY = 0;
	public static final int TYPE_RECTANGLE = 1; // square placement
	public static final int TYPE_CIRCLE = 2; // round placement
	
	/**
	 * Leaves screenWidth and screenHeight at 0, so dstRect is empty and isObjectInView treats any
	 * item with Xpos above 0 as off screen.
	 */
	public CObjects (Context context, int bitmapId, int numItems, boolean defaultVisible, float scale)
	{
		mContext = context;
		Initialize(bitmapId, numItems, defaultVisible, scale);
	}
	
	/**
	 * The screen size is stored before Initialize because Initialize builds dstRect from it.
	 */
	public CObjects (Context context, int bitmapId, int numItems, boolean defaultVisible, int screenX, int screenY, float scale) {
		screenWidth = screenX;
		screenHeight = screenY;
		mContext = context;
		Initialize(bitmapId, numItems, defaultVisible, scale);
	}
	public CObjects (Context context, int bitmapId, boolean mirrorBitmap, int numItems, boolean defaultVisible, int screenX, int screenY, float scale) {
		mContext = context;
		screenWidth = screenX;
		screenHeight = screenY;
		Initialize(bitmapId, numItems, defaultVisible, scale);

		// Flips the loaded main image horizontally; imgObject must have loaded from bitmapId,
		// since its size is read here.
		if (mirrorBitmap) {
			Matrix matrix = new Matrix();
        	matrix.preScale(-1.0f, 1.0f);
			imgObjectMirror = Bitmap.createBitmap(imgObject, 0, 0, imgObject.getWidth(), imgObject.getHeight(), matrix, true);
		}
	}
	
	public CObjects (Context context, int bitmapId, int bitmapMirrorId, int numItems, boolean defaultVisible, int screenX, int screenY, float scale) {
		mContext = context;
		screenWidth = screenX;
		screenHeight = screenY;
		Initialize(bitmapId, numItems, defaultVisible, scale);
		
		// The mirror image is loaded with the LoadImage overload that takes no scale argument.
		imgObjectMirror = LoadImage(bitmapMirrorId);
	}
	
	/**
	 * Allocates every per-item array at numItems, resets the shared state to defaults and loads
	 * the main bitmap. If the load fails, every slot starts invisible. It ends by passing numItems
	 * to the Elements initializer.
	 */
	private void Initialize(int bitmapId, int numItems, boolean defaultVisible, float scale) {
		Xpos = new float[numItems];
		Ypos = new float[numItems];
		Visible = new boolean[numItems];
		Enabled = new boolean[numItems];
		
		dstRect = new Rect(0, 0, screenWidth, screenHeight);
		drawRect = null;
		bitmapPaint = new Paint();
		angleX = 0;
		angleY = 0;
		XposAttract = -1;
		XposAdjAlt = 0;
		YposAdjAlt = 0;
		drawAltBitmap = false;
		drawMirrorBitmap = new boolean[numItems];
		
		misc = new int[numItems];
		Points = new int[numItems];
		Other = new int[numItems];
		rotateDirection = new int[numItems];
		rotating = new boolean[numItems];
		rotateCurrentValue = new float[numItems];
		hitCounter = new int[numItems];
		deadCounter = new int[numItems];
		
		hitCounterMax = HIT_COUNTER;
		deadCounterMax = DEAD_COUNTER;
		
		timerInterval = 0;
		timerStart = 0;
		
		defaultPoints = 0;
		defaultOther = 0;
		defaultMisc = 0;
		
		size = numItems;
		items = 0;
		
		if (!LoadMainBitmap(bitmapId, scale)) {
			defaultVisible = false;
		}
		
		for (int i=0; i<numItems; i++) {
			Xpos[i] = 0;
			Ypos[i] = 0;
			Visible[i] = defaultVisible;
			Enabled[i] = true;
			misc[i] = 0;
			Points[i] = 0;
			Other[i] = 0;
			hitCounter[i] = 0;
			deadCounter[i] = 0;
			drawMirrorBitmap[i] = false;
			rotateDirection[i] = ROTATE_OFF;
			rotateCurrentValue[i] = 0;
			rotating[i] = false;
		}
		
		directionX = X_NONE;
		directionY = Y_NONE;
		
		Initialize(numItems);
	}
	
	/**
	 * An index counts as past the pool once it is at or beyond capacity, however many slots are
	 * placed.
	 */
	public boolean isItemOver (int itemNum) {
		if (itemNum >= size) return true;
		else return false;
	}
	
	/***************************
	 * Object position checks
	 ***************************/
	public boolean isObjectInView(int objectPos, boolean skipDeadCheck) {
		// Dead items count as out of view unless skipDeadCheck is set. An item is in view when any
		// part of its box overlaps the screen: with width 32, Xpos -31 is in view (right edge at
		// 1) but -33 is not.
		if (!skipDeadCheck) {
			if (IsDead(objectPos)) return false;
		}
		if (getXpos(objectPos) > screenWidth) return false; //right hand side
		if ((getXpos(objectPos) + getWidth()) < 0) return false; //left hand side
		if (getYpos(objectPos) > screenHeight) return false; //bottom side
		if ((getYpos(objectPos) +  getHeight()) < 0) return false; //top side
	
		return true;
	}

	/***************************
	 * Collision Detection
	 ***************************/	
	public Elements.Collider getColliderBox(int objectPos, float adjustWidth, float adjustHeight) {
		return getCollider(objectPos, adjustWidth, adjustHeight, Collider.COLIDER_TYPE_BOX);
	}
	
	public Elements.Collider getColliderRound(int objectPos, float adjustWidth, float adjustHeight) {
		return getCollider(objectPos, adjustWidth, adjustHeight, Collider.COLIDER_TYPE_ROUND);
	}
	
	/**
	 * Builds a new collider around one item, growing its box by adjustWidth on the left and right
	 * and by adjustHeight on the top and bottom. For the round type x and y are the centre; for
	 * the box type they are the top-left corner. Example: Xpos 10, Ypos 20, size 32x16 and
	 * adjustments 2 and 2 give width 36 and height 20, box x 8 and y 18, round x 26 and y 28, and
	 * radius 18. Negative adjustments shrink the box.
	 */
	public Elements.Collider getCollider(int objectPos, float adjustWidth, float adjustHeight, int colliderType) {
		Elements.Collider collider = new Elements.Collider();
		collider.creatorItem = objectPos;
		collider.collidedItem = -1;
		collider.colliderType = colliderType;
		
		// For an index that isItemOverMax rejects, only the item number, -1 and the type are
		// filled in, and no geometry is set.
		if (isItemOverMax(objectPos)) return collider;

		collider.width = getWidth() + (adjustWidth * 2);
		collider.height = getHeight() + (adjustHeight * 2);
		if (colliderType == Collider.COLIDER_TYPE_ROUND) {
			collider.x = (getXpos(objectPos) - adjustWidth) + collider.width / 2;
			collider.y = (getYpos(objectPos) - adjustHeight) + collider.height / 2;
		}
		else {
			collider.x = getXpos(objectPos) - adjustWidth;
			collider.y = getYpos(objectPos) - adjustHeight;			
		}
		// The radius comes from the width alone, so a non-square item gets a circle that ignores
		// its height.
		collider.radius = collider.width / 2;
		
		// Edges and centre are taken from the top-left corner for both types.
		float left = getXpos(objectPos) - adjustWidth;
		float top = getYpos(objectPos) - adjustHeight;
		collider.leftEdge = left;
		collider.rightEdge = left + collider.width;
		collider.topEdge = top;
		collider.bottomEdge = top + collider.height;
		collider.centerX = left + collider.width / 2;
		collider.centerY = top + collider.height / 2;

		return collider;
	}
	public boolean colliderCollisionAll(Elements.Collider collider) {
		return colliderCollisionAll(collider, false);
	}
	/**
	 * Tests the collider against each placed slot in order and stops at the first hit, leaving
	 * that item's index and sides in the collider. Without skipDeadCheck, dead, hidden and
	 * disabled items are skipped; with it, dead items are tested too, but hidden or disabled ones
	 * still are not. Any type other than round uses the box test.
	 */
	public boolean colliderCollisionAll(Elements.Collider collider, boolean skipDeadCheck) {
		for (int i=0; i<items; i++) {
			if (isObjectInView(i, skipDeadCheck) && (!IsDead(i)||skipDeadCheck) && Visible[i] && Enabled[i]) {
				if (collider.colliderType != Collider.COLIDER_TYPE_ROUND) {
					if (colliderCollisionBox(i, collider)) return true;
				}
				else {
					if (colliderCollisionRound(i, collider)) return true;
				}
			}
		}
		return false;
	}
	
	public boolean colliderCollisionItem(int compareItem, Elements.Collider collider) {
		if (collider.colliderType == Collider.COLIDER_TYPE_ROUND) 
			return colliderCollisionRound(compareItem, collider);
		else return colliderCollisionBox(compareItem, collider);
	}
	/**
	 * Compares the given collider with an unpadded round collider of compareItem. On a hit it
	 * records the item and the side of it on which the collider's centre lies. Each side is
	 * written only when the centres differ on that axis, so an exact tie keeps the value from an
	 * earlier test. A miss resets collidedItem to -1 but leaves the old sides.
	 */
	protected boolean colliderCollisionRound(int compareItem, Elements.Collider collider) {
		if (Elements.Collider.collisionCheckRound(getCollider(compareItem,0, 0, Collider.COLIDER_TYPE_ROUND), collider)) {
			collider.collidedItem = compareItem;
			//detect what side (1 = left/top, 2 = right/bottom)
			if (collider.centerX > getCenterXpos(compareItem)) collider.collidedSideX = X_LEFT;
			if (collider.centerX < getCenterXpos(compareItem)) collider.collidedSideX = X_RIGHT;
			if (collider.centerY > getCenterYpos(compareItem)) collider.collidedSideY = Y_UP;
			if (collider.centerY < getCenterYpos(compareItem)) collider.collidedSideY = Y_DOWN;
			return true;
		}
		collider.collidedItem = -1;
		return false;
	}
	
	/**
	 * Works like the round test but against an unpadded box collider of compareItem, with the same
	 * side recording and the same handling of ties and misses.
	 */
	protected boolean colliderCollisionBox(int compareItem, Elements.Collider collider) {
		if (Elements.Collider.collisionCheckBox(getCollider(compareItem, 0, 0, Collider.COLIDER_TYPE_BOX), collider)) {
			collider.collidedItem = compareItem;
			//detect what side (1 = left/top, 2 = right/bottom)
			if (collider.centerX > getCenterXpos(compareItem)) collider.collidedSideX = X_LEFT;
			if (collider.centerX < getCenterXpos(compareItem)) collider.collidedSideX = X_RIGHT;
			if (collider.centerY > getCenterYpos(compareItem)) collider.collidedSideY = Y_UP;
			if (collider.centerY < getCenterYpos(compareItem)) collider.collidedSideY = Y_DOWN;
			return true;
		}
		collider.collidedItem = -1;
		return false;
	}

	/**
	 * A bitmapId of 0 counts as no image and returns false without touching imgObject; otherwise
	 * Width and Height follow the loaded bitmap.
	 */
	public boolean LoadMainBitmap(int bitmapId, float scale) {
		if (bitmapId == 0) return false;
		
		imgObject = LoadImage(bitmapId, scale);
		if (imgObject == null) return false;
		
		Width = imgObject.getWidth();
		Height = imgObject.getHeight();
		
		return true;
	}
	
	/**
	 * scale is a percentage: 100 keeps the source size and any other value resizes it, so a 64x32
	 * bitmap becomes 32x16 at 50 and 96x48 at 150. Width and Height are updated to match.
	 */
	public boolean LoadMainBitmap(Bitmap bitmap, float scale) {
		if (bitmap == null) return false;

		if (scale == 100f) {
			imgObject = Bitmap.createBitmap(bitmap);
		}
		else {
            int width = (int)(bitmap.getWidth() * (scale / 100));
            int height = (int)(bitmap.getHeight() * (scale / 100));
            imgObject = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		
		if (imgObject == null) return false;
		
		Width = imgObject.getWidth();
		Height = imgObject.getHeight();
		
		return true;
	}
	
	/**
	 * Takes scale as a percentage, like LoadMainBitmap; at 100 the result is the input flipped
	 * horizontally.
	 */
	private Bitmap loadMirrorImage (Bitmap bitmap, float scale) {
		Matrix matrix = new Matrix();
		matrix.preScale(-1.0f, 1.0f);

		if (scale == 100f) {
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		else {
            int width = (int)(bitmap.getWidth() * (scale / 100));
            int height = (int)(bitmap.getHeight() * (scale / 100));
            
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
	}
	
	/**
	 * Runs one step of a rotation for callingObject and rebuilds its alternate image, mirrored or
	 * not, from the full main or mirror bitmap. ROTATE_OFF clears the item's rotation state and
	 * returns without touching any bitmap. Only the two TURN_RIGHT directions put a rotation into
	 * the matrix.
	 */
	public void Rotate(int direction, int callingObject) {
		Matrix matrix=new Matrix();
		
		if (direction == ROTATE_OFF) {
			setRotateDirection(callingObject, direction);
			setRotateValue(callingObject, 0);
			setIsRotating(callingObject, false);
			setdrawAltBitmap(false);
			return;
		}
	
		if (direction == ROTATE_TURN_RIGHT_90) {
			// The stored angle is read but not advanced, so each call rotates by the stored value
			// plus 3 degrees.
			matrix.postRotate(getRotateValue(callingObject) + 3);
		}
		else if (direction == ROTATE_TURN_RIGHT_180) {
			// Advances 3 degrees per call. From 0 the value reaches 180 after 60 calls, and the
			// 61st call (183) ends the turn, resetting the angle, the direction and the flags.
			setRotateValue(callingObject, getRotateValue(callingObject) + 3);
			if (getRotateValue(callingObject) > 180) {
				setRotateValue(callingObject, 0);
				setIsRotating(callingObject, false);
				setRotateDirection(callingObject, ROTATE_OFF);
				setdrawAltBitmap(false);
				
				return;
			}
			else {
				setRotateDirection(callingObject, direction);
				setIsRotating(callingObject, true);
				setdrawAltBitmap(true);
				// While the turn runs, the item moves 1.5 per call: down once past 70 degrees when
				// not mirrored, and up while under 70 when mirrored.
				if (getRotateValue(callingObject) > 70 && !drawMirrored(callingObject)) {
					setYpos(callingObject, getYpos(callingObject) + 1.5f);
				}
				else if (getRotateValue(callingObject) < 70 && drawMirrored(callingObject)) {
					setYpos(callingObject, getYpos(callingObject) - 1.5f);
				}

				matrix.postRotate(getRotateValue(callingObject));
			}
		}
		// Each call allocates a new bitmap that replaces the previous alternate image, and a
		// rotated createBitmap can come out larger than its source.
		if (drawMirrored(callingObject)) {
			imgObjectAltMirror = Bitmap.createBitmap(imgObjectMirror, 0, 0, imgObjectMirror.getWidth(), imgObjectMirror.getHeight(), matrix, true);
		}
		else {
			imgObjectAlt = Bitmap.createBitmap(imgObject, 0, 0, imgObject.getWidth(), imgObject.getHeight(), matrix, true);
		}
	}
	
    /**
     * Main function used for animating Enabling items
     * @param c Canvas to draw to
     */
    private void draw(Canvas c) {
    	// Each pass walks the placed slots. Hidden or disabled items are skipped, and a dead item
    	// ticks its dead counter once per pass and switches to its alternate image. With the
    	// defaults a dead item shows the alternate image for 31 passes, and the pass that finds
    	// deadCounter at 31 hides it. Only horizontal bounds are checked before drawing, and
    	// mirrored items ignore drawRect.
    	for (int i=0; i<items; i++) {
    		// This runs before the Visible and Enabled tests, so an item past its dead time is
    		// hidden even when it is disabled.
    		if (deadCounter[i] > deadCounterMax) Visible[i] = false;
    		if (!Visible[i]) continue;
    		if (!Enabled[i]) continue;
    		
    		drawAltBitmap = false;
    		if (hitCounter[i] >= hitCounterMax) {
    			tickDeadCounter(i);
    			drawAltBitmap = true;
    		}
    		
    		if (drawDebugData) {
    	    	bitmapPaint.setColor(0xffcccccc);
    	    	c.drawRect(new RectF(Xpos[i] + XposAdjAlt, Ypos[i] + YposAdjAlt, Xpos[i] + XposAdjAlt + getWidth(), Ypos[i] + YposAdjAlt + getHeight()), bitmapPaint);
    		}
    		
    		if (imgObject != null) {
    			if (drawMirrored(i) && imgObjectMirror != null) { // draw mirrored (no rotation)
    				// When no alternate mirror image exists, the plain mirror image is drawn, so a
    				// dead mirrored item keeps its normal look.
    				if (drawAltBitmap && imgObjectAltMirror != null) { // draw alternate image (normal death picture) mirrored
						// draw mirrored
						if ((Xpos[i] + XposAdjAlt) + Width >= 0 && (Xpos[i] + XposAdjAlt) < screenWidth) { // check if item is on the screen
							// The XposAdjAlt and YposAdjAlt offsets from addDeadBitmap apply only
							// to alternate images.
							c.drawBitmap(imgObjectAltMirror, (Xpos[i] + XposAdjAlt), (Ypos[i] + YposAdjAlt), null);
						}
    				}
    				else { // draw main image (mirrored)
						// draw mirrored
						if (Xpos[i] + Width >= 0 && Xpos[i] < screenWidth) { // check if item is on the screen
							c.drawBitmap(imgObjectMirror, (Xpos[i]), (Ypos[i]), null);
						}
    				}
    			}
    			else {
    				// draw normally
    				if (drawAltBitmap && imgObjectAlt != null) {
						if ((Xpos[i] + XposAdjAlt) + Width >= 0 && (Xpos[i] + XposAdjAlt) < screenWidth) { // check if item is on the screen
	    					c.drawBitmap(imgObjectAlt, (Xpos[i] + XposAdjAlt), (Ypos[i] + YposAdjAlt), null);
						}
    				}
    				else {
						if (Xpos[i] + Width >= 0 && Xpos[i] < screenWidth) { // check if item is on the screen
							// With drawRect set, the source region is stretched onto the
							// full-screen dstRect once for each placed item; Xpos and Ypos act
							// only through the region that setXpos and setYpos computed.
							if (drawRect != null) c.drawBitmap(imgObject, drawRect, dstRect, null);
							else c.drawBitmap(imgObject, Xpos[i], Ypos[i], null);
						}
	    			}
    			}
    		}
		}
    }

    /**
     * Handle delete/removes everything
     */
    public void releasePlacement() {
        // Clears every slot up to capacity and sets items to 0, so the next setPlacement starts
        // again at slot 0; hit and dead counters are left for setPlacement to reset.
        for (int i=0; i<size; i++) { 
			Visible[i] = false;
			Enabled[i] = false;
			rotating[i] = false;
			rotateDirection[i] = ROTATE_OFF;
		}
		items = 0;
    }
    
    /**
     * Handle delete/removes objects specified
     */
    public void removePlacement(int itemNum) {
		// Hides and disables one slot but leaves items unchanged, so later slots keep their
		// indexes and the removed slot still counts in getCurrentItemsCount.
		if (itemNum >= size) return;
		
		Visible[itemNum] = false;
		Enabled[itemNum] = false;
		rotating[itemNum] = false;
		rotateDirection[itemNum] = ROTATE_OFF;
    }

    /**
     * Set a creation of object to draw
     * @param x position to adjust
     * @param y position to adjust
     */
    public void setPlacement(int x, int y) {
		// Appends at index items and does nothing once the pool is full; position, flags,
		// counters, rotation and default values are reset so a reused index starts fresh.
		if (items >= size) return;
		
		Xpos[items] = x;
		Ypos[items] = y;
		Visible[items] = true;
		Enabled[items] = true;
		Points[items] = defaultPoints;
		Other[items] = defaultOther;
		misc[items] = defaultMisc;
		rotating[items] = false;
		rotateDirection[items] = ROTATE_OFF;
		hitCounter[items] = 0;
		deadCounter[items] = 0;
		items++;
    }

    /**
     * Set a creation of object to draw (reuse old/dead objects)
     * @param x position to adjust
     * @param y position to adjust
     * @return int position of added item, or -1 when none could be placed
     */
    public int recyclePlacement(int x, int y) {
		// Reuses the first placed slot whose hit count has reached hitCounterMax, whether or not
		// its dead animation has finished, and otherwise appends. Example: with items 3, size 5
		// and slot 1 dead, slot 1 is returned and items stays 3; with no dead slot, slot 3 is
		// filled and items becomes 4; with items 5 and none dead, -1 is returned.
		int good = -1;
		
		for (int i=0; i<items; i++) {
			if (hitCounter[i] >= hitCounterMax)
			{
				good = i;
				break;
			}
		}
		if (good == -1)  {
			// When the arrays are full nothing is placed.
			if (items >= size) return -1;
			setPlacement(x, y);
			// setPlacement has just incremented items, so the new slot is one below the count.
			return getCurrentItemsCount()-1;
		}
		else {
			Xpos[good] = x;
			Ypos[good] = y;
			Visible[good] = true;
			Enabled[good] = true;
			Points[good] = defaultPoints;
			Other[good] = defaultOther;
			misc[good] = defaultMisc;
			rotating[good] = false;
			rotateDirection[good] = ROTATE_OFF;
			hitCounter[good] = 0;
			deadCounter[good] = 0;
		}
		return good;
    }
    
    public void drawObject(Canvas c) {
    	draw(c);
    }
    
    /**
     * Draws one chosen image at a fixed point, with no slot involved; a null image draws nothing,
     * and unknown selectors use the main image.
     */
    public void drawObjectImage(Canvas c, int instImage, int x, int y) {
		switch (instImage) {
			case IMAGE_ALTERNATE:
				if (imgObjectAlt != null) c.drawBitmap(imgObjectAlt, x, y, null);
				break;
			case IMAGE_ALTERNATE_MIRROR:
				if (imgObjectAltMirror != null) c.drawBitmap(imgObjectAltMirror, x, y, null);
				break;
			case IMAGE_MAIN_MIRROR:
				if (imgObjectMirror != null) c.drawBitmap(imgObjectMirror, x, y, null);
				break;
			case IMAGE_MAIN:
			default:
				if (imgObject != null) c.drawBitmap(imgObject, x, y, null);
				break;
		}
    }
    
    /**
     * The offsets are shared by every item and added to the position whenever draw shows an
     * alternate image; both bitmaps load through the LoadImage overload without a scale argument.
     */
    public void addDeadBitmap(int bitmapId, int bitmapMirrorId, int x, int y) {
    	XposAdjAlt = x;
    	YposAdjAlt = y;
    	imgObjectAlt = LoadImage(bitmapId);
    	imgObjectAltMirror = LoadImage(bitmapMirrorId);
    }
    

	public void setXposAttract(int x) {
		XposAttract = x;
	}
    
	public void setdrawAltBitmap(boolean draw) {
		drawAltBitmap = draw;
	}
	
	public boolean getDrawDebugData() {
		return drawDebugData;
	}
	
	/**
	 * No range check here or in the counter setters below, so an index at or past capacity throws.
	 */
	public void setDrawMirrorBitmap(int itemAt, boolean draw) {
		drawMirrorBitmap[itemAt] = draw;
	}

	/**
	 * Clears only placed slots, whereas resetDeadCounter and resetHitCounter cover the full
	 * capacity.
	 */
	public void ResetDrawMirrorBitmap() {
		for (int i=0; i<items; i++) {
			drawMirrorBitmap[i] = false;
		}
	}

	public void resetDeadCounter() {
		for (int i=0; i<size; i++) {
			deadCounter[i] = 0;
		}
	}

	public void tickDeadCounter(int itemNum) {
		deadCounter[itemNum]++;
	}

	public void setDeadCounter(int itemNum, int deadCount) {
		deadCounter[itemNum] = deadCount;
	}
	
	/**
	 * Indexes at or past capacity count as dead, so callers can probe them without an array error.
	 */
	public boolean IsDead(int itemNum) {
		if (itemNum >= size) return true;
		if (hitCounter[itemNum] >= hitCounterMax) return true;
		return false;
	}
	
	public void resetHitCounter() {
		for (int i=0; i<size; i++) {
			hitCounter[i] = 0;
		}
	}

	/**
	 * Hits on unplaced slots are ignored; the counter keeps rising past hitCounterMax and still
	 * reads as dead.
	 */
	public void tickHitCounter(int itemNum) {
		if (itemNum >= items) return;
		hitCounter[itemNum]++;
	}

	public int getHitCounter(int itemNum) {
		if (itemNum >= items) return 0;
		return hitCounter[itemNum];
	}

	public void setHitCounter(int itemNum, int count) {
		hitCounter[itemNum] = count;
	}
	/**
	 * Changing the threshold at once changes which items IsDead, draw and recyclePlacement treat
	 * as dead; lowering it from 4 to 2 kills every item that has two hits.
	 */
	public void setHitCounterMax(int count) {
		hitCounterMax = count;
	}
	
	public int getHitCounterMax() {
		return hitCounterMax;
	}

	public void setDeadCounterMax(int count) {
		deadCounterMax = count;
	}
	
	public boolean drawMirrored(int itemNum) {
		return drawMirrorBitmap[itemNum];
	}
	
	public void setDrawRect(Rect rect) {
    	drawRect = rect;
    }
	
	public Rect getDrawRect() {
    	return drawRect;
    }
	
	public void setAngleX(float angle) {
		angleX = angle;
	}
	
	public float getAngleX() {
		return angleX;
	}
	
	public void setAngleY(float angle) {
		angleY = angle;
	}
	
	public float getAngleY() {
		return angleY;
	}
	
	/**
	 * Only placed slots move. With drawRect set, its left edge becomes the negated position for
	 * either sign of x and its width stays screenWidth: x -40 gives left 40 and right 40 plus
	 * screenWidth, and x 25 gives left -25.
	 */
	public void setXpos(int itemNum, float x) {
		if (itemNum >= items) return;
		Xpos[itemNum] = x;
    	if (drawRect!=null) {
    		if (x < 0) drawRect.left = Math.abs((int)x);
    		else drawRect.left = -(int)x;
    		
    		drawRect.right = drawRect.left + screenWidth;
    	}
    }
	
	/**
	 * Mirrors setXpos on the vertical axis: the drawRect top becomes the negated y and the bottom
	 * lies screenHeight below it.
	 */
	public void setYpos(int itemNum, float y) {
		if (itemNum >= items) return;
		Ypos[itemNum] = y;
    	if (drawRect!=null) {
    		if (y < 0) drawRect.top = Math.abs((int)y);
    		else drawRect.top = -(int)y;
    		
    		drawRect.bottom = drawRect.top + screenHeight;
    	}
    }

	/**
	 * Overrides the size taken from the main bitmap. Tap and containment checks and the on-screen
	 * test in draw read these values, but bitmaps are still painted at their own size.
	 */
	public void setSize(int width, int height) {
		Width = width;
		Height = height;
	}
	public void setWidth(int width) {
		Width = width;
	}
	public void setHeight(int height) {
		Height = height;
	}
	
	public void setDirectionX(int direction) {
		directionX = direction;
	}
	
	public void setDirectionY(int direction) {
		directionY = direction;
	}

	public int getDirectionX() {
		return directionX;
	}
	
	public int getDirectionY() {
		return directionY;
	}
	
    /**
     * Check if user tapped an object
     * @param x x-position of user touch
     * @param y y-position of user touch
     * @return return true if object tapped
     */
    public boolean Tapped(int x, int y) {
    	// Returns true on the first visible, enabled item under the point, without saying which
    	// item it was.
    	for (int i=0; i<items; i++) {
    		if (!Visible[i]) continue;
    		if (!Enabled[i]) continue;
    		if (isTapPoint(i, x, y)) return true;
    	}
    	return false;
    }
        
    /**
     * Check of an object is at a given point 
     * @param itemNum
     * @param x position to check for
     * @param y position to check for
     * @return
     */
    public boolean isTapPoint(int itemNum, float x, float y) { 
		// Allows a 1-pixel margin around the item: at Xpos 10 with Width 20, x from 9 to 31
		// counts.
		if (itemNum >= items) return false;
		
		if (x >= (Xpos[itemNum] - 1) && x <= (Xpos[itemNum] + Width + 1)) {
			if (y >= (Ypos[itemNum] - 1) && y <= (Ypos[itemNum] + Height + 1)) {
				return true;
			}
		}
		return false;
	}
    
    /**
     * Used to figure out if an object is inside another object
     * @param itemNum item being checked for being inside the object
     * @param compareItemNum item position to check against
     * @return true if the object is inside the object specified
     */
    public boolean IsSmallerObjectInsideMe(int itemNum, CObjects compareObject, int compareItemNum) {
		// Checks whether compareObject's item fits inside this item, with the horizontal bounds
		// widened by the other item's width on the side it moves toward. Example: for this item at
		// x 100, width 50, and another of width 10, moving X_LEFT it may start at 90 and must end
		// by 150; moving X_RIGHT it must start at 100 and may end at 160; otherwise it must lie
		// within 100 to 150. Vertically it must lie fully inside in every case.
		if (itemNum >= items) return false;
		if (!Visible[itemNum]) return false;
		
		if (compareObject.getDirectionX() == X_LEFT) { //-
			if (compareObject.getXpos(compareItemNum) >= Xpos[itemNum] - compareObject.getWidth() && 
				compareObject.getXpos(compareItemNum) + compareObject.getWidth() <= Xpos[itemNum] + Width &&
				compareObject.getYpos(compareItemNum) >= Ypos[itemNum] && 
				compareObject.getYpos(compareItemNum) + compareObject.getHeight() <= Ypos[itemNum] + Height) {
			  	return true;
			}
			
		} 
		else if (compareObject.getDirectionX() == X_RIGHT) { //+
			if (compareObject.getXpos(compareItemNum) >= Xpos[itemNum] && 
				compareObject.getXpos(compareItemNum) + compareObject.getWidth() <= Xpos[itemNum] + Width + compareObject.getWidth() &&
				compareObject.getYpos(compareItemNum) >=  Ypos[itemNum] &&  
				compareObject.getYpos(compareItemNum) + compareObject.getHeight() <=  Ypos[itemNum] + Height) {
			  return true;
			}
		}
		else if (compareObject.getXpos(compareItemNum) >= Xpos[itemNum] && 
			compareObject.getXpos(compareItemNum) + compareObject.getWidth() <= Xpos[itemNum] + Width &&
			compareObject.getYpos(compareItemNum) >= Ypos[itemNum] && 
			compareObject.getYpos(compareItemNum) + compareObject.getHeight() <= Ypos[itemNum] + Height) {
		  return true;
		}
		return false;
	}
    /**
     * Used to figure out if an object is inside another object
     * @param itemNum item being checked for being inside the object
     * @param compareItemNum item position to check against
     * @return true if the object is inside the object specified
     */
    public boolean IsLargerObjectInsideMe(int itemNum, CObjects compareObject, int compareItemNum) {
    	//item is considered inside an item if any point of it falls into the other object
    	
		if (itemNum >= items) return false;
		if (!Visible[itemNum]) return false;
		
		// The other item must lie fully inside horizontally and then need only overlap vertically;
		// Y_DOWN and Y_UP apply the same overlap test, and Y_NONE gives false.
		if (!(compareObject.getXpos(compareItemNum) >= Xpos[itemNum] && 
			compareObject.getXpos(compareItemNum) + compareObject.getWidth() <= Xpos[itemNum] + Width)) {
				return false;
		}
		
		if (compareObject.getDirectionY() == Y_DOWN) { //down
			if (compareObject.getYpos(compareItemNum) + compareObject.getHeight() >= Ypos[itemNum] && 
				compareObject.getYpos(compareItemNum) <= Ypos[itemNum] + Height) {
				return true;
			}
		}
		else if (compareObject.getDirectionY() == Y_UP) { //up
			if (compareObject.getYpos(compareItemNum) <= Ypos[itemNum] + Height && 
				compareObject.getYpos(compareItemNum) + compareObject.getHeight() >= Ypos[itemNum]) {
				return true;
			}
		}
		return false;
    }
    
	public boolean IsInsideObjectX(int itemNum, CObjects compareObject, int compareItemNum)
	{
		if (itemNum >= items) return false;
		if (!Visible[itemNum]) return false;
	
		// Strict bounds, so an item touching either edge, or one of the same width, is not inside;
		// IsInsideObjectY applies the same rule vertically.
		if (compareObject.getXpos(compareItemNum) > Xpos[itemNum] &&
			compareObject.getXpos(compareItemNum) + compareObject.getWidth() < Xpos[itemNum] + Width) return true;
		return false;
	}
	
	public boolean IsInsideObjectY(int itemNum, CObjects compareObject, int compareItemNum)
	{
		if (itemNum >= items) return false;
		if (!Visible[itemNum]) return false;
		
		if (compareObject.getYpos(compareItemNum) > Ypos[itemNum] &&
			compareObject.getYpos(compareItemNum) + compareObject.getHeight() < Ypos[itemNum] + Height) return true;
			
		return false;
	}
	/**
	 * Rotation accessors ignore unplaced slots, and the getters return false or 0 for them.
	 */
	public void setIsRotating(int objectPos, boolean rotating) {
		if (objectPos >= items) return;
		this.rotating[objectPos] = rotating;
	}
	public boolean getIsRotating(int objectPos) {
		if (objectPos >= items) return false;
		return rotating[objectPos];
	}
	
	public void setRotateValue(int objectPos, float value) {
		if (objectPos >= items) return;
		rotateCurrentValue[objectPos] = value;
	}
	public float getRotateValue(int objectPos) {
		if (objectPos >= items) return 0;
		return rotateCurrentValue[objectPos];
	}
	
	public void setRotateDirection(int objectPos, int direction) {
		if (objectPos >= items) return;
		rotateDirection[objectPos] = direction;
	}
	
	public int getRotateDirection(int objectPos) {
		if (objectPos >= items) return 0;
		return rotateDirection[objectPos];
	}
	
	public void setTimerInterval(long interval) {
		timerInterval = interval;
	}
	
	public long getTimerInterval() {
		return timerInterval;
	}
	
	public void setTimerStart(long start) {
		timerStart = start;
	}
	
	public long getTimerStart() {
		return timerStart;
	}
	
	public void setDefaultPoints(int points) {
		defaultPoints = points;
	}
	
	public void setDefaultOther(int other) {
		defaultOther = other;
	}
	
	public void setDefaultMisc(int misc) {
		defaultMisc = misc;
	}
	
	public int getDefaultPoints() {
		return defaultPoints;
	}
	
	public int getDefaultOther() {
		return defaultOther;
	}
	
	public int getDefaultMisc() {
		return defaultMisc;
	}
	//Points assigned to an item
	public void setPointValue(int itemNum, int points) {
		Points[itemNum] = points;
	}
	public int getPointValue(int itemNum) {
		return Points[itemNum];
	}
	public void setOtherValue(int itemNum, int other) {
		Other[itemNum] = other;
	}
	public int getOtherValue(int itemNum) {
		return Other[itemNum];
	}
	public void setSpeed(int speed) {
		Speed = speed;
	}
	public int getSpeed() {
		return Speed;
	}
	public void setMisc(int itemNum, int value) {
		misc[itemNum] = value;
	}
	public int getMisc(int itemNum) {
		return misc[itemNum];
	}
	/**
	 * Limited to placed slots; a later setPlacement or recyclePlacement makes a slot visible
	 * again.
	 */
	public void setVisible(int itemNum, boolean visible) {
		
		if (itemNum >= items) return;
		Visible[itemNum] = visible;
	}
	public boolean getVisible(int itemNum) {
		
		if (itemNum >= items) return false;
		return Visible[itemNum];
	}
	public int getCurrentItemsCount() {
		return items;
	}
	public int getMaxSize() {
		return size;
	}

	/**
	 * Frees only the main bitmap and leaves the mirror and alternate images in place; draw paints
	 * nothing once imgObject is null.
	 */
	public void Recycle() {
		if (imgObject != null) {
			imgObject.recycle();
			imgObject = null;
		}
	}
}
