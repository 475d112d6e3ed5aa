/*
 * Robolectric tests that start main_activity and open the contents list before each test. They
 * then check the list rows, the page each topic opens, the pager's pages and swipe, and pinch and
 * drag on the shown page. Each click is followed by idling the main looper so posted fragment
 * changes finish before asserting. fontOf and resourceOf read shadow data, the font family and the
 * drawable's resource id, that a view does not expose itself. touch builds the multi-finger
 * MotionEvents the zoom test dispatches.
 */
package com.sytenix.arthritis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

/** The contents list, its topics, the page viewer and a page's zoom. */
@RunWith(RobolectricTestRunner.class)
public class ContentsTest {

	main_activity activity;

	static String fontOf(TextView v) {
		return ((ShadowTypeface) Shadow.extract(v.getTypeface())).getFontDescription().getFamilyName();
	}

	static int resourceOf(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Before
	public void openContents() {
		// setup() drives the activity through create, start, resume and visible.
		activity = Robolectric.buildActivity(main_activity.class).setup().get();
		activity.findViewById(R.id.home_btn_contents).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	Fragment shown() {
		// Whichever fragment fills the R.id.contents container at the moment, the list or a
		// topic's viewer.
		return activity.getSupportFragmentManager().findFragmentById(R.id.contents);
	}

	ViewPager openTopic(int row) {
		ListView list = (ListView) shown().getView();
		// The click goes through the list with no row view, passing the row as both position and
		// id.
		list.performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
		// Looked up in the fragment that replaced the list after the click.
		return shown().getView().findViewById(R.id.mpager_single_view);
	}

	@Test
	public void listShowsEightUrduTitlesWithIcons() {
		ListView list = (ListView) shown().getView();
		assertEquals(8, list.getAdapter().getCount());
		// getTextSize reports pixels, so 25sp is converted with the display metrics before
		// comparing.
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25,
				activity.getResources().getDisplayMetrics());
		for (int i = 0; i < 8; i++) {
			// A null convertView makes the adapter build a fresh row.
			View row = list.getAdapter().getView(i, null, list);
			TextView title = row.findViewById(R.id.text_view_tv);
			assertEquals(Fragement_listview.Contents[i], title.getText().toString());
			assertEquals("font/nastaleeq.ttf", fontOf(title));
			assertEquals(size, title.getTextSize(), 0.01f);
			assertEquals(Fragement_listview.Images[i],
					resourceOf(row.findViewById(R.id.listitem_imageView)));
		}
	}

	@Test
	public void topicsOpenTheirPagesAndBackReturnsToList() {
		// Expected current page for rows 0 to 6, for example row 0 opens page 17 and row 6 page 8;
		// the eighth row is not opened here.
		int[] pages = { 17, 15, 14, 13, 12, 11, 8 };
		for (int row = 0; row < pages.length; row++) {
			assertEquals(pages[row], openTopic(row).getCurrentItem());
			activity.onBackPressed();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(shown() instanceof Fragement_listview);
		}
	}

	@Test
	public void viewerHoldsEighteenPagesAndSwipesOneByOne() {
		ViewPager pager = openTopic(6);
		assertEquals(18, pager.getAdapter().getCount());
		for (int i = 0; i < 18; i++) {
			// Each position is instantiated, checked to show the drawable named a0 to a17 for that
			// position, and destroyed again.
			View page = (View) pager.getAdapter().instantiateItem(pager, i);
			assertEquals(activity.getResources().getIdentifier("a" + i, "drawable", activity.getPackageName()),
					resourceOf(page.findViewById(R.id.imageView)));
			pager.getAdapter().destroyItem(pager, i, page);
		}
		pager.beginFakeDrag();
		// A negative drag moves the content left, so the pager settles one page forward, from 8 to
		// 9.
		pager.fakeDragBy(-200);
		pager.endFakeDrag();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(9, pager.getCurrentItem());
	}

	/**
	 * xy holds one x,y pair per finger, so four values make two pointers, numbered 0 and 1 as
	 * their ids.
	 */
	static MotionEvent touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void pinchZoomsShownPageAndDragMovesIt() {
		ViewPager pager = openTopic(6);
		ImageView image = null;
		// The pager keeps neighbouring pages as children too; only the current page's left edge
		// equals the pager's scroll position.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				image = pager.getChildAt(i).findViewById(R.id.imageView);
			}
		}
		float[] before = new float[9], zoomed = new float[9], dragged = new float[9];
		image.getImageMatrix().getValues(before);

		// The index of the finger going down or up sits in the action's upper bits, here index 1.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 60, 200));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 60, 200, 260, 200));
		// The fingers' span widens from 200 to 260 to 320 px about a fixed focus at x 160, so the
		// scale factor exceeds the 1.1 asserted below.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 200, 290, 200));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 200, 320, 200));
		// Finger 1 lifts, so TouchImageView keeps following finger 0 and records 0,200 as the last
		// position.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 0, 200, 320, 200));
		image.getImageMatrix().getValues(zoomed);
		assertTrue(zoomed[Matrix.MSCALE_X] > before[Matrix.MSCALE_X] * 1.1f);

		// One finger moves from 0,200 to 50,230, so the translation grows by 50 and 30, as
		// asserted.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 230));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 230));
		image.getImageMatrix().getValues(dragged);
		assertEquals(zoomed[Matrix.MTRANS_X] + 50, dragged[Matrix.MTRANS_X], 0.01f);
		assertEquals(zoomed[Matrix.MTRANS_Y] + 30, dragged[Matrix.MTRANS_Y], 0.01f);
	}
}
