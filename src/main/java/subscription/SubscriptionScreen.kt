package subscription

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Paywall: the monthly and yearly choices of [SubscriptionViewModel.uiState] and a button that
 * starts the purchase flow of the chosen one.
 */
@Composable
fun SubscriptionScreen(viewModel: SubscriptionViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val activity = LocalContext.current as? Activity
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text("Premium")
        if (state.purchaseSuccess) Text("Premium active")
        if (state.isLoading) CircularProgressIndicator()
        ProductRow("Yearly", BillingConstants.SUB_YEARLY, state.yearlyProduct?.name, state.selectedProductId, viewModel)
        ProductRow("Monthly", BillingConstants.SUB_MONTHLY, state.monthlyProduct?.name, state.selectedProductId, viewModel)
        state.error?.let { Text(it) }
        Button(
            onClick = { if (activity != null) viewModel.purchase(activity) },
            enabled = !state.isPurchasing,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Subscribe") }
    }
}

@Composable
private fun ProductRow(title: String, productId: String, productName: String?, selectedId: String, viewModel: SubscriptionViewModel) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(productName ?: "Not available") },
        leadingContent = { RadioButton(selected = selectedId == productId, onClick = { viewModel.selectProduct(productId) }) },
        modifier = Modifier.fillMaxWidth().clickable { viewModel.selectProduct(productId) },
    )
}
