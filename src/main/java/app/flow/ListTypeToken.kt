/*
 * Captures List<Any> as a generic type Gson can read at runtime through subclassing.
 */
package app.flow

class ListTypeToken : com.google.gson.reflect.TypeToken<List<Any>>()
