/*
 * Wraps a no-argument logout callback so it can be passed around as an object.
 */
package app.lambdas

class LogoutCallbackHolder(val logoutCallback: () -> Unit)
