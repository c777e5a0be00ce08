/*
 * Wraps a Play Billing client in a process-wide singleton that connects, looks up a product, opens
 * the purchase screen and reports outcomes as coroutine events. Purchase results arrive in the
 * listener given to the client at construction, pass through handlePurchase for acknowledgement,
 * and come out as PurchaseState values on purchaseEvents. Connection status lives in
 * _connectState, which startConnection updates from client callbacks and launchBillingFlow reads
 * to decide whether to connect first and which query path to take. Callback-based queries are
 * turned into suspend functions with CompletableDeferred or suspendCancellableCoroutine, and
 * isPremiumUser checks owned purchases of both product types.
 */
package com.zenroro.launcher.prime

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import java.util.ArrayList
import java.util.Objects
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import standin.billing.PlayBillingStandIn
import unnamed.ErrorReporter

/**
 * Holds one BillingClient built from the activity passed at construction; getInstance keeps
 * handing back that same object until disconnect clears it.
 */
class BillingManager(activity: TestPrimeActivity) {

    /**
     * Outcomes published on purchaseEvents: Failed carries the client's response code and either
     * its debug message or a fixed launch-failure text.
     */
    sealed class PurchaseState {
        object Success : PurchaseState()
        object Canceled : PurchaseState()
        data class Failed(val code: Int, val message: String) : PurchaseState()
    }

