/*
 * Implements several unrelated callback interfaces in one class; kind picks the branch and owner
 * holds the object acted on, which each branch casts to the type it needs. Switch toggles start or
 * stop a background service, event-store work runs inside SQLite transactions, task callbacks
 * finish, cancel or unwrap asynchronous results, and a checkbox handler updates a selection.
 * apply, create and both then methods ignore kind. Kind 2 of execute creates a kind 5 instance and
 * passes it as the cursor function, so apply runs inside that same transaction.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import velratec.hackerspywareremoval.applocker.LockAppsActivity;
import velratec.hackerspywareremoval.appmanager.InstalledAppsFragment;
import velratec.hackerspywareremoval.batterymanager.BatteryManagerActivity;
import velratec.hackerspywareremoval.batterymanager.BatterySaverService;
import velratec.hackerspywareremoval.camblock.CameraBlockerService;
import velratec.hackerspywareremoval.hiddenapps.HiddenAppsActivity;

import app.items.SelectableItem;
import app.callbacks.StoreCallback;
import components.InstanceFactory;
import app.dashboard.StorageFragment;
import app.eventstore.CursorFunction;
import app.eventstore.SqlEventStore;
import app.metrics.MetricsBuilder;
import common.ComponentContainer;
import app.messaging.IntentLogger;
import app.messaging.MessagingRpc;
import app.messaging.PendingResult;
import app.metrics.DropReason;
import app.metrics.MetricsReport;
import com.google.android.gms.tasks.Tasks;
import app.sync.GuardedBlock;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Continuation;
import com.suke.widget.SwitchButton;
import app.transport.TransportTarget;
import app.upload.ContextRescheduler;
import app.upload.UploadTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

/**
 * Shared callback implementation for several unrelated callback interfaces; {@link #kind}
 * selects the behaviour and {@link #owner} holds the object it acts on.
 */
public final class MultiCallback implements GuardedBlock, CursorFunction, Continuation, OnCompleteListener, SwitchButton.OnCheckedChangeListener, SuccessContinuation, InstanceFactory {

    /** Selects which behaviour the callbacks run. */
    public final int kind;
    /**
     * Its required type depends on kind and on the callback invoked, for example a SqlEventStore
     * for execute with kind 1 or 2 and an UploadTask for kind 3.
     */
    public final Object owner;

