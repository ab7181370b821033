package app.welbedor

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Stateless helpers that act on the view model's dependencies for the SMS summary screen.
 */
object SubscriptionActionRunner {

    /**
     * يعرض الإعلان البيني عند الخروج، أو يتخطاه إذا كان المستخدم مشتركاً.
     */
    suspend fun showInterstitial(viewModel: WelbeDorViewModel, activity: Activity) {
        Log.d(viewModel.logTag, "Requesting interstitial ad (SMS summary)...")

        // Reads only the current subscription status. Subscribers get the exit event at once and
        // no ad is shown.
        if (viewModel.subscriptionManager.userSubscriptionStatus.first()) {
            Log.d(viewModel.logTag, "User is Subscribed. Skipping ad.")
            // The shared flow has no replay or buffer, so the event is dropped if the observer is
            // not collecting at this moment.
            viewModel.eventChannel.emit(Unit)
            return
        }

        viewModel.interstitialAdManager.showAdIfAvailable(
            activity = activity,
            flowId = "sms_summary_exit",
            onContinue = {
                viewModel.viewModelScope.launch {
                    viewModel.eventChannel.emit(Unit)
                }
            }
        )
    }

    /**
     * يمرر عملية الشراء إلى مدير الاشتراكات لمعالجتها.
     */
    suspend fun processPurchase(subscriptionManager: SubscriptionManager, purchase: Purchase) {
        subscriptionManager.processPurchase(purchase)
    }

    /**
     * يتواصل مع خادم Google Play لإخباره أن المستخدم أكد شراء الاشتراك.
     */
    suspend fun acknowledgePurchase(subscriptionManager: SubscriptionManager, acknowledgeParams: AcknowledgePurchaseParams): BillingResult {
        // Returns the billing result as is; the caller checks the response code.
        return subscriptionManager.billingClient.acknowledgePurchase(acknowledgeParams)
    }

    /**
     * يستدعي دالة البحث في مستودع البيانات الرئيسي لجلب اسم جديد للرقم.
     */
    suspend fun lookupCallerId(viewModel: WelbeDorViewModel, phoneNumber: String): Result<Any> {
        // A success carries the names of the results; the caller decides how to read a success or
        // a failure.
        return viewModel.repository.lookupCaller(phoneNumber).map { response -> response.results.map { it.name } }
    }
}
