// Stand-in for the Play Billing client's AcknowledgePurchaseResponseListener (com.android.billingclient:billing).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
