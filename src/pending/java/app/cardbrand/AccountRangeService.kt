package app.cardbrand

import app.elements.AccountRange
import app.elements.CardBrand
import app.stripe.Selectable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Resolves account ranges for a card number from the prefix table, the static BIN list or the
 * repository. It reports the brand-filtered result to the listener.
 */
internal class AccountRangeService(
  private val cardAccountRangeRepository: CardAccountRangeRepository,
  private val uiContext: CoroutineContext,
  private val workContext: CoroutineContext,
  private val staticCardAccountRanges: StaticCardAccountRanges,
  private val accountRangeResultListener: AccountRangeResultListener,
  private val isCbcEligible: () -> Boolean,
  private val cardBrandFilter: Selectable,
) {


  private val analytics = cardAccountRangeRepository.analytics
  private var fetchJob: Job? = null
  private var accountRanges: List<AccountRange> = emptyList()
  private var lastCardNumber: CardNumberValue? = null

  fun firstAccountRange(): AccountRange? = accountRanges.firstOrNull()

  fun onCardNumberChanged(cardNumber: CardNumberInput) {
    val isCbcEligible = isCbcEligible()

    // When Cartes Bancaires is eligible, fewer than 8 digits clears the ranges and reports an
    // empty list.
    if (isCbcEligible && cardNumber.length < 8) {
      // Too few digits to determine the account ranges.
      updateAccountRanges(emptyList())
      return
    }

    // Prefix ranges are used only when exactly one prefix matches. No match or several matches
    // leave this list empty.
    val cbcRanges = if (this.isCbcEligible()) {
      CardBrandAccountRanges.ranges.filterKeys { prefix ->
        cardNumber.digits.startsWith(prefix)
      }.entries.singleOrNull()?.value.orEmpty()
    } else {
      emptyList()
    }

    // If ranges are known for the card number's prefix, update immediately.
    if (cbcRanges.isNotEmpty()) {
      updateAccountRanges(cbcRanges)
      return
    }

    val staticRanges = staticCardAccountRanges.accountRangesFor(cardNumber)

    // Static matches for CartesBancaires or UnionPay are not used directly and fall through to a
    // fetch.
    when {
      isCbcEligible -> {
        // Cartes Bancaires is eligible: fetch the account ranges.
        fetchAccountRanges(cardNumber)
      }
      // If we have a good candidate for account ranges from static BIN list, let's return it.
      staticRanges.isNotEmpty() && staticRanges.firstOrNull()?.details?.brand !in
        setOf(CardBrand.CartesBancaires, CardBrand.UnionPay) -> {
        updateAccountRanges(staticRanges)
      }
      else -> {
        // No usable static ranges; fetch them.
        fetchAccountRanges(cardNumber)
      }
    }
  }

  /**
   * Checks if account ranges need to be fetched again, based on the card number input and old
   * metadata we have. If account ranges or the card number have changed, the account ranges will
   * be refetched and those new results will be sent to the listener.
   */
  fun fetchAccountRanges(cardNumber: CardNumberInput) {
    val accountRange = firstAccountRange()
    val newCardNumber = cardNumber.cardNumberValue
    // Skips the fetch only when a current range exists, its validator accepts the number (a
    // missing validator counts as accepting), and the number equals the last one.
    val fetchNewRanges = if (accountRange != null && newCardNumber != null) {
      // Refetch if the card number no longer fits the current account range.
      if (accountRange.validator?.matches(cardNumber) ?: true) {
        newCardNumber != lastCardNumber
      } else {
        // The card number does not match the account range
        true
      }
    } else {
      true
    }

    // Recorded before any fetch starts, so the next call compares against this number even if that
    // fetch is cancelled.
    lastCardNumber = newCardNumber

    if (fetchNewRanges) {
      // Cancelling the previous job keeps a slower, older result from overwriting newer ranges.
      // Clearing the ranges makes firstAccountRange return null while loading.
      fetchJob?.cancel()
      fetchJob = null
      accountRanges = emptyList()

      fetchJob = CoroutineScope(workContext).launch {
        var cbc: List<AccountRange>? = null
        val bin = cardNumber.takeIf { it.cardNumberValue != null }
        if (bin != null) {
          cbc = cardAccountRangeRepository.fetchAccountRanges(bin)
        }
        // A null card number or a null repository result reports an empty list, always on
        // uiContext.
        withContext(uiContext) { updateAccountRanges(cbc ?: emptyList()) }
      }
    }
  }

  fun updateAccountRanges(accountRanges: List<AccountRange>) {
    this.accountRanges = accountRanges.filter { accountRange ->
      cardBrandFilter.accepts(accountRange.details.brand)
    }

    // The listener receives both the brand-filtered list and the unfiltered input. Only the
    // filtered list is stored.
    accountRangeResultListener.onAccountRangesFiltered(this.accountRanges, accountRanges)
  }

}
