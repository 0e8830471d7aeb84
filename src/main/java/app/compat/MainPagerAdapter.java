/*
 * Supplies a fresh fragment on each request for a view pager in one of two layouts: mode 0 gives
 * three dashboard pages, and any other mode gives two installed-app list pages.
 */
package app.compat;

import android.os.Bundle;

import velratec.hackerspywareremoval.appmanager.InstalledAppsFragment;

import app.dashboard.SecurityScoreFragment;
import app.dashboard.StorageFragment;
import app.dashboard.WifiFragment;

import app.activity.BaseActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class MainPagerAdapter extends FragmentStateAdapter {
	public final int mode;

	public MainPagerAdapter(BaseActivity activity, int mode) {
		super(activity);
		this.mode = mode;
	}

	@Override
	public final Fragment createFragment(int position) {
		switch (this.mode) {
			case 0:
				// Position 0 is the security score page, 1 is storage, and any other position is
				// the Wi-Fi page.
				return position != 0 ? position != 1 ? new WifiFragment() : new StorageFragment() : new SecurityScoreFragment();
			default:
				Fragment fragment = new InstalledAppsFragment();
				Bundle bundle = new Bundle();
				// Page 0 lists non-system apps and any other page lists system apps, chosen
				// through the isSystem argument.
				if (position == 0) {
					bundle.putBoolean("isSystem", false);
				} else {
					bundle.putBoolean("isSystem", true);
				}
				fragment.setArguments(bundle);
				return fragment;
		}
	}

	@Override
	public final int getItemCount() {
		switch (this.mode) {
			case 0:
				return 3;
			default:
				return 2;
		}
	}
}
