/*
 * Runs one voucher lookup and reports it to a collector as ResultState values: Loading first, then
 * a DataResult or ErrorResult, with Idle emitted from finally. The first retrieve yields a session
 * token and a product type that picks the branch. Purchases are turned into a checkout model at
 * once. Renewals and upgrades load the user's cards, store them, and retrieve the voucher again to
 * keep only the accepted cards. If anything throws, any session token already held is released
 * before the error is emitted.
 */
package app.alnorio.flow

import app.card.mapper.CardMapper
import app.checkout.ProductType
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.Loading
import app.content.LoadingResult
import app.content.ResultState
import kotlinx.coroutines.flow.FlowCollector

internal class VoucherSyncFlow(
    private val repository: VoucherRepository,
    private val query: String
) {

    suspend fun collect(
        collector: FlowCollector<ResultState>
    ) {

        // Stays empty if the first retrieve fails, which tells the catch block there are no locks
        // to release.
        val tokens = mutableListOf<String>()

        try {

            collector.emit(
                LoadingResult(Loading)
            )

            val response =
                repository.service
                    .retrieveVoucher(query, emptyList(), null)

            // Recorded before any later call, so a failure anywhere in the renewal branch still
            // releases this session.
            tokens.add(response.sessionToken)

            when (
                val productType = ProductType.findById(
                    response.product.type
                )
            ) {

                // Purchases need no owned cards, so the checkout model gets an empty list.
                ProductType.AdultCardPurchase,
                ProductType.YouthCardPurchase -> {

                    collector.emit(
                        DataResult(
                            response.toCheckoutModel(emptyList())
                        )
                    )
                }

                // These types depend on the user's existing cards, which are taken from the
                // renewal products.
                ProductType.AdultCardRenewal,
                ProductType.YouthCardRenewal,
                ProductType.YouthAdultUpgradePurchase -> {

                    val yearlyRenewals =
                        repository.service
                            .getCardRenewalProducts(
                                emptyList(),
                                true
                            )

                    // Renewal products without a user card are dropped.
                    val userCards =
                        yearlyRenewals.mapNotNull {
                            it.userCard
                        }

                    val ownedCards =
                        CardMapper.toNoeCards(userCards)

                    // persistVouchers handles its own errors, so a storage failure does not stop
                    // this flow.
                    repository.persistVouchers(
                        ownedCards
                    )

                    // Retrieve again with the owned card numbers to learn which of them the voucher accepts
                    val usableResponse =
                        repository.service
                            .retrieveVoucher(
                                query,
                                ownedCards.map {
                                    it.cardNumber
                                },
                                listOf(response.sessionToken)
                            )

                    val allowedNumbers =
                        usableResponse
                            .usableCardNumbers
                            .orEmpty()

                    // Example: owned cards A, B and C with allowed numbers [B] leave only B; a
                    // null usableCardNumbers leaves no usable cards.
                    val usableCards =
                        ownedCards.filter {
                            allowedNumbers.contains(
                                it.cardNumber
                            )
                        }

                    collector.emit(
                        DataResult(
                            usableResponse.toCheckoutModel(
                                usableCards
                            )
                        )
                    )
                }

                else -> {

                    // Reported as an error without throwing, so the catch block does not run and
                    // the token is not released here.
                    collector.emit(
                        ErrorResult(
                            IllegalStateException(
                                "Cannot have $productType ProductType for voucher retrieve"
                            )
                        )
                    )
                }
            }

        } catch (e: Exception) {

            e.printStackTrace()

            // If releaseResourceLocks throws, the ErrorResult is skipped and the exception leaves
            // collect after the finally block.
            if (tokens.isNotEmpty()) {

                repository.service
                    .releaseResourceLocks(tokens)
            }

            collector.emit(
                ErrorResult(e)
            )

        } finally {

            // Runs on success and on failure, so collectors can always clear their loading state.
            collector.emit(
                LoadingResult(Idle)
            )
        }
    }
}
