/*
 * Decides at startup whether billing can be used, based on two remote-config product ids. It
 * either records that subscriptions are unsupported or starts connecting the billing client. It is
 * a one-argument function object whose argument must be a non-null Boolean but is otherwise
 * ignored, and it always returns Unit.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.Log;

import billing.BillingManager;

import com.android.billingclient.api.BillingClient;
import remoteconfig.RemoteConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import prefs.AppPreferences;

import app.util.AnimationUtils2;

public final class BillingInitializer extends Lambda implements Function1 {

  /**
   * Shared instance; the 1 passed up is the function's arity.
   */
  public static final BillingInitializer INSTANCE = new BillingInitializer(1);

  public BillingInitializer(int i) {
    super(i);
  }

  @Override
  public final Object invoke(Object obj) {
    ((Boolean) obj).getClass();
    String trialProductId = RemoteConfigManager.getInstance().getString("sub_trial");
    String premiumProductId = RemoteConfigManager.getInstance().getString("sub_premium");
    boolean trialUnsupported = trialProductId.equals("NOT_SUPPORTED");
    // Either id set to "NOT_SUPPORTED" disables billing; for example, sub_trial = "NOT_SUPPORTED"
    // with a valid premium id still skips the connection.
    if (trialUnsupported || premiumProductId.equals("NOT_SUPPORTED")) {
      SharedPreferences sharedPreferences = AppPreferences.preferences;
      if (sharedPreferences == null) {
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
      }
      // Only an absent value is written, so an earlier stored "subscribed" value survives this
      // path.
      if (sharedPreferences.getString("subscribed", null) == null) {
        SharedPreferences sharedPreferences2 = AppPreferences.preferences;
        if (sharedPreferences2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("preferences");
          throw null;
        }
        SharedPreferences.Editor editor = sharedPreferences2.edit();
        if (editor != null) {
          SharedPreferences.Editor updatedEditor = editor.putString("subscribed", "NOT_SUPPORTED");
          if (updatedEditor != null) {
            updatedEditor.apply();
          }
        }
      }
    } else {
      // Reading manager before it is assigned throws UninitializedPropertyAccessException.
      BillingManager manager = AnimationUtils2.manager;
      if (manager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("manager");
        throw null;
      }
      Log.d("MYTAG (Billing)", "Initialization of billing manager...");
      InputContentHolder inputContentHolder = new InputContentHolder(manager);
      BillingClient client = manager.billingClient;
      // A live connection is reported to the holder with a ready result instead of binding again.
      // Otherwise the holder hears once the connection is set up (at once, with an error, while
      // a connection is still being made).
      client.startConnection(inputContentHolder);
    }
    return Unit.INSTANCE;
  }
}
