/*
 * Runs one of many small callbacks chosen by the integer `kind`, using `target` as the captured
 * value and the call argument as the input. Each branch casts `target` and `arg` to the types that
 * branch expects, so the pairing of kind, target and argument must match or a ClassCastException
 * follows. Most branches act on the target (drag state, state flows, caches, activities, view
 * models, a search store) and return Unit. Others return a value: a favourites query result, a
 * key/value pair, a boolean, a blocking token check, or a copied FilterOptions. The branches share
 * no state with each other; any state lives in the objects passed in.
 */
package app.ui

import account.AccountDataSource
import com.canhub.cropper.CropImageActivity
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.norvilio.database.entities.ExcursionEntity
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import api.model.AppConfig
import coordinator.DispatchCoordinatorState
import app.database.internal.ExcursionRelationDao
import app.entity.ContactEntity
import app.entity.ExcursionImageEntity
import app.entity.ExcursionRegionEntity
import app.entity.OpeningHoursEntity
import app.entity.PriceInformationEntity
import app.excursions.domain.FilterOptions
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import layout.Holder
import app.content.NetworkState
import org.json.JSONObject
import app.auth.session.PreferencesFlowProvider
import relations.ExcursionWithRelations
import richtext.PlainText
import search.SearchStore
import app.location.search.UpdateSearchString
import trip.CacheFailed
import trip.CacheLoaded
import trip.CacheLoading
import app.filter.StepCount
import app.filter.TripSelection
import java.util.Objects
import java.util.regex.Pattern

/**
 * Function shared by several call sites; [kind] selects the behaviour and [target] is the captured value.
 */
class DispatchLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kinds 15, 21, 23, 25, 26, 27 and the else branch return values the caller uses. Kinds 10, 11
     * and 12 return whatever their last call returns. The rest return Unit. Any kind outside
     * 0..27, negative ones included, falls into the FilterOptions branch at the end.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Picks the first candidate whose range from p to p + q, both ends included, contains
            // the touch y coordinate. For example, p = 100 and q = 40 cover y = 100 through 140,
            // so a touch at y = 120.7 (truncated to 120) selects it.
            0 -> {
                // Starts a drag on the visible item that lies under the touch position.
                val packedOffset = (arg as q0.c_2).a
                val state = target as DragReorderState
                var item: F.k? = null
                for (candidate in state.stateList.h().j as Iterable<*>) {
                    val measured = candidate as F.w_2
                    val yPix = q0.c_2.e(packedOffset).toInt()
                    if (yPix in measured.p..(measured.p + measured.q)) {
                        item = candidate as F.k
                        break
                    }
                }
                // If no candidate covers the touch, or its key is not a ReorderKey, the state is
                // left untouched and no drag starts.
                if (item != null) {
                    val key = (item as F.w_2).m as? ReorderKey
                    if (key != null) {
                        // Both indices start equal, so finishDrag fires no move callback unless
                        // toIndex changes during the drag.
                        state.targetItem = item
                        state.toIndex.value = key.index
                        state.fromIndex.value = key.index
                    }
                }
                Unit
            }

            1 -> {
                (arg as m2.f0_2).a = true
                Unit
            }

            // Splits on CRLF, LF or CR and drops empty pieces, then joins the rest with single
            // spaces into one PlainText appended to the target list. For example, "a\r\n\r\nb"
            // splits into "a", "", "b" and becomes "a b". A line made only of spaces is not empty,
            // so it passes the filter.
            2 -> {
                val text = arg as String
                // The pattern is compiled again on every call of this branch.
                val pattern = Pattern.compile("\\r?\\n|\\r")
                val lines = text.split(pattern)
                    .filter { it.isNotEmpty() || it.isNotBlank() }
                @Suppress("UNCHECKED_CAST")
                (target as ArrayList<Any?>).add(PlainText(lines.joinToString(" ")))
                Unit
            }

            3 -> {
                // `update` writes the new config through a compare-and-set loop on the state flow,
                // ignoring the previous value.
                val appConfig = arg as AppConfig
                (target as AccountDataSource).appConfig.update { appConfig }
                Unit
            }

            4 -> {
                // The string result is discarded, and the call below receives an empty array. A
                // null state only skips the assignment, so the last known network state is kept.
                val networkState = arg as NetworkState?
                Objects.toString(networkState)
                G4.C_2.q(arrayOf<Any?>())
                if (networkState != null) {
                    (target as DispatchCoordinatorState).networkState.value = networkState
                }
                Unit
            }

            5 -> {
                (target as Holder).bounds = H0.f0_2.f(arg as H0.u_2)
                Unit
            }

            // Marks every key of the target map as CacheLoading in the argument map, overwriting
            // any earlier entry, loaded ones included. The target map's values are not read.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val cache = arg as MutableMap<Any?, Any?>
                for (entry in (target as LinkedHashMap<*, *>).entries) {
                    cache[entry.key] = CacheLoading
                }
                Unit
            }

            // Meant to follow kind 6: every target key whose entry is not CacheLoaded becomes
            // CacheFailed, whether it is still loading or missing. For example, with keys A
            // (CacheLoaded) and B (CacheLoading), only B turns into CacheFailed.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val cache = arg as MutableMap<Any?, Any?>
                for (entry in (target as Map<*, *>).entries) {
                    if (cache[entry.key] !is CacheLoaded) {
                        cache[entry.key] = CacheFailed
                    }
                }
                Unit
            }

            8 -> {
                (target as CropImageActivity).j()
                Unit
            }

            9 -> {
                // Clears K first, then rewrites z through an atomic update. The `when` covers the
                // three sign-up states, so adding a state without a branch stops it compiling.
                val signUpState = arg as Id.g_2
                val viewModel = target as Fd.l
                viewModel.K.value = null
                viewModel.z.update { value ->
                    val current = value as Fd.o_2
                    val fields = when (signUpState) {
                        // In these two states the existing field list in the current value is kept
                        // unchanged.
                        Id.g_2.InputtingPrimaryField, Id.g_2.VerifyingEmail -> current.a
                        Id.g_2.InputtingRemainingFields -> viewModel.c(
                            viewModel.H.e.invoke() as String,
                            viewModel.I.e.invoke() as String,
                            viewModel.J.e.invoke() as String
                        )
                    }
                    Fd.o_2.a(current, fields, false, false, false, signUpState, 510)
                }
                Unit
            }

            10 -> {
                // The complete flag is true only when the argument is a Le.e_2. The enabled flag
                // is read from the target's current state value. The same onClick instance goes to
                // both calls.
                val complete = arg as Le.f_2
                val enabled = ((target as Ge.j_2).c.c.value as Le.E_2).b
                val isComplete = complete is Le.e_2
                val onClick = Dd.h_2(16)
                Re.a1_2(isComplete, false, onClick)
                Re.c1_2(enabled, false, isComplete, onClick)
            }

            11 -> {
                (arg as Te.s_2).b((target as Ge.l).c)
            }

            // The checked and editable flags come from the state argument. The second call
            // receives the inverse of the coordinator config's m flag.
            12 -> {
                val state = arg as Re.h2_2
                val coordinator = target as Ge.p_2
                val config = coordinator.c
                val checked = state.c
                val onClick = A9.g_2(coordinator, 8)
                val editableFlag = state.e
                Re.a1_2(checked, editableFlag, onClick)
                Re.c1_2(!config.m, editableFlag, checked, onClick)
            }

            // If the view held by j() reports it can go back, this steps back one entry; only
            // otherwise does it call h() on the activity.
            13 -> {
                val activity = target as PaymentAuthWebViewActivity
                if (activity.j().d.canGoBack()) {
                    activity.j().d.goBack()
                } else {
                    activity.h()
                }
                Unit
            }

            14 -> {
                (target as BacsMandateConfirmationActivity).h().a(Ke.r_2.a)
                Unit
            }

            // Reads all rows with is_favorite = 1 in two passes over one statement. The first pass
            // registers an empty list per id in two collections. The dao then fills those lists.
            // The second pass builds each ExcursionEntity and attaches its lists. The finally
            // block closes the statement on both success and failure.
            15 -> {
                val dao = target as ExcursionRelationDao
                val _connection = arg as D2.a_2
                // Each column index is looked up by name once, before any row is read, and reused
                // for every row.
                val _stmt = _connection.s0("SELECT * FROM excursion WHERE is_favorite = 1")
                try {
                    val _cursorIndexOfDescription = J2.i_2.S(_stmt, "description")
                    val _cursorIndexOfId = J2.i_2.S(_stmt, "id")
                    val _cursorIndexOfLat = J2.i_2.S(_stmt, "lat")
                    val _cursorIndexOfLng = J2.i_2.S(_stmt, "lng")
                    val _cursorIndexOfSlug = J2.i_2.S(_stmt, "slug")
                    val _cursorIndexOfTitle = J2.i_2.S(_stmt, "title")
                    val _cursorIndexOfType = J2.i_2.S(_stmt, "type")
                    val _cursorIndexOfIsFavorite = J2.i_2.S(_stmt, "is_favorite")
                    val _cursorIndexOfVisited = J2.i_2.S(_stmt, "visited")
                    val _cursorIndexOfUri = J2.i_2.S(_stmt, "uri")
                    val _cursorIndexOfScore = J2.i_2.S(_stmt, "score")
                    val _cursorIndexOfLocalTransportInfo = J2.i_2.S(_stmt, "localTransportInfo")
                    val _cursorIndexOfAltText = J2.i_2.S(_stmt, "altText")
                    val _cursorIndexOfCopyright = J2.i_2.S(_stmt, "copyright")
                    val _cursorIndexOfMainImageId = J2.i_2.S(_stmt, "mainImageId")
                    val _cursorIndexOfImageUrl = J2.i_2.S(_stmt, "imageUrl")
                    val _cursorIndexOfThumbUrl1x = J2.i_2.S(_stmt, "thumbUrl1x")
                    val _cursorIndexOfThumbUrl2x = J2.i_2.S(_stmt, "thumbUrl2x")
                    val _cursorIndexOfCardUrl1x = J2.i_2.S(_stmt, "cardUrl1x")
                    val _cursorIndexOfCardUrl2x = J2.i_2.S(_stmt, "cardUrl2x")
                    val _cursorIndexOfMobileUrl = J2.i_2.S(_stmt, "mobileUrl")
                    val _cursorIndexOfRegionId = J2.i_2.S(_stmt, "regionId")
                    val _cursorIndexOfRegionTitle = J2.i_2.S(_stmt, "regionTitle")
                    val _cursorIndexOfOpeningHoursDescription = J2.i_2.S(_stmt, "openingHoursDescription")
                    val _cursorIndexOfCity = J2.i_2.S(_stmt, "city")
                    val _cursorIndexOfStreet = J2.i_2.S(_stmt, "street")
                    val _cursorIndexOfStreetNumber = J2.i_2.S(_stmt, "streetNumber")
                    val _cursorIndexOfZipCode = J2.i_2.S(_stmt, "zipCode")
                    val _cursorIndexOfEmail = J2.i_2.S(_stmt, "email")
                    val _cursorIndexOfWebsite = J2.i_2.S(_stmt, "website")
                    val _cursorIndexOfPhone = J2.i_2.S(_stmt, "phone")
                    val _cursorIndexOfName = J2.i_2.S(_stmt, "name")
                    val _cursorIndexOfAdultsDescription = J2.i_2.S(_stmt, "adultsDescription")
                    val _cursorIndexOfAdults = J2.i_2.S(_stmt, "adults")
                    val _cursorIndexOfYoung = J2.i_2.S(_stmt, "young")
                    val _cursorIndexOfYoungDescription = J2.i_2.S(_stmt, "youngDescription")
                    val _collectionCategories = v.s_2(null)
                    val _collectionFeatures = v.s_2(null)
                    // First pass: collect the ids whose relations have to be loaded.
                    while (_stmt.n0()) {
                        val _tmpKey = _stmt.B(_cursorIndexOfId)
                        // A new list is stored only when c returns a negative value for the id, so
                        // a repeated id does not replace a list already registered.
                        if (_collectionCategories.c(_tmpKey) < 0) {
                            _collectionCategories.e(_tmpKey, ArrayList<Any?>())
                        }
                        val _tmpKey2 = _stmt.B(_cursorIndexOfId)
                        if (_collectionFeatures.c(_tmpKey2) < 0) {
                            _collectionFeatures.e(_tmpKey2, ArrayList<Any?>())
                        }
                    }
                    // Rewinds the statement so the second loop reads the same rows again; without
                    // it the second loop would find no rows and return an empty list.
                    _stmt.reset()
                    // Both populate calls must run before the second pass, because the lists are
                    // read from these collections while building the results.
                    dao.populateCategories(_connection, _collectionCategories)
                    dao.populateFeatures(_connection, _collectionFeatures)
                    val _result = ArrayList<ExcursionWithRelations>()
                    while (_stmt.n0()) {
                        val _tmpDescription = _stmt.V(_cursorIndexOfDescription)
                        // The id is read as a long and narrowed with toInt, which drops the high
                        // bits of values beyond the Int range.
                        val _tmpId = _stmt.B(_cursorIndexOfId).toInt()
                        val _tmpLat = _stmt.f0(_cursorIndexOfLat)
                        val _tmpLng = _stmt.f0(_cursorIndexOfLng)
                        val _tmpSlug = _stmt.V(_cursorIndexOfSlug)
                        val _tmpTitle = _stmt.V(_cursorIndexOfTitle)
                        val _tmpType = _stmt.V(_cursorIndexOfType)
                        // Any non-zero stored value counts as a favourite.
                        val _tmpIsFavorite = _stmt.B(_cursorIndexOfIsFavorite).toInt() != 0
                        // Nullable columns are checked with G before reading; the other columns
                        // are read directly.
                        val _tmpVisited: Long? = if (_stmt.G(_cursorIndexOfVisited)) {
                            null
                        } else {
                            _stmt.B(_cursorIndexOfVisited)
                        }
                        val _tmpUri: String? = if (_stmt.G(_cursorIndexOfUri)) {
                            null
                        } else {
                            _stmt.V(_cursorIndexOfUri)
                        }
                        val _tmpScore = _stmt.B(_cursorIndexOfScore).toInt()
                        val _tmpLocalTransportInfo: String? = if (_stmt.G(_cursorIndexOfLocalTransportInfo)) {
                            null
                        } else {
                            _stmt.V(_cursorIndexOfLocalTransportInfo)
                        }
                        val _tmpAltText = _stmt.V(_cursorIndexOfAltText)
                        val _tmpCopyright = _stmt.V(_cursorIndexOfCopyright)
                        val _tmpMainImageId = _stmt.V(_cursorIndexOfMainImageId)
                        val _tmpImageUrl = _stmt.V(_cursorIndexOfImageUrl)
                        val _tmpThumbUrl1x = _stmt.V(_cursorIndexOfThumbUrl1x)
                        val _tmpThumbUrl2x = _stmt.V(_cursorIndexOfThumbUrl2x)
                        val _tmpCardUrl1x = _stmt.V(_cursorIndexOfCardUrl1x)
                        val _tmpCardUrl2x = _stmt.V(_cursorIndexOfCardUrl2x)
                        val _tmpMobileUrl = _stmt.V(_cursorIndexOfMobileUrl)
                        val _tmpImages = ExcursionImageEntity(
                            _tmpAltText,
                            _tmpCopyright,
                            _tmpMainImageId,
                            _tmpImageUrl,
                            _tmpThumbUrl1x,
                            _tmpThumbUrl2x,
                            _tmpCardUrl1x,
                            _tmpCardUrl2x,
                            _tmpMobileUrl
                        )
                        val _tmpRegionId = _stmt.V(_cursorIndexOfRegionId)
                        val _tmpRegionTitle = _stmt.V(_cursorIndexOfRegionTitle)
                        val _tmpRegion = ExcursionRegionEntity(_tmpRegionId, _tmpRegionTitle)
                        // Here the test is inverted compared with the other nullable columns: an
                        // OpeningHoursEntity exists only when the description column is not null.
                        val _tmpOpeningHours: OpeningHoursEntity? = if (!_stmt.G(_cursorIndexOfOpeningHoursDescription)) {
                            OpeningHoursEntity(_stmt.V(_cursorIndexOfOpeningHoursDescription))
                        } else {
                            null
                        }
                        val _tmpCity = _stmt.V(_cursorIndexOfCity)
                        val _tmpStreet = _stmt.V(_cursorIndexOfStreet)
                        val _tmpStreetNumber = _stmt.V(_cursorIndexOfStreetNumber)
                        val _tmpZipCode = _stmt.B(_cursorIndexOfZipCode).toInt()
                        val _tmpEmail = _stmt.V(_cursorIndexOfEmail)
                        val _tmpWebsite = _stmt.V(_cursorIndexOfWebsite)
                        val _tmpPhone = _stmt.V(_cursorIndexOfPhone)
                        val _tmpName = _stmt.V(_cursorIndexOfName)
                        val _tmpContact = ContactEntity(
                            _tmpCity,
                            _tmpStreet,
                            _tmpStreetNumber,
                            _tmpZipCode,
                            _tmpEmail,
                            _tmpWebsite,
                            _tmpPhone,
                            _tmpName
                        )
                        val _tmpAdultsDescription: String? = if (_stmt.G(_cursorIndexOfAdultsDescription)) {
                            null
                        } else {
                            _stmt.V(_cursorIndexOfAdultsDescription)
                        }
                        val _tmpAdults = _stmt.f0(_cursorIndexOfAdults)
                        val _tmpYoung = _stmt.f0(_cursorIndexOfYoung)
                        val _tmpYoungDescription: String? = if (_stmt.G(_cursorIndexOfYoungDescription)) {
                            null
                        } else {
                            _stmt.V(_cursorIndexOfYoungDescription)
                        }
                        val _tmpPriceInformation = PriceInformationEntity(
                            _tmpAdults,
                            _tmpYoung,
                            _tmpAdultsDescription,
                            _tmpYoungDescription
                        )
                        val _item = ExcursionEntity(
                            _tmpDescription,
                            _tmpId,
                            _tmpLat,
                            _tmpLng,
                            _tmpImages,
                            _tmpRegion,
                            _tmpSlug,
                            _tmpTitle,
                            _tmpType,
                            _tmpOpeningHours,
                            _tmpContact,
                            _tmpIsFavorite,
                            _tmpPriceInformation,
                            _tmpVisited,
                            _tmpUri,
                            _tmpScore,
                            _tmpLocalTransportInfo
                        )
                        // checkNotNull throws IllegalStateException if no list was stored for this
                        // id. The first pass stores one for every id it reads, so rows seen in
                        // both passes always have a list.
                        val _tmpCategories = checkNotNull(_collectionCategories.b(_stmt.B(_cursorIndexOfId))) as List<*>
                        val _tmpFeatures = checkNotNull(_collectionFeatures.b(_stmt.B(_cursorIndexOfId))) as List<*>
                        _result.add(ExcursionWithRelations(_item, _tmpCategories, _tmpFeatures))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            16 -> {
                val selectedLpm = arg as Od.g_2
                (target as Re.C_2).a(Re.c_2(selectedLpm.a))
                Unit
            }

            // Does nothing while E holds true. Otherwise it calls b() on C when C.a() returns
            // true, and falls back to l() on the view model when it does not.
            17 -> {
                val viewModel = (target as Re.f_2).h()
                if (!(viewModel.E.value as Boolean)) {
                    val navigator = viewModel.C
                    if (navigator.a()) {
                        navigator.b()
                    } else {
                        viewModel.l()
                    }
                }
                Unit
            }

            18 -> {
                // Passes the argument together with the display name of the target's `a` value.
                Q0.v_2.g(arg as Q0.k, (target as Re.m_2).a.getDisplayName())
                Unit
            }

            19 -> {
                // A null target makes this branch a no-op. A non-null target must also be a
                // K0.r0_2, or the cast throws.
                val keyboardController = target as K0.Y0_2?
                if (keyboardController != null) {
                    (keyboardController as K0.r0_2).a()
                }
                Unit
            }

            20 -> {
                // Wraps the raw text, unchanged, in an UpdateSearchString and hands it to the
                // store.
                val value = arg as String
                val updateSearchString = UpdateSearchString(value)
                (target as SearchStore).business(updateSearchString)
                Unit
            }

            21 -> {
                // Returns a Pair of the key and the string form of its value. For example, {"a":1}
                // with key "a" yields ("a", "1"). JSONObject.get throws JSONException for a
                // missing key.
                val currentKey = arg as String
                currentKey to (target as JSONObject).get(currentKey).toString()
            }

            22 -> {
                (target as Te.q_2).a(Te.S(arg as De.c_2))
                Unit
            }

            23 -> {
                // runBlocking holds the calling thread until shouldSendToken completes, and its
                // result becomes this branch's result.
                val request = arg as HttpRequestBuilder
                val provider = target as PreferencesFlowProvider
                runBlocking { provider.shouldSendToken(request) }
            }

            24 -> {
                // Passes only the Place out of the response to the captured callback.
                val response = arg as FetchPlaceResponse
                val place = response.place
                @Suppress("UNCHECKED_CAST")
                (target as (Place) -> Unit).invoke(place)
                Unit
            }

            25 -> {
                // Returns true except in one case. When the sheet value is Hidden and the current
                // screen is a Yc.i0_2 whose code equals the USBankAccount code and whose u is
                // non-null, it returns false after updating the rows.
                val sheetValue = arg as Q.O1_2
                var result = true
                if (sheetValue == Q.O1_2.Hidden) {
                    val viewModel = (target as CustomerSheetActivity).i()
                    val screen = viewModel.I.e.invoke() as Yc.m0_2
                    // The Yc.j0_2, Yc.l0_2 and Yc.k0_2 screens leave the result true. Any screen
                    // type other than these four throws NoWhenBranchMatchedException.
                    if (screen !is Yc.j0_2 && screen !is Yc.l0_2 && screen !is Yc.k0_2) {
                        if (screen !is Yc.i0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        if (screen.c == Sd.Q1_2.USBankAccount.code && screen.u != null) {
                            // Every Yc.i0_2 row in H is replaced by a copy built through Yc.i0_2.c
                            // with the listed arguments; rows of other types are kept as they are.
                            viewModel.H.update { value ->
                                (value as List<*>).map { row ->
                                    if (row is Yc.i0_2) {
                                        Yc.i0_2.c(
                                            row, null, null, null, null, null, false, false,
                                            null, null, false, null, null, false, true, null, 917503
                                        )
                                    } else {
                                        row
                                    }
                                }
                            }
                            result = false
                        }
                    }
                }
                result
            }

            26 -> {
                // Selecting a trip also clears the step count, so a previously chosen count does
                // not carry over to the new selection.
                val options = arg as FilterOptions
                options.copy(
                    tripFilterOptions = options.tripFilterOptions.copy(
                        selection = target as TripSelection,
                        stepCount = null
                    )
                )
            }

            // Choosing a step count resets progress to 0f while leaving the trip selection
            // unchanged.
            27 -> {
                val options = arg as FilterOptions
                options.copy(
                    tripFilterOptions = options.tripFilterOptions.copy(
                        progress = 0f,
                        stepCount = target as StepCount
                    )
                )
            }

            else -> {
                // Replaces the selected types with the captured set as a whole and leaves every
                // other field as it was.
                val options = arg as FilterOptions
                @Suppress("UNCHECKED_CAST")
                options.copy(selectedTypes = target as Set<String>)
            }
        }
    }
}
