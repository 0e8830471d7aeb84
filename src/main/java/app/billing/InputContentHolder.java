/*
 * Wraps one untyped delegate object and acts as a different callback depending on what that
 * delegate is: a ContentInfo builder for input content, a Bundle of push message data, a billing
 * manager, a fragment registry, an analytics manager, a latch, a toolbar host and others. Each
 * method casts delegate to the single type it needs, so a holder only serves the methods that
 * match what its constructor stored, and any other call throws ClassCastException. The Bundle
 * readers share getRaw, which resolves the short and long key prefixes, and getInt, getJsonArray
 * and getLocalizedString build on it. Billing setup sends the product queries and completes the
 * manager's productsLoaded job on the paths that end here.
 */
package app.billing;

import billing.BillingManager;

import view.ContentBuilder;
import view.ContentInfoPayload;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;

import fragments.LaunchRequest;
import fragments.FragmentRegistry;
import fragments.FragmentStore;

import actionbar.ToolbarPanelHost;

import analytics.AnalyticsManager;
import analytics.ErrorReporter;
import analytics.AnalyticsService;
import analytics.ConsentValue;
import analytics.ConsentValues;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import remoteconfig.RemoteConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;

import org.json.JSONArray;
import org.json.JSONException;

import prefs.AppPreferences;
import adapter.ItemDelegate;
import app.network.InputContentWrapper;
import tasks.ThreadTask;
import locale.LocaleListener;
import callbacks.ConnectionListener;
import events.MenuEvents;
import queue.EventQueue;
import app.compat.ContentInfoCompat;

public class InputContentHolder implements OnCompleteListener, ContentBuilder, MenuEvents, BillingClientStateListener, ActivityResultCallback, LocaleListener, MenuBuilder.Callback, ErrorReporter {
    public InputContentHolder(int kind, boolean flag) {
        // The kind selects which value this holder wraps
        switch (kind) {
            // Kind 11 stores an AtomicLong at -2 for assignMissingIds, so the first id handed out
            // is -3 and none can equal the -1 marker.
            case 11:
                this.delegate = new AtomicLong(-2L);
                return;
            case 21:
                this.delegate = new EventQueue();
                return;
            default:
                // Every other kind stores an empty HashSet, which LibraryVersionSet.describe reads
                // and locks on as the set of registered library versions.
                this.delegate = new HashSet();
                return;
        }
    }

    /**
     * Used when the delegate is already built, as fromCode does with a ConsentValue.
     */
    public InputContentHolder(Object delegate) {
        this.delegate = delegate;
    }

    public InputContentHolder(ClipData clip, int source) {
        // The resulting builder is what buildContent, setExtras, setLink and setSourceType cast
        // delegate to.
        this.delegate = ContentInfoCompat.createContentInfoBuilder(clip, source);
    }

    public InputContentHolder() {}

    /**
     * Typed as Object and cast in each method, so the constructor that set it decides which of
     * this class's callbacks can be used.
     */
    public Object delegate;

    public static volatile InputContentHolder instance;

    public static InputContentHolder fromCode(String code) {
        ConsentValue consentValue;

        // Only a one-character code goes through ConsentValues.fromChar. Null, empty or longer
        // codes all give UNINITIALIZED.
        if (!TextUtils.isEmpty(code) && code.length() <= 1) {
            consentValue = ConsentValues.fromChar(code.charAt(0));
        } else {
            consentValue = ConsentValue.UNINITIALIZED;
        }

        return new InputContentHolder(consentValue);
    }

    public List assignMissingIds(List identifiable) {
        // Items are updated in place and the same list is returned. Only items still holding -1
        // get an id, each taking the next lower value: with the counter at -2, two such items get
        // -3 and -4, while items with other ids are left as they are.
        for (int index = 0; index < identifiable.size(); ++index) {
            ItemDelegate delegate = (ItemDelegate) identifiable.get(index);

            Intrinsics.checkNotNullParameter(delegate, "identifiable");
            if (delegate.itemId == -1L) {
                // Requires the kind-11 constructor; the counter lives in the holder, so successive
                // calls keep handing out lower ids.
                AtomicLong atomicId = (AtomicLong) this.delegate;
                delegate.itemId = atomicId.decrementAndGet();
            }
        }

        return identifiable;
    }


