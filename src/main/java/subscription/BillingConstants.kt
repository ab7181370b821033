package subscription

object BillingConstants {
    const val SUB_MONTHLY = "arqam_premium_monthly"
    const val SUB_YEARLY = "arqam_premium_yearly"
}
