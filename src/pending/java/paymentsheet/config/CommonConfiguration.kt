/*
 * Holds the shared payment sheet configuration, checks it with validate, and writes it to and
 * rebuilds it from an Android Parcel. validate stops at the first broken rule and throws
 * IllegalArgumentException, either through require or through an explicit throw. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Both handle the fields in the same order, give
 * each nullable object an int presence flag, and put a size before each list. Adding, removing or
 * reordering a field in one of them without the same change in the other shifts every later read.
 */
package paymentsheet.config

import android.os.Parcel
import android.os.Parcelable
import app.address.ui.AddressUiState
import app.elements.CardBrand
import paymentsheet.BillingDetails
import paymentsheet.BillingDetailsCollectionConfiguration
import paymentsheet.CardBrandAcceptance
import paymentsheet.CustomPaymentMethod
import paymentsheet.CustomerAccessType
import paymentsheet.GooglePayConfiguration
import paymentsheet.LinkConfiguration
import paymentsheet.PaymentIntentParams
import paymentsheet.clientsecret.BlankClientSecret
import paymentsheet.clientsecret.CustomerSessionClientSecret
import paymentsheet.clientsecret.EphemeralKeySecret
import paymentsheet.clientsecret.UnrecognizedClientSecret

data class CommonConfiguration(
    val merchantDisplayName: String,
    val customer: PaymentIntentParams?,
    val googlePay: GooglePayConfiguration?,
    val link: LinkConfiguration,
    val defaultBillingDetails: BillingDetails?,
    val shippingDetails: AddressUiState?,
    val allowsDelayedPaymentMethods: Boolean,
    val allowsPaymentMethodsRequiringShippingAddress: Boolean,
    val billingDetailsCollectionConfiguration: BillingDetailsCollectionConfiguration,
    val preferredNetworks: List<CardBrand>,
    val allowsRemovalOfLastSavedPaymentMethod: Boolean,
    val paymentMethodOrder: List<String>,
    val externalPaymentMethods: List<String>,
    val cardBrandAcceptance: CardBrandAcceptance,
    val customPaymentMethods: List<CustomPaymentMethod>
) : Parcelable {
    /**
     * Returns normally only when every check passes. With no customer, the merchant name is the
     * only thing checked.
     */
    fun validate() {
        // isNotBlank also rejects names made only of whitespace, so both "" and "  " throw here.
        require(merchantDisplayName.isNotBlank()) {
            "When a Configuration is passed to PaymentSheet, the Merchant display name cannot be an empty string."
        }

        // A missing customer ID is allowed. Only an ID that is present but blank, such as "",
        // fails.
        if (customer?.customerId != null) {
            require(customer.customerId?.isNotBlank() == true) {
                "When a CustomerConfiguration is passed to PaymentSheet, the Customer ID cannot be an empty string."
            }
        }

        // The subject is null both when there is no customer and when the customer has no access
        // type, and either way the secret checks are skipped.
        when (val accessType = customer?.customerAccessType) {
            is CustomerAccessType.CustomerSession -> {
                val paymentSheetClientSecret = accessType.customerSessionClientSecret
                // Classify the secret by its prefix
                val clientSecret = when {
                    // The order of these branches matters. Blank is tested first, and "ek_" is
                    // tested before the "cuss_" test, so a key-style secret gets its own message.
                    // For example, "ek_x" gives EphemeralKeySecret, "abc" gives
                    // UnrecognizedClientSecret and "cuss_x" gives CustomerSessionClientSecret.
                    paymentSheetClientSecret.isBlank() -> BlankClientSecret
                    paymentSheetClientSecret.startsWith("ek_") -> EphemeralKeySecret
                    !paymentSheetClientSecret.startsWith("cuss_") -> UnrecognizedClientSecret
                    else -> CustomerSessionClientSecret
                }
                // Every class except CustomerSessionClientSecret throws, each with its own
                // message, so only a non-blank secret starting with "cuss_" gets through.
                when (clientSecret) {
                    is BlankClientSecret -> {
                        throw IllegalArgumentException(
                            "When a CustomerConfiguration is passed to PaymentSheet, " +
                                "the customerSessionClientSecret cannot be an empty string."
                        )
                    }

                    is EphemeralKeySecret -> {
                        throw IllegalArgumentException(
                            "Argument looks like an Ephemeral Key secret, but expecting a " +
                                "CustomerSession client secret. See CustomerSession API: " +
                                "https://docs.stripe.com/api/customer_sessions/create"
                        )
                    }

                    is UnrecognizedClientSecret -> {
                        throw IllegalArgumentException(
                            "Argument does not look like a CustomerSession client secret. " +
                                "See CustomerSession API: https://docs.stripe.com/api/customer_sessions/create"
                        )
                    }

                    is CustomerSessionClientSecret -> {
                        // all good
                    }
                }
            }
            is CustomerAccessType.LegacyCustomerEphemeralKey -> {
                // The legacy path carries the secret in two places, on the access type and on the
                // customer itself.
                val ephemeralKeySecretParamFromCustomerAccessType = accessType.ephemeralKeySecret
                val ephemeralKeySecretParamFromCustomer = customer.ephemeralKeySecret
                // This is exact string equality, so values that differ only in case or whitespace
                // count as conflicting.
                require(ephemeralKeySecretParamFromCustomerAccessType == ephemeralKeySecretParamFromCustomer) {
                    "Conflicting ephemeralKeySecrets between CustomerConfiguration and CustomerConfiguration.customerAccessType"
                }

                // A blank secret gets its own message here, before the format check runs.
                if (ephemeralKeySecretParamFromCustomerAccessType.isBlank() ||
                    ephemeralKeySecretParamFromCustomer.isBlank()
                ) {
                    throw IllegalArgumentException(
                        "When a CustomerConfiguration is passed to PaymentSheet, " +
                            "the ephemeralKeySecret cannot be an empty string."
                    )
                }
                // Expected form: "ek_", then a character other than "_", then at least one more character
                if (!Regex("^ek_[^_](.)+$").matches(ephemeralKeySecretParamFromCustomerAccessType) ||
                    !Regex("^ek_[^_](.)+$").matches(ephemeralKeySecretParamFromCustomer)
                ) {
                    // The pattern is matched against the whole string. "ek_ab" passes: "a" is not
                    // an underscore and "b" fills the final group. "ek__ab" fails on the second
                    // underscore, and "ek_a" fails because at least one character must follow the
                    // "a".
                    throw IllegalArgumentException(
                        "`ephemeralKeySecret` format does not match expected client secret formatting"
                    )
                }
            }
            // With no access type there is no secret to check.
            null -> {
            }
        }
    }

    /**
     * Each write here has a matching read in createFromParcel, in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantDisplayName)
        // A nullable object is written as an int flag: 0 for null, or 1 followed by the object's
        // own parcel data. The reader checks for 0 before deciding whether to parse.
        if (customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customer.writeToParcel(dest, flags)
        }
        if (googlePay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            googlePay.writeToParcel(dest, flags)
        }
        // link is non-null, so it is written without a presence flag.
        link.writeToParcel(dest, flags)
        if (defaultBillingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultBillingDetails.writeToParcel(dest, flags)
        }
        if (shippingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shippingDetails.writeToParcel(dest, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        dest.writeInt(if (allowsDelayedPaymentMethods) 1 else 0)
        dest.writeInt(if (allowsPaymentMethodsRequiringShippingAddress) 1 else 0)
        billingDetailsCollectionConfiguration.writeToParcel(dest, flags)

        // The count comes first so the reader can build a list of that size. Each brand is stored
        // by its enum name, and the reader parses it back with valueOf.
        dest.writeInt(preferredNetworks.size)
        for (brand in preferredNetworks) {
            dest.writeString(brand.name)
        }
        dest.writeInt(if (allowsRemovalOfLastSavedPaymentMethod) 1 else 0)
        // Written with writeStringList and read back with createStringArrayList. requireNotNull on
        // the read side throws if a null list comes back.
        dest.writeStringList(paymentMethodOrder)
        dest.writeStringList(externalPaymentMethods)
        // Unlike the other nested objects, this one goes through writeParcelable, which also
        // records the class. That is why the reader must use readParcelable with a class loader.
        dest.writeParcelable(cardBrandAcceptance, flags)
        // The count is followed by each method's own data. No presence flags are needed because
        // the list elements are non-null.
        dest.writeInt(customPaymentMethods.size)
        for (customPaymentMethod in customPaymentMethods) {
            customPaymentMethod.writeToParcel(dest, flags)
        }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommonConfiguration> {
            // Kotlin evaluates named arguments in the order they appear at the call site, so the
            // argument order below is also the read order and must match writeToParcel.
            override fun createFromParcel(parcel: Parcel) = CommonConfiguration(
                merchantDisplayName = requireNotNull(parcel.readString()),
                customer = if (parcel.readInt() == 0) {
                    // A flag of 0 means the writer had null and wrote nothing more for this field.
                    null
                } else {
                    PaymentIntentParams.CREATOR.createFromParcel(parcel)
                },
                googlePay = if (parcel.readInt() == 0) {
                    null
                } else {
                    GooglePayConfiguration.CREATOR.createFromParcel(parcel)
                },
                link = LinkConfiguration.CREATOR.createFromParcel(parcel),
                defaultBillingDetails = if (parcel.readInt() == 0) {
                    null
                } else {
                    BillingDetails.CREATOR.createFromParcel(parcel)
                },
                shippingDetails = if (parcel.readInt() == 0) {
                    null
                } else {
                    AddressUiState.CREATOR.createFromParcel(parcel)
                },
                allowsDelayedPaymentMethods = parcel.readInt() != 0,
                allowsPaymentMethodsRequiringShippingAddress = parcel.readInt() != 0,
                billingDetailsCollectionConfiguration = BillingDetailsCollectionConfiguration.CREATOR
                    .createFromParcel(parcel),
                preferredNetworks = List(parcel.readInt()) {
                    // valueOf throws IllegalArgumentException if the stored name is not a
                    // CardBrand constant, and requireNotNull throws if the string is null.
                    CardBrand.valueOf(requireNotNull(parcel.readString()))
                },
                allowsRemovalOfLastSavedPaymentMethod = parcel.readInt() != 0,
                paymentMethodOrder = requireNotNull(parcel.createStringArrayList()),
                externalPaymentMethods = requireNotNull(parcel.createStringArrayList()),
                cardBrandAcceptance = requireNotNull(parcel.readParcelable(CardBrandAcceptance::class.java.classLoader)),
                customPaymentMethods = List(parcel.readInt()) { CustomPaymentMethod.CREATOR.createFromParcel(parcel) }
            )

            // The array is created full of nulls, ready to be filled with CommonConfiguration
            // entries.
            override fun newArray(size: Int): Array<CommonConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
