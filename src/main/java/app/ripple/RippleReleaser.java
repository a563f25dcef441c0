/*
 * One-method callback, called by RippleHost when the view an indication held is taken for reuse.
 */
package app.ripple;

public interface RippleReleaser {
   void release();
}
