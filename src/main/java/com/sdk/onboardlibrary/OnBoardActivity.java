package com.sdk.onboardlibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.compat.ActionClickListener;
import app.compat.MultiHandler;
import app.onboard.OnBoardPagerAdapter;

import velratec.hackerspywareremoval.R;

/**
 * First-run onboarding: one page per layout named in the theme's onBoardPages array, a dot per
 * page, and a next button (ActionClickListener 16) that finishes on the last page.
 */
public class OnBoardActivity extends AppCompatActivity {
    public static int H;
    public ViewPager2 viewPager;
    public OnBoardPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        viewPager = findViewById(R.id.onboard_pager);
        pagerAdapter = new OnBoardPagerAdapter(this);
        // The adapter must be set first. TabLayoutMediator.attach throws if the pager has no
        // adapter.
        viewPager.setAdapter(pagerAdapter);
        TabLayout dots = findViewById(R.id.onboard_dots);
        // The mediator creates one dot tab per page, and MultiHandler 7 configures each one.
        new TabLayoutMediator(dots, viewPager, new MultiHandler(7)).attach();
        // Gets this activity so it can move the pager and finish the activity on the last page.
        findViewById(R.id.onboard_next).setOnClickListener(new ActionClickListener(16, this));
    }
}
