/*
 * A FrameLayout that stores the system window insets passed to fitSystemWindows and, after normal
 * drawing, paints a scrim drawable over the four inset strips around the edges. The drawable comes
 * from the first styled attribute in ScrimStyleable.attrs. Each inset change is also passed to an
 * optional listener.
 */
package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import core.app.ui.base.common.ScrimStyleable;

public class Fragment_ScrimInsetsFrameLayout extends FrameLayout {
	public OnInsetsChangedListener insetsCallback;
	public Rect insets;
	public Drawable scrimDrawable;
	public Rect scrimRect = new Rect();

	public Fragment_ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index 0 of ScrimStyleable.attrs is read as the scrim drawable.
		TypedArray a = context.obtainStyledAttributes(attrs, ScrimStyleable.attrs, 0, 0);
		// On this early return setWillNotDraw is skipped; fitSystemWindows sets it later anyway.
		if (a == null) return;
		scrimDrawable = a.getDrawable(0);
		a.recycle();
		// Drawing stays off until insets arrive; fitSystemWindows then turns it on only if a scrim
		// drawable exists.
		setWillNotDraw(true);
	}

	@Override
	public boolean fitSystemWindows(Rect insets) {
		// The rect is copied so later changes to the caller's object don't alter the stored
		// insets.
		this.insets = new Rect(insets);
		setWillNotDraw(scrimDrawable == null);
		ViewCompat.postInvalidateOnAnimation(this);
		if (insetsCallback != null) insetsCallback.onInsetsChanged(insets);
		// Returning true without calling super consumes the insets, so child views don't receive
		// them.
		return true;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (insets == null || scrimDrawable == null) return;
		int saveCount = canvas.save();
		// Offsetting by the scroll position keeps the strips fixed on screen while the content
		// scrolls.
		canvas.translate(getScrollX(), getScrollY());
		// Draw status bar scrim
		scrimRect.set(0, 0, width, insets.top);
		scrimDrawable.setBounds(scrimRect);
		scrimDrawable.draw(canvas);
		// Draw navigation bar scrim
		scrimRect.set(0, height - insets.bottom, width, height);
		scrimDrawable.setBounds(scrimRect);
		scrimDrawable.draw(canvas);
		// Draw left scrim
		scrimRect.set(0, insets.top, insets.left, height - insets.bottom);
		scrimDrawable.setBounds(scrimRect);
		scrimDrawable.draw(canvas);
		// Draw right scrim
		scrimRect.set(width - insets.right, insets.top, width, height - insets.bottom);
		scrimDrawable.setBounds(scrimRect);
		scrimDrawable.draw(canvas);
		canvas.restoreToCount(saveCount);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Setting the callback lets an animated drawable redraw this view; it is cleared on
		// detach.
		if (scrimDrawable != null) scrimDrawable.setCallback(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scrimDrawable != null) scrimDrawable.setCallback(null);
	}

	public void setOnInsetsCallback(OnInsetsChangedListener callback) {
		insetsCallback = callback;
	}

	public interface OnInsetsChangedListener {
		void onInsetsChanged(Rect insets);
	}
}