    /**
     * Checks whether the data flags a notification ("gcm.n.e" set to "1").
     */
    public static boolean isNotificationEvent(Bundle data) {
        // Also accepts the flag under its long prefix, gcm.notification.e, so either key form
        // counts.
        return "1".equals(data.getString("gcm.n.e")) || "1"
                .equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }


    /**
     * Strip off the {@code gcm.n.} prefix (if present) from the given key.
     */
    public static String stripGcmPrefix(String s) {
        return s.startsWith("gcm.n.") ? s.substring(6) : s;
    }

    @Override
    public void onIntEvent(int cause) {
        ConnectionListener listener = (ConnectionListener) this.delegate;
        listener.dispatchInt(cause);
    }

    @Override
    public void forwardEvent() {
        ConnectionListener listener = (ConnectionListener) this.delegate;
        listener.dispatch();
    }


    @Override
    public ContentInfoPayload buildContent() {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate ;
        // build creates the ContentInfo from everything the setters applied, so call it after
        // setExtras, setLink and setSourceType.
        ContentInfo res = builder.build();
        InputContentWrapper wrapper = new InputContentWrapper(res);
        return new ContentInfoPayload(wrapper);
    }


    @Override
    public void logErrorEvent(String firebaseScreenClass, String firebaseScreenName, Bundle params) {

        // A non-empty screen class is rejected with IllegalStateException; only an empty one
        // reaches the logging branch.
        boolean noScreenClass = TextUtils.isEmpty(firebaseScreenClass);
        AnalyticsManager analytics = (AnalyticsManager) this.delegate;

        if (!noScreenClass) {
            AnalyticsService service = (AnalyticsService) analytics.service;
            service.getClass();
            throw new IllegalStateException("Unexpected call on client side");

        } else {
            ((AnalyticsService) analytics.service).clock.getClass();
            // Logs an "_err" event with origin "auto", stamped with the current wall-clock time.
            analytics.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
        }

    }


    @Override
    public void onComplete(Task completable) {

        // Each completed task counts down once, so a thread waiting on the latch wakes after as
        // many completions as the latch's starting count.
        CountDownLatch latch = (CountDownLatch) this.delegate;
        latch.countDown();
    }


    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ToolbarPanelHost bar = (ToolbarPanelHost) this.delegate;
        // If the overflow menu is open the panel is reported closed; otherwise it is reported
        // opened only when onPreparePanel agrees, so a refused prepare leaves it shut.
        boolean isShown = bar.decor.isOverflowMenuShowing();

        Window.Callback callback = bar.windowCallback;
        if (isShown) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void onActivityResult(Object any) {

        ActivityResult activityResult = (ActivityResult) any;
        FragmentRegistry fm = (FragmentRegistry) this.delegate;

        // Requests are taken oldest first, so results are matched to launches in the order they
        // were recorded; an empty queue only logs a warning.
        LaunchRequest launchRequest = (LaunchRequest) fm.launchedFragments.pollFirst();
        if (launchRequest == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        FragmentStore fragmentStore = fm.fragmentStore;
        String who = launchRequest.who;
        // The fragment is looked up by its who id; if it no longer exists, the result is dropped
        // with a warning.
        Fragment f = fragmentStore.findFragment(who);
        if (f == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }

        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();
        // The request code comes from the stored launch request, because an ActivityResult carries
        // only the result code and data.
        f.onActivityResult(launchRequest.requestCode, resultCode , data);

    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate;
        ContentInfoCompat.applyExtras(builder, extras);
    }


    @Override
    public void setLink(Uri link) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate;
        ContentInfoCompat.applyLinkUri(builder, link);
    }

    @Override
    public void clearState() {
        ViewModelStore holder = (ViewModelStore) this.delegate;
        // Clears every ViewModel held in the store.
        holder.clear();
    }

