// STAND-IN: firebase-database is not served from Maven Central, so this plain stand-in of the few
// members the app calls takes its place. It holds the remote config tree, read from the app's
// server (GET {alnorio.base.url}/remote-config, which returns {"prod":{...}}); without that
// setting there is no tree and listeners get onCancelled.
package com.google.firebase.database

/** Entry point of the stand-in database; one instance per process. */
class FirebaseDatabase private constructor() {
    val reference: DatabaseReference
        get() = DatabaseReference(emptyList())

    companion object {
        private val instance = FirebaseDatabase()

        // Needs no FirebaseApp setup, unlike Firebase, which throws when the default app was never
        // initialized.
        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