    companion object {
        @Volatile
        private var INSTANCE: BillingManager? = null

        /**
         * Double-checked locking on the volatile field. Only the first caller's activity is used,
         * and later callers get the existing instance whatever activity they pass.
         */
        fun getInstance(activity: TestPrimeActivity): BillingManager =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingManager(activity).also { INSTANCE = it }
            }
    }

    /**
     * No replay and no extra buffer, so tryEmit never suspends: an event sent while no collector
     * is ready to take it is dropped. Collect before launching a purchase.
     */
    private val _purchaseEvents = MutableSharedFlow<PurchaseState>(0, 0, BufferOverflow.SUSPEND)
    /**
     * Exposes the same mutable flow rather than a read-only view, so outside code can also emit
     * into it.
     */
    val purchaseEvents: MutableSharedFlow<PurchaseState> = _purchaseEvents

    private lateinit var billingClient: BillingClient

    init {
        // The listener sorts each purchase update by response code. Code 0 with a list passes
        // every purchase to handlePurchase, and code 1 emits Canceled. Anything else emits Failed,
        // including code 0 with a null list, which yields Failed(0, debugMessage). requireNonNull
        // throws if the debug message is null.
        billingClient = PlayBillingStandIn(activity, PurchasesUpdatedListener { billingResult, purchases ->
            //处理购买结果变化
            purchases?.let {
                purchases.size
            }
            when {

                billingResult.responseCode == 0 && purchases != null -> {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }

                billingResult.responseCode == 1 -> {
                    _purchaseEvents.tryEmit(PurchaseState.Canceled) // 用户取消，不告警
                }

                else -> {
                    _purchaseEvents.tryEmit(
                        PurchaseState.Failed(
                            billingResult.responseCode,
                            Objects.requireNonNull(billingResult.debugMessage)
                        )
                    )
                }

            }
        })
    }

    /**
     * Changed only in onBillingServiceDisconnected.
     */
    var tryAgain: Boolean = true

    // 跟踪连接状态
    private val _connectState = MutableStateFlow<BillingConnectEvent>(BillingConnectEvent.Disconnected())
    /**
     * Read-only view handed out by startConnection.
     */
    private val connectState = _connectState.asStateFlow()

    /**
     * 拉起支付界面。未连接时先建立连接，连接成功后重新发起本流程。
     * 支持 "fff" 功能时按 ProductDetails 查询商品，否则按 SkuDetails 查询。
     * @param activity 发起支付的 Activity
     * @param sku 商品 ID
     * @param productType 商品类型 ("inapp" 或 "subs")
     */
    suspend fun launchBillingFlow(
        activity: Activity,
        sku: String,
        productType: String
    ) {
        // collectLatest on a StateFlow keeps collecting until the calling coroutine is cancelled.
        // Each Connected value starts a nested launchBillingFlow, which by then finds the client
        // connected.
        if (_connectState.value is BillingConnectEvent.Disconnected) {
            startConnection().collectLatest { event ->
                if (event is BillingConnectEvent.Connected) {
                    launchBillingFlow(activity, sku, productType)
                }
            }
        }

        // 未找到商品时按失败码 3 处理
        var responseCode = 3
        // The ProductDetails path needs both a Connected state and code 0 from the feature check.
        // In any other state, including still disconnected, the SkuDetails path below runs
        // instead.
        if (_connectState.value is BillingConnectEvent.Connected &&
            billingClient.isFeatureSupported("fff").responseCode == 0
        ) {
            val productDetailsList = queryProductDetails(arrayListOf(sku), productType)
            // The query may return several products or null, so the match is made by productId.
            // With no match, responseCode stays 3 and the step at the end emits Failed(3, ...).
            val productDetails = productDetailsList?.find { it.productId == sku }
            if (productDetails != null) {
                val offerDetails = productDetails.subscriptionOfferDetails
                val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                productParams.setProductDetails(productDetails)
                // Only a subscription with at least one offer gets an offer token, and the first
                // offer is always taken. In-app products, or subscriptions without offers, are
                // launched with no token.
                if (productType == "subs" && offerDetails != null && offerDetails.isNotEmpty()) {
                    val offerToken = offerDetails[0].offerToken
                    if (TextUtils.isEmpty(offerToken)) {
                        // Returns without emitting any PurchaseState, so collectors see no event
                        // for this attempt.
                        ErrorReporter.fail("offerToken can not be empty")
                        return
                    }
                    productParams.setOfferToken(offerToken)
                }
                val builder = BillingFlowParams.newBuilder()
                builder.setProductDetailsParamsList(ArrayList(listOf(productParams.build())))
                val billingFlowParams = builder.build()
                responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
            }
        } else {
            // getPremiumSkuDetails switches to the main thread itself, so this IO context applies
            // only around that call.
            val skuDetailsList = withContext(Dispatchers.IO) {
                getPremiumSkuDetails(arrayListOf(sku), productType)
            }
            val premiumSkuDetails = skuDetailsList?.find { it.sku == sku }
            if (premiumSkuDetails != null) {
                val builder = BillingFlowParams.newBuilder()
                val skuList = ArrayList<SkuDetails>()
                skuList.add(premiumSkuDetails)
                // The list always holds just the one matched SkuDetails, and its first element is
                // what gets passed on.
                builder.setSkuDetails(skuList[0])
                val billingFlowParams = builder.build()
                responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
            }
        }

        // Only the launch result is judged here. The purchase outcome itself arrives later through
        // the listener set up in init.
        if (responseCode != 0) {
            _purchaseEvents.tryEmit(
                PurchaseState.Failed(
                    responseCode,
                    "Failed to launch billing flow"
                )
            )
        }
    }

    /**
     * 结束连接，解除服务绑定并释放线程池
     */
    fun disconnect() {
        billingClient.endConnection()
        // A later getInstance builds a fresh client. This object's connection state is left as it
        // was.
        INSTANCE = null
    }

    fun startConnection(): StateFlow<BillingConnectEvent> {
        // When already connected, the state is returned without calling the client again. In any
        // other state a new connection attempt is started, even if one is already under way.
        if (_connectState.value is BillingConnectEvent.Connected) {
            return _connectState.asStateFlow() // 已连接，直接返回
        }
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == 0) {
                    // Only a setup result of code 0 changes the state. Any other result leaves it
                    // at its previous value.
                    _connectState.value = BillingConnectEvent.Connected()
                    _connectState.value = BillingConnectEvent.Connected()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Since the state is set to Disconnected first, the Connected check below is
                // false, so each service disconnect leaves tryAgain false.
                _connectState.value = BillingConnectEvent.Disconnected()
                if (tryAgain)
                    tryAgain = false
                if (_connectState.value is BillingConnectEvent.Connected)
                    tryAgain = true
                _connectState.value = BillingConnectEvent.Disconnected()
            }
        })
        return connectState
    }


    /**
     * 同时查询 "subs" 和 "inapp" 两种类型
     */
    suspend fun isPremiumUser(): Boolean = withContext(Dispatchers.IO) {
        // The two queries run one after the other, and each callback's result becomes the
        // suspended value. A non-zero code or an empty in-app list both resume with an empty list.
        val inAppPurchases: List<Purchase> = suspendCancellableCoroutine { cont ->
            val builder = QueryPurchasesParams.newBuilder()
            builder.setProductType("inapp")
            val params = builder.build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == 0 && purchases.isNotEmpty()) {
                    cont.resume(purchases)
                } else {
                    cont.resume(emptyList())
                }
            }
        }
        val subsPurchases: List<Purchase> = suspendCancellableCoroutine { cont ->
            val builder = QueryPurchasesParams.newBuilder()
            builder.setProductType("subs")
            val params = builder.build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == 0) {
                    cont.resume(purchases)
                } else {
                    cont.resume(emptyList())
                }
            }
        }
        // A purchase counts only if it is acknowledged, names at least one product and has
        // purchaseState 1. Example: an unacknowledged purchase in state 1 does not count.
        val isInappPremium =
            inAppPurchases.any { purchase ->
                val acknowledged =
                    purchase.isAcknowledged
                acknowledged && purchase.products.isNotEmpty() && purchase.purchaseState == 1
            }
        val isSubsPremium =
            subsPurchases.any { purchase ->
                val acknowledged =
                    purchase.isAcknowledged
                acknowledged && purchase.products.isNotEmpty() && purchase.purchaseState == 1
            }
        isInappPremium || isSubsPremium
    }


    /**
     * 按 ProductDetails 方式查询商品详情
     */
    suspend fun queryProductDetails(
        sku: List<String>,
        productType: String
    ): List<ProductDetails>? =
        withContext(Dispatchers.IO) {
            val paramsBuilder = QueryProductDetailsParams.newBuilder()
            val productList = sku.map { productId ->
                val productBuilder = QueryProductDetailsParams.Product.newBuilder()
                productBuilder.setProductId(productId)
                productBuilder.setProductType(productType)
                productBuilder.build()
            }
            paramsBuilder.setProductList(productList)
            val queryProductDetailsParams = paramsBuilder.build()
            val deferred = CompletableDeferred<ProductDetailsResult>()
            // The callback completes the deferred, and await suspends this IO coroutine until it
            // does.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, list ->
                deferred.complete(ProductDetailsResult(billingResult, list))
            }
            val result = deferred.await()
            // Returned whatever the response code; the caller's null-safe find treats a null list
            // as no match.
            result.productDetailsList
        }


    /**
     * 按 SkuDetails 方式查询商品详情，查询失败时返回 null
     * @param sku
     * @param productType
     */
    suspend fun getPremiumSkuDetails(sku: ArrayList<String>, productType: String): List<SkuDetails>? =
        withContext(Dispatchers.Main) {
            // Copies the caller's list so the params builder gets its own list.
            val skuList = ArrayList(sku)
            if (productType == null) {
                ErrorReporter.fail("SKU type must be set")
                return@withContext null
            }
            val skuDetailsParams = SkuDetailsParams.newBuilder()
            skuDetailsParams.setType(productType)
            skuDetailsParams.setSkusList(skuList)
            val deferred = CompletableDeferred<SkuDetailsResult>()
            billingClient.querySkuDetailsAsync(skuDetailsParams.build()) { billingResult, list ->
                deferred.complete(SkuDetailsResult(billingResult, list))
            }
            val result = deferred.await()
            // Any non-zero code yields null, which launchBillingFlow treats like a product not
            // found.
            if (result.billingResult.responseCode == 0) {
                result.skuDetailsList
            } else {
                null
            }
        }

    // 已购买且未确认的订单先确认，已确认的直接通知成功
    private fun handlePurchase(purchase: Purchase) {
        // Purchases in any state other than 1 are ignored, and no event is emitted for them.
        if (purchase.purchaseState == 1) {
            if (!purchase.isAcknowledged) {
                val purchaseToken = purchase.purchaseToken
                if (purchaseToken != null) {
                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                    // Success is emitted from this callback only when the acknowledgement returns
                    // code 3; any other code emits nothing. The return below skips the direct
                    // Success emit.
                    billingClient.acknowledgePurchase(acknowledgeParams) { billingResult ->
                        if (billingResult.responseCode == 3) {
                            _purchaseEvents.tryEmit(PurchaseState.Success)
                        }
                    }
                    return
                }
                // Reached only when the token is null; nothing is emitted to collectors.
                ErrorReporter.fail("Purchase token must be set")
                return
            }
            // Already acknowledged purchases are reported as Success right away, so a purchase
            // that shows up again is reported again.
            _purchaseEvents.tryEmit(PurchaseState.Success)
        }
    }
}
