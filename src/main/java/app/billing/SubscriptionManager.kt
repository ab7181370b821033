package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import subscription.BillingConstants

/**
 * Play Billing client of the app. One subscription state, [isSubscribed]; the other names callers
 * read ([ready], [isReady], [userSubscriptionStatus], [isPremium]) are the same flow.
 */
class SubscriptionManager(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Volatile
    var fatalError = false

    @Volatile
    var isConnecting = false

    private val _isSubscribed = MutableStateFlow(false)
    val isSubscribed: StateFlow<Boolean> = _isSubscribed.asStateFlow()
    val ready: StateFlow<Boolean> get() = isSubscribed
    val isReady: StateFlow<Boolean> get() = isSubscribed
    val userSubscriptionStatus: StateFlow<Boolean> get() = isSubscribed
    val isPremium: StateFlow<Boolean> get() = isSubscribed

    private val _productDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val productDetails: StateFlow<Map<String, ProductDetails>> = _productDetails.asStateFlow()

    val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        startConnection()
    }

    fun startConnection() {
        if (isConnecting || billingClient.isReady) return
        isConnecting = true
        billingClient.startConnection(this)
    }

    // App case of billing/BillingSessionHandler.kt.
    override fun onBillingServiceDisconnected() {
        isConnecting = false
        if (fatalError) {
            Log.w(TAG, "Billing service disconnected but fatalError=true, skip retry.")
        } else {
            scope.launch { SubscriptionRetryJob(this@SubscriptionManager, null, 1).run() }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        isConnecting = false
        val responseCode = billingResult.responseCode
        if (responseCode == 0) {
            Log.d(TAG, "BillingClient setup finished successfully.")
            scope.launch { SubscriptionRetryJob(this@SubscriptionManager, null, 2).run() }
        } else {
            Log.e(TAG, "BillingClient setup failed: ${billingResult.debugMessage} (Code: $responseCode)")
            when (responseCode) {
                3, -2, 5 -> {
                    fatalError = true
                    Log.e(TAG, "Billing not supported on this device/account. Will not retry.")
                }
                2, 12 -> scope.launch { SubscriptionRetryJob(this@SubscriptionManager, null, 3).run() }
                else -> Log.w(TAG, "Unhandled billing error code=$responseCode, not retrying automatically.")
            }
        }
    }

    suspend fun queryProducts() {
        val products = listOf(BillingConstants.SUB_MONTHLY, BillingConstants.SUB_YEARLY).map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        val result = billingClient.queryProductDetails(params)
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            _productDetails.value = result.productDetailsList.orEmpty().associateBy { it.productId }
        } else {
            Log.w(TAG, "Product details failed: ${result.billingResult.debugMessage}")
        }
    }

    suspend fun loadPurchases() {
        if (!billingClient.isReady) return
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        val result = billingClient.queryPurchasesAsync(params)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        val active = result.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        _isSubscribed.value = active.isNotEmpty()
        active.forEach { processPurchase(it) }
    }

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .apply { if (offerToken != null) setOfferToken(offerToken) }
            .build()
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        val result = billingClient.launchBillingFlow(activity, flowParams)
        Log.d(TAG, "launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            scope.launch { purchases.forEach { processPurchase(it) } }
        } else {
            Log.d(TAG, "Purchase not completed: ${billingResult.responseCode}")
        }
    }

    suspend fun processPurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        _isSubscribed.value = true
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val result = billingClient.acknowledgePurchase(params)
            Log.d(TAG, "acknowledgePurchase: ${result.responseCode}")
        }
    }

    companion object {
        const val TAG = "SubscriptionManager_v6"
    }
}
