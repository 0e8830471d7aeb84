/*
 * Serves many small callback roles, chosen by the variant number given at construction. Each
 * interface method switches on variant, handles its own cases and sends every other number to a
 * default branch. The roles read device and install details from a Context, turn database cursors
 * and events into data, create shared components and executors from a component container, label
 * tabs, and return fixed task results. Because the interfaces are unrelated, the caller must give
 * a variant that matches the method the instance will receive.
 */
package app.compat;

import common.DataBuilder;
import common.Encoders;
import common.ComponentContainer;

import com.google.android.material.tabs.TabLayoutMediator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import velratec.hackerspywareremoval.batterymanager.BatteryManagerActivity;
import com.sdk.onboardlibrary.OnBoardActivity;

import app.billing.InputContentHolder;
import app.platforminfo.LibraryVersion;
import app.platforminfo.LibraryVersionSet;
import app.messaging.EncodableEvent;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import components.InstanceFactory;
import components.LazyValue;
import components.QualifiedType;
import executors.ImmediateExecutor;
import app.eventstore.CursorFunction;
import platform.ContextInfoExtractor;
import priority.PriorityMapper;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import transport.ContextFactory;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiHandler implements ActivityResultCallback, CursorFunction, SuccessContinuation, ContextInfoExtractor, InstanceFactory, Continuation, TabLayoutMediator.TabConfigurationStrategy {
	// Selects which of the implemented callback roles this instance performs.
	public final int variant;

	public MultiHandler(int variant) {
		this.variant = variant;
	}

	/**
	 * Throws through the Kotlin intrinsic when the argument is null; otherwise does nothing.
	 */
	public static void checkIt(Object billingEntry) {
		Intrinsics.checkNotNullParameter(billingEntry, "it");
	}

	/**
	 * Returns one property of the app or device as text. Variants 19 and 20 return an empty string
	 * when no application info is available.
	 */
	public String getInfo(Context context) {
		switch (this.variant) {
			case 19:
				ApplicationInfo applicationInfo = context.getApplicationInfo();
				if (applicationInfo != null) {
					return String.valueOf(applicationInfo.targetSdkVersion);
				}
				return "";
			case 20:
				ApplicationInfo applicationInfo2 = context.getApplicationInfo();
				if (applicationInfo2 != null) {
					return String.valueOf(applicationInfo2.minSdkVersion);
				}
				return "";
			case 21:
				// Form factors are checked in a fixed order, so a device reporting both television
				// and watch features is labelled tv. A device with none of the four gives an empty
				// string.
				return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
			default:
				// Default variant: the installer package name passed through a registrar helper,
				// or an empty string when no installer is recorded.
				String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
				return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
		}
	}

	@Override
	public Object apply(Object obj) {
		switch (this.variant) {
			case 2:
				List list;
				// Selects each transport context that has at least one event; DISTINCT collapses a
				// context with many events into one row.
				Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
				try {
					list = new ArrayList();
					while (rawQuery.moveToNext()) {
						DataBuilder builder = ContextFactory.newBuilder();
						// Column 1 is the backend name and column 2 the stored priority number,
						// mapped back to a priority value. Column 3 holds the extras as Base64
						// text, decoded with default flags, or null when the column is empty.
						builder.setName(rawQuery.getString(1));
						builder.priority = PriorityMapper.fromValue(rawQuery.getInt(2));
						String string = rawQuery.getString(3);
						builder.extras = string == null ? null : Base64.decode(string, 0);
						list.add(builder.build());
					}
					return list;
				} finally {
					// Closing in finally releases the cursor even if decoding or building a
					// context throws.
					rawQuery.close();
				}
			case 3:
				// True when the cursor holds at least one row.
				return Boolean.valueOf(((Cursor) obj).getCount() > 0);
			default:
				EncodableEvent event = (EncodableEvent) obj;
				// Default variant: serializes the event with the shared encoder into a fresh byte
				// array.
				DataBuilder encoder = Encoders.encoder;
				encoder.getClass();
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				try {
					encoder.encode(event, byteArrayOutputStream);
				} catch (IOException unused) {
				}
				return byteArrayOutputStream.toByteArray();
		}
	}

	@Override
	public Task then(Object obj) {
		switch (this.variant) {
			case 10:
				Object syncEvent = obj;
				// Both branches complete immediately with a null result and ignore the input.
				return Tasks.forResult(null);
			default:
				Object syncUpdate = obj;
				return Tasks.forResult(null);
		}
	}

	@Override
	public Object create(ComponentContainer container) {
		InputContentHolder created;
		switch (this.variant) {
			case 9:
				Set versions = container.setOf(QualifiedType.of(LibraryVersion.class));
				// The holder is a shared instance created on first use. The second check inside
				// the lock stops two threads that both saw null from each creating one.
				InputContentHolder holder = InputContentHolder.instance;
				if (holder == null) {
					synchronized (InputContentHolder.class) {
						created = InputContentHolder.instance;
						if (created == null) {
							created = new InputContentHolder(0, false);
							InputContentHolder.instance = created;
						}
					}
					holder = created;
				}
				// Pairs the set of registered library-version components with that holder.
				return new LibraryVersionSet(versions, holder);
			case 23:
				return AbtRegistrar.a(container);
			case 24:
				// Variants 24 to 26 each return the executor held by a different lazy value on the
				// executors registrar; variant 27 returns the immediate executor singleton.
				return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
			case 25:
				return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
			case 26:
				return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
			case 27:
				LazyValue lazy = ExecutorsRegistrar.a;
				return ImmediateExecutor.INSTANCE;
			case 28:
				return TransportRegistrar.c(container);
			default:
				return TransportRegistrar.b(container);
		}
	}

	/**
	 * Sets the label, and for variant 1 also the icon, of the tab at the given position. Positions outside
	 * the handled range leave the tab unchanged.
	 */
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		switch (this.variant) {
			case 1:
				if (position == 0) {
					tab.setText(2131886548);
					tab.setIcon(2131231119);
					return;
				} else if (position == 1) {
					tab.setText(2131886549);
					tab.setIcon(2131231122);
					return;
				} else if (position != 2) {
					return;
				} else {
					tab.setText(2131886550);
					tab.setIcon(2131231124);
					return;
				}
			case 8:
				if (position == 0) {
					tab.setText(2131886149);
					return;
				} else if (position != 1) {
					return;
				} else {
					tab.setText(2131886150);
					return;
				}
			// Any other variant leaves the tab unchanged.
			default:
				int i4 = OnBoardActivity.H;
				return;
		}
	}

	@Override
	public void onActivityResult(Object obj) {
		// Every variant accepts the result and discards it; variants 0, 12 and 15 expect a
		// Boolean, and all others an ActivityResult.
		switch (this.variant) {
			case 0:
				Boolean bool = (Boolean) obj;
				return;
			case 12:
				Boolean bool2 = (Boolean) obj;
				return;
			case 15:
				Boolean bool3 = (Boolean) obj;
				return;
			default:
				ActivityResult result = (ActivityResult) obj;
				return;
		}
	}

	@Override
	public Object then(Task task) {
		// The task is ignored: variant 4 yields 403 and all others yield -1.
		switch (this.variant) {
			case 4:
				return 403;
			default:
				return -1;
		}
	}
}
