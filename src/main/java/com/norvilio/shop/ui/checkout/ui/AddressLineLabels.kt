/*
 * Composable labels for the address line text fields, each a plain Text from a string resource;
 * the first one reuses the checkout address placeholder string.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvilio.shop.R

/** Labels of the billing address line fields. */
@Composable
internal fun AddressLine1Label() = Text(text = stringResource(R.string.checkout_placeholder_address))

@Composable
internal fun AddressLine2Label() = Text(text = stringResource(R.string.address_line_2))

@Composable
internal fun AddressLine3Label() = Text(text = stringResource(R.string.address_line_3))
