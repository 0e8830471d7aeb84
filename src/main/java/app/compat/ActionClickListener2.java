/*
 * Click listener whose mode picks one of several unrelated actions. Each action casts the source
 * and extra objects to the types it needs. The actions are: closing a dialog and its activity,
 * moving from one cleaner screen to the next, deleting selected files, routing a list item click
 * through adapter extensions, starting a trial subscription purchase, or closing a feature dialog
 * and its activity. The caller must pair each mode with objects of the right types, or onClick
 * fails with ClassCastException.
 */
package app.compat;

import billing.BillingManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import velratec.hackerspywareremoval.applocker.LockAppsActivity;
import velratec.hackerspywareremoval.filecleaner.FileCleaner2Activity;
import velratec.hackerspywareremoval.filecleaner.FileCleaner3Activity;
import velratec.hackerspywareremoval.fulltest.FileThreatActivity;

import app.activity.BaseActivity;
import app.billing.FeatureDialog;
import app.result.FileEntry;
import app.util.AnimationUtils2;
import velratec.hackerspywareremoval.R;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import kotlin.jvm.functions.Function4;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IAdapter;
import com.android.billingclient.api.ProductDetails;

import com.sdk.billinglibrary.BillingActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionClickListener2 implements View.OnClickListener {
	public final int mode;
	public final Object source;
	public final Object extra;

	/**
	 * General constructor; note that extra comes first and source last, unlike the field order.
	 */
	public ActionClickListener2(Object extra, int mode, Object source) {
		this.mode = mode;
		this.extra = extra;
		this.source = source;
	}

	/**
	 * Fixes mode 1, which dismisses the given dialog and then finishes the lock-apps activity.
	 */
	public ActionClickListener2(LockAppsActivity lockAppsActivity, AppListDialog appListDialog) {
		this.mode = 1;
		this.source = lockAppsActivity;
		this.extra = appListDialog;
	}

	@Override
	public final void onClick(View view) {
		Object source = this.source;
		Object extra = this.extra;
		switch (this.mode) {
			// Modes 0 and 1 both dismiss the dialog before finishing the activity, so the dialog
			// does not outlive the window it is attached to.
			case 0:
				((AppListDialog) extra).dismiss();
				((BaseActivity) source).finish();
				return;
			case 1: {
				BaseActivity lockActivity = (LockAppsActivity) source;
				lockActivity.getClass();
				((AppListDialog) extra).dismiss();
				lockActivity.finish();
				return;
			}
			case 2: {
				// Here extra is the cleaner activity and source is the Intent it was started with;
				// the directory list and the cache and file sizes are copied from that Intent to
				// the next screen.
				FileCleaner2Activity activity = (FileCleaner2Activity) extra;
				// When the total, after the cast to int, is nonzero, the next cleaner screen
				// opens; otherwise the activity just closes. Missing size extras default to 0, but
				// getExtras() must not be null.
				if ((int) activity.totalSize != 0) {
					Intent intent = new Intent(activity, FileCleaner3Activity.class);
					Intent sourceIntent = (Intent) source;
					intent.putStringArrayListExtra("KEY_DIRS", sourceIntent.getStringArrayListExtra("KEY_DIRS"));
					intent.putExtra("KEY_CACHE", sourceIntent.getExtras().getLong("KEY_CACHE", 0L));
					intent.putExtra("KEY_FILES", sourceIntent.getExtras().getLong("KEY_FILES", 0L));
					activity.startActivity(intent);
					// The transition is set right after startActivity so that it applies to this
					// screen change.
					activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					activity.finish();
				} else {
					activity.finish();
					activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
				return;
			}
			case 3: {
				BaseActivity threatActivity = (FileThreatActivity) extra;
				threatActivity.getClass();
				// File.delete returns false rather than throwing when a file can't be removed, so
				// a failed deletion does not stop the loop before the screen closes.
				for (FileEntry entry : (ArrayList<FileEntry>) source) {
					if (entry.selected) {
						entry.file.delete();
					}
				}
				threatActivity.finish();
				return;
			}
			case 4: {
				RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) extra;
				Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
				EventHook eventHook = (EventHook) source;
				Intrinsics.checkNotNullParameter(eventHook, "$this_attachToView");
				View itemView = viewHolder.itemView;
				// The owning adapter and the bound item are read from tags on the item view. If
				// either is missing or of another type, or the holder has no adapter position
				// (-1), the click is dropped.
				Object adapterTag = itemView.getTag(2131362050);
				FastAdapter listAdapter;
				if (adapterTag instanceof FastAdapter) {
					listAdapter = (FastAdapter) adapterTag;
				} else {
					listAdapter = null;
				}
				if (listAdapter != null) {
					int position = viewHolder.getAdapterPosition();
					if (position != -1) {
						Object itemTag = itemView.getTag(2131362049);
						IItem item;
						if (itemTag instanceof IItem) {
							item = (IItem) itemTag;
						} else {
							item = null;
						}
						if (item != null) {
							ClickEventHook clickHook = (ClickEventHook) eventHook;
							Intrinsics.checkNotNullExpressionValue(view, "v");
							if (item.isEnabled()) {
								// Looks up the sub-adapter that holds this position; a disabled
								// item or a position with no sub-adapter gets no click handling.
								IAdapter itemSource = listAdapter.getAdapter(position);
								if (itemSource != null) {
									Iterator iterator = listAdapter.getExtensions().iterator();
									// A registered extension that handles the click ends it; the
									// listener is reached only when none does.
									while (iterator.hasNext()) {
										if (((IAdapterExtension) iterator.next()).onClick(view, position, listAdapter, item)) {
											return;
										}
									}
									// The fallback listener receives the view, the sub-adapter,
									// the item and the position.
									Function4 clickListener = listAdapter.getOnClickListener();
									if (clickListener != null) {
										clickListener.invoke(view, itemSource, item, position);
									}
								}
							}
						}
					}
				}
				return;
			}
			case 5: {
				int layoutValue = BillingActivity.INITIAL_STATE;
				Dialog dialog = (FeatureDialog) extra;
				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				BillingActivity activity = (BillingActivity) source;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				dialog.dismiss();
				// The billing manager is a shared static that must be set before this dialog is
				// clicked; otherwise an uninitialized-property exception is thrown.
				BillingManager manager = AnimationUtils2.manager;
				if (manager == null) {
					Intrinsics.throwUninitializedPropertyAccessException("manager");
					throw null;
				}
				// The trial product must already be loaded and must have at least one subscription
				// offer. A null product or offer list throws, an empty list fails at get(0), and
				// the first offer's token is used for the purchase.
				ProductDetails product = activity.trialSku;
				Intrinsics.checkNotNull(product);
				List offers = product.getSubscriptionOfferDetails();
				Intrinsics.checkNotNull(offers);
				manager.launchPurchaseFlow(activity, product, ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken(), activity.helper);
				return;
			}
			default: {
				// Default mode: extra is the feature dialog and source is the activity behind it.
				FeatureDialog featureDialog = (FeatureDialog) extra;
				Intrinsics.checkNotNullParameter(featureDialog, "this$0");
				Activity activity = (Activity) source;
				Intrinsics.checkNotNullParameter(activity, "$activity");
				// Passing null removes every pending message and callback, so nothing queued on
				// the dialog's handler runs after the dialog is gone.
				featureDialog.handler.removeCallbacksAndMessages(null);
				featureDialog.dismiss();
				// The optional shared close action runs before the activity finishes.
				Runnable closeAction = AnimationUtils2.closeAction;
				if (closeAction != null) {
					closeAction.run();
				}
				activity.finish();
				return;
			}
		}
	}
}
