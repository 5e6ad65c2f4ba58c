/*
 * Holds the shared state of the engine's sprites: per-item position and rotation arrays, one Width
 * and Height for all items, image loading, and a nested Collider with static box and circle
 * overlap tests. The arrays are not created here; a subclass allocates them and sets mContext
 * before any image is loaded. Getters guard their index, some against items (slots handed out) and
 * some against size (capacity), and return 0 past that bound.
 */
package com.pribera.android.games.lib.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Base of the engine's sprites: a pool of items, each with a position and a rotation value, that
 * share one Width and Height. size is the capacity, and items the number of slots handed out so
 * far.
 */
public class Elements extends DynamicValueStorage {
	protected Context mContext;

	protected int size;
	protected int items;

	protected float[] Xpos;
	protected float[] Ypos;
	protected float[] rotateCurrentValue;

	protected int Width;
	protected int Height;

	/**
	 * Compares with the capacity, not with items, so a slot that is allocated but not yet handed
	 * out still passes.
	 */
	public boolean isItemOverMax(int item)
	{
		return (item >= size) ? true : false; 
	}
	
	protected Bitmap decodeImage(int resourceId)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Keeps the resource's own pixel size instead of scaling it to screen density, so the
		// percentage given to LoadImage applies to the image's real pixels.
		options.inScaled = false; //very important need this
		
		Bitmap result = null;
		
		try 
		{
			result = BitmapFactory.decodeResource(mContext.getResources(), resourceId, options);
		}
		catch (OutOfMemoryError e) 
		{
			Log.d("ANDRO_ASYNC",String.format("catch Out Of Memory error"));			
			// Callers get null when memory runs out and must handle it.
			System.gc();
			return null;
		}
		
