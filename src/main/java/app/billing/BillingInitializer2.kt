package app.billing

import android.util.Log
import android.widget.Toast
import com.sdk.billinglibrary.BillingActivity
import config.AppConfig
import utils.AnimationUtils2
import y4.l0_2
import y4.u_2

class BillingInitializer2(private val activity: BillingActivity) {
    suspend fun initialize() {
        try {
            Log.d("MYTAG (Billing)", "Activity: Waiting for billing initialization")
            // Waits for billing through u_2.p; an l0_2 thrown there ends in the catch below.
            u_2.p { BillingReadyWaiter().waitUntilReady() }

            val plugin =  AnimationUtils2.manager

            Log.d("MYTAG (Billing)", "Activity: Initialized! ${plugin.products.size} products found!")

            val trialName = AppConfig.getInstance().getString("sub_trial")
            val standardName = AppConfig.getInstance().getString("sub_premium")

            // A product id missing from the list leaves the sku null rather than failing.
            activity.trialSku = plugin.products.firstOrNull { it.productId == trialName }
            activity.standardSku = plugin.products.firstOrNull { it.productId == standardName }

            // The activity's fields are set before the UI update is posted to the main thread.
            activity.runOnUiThread(BillingUiUpdater(activity, 1))
        } catch (e: l0_2) {
            Log.d("MYTAG (Billing)", "Activity: Billing initialization timed out!")
            // On timeout the user sees a toast and the activity closes, so no sku is ever set.
            Toast.makeText(activity.applicationContext, app.bubbleshooter.R.string.billing_activity_failed_to_connect, Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }
}
