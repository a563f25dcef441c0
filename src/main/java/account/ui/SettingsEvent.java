/*
 * Common abstract supertype that settings events such as LogoutOthersCheckedChanged extend.
 */
package account.ui;

public abstract class SettingsEvent {
}
