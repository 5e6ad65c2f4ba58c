package com.pribera.android.games.lib.abstracts;

import android.content.Context;

/**
 * The game's logic, driven by its view.
 */
public abstract class MainProcessAbstract {
	protected ViewAbstract _view;

	public MainProcessAbstract(ViewAbstract view) {
		_view = view;
	}

	public Context getContext() {
		return _view.getContext();
	}
}
