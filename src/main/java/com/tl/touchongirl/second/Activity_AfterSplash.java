/*
 * Shows a full-screen home screen with four tappable rows: one opens this app's store listing, one
 * opens MoreAppActivity, one opens Activity_Menu, and one has a click listener with an empty body.
 * Each row is a LinearLayout found by id in onCreate and given its own anonymous listener; the
 * listeners share no state.
 */
package com.tl.touchongirl.second;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_AfterSplash extends AppCompatActivity {

    public LinearLayout rateLayout,moreLayout,startLayout,privacyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_main);

        // The full-screen flag hides the status bar so the layout fills the display, and the
        // action bar is hidden right after.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        rateLayout = (LinearLayout)findViewById(R.id.li_rate);
        moreLayout = (LinearLayout)findViewById(R.id.li_more);
        startLayout	= (LinearLayout)findViewById(R.id.li_start);
        privacyLayout = (LinearLayout)findViewById(R.id.li_privacy);

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link is built from this app's own package name, so it always points at
                // the installed app's listing.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task in recents.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no installed app handles the market scheme, the same package id is
                    // opened as a web store page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_AfterSplash.this,MoreAppActivity.class);
                startActivity(i);
            }
        });
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent	MainActivty = new Intent(Activity_AfterSplash.this,Activity_Menu.class);
                startActivity(MainActivty);
            }
        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
