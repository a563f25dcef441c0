/*
 * Supplies a cached composable that renders the edit form with a fixed sample person and address.
 */
package com.norvilio.mycard.editdata.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import com.norvilio.card.datasource.domain.Address
import com.norvilio.card.datasource.domain.Person
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData

/**
 * The unchecked-cast suppression covers casting the created lambda back to a plain composable
 * function type. The property-naming suppression covers the name lambda1.
 */
@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
internal object ComposableSingletonsEditMyCardKt {
    /**
     * Created once when the object initializes, so every use shares the same lambda instance.
     */
    internal val lambda1: @Composable (() -> Unit) =
        composableLambdaInstance(-57995772, false) @Composable {
            // Street number and addition are left blank, while zip, city and country are filled.
            EditCardContent(
                modifier = Modifier,
                data =
                    Person(
                        salutation = Salutation.MAN,
                        firstName = "Homer",
                        lastName = "Simpson",
                        birthday = "01.01.1960",
                        email = "homer.simpson@springfield-powerplant.com",
                        address =
                            Address(
                                street = "Street",
                                streetNumber = "",
                                addition = "",
                                zip = "1234",
                                city = "Springfield",
                                country = CountryData.UnitedStates,
                            ),
                    ),
            )
        } as @Composable (() -> Unit)
}
