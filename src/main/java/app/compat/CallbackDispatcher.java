/*
 * Page-change callback whose kind selects its behaviour. Kind 0 counts page selections on the main
 * screen and shows the rating dialog on every third one. Kind 1 deactivates a sync controller when
 * a page is selected or the scroll state changes. Kind 2 fans each event out to a list of
 * callbacks, and the no-argument constructor builds that form with an empty list.
 */
package app.compat;

import velratec.hackerspywareremoval.MainActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import androidx.viewpager2.widget.ViewPager2;
import rate.my.app.RateMyApp;
import sync.SyncController;

public final class CallbackDispatcher extends ViewPager2.OnPageChangeCallback {
	public final int kind;
	public final Object target;

	public CallbackDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	public CallbackDispatcher() {
		this.kind = 2;
		this.target = new ArrayList(3);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (this.kind) {
			case 1:
				SyncController controller = (SyncController) this.target;
				controller.setActive(false);
				return;
			case 2:
				try {
					// Forwards in list order. Adding or removing a callback from inside a callback
					// breaks the iteration, which is reported as IllegalStateException.
					for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
						callback.onPageScrollStateChanged(state);
					}
					return;
				} catch (ConcurrentModificationException e) {
					throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
				}
			default:
				return;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		switch (this.kind) {
			case 2:
				try {
					for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
						callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
					}
					return;
				} catch (ConcurrentModificationException e) {
					throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
				}
			default:
				return;
		}
	}

	@Override
	public final void onPageSelected(int position) {
		switch (this.kind) {
			case 0:
				MainActivity mainActivity = (MainActivity) this.target;
				// The counter lives on the activity, so it persists across selections: counts 3, 6
				// and 9 show the dialog, while 1, 2 and 4 do not.
				int count = mainActivity.counter + 1;
				mainActivity.counter = count;
				if (count % 3 == 0) {
					RateMyApp.showDialog(mainActivity, true, null);
					return;
				}
				return;
			case 1:
				SyncController controller = (SyncController) this.target;
				controller.setActive(false);
				return;
			default:
				// Any kind above 1 lands here and treats target as the callback list.
				try {
					for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
						callback.onPageSelected(position);
					}
					return;
				} catch (ConcurrentModificationException e) {
					throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
				}
		}
	}
}
