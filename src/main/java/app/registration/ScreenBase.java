/*
 * Abstract base type that declares no fields, methods or constructors of its own.
 */
package app.registration;

abstract public class ScreenBase {
}
