package com.pribera.android.games.lib.abstracts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pribera.android.games.lib.inputs.TouchGestures;

/**
 * The game view: runs the process's loop on its renderer view. Once the view's size is known the
 * process gets its surface size and shows its splash, then its objects are made, and from then on
 * every DELTA_UPDATE ms it gets onDeltaLogic and every DELTA_DRAW ms it paints a frame. The loop
 * runs on the main Looper while the activity is resumed; each frame is painted on a surface
 * bitmap, which the renderer view draws in onDraw.
 */
public abstract class ViewAbstract {

	//least time the splash stays on screen, ms
	static final int SPLASH_TIME = 2000;

	static final int PAINT_NONE = 0;
	static final int PAINT_SPLASH = 1;
	static final int PAINT_OBJECTS = 2;

	public ViewSurfaceParams _viewSurfaceParams;
	public ActivityAbstract _activity;
	public MainProcessAbstract _mainProcess;
	public int touchCount;

	RendererView _rendererView;
	Handler _handler = new Handler(Looper.getMainLooper());
	boolean bRunning;
	int intPaintState = PAINT_NONE;
	long timeSplash;
	long timeLastUpdate;
	long timeLastDraw;

	//the surface the process paints on, scaled to the view when drawn
	Bitmap bmpSurface;
	Canvas canvasSurface;
	Paint paintSurface = new Paint();
	Rect rectView = new Rect();
	TouchGestures touchGestures;

	public ViewAbstract(ViewSurfaceParams viewSurfaceParams) {
		_viewSurfaceParams = viewSurfaceParams;
		_activity = (ActivityAbstract) viewSurfaceParams.getContext();
		_rendererView = new RendererView(viewSurfaceParams.getContext());
		paintSurface.setFilterBitmap(viewSurfaceParams.bFilterScaling);
	}

	public Context getContext() {
		return _viewSurfaceParams.getContext();
	}

	public View getRendererView() {
		return _rendererView;
	}

	public int getTouchCount() {
		return touchCount;
	}

