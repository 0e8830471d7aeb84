package app.billing

import app.util.AnimationUtils2

class BillingReadyWaiter {
    /**
     * Suspends until initialization is done.
     */
    suspend fun waitUntilReady() {
        // Returns as soon as the manager's job completes; a job that is already done returns
        // immediately.
        AnimationUtils2.manager.productsLoaded.join()
    }
}
