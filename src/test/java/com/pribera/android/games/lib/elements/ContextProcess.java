package com.pribera.android.games.lib.elements;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;

import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.misc.RendererGLSV;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * A game process that only hands out a context, for building sprites in tests.
 */
class ContextProcess extends MainProcessAbstract
{
	/**
	 * Set once by the constructor and never changed; it is the one piece of state this process
	 * holds.
	 */
	Context context;

	ContextProcess(Context context)
	{
		// The base constructor gets null, so the context passed here, returned through getContext,
		// is the only thing this process provides.
		super(null);
		this.context = context;
	}

	/**
	 * Sprites built with this process load their bitmaps and atlas resources through this context,
	 * for example the R.drawable and R.raw ids used in SpritesTest.
	 */
	@Override
	public Context getContext() { return context; }

	/**
	 * The lifecycle, message and menu hooks are empty because no activity or handler drives this
	 * process.
	 */
	public void onActivityPause() {}
	public void onActivityResume() {}
	public void onActivityDestroy() {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	public void onMessageHandler(Message msg) {}
	/**
	 * No dialog is ever built, so any caller gets null.
	 */
	public Dialog onCreateDialog(int intDialog) { return null; }
	public void populateMenu(Menu menu) {}
	public void prepareMenu(Menu menu) {}
	public void onSetScreenSize(int intWidth, int intHeight) {}
	public void onInitSplashObjects() {}
	public void onInitObjects() {}
	public void onPostInitObjects() {}
	/**
	 * The timing hooks are empty; tests advance animation frames by calling drawLayers directly.
	 */
	public void onDeltaLogic(long deltaLogic) {}
	public void onDeltaDraw(long deltaDraw) {}
	public void onPaintSplashScreen(Canvas g) {}
	public void onPaintScreen(Canvas g, int layer) {}
	public boolean onKeyEventDown(int keyCode, KeyEvent msg) { return false; }
	public void onTouchEventDown(int type, int x, int y) {}
	public void onTouchEventMove(int type, int x, int y) {}
	public void onTouchEventUp(int type, int x, int y) {}
	public void onTouchEventSwipe(int x, int y, int direction) {}
	public void setTouchEventCount(int intCount) {}
	public void pointerPressed(int pointerId, float x, float y) {}
	public void pointerReleased(int pointerId, float x, float y) {}
	public void pointerDragged(int pointerId, float x, float y) {}
	public void onControllerEventJoyStick(float axisX, float axisY) {}
	public void onControllerEventButton(int intButton, int intAction) {}
	public void onRemoveCanvasPlacement(int intPlacement) {}
	public void onRemoveCanvasPlacementAll() {}
	public void onClearObjectDrawCalls() {}
	public void onDrawCalls() {}
	/**
	 * Every z-order query and the default canvas layer read as 0, so all codes share one depth.
	 */
	public float onGetZorder(int intCode) { return 0; }
	public float onSetZorder(int intCode) { return 0; }
	public int onGetCanvasLayerDefault() { return 0; }
	public void onSetCanvasLayerDefault(int intLayer) {}
	public void onSetDefaultSkin(int intSkin) {}
	public void onDrawObjectSetLayers(Canvas g, int intLayer) {}
	public void onDrawObjectSetLayersItem(Canvas g, int intItem) {}
	public void onDrawObjectLayers(Canvas g, int intLayer) {}
	public void onDrawObjectLayersItem(Canvas g, int intItem) {}
	/**
	 * Spawn requests create nothing: the single form returns 0, and both list forms return null,
	 * not an empty list.
	 */
	public int onSpawnSpriteItem(float x, float y, float fDegrees, int intType) { return 0; }
	public ArrayList<Integer> onSpawnSpriteItems(float x, float y, float fDegrees, int intType) { return null; }
	public ArrayList<Integer> onSpawnSpriteItems(float x, float y, float fDegrees, int intType, ParticleEffect.EmitBuffer buffer) { return null; }
	public boolean onGetIsAnimationComplete(int intPlacement) { return false; }
	public ArrayList<RendererGLSV.DrawCall> onGetDrawCalls() { return null; }
	public void onInitTextures(GL10 gl10) {}
	public void onInitSplashTextures(GL10 gl10) {}
	public void onChangeTextures(GL10 gl10) {}
	public void onPostInitTextures() {}
	public void onPostInitSplashTextures() {}
	public void onPostChangeTextures() {}
	/**
	 * The screen size reads as 0 by 0 because this process is never given one through
	 * onSetScreenSize.
	 */
	public int getScreenWidth() { return 0; }
	public int getScreenHeight() { return 0; }
	public void onAdEvent(int intEvent) {}
	public void onUpdateLeaderNetworkStatus(boolean bActive) {}
	public void setEffectsVolumeLevels(float fVolume) {}
}
