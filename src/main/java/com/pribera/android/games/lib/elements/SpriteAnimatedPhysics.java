package com.pribera.android.games.lib.elements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.saint.draw.CAnimationObjects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * A pool of animated items, moved, counted and collided like CAnimationObjects, whose alive
 * frames come in named animation sets. Each item plays one set at a time, starting with the
 * default set, and steps to its next frame once the animation delta in ms has passed.
 */
public class SpriteAnimatedPhysics extends CAnimationObjects
{
	public final static int ANIMATION_DELTA_DEFAULT = 50;

	//named sets of alive frames
	ArrayList<AnimationSet> animationSetsAlive;
	String strDefaultSetNameAlive;
	boolean bAnimationAliveLoop;
	boolean bFirstFrameIsIdleAlive;
	int intAnimationDelta;

	//per item: which set and frame it shows, and when the frame was last stepped
	int[] intCurrentSetAlive;
	int[] intCurrentFrameAlive;
	long[] timeFrameAlive;

	/**
	 * Frames of one set in the order added, each with its drawing offset.
	 */
	class AnimationSet
	{
		String strName;
		ArrayList<Bitmap> frames = new ArrayList<>();
		ArrayList<Point> framesAdj = new ArrayList<>();
	}

	public SpriteAnimatedPhysics(int maxItems, MainProcessAbstract mainProcess)
	{
		// No fixed frame arrays and no screen size: frames live in the sets, and drawLayers clips
		// against the canvas it draws on.
		super(mainProcess.getContext(), 0, 0, maxItems, true, 0, 0);

		animationSetsAlive = new ArrayList<>();
		strDefaultSetNameAlive = "";
		bAnimationAliveLoop = false;
		bFirstFrameIsIdleAlive = false;
		intAnimationDelta = ANIMATION_DELTA_DEFAULT;

		intCurrentSetAlive = new int[maxItems];
		intCurrentFrameAlive = new int[maxItems];
		timeFrameAlive = new long[maxItems];
	}

	/**
	 * Adds one image as the next frame of the default set, shown for intRepeat frame steps.
	 */
	public void addAnimationSpriteAlive(int resourceId, int intRepeat, int xAdj, int yAdj, float percentToLoad)
	{
		Bitmap bmpFrame = LoadImage(resourceId, percentToLoad);
		if (bmpFrame == null)
			return;

		for (int i = 0; i < intRepeat; i++)
			addFrameAlive(strDefaultSetNameAlive, bmpFrame, xAdj, yAdj);
	}

	/**
	 * Cuts the sheet image into frames by the atlas in res/raw, a JSON object
	 * {"frames":[{"set":"name","x":0,"y":0,"w":64,"h":96}, ...]} whose rectangles are in the
	 * sheet's own pixels. Frames are added in array order to the set each one names; strSetName
	 * keeps only that set, and null keeps every set. The sheet is scaled first, so the rectangles
	 * are scaled with it.
	 */
	public void addAnimationSpriteAliveAtlasJson(int resourceId, int atlasResourceId, String strSetName, float percentToLoad)
	{
		Bitmap bmpSheet = LoadImage(resourceId, percentToLoad);
		if (bmpSheet == null)
			return;

		Scanner scanner = new Scanner(mContext.getResources().openRawResource(atlasResourceId), "UTF-8");
		String strAtlas = scanner.useDelimiter("\\A").next();
		scanner.close();

		try
		{
			JSONArray frames = new JSONObject(strAtlas).getJSONArray("frames");

			for (int i = 0; i < frames.length(); i++)
			{
				JSONObject frame = frames.getJSONObject(i);

				if (strSetName != null && !strSetName.equals(frame.getString("set")))
					continue;

				// Edges are scaled and rounded, so neighbouring frames still meet; the last
				// frame is kept inside the rounded sheet.
				int left = Math.round(frame.getInt("x") * percentToLoad);
				int top = Math.round(frame.getInt("y") * percentToLoad);
				int right = Math.min(Math.round((frame.getInt("x") + frame.getInt("w")) * percentToLoad), bmpSheet.getWidth());
				int bottom = Math.min(Math.round((frame.getInt("y") + frame.getInt("h")) * percentToLoad), bmpSheet.getHeight());

				addFrameAlive(frame.getString("set"), Bitmap.createBitmap(bmpSheet, left, top, right - left, bottom - top), 0, 0);
			}
		}
		catch (JSONException e)
		{
			Log.d("ANDRO_ASYNC", String.format("atlas %d: %s", atlasResourceId, e.getMessage()));
		}
	}

	private void addFrameAlive(String strSetName, Bitmap bmpFrame, int xAdj, int yAdj)
	{
		int intSet = getAnimationSetAlive(strSetName);

		if (intSet == -1)
		{
			AnimationSet animationSet = new AnimationSet();
			animationSet.strName = strSetName;
			animationSetsAlive.add(animationSet);
			intSet = animationSetsAlive.size() - 1;
		}

		// As in addAnimationBitmapOne, the first frame gives the size shared by all items.
		if (Width == 0 && Height == 0)
		{
			Width = bmpFrame.getWidth();
			Height = bmpFrame.getHeight();
		}

		animationSetsAlive.get(intSet).frames.add(bmpFrame);
		animationSetsAlive.get(intSet).framesAdj.add(new Point(xAdj, yAdj));
	}

	/**
	 * Index of the set with that name, or -1.
	 */
	private int getAnimationSetAlive(String strSetName)
	{
		for (int i = 0; i < animationSetsAlive.size(); i++)
		{
			if (animationSetsAlive.get(i).strName.equals(strSetName))
				return i;
		}

		return -1;
	}

