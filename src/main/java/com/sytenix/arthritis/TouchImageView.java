/*
 * Shows a drawable through one Matrix that every gesture edits in place: fit() rebuilds it from
 * scratch on a size change or when zoom returns to 1, a pinch seen by the ScaleGestureDetector
 * post-multiplies a scale about the fingers' focus, and a one-finger move while zoomed
 * post-multiplies a translation. The field scale tracks the zoom relative to the fitted image and
 * is kept between 1 and 4. It decides whether a move drags the image and whether
 * canScrollHorizontally claims the swipe from a parent pager. lastX and lastY carry the previous
 * event's position so each move shifts by the difference.
 */
package com.sytenix.arthritis;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A page image shown whole and fitted to the view at first; a pinch zooms it (up to 4x) and a
 * drag moves it while it is zoomed.
 */
public class TouchImageView extends ImageView {

	/**
	 * Shared by fit(), the pinch listener and the drag, and edited in place, so each change must
	 * be followed by setImageMatrix for the view to draw it.
	 */
	Matrix matrix = new Matrix();

	float scale = 1f;

	float lastX, lastY;

	ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With MATRIX the view draws through getImageMatrix instead of fitting the drawable
		// itself; without it the matrix edits would have no effect.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {

					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Clamped to 1..4, for example scale 3.5 with factor 1.5 gives 5.25, cut
						// to 4, while scale 1.5 with factor 0.5 gives 0.75, raised to 1.
						float newScale = Math.max(1f,
								Math.min(scale * detector.getScaleFactor(), 4f));
						// At 1 the matrix is rebuilt rather than scaled, which also drops any drag
						// offset so the page sits centred again; the exact compare holds because
						// Math.max returns the literal 1f.
						if (newScale == 1f) {
							fit();
						} else {
							// The matrix already holds the old zoom, so only the step is applied:
							// going from 2 to 3 posts a factor of 1.5.
							matrix.postScale(newScale / scale, newScale / scale,
									detector.getFocusX(), detector.getFocusY());
							setImageMatrix(matrix);
						}
						// Updated only after the ratio above has used the old value.
						scale = newScale;
						return true;
					}
				});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// fit() rebuilds the matrix for the new size, so the zoom it held no longer applies.
		scale = 1f;
		fit();
	}

	/**
	 * CENTER keeps the drawable's aspect ratio, making it as large as fits and centring the spare
	 * space; with no drawable the matrix is left as it was.
	 */
	void fit() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		matrix.setRectToRect(
				new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()),
				Matrix.ScaleToFit.CENTER);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first, so isInProgress below already reflects this one.
		scaleDetector.onTouchEvent(event);
		if (event.getPointerCount() > 1) {
			// A pinch is this view's, whichever way the fingers move.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// The drag follows the finger that stays down when another is lifted.
		int i = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
				&& event.getActionIndex() == 0 ? 1 : 0;
		float x = event.getX(i), y = event.getY(i);
		// At fit scale a move is ignored here, leaving horizontal swipes to the pager.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f
				&& !scaleDetector.isInProgress()) {
			matrix.postTranslate(x - lastX, y - lastY);
			setImageMatrix(matrix);
		}
		// Updated on every event, DOWN included, so the first move is measured from where the
		// finger landed.
		lastX = x;
		lastY = y;
		// Returning true on DOWN is what keeps the rest of the gesture coming to this view.
		return true;
	}

	// While zoomed, the drag is this view's and not the pager's.
	@Override
	public boolean canScrollHorizontally(int direction) {
		return scale > 1f;
	}
}
