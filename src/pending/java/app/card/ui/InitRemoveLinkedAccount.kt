/*
 * Wraps one LinkedAccount as an AccountAction whose equality, hash and string form come only from
 * that account, so two instances holding equal accounts compare equal.
 */
package app.card.ui

import app.card.model.LinkedAccount

class InitRemoveLinkedAccount(val account: LinkedAccount) : AccountAction() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InitRemoveLinkedAccount) return false

    if (account != other.account) return false

    return true
  }

  override fun hashCode(): Int {
    return account.hashCode()
  }


  override fun toString(): String {
    return "InitRemoveLinkedAccount(" +
        "account=$account" +
    ")"
  }
}
