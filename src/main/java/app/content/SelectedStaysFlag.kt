/*
 * Holds a DatabaseSession named appConfigRepository and declares no behaviour.
 */
package app.content

import account.data.DatabaseSession

class SelectedStaysFlag(val appConfigRepository: DatabaseSession) {
}
