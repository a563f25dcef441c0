/*
 * Six form actions; declaration order fixes each constant's ordinal value.
 */
package app.parcelable;

public enum FormAction {
    SUBMIT,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND,
    SELECT
}
