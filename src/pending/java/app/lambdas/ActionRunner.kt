/*
 * Packs one of several UI actions into a single no-argument function. The kind number picks the
 * branch in invoke, and the four untyped slots are cast there to whatever that branch expects. The
 * secondary constructors reorder their arguments into the slots, so a caller's kind and argument
 * types must match that branch's casts, or invoke fails with a ClassCastException. Most branches
 * return Unit; kinds 2, 5 and 11 and the fallback branch for unlisted kinds return the result of
 * their work.
 */
package app.lambdas

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import app.content.ExcursionFilter
import app.country.Country
import com.norvilio.countrypicker.data.CountryNames
import app.wallet.ui.SwitchLambda
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.launch

class ActionRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : () -> Any? {

    // --- Secondary constructors used by the different call sites ---

    constructor(
        session: c3.f_2,
        selection: Parcelable,
        args: Ad.c_2,
        signUpValue: String?,
        kind: Int
    ) : this(kind, session, signUpValue, selection, args)

    /**
     * Fixes kind 5 and stores the context first, the defaults second, the full list third and the
     * query state fourth, the order the search branch reads them in.
     */
    constructor(
        defaultCountries: List<*>,
        allCountries: List<*>,
        context: Context,
        searchQuery: MutableState<String>
    ) : this(5, context, defaultCountries, allCountries, searchQuery)

    /**
     * Moves onDone to third and item to fourth, which is where kinds 9 and 10 look for the
     * callback and the checkout item.
     */
    constructor(
        focusOwner: z0.a_2,
        clipboard: K0.o0_2,
        item: Any?,
        onDone: () -> Unit,
        kind: Int
    ) : this(kind, focusOwner, clipboard, onDone, item)

