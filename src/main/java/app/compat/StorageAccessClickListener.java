/*
 * Dismisses the prompt dialog and then asks for broad storage access. On Android 11 and later it
 * opens the all-files-access settings screen through the launcher; on older versions it requests
 * the write permission through the same launcher, whose callback handles the outcome.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import velratec.hackerspywareremoval.filecleaner.FileCleaner1Activity;

import app.network.InputContentWrapper;

import app.activity.BaseActivity;
import androidx.activity.result.ActivityResultLauncher;

public final class StorageAccessClickListener implements View.OnClickListener {
	public final AppListDialog dialog;
	public final BaseActivity activity;
	public final InputContentWrapper host;
	public final ActivityResultLauncher launcher;

	public StorageAccessClickListener(AppListDialog dialog, BaseActivity activity, InputContentWrapper host, ActivityResultLauncher launcher) {
		this.dialog = dialog;
		this.activity = activity;
		this.host = host;
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		if (Build.VERSION.SDK_INT >= 30) {
			Context context = this.activity;
			PackageManager packageManager = context.getPackageManager();
			Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + context.getPackageName()));
			// Prefers the per-app settings page, falls back to the general list, and closes the
			// cleaner screen when neither can be opened.
			if (intent.resolveActivity(packageManager) == null) {
				intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
				if (intent.resolveActivity(packageManager) == null) {
					((FileCleaner1Activity) this.host.value).finish();
					return;
				}
			}
			// These flags keep the settings screen out of the back stack and out of the recents
			// list.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			this.launcher.launch(intent);
			return;
		}
		// Below API 30 the launcher receives a permission name rather than an Intent, so it must
		// be registered with the contract that matches the running version.
		this.launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
	}
}
