package app.billing;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.google.android.gms.internal.play_billing.o_2;

import config.ConfigProvider;
import holder.InputContentHolder;

import java.util.List;

import manager.BillingManager;

import o1.m_2;

import prefs.AppPreferences;

import q4.l_2;

import utils.AnimationUtils2;

public final class BillingInitializer extends r4.h implements l_2 {

  public static final BillingInitializer INSTANCE = new BillingInitializer(1);

  public BillingInitializer(int i) {
    super(i);
  }

  @Override
  public final Object i(Object obj) {
    ((Boolean) obj).getClass();
    // Either product id being "NOT_SUPPORTED" skips billing setup and marks the user instead.
    String trialProductId = ConfigProvider.getInstance().getString("sub_trial");
    String premiumProductId = ConfigProvider.getInstance().getString("sub_premium");
    boolean trialUnsupported = trialProductId.equals("NOT_SUPPORTED");
    if (trialUnsupported || premiumProductId.equals("NOT_SUPPORTED")) {
      SharedPreferences sharedPreferences = AppPreferences.preferences;
      if (sharedPreferences == null) {
        r4.g.g("preferences");
        throw null;
      }
      // Only writes the marker when "subscribed" has no value yet, so an existing value is never
      // overwritten.
      if (sharedPreferences.getString("subscribed", null) == null) {
        SharedPreferences sharedPreferences2 = AppPreferences.preferences;
        if (sharedPreferences2 == null) {
          r4.g.g("preferences");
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
      BillingManager manager = AnimationUtils2.manager;
      if (manager == null) {
        r4.g.g("manager");
        throw null;
      }
      Log.d("MYTAG (Billing)", "Initialization of billing manager...");
      InputContentHolder inputContentHolder = new InputContentHolder(manager);
      o1.a_2 client = (o1.a_2) manager.billingClient;
      // A live connection is reported to the holder with a ready result instead of binding again.
      if (client.a()) {
        o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
        client.h(m_2.b(6));
        inputContentHolder.u(o1.o_2.i);
      } else if (client.a == 1) {
        o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
        o1.e_2 connectingResult = o1.o_2.d;
        client.g(m_2.a(37, 6, connectingResult));
        inputContentHolder.u(connectingResult);
      } else if (client.a == 3) {
        o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
        o1.e_2 closedResult = o1.o_2.j;
        client.g(m_2.a(38, 6, closedResult));
        inputContentHolder.u(closedResult);
      } else {
        int errorCode = 1;
        // Marked as connecting before binding so that concurrent calls hit the state-1 branch.
        client.a = 1;
        o_2.d("BillingClient", "Starting in-app billing setup.");
        client.h = new o1.l_2(client, inputContentHolder);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
        // No matching service gives code 41; a wrong package or missing name gives 40; a refused
        // bind gives 39.
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
          ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
          if (serviceInfo != null) {
            String packageName = serviceInfo.packageName;
            String serviceName = serviceInfo.name;
            if (!"com.android.vending".equals(packageName) || serviceName == null) {
              o_2.e("BillingClient", "The device doesn't have valid Play Store.");
              errorCode = 40;
            } else {
              ComponentName componentName = new ComponentName(packageName, serviceName);
              Intent intent2 = new Intent(intent);
              intent2.setComponent(componentName);
              intent2.putExtra("playBillingLibraryVersion", client.b);
              // On a successful bind the result arrives later through the connection in client.h,
              // so it returns here without notifying the holder.
              if (client.e.bindService(intent2, client.h, 1)) {
                o_2.d("BillingClient", "Service was bonded successfully.");
                return f4.g.c;
              }
              o_2.e("BillingClient", "Connection to Billing service is blocked.");
              errorCode = 39;
            }
          }
        } else {
          errorCode = 41;
        }
        // Every failure path resets the state to 0 so a later call can try again.
        client.a = 0;
        o_2.d("BillingClient", "Billing service unavailable on device.");
        o1.e_2 unavailableResult = o1.o_2.c;
        client.g(m_2.a(errorCode, 6, unavailableResult));
        inputContentHolder.u(unavailableResult);
      }
    }
    return f4.g.c;
  }
}