	public boolean isDebuggable() {
		return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public Dialog onCreateDialog(int id) {
		return _mainProcess.onCreateDialog(id);
	}

	/**
	 * True once the process's objects are made; inputs reach it only from then on.
	 */
	boolean isObjectsReady() {
		return intPaintState == PAINT_OBJECTS;
	}

	void onActivityResume() {
		_mainProcess.onActivityResume();
		bRunning = true;
		_handler.removeCallbacks(runUpdate);
		_handler.removeCallbacks(runDraw);
		timeLastUpdate = timeLastDraw = SystemClock.uptimeMillis();
		_handler.postDelayed(runUpdate, _viewSurfaceParams.intDeltaUpdate);
		_handler.postDelayed(runDraw, _viewSurfaceParams.intDeltaDraw);
	}

	void onActivityPause() {
		bRunning = false;
		_handler.removeCallbacks(runUpdate);
		_handler.removeCallbacks(runDraw);
		_mainProcess.onActivityPause();
	}

	void onActivityDestroy() {
		bRunning = false;
		_handler.removeCallbacks(runUpdate);
		_handler.removeCallbacks(runDraw);
		if (isObjectsReady()) _mainProcess.onActivityDestroy();
	}

	boolean onKeyEventDown(int keyCode, KeyEvent msg) {
		return isObjectsReady() && _mainProcess.onKeyEventDown(keyCode, msg);
	}

	void populateMenu(Menu menu) {
		if (isObjectsReady()) _mainProcess.populateMenu(menu);
	}

	void prepareMenu(Menu menu) {
		if (isObjectsReady()) _mainProcess.prepareMenu(menu);
	}

	void onActivityResult(int requestCode, int resultCode, Intent data) {
		_mainProcess.onActivityResult(requestCode, resultCode, data);
	}

	void onMessageHandler(Message msg) {
		_mainProcess.onMessageHandler(msg);
	}

	/**
	 * The surface is the fixed size of the params, or the view's own size when they give -1. The
	 * process gets it once, then shows its splash.
	 */
	void onViewSize(int intWidth, int intHeight) {
		rectView.set(0, 0, intWidth, intHeight);
		if (intPaintState != PAINT_NONE || intWidth == 0 || intHeight == 0) return;

		int intSurfaceWidth = _viewSurfaceParams.intWidth > 0 ? _viewSurfaceParams.intWidth : intWidth;
		int intSurfaceHeight = _viewSurfaceParams.intHeight > 0 ? _viewSurfaceParams.intHeight : intHeight;
		bmpSurface = Bitmap.createBitmap(intSurfaceWidth, intSurfaceHeight, Bitmap.Config.ARGB_8888);
		canvasSurface = new Canvas(bmpSurface);
		touchGestures = new TouchGestures(intSurfaceWidth, intSurfaceHeight);

		_mainProcess.onSetScreenSize(intSurfaceWidth, intSurfaceHeight);
		_mainProcess.onInitSplashObjects();
		timeSplash = SystemClock.uptimeMillis();
		intPaintState = PAINT_SPLASH;
	}

	final Runnable runUpdate = new Runnable() {
		public void run() {
			if (!bRunning) return;
			long timeNow = SystemClock.uptimeMillis();

			if (intPaintState == PAINT_SPLASH && timeNow - timeSplash >= SPLASH_TIME) {
				_mainProcess.onInitObjects();
				_mainProcess.onPostInitObjects();
				intPaintState = PAINT_OBJECTS;
			} else if (intPaintState == PAINT_OBJECTS) {
				_mainProcess.onDeltaLogic(timeNow - timeLastUpdate);
			}
			timeLastUpdate = timeNow;
			_handler.postDelayed(this, _viewSurfaceParams.intDeltaUpdate);
		}
	};

	final Runnable runDraw = new Runnable() {
		public void run() {
			if (!bRunning) return;
			paintFrame();
			_rendererView.invalidate();
			_handler.postDelayed(this, _viewSurfaceParams.intDeltaDraw);
		}
	};

	/**
	 * Paints one frame of the process on the surface. The view then draws the surface scaled to
	 * its own size in onDraw.
	 */
	void paintFrame() {
		if (intPaintState == PAINT_NONE) return;

		if (intPaintState == PAINT_SPLASH) {
			_mainProcess.onPaintSplashScreen(canvasSurface);
		} else {
			long timeNow = SystemClock.uptimeMillis();
			_mainProcess.onDeltaDraw(timeNow - timeLastDraw);
			timeLastDraw = timeNow;
			_mainProcess.onPaintScreen(canvasSurface, _viewSurfaceParams.intCanvasLayer);
		}
	}

	/**
	 * Pointers reach the process in surface coordinates, with the count of fingers down kept.
	 */
	boolean onTouch(MotionEvent event) {
		if (!isObjectsReady() || rectView.width() == 0) return true;

		float fScaleX = (float) bmpSurface.getWidth() / rectView.width();
		float fScaleY = (float) bmpSurface.getHeight() / rectView.height();
		int intIndex = event.getActionIndex();
		int intX = (int) (event.getX(intIndex) * fScaleX);
		int intY = (int) (event.getY(intIndex) * fScaleY);

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				setTouchCount(event.getPointerCount());
				touchGestures.touchDown(event.getPointerCount(), intX, intY, event.getEventTime());
				_mainProcess.onTouchEventDown(event.getPointerId(intIndex), intX, intY);
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getPointerCount(); i++) {
					_mainProcess.onTouchEventMove(event.getPointerId(i), (int) (event.getX(i) * fScaleX), (int) (event.getY(i) * fScaleY));
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				setTouchCount(event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getPointerCount() - 1 : 0);
				_mainProcess.onTouchEventUp(event.getPointerId(intIndex), intX, intY);
				int intDirection = touchGestures.touchUp(intX, intY, event.getEventTime());
				if (intDirection != TouchGestures.SWIPE_NONE) {
					_mainProcess.onTouchEventSwipe(touchGestures.getStartX(), touchGestures.getStartY(), intDirection);
				}
				break;
		}
		return true;
	}

	void setTouchCount(int intCount) {
		touchCount = intCount;
		_mainProcess.setTouchEventCount(intCount);
	}

	/**
	 * The android view the game is drawn in.
	 */
	class RendererView extends View {

		RendererView(Context context) {
			super(context);
			setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setFocusable(true);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			onViewSize(w, h);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (bmpSurface != null) canvas.drawBitmap(bmpSurface, null, rectView, paintSurface);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			return onTouch(event);
		}
	}
}
