/*
 * The game's logic, run by ViewAbstract, which makes every call from the main Looper. Once the
 * view has a size, onSetScreenSize and onInitSplashObjects come once and the splash is painted. At
 * least 2000 ms later, onInitObjects and onPostInitObjects follow, and from then on each update
 * tick calls onDeltaLogic and each frame calls onDeltaDraw and then onPaintScreen. Keys, menus and
 * touches arrive only after the objects are made.
 */
package com.pribera.android.games.lib.abstracts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;

import com.pribera.android.games.lib.elements.ParticleEffect;
import com.pribera.android.games.lib.misc.RendererGLSV;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game's logic, driven by its view.
 */
public abstract class MainProcessAbstract {
	/**
	 * getContext goes through this view, so it must be set.
	 */
	protected ViewAbstract _view;

	public MainProcessAbstract(ViewAbstract view) {
		_view = view;
	}

	public Context getContext() {
		return _view.getContext();
	}

	//activity
	public abstract void onActivityPause();
	/**
	 * Called before the view restarts its loop, while onActivityPause comes after the loop has
	 * stopped.
	 */
	public abstract void onActivityResume();
	/**
	 * Called only if the objects were made.
	 */
	public abstract void onActivityDestroy();
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
	/**
	 * Gets every message of the activity's handler, after the activity's own handling of the ad
	 * ids 101 to 106.
	 */
	public abstract void onMessageHandler(Message msg);
	public abstract Dialog onCreateDialog(int intDialog);
	public abstract void populateMenu(Menu menu);
	public abstract void prepareMenu(Menu menu);

	//loop
	public abstract void onSetScreenSize(int intWidth, int intHeight);
	/**
	 * Called once, right after onSetScreenSize, whose size is the params' fixed size or the view's
	 * own when they give -1.
	 */
	public abstract void onInitSplashObjects();
	public abstract void onInitObjects();
	public abstract void onPostInitObjects();
	/**
	 * deltaLogic is the ms since the previous tick, about intDeltaUpdate or more when ticks run
	 * late.
	 */
	public abstract void onDeltaLogic(long deltaLogic);
	public abstract void onDeltaDraw(long deltaDraw);
	public abstract void onPaintSplashScreen(Canvas g);
	/**
	 * g is the surface canvas, which the view scales to its own size, and layer is the params'
	 * intCanvasLayer.
	 */
	public abstract void onPaintScreen(Canvas g, int layer);

	//inputs
	public abstract boolean onKeyEventDown(int keyCode, KeyEvent msg);
	/**
	 * type is the pointer id, and x and y are in surface coordinates: a tap at 540 on a 1080-wide
	 * view with a 720-wide surface arrives as 360.
	 */
	public abstract void onTouchEventDown(int type, int x, int y);
	public abstract void onTouchEventMove(int type, int x, int y);
	public abstract void onTouchEventUp(int type, int x, int y);
	/**
	 * x and y are where the gesture started.
	 */
	public abstract void onTouchEventSwipe(int x, int y, int direction);
	/**
	 * Gets the count of fingers down: the pointer count on a press, one less on a secondary
	 * release, and 0 on the last release or a cancel.
	 */
	public abstract void setTouchEventCount(int intCount);
	public abstract void pointerPressed(int pointerId, float x, float y);
	public abstract void pointerReleased(int pointerId, float x, float y);
	public abstract void pointerDragged(int pointerId, float x, float y);
	public abstract void onControllerEventJoyStick(float axisX, float axisY);
	public abstract void onControllerEventButton(int intButton, int intAction);

	//drawing
	public abstract void onRemoveCanvasPlacement(int intPlacement);
	public abstract void onRemoveCanvasPlacementAll();
	public abstract void onClearObjectDrawCalls();
	public abstract void onDrawCalls();
	public abstract float onGetZorder(int intCode);
	public abstract float onSetZorder(int intCode);
	public abstract int onGetCanvasLayerDefault();
	public abstract void onSetCanvasLayerDefault(int intLayer);
	public abstract void onSetDefaultSkin(int intSkin);
	public abstract void onDrawObjectSetLayers(Canvas g, int intLayer);
	public abstract void onDrawObjectSetLayersItem(Canvas g, int intItem);
	public abstract void onDrawObjectLayers(Canvas g, int intLayer);
	public abstract void onDrawObjectLayersItem(Canvas g, int intItem);
	public abstract int onSpawnSpriteItem(float x, float y, float fDegrees, int intType);
	public abstract ArrayList<Integer> onSpawnSpriteItems(float x, float y, float fDegrees, int intType);
	public abstract ArrayList<Integer> onSpawnSpriteItems(float x, float y, float fDegrees, int intType, ParticleEffect.EmitBuffer buffer);
	public abstract boolean onGetIsAnimationComplete(int intPlacement);
	public abstract ArrayList<RendererGLSV.DrawCall> onGetDrawCalls();
	public abstract void onInitTextures(GL10 gl10);
	public abstract void onInitSplashTextures(GL10 gl10);
	public abstract void onChangeTextures(GL10 gl10);
	public abstract void onPostInitTextures();
	public abstract void onPostInitSplashTextures();
	public abstract void onPostChangeTextures();
	public abstract int getScreenWidth();
	public abstract int getScreenHeight();

	//services
	public abstract void onAdEvent(int intEvent);
	public abstract void onUpdateLeaderNetworkStatus(boolean bActive);
	public abstract void setEffectsVolumeLevels(float fVolume);
}