    public MultiCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean checked) {
        switch (this.kind) {
            case 12:
                BatteryManagerActivity batteryManagerActivity = (BatteryManagerActivity) this.owner;
                batteryManagerActivity.getClass();
                // The running state is read first so the service is started only when stopped and
                // stopped only when running; setting the switch to its current state changes
                // nothing.
                boolean saverRunning = BatterySaverService.isSaverRunning(batteryManagerActivity);
                if (checked) {
                    if (!saverRunning) {
                        batteryManagerActivity.startForegroundService(new Intent(batteryManagerActivity, BatterySaverService.class));
                    }
                } else if (saverRunning) {
                    batteryManagerActivity.stopService(new Intent(batteryManagerActivity, BatterySaverService.class));
                }
                break;
            default:
                StorageFragment storageFragment = (StorageFragment) this.owner;
                Context context = storageFragment.getContext();
                // A fragment with no context ignores the toggle entirely.
                if (context != null) {
                    boolean blockerRunning = CameraBlockerService.isServiceRunning();
                    if (checked) {
                        if (!blockerRunning) {
                            context.startForegroundService(new Intent(context, CameraBlockerService.class));
                        }
                    } else if (blockerRunning) {
                        context.stopService(new Intent(context, CameraBlockerService.class));
                    }
                }
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        final SqlEventStore store = (SqlEventStore) this.owner;
        store.getClass();
        // Each row is read as an int from column 0 and a string from column 1 and passed to
        // recordDroppedEvent with the too-old reason; an empty cursor records nothing.
        while (cursor.moveToNext()) {
            store.recordDroppedEvent(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public Object execute() {
        int deleted;
        Object owner = this.owner;
        switch (this.kind) {
            case 1:
                final SqlEventStore store1 = (SqlEventStore) owner;
                store1.getClass();
                final int initialCount = MetricsReport.INITIAL_COUNT;
                MetricsBuilder metricsBuilder = new MetricsBuilder(18);
                HashMap map = new HashMap();
                final SQLiteDatabase database1 = store1.getDatabase();
                database1.beginTransaction();
                try {
                    // The store callback folds the dropped-event rows into a MetricsReport; the
                    // transaction is marked successful only after the read returns, and the
                    // finally block ends it on every path, rolling back if an exception escaped.
                    MetricsReport report = (MetricsReport) SqlEventStore.withCursor(database1.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new StoreCallback(store1, map, metricsBuilder, 3));
                    database1.setTransactionSuccessful();
                    return report;
                } finally {
                    database1.endTransaction();
                }
            case 2:
                final SqlEventStore store2 = (SqlEventStore) owner;
                // Events older than the configured clean-up age are targeted; with a clock at
                // 1,000,000 ms and an age of 600,000 ms the cutoff is 400,000, so an event stamped
                // 399,999 is removed and one stamped 400,000 is kept.
                final long cutoff = store2.clock.getTime() - store2.config.cleanUpAgeMs;
                final SQLiteDatabase database2 = store2.getDatabase();
                database2.beginTransaction();
                try {
                    MultiCallback countCallback = new MultiCallback(5, store2);
                    String[] strArr = {String.valueOf(cutoff)};
                    // Per-transport counts of those events are recorded as dropped through apply
                    // before the same rows are deleted, both in one transaction so the counts
                    // match what is removed.
                    SqlEventStore.withCursor(database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr), countCallback);
                    // Both statements share one argument array and so the same cutoff; the number
                    // of deleted rows becomes the Integer result.
                    deleted = database2.delete("events", "timestamp_ms < ?", strArr);
                    database2.setTransactionSuccessful();
                    break;
                } finally {
                    database2.endTransaction();
                }
            case 3:
                final SqlEventStore store3 = (SqlEventStore) ((UploadTask) owner).eventStore;
                final SQLiteDatabase database3 = store3.getDatabase();
                database3.beginTransaction();
                try {
                    // The dropped-event counts are cleared and the last metrics upload time set to
                    // now in one transaction, so a failure leaves both unchanged.
                    database3.compileStatement("DELETE FROM log_event_dropped").execute();
                    database3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store3.clock.getTime()).execute();
                    database3.setTransactionSuccessful();
                } finally {
                    database3.endTransaction();
                }
                return null;
            default:
                ContextRescheduler rescheduler = (ContextRescheduler) owner;
                // The store query runs in a transaction and yields transport targets, each passed
                // to the scheduler in order; an empty result schedules nothing.
                Iterator it = ((Iterable) ((SqlEventStore) rescheduler.store).inTransaction(new MultiHandler(2))).iterator();
                while (it.hasNext()) {
                    rescheduler.scheduler.schedule((TransportTarget) it.next(), 1, false);
                }
                return null;
        }
        return Integer.valueOf(deleted);
    }

    @Override
    public Task then(Object obj) {
        Object tokenResult = obj;
        // The token result is ignored; the next task completes with the owner source.
        return Tasks.forResult(owner);
    }

    @Override
    public Object create(ComponentContainer source) {
        // The container is ignored and the same owner instance is returned on every call.
        return owner;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 8:
                IntentLogger.logIntent((Intent) owner);
                return;
            case 9:
                ((PendingResult) owner).taskSource.setResult(null);
                return;
            default:
                ((ScheduledFuture) owner).cancel(false);
                return;
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        MessagingRpc rpc = (MessagingRpc) owner;
        rpc.getClass();
        Task taskImpl = task;
        Object result;
        {
            // The task is unwrapped by hand: an incomplete or cancelled task throws, an
            // IOException failure is rethrown as it is, and any other failure is wrapped in
            // RuntimeExecutionException.
            if (!taskImpl.isComplete()) throw new IllegalStateException("Task is not yet complete");
            if (taskImpl.isCanceled()) throw new CancellationException("Task is already canceled.");
            if (IOException.class.isInstance(taskImpl.getException())) throw IOException.class.cast(taskImpl.getException());
            if (taskImpl.getException() != null) throw new RuntimeExecutionException(taskImpl.getException());
            result = taskImpl.getResult();
        }
        Bundle bundle = (Bundle) result;
        if (bundle == null) throw new IOException("SERVICE_NOT_AVAILABLE");
        // Keys are checked in a fixed order, so a bundle holding both registration_id and error
        // returns the registration id; an error of RST becomes INSTANCE_ID_RESET and any other
        // error text becomes the IOException message.
        String str = bundle.getString("registration_id");
        if (str != null) return str;
        str = bundle.getString("unregistered");
        if (str != null) return str;
        str = bundle.getString("error");
        if ("RST".equals(str)) throw new IOException("INSTANCE_ID_RESET");
        if (str != null) throw new IOException(str);
        // A bundle with none of the three keys is logged with a stack trace and reported as the
        // service being unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /*
     * Toggles the row's checkbox, stores the new state on the clicked item and
     * refreshes the owning screen.
     */
    public void onCheckboxToggled(View view, int checkIndex) {
        int i = kind;
        if (i == 6) {
            LockAppsActivity lockAppsActivity = (LockAppsActivity) owner;
            lockAppsActivity.getClass();
            CheckBox checkBox = (CheckBox) view.findViewById(2131361953);
            checkBox.setChecked(!checkBox.isChecked());
            ((SelectableItem) lockAppsActivity.appAdapter.items.get(checkIndex)).selected = checkBox.isChecked();
            View button = lockAppsActivity.primaryButton;
            int selectedCount = 0;
            // The button is enabled when at least one entry of the activity's item list is
            // selected and disabled when none is.
            for (SelectableItem app : (ArrayList<SelectableItem>) lockAppsActivity.items) {
                if (app.selected) {
                    selectedCount++;
                }
            }
            button.setEnabled(selectedCount != 0);
        } else if (i != 11) {
            HiddenAppsActivity hiddenAppsActivity = (HiddenAppsActivity) owner;
            hiddenAppsActivity.getClass();
            CheckBox checkBox2 = (CheckBox) view.findViewById(2131361953);
            checkBox2.setChecked(!checkBox2.isChecked());
            ((SelectableItem) hiddenAppsActivity.adapter.items.get(checkIndex)).selected = checkBox2.isChecked();
            hiddenAppsActivity.refreshSummary();
        } else {
            InstalledAppsFragment installedAppsFragment = (InstalledAppsFragment) owner;
            installedAppsFragment.getClass();
            CheckBox checkBox3 = (CheckBox) view.findViewById(2131361953);
            checkBox3.setChecked(!checkBox3.isChecked());
            ((SelectableItem) installedAppsFragment.adapter.items.get(checkIndex)).selected = checkBox3.isChecked();
            installedAppsFragment.activity.refreshSelection();
        }
    }
}