		return result;
	}
	
	//dont' change image
	protected Bitmap LoadImage(int resourceId)
	{
		// Default options, so density scaling does apply here.
		return BitmapFactory.decodeResource(mContext.getResources(), resourceId);
	}
	
	//use		imgObjectOne[index] = LoadImage(R.drawable.xxxxxxxxxx, percent);
	protected Bitmap LoadImage(int resourceId, float percentToLoad)
	{
		// A factor of 1 skips the resize and its second bitmap.
		if (percentToLoad==1)
		{
			return decodeImage(resourceId);
		}
		
		Bitmap origin = decodeImage(resourceId);
		if (origin==null)
			return null;
		
		// For example a 200 by 100 image at 0.75 becomes 150 by 75.
		int scaledWidth  =  Math.round(origin.getWidth() * percentToLoad);
		int scaledHeight =  Math.round(origin.getHeight() * percentToLoad);
		
		// Rounding can leave the size unchanged, for example 100 pixels at 0.999, and the decoded
		// image is then returned as it is.
		if (origin.getWidth()==scaledWidth && origin.getHeight()==scaledHeight)
			return origin;
		
		Bitmap result = null;
		
		try 
		{
			result = Bitmap.createScaledBitmap(origin, scaledWidth, scaledHeight, true);
			// Only the scaled copy is kept, so the decoded original is released right away.
			origin.recycle();
		}
		catch (OutOfMemoryError e) 
		{
			Log.d("ANDRO_ASYNC",String.format("catch Out Of Memory error"));			
			System.gc();
			return null;
		}
		
		return result;
	}
	
	public float getXpos(int item)
	{
		// Slots not yet handed out read as 0.
		if (item >= items)
			return 0;
		
		return this.Xpos[item];
	}
	
	public float getYpos(int item)
	{
		if (item >= items)
			return 0;
		
		return this.Ypos[item];
	}
	
	public int getWidth()
	{
		return this.Width;
	}
	
	public int getHeight()
	{
		return this.Height;
	}
	
	public int getCenterXpos(int item)	
	{
		if (isItemOverMax(item)==true)
			return 0;
		
		// Integer halving of the shared width: Xpos 10 with Width 65 gives 10 + 32 = 42.
		return (int) (this.Xpos[item] + getWidth()/2);
	}
	
	public int getCenterYpos(int item)	
	{
		if (isItemOverMax(item)==true)
			return 0;
		
		return (int) (this.Ypos[item]  + getHeight()/2);
	}
	
	public void setRotateCurrentValue(int item, float value)
	{
		if (item >= items)
			return;
		
		rotateCurrentValue[item] = value;
	}
	
	public float getRotateCurrentValue(int item)
	{
		if (item >= items)
			return 0;
		
		return rotateCurrentValue[item];
	}

	/**
	 * Every item shares the one size here; sprites whose items differ in size give their own.
	 */
	public int getWidth(int item)
	{
		return getWidth();
	}
	
	public int getHeight(int item)
	{
		return getHeight();
	}

	public static class Collider
	{
		public static final int COLIDER_TYPE_BOX = 0;
		public static final int COLIDER_TYPE_ROUND = 1;
		
		public int colliderType;
		public int collidedItem;
		public int callingItem;
		public int creatorItem;
		public int collidedSideX;
		public int collidedSideY;
		public int excludeItemNum;
		
		public float width;
		public float height;
		public float radius;
		public float centerX;
		public float centerY;
		public float x;
		public float y;
		public float leftEdge;
		public float rightEdge;
		public float topEdge;
		public float bottomEdge;
		public float paddingX;
		public float paddingY;
		public float paddingradius;
		
		public Collider()
		{
			excludeItemNum = -1;
		}
		/**
		 * Grows or shrinks the box about centerX: width 20 at centre 50 adjusted by 10 gives width
		 * 30 and x 35.
		 */
		public void adjustWidth (float adjustSize) {
			this.width = this.width + adjustSize;
			this.x = this.centerX - this.width / 2;
			this.leftEdge = this.x;
		}
		public void adjustHeight (float adjustSize) {
			this.height = this.height + adjustSize;
			this.y = this.centerY - this.height / 2;
			this.topEdge = this.y;
		}
		
		public static boolean collisionCheckAxisX(Collider obj1, Collider obj2)
		{
			float obj1_center_x = obj1.centerX;
			// A round collider keeps its centre in x, as collisionCheckRound reads it, so that is
			// used on this axis instead of centerX.
			if (obj1.colliderType == COLIDER_TYPE_ROUND) obj1_center_x = obj1.x;
			
			float obj2_center_x = obj2.centerX;
			if (obj2.colliderType == COLIDER_TYPE_ROUND) obj2_center_x = obj2.x;
			
			// Touching edges count as overlap: centres 10 apart with widths 8 and 12 give 4 + 6 =
			// 10, which is true.
			if (Math.abs(obj1_center_x - obj2_center_x) <= (obj1.width / 2) + (obj2.width / 2))
			{
				return true;
			}
			return false;
		}
		
		public static boolean collisionCheckAxisY(Collider obj1, Collider obj2)
		{
			if (Math.abs(obj1.centerY - obj2.centerY) <= (obj1.height / 2) + (obj2.height / 2))
			{
				return true;
			}
			return false;
		}
		
		public static boolean collisionCheckObjectInMe(Collider obj1, Collider obj2)
		{
			// Both axes must overlap; the Y test always uses centerY, whatever the collider type.
			if (collisionCheckAxisX(obj1,obj2) && collisionCheckAxisY(obj1,obj2)) return true;
			return false;
		}
		
		/**************************************
		 * Purpose: Determine if two boxes intersect
		 **************************************/
		public static boolean collisionCheckBox(Collider obj1, Collider obj2)
		{
			boolean axisX = false;
			boolean axisY = false;

			if (Math.abs(obj1.centerX - obj2.centerX) <= (obj1.width / 2) + (obj2.width / 2))
			{
				axisX = true;
			}
					
			if (Math.abs(obj1.centerY - obj2.centerY) <= (obj1.height / 2) + (obj2.height / 2))
			{
				axisY = true;
			}
					
			if (axisX&&axisY)
			{
					return true;
			}
			return false;
		}
		
		/**************************************
		 * Purpose: Determine if two circles intersect
		 **************************************/
		public static boolean collisionCheckRound(Collider obj1, Collider obj2)
		{
			//SquareRoot[ (x1-x2)^2 + (y1-y2)^2 ]
			if (Math.sqrt( ((obj1.x - obj2.x) * (obj1.x - obj2.x)) + ((obj1.y - obj2.y) * (obj1.y - obj2.y))) < obj1.radius + obj2.radius)
			{
				// The test is strict, so circles that only touch do not collide: radii 3 and 4
				// with centres 7 apart give false.
				return true;
			}
			return false;
		}
	}
}
