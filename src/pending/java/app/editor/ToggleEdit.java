/*
 * Singleton FontLoader subclass whose instances are equal by type, share one fixed hash code and
 * print as "ToggleEdit".
 */
package app.editor;

import app.shared.FontLoader;

public final class ToggleEdit extends FontLoader {
   public static final ToggleEdit INSTANCE = new ToggleEdit();

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         // Any ToggleEdit instance counts as equal, not only INSTANCE, which keeps equality in
         // line with the constant hash.
         return obj instanceof ToggleEdit ? true : false;
      }
   }

   public int hashCode() {
      return -1354134144;
   }

   public String toString() {
      return "ToggleEdit";
   }
}
