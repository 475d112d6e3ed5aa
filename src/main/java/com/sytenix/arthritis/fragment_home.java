/*
 * Builds the home screen from four buttons styled with the bundled font. Three buttons leave the
 * app through intents: shared text, a store publisher search, and the store page of this package.
 * The fourth swaps in the contents list. Each handler first shows main_activity's shared
 * interstitial if it has loaded and then requests a new one, so main_activity.onCreate must have
 * created mInterstitialAd before any click.
 */
package com.sytenix.arthritis;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

public class fragment_home extends Fragment {

	Button home_btn_frg_share, home_btn_contents, home_btn_frg_more_apps,
			home_btn_frg_complete_book;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		@SuppressLint("InflateParams")
		View v = inflater.inflate(R.layout.home_activity, container, false);

		HomeInfo(v);

		return v;
	}

	public void HomeInfo(View v) {

		// Loaded once here and shared by all four buttons.
		Typeface urdu = Typeface.createFromAsset(getActivity().getAssets(),
				"font/nastaleeq.ttf");

		home_btn_frg_share = v.findViewById(R.id.home_btn_frg_share);
		home_btn_frg_share.setTypeface(urdu);
		home_btn_frg_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The whole share path sits in one try, so any exception while building or
				// starting the chooser is logged instead of ending the app.
				try {
					if (main_activity.mInterstitialAd.isLoaded()) {
						main_activity.mInterstitialAd.show();
						main_activity.requestNewInterstitial();
					}

					Intent sharingIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					// The subject line carries this app's package name.
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							getActivity().getPackageName());

					sharingIntent
							.putExtra(
									android.content.Intent.EXTRA_TEXT,
									"\nLet me recommend you this application\n\n"
											+ "https://play.google.com/store/apps/details?id=com.sytenix.arthritis"
											+ " \n\n");
					// The chooser lets the user pick a target app on every share instead of using
					// a default.
					startActivity(Intent.createChooser(sharingIntent,
							"choose one"));

				} catch (Exception e) {
					e.printStackTrace();
					Log.d("Error", "" + e);
				}

			}
		});

		home_btn_frg_more_apps = v
				.findViewById(R.id.home_btn_frg_more_apps);
		home_btn_frg_more_apps.setTypeface(urdu);
		home_btn_frg_more_apps.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("DefaultLocale")
			@Override
			public void onClick(View view) {
				if (main_activity.mInterstitialAd.isLoaded()) {
					main_activity.mInterstitialAd.show();
					main_activity.requestNewInterstitial();
				}
				// A market: URI needs an installed app that handles it. When none does,
				// startActivity throws ActivityNotFoundException and a toast is shown instead.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://search?q=pub:\"Sample Publisher\""));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getActivity().getApplicationContext(),
							" unable to find market app", Toast.LENGTH_LONG).show();
				}
			}
		});

		home_btn_frg_complete_book = v
				.findViewById(R.id.home_btn_frg_complete_book);
		home_btn_frg_complete_book.setTypeface(urdu);
		home_btn_frg_complete_book
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (main_activity.mInterstitialAd.isLoaded()) {
							main_activity.mInterstitialAd.show();
							main_activity.requestNewInterstitial();
						}
						// The package name turns this into the store details link for this app
						// itself.
						String url = "market://details?id="
								+ getActivity().getPackageName();
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						try {
							startActivity(i);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(
									getActivity().getApplicationContext(),
									" unable to find market app",
									Toast.LENGTH_LONG).show();
						}
					}
				});

		home_btn_contents = v.findViewById(R.id.home_btn_contents);
		home_btn_contents.setTypeface(urdu);
		home_btn_contents.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (main_activity.mInterstitialAd.isLoaded()) {
					main_activity.mInterstitialAd.show();
					main_activity.requestNewInterstitial();
				}
				Fragement_listview aPage = new Fragement_listview();
				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();

				// The home screen in R.id.contents is replaced, and the transaction goes on the
				// back stack so back returns to the home screen.
				fragmentTransaction.replace(R.id.contents, aPage);

				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();

			}
		});
	}
}
