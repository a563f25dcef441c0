/*
 * Holds two float size constants, each assigned once in the static initializer.
 */
package app.editor;

public abstract class EditorSizes {
   public static final float iconSize;
   public static final float iconPadding;

   static {
      iconSize = (float)20;
      iconPadding = (float)24;
   }
}
