/*
 * Handles the settings screen's buttons by mode. Mode 0 opens a link taken from a string resource,
 * mode 1 opens the store's subscription management page, and any other mode shows the rating
 * dialog.
 */
package app.compat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import velratec.hackerspywareremoval.SettingsActivity;

import prefs.AppPreferences;
import app.util.AnimationUtils2;

import kotlin.jvm.internal.Intrinsics;

import rate.my.app.RateMyApp;

public final class SettingsClickListener implements View.OnClickListener {
	public final int mode;
	public final SettingsActivity activity;

	public SettingsClickListener(SettingsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SettingsActivity settingsActivity = this.activity;
		switch (this.mode) {
			case 0:
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(settingsActivity.getString(2131886593)));
				// Starting the intent only when some app resolves it avoids
				// ActivityNotFoundException; otherwise the tap does nothing.
				if (intent.resolveActivity(settingsActivity.getPackageManager()) != null) {
					settingsActivity.startActivity(intent);
					return;
				}
				return;
			case 1:
				settingsActivity.getClass();
				// The shared preferences must be initialized before this button is used, or
				// reading them throws.
				SharedPreferences sharedPreferences = AppPreferences.preferences;
				if (sharedPreferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				String string = sharedPreferences.getString("subscribed", null);
				// A stored subscription id links to that subscription: an id s gives the query
				// sku=s with package set to this app. No id, the shared flag being set, or the
				// value NOT_SUPPORTED falls back to the general page.
				Uri parse = Uri.parse((string == null || AnimationUtils2.subscribedFlag || string.equals("NOT_SUPPORTED")) ? "https://play.google.com/store/account/subscriptions" : "https://play.google.com/store/account/subscriptions?sku=" + string + "&package=" + settingsActivity.getPackageName());
				Intent intent2 = new Intent("android.intent.action.VIEW", parse);
				if (intent2.resolveActivity(settingsActivity.getPackageManager()) != null) {
					settingsActivity.startActivity(intent2);
					return;
				}
				return;
			default:
				settingsActivity.getClass();
				RateMyApp.showDialog(settingsActivity, false, null);
				return;
		}
	}
}
