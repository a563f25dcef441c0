/*
 * Field error type; for example, the Int constructor given 7 produces the message "An unknown
 * field for index 7".
 */
package app.forms

open class FieldIndexException : FieldException {
    constructor(message: String) : super(message)
    constructor(index: Int) : super("An unknown field for index $index")
    constructor(message: String?, index: Int) : super(message)
}
