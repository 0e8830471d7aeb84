/*
 * Waits up to 30 seconds for the shared billing manager to finish loading products. It then stores
 * on the activity the trial and full products whose ids match the remote config values "sub_trial"
 * and "sub_premium". After that, a UI update runs on the main thread. On timeout the user sees a
 * toast and the activity finishes.
 */
package app.billing

import android.util.Log
import android.widget.Toast
import app.util.AnimationUtils2
import remoteconfig.RemoteConfigManager
import com.sdk.billinglibrary.BillingActivity
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import velratec.hackerspywareremoval.R

class BillingProductsLoader(private val activity: BillingActivity) {
    suspend fun initialize() {
        try {
            Log.d("MYTAG (Billing)", "Activity: Waiting for billing initialization")
            // Waits for billing with a time limit; a timeout ends in the catch below.
            withTimeout(30_000L) { BillingReadyWaiter().waitUntilReady() }

            val plugin =  AnimationUtils2.manager

            Log.d("MYTAG (Billing)", "Activity: Initialized! ${plugin.products.size} products found!")

            val trialName = RemoteConfigManager.getInstance().getString("sub_trial")
            val standardName = RemoteConfigManager.getInstance().getString("sub_premium")

            // firstOrNull leaves the field null when no loaded product has the configured id.
            activity.trialSku = plugin.products.firstOrNull { it.productId == trialName }
            activity.fullSku = plugin.products.firstOrNull { it.productId == standardName }

            activity.runOnUiThread(BillingUiUpdater(activity, 1))
        } catch (e: TimeoutCancellationException) {
            Log.d("MYTAG (Billing)", "Activity: Billing initialization timed out!")
            Toast.makeText(activity.applicationContext, R.string.billing_activity_failed_to_connect, Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }
}