    /**
     * Each branch reads its slots only when invoked, so MutableState and StateFlow slots give
     * their latest values rather than those present at construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // App rating: high ratings open the store page, others open a feedback mail
                val state = fourth as Y.i0_2
                val context = first as android.content.Context
                if (state.t() > 3) {
                    // >3: open Play Store
                    val intent = android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                    )
                    context.startActivity(intent)
                } else {
                    // <=3: open email app
                    val email = android.content.Intent(android.content.Intent.ACTION_SENDTO)
                    email.data = android.net.Uri.parse("mailto:")
                    email.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                    email.putExtra(
                        android.content.Intent.EXTRA_SUBJECT,
                        context.getString(R.string.app_rating_email_label_subject)
                    )
                    val versionLabel = context.getString(R.string.app_rating_email_label_version)
                    val ratingLabel = context.getString(R.string.app_rating_email_label_rating)
                    // The body starts with four blank lines, then the version line formatted with
                    // the second slot and the rating line formatted with t().
                    val body = "\n\n\n\n" +
                        String.format(versionLabel, second as String) +
                        "\n" +
                        String.format(ratingLabel, state.t())
                    email.putExtra(android.content.Intent.EXTRA_TEXT, body)
                    // Mail is started only when some activity can handle the intent; if none can,
                    // nothing opens, but the third callback below still runs.
                    if (email.resolveActivity(context.packageManager) != null) {
                        context.startActivity(email)
                    }
                }
                (third as () -> Unit)()
                Unit
            }
            1 -> {
                // A non-null first slot wins: second is called with null and u() is never checked.
                // Fourth runs only when first is null and u() is false; otherwise nothing happens.
                if (first != null) {
                    (second as (Any?) -> Any?)(null)
                } else if (!(third as m2.O_2).u()) {
                    (fourth as (Any?) -> Any?)(sd.f_2.a)
                }
                Unit
            }
            // Passes the three flows' values as they are at call time and returns whatever first
            // produces.
            2 -> {
                (first as (Any?, Any?, Any?) -> Any?)(
                    (second as kotlinx.coroutines.flow.StateFlow<*>).value,
                    (third as kotlinx.coroutines.flow.StateFlow<*>).value,
                    (fourth as kotlinx.coroutines.flow.StateFlow<*>).value
                )
            }
            // Order of steps: p0.j_2.a runs on first, then second receives third, and the fourth
            // flag is cleared last.
            3 -> {
                p0.j_2.a(first as p0.j_2)
                (second as (Any?) -> Any?)(third)
                (fourth as MutableState<Boolean>).value = false
                Unit
            }
            // The third flag is cleared before anything else, so it ends false even when b() is
            // null and no date is delivered.
            4 -> {
                (third as MutableState<Boolean>).value = false
                val ms = (first as V.D0_2).b()
                if (ms != null) {
                    // Joda's LocalDate(long) reads the value as epoch milliseconds in the default
                    // time zone, so the date delivered depends on that zone.
                    val date = org.joda.time.LocalDate(ms.toLong())
                    (fourth as (Any?) -> Any?)(date)
                }
                p0.j_2.a(second as p0.j_2)
                Unit
            }
            5 -> {
                // Country search filter lambda
                val searchState = fourth as MutableState<*>
                val searchText = searchState.value as String
                val allCountries = third as List<*>
                val query = searchState.value as String
                // An empty query puts the defaults first and appends every other country in its
                // original order; for example, defaults [B] and all [A, B, C] give [B, A, C].
                if (searchText.length == 0) {
                    val defaultCountries = second as List<*>
                    val others = allCountries - defaultCountries.toSet()
                    defaultCountries + others
                } else {
                    val ctx = first as android.content.Context
                    // Countries whose localized name contains the query
                    val codeMatched = (allCountries as List<Country>).mapNotNull { country ->
                        val code = country.countryIso
                        val resId = CountryNames.nameResourceFor(code)
                        val name = ctx.getResources().getString(resId)
                        val nameLower = name.lowercase()
                        val queryLower = query.lowercase()
                        if (nameLower.contains(queryLower)) {
                            country to nameLower
                        } else null
                    }
                    // Names starting with the query come before the other matches
                    val queryLower2 = query.lowercase()
                    // partition keeps the original order within each group; for example, query
                    // "an" puts Andorra, which starts with it, ahead of France, which only
                    // contains it.
                    val (startsWithPairs, containsOnlyPairs) = codeMatched.partition { (_, nameLower) ->
                        nameLower.startsWith(queryLower2)
                    }
                    val startsWithCountries = startsWithPairs.map { it.first }
                    val containsOnlyCountries = containsOnlyPairs.map { it.first }
                    startsWithCountries + containsOnlyCountries
                }
            }
            6 -> {
                // Selecting the filter type that is already selected flips its sort order
                // between name and date instead of replacing it.
                if (first == app.content.DefaultFilter) {
                    val currentExcursionFilter = third as app.content.ExcursionFilter?
                    val currentSortOrder = currentExcursionFilter?.filterType
                    val currentModifiedState = fourth as app.content.ExcursionFilter
                    // Compares filterType by identity. A null third slot gives a null type, so
                    // unless fourth's type is also null, fourth is passed on unchanged. Toggling
                    // keeps the title and type: a name order becomes a date order, and anything
                    // else becomes a name order.
                    val modifiedState = if (currentSortOrder === currentModifiedState.filterType) {
                            val toggledSortOrder: app.badge.ItemBadge = if (currentExcursionFilter!!.order is app.content.NameSortOrder) {
                                app.content.DateSortOrder
                            } else {
                                app.content.NameSortOrder
                            }
                        ExcursionFilter(toggledSortOrder, currentExcursionFilter.title, currentExcursionFilter.filterType)
                    } else {
                        currentModifiedState
                    }
                    (second as (Any?) -> Any?)(modifiedState)
                }
                Unit
            }
            7 -> {
                val cardRepo = second as V.E2_2
                // The sync is launched in the first slot's scope and this returns at once. The
                // completion handler gets openDrawer, the repository and the state, and runs when
                // the job ends, whether it completes, is cancelled or fails.
                val syncJob = (first as kotlinx.coroutines.CoroutineScope).launch(block = app.invite.SyncCardsCoroutine(cardRepo, null))
                val setIsSyncing = fourth as MutableState<*>
                val openDrawer = third as () -> Unit
                syncJob.invokeOnCompletion(SwitchLambda(openDrawer, false, cardRepo, setIsSyncing, 14))
                Unit
            }
            8 -> {
                p0.j_2.a(first as p0.j_2)
                // The password is read from the state at invoke time, so whatever has been typed
                // when the action fires is submitted. The callback travels inside the event rather
                // than being called here.
                val password = (fourth as MutableState<*>).value as String
                val callback = third as () -> Unit
                (second as ui.setpassword.SetPasswordViewModel).submit(
                    ui.setpassword.ActionEvent(password, callback)
                )
                Unit
            }
            9 -> {
                // Hands the card number (or "") on as text, then runs the callback
                (first as z0.b_2).a(0)
                val cardNumberOrEmpty = (fourth as app.card.model.PurchaseCheckoutItem).cardNumber?.toString() ?: ""
                (second as K0.h_2).a(
                    S0.g_2(6, cardNumberOrEmpty, null)
                )
                (third as () -> Unit).invoke()
                Unit
            }
            10 -> {
                // Same as kind 9 for the legacy item type
                (first as z0.b_2).a(0)
                val cardNumberOrEmpty = (fourth as app.card.model.LegacyPurchaseCheckoutItem).cardNumber?.toString() ?: ""
                (second as K0.h_2).a(
                    S0.g_2(6, cardNumberOrEmpty, null)
                )
                (third as () -> Unit).invoke()
                Unit
            }
            11 -> {
                // Saved selections go through T(); new cards are wrapped for an off-session confirmation
                val state0 = first as c3.f_2
                val selected = third as paymentsheet.N_2
                val elementsSignUpConsentPresent = second as String?
                if (selected is paymentsheet.L_2) {
                    state0.T(selected.c, fourth as Ad.c_2, elementsSignUpConsentPresent)
                } else if (selected is paymentsheet.M_2) {
                    val config = state0.e as paymentsheet.F_2
                    val intentParams = config.c
                    val id = selected.c.id
                    val code = selected.e.c
                    val cardText = selected.c.Q()
                    val cardTextCopy = selected.c.Q()
                    val wrappedText = Ud.e_2(cardTextCopy)
                    val card = Sd.H1(null, cardText, wrappedText, 3455)
                    val paymentMethod = Sd.Y1_2(
                        id, null, false, code, Sd.Q1_2.Card, null, null, card,
                        null, null, null, null, null, null, null, null, null, null, 294912
                    )
                    val usage = Sd.o_2.OffSession
                    // The sign-up value is passed on only when it is present and config.y is
                    // false; a non-null value with y true sends null.
                    val signUpValue = if (elementsSignUpConsentPresent != null && !config.y) {
                        elementsSignUpConsentPresent
                    } else {
                        null
                    }
                    val options = Sd.v2_2(2, usage, signUpValue)
                    val confirmArgs = Yd.a0_2(paymentMethod, options, false)
                    // Kind 11 returns either T's result or the result of this call.
                    Yd.l(intentParams, confirmArgs, xe.k0_2(), config.E, config.x)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                (first as c3.f_2).T(third as Sd.x_2, fourth as Ad.c_2, second as String?)
            }
        }
    }
}
