package com.pribera.android.games.lib.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A grid of image buttons with a line of text each, laid out from (x, y) row by row. Its items
 * are the buttons: Xpos and Ypos hold each button's corner and Width and Height the button image
 * size. Set the columns and margins before adding items, since addItem places each button.
 */
public class AnimatedMenu extends Elements
{
	public interface MenuListener
	{
		void menuSelect(AnimatedMenu item, int intSelection);
	}

	MenuListener menuListener;

	Bitmap bmpButton;
	Bitmap bmpButtonSelected;

	String[] strText;
	int[] intCommand;
	boolean[] bEnabled;

	float fLeft;
	float fTop;
	int intColumns;

	int intMarginBtnTop;
	int intMarginBtnRight;
	int intMarginTextLeft;
	int intMarginTextTop;

	int intColorEnabled;
	int intColorDisabled;
	Paint paintText;

	boolean bVisible;
	int intSelected;

	/**
	 * Holds intColumns times intRows buttons. Menus start hidden.
	 */
	public AnimatedMenu(float x, float y, int intColumns, int intRows, Context context, int resourceId, int resourceIdSelected, float scale)
	{
		mContext = context;
		fLeft = x;
		fTop = y;
		this.intColumns = intColumns;

		size = intColumns * intRows;
		items = 0;
		Xpos = new float[size];
		Ypos = new float[size];
		strText = new String[size];
		intCommand = new int[size];
		bEnabled = new boolean[size];

		bmpButton = LoadImage(resourceId, scale);
		bmpButtonSelected = LoadImage(resourceIdSelected, scale);
		Width = bmpButton.getWidth();
		Height = bmpButton.getHeight();

		intColorEnabled = Color.BLACK;
		intColorDisabled = Color.GRAY;
		paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setTextAlign(Paint.Align.CENTER);

		bVisible = false;
		intSelected = -1;
	}

	public void setMenuListener(MenuListener listener)
	{
		menuListener = listener;
	}

	/**
	 * Adds a button in the next grid cell; intCommand is what getMenuCommand gives for it.
	 */
	public void addItem(String strItem, int intItemCommand)
	{
		if (items >= size)
			return;

		// Each cell is a button plus its right margin wide, and its top margin plus a button high.
		Xpos[items] = fLeft + (items % intColumns) * (Width + intMarginBtnRight);
		Ypos[items] = fTop + intMarginBtnTop + (items / intColumns) * (Height + intMarginBtnTop);
		strText[items] = strItem;
		intCommand[items] = intItemCommand;
		bEnabled[items] = true;

		items++;
	}

	public int getMenuCommand(int item)
	{
		return intCommand[item];
	}

	public void setItemEnabled(int item, boolean bEnable)
	{
		bEnabled[item] = bEnable;
	}

	public void setColumns(int intColumns)
	{
		this.intColumns = intColumns;
	}

	public void setColorEnabled(int intColor)
	{
		intColorEnabled = intColor;
	}

	public void setColorDisabled(int intColor)
	{
		intColorDisabled = intColor;
	}

	public void setMarginBtnTop(int intMargin)
	{
		intMarginBtnTop = intMargin;
	}

	public void setMarginBtnRight(int intMargin)
	{
		intMarginBtnRight = intMargin;
	}

	/**
	 * The text is centred on this offset from the button's left edge.
	 */
	public void setMarginTextLeft(int intMargin)
	{
		intMarginTextLeft = intMargin;
	}

	/**
	 * The text baseline sits this far below the button's top edge.
	 */
	public void setMarginTextTop(int intMargin)
	{
		intMarginTextTop = intMargin;
	}

	public void setTextSize(int intSize, boolean bBold)
	{
		paintText.setTextSize(intSize);
		paintText.setTypeface(bBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}

	public void setVisible(boolean bShow)
	{
		bVisible = bShow;
	}

	public boolean getVisible()
	{
		return bVisible;
	}

	/**
	 * Returns false, drawing nothing, while the menu is hidden. The pressed button is drawn with
	 * the selected image, and disabled items in the disabled colour.
	 */
	public boolean drawObject(Canvas canvas)
	{
		if (bVisible == false)
			return false;

		for (int i = 0; i < items; i++)
		{
			canvas.drawBitmap(i == intSelected ? bmpButtonSelected : bmpButton, Xpos[i], Ypos[i], null);

			paintText.setColor(bEnabled[i] ? intColorEnabled : intColorDisabled);
			canvas.drawText(strText[i], Xpos[i] + intMarginTextLeft, Ypos[i] + intMarginTextTop, paintText);
		}

		return true;
	}

	/**
	 * For a press or drag: returns the button under the point, or -1, and shows an enabled one
	 * as pressed. Nothing is selected, and a hidden menu gives -1.
	 */
	public int TappedCheck(int x, int y)
	{
		if (bVisible == false)
			return -1;

		intSelected = -1;

		for (int i = 0; i < items; i++)
		{
			if (x >= Xpos[i] && x <= Xpos[i] + Width && y >= Ypos[i] && y <= Ypos[i] + Height)
			{
				if (bEnabled[i])
					intSelected = i;

				return i;
			}
		}

		return -1;
	}

	/**
	 * For a release: an enabled button under the point hides the menu and is passed to the
	 * listener's menuSelect, and its index is returned. A disabled button, a miss or a hidden
	 * menu gives -1 and selects nothing.
	 */
	public int Tapped(int x, int y)
	{
		int item = TappedCheck(x, y);
		intSelected = -1;

		if (item == -1 || bEnabled[item] == false)
			return -1;

		bVisible = false;
		menuListener.menuSelect(this, item);

		return item;
	}

	public void recycleResources()
	{
		bmpButton.recycle();
		bmpButtonSelected.recycle();
	}
}
