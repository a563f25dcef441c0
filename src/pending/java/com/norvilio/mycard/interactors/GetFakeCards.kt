/*
 * Decodes a card list and a picture list from JSON text, maps the cards to domain objects, and
 * attaches to each card a bitmap built from the picture with the same id. Collectors see Loading,
 * then Data or Error, then Idle.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.network.dto.AlnoRioDto
import com.norvilio.card.datasource.network.dto.AlnoRioPictureWrapperDto
import com.norvilio.card.datasource.network.mapping.toNoeCards
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.safeConvertBase64ToBitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class GetFakeCards {
    /**
     * Unknown JSON keys are skipped instead of failing decoding. explicitNulls = false lets a
     * missing nullable field decode as null, and encodeDefaults only affects encoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = false
    }

    fun execute(): Flow<DataState2<List<AlnoRio>>> = flow {
        try {
            emit(DataState2.Loading(ProgressBarState.Loading))

            val cardResponse = getCardJson()
            val cardsDto: List<AlnoRioDto> =
                json.decodeFromString(cardResponse)

            val noeCards = cardsDto.toNoeCards()

            val imageResponse = getImageJson()
            val cardPictures: List<AlnoRioPictureWrapperDto> =
                json.decodeFromString(imageResponse)

            val cards = noeCards.map { card ->
                val pictureDto = cardPictures.find { it.id == card.id }
                card.copy(bitmap = pictureDto?.image?.let { image ->
                    image.base64.safeConvertBase64ToBitmap()
                })
            }

            emit(DataState2.Data(cards))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState2.Error(e))
        } finally {
            // Runs in finally, so Idle follows either the Data or the Error emission.
            emit(DataState2.Loading(ProgressBarState.Idle))
        }
    }
}
