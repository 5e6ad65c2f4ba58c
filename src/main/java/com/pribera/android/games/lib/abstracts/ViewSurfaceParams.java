package com.pribera.android.games.lib.abstracts;

import android.content.Context;

/**
 * What a game view is built with: its context, its loop timings and its surface size.
 */
public class ViewSurfaceParams {
	Context _context;

	public ViewSurfaceParams(Context context) {
		_context = context;
	}

	public Context getContext() {
		return _context;
	}
}
