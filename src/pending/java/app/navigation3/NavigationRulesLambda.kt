/*
 * One function object that runs one of many small behaviours chosen by methodId, on an untyped
 * argument. Some ids configure navigation pop-up options, some reset or update filter state, and
 * some wire validation rules into a voucher form. The form-wiring ids build further instances of
 * this class, so ids refer to each other: 18 uses 20 to 24, and those use 19, 25, 26 and 27. Each
 * branch casts p1 to the type it expects, so a wrong argument type throws ClassCastException.
 */
package app.navigation3

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.norvilio.core.tracking.TrackingScreen
import app.content.RawText
import filter.FilterState
import flags.FlagArgs
import app.checkout.GiftRecipientType
import model.ValueHolder
import route.GiftcardCheckoutLoginRoute
import app.navigation.route.ShopOverviewRoute
import rules.RuleBuilder
import app.filter2.FilterStateHolder
import sorting.SortOptions
import text.TextRule
import validation.FieldRule
import voucher.VoucherFormBuilder
import app.voucher.VoucherPersonalisationForm
import web.parseUrl

@Suppress("UNCHECKED_CAST")
class NavigationRulesLambda(val methodId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (methodId) {
            11 -> {
                // Start screen tracking
                parseUrl("https://tourism.example") to TrackingScreen.Start
            }
            28 -> {
                // Info screen tracking
                Triple(null, "https://tourism.example/infos", TrackingScreen.Info)
            }
            0 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            1 -> {
                (p1 as NavOptionsBuilder).popUpTo<GiftcardCheckoutLoginRoute>(
                    NavigationRulesLambda(2) as PopUpToBuilder.() -> Unit
                )
                Unit
            }
            2 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            3 -> {
                (p1 as NavOptionsBuilder).popUpTo<ShopOverviewRoute>(NoOpLambda.SECOND)
                Unit
            }
            4 -> {
                (p1 as NavOptionsBuilder).popUpTo<ShopOverviewRoute>(NoOpLambda.THIRD)
                Unit
            }
            5 -> {
                val pair = p1 as Pair<*, *>
                "${pair.first as String?}=${pair.second as String?}"
            }
            6 -> {
                (p1 as PopUpToBuilder).saveState = false
                Unit
            }
            7 -> {
                (p1 as PopUpToBuilder).saveState = true
                Unit
            }
            12 -> {
                // Resets the filter selection while keeping the rest of the state.
                val state = p1 as FilterState
                // Every category is reselected rather than cleared. Regions and features are
                // cleared, and dates are set to null.
                state.copy(
                    selectedCategories = state.allCategories,
                    selectedRegions = emptySet(),
                    selectedFeatures = emptySet(),
                    dateFrom = null,
                    dateTo = null,
                    onlineBookable = false,
                    showExcursions = true,
                    showStays = true,
                    bookmarkedOnly = false,
                    notVisitedOnly = false,
                    tripAvailable = false,
                    openNow = false,
                    sortOptions = SortOptions(false, 127)
                )
            }
            14 -> {
                val holder = p1 as FilterStateHolder
                FilterStateHolder.update(holder.state, FlagArgs(false, 8))
                Unit
            }
            17 -> {
                RawText("")
            }
            18 -> {
                val form = p1 as VoucherFormBuilder
                // Each form field gets its rule block by id. Ids 21 and 22 belong to the Unit
                // group, so sender and recipient receive no rules from this code.
                form.greeting(NavigationRulesLambda(20))
                form.sender(NavigationRulesLambda(21))
                form.recipient(NavigationRulesLambda(22))
                form.recipientEmail(NavigationRulesLambda(23))
                form.message(NavigationRulesLambda(24))
                Unit
            }
            19 -> {
                val r = p1 as RuleBuilder
                // Id 19 is the recipient-email rule set, applied through id 23.
                r.addFinish()
                r.add(FieldRule(3))
                Unit
            }
            20 -> {
                val r = p1 as RuleBuilder
                r.validate(TextRule(12))
                Unit
            }
            23 -> {
                val r = p1 as RuleBuilder
                // Applies the rules of id 19 only when id 27 holds, that is when the recipient
                // type is OTHER.
                r.applyIf(NavigationRulesLambda(27), NavigationRulesLambda(19))
                Unit
            }
            24 -> {
                val r = p1 as RuleBuilder
                // The message length limit of id 26 applies only when id 25 holds. Ids 25 and 27
                // run the same check.
                r.applyIf(NavigationRulesLambda(25), NavigationRulesLambda(26))
                Unit
            }
            25, 27 -> {
                (p1 as VoucherPersonalisationForm).recipientType == GiftRecipientType.OTHER
            }
            26 -> {
                val r = p1 as RuleBuilder
                r.maxLength(200)
                Unit
            }
            // These ids ignore their argument and return Unit.
            8, 9, 10, 13, 15, 16, 21, 22 -> {
                Unit
            }
            else -> {
                (p1 as ValueHolder).value
            }
        }
    }
}
