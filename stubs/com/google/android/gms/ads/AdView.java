// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Banner placeholder: a solid box of its AdSize with the word "Ad". Every loadAd reports
 * onAdLoaded on the main Looper.
 */
public class AdView extends View {
	AdSize _adSize;
	String _strAdUnitId;
	AdListener _adListener;
	Paint _paint = new Paint();
	Handler _handler = new Handler(Looper.getMainLooper());

	public AdView(Context context) {
		super(context);
	}

	public void setAdListener(AdListener adListener) {
		_adListener = adListener;
	}

	public void setAdUnitId(String strAdUnitId) {
		_strAdUnitId = strAdUnitId;
	}

	public void setAdSize(AdSize adSize) {
		_adSize = adSize;
		requestLayout();
	}

	/**
	 * The request and ad unit id are ignored and onAdFailedToLoad is never called, unlike the SDK,
	 * which fetches an ad over the network and can fail.
	 */
	public void loadAd(AdRequest adRequest) {
		_handler.post(new Runnable() {
			public void run() {
				if (_adListener != null) _adListener.onAdLoaded();
			}
		});
	}

	/**
	 * Does nothing here, while the SDK pauses the banner's ad work until resume.
	 */
	public void pause() {}

	public void resume() {}

	public void destroy() {
		_adListener = null;
		_handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int intWidth = _adSize == null ? 0 : _adSize.getWidthInPixels(getContext());
		int intHeight = _adSize == null ? 0 : _adSize.getHeightInPixels(getContext());
		setMeasuredDimension(resolveSize(intWidth, widthMeasureSpec), resolveSize(intHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (_adSize == null) return;
		int intWidth = Math.min(getWidth(), _adSize.getWidthInPixels(getContext()));
		int intLeft = (getWidth() - intWidth) / 2;
		_paint.setColor(Color.rgb(40, 90, 170));
		canvas.drawRect(intLeft, 0, intLeft + intWidth, getHeight(), _paint);
		_paint.setColor(Color.WHITE);
		_paint.setTextAlign(Paint.Align.CENTER);
		_paint.setTextSize(getHeight() * 0.5f);
		canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.68f, _paint);
	}
}
