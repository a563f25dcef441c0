package app.htmlconverter

public open class HtmlConverterException : RuntimeException {

  /**
   * The cause is passed as null explicitly, so getCause() returns null.
   */
  public constructor(message: String) : super(message, null)

  // Keeps the message of [t] but takes over only its cause.
  public constructor(t: Throwable) : super(t.message ?: "", t.cause)

  // The Int argument is not used.
  public constructor(message: String?, ignored: Int) : super(message)

  /**
   * Message and cause may both be null.
   */
  public constructor(message: String?, cause: Throwable?) : super(message, cause)

  // The Int argument is not used.
  public constructor(cause: Throwable?, ignored: Int) : super(cause)

}
