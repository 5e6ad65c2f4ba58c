package com.pribera.android.games.lib.elements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.saint.draw.CObjects;

/**
 * One image placed at one or more positions, such as a logo or a world background, drawn with
 * its own alpha and filtering and turned by each item's rotation value.
 */
public class SpriteStatic extends CObjects
{
	int[] directionX;
	int[] directionY;

	Paint paintSprite;
	boolean bDrawPause;
	boolean bChangeTextureStart;

	/**
	 * intType is the placement type (CObjects.TYPE_OVERLAY and the others); the game uses only
	 * TYPE_OVERLAY, items drawn where they are placed, which is all this draws. A resource of 0
	 * leaves the sprite empty until changeMainSprite or loadMainSprite.
	 */
	public SpriteStatic(int maxItems, int resourceId, int intType, MainProcessAbstract mainProcess, float scale)
	{
		super(mainProcess.getContext(), resourceId, maxItems, true, scale);

		directionX = new int[maxItems];
		directionY = new int[maxItems];

		paintSprite = new Paint();
		paintSprite.setFilterBitmap(true);
		bDrawPause = false;
		bChangeTextureStart = false;
	}

	public void spawnPlacement(float x, float y, float fRotate)
	{
		setPlacement((int) x, (int) y);
		setRotateValue(items - 1, fRotate);
	}

	/**
	 * Swaps the image for another resource, as a world change does; the old image is released.
	 */
	public void loadMainSprite(int resourceId, float scale)
	{
		Recycle();
		LoadMainBitmap(resourceId, scale);
		bChangeTextureStart = true;
	}

	/**
	 * Takes a bitmap already made; scale is a factor here, 1.0 keeps its size.
	 */
	public void changeMainSprite(Bitmap bitmap, float scale)
	{
		LoadMainBitmap(bitmap, scale * 100f);
		bChangeTextureStart = true;
	}

	/**
	 * Set when the image has been changed. The GL renderer uploads a changed image as a new
	 * texture; on a Canvas the bitmap is drawn as it is, so here the flag is only kept.
	 */
	public void setChangeTextureStart(boolean bChange)
	{
		bChangeTextureStart = bChange;
	}

	/**
	 * Directions are kept per item (X_LEFT, X_RIGHT, Y_UP, Y_DOWN or none) for the scrolling the
	 * caller does; they do not move the item.
	 */
	public void setDirectionX(int item, int direction)
	{
		directionX[item] = direction;
	}

	public void setDirectionY(int item, int direction)
	{
		directionY[item] = direction;
	}

	public void setDrawAlpha(int intAlpha)
	{
		paintSprite.setAlpha(intAlpha);
	}

	/**
	 * While paused nothing is drawn.
	 */
	public void setDrawPause(boolean bPause)
	{
		bDrawPause = bPause;
	}

	public void setFilterBitmap(boolean bFilter)
	{
		paintSprite.setFilterBitmap(bFilter);
	}

	public void drawLayers(Canvas canvas)
	{
		if (bDrawPause == true || imgObject == null)
			return;

		for (int i = 0; i < items; i++)
		{
			if (getVisible(i) == false)
				continue;

			canvas.save();
			canvas.rotate(getRotateValue(i), getCenterXpos(i), getCenterYpos(i));
			canvas.drawBitmap(imgObject, Xpos[i], Ypos[i], paintSprite);
			canvas.restore();
		}
	}

	public void recycleResources()
	{
		Recycle();
	}
}
