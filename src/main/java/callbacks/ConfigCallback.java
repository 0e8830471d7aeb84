package callbacks;

import app.billing.BillingInitializer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import remoteconfig.RemoteConfigManager;

/**
 * Runs once App.onCreate's Remote Config defaults are set: hands the outcome to the billing
 * start-up (BillingInitializer), which reads sub_trial/sub_premium from the same Remote Config.
 */
public final class ConfigCallback implements OnCompleteListener<Void> {

    /**
     * Stored but not read in onComplete.
     */
    public final RemoteConfigManager remoteConfig;

    public ConfigCallback(RemoteConfigManager remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Runs whether or not setting the defaults succeeded. The flag tells BillingInitializer
        // which case it is.
        BillingInitializer.INSTANCE.invoke(task.isSuccessful());
    }
}
