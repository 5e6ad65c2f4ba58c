package com.pribera.android.games.lib.inputs;

import android.content.Context;
import android.graphics.Canvas;

import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.PhysicsActions;
import com.pribera.saint.draw.CObjects;

/**
 * An on-screen stick: an outer ring and an inner knob that one pointer drags within it. Degrees
 * run clockwise from up, -180 to 180: 0 up, 90 right, -90 left, 180 down, the same headings the
 * player and bullets turn by. Axis values run -1 to 1, negative left or up.
 */
public class JoypadController
{
	CObjects objOutter; // the ring, one item
	CObjects objInner; // the knob, one item, which also keeps the caller's dynamic values
	
	float fKnobX, fKnobY; // knob centre offset from the ring centre, within the travel radius
	float fTouchMargin; // reach past the ring's edge in which a press still takes the stick
	int intPointerId; // pointer dragging the knob, -1 while stopped
	boolean bStopped;
	
	/**
	 * Both bitmaps are scaled by scale. The stick is drawn wherever it is placed, so its objects
	 * get no screen bounds to cull by. It starts stopped at 0,0 until setPosition places it. The
	 * stick takes nothing from mainProcess, the process it serves.
	 */
	public JoypadController(Context context, int outterDrawable, int innerDrawable, MainProcessAbstract mainProcess, float scale)
	{
		objOutter = new CObjects(context, outterDrawable, 1, true, Integer.MAX_VALUE, Integer.MAX_VALUE, scale);
		objInner = new CObjects(context, innerDrawable, 1, true, Integer.MAX_VALUE, Integer.MAX_VALUE, scale);
		
		objOutter.setPlacement(0, 0);
		objInner.setPlacement(0, 0);
		
		joypadStop();
	}
	
	/**
	 * x, y is the ring's top left corner; touchMargin widens the ring's reach for presses.
	 */
	public void setPosition(float x, float y, int whichItem, float touchMargin)
	{
		fTouchMargin = touchMargin;
		
		objOutter.setXpos(whichItem, x);
		objOutter.setYpos(whichItem, y);
		
		placeInner();
	}
	
	public void setPositionX(float x)
	{
		objOutter.setXpos(0, x);
		placeInner();
	}
	
	public void setPositionY(float y)
	{
		objOutter.setYpos(0, y);
		placeInner();
	}
	
	public int getOutterWidth()
	{
		return objOutter.getWidth();
	}
	
	public int getOutterHeight()
	{
		return objOutter.getHeight();
	}
	
	public int getInnerHeight()
	{
		return objInner.getHeight();
	}
	
	/**
	 * True when x, y lies on the ring's bitmap (its box, one pixel of slack).
	 */
	public boolean isOutterTapPoint(int whichItem, float x, float y)
	{
		return objOutter.isTapPoint(whichItem, x, y);
	}
	
	/**
	 * A stopped stick is taken by a press within the ring's radius plus the touch margin: the
	 * knob jumps toward the press and pointerId drives it until the stick stops.
	 */
	public boolean joypadPressed(int pointerId, float x, float y)
	{
		float fReach = objOutter.getWidth() / 2f + fTouchMargin;
		float dx = x - getCenterX();
		float dy = y - getCenterY();
		
		if (!bStopped || dx * dx + dy * dy > fReach * fReach)
			return false;
		
		intPointerId = pointerId;
		bStopped = false;
		moveInner(x, y);
		
		return true;
	}
	
	/**
	 * Moves the knob toward x, y when pointerId is the one driving the stick.
	 */
	public boolean joypadDragged(int pointerId, float x, float y)
	{
		if (bStopped || pointerId != intPointerId)
			return false;
		
		moveInner(x, y);
		
		return true;
	}
	
	/**
	 * True when the lifted pointer drives the stick, or when no touch is left to drive it. The
	 * caller stops the stick.
	 */
	public boolean joypadReleased(int pointerId, float x, float y, int touchCount)
	{
		return (!bStopped && pointerId == intPointerId) || touchCount == 0;
	}
	
	public void joypadStop()
	{
		bStopped = true;
		intPointerId = -1;
		fKnobX = 0;
		fKnobY = 0;
		placeInner();
	}
	
	public boolean isJoypadStopped()
	{
		return bStopped;
	}
	
	/**
	 * Heading of the knob from the ring centre, clockwise from up; 0 while centred.
	 */
	public float getJoypadDegrees()
	{
		return PhysicsActions.getDegreeToPoint(fKnobX, fKnobY, 0, 0);
	}
	
	/**
	 * Knob offset as a share of its travel, -1 (left) to 1 (right); below deadZone either way
	 * it reads 0.
	 */
	public float getJoypadAxisValueX(float deadZone)
	{
		return getAxisValue(fKnobX, deadZone);
	}
	
	/**
	 * As getJoypadAxisValueX, -1 (up) to 1 (down).
	 */
	public float getJoypadAxisValueY(float deadZone)
	{
		return getAxisValue(fKnobY, deadZone);
	}
	
	/**
	 * Stores a value under hashCode for the knob's item, as DynamicValueStorage keeps it.
	 */
	public void setInnerDynamicValueInt(int hashCode, int whichItem, int value)
	{
		objInner.setDynamicValue(hashCode, whichItem, value);
	}
	
	public void setVisible(boolean visible)
	{
		objOutter.setVisible(0, visible);
		objInner.setVisible(0, visible);
	}
	
	public void drawLayers(Canvas canvas)
	{
		objOutter.drawObject(canvas);
		objInner.drawObject(canvas);
	}
	
	public void recycleResources()
	{
		objOutter.Recycle();
		objInner.Recycle();
	}
	
	private float getAxisValue(float fKnob, float deadZone)
	{
		float fValue = fKnob / getTravel();
		
		return Math.abs(fValue) < deadZone ? 0f : fValue;
	}
	
	/**
	 * How far the knob centre can move from the ring centre, keeping the knob inside the ring.
	 */
	private float getTravel()
	{
		return (objOutter.getWidth() - objInner.getWidth()) / 2f;
	}
	
	private float getCenterX()
	{
		return objOutter.getXpos(0) + objOutter.getWidth() / 2f;
	}
	
	private float getCenterY()
	{
		return objOutter.getYpos(0) + objOutter.getHeight() / 2f;
	}
	
	/**
	 * Puts the knob centre on x, y, pulled back onto the travel radius when beyond it.
	 */
	private void moveInner(float x, float y)
	{
		fKnobX = x - getCenterX();
		fKnobY = y - getCenterY();
		
		float fDistance = (float) Math.hypot(fKnobX, fKnobY);
		
		if (fDistance > getTravel())
		{
			fKnobX = fKnobX * getTravel() / fDistance;
			fKnobY = fKnobY * getTravel() / fDistance;
		}
		
		placeInner();
	}
	
	private void placeInner()
	{
		objInner.setXpos(0, getCenterX() + fKnobX - objInner.getWidth() / 2f);
		objInner.setYpos(0, getCenterY() + fKnobY - objInner.getHeight() / 2f);
	}
}