	/**
	 * The set new placements start with. Frames added by addAnimationSpriteAlive go into it.
	 */
	public void setDefaultAnimationSetByNameAlive(String strSetName)
	{
		strDefaultSetNameAlive = strSetName;
	}

	/**
	 * Switches the item to the named set from its first frame. The set it already shows keeps
	 * playing unless bRestart is set, and an unknown name changes nothing.
	 */
	public void setCurrentSetnameToDrawAlive(int item, String strSetName, boolean bRestart)
	{
		if (item >= items)
			return;

		int intSet = getAnimationSetAlive(strSetName);

		if (intSet == -1 || (intSet == intCurrentSetAlive[item] && bRestart == false))
			return;

		intCurrentSetAlive[item] = intSet;
		intCurrentFrameAlive[item] = 0;
		timeFrameAlive[item] = System.currentTimeMillis();
		setAnimationComplete(item, false);
	}

	/**
	 * Called by setPlacement and recyclePlacement for the slot they fill, so every placement
	 * starts on the first frame of the default set, or of the first set when that name is unknown.
	 */
	@Override
	public void resetCurrentAnimationCounter(int item)
	{
		super.resetCurrentAnimationCounter(item);

		intCurrentSetAlive[item] = Math.max(getAnimationSetAlive(strDefaultSetNameAlive), 0);
		intCurrentFrameAlive[item] = 0;
		timeFrameAlive[item] = System.currentTimeMillis();
	}

	public void setAnimationAliveLoop(boolean loop)
	{
		bAnimationAliveLoop = loop;
	}

	/**
	 * Milliseconds each frame is shown before the next.
	 */
	public void setAnimationDeltaDefault(int intDelta)
	{
		intAnimationDelta = intDelta;
	}

	/**
	 * The first frame of each set is the still pose: an item with no direction shows it and does
	 * not animate.
	 */
	public void setFirstFrameIsIdleAlive(boolean bIdle)
	{
		bFirstFrameIsIdleAlive = bIdle;
	}

	/**
	 * Places an item like recyclePlacement: a dead slot whose animation is complete is reused,
	 * otherwise the next one is taken. Returns the slot.
	 */
	public int spawnPlacement(float x, float y)
	{
		return recyclePlacement((int) x, (int) y);
	}

	public int spawnPlacement(float x, float y, float fRotate)
	{
		int item = spawnPlacement(x, y);
		setRotateCurrentValue(item, fRotate);

		return item;
	}

	/**
	 * A removed item counts as complete, so spawnPlacement can take its slot again.
	 */
	@Override
	public void removePlacement(int item)
	{
		super.removePlacement(item);
		setAnimationComplete(item, true);
	}

	public boolean getIsDead(int item)
	{
		return IsDead(item);
	}

	private Bitmap getFrameAlive(int item)
	{
		if (item >= items || animationSetsAlive.size() == 0)
			return null;

		return animationSetsAlive.get(intCurrentSetAlive[item]).frames.get(intCurrentFrameAlive[item]);
	}

	/**
	 * The size of the frame the item shows, or the shared size before it has one.
	 */
	@Override
	public int getWidth(int item)
	{
		Bitmap bmpFrame = getFrameAlive(item);
		if (bmpFrame == null)
			return getWidth();

		return bmpFrame.getWidth();
	}

	@Override
	public int getHeight(int item)
	{
		Bitmap bmpFrame = getFrameAlive(item);
		if (bmpFrame == null)
			return getHeight();

		return bmpFrame.getHeight();
	}

	/**
	 * Draws every visible item's current frame, turned by its rotation value, and steps the frames
	 * whose time is up. As in CAnimationObjects, dead items count down their dead counter here and
	 * are hidden once it passes the max.
	 */
	public void drawLayers(Canvas canvas)
	{
		setScreenSize(canvas.getWidth(), canvas.getHeight());
		long timeNow = System.currentTimeMillis();

		for (int i = 0; i < items; i++)
		{
			if (getVisible(i) == false || animationSetsAlive.size() == 0)
				continue;

			if (getHitCounter(i) >= getHitCounterMax())
				tickDeadCounter(i);

			AnimationSet animationSet = animationSetsAlive.get(intCurrentSetAlive[i]);
			boolean bIdle = bFirstFrameIsIdleAlive && getDirectionX(i) == X_NONE && getDirectionY(i) == Y_NONE;

			if (bIdle)
				intCurrentFrameAlive[i] = 0;

			Point frameAdj = animationSet.framesAdj.get(intCurrentFrameAlive[i]);
			drawBitmap(canvas, i, animationSet.frames.get(intCurrentFrameAlive[i]), Xpos[i] + frameAdj.x, Ypos[i] + frameAdj.y);

			if (bIdle || timeNow - timeFrameAlive[i] < intAnimationDelta)
				continue;

			timeFrameAlive[i] = timeNow;
			intCurrentFrameAlive[i]++;

			// Without looping the item holds its last frame and counts as complete.
			if (intCurrentFrameAlive[i] >= animationSet.frames.size())
			{
				if (bAnimationAliveLoop == true)
					intCurrentFrameAlive[i] = 0;
				else
				{
					intCurrentFrameAlive[i] = animationSet.frames.size() - 1;
					setAnimationComplete(i, true);
				}
			}
		}
	}

	/**
	 * Releases every frame; the sets are emptied, so frames can be added again.
	 */
	public void recycleResources()
	{
		for (AnimationSet animationSet : animationSetsAlive)
		{
			for (Bitmap bmpFrame : animationSet.frames)
				bmpFrame.recycle();
		}

		animationSetsAlive.clear();
	}
}
