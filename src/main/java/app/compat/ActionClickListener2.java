package app.compat;

import common.BillingManager;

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

import actions.Action;
import base.ActivityBase;
import checks.NullChecksKt;
import collection.IndexIterator;
import collection.ValuesView;
import fastlist.ClickHook;
import fastlist.ItemListAdapter;
import helpers.TypeHelper;
import hooks.EventHook;
import items.ListItem;
import listeners.ItemClickListener;
import purchases.OfferInfo;
import purchases.ProductInfo;
import sources.ItemSource;

import com.sdk.billinglibrary.BillingActivity;

import java.util.ArrayList;
import java.util.List;

import recycler.ViewHolderBase;

/**
 * Click handler for several screens, chosen by mode. What source and extra hold depends on the
 * mode.
 */
public final class ActionClickListener2 implements View.OnClickListener {
	public final int mode;
	public final Object source;
	public final Object extra;

	/**
	 * The first argument becomes extra and the third becomes source.
	 */
	public ActionClickListener2(Object obj, int i, Object obj2) {
		this.mode = i;
		this.extra = obj;
		this.source = obj2;
	}

	/**
	 * Always mode 1: the click dismisses the dialog and closes the lock-apps screen.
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
			case 0:
				((AppListDialog) extra).dismiss();
				((ActivityBase) source).finish();
				return;
			case 1: {
				int defaultValue = LockAppsActivity.DEFAULT_VALUE;
				BaseActivity lockActivity = (LockAppsActivity) source;
				lockActivity.getClass();
				((AppListDialog) extra).dismiss();
				lockActivity.finish();
				return;
			}
			case 2: {
				FileCleaner2Activity activity = (FileCleaner2Activity) extra;
				// When something was found, the directory list and the cache and file sizes are
				// passed on to FileCleaner3Activity, with missing sizes becoming 0. When nothing
				// was found, the screen just closes.
				if ((int) activity.foundCount != 0) {
					Intent intent = new Intent(activity, FileCleaner3Activity.class);
					Intent sourceIntent = (Intent) source;
					intent.putStringArrayListExtra("KEY_DIRS", sourceIntent.getStringArrayListExtra("KEY_DIRS"));
					intent.putExtra("KEY_CACHE", sourceIntent.getExtras().getLong("KEY_CACHE", 0L));
					intent.putExtra("KEY_FILES", sourceIntent.getExtras().getLong("KEY_FILES", 0L));
					activity.startActivity(intent);
					activity.overridePendingTransition(2130771999, 2130772018);
					activity.finish();
				} else {
					activity.finish();
					activity.overridePendingTransition(2130771999, 2130772018);
				}
				return;
			}
			case 3: {
				int defaultValue = FileThreatActivity.DEFAULT_VALUE;
				BaseActivity threatActivity = (FileThreatActivity) extra;
				threatActivity.getClass();
				// Only selected entries are deleted. The result of delete is not checked, and the
				// screen closes either way.
				for (FileEntry entry : (ArrayList<FileEntry>) source) {
					if (entry.selected) {
						entry.file.delete();
					}
				}
				threatActivity.finish();
				return;
			}
			case 4: {
				ViewHolderBase viewHolder = (ViewHolderBase) extra;
				NullChecksKt.checkParameter(viewHolder, "$viewHolder");
				EventHook eventHook = (EventHook) source;
				NullChecksKt.checkParameter(eventHook, "$this_attachToView");
				View itemView = viewHolder.itemView;
				// The adapter and item come from view tags. A view without them, or a holder no
				// longer bound (position -1), is ignored.
				Object adapterTag = itemView.getTag(2131362050);
				ItemListAdapter listAdapter;
				if (adapterTag instanceof ItemListAdapter) {
					listAdapter = (ItemListAdapter) adapterTag;
				} else {
					listAdapter = null;
				}
				if (listAdapter != null) {
					int position = viewHolder.getAdapterPosition();
					if (position != -1) {
						Object itemTag = itemView.getTag(2131362049);
						ListItem item;
						if (itemTag instanceof ListItem) {
							item = (ListItem) itemTag;
						} else {
							item = null;
						}
						if (item != null) {
							ClickHook clickHook = (ClickHook) eventHook;
							NullChecksKt.checkExpression(view, "v");
							if (item.enabled) {
								ItemSource itemSource;
								// Positions outside 0..itemCount-1 find no source, so the click is
								// dropped.
								if (position >= 0 && position < listAdapter.itemCount) {
									listAdapter.positionCache.getClass();
									SparseArray adapters = listAdapter.adapters;
									// Example: with keys 0 and 5, position 3 gives indexOfKey -2,
									// and ~(-2) - 1 = 0 selects the source at key 0.
									int indexOfKey = adapters.indexOfKey(position);
									// Falls back to the closest lower key when the position is not a key itself.
									itemSource = (ItemSource) adapters.valueAt(indexOfKey < 0 ? ~indexOfKey - 1 : indexOfKey);
								} else {
									itemSource = null;
								}
								if (itemSource != null) {
									IndexIterator iterator = (IndexIterator) ((ValuesView) listAdapter.extensions.values()).iterator();
									// Any registered extension ends the click in an exception. The
									// listener is reached only when extensions is empty.
									if (iterator.hasNext()) {
										TypeHelper.reject(iterator.next());
										throw null;
									}
									ItemClickListener clickListener = listAdapter.clickListener;
									if (clickListener != null) {
										clickListener.onItemClick(view, itemSource, item, position);
									}
								}
							}
						}
					}
				}
				return;
			}
			case 5: {
				int layoutValue = BillingActivity.L;
				Dialog dialog = (FeatureDialog) extra;
				NullChecksKt.checkParameter(dialog, "$dialog");
				BillingActivity activity = (BillingActivity) source;
				NullChecksKt.checkParameter(activity, "this$0");
				// The dialog closes before the purchase starts. The manager, the product and its
				// offers must exist, and the first offer's token is used, so an empty offer list
				// throws.
				dialog.dismiss();
				BillingManager manager = AnimationUtils2.billingManager;
				if (manager == null) {
					NullChecksKt.throwUninitialized("manager");
					throw null;
				}
				ProductInfo product = activity.J;
				NullChecksKt.checkNotNull(product);
				List offers = product.offers;
				NullChecksKt.checkNotNull(offers);
				manager.launchPurchase(activity, product, ((OfferInfo) offers.get(0)).token, activity.F);
				return;
			}
			default: {
				FeatureDialog featureDialog = (FeatureDialog) extra;
				NullChecksKt.checkParameter(featureDialog, "this$0");
				Activity activity = (Activity) source;
				NullChecksKt.checkParameter(activity, "$activity");
				// Clearing queued handler work first stops it running after the dialog is gone.
				// The optional close action runs before the activity finishes.
				featureDialog.handler.removeCallbacksAndMessages(null);
				featureDialog.dismiss();
				Action closeAction = AnimationUtils2.closeAction;
				if (closeAction != null) {
					closeAction.run();
				}
				activity.finish();
				return;
			}
		}
	}
}
