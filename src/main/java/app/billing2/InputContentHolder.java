package app.billing2;

import managers.BillingManager;

import view.ContentBuilder;
import view.ContentInfoPayload;

import listeners.BillingSetupListener;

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

import fragments.LaunchRequest;
import fragments.FragmentRegistry;
import fragments.ViewModelStoreHolder;
import fragments.HostedFragment;
import fragments.FragmentHostHolder;

import com.google.android.gms.internal.play_billing.FailureEntry;
import com.google.android.gms.internal.play_billing.MessageBuilder;
import com.google.android.gms.internal.play_billing.SuccessEntry;
import com.google.android.gms.internal.play_billing.ResultDetails;
import com.google.android.gms.internal.play_billing.ClientInfo;
import com.google.android.gms.internal.play_billing.ImmutableLists;
import com.google.android.gms.internal.play_billing.BillingLog;
import com.google.android.gms.internal.play_billing.ListSentinel;
import com.google.android.gms.internal.play_billing.ImmutableProductList;

import actionbar.ToolbarPanelHost;

import analytics.AnalyticsManager;
import analytics.ErrorReporter;
import analytics.QueryRequest;
import analytics.AnalyticsService;
import analytics.ChannelType;
import analytics.ChannelTypes;

import menu.MenuCallback;
import menu.MenuItemModel;

import tasks.EventSink;
import tasks.Completable;
import tasks.TimeoutTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import billingclient.BillingEvents;
import billingclient.BillingResponses;
import billingclient.BillingOutcome;
import billingclient.PlayBillingClient;
import billingclient.ProductParams;

import org.json.JSONArray;
import org.json.JSONException;

import checks.NullChecksKt;

import connection.BillingConnection;
import connection.ConnectedState;

import app.loader.AppPreferences;
import app.billing.BillingResponseHandler;
import adapter2.ItemDelegate;
import app.network.InputContentWrapper;
import actions.ThreadTask;
import activityresult.ActivityOutcome;
import activityresult.ActivityResultListener;
import locale.LocaleListener;
import holders.DependencyHolder;
import callbacks.ConnectionListener;
import events.MenuEvents;
import queue.EventQueue;
import params.ProductParamsBuilder;
import queries.QueryRunnable;
import config.ConfigStore;
import compat.ContentInfoHelper;

/**
 * Behaviour depends on what delegate holds. Each method casts delegate to the type it needs, so
 * calling one that doesn't match the held object throws ClassCastException.
 */
