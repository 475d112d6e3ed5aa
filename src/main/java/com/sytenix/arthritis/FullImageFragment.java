/*
 * Shows the drawables in Fragement_listview.ImageData as swipeable pages, starting on the page
 * held in Fragement_listview.childIndex. onCreateView builds the pager, attaches the adapter, sets
 * an accordion transition and jumps to that page. The inner adapter inflates one pager_item layout
 * per page and removes it when the pager drops it.
 */
package com.sytenix.arthritis;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eftimoff.viewpagertransformers.AccordionTransformer;

public class FullImageFragment extends Fragment {

	ViewPager mpager;

	public int pageCounter = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View page = inflater.inflate(R.layout.full_image, container, false);

		mpager = page.findViewById(R.id.mpager_single_view);
		PagerAdapter adapter = new ScreenSlidePagerAdapter(getActivity());
		mpager.setAdapter(adapter);
		mpager.setPageTransformer(true, new AccordionTransformer());
		// This runs after the adapter is attached, so the pager can clamp the index to 0..count-1;
		// with 18 images, childIndex 17 lands on the last page.
		mpager.setCurrentItem(Fragement_listview.childIndex);

		mpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}
		});

		return page;
	}

	private class ScreenSlidePagerAdapter extends PagerAdapter {

		Context mContext;
		LayoutInflater mLayoutInflater;

		public ScreenSlidePagerAdapter(Context context) {
			mContext = context;
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// The page count follows the shared list, so an empty list gives no pages.
			return Fragement_listview.ImageData.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page's root view as its key, so an identity check
			// matches a key to its view; the cast expects pager_item's root to be a LinearLayout.
			return view == ((LinearLayout) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View itemView = mLayoutInflater.inflate(R.layout.pager_item,
					container, false);

			TouchImageView imageView = itemView
					.findViewById(R.id.imageView);
			imageView
					.setImageResource(Fragement_listview.ImageData.get(position));

			// The page must be added to the container here, because the pager itself only keeps
			// the returned key.
			container.addView(itemView);

			return itemView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			// Undoes the addView from instantiateItem so dropped pages leave the container.
			container.removeView((LinearLayout) object);
		}
	}

}
