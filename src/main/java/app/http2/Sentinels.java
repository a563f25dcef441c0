/*
 * A final class whose only member is one shared instance named EMPTY.
 */
package app.http2;

public final class Sentinels {
  public static final Sentinels EMPTY = new Sentinels();
}
