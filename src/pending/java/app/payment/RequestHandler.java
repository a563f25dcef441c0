/*
 * A one-method contract: handle takes an AlnoRio and a Kotlin Continuation and returns Object.
 */
package app.payment;

import app.card.model.AlnoRio;

import kotlin.coroutines.Continuation;

public interface RequestHandler {
    Object handle(AlnoRio alnoRio, Continuation continuation);
}
