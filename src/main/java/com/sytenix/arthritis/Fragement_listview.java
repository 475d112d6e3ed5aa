/*
 * Shows a list of eight labelled entries with icons and, when one is tapped, opens a full-screen
 * image pager on a chosen page. onCreateView inflates the layout and passes it to ListviewInfo.
 * ListviewInfo refills the shared ImageData list, attaches ListView_Adapter and installs the click
 * handler. The static fields Contents, Images, ImageData and childIndex are read by
 * ListView_Adapter and FullImageFragment, so ImageData must be filled and childIndex set before
 * the pager is created.
 */
package com.sytenix.arthritis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class Fragement_listview extends Fragment {

	ListView contents;

	/**
	 * Page the pager opens on. The click handler sets it just before FullImageFragment reads it in
	 * onCreateView, and being static it keeps the last choice across fragment instances.
	 */
	public static int childIndex;

	/**
	 * Row labels: index n pairs with index n of Images, and this array's length is the adapter's
	 * row count, so both arrays must stay the same length.
	 */
	public static String[] Contents = { "ارتھریٹس کیا ہے",
			"ڈاکٹر کے مشورہ پر عمل", "سستی کو بھگائیں",
			"گرمی اور ٹھنڈک  کا استعمال", "جوڑوں کا غلط استعمال",
			"اپنا پوسچر درست کریں", "روزانہ ورزش کریں", "خروج", };

	public static int[] Images = { R.drawable.info, R.drawable.step1,
			R.drawable.step2, R.drawable.step3, R.drawable.step4,
			R.drawable.step5, R.drawable.step6, R.drawable.exit };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.frg_listview, container, false);

		ListviewInfo(v);

		return v;
	}

	public void ListviewInfo(View v) {

		// Clearing first keeps the list at 18 entries however often the view is recreated; without
		// it each call would append another copy and the pager would grow.
		ImageData.clear();

		// List position n here is pager page n, so the childIndex values below refer to this
		// order, e.g. 17 is R.drawable.a17, the last page.
		ImageData.add(R.drawable.a0);
		ImageData.add(R.drawable.a1);
		ImageData.add(R.drawable.a2);
		ImageData.add(R.drawable.a3);
		ImageData.add(R.drawable.a4);
		ImageData.add(R.drawable.a5);
		ImageData.add(R.drawable.a6);
		ImageData.add(R.drawable.a7);
		ImageData.add(R.drawable.a8);
		ImageData.add(R.drawable.a9);
		ImageData.add(R.drawable.a10);
		ImageData.add(R.drawable.a11);
		ImageData.add(R.drawable.a12);
		ImageData.add(R.drawable.a13);
		ImageData.add(R.drawable.a14);
		ImageData.add(R.drawable.a15);
		ImageData.add(R.drawable.a16);
		ImageData.add(R.drawable.a17);

		contents = v.findViewById(R.id.contents);
		contents.setAdapter(new ListView_Adapter(getActivity()
				.getApplicationContext()));
		contents.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// An interstitial is shown only if one has already loaded, and a new load starts
				// at once so a later tap may have one ready.
				if (main_activity.mInterstitialAd.isLoaded()) {
					main_activity.mInterstitialAd.show();
					main_activity.requestNewInterstitial();
				}
				// Map the chosen list entry to the page the pager opens on
				switch (position) {
				// Entry 0 opens on page 17, the last image, and later entries open on lower pages,
				// e.g. entry 6 opens on page 8.
				case 0: {
					Fragement_listview.childIndex = 17;
				}
					break;

				case 1: {
					Fragement_listview.childIndex = 15;
				}
					break;

				case 2: {
					Fragement_listview.childIndex = 14;
				}
					break;

				case 3: {
					Fragement_listview.childIndex = 13;
				}
					break;
				case 4: {
					Fragement_listview.childIndex = 12;
				}
					break;
				case 5: {
					Fragement_listview.childIndex = 11;
				}
					break;

				case 6: {
					Fragement_listview.childIndex = 8;
				}
					break;

				// The last entry ends the process instead of choosing a page.
				case 7: {
					System.exit(0);
				}
					break;

				}
				FullImageFragment aPage = new FullImageFragment();
				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();

				// Replacing the list in the contents container and adding the transaction to the
				// back stack lets the back button return to this list.
				fragmentTransaction.replace(R.id.contents, aPage);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();

			}
		});
	}

	/**
	 * Shared drawable ids for the pager. ListviewInfo fills it, and FullImageFragment's adapter
	 * reads it for both the page count and each page's image.
	 */
	public static ArrayList<Integer> ImageData = new ArrayList<Integer>();

}
