/*
 * Renders a scrollable detail view of one Excursion from its loaded fields: a cropped 16:9 header
 * image loaded through Coil, the title, then up to three cards for price, opening hours and
 * contact data. Each card is drawn only when its source field passes a null or empty check, and
 * the non-null assertions inside the price and hours cards depend on those checks. Contact rows
 * build an Android Intent for their ContactInfoType inside ContactInfo and pass it back through
 * onClick, so OfflineDetailScreen decides how to launch it and logs the failure when launching
 * throws. Private helpers format the adult price in euros, turn the opening-hours HTML into plain
 * text and join address parts.
 */
package com.norvilio.excursions.ui.excursion_detail.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat.startActivity
import androidx.core.text.HtmlCompat
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.ui.excursion_detail.domain.ContactInfoType
import timber.log.Timber
import java.text.NumberFormat
import java.util.Currency

/**
 * Stateless apart from scroll position: everything shown is read from the excursion argument, so a
 * recomposition with a new Excursion redraws every card from it.
 */
@Composable
fun OfflineDetailScreen(excursion: Excursion) {

    val context = LocalContext.current
    // Remembered so the scroll offset survives recomposition instead of jumping back to the top.
    val scrollState = rememberScrollState()

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // Size.ORIGINAL requests the full-resolution image and ContentScale.Crop fills the 16:9
        // box. The placeholder shows while loading, broken_image shows on failure, and the enabled
        // disk cache lets a previously fetched image come from disk; the null description marks it
        // as decorative.
        Image(painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .size(Size.ORIGINAL)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.broken_image)
                .diskCachePolicy(CachePolicy.ENABLED)
                .data(data = excursion.mainImage.mobileUrl)
                .build()
        ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(16f / 9f),
            contentScale = ContentScale.Crop )

        Column(modifier = Modifier.padding(15.dp),
        ) {
            Text(text = excursion.title, style = MaterialTheme.typography.h1)
            Spacer(modifier = Modifier.height(15.dp))
            // True only when priceInformation and adultsDescription are both non-null and the text
            // has at least one character; the !! on adultsDescription below relies on this check.
            if (excursion.priceInformation?.adultsDescription.isNullOrEmpty().not()) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = colorResource(id = R.color.noeYellow)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.drawable.akkolade),
                            contentDescription = null,
                            modifier = Modifier.wrapContentWidth(),
                            contentScale = ContentScale.Crop
                        )
                        // weight(1f) gives the text column all row width left after the image,
                        // which keeps its own intrinsic width.
                        Column(modifier = Modifier
                            .weight(weight = 1f)
                            .padding(12.dp)) {
                            Spacer(modifier = Modifier.height(15.dp))
                            Text(
                                text = stringResource(id = R.string.offline_detail_label_service),
                                style = MaterialTheme.typography.h2
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                            Text(
                                text = excursion.priceInformation!!.adultsDescription!!,
                                style = MaterialTheme.typography.body1
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                            // A null adults price yields an empty Text, so the card keeps its
                            // layout and spacing without a number.
                            val price = excursion.priceInformation!!.adults?.toCurrencyString() ?: ""
                            Text(
                                text = price,
                                style = MaterialTheme.typography.h4
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            // Same guard pattern as the price card: hidden when openingHours or its description is
            // null or empty, which the !! below depends on.
            if (excursion.openingHours?.description.isNullOrEmpty().not()) {
                Card(modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = colorResource(id = R.color.secondaryE)
                ) {
                    Column(
                        modifier = Modifier
                            .padding(20.dp),
                    ) {
                        Text(
                            text = stringResource(id = R.string.offline_detail_label_opening_hours),
                            style = MaterialTheme.typography.h2
                        )
                        Spacer(modifier = Modifier.height(15.dp))
                        // The description arrives as HTML and is shown as plain text, with tags
                        // removed and entities decoded; 18sp line height keeps multi-line hours
                        // readable.
                        Text(
                            text = excursion.openingHours!!.description!!.parseHtmlToString(),
                            style = MaterialTheme.typography.body1, lineHeight = 18.sp
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            // The card appears whenever contact is non-null, even if every field inside it is
            // null, in which case only the heading and address lines show.
            excursion.contact?.let { contact ->
                Card(modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = colorResource(id = R.color.secondaryE)
                ) {
                    Column(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .padding(20.dp),
                    ) {
                        Text(
                            text = stringResource(id = R.string.offline_detail_label_contact),
                            style = MaterialTheme.typography.h2
                        )
                        Spacer(modifier = Modifier.height(15.dp))
                        // Street and number are joined with spaces, e.g. "Main Street" and "12"
                        // give "Main Street 12 " with a trailing space.
                        AddressLine(first = contact.street,
                            second = contact.streetNumber)
                        AddressLine(first = contact.zipCode.toString(),
                            second = contact.city)
                        Spacer(modifier = Modifier.height(15.dp))
                        // Contact phone
                        contact.phone?.let { phone ->
                            ContactInfo(imageVector = Icons.Default.Phone,
                                type = ContactInfoType.Phone,
                                contentDescriptionId = R.string.content_description_phone,
                                text = phone,
                                onClick = { intent ->
                                    try {
                                        // Throws if no installed app accepts the intent
                                        // (ActivityNotFoundException); the catch logs at debug
                                        // level and the tap does nothing visible. The email and
                                        // website handlers below repeat this exact pattern.
                                        startActivity(context, intent, null)
                                    } catch (error: Exception) {
                                        Timber.d("Couldn't start this intent.")
                                    }
                                })
                        }
                        // Contact email
                        contact.email?.let { email ->
                            ContactInfo(imageVector = Icons.Default.Email,
                                type = ContactInfoType.Email,
                                contentDescriptionId = R.string.content_description_email,
                                text = email,
                                onClick = { intent ->
                                    try {
                                        startActivity(context, intent, null)
                                    } catch (error: Exception) {
                                        Timber.d("Couldn't start this intent.")
                                    }
                                })
                        }
                        // Contact website
                        contact.website?.let { website ->
                            ContactInfo(imageVector = Icons.Default.OpenInNew,
                                type = ContactInfoType.Web,
                                contentDescriptionId = R.string.content_description_website,
                                text = website,
                                onClick = { intent ->
                                    try {
                                        startActivity(context, intent, null)
                                    } catch (error: Exception) {
                                        Timber.d("Couldn't start this intent.")
                                    }
                                })
                        }
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
            }
        }
    }
}


/**
 * Shows one line of body text built by concatenateAddressData; null parts are skipped, and two
 * nulls give an empty string.
 */
@Composable
fun AddressLine(first: String?, second: String?) {
    val addressValue = concatenateAddressData(first, second)
    Text(
        text = addressValue,
        style = MaterialTheme.typography.body1)
}

/**
 * The whole row is clickable, and the Intent is built only when it is tapped, from type and the
 * same text that is displayed, then handed to onClick without being started here.
 */
@Composable
fun ContactInfo(imageVector: ImageVector,
                type: ContactInfoType,
                contentDescriptionId: Int,
                text: String,
                onClick: (Intent) -> Unit) {
    Row(modifier = Modifier.clickable {
        val intent = when (type) {
            ContactInfoType.Email ->
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:") // only email apps should handle this
                    // EXTRA_EMAIL expects an array of addresses, so the single address is wrapped;
                    // the mailto URI carries no recipient itself.
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(text))
                    // Subject and body are preset to empty strings, so the mail app opens with
                    // blank fields.
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_TEXT, "")
                }
            ContactInfoType.Phone ->
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$text"))
            ContactInfoType.Web ->
                Intent(Intent.ACTION_VIEW, Uri.parse(text))
        }
        onClick(intent)
    },
        verticalAlignment = Alignment.CenterVertically) {
        Image(
            imageVector = imageVector,
            contentDescription = stringResource(id = contentDescriptionId),
            modifier = Modifier.size(if (type == ContactInfoType.Web) 21.dp else 20.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = text,
            textDecoration = TextDecoration.Underline
        )
    }
}

/**
 * Formats in the device's default locale but always with the euro currency and exactly two
 * decimals. For example, 12.5 becomes "€12.50" under an English (US) locale and "12,50 €" under a
 * German one, and 3.456 rounds to two digits. A new formatter is created on each call.
 */
private fun Double.toCurrencyString(): String {
    return NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 2
        currency = Currency.getInstance("EUR")
    }.format(this)
}

private fun String.parseHtmlToString(): String {
    // Legacy mode separates block elements such as paragraphs with blank lines, and toString()
    // drops the styling spans, so only the plain characters remain.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

/**
 * Appends each non-null argument followed by one space, so a non-empty result always ends with a
 * trailing space. An empty-string argument still adds a space: ("Main Street", null) gives "Main
 * Street ", and ("", "12") gives " 12 ".
 */
private fun concatenateAddressData(vararg value: String?): String {
    val builder = StringBuilder()
    for (item in value) {
        if (item != null) {
            builder.append(item)
            builder.append(" ")
        }
    }
    return builder.toString()
}