    @Override
    public void setSourceType(int sourceType) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate;
        ContentInfoCompat.applyFlags(builder, sourceType);
    }

    public boolean getBoolean(String key) {
        String param = getRaw(key);
        // A missing value gives false; "1" or "true" in any letter case give true, so "0" or "yes"
        // give false.
        return "1".equals(param) || Boolean.parseBoolean(param);
    }

    public Integer getInt(String key) {
        String param = getRaw(key);
        // Missing or empty values give null. Text that is not a whole int, such as "1.5", logs a
        // warning and also gives null, so callers cannot tell the two cases apart.
        if (TextUtils.isEmpty(param)) {
            return null;
        }

        try {
            return Integer.parseInt(param);
        } catch (NumberFormatException e) {
            Log.w(
                    "NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) +
                            "(" + param + ") into an int");
        }

        return null;
    }


    public JSONArray getJsonArray(String key) {
        String param = getRaw(key);
        // Missing or empty values give null, as does malformed JSON after a warning; for example
        // [1,2] parses to a two-element array.
        if (TextUtils.isEmpty(param)) {
            return null;
        }

        try {
            return new JSONArray(param);
        } catch (JSONException e) {
            Log.w(
                    "NotificationParams",
                    "Malformed JSON for key "
                            + stripGcmPrefix(key)
                            + ": "
                            + param
                            + ", falling back to default");

            return null;
        }
    }


    public String getLocalizedString(Resources resources, String packageName, String key) {
        String string = getRaw(key);
        // A direct value wins; the localized form is tried only when it is missing or empty.
        if (!TextUtils.isEmpty(string)) {
            return string;
        }

        // For key gcm.n.title the resource name is read from gcm.n.title_loc_key and the format
        // args from gcm.n.title_loc_args.
        String locKey = key.concat("_loc_key");
        String localizationKey = getRaw(locKey);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }

        int resourceId = resources.getIdentifier(localizationKey, "string", packageName);
        // getIdentifier returns 0 when no string resource of that name exists in the package.
        if (resourceId == 0) {
            Log.w(
                    "NotificationParams",
                    stripGcmPrefix(locKey)
                            + " resource not found: "
                            + key
                            + " Default value will be used.");

            return null;
        }

        String argsKey = key.concat("_loc_args");
        JSONArray jsonArray = getJsonArray(argsKey);
        String[] args = null;
        if (jsonArray != null) {
            int length = jsonArray.length();
            args =  new String[length];

            for(int index = 0; index < length; ++index) {
                // optString turns each element into text, so [5,"x"] becomes the args "5" and "x".
                String arg = jsonArray.optString(index);
                args[index] = arg;
            }
        }

        // Without args the resource string is returned as stored, with no formatting applied.
        if (args == null) {
            return resources.getString(resourceId);
        }

        try {
            // Too few args for the resource's format specifiers throws
            // MissingFormatArgumentException, which gives null after a warning.
            return resources.getString(resourceId, args);
        } catch (MissingFormatArgumentException e) {
            Log.w(
                    "NotificationParams",
                    "Missing format argument for "
                            + stripGcmPrefix(key)
                            + ": "
                            + Arrays.toString(args)
                            + " Default value will be used.",
                    e);

            return null;
        }
    }

    /**
     * Gets the raw string value of the given key, if it exists.
     */
    public String getRaw(String key) {
        Bundle data = (Bundle) this.delegate;
        String notificationKey = key;
        // The fallback applies only to absent keys in the short gcm.n. form: if gcm.n.title is
        // missing but gcm.notification.title is present, the latter is read. If neither exists,
        // the original key is kept and getString gives null.
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {

            if (!key.startsWith("gcm.n.")) {
                notificationKey = key;
            } else {
                notificationKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (!data.containsKey(notificationKey)) {
                notificationKey = key;
            }
        }
        return data.getString(notificationKey);
    }

    public void refresh() {
        FragmentManager manager = (FragmentManager) this.delegate;
        // Runs the manager's queued fragment transactions now instead of leaving them for later.
        manager.executePendingTransactions();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        BillingManager manager = (BillingManager) this.delegate;

        // Ignores the callback unless the products-loaded job is still active.
        if (!manager.productsLoaded.isActive()) {
            return;
        }

        final int response = result.getResponseCode();
        CompletableJob billingState = manager.productsLoaded;

        // Response code 0 is BillingClient's OK; any other code goes to the last branch.
        if (response == 0) {

            Log.d("MYTAG (Billing)", "Billing setup finished!");

            BillingClient conn = manager.billingClient;
            BillingResult result2 = conn.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);

            // Both queries are sent only when subscriptions are supported, and on this path this
            // method does not complete productsLoaded.
            if (result2.getResponseCode() == 0) {

                Log.d("MYTAG (Billing)", "Subscriptions are supported!");

                final BillingResponseHandler billingHandler = new BillingResponseHandler(manager);

                // Every failure still answers billingHandler with the error and an empty list.
                conn.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        billingHandler::onPurchasesQueried);

                // Product ids come from Remote Config. A null id fails checkNotNull before any
                // query is sent.
                String trial = RemoteConfigManager.getInstance().getString("sub_trial");
                String premium = RemoteConfigManager.getInstance().getString("sub_premium");
                // The order is trial then premium, and both go into one product details request as
                // SUBS products.
                ArrayList<String> productIds = new ArrayList<>();
                productIds.add(trial);
                productIds.add(premium);

                ArrayList<QueryProductDetailsParams.Product> params = new ArrayList<>();

                for (String id : productIds) {
                    Intrinsics.checkNotNull(id);
                    params.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
                }

                QueryProductDetailsParams request = QueryProductDetailsParams.newBuilder().setProductList(params).build();
                BillingResponseHandler detailsHandler = new BillingResponseHandler(manager);
                // Uses a separate handler instance from the purchases query; both are bound to the
                // same manager.
                conn.queryProductDetailsAsync(request, detailsHandler::onSubscriptionsFetched);

            } else {
                Log.d("MYTAG (Billing)", "Subscription are not supported!");
                SharedPreferences preferences = AppPreferences.preferences;
                if (preferences == null) {
                    // Throws when preferences were never set, so the subscribed status is not
                    // written and productsLoaded stays active.
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }

                String status = "NOT_SUPPORTED";

                SharedPreferences.Editor editor;
                editor = preferences.edit();
                if (editor != null) {
                    editor = editor.putString("subscribed", status);
                    if (editor != null) {
                        // apply writes asynchronously. The "NOT_SUPPORTED" status is not
                        // guaranteed to be on disk when the job completes.
                        editor.apply();
                    }
                }

                // Marks productsLoaded done although no products were queried, so any later setup
                // callback is ignored by the isActive check.
                billingState.complete();
            }

        } else {

            Log.d("MYTAG (Billing)", "Billing setup failed: " + response + " | " + result.getDebugMessage());
            // Failed setup also completes the job, so any later setup callback is likewise
            // ignored.
            billingState.complete();
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
        // Not handled by the app.
    }

    public Bundle filterBundle() {
        Bundle source = (Bundle) this.delegate;

        // Keys are read from source while removals happen on the copy, so the iteration never sees
        // its own removals.
        Bundle filtered = new Bundle(source);
        Iterator<String> keys = source.keySet().iterator();

        while(keys.hasNext()) {
            String key = keys.next();
            // Only keys starting with google.c.a. and the key from survive; for example, from and
            // google.c.a.c_id stay while gcm.n.title is dropped.
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    public void focusView() {
        View view = (View) this.delegate;
        if (view == null) {
            return;
        }

        View target;
        // An editable view, or one drawn in edit mode, takes focus itself; any other view defers
        // to whatever already has focus in its window.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            target = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            target = view;
        }

        if (target == null) {
            // With nothing focused, the window's content root is used instead.
            target = view.getRootView().findViewById(android.R.id.content);
        }

        if (target == null) {
            return;
        }

        // The task is posted only when the target's window has focus; otherwise nothing is done.
        if (target.hasWindowFocus()) {
            ThreadTask task = new ThreadTask(10, target);
            target.post(task);
        }
    }

}
