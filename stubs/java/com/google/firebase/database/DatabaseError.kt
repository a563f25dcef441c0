// STAND-IN for firebase-database (see FirebaseDatabase.kt).
package com.google.firebase.database

/**
 * Carries only a message; Firebase's DatabaseError also has a code and details.
 */
class DatabaseError internal constructor(val message: String)
