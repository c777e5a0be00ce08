package com.zenroro.launcher.prime

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.android.gms.internal.play_billing.zzb
import java.util.ArrayList
import java.util.Objects
import kotlin.coroutines.resume
import unnamed.BillingClient
import unnamed.BillingClientStateListener
import unnamed.BillingFlowParams
import unnamed.BillingResult
import unnamed.CompletableDeferred
import unnamed.Dispatchers
import unnamed.ErrorReporter
import unnamed.MutableStateFlow
import unnamed.ProductDetails
import unnamed.ProductDetailsResult
import unnamed.Purchase
import unnamed.PurchasesUpdatedListener
import unnamed.QueryPurchasesParamsBuilder
import unnamed.SkuDetails
import unnamed.SkuDetailsResult
import unnamed.StateFlow
import unnamed.a7
import unnamed.asStateFlow
import unnamed.b31
import unnamed.c5
import unnamed.collectLatest
import unnamed.hw0
import unnamed.jf0
import unnamed.k2
import unnamed.l51
import unnamed.mh0
import unnamed.q2
import unnamed.q51
import unnamed.suspendCancellableCoroutine
import unnamed.withContext
import unnamed.y01
import unnamed.zr0

class BillingManager(activity: TestPrimeActivity) {

    sealed class PurchaseState {
        object Success : PurchaseState()
        object Canceled : PurchaseState()
        data class Failed(val code: Int, val message: String) : PurchaseState()
    }

    companion object {
        @Volatile
        private var INSTANCE: BillingManager? = null
    }

    private val _purchaseEvents = zr0<PurchaseState>(0, a7.SUSPEND)
    val purchaseEvents: zr0<PurchaseState> = _purchaseEvents

    private lateinit var billingClient: BillingClient

