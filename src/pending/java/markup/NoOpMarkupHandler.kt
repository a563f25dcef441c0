/*
 * Gives one shared MarkupHandler whose every callback, onError included, returns at once without
 * doing anything.
 */
package markup

/**
 * No-op implementation of the MarkupHandler interface
 */
object NoOpMarkupHandler : MarkupHandler {
    override fun onStartTag(name: String, attributes: Map<String, String>, hasChildren: Boolean) {}
    override fun onEmptyTag(name: String, hasParent: Boolean) {}
    override fun onEndTag(name: String) {}
    override fun onText(name: String, data: String) {}
    override fun onWhitespace(text: String) {}
    override fun onComment(comment: String) {}
    override fun onCdataStart() {}
    override fun onCdataEnd() {}
    override fun onProcessingInstruction(name: String, value: String, selector: String?) {}
    override fun onDocumentStart() {}
    override fun onDocumentEnd() {}
    /**
     * Errors passed here are dropped: nothing is thrown, logged or kept.
     */
    override fun onError(error: Exception) {}
}
