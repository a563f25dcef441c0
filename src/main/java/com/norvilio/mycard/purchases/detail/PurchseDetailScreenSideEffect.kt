/*
 * One-shot events for the purchase detail screen: an error snackbar text, or a receipt or voucher
 * URL to download.
 */
package com.norvilio.mycard.purchases.detail

import com.norvilio.core.TextConfig

sealed class PurchseDetailScreenSideEffect{
  data class ShowErrorSnackbar(val textConfig: TextConfig): PurchseDetailScreenSideEffect()
  data class DownloadPurchseReceipt(val url: String): PurchseDetailScreenSideEffect()
  data class DownloadVoucher(val url: String): PurchseDetailScreenSideEffect()
}