    init {
        billingClient = BillingClient(mh0(1), activity, PurchasesUpdatedListener { billingResult, purchases ->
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
                    _purchaseEvents.n(PurchaseState.Canceled) // 用户取消，不告警
                }

                else -> {
                    _purchaseEvents.n(
                        PurchaseState.Failed(
                            billingResult.responseCode,
                            Objects.requireNonNull(billingResult.debugMessage)
                        )
                    )
                }

            }
        })
    }

    var tryAgain: Boolean = true

    // 跟踪连接状态
    private val _connectState = MutableStateFlow<BillingConnectEvent>(BillingConnectEvent.Disconnected())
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
        if (_connectState.value is BillingConnectEvent.Disconnected) {
            startConnection().collectLatest { event ->
                if (event is BillingConnectEvent.Connected) {
                    launchBillingFlow(activity, sku, productType)
                }
            }
        }

        // 未找到商品时按失败码 3 处理
        var responseCode = 3
        if (_connectState.value is BillingConnectEvent.Connected &&
            billingClient.isFeatureSupported("fff").responseCode == 0
        ) {
            val productDetailsList = queryProductDetails(arrayListOf(sku), productType)
            val productDetails = productDetailsList?.find { it.productId == sku }
            if (productDetails != null) {
                val offerDetails = productDetails.subscriptionOfferDetails
                val productParams = k2(3)
                productParams.c(productDetails)
                if (productType == "subs" && offerDetails != null && offerDetails.isNotEmpty()) {
                    val offerToken = offerDetails[0].offerToken
                    if (TextUtils.isEmpty(offerToken)) {
                        ErrorReporter.fail("offerToken can not be empty")
                        return
                    }
                    productParams.c = offerToken
                }
                val builder = BillingFlowParams.newBuilder()
                builder.productDetailsParamsList = ArrayList(listOf(productParams.a()))
                val billingFlowParams = builder.build()
                responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
            }
        } else {
            val skuDetailsList = withContext(Dispatchers.IO) {
                getPremiumSkuDetails(arrayListOf(sku), productType)
            }
            val premiumSkuDetails = skuDetailsList?.find { it.sku == sku }
            if (premiumSkuDetails != null) {
                val builder = BillingFlowParams.newBuilder()
                val skuList = ArrayList<SkuDetails>()
                skuList.add(premiumSkuDetails)
                builder.skuDetailsList = skuList
                val billingFlowParams = builder.build()
                responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
            }
        }

        if (responseCode != 0) {
            _purchaseEvents.n(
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
        billingClient.n(l51.c(12))
        try {
            if (billingClient.d != null) {
                val receiverHolder = billingClient.d
                val receiver = receiverHolder.e as q51
                val context = receiverHolder.b as Context
                receiver.c(context)
                (receiverHolder.f as q51).c(context)
            }
            if (billingClient.h != null) {
                val connection = billingClient.h
                synchronized(connection.a) {
                    connection.c = null
                    connection.b = true
                }
            }
            if (billingClient.h != null && billingClient.g != null) {
                zzb.zzj("BillingClient", "Unbinding from service.")
                billingClient.e.unbindService(billingClient.h)
                billingClient.h = null
            }
            billingClient.g = null
            val service = billingClient.B
            if (service != null) {
                service.shutdownNow()
                billingClient.B = null
            }
        } catch (e: Exception) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e)
        } finally {
            billingClient.a = 3
        }
        INSTANCE = null
    }

    fun startConnection(): StateFlow<BillingConnectEvent> {
        if (_connectState.value is BillingConnectEvent.Connected) {
            return _connectState.asStateFlow() // 已连接，直接返回
        }
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == 0) {
                    _connectState.value = BillingConnectEvent.Connected()
                    _connectState.value = BillingConnectEvent.Connected()
                }
            }

            override fun onBillingServiceDisconnected() {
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
        val inAppPurchases: List<Purchase> = suspendCancellableCoroutine { cont ->
            val builder = QueryPurchasesParamsBuilder()
            builder.productType = "inapp"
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
            val builder = QueryPurchasesParamsBuilder()
            builder.productType = "subs"
            val params = builder.build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == 0) {
                    cont.resume(purchases)
                } else {
                    cont.resume(emptyList())
                }
            }
        }
        val isInappPremium =
            inAppPurchases.any { purchase ->
                val acknowledged =
                    purchase.c.optBoolean("acknowledged", true)
                acknowledged && purchase.products.isNotEmpty() && purchase.purchaseState == 1
            }
        val isSubsPremium =
            subsPurchases.any { purchase ->
                val acknowledged =
                    purchase.c.optBoolean("acknowledged", true)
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
            val paramsBuilder = jf0(18)
            val productList = sku.map { productId ->
                val productBuilder = b31(1)
                productBuilder.b = productId
                productBuilder.c = productType
                productBuilder.a()
            }
            paramsBuilder.n(productList)
            val queryProductDetailsParams = hw0(paramsBuilder)
            val deferred = CompletableDeferred<ProductDetailsResult>()
            val listener = y01(3, false)
            listener.b = deferred
            billingClient.e(queryProductDetailsParams, listener)
            val result = deferred.await()
            result.productDetailsList
        }


    /**
     * 按 SkuDetails 方式查询商品详情，查询失败时返回 null
     * @param sku
     * @param productType
     */
    suspend fun getPremiumSkuDetails(sku: ArrayList<String>, productType: String): List<SkuDetails>? =
        withContext(Dispatchers.Main) {
            val skuList = ArrayList(sku)
            if (productType == null) {
                ErrorReporter.fail("SKU type must be set")
                return@withContext null
            }
            val skuDetailsParams = q2(13)
            skuDetailsParams.b = productType
            skuDetailsParams.c = skuList
            val deferred = CompletableDeferred<SkuDetailsResult>()
            val listener = c5()
            listener.b = deferred
            billingClient.g(skuDetailsParams, listener)
            val result = deferred.await()
            if (result.billingResult.responseCode == 0) {
                result.skuDetailsList
            } else {
                null
            }
        }

    // 已购买且未确认的订单先确认，已确认的直接通知成功
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == 1) {
            if (!purchase.c.optBoolean("acknowledged", true)) {
                val purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
                if (purchaseToken != null) {
                    val acknowledgeParams = hw0(1, false)
                    acknowledgeParams.b = purchaseToken
                    billingClient.a(acknowledgeParams) { billingResult ->
                        if (billingResult.responseCode == 3) {
                            _purchaseEvents.n(PurchaseState.Success)
                        }
                    }
                    return
                }
                ErrorReporter.fail("Purchase token must be set")
                return
            }
            _purchaseEvents.n(PurchaseState.Success)
        }
    }
}