public class InputContentHolder implements EventSink, ContentBuilder, MenuEvents, BillingSetupListener, ActivityResultListener, LocaleListener, MenuCallback, ErrorReporter {
    /**
     * Kind 11 holds an id counter for assignMissingIds, and kind 21 holds an EventQueue. Any other
     * kind holds an empty HashSet, which LibraryVersionSet.describe reads and locks on.
     */
    public InputContentHolder(int kind, boolean flag) {
        // The kind selects which value this holder wraps
        switch (kind) {
            case 11:
                // The counter starts at -2, so the first id handed out is -3. That keeps -1 free
                // as the "no id yet" marker checked in assignMissingIds.
                this.delegate = new AtomicLong(-2L);
                return;
            case 21:
                this.delegate = new EventQueue();
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    public InputContentHolder(Object obj) {
        this.delegate = obj;
    }

    /**
     * The holder then wraps a ContentInfo.Builder, used by setExtras, setLink, setSourceType and
     * buildContent.
     */
    public InputContentHolder(ClipData clip, int source) {
        this.delegate = ContentInfoHelper.newBuilder(clip, source);
    }

    public InputContentHolder() {}

    public Object delegate;

    public static volatile InputContentHolder instance;

    public static InputContentHolder fromCode(String code) {
        ChannelType channelType;

        // Only a one-character code goes through ChannelTypes.fromChar. Null, empty or longer
        // codes all give UNINITIALIZED.
        if (!TextUtils.isEmpty(code) && code.length() <= 1) {
            channelType = ChannelTypes.fromChar(code.charAt(0));
        } else {
            channelType = ChannelType.UNINITIALIZED;
        }

        return new InputContentHolder(channelType);
    }

    /**
     * Gives every item whose _id is -1 the next negative id from the shared counter, and leaves
     * other ids untouched. For example, two unassigned items on a fresh kind-11 holder get -3 and
     * -4. The list is changed in place and returned. A null element fails checkParam.
     */
    public List assignMissingIds(List identifiable) {
        for (int index = 0; index < identifiable.size(); ++index) {
            ItemDelegate delegate = (ItemDelegate) identifiable.get(index);

            NullChecksKt.checkParam(delegate, "identifiable");
            if (delegate._id == -1L) {
                AtomicLong atomicId = (AtomicLong) this.delegate;
                delegate._id = atomicId.decrementAndGet();
            }
        }

        return identifiable;
    }


    /**
     * Checks whether the data flags a notification ("gcm.n.e" set to "1").
     */
    public static boolean isNotificationEvent(Bundle data) {
        // Accepts the short "gcm.n.e" key or its "gcm.notification.e" form. Only the exact string
        // "1" counts as set.
        return "1".equals(data.getString("gcm.n.e")) || "1"
                .equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }


    /**
     * Strip off the {@code gcm.n.} prefix (if present) from the given key.
     */
    public static String stripGcmPrefix(String s) {
        // 6 is the length of "gcm.n.". Keys without that prefix come back unchanged.
        return s.startsWith("gcm.n.") ? s.substring(6) : s;
    }

    @Override
    public void onIntEvent(int i) {
        ConnectionListener cc = (ConnectionListener) this.delegate;
        cc.dispatchInt(i);
    }

    @Override
    public void forwardEvent() {
        ConnectionListener cc = (ConnectionListener) this.delegate;
        cc.dispatch();
    }


    @Override
    public ContentInfoPayload buildContent() {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate ;
        ContentInfo res = builder.build();
        InputContentWrapper wrapper = new InputContentWrapper(res);
        return new ContentInfoPayload(wrapper);
    }


    @Override
    public void logErrorEvent(String firebaseScreenClass, String firebaseScreenName, Bundle params) {

        boolean firebaseUserAppId = TextUtils.isEmpty(firebaseScreenClass);
        AnalyticsManager localEvent = (AnalyticsManager) this.delegate;

        // Only an empty or null screen class is accepted, and any other value throws. The error is
        // logged as "_err" with origin "auto" at the current wall-clock time.
        if (!firebaseUserAppId) {
            AnalyticsService service = (AnalyticsService) localEvent.service;
            service.getClass();
            throw new IllegalStateException("Unexpected call on client side");

        } else {
            ((AnalyticsService) localEvent.service).clock.getClass();
            localEvent.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
        }

    }


    @Override
    public void signalDone(Completable completable) {

        CountDownLatch downLatch = (CountDownLatch) this.delegate;
        // Counts the latch down once per call, whatever completable is passed.
        downLatch.countDown();
    }


    @Override
    public void openPanel(MenuItemModel menu) {
        ToolbarPanelHost bar = (ToolbarPanelHost) this.delegate;
        boolean isShown = bar.decor.toolbar.isOverflowShowing();

        Window.Callback callback = bar.windowCallback;
        // Acts as a toggle. A showing overflow gets closed; otherwise the panel opens only if
        // onPreparePanel agrees.
        if (isShown) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItemModel menu, MenuItem item) {
        return false;
    }


    @Override
    public void onActivityResult(Object any) {

        ActivityOutcome activityResult = (ActivityOutcome) any;
        FragmentRegistry fm = (FragmentRegistry) this.delegate;

        // Results are matched to launches first-in, first-out, so the oldest pending request takes
        // this result. With nothing pending, or an unknown fragment, the result is dropped with a
        // warning.
        LaunchRequest launchRequest = (LaunchRequest) fm.launchedFragments.pollFirst();
        if (launchRequest == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        BillingManager fragmentStore = fm.fragmentStore;
        String who = launchRequest.who;
        HostedFragment f = fragmentStore.findFragment(who);
        if (f == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }

        int resultCode = activityResult.resultCode;
        Intent data = activityResult.data;
        f.deliverResult(launchRequest.requestCode, resultCode , data);

    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate;
        ContentInfoHelper.setExtras(builder, extras);
    }


    @Override
    public void setLink(Uri link) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate;
        ContentInfoHelper.setLinkUri(builder, link);
    }

    @Override
    public void clearState() {
        ViewModelStoreHolder holder = (ViewModelStoreHolder) this.delegate;
        holder.clear();
    }

    @Override
    public void setSourceType(int sourceType) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate;
        ContentInfoHelper.setFlags(builder, sourceType);
    }

    public boolean getBoolean(String key) {
        String param = getRaw(key);
        // "1" or a case-insensitive "true" read as true. A missing key or any other text reads as
        // false.
        return "1".equals(param) || Boolean.parseBoolean(param);
    }

    public Integer getInt(String key) {
        String param = getRaw(key);
        // Returns null for a missing, empty or non-numeric value instead of throwing.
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
        // Returns null for a missing or empty value, and also for malformed JSON, which is only
        // logged.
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


    /**
     * The literal value wins if present. Otherwise key + "_loc_key" names a string resource,
     * formatted with the JSON array under key + "_loc_args". For example, "gcm.n.title" looks up
     * "gcm.n.title_loc_key" and "gcm.n.title_loc_args". Returns null when there is no loc key, the
     * resource is absent, or arguments are missing.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String string = getRaw(key);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }

        String locKey = key.concat("_loc_key");
        String localizationKey = getRaw(locKey);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }

        int resourceId = resources.getIdentifier(localizationKey, "string", packageName);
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
                // Each JSON element becomes a string format argument; numbers turn into their text
                // form.
                String arg = jsonArray.optString(index);
                args[index] = arg;
            }
        }

        if (args == null) {
            // Without an args array the resource text is returned unformatted.
            return resources.getString(resourceId);
        }

        try {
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
        // The exact key wins. For a "gcm.n." key missing from the bundle, the "gcm.notification."
        // form is tried, and if that is absent too, the original key is read and yields null.
        // delegate must be a Bundle.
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
        FragmentHostHolder host = (FragmentHostHolder) this.delegate;
        host.manager.executePending();
    }

    public void onBillingSetupFinished(BillingOutcome result) {
        NullChecksKt.checkParam(result, "result");
        BillingManager manager = (BillingManager) this.delegate;

        // Ignores the callback unless the connection is currently in ConnectedState.
        Object connectedState = ((BillingConnection) manager.connection).getState();
        if (!(connectedState instanceof ConnectedState)) {
            return;
        }

        final int response = result.responseCode;
        BillingConnection billingState = (BillingConnection) manager.connection;

        // A response code of 0 means setup succeeded. Any other code only logs and marks billing
        // unavailable.
        if (response == 0) {

            Log.d("MYTAG (Billing)", "Billing setup finished!");

            PlayBillingClient conn = (PlayBillingClient) manager.client;
            BillingOutcome result2;
            if (!conn.isReady()) {

                result2 = BillingResponses.DISCONNECTED;
                if (result2.responseCode != 0) {
                    conn.logFailure(BillingEvents.failure(2, 5, result2));

                } else {
                    conn.logSuccess(BillingEvents.success(5));
                }

            } else {
                BillingOutcome result3 = BillingResponses.OK;
                if (conn.subscriptionsSupported) {
                    result2 = BillingResponses.SUBSCRIPTIONS_OK;
                } else {
                    result2 = BillingResponses.SUBSCRIPTIONS_UNSUPPORTED;
                }
                if (result2.responseCode != 0) {

                    int source = BillingEvents.SOURCE;
                    FailureEntry failureEntry;
                    // The failure log entry is built by hand. If building throws, a null entry
                    // goes to logFailure instead of aborting setup.
                    try {
                        MessageBuilder failureBuilder;
                        MessageBuilder partBuilder;
                        failureBuilder = FailureEntry.newBuilder();
                        partBuilder = ResultDetails.newBuilder();
                        int resCode = result2.responseCode;
                        partBuilder.ensureMutable();
                        ResultDetails.setResponseCode((ResultDetails) partBuilder.instance, resCode);

                        String msg = result2.debugMessage;
                        partBuilder.ensureMutable();
                        ResultDetails.setDebugMessage((ResultDetails) partBuilder.instance, msg);
                        partBuilder.ensureMutable();
                        ResultDetails.setReason((ResultDetails) partBuilder.instance, 9);
                        failureBuilder.ensureMutable();
                        FailureEntry.setResult((FailureEntry) failureBuilder.instance, (ResultDetails) partBuilder.build());

                        failureBuilder.ensureMutable();
                        FailureEntry.setOperation((FailureEntry) failureBuilder.instance, 5);
                        partBuilder = ClientInfo.newBuilder();
                        partBuilder.ensureMutable();
                        ClientInfo.setKind((ClientInfo) partBuilder.instance, 2);
                        ClientInfo clientInfo = (ClientInfo) partBuilder.build();
                        failureBuilder.ensureMutable();
                        FailureEntry.setClientInfo((FailureEntry) failureBuilder.instance, clientInfo);

                        failureEntry = (FailureEntry) failureBuilder.build();
                    } catch (Exception e) {
                        BillingLog.warnWithCause("BillingLogger", "Unable to create logging payload", e);
                        failureEntry = null;
                    }
                    conn.logFailure(failureEntry);


                } else {
                    int source = BillingEvents.SOURCE;
                    SuccessEntry successEntry;
                    try {
                        MessageBuilder successBuilder = SuccessEntry.newBuilder();
                        successBuilder.ensureMutable();
                        SuccessEntry.setOperation((SuccessEntry) successBuilder.instance, 5);
                        MessageBuilder infoBuilder = ClientInfo.newBuilder();
                        infoBuilder.ensureMutable();
                        ClientInfo.setKind((ClientInfo) infoBuilder.instance, 2);
                        ClientInfo clientInfo = (ClientInfo) infoBuilder.build();
                        successBuilder.ensureMutable();
                        SuccessEntry.setClientInfo((SuccessEntry) successBuilder.instance, clientInfo);
                        successEntry = (SuccessEntry) successBuilder.build();
                    } catch (Exception e) {
                        BillingLog.warnWithCause("BillingLogger", "Unable to create logging payload", e);
                        successEntry = null;
                    }
                    conn.logSuccess(successEntry);
                }
            }

            // Only when subscriptions are supported does this query existing subscription
            // purchases, then product details for the two configured ids.
            if (result2.responseCode == 0) {

                Log.d("MYTAG (Billing)", "Subscriptions are supported!");

                final BillingResponseHandler billingHandler = new BillingResponseHandler(manager);

                // Every path that doesn't hand the query to the executor still answers
                // billingHandler with the error and an empty list. A null from submit means the
                // task could not be scheduled, and the timeout result is reported instead.
                // Scheduled tasks get 30000 ms before the timeout task runs.
                if (!conn.isReady()) {
                    result2 = BillingResponses.DISCONNECTED;
                    conn.logFailure(BillingEvents.failure(2, 9, result2));
                    ListSentinel sentinel = ImmutableProductList.SENTINEL;
                    billingHandler.onPurchases(result2, ImmutableLists.EMPTY);

                } else if (TextUtils.isEmpty("subs")) {
                    BillingLog.warn("BillingClient", "Please provide a valid product type.");
                    result2 = BillingResponses.INVALID_PRODUCT_TYPE;
                    conn.logFailure(BillingEvents.failure(50, 9, result2));
                    ListSentinel sentinel = ImmutableProductList.SENTINEL;
                    billingHandler.onPurchases(result2, ImmutableLists.EMPTY);

                } else if (conn.submit(new QueryRunnable(conn, billingHandler), 30000L,
                        new TimeoutTask(conn, billingHandler, 3, false), conn.backgroundExecutor()) == null) {
                    result2 = conn.timeoutResult();
                    conn.logFailure(BillingEvents.failure(25, 9, result2));
                    ListSentinel sentinel = ImmutableProductList.SENTINEL;
                    billingHandler.onPurchases(result2, ImmutableLists.EMPTY);
                }

                // Product ids come from ConfigStore. A null id fails checkValue before any query
                // is sent.
                String trial = ConfigStore.getInstance().getString("sub_trial");
                String premium = ConfigStore.getInstance().getString("sub_premium");
                ArrayList<String> productIds = new ArrayList<>();
                productIds.add(trial);
                productIds.add(premium);

                ArrayList<ProductParams> params = new ArrayList<>();
                ProductParamsBuilder builder = new ProductParamsBuilder(2);

                // The builder is reused, so each ProductParams must be created right after its
                // fields are set for that id.
                for (String id : productIds) {
                    NullChecksKt.checkValue(id);
                    builder.productId = id;
                    builder.productType = "subs";
                    params.add(new ProductParams(builder));
                }

                QueryRequest request;
                DependencyHolder holder = new DependencyHolder();
                // Applies the same rules the client enforces: the list must not be empty, and
                // apart from "play_pass_subs" every product must share one type. All entries here
                // are "subs".
                if (params.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }

                HashSet<String> productTypes = new HashSet<>();
                for (ProductParams param : params) {
                    if (!"play_pass_subs".equals(param.productType)) {
                        productTypes.add(param.productType);
                    }
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }

                ImmutableProductList productList = ImmutableProductList.copyOf(params);
                holder.value = productList;

                request = new QueryRequest();
                request.productList = (ImmutableProductList) holder.value;
                BillingResponseHandler detailsHandler = new BillingResponseHandler(manager);
                // Same fallback pattern as the purchases query. Each failure reaches
                // detailsHandler with an empty list.
                if (!conn.isReady()) {
                    BillingOutcome error = BillingResponses.DISCONNECTED;
                    conn.logFailure(BillingEvents.failure(2, 7, error));
                    detailsHandler.onProductDetails(error, new ArrayList<>());
                } else if (!conn.productDetailsSupported) {
                    BillingLog.warn("BillingClient", "Querying product details is not supported.");
                    BillingOutcome error = BillingResponses.DETAILS_UNSUPPORTED;
                    conn.logFailure(BillingEvents.failure(20, 7, error));
                    detailsHandler.onProductDetails(error, new ArrayList<>());
                } else if (conn.submit(new QueryRunnable(conn, request, detailsHandler, 2), 30000L,
                        new TimeoutTask(conn, detailsHandler, 4, false), conn.backgroundExecutor()) == null) {
                    BillingOutcome error = conn.timeoutResult();
                    conn.logFailure(BillingEvents.failure(25, 7, error));
                    detailsHandler.onProductDetails(error, new ArrayList<>());
                }

            } else {
                Log.d("MYTAG (Billing)", "Subscription are not supported!");
                SharedPreferences preferences = AppPreferences.preferences;
                // preferences must be initialized by now; throwUninitialized raises if not.
                if (preferences == null) {
                    NullChecksKt.throwUninitialized("preferences");
                    throw null;
                }

                String status = "NOT_SUPPORTED";

                SharedPreferences.Editor editor;
                editor = preferences.edit();
                if (editor != null) {
                    editor = editor.putString("subscribed", status);
                    if (editor != null) {
                        // apply writes asynchronously. The "NOT_SUPPORTED" status is not
                        // guaranteed to be on disk when markUnavailable runs.
                        editor.apply();
                    }
                }

                billingState.markUnavailable();
            }

        } else {

            Log.d("MYTAG (Billing)", "Billing setup failed: " + response + " | " + result.debugMessage);
            billingState.markUnavailable();
        }

    }

    public Bundle filterBundle() {
        Bundle source = (Bundle) this.delegate;

        // Returns a copy keeping only "from" and keys starting with "google.c.a.", and the source
        // bundle is left unchanged. Keys are read from the source while removing from the copy, so
        // the key set being iterated is never modified.
        Bundle filtered = new Bundle(source);
        Iterator<String> keys = source.keySet().iterator();

        while(keys.hasNext()) {
            String key = keys.next();
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    public void focusView() {
        View view = (View) this.delegate;
        // A null view does nothing.
        if (view == null) {
            return;
        }

        View target;
        // Editors, and views in edit mode, take focus themselves. Otherwise the window's current
        // focus is used, falling back to the content root.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            target = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            target = view;
        }

        if (target == null) {
            target = view.getRootView().findViewById(android.R.id.content);
        }

        if (target == null) {
            return;
        }

        // Runs only if the target has window focus. Posting runs the task on the UI thread after
        // the work already queued there.
        if (target.hasWindowFocus()) {
            ThreadTask task = new ThreadTask(10, target);
            target.post(task);
        }
    }

}
