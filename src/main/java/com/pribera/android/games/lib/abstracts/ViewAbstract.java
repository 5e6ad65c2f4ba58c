package com.pribera.android.games.lib.abstracts;

import android.content.Context;

/**
 * The game view: runs the process's loop on its renderer view.
 */
public abstract class ViewAbstract {
	public ViewSurfaceParams _viewSurfaceParams;
	public MainProcessAbstract _mainProcess;

	public ViewAbstract(ViewSurfaceParams viewSurfaceParams) {
		_viewSurfaceParams = viewSurfaceParams;
	}

	public Context getContext() {
		return _viewSurfaceParams.getContext();
	}
}
