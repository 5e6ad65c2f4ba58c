/*
 * Sets up the game's drawing surface with DELTA_UPDATE and DELTA_DRAW (both 25) and a fixed 1280
 * by 720 size on screens wider than 1024 pixels, then creates the MainProcess bound to this view.
 */
package com.pribera.saint.android.lib;

import android.content.Context;

import com.pribera.android.games.lib.abstracts.ViewAbstract;
import com.pribera.android.games.lib.abstracts.ViewSurfaceParams;
import com.pribera.android.games.lib.inputs.TouchGestures;

public class MainView extends ViewAbstract {
	
	public final static int 	DELTA_UPDATE = 25;
	public final static int 	DELTA_DRAW = 25;

	public final static float 	MIN_VERSION = 2.0f;
	
	static final int 			PAINT_NONE = 0;
	static final int 			PAINT_SPLASH = 1;
	static final int 			PAINT_OBJECTS = 2;

	TouchGestures				touchGestures;
	
	public MainView(Context context) {
		// A 1080-pixel-wide screen passes 1280 and 720; an 800-pixel-wide screen passes -1 for
		// both.
		super(new ViewSurfaceParams(context, DELTA_UPDATE, DELTA_DRAW, 0, 
								context.getResources().getDisplayMetrics().widthPixels > 1024 ?  1280 : -1, 
								context.getResources().getDisplayMetrics().widthPixels > 1024 ? 720 : -1, true));
		_mainProcess = new MainProcess(this);
	}
}
