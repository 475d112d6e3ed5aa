/*
 * Hosts the app's fragments in R.id.contents, loads a banner ad and owns the interstitial that the
 * fragments show on their clicks. onCreate creates and loads the interstitial, loads the banner
 * and then places fragment_home, but only on a fresh start.
 */
package com.sytenix.arthritis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class main_activity extends AppCompatActivity {

    private AdView mBannerAd;
    /**
     * Static so fragments can reach it without a reference to this activity. It is null until
     * onCreate assigns it, and later calls reuse it.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.frg_main);

        // Must be created before requestNewInterstitial, which loads into this field.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intercial_id));

        requestNewInterstitial();

        MobileAds.initialize(getApplicationContext(), this.getResources().getString(R.string.app_id));

        mBannerAd = findViewById(R.id.banner_AdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

        // After a rotation the fragment manager has already restored the screen the user was on.
        if (savedInstanceState != null) {
            return;
        }
        Fragment home = new fragment_home();
        // disallowAddToBackStack keeps the home screen as the base entry, so pressing back from it
        // goes past the fragments to the activity itself.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contents, home).disallowAddToBackStack().commit();

    }

    /**
     * Each call starts a fresh load. Callers run it right after show(), so a later click has an ad
     * loading.
     */
    public static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
