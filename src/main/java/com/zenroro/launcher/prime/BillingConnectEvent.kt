package com.zenroro.launcher.prime

/**
 * Connection state of the billing service that BillingManager.startConnection reports.
 */
sealed class BillingConnectEvent {
    class Connected : BillingConnectEvent()
    class Disconnected : BillingConnectEvent()
}
