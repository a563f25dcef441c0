package com.norvilio.mycard

import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.DataState2
import com.norvilio.mycard.editcarddata.EditCardDataScreenEvents.*
import com.norvilio.mycard.editcarddata.EditCardDataScreenSideEffect
import com.norvilio.mycard.editcarddata.EditCardDataViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J17: edit the holder's address and remove the card's picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditCardDataJobTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun MyCardTestGraph.loadCards(): List<AlnoRio> {
        runBlocking { cards.getPictures.execute().toList() }
        return runBlocking { cards.getCardsFromApi.execute().toList() }.filterIsInstance<DataState2.Data<List<AlnoRio>>>().single().data
    }

    @Test
    fun editAddressAndRemoveThePicture() {
        val graph = MyCardTestGraph(context, "j17")
        runBlocking { graph.cards.telneNo.execute(4100000004, LocalDate(1970, 1, 15)).toList() }
        val card = graph.loadCards().single()
        val model = EditCardDataViewModel(
            routeState("cardId" to card.id), graph.cards.getCachedCard, graph.marketing, graph.cards.getCardImage, graph.cards.registerCard
        )
        awaitUntil { model.state.value.dataLoaded }
        assertEquals("Kirchengasse", model.state.value.addressLine1)
        assertEquals("Josef", model.state.value.firstname)
        assertTrue(model.state.value.profilePictureBase64 != null)

        // required fields left empty: the code's own messages, nothing sent
        model.onTriggerEvent(SetAddressLine1(""))
        model.onTriggerEvent(SetZipcode(""))
        model.onTriggerEvent(SetCity(""))
        model.onTriggerEvent(OnUpdateDataClicked)
        assertEquals(context.getString(R.string.edit_card_error_street), model.state.value.addressLine1Error?.resolve(context))
        assertEquals(listOf(context.getString(R.string.edit_card_error_zip_code_city)),
            model.state.value.combined2LineZipCityError?.map { it.resolve(context) })

        val effects = collect(model.sideEffect)
        model.onTriggerEvent(SetAddressLine1("Neue Gasse"))
        model.onTriggerEvent(SetZipcode("2340"))
        model.onTriggerEvent(SetCity("Mödling"))
        model.onTriggerEvent(OnDeleteProfilePicCheckedChanged(true))
        model.onTriggerEvent(OnUpdateDataClicked)
        awaitUntil { EditCardDataScreenSideEffect.NavigateToMyCards in effects }

        val updated = graph.loadCards().single()
        assertEquals("Neue Gasse", updated.person!!.address.street)
        assertNull(graph.cards.getCardImage.execute(card.id))
    }
}
