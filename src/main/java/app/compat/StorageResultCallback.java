/*
 * Handles the result of the storage access request for the cleaner screen. Mode 0 receives the
 * settings-screen result and checks all-files access directly, while any other mode receives the
 * permission grant flag. Granted access starts the scan, and refusal closes the screen.
 */
package app.compat;

import android.os.Environment;

import velratec.hackerspywareremoval.filecleaner.FileCleaner1Activity;

import app.network.InputContentWrapper;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

public final class StorageResultCallback implements ActivityResultCallback {
	public final int mode;
	public final InputContentWrapper host;

	public StorageResultCallback(InputContentWrapper host, int mode) {
		this.mode = mode;
		this.host = host;
	}

	@Override
	public final void onActivityResult(Object obj) {
		InputContentWrapper inputContentWrapper = this.host;
		switch (this.mode) {
			case 0:
				ActivityResult result = (ActivityResult) obj;
				// The returned ActivityResult is not read; the current access state is queried
				// from Environment instead.
				if (Environment.isExternalStorageManager()) {
					inputContentWrapper.getClass();
					((FileCleaner1Activity) inputContentWrapper.value).startScan();
					return;
				}
				((FileCleaner1Activity) inputContentWrapper.value).finish();
				return;
			default:
				if (((Boolean) obj).booleanValue()) {
					inputContentWrapper.getClass();
					((FileCleaner1Activity) inputContentWrapper.value).startScan();
					return;
				}
				((FileCleaner1Activity) inputContentWrapper.value).finish();
				return;
		}
	}
}
