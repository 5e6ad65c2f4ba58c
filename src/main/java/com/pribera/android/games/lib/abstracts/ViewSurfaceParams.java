package com.pribera.android.games.lib.abstracts;

import android.content.Context;

/**
 * What a game view is built with: its context, its loop timings and its surface size.
 */
public class ViewSurfaceParams {
	Context _context;

	//ms between two logic updates and between two frames
	int intDeltaUpdate;
	int intDeltaDraw;

	//layer handed to onPaintScreen
	int intCanvasLayer;

	//surface size; -1 makes the surface the view's own size
	int intWidth;
	int intHeight;

	//smooth (filtered) scaling of the surface to the view
	boolean bFilterScaling;

	public ViewSurfaceParams(Context context, int intDeltaUpdate, int intDeltaDraw, int intCanvasLayer,
			int intWidth, int intHeight, boolean bFilterScaling) {
		_context = context;
		this.intDeltaUpdate = intDeltaUpdate;
		this.intDeltaDraw = intDeltaDraw;
		this.intCanvasLayer = intCanvasLayer;
		this.intWidth = intWidth;
		this.intHeight = intHeight;
		this.bFilterScaling = bFilterScaling;
	}

	public Context getContext() {
		return _context;
	}
}
