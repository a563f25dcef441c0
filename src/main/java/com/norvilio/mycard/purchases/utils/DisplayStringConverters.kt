/*
 * Turns payment session statuses and payment methods into localized labels read from string
 * resources. Both are composable extensions because stringResource needs a composition context.
 * Each when is used as an expression with no else branch, so it must cover every enum constant,
 * and adding a constant won't compile until it gets a label here.
 */
package com.norvilio.mycard.purchases.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvilio.card.datasource.domain.PaymentMethod
import com.norvilio.card.datasource.domain.PaymentSessionStatus
import com.norvilio.mycard.R

@Composable
fun PaymentSessionStatus.convertToDisplayString() =
    when (this) {
        PaymentSessionStatus.FAILED -> stringResource(R.string.purchases_purchase_state_failed)
        PaymentSessionStatus.CREATED -> stringResource(R.string.purchases_purchase_state_created)
        PaymentSessionStatus.SUCCEEDED -> stringResource(R.string.purchases_purchase_state_success)
        // COMPLETED reuses the success label of SUCCEEDED, so the UI shows these two states the
        // same way.
        PaymentSessionStatus.COMPLETED -> stringResource(R.string.purchases_purchase_state_success)
        PaymentSessionStatus.UNKNOWN -> stringResource(R.string.purchases_purchase_state_unknown)
    }

@Composable
fun PaymentMethod.convertToDisplayString() =
    when (this) {
        PaymentMethod.CARD -> stringResource(R.string.purchases_payment_method_card)
        PaymentMethod.EPS -> stringResource(R.string.purchases_payment_method_eps)
        PaymentMethod.E_WALLET -> stringResource(R.string.purchases_payment_method_e_wallet)
        PaymentMethod.UNKNOWN -> stringResource(R.string.purchases_payment_method_unknown)
    }
