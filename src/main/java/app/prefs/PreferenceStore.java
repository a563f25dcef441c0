/*
 * Declares a key-value store contract where every call names both a file and a key, pairing one
 * getter that takes a fallback value with one save method for each of five value types.
 */
package app.prefs;

import java.util.Set;

public interface PreferenceStore {
  public abstract String getString(String file, String key, String defaultValue);
  /**
   * Boxed Boolean, Integer and Long let callers pass null as the fallback value.
   */
  public abstract Boolean getBool(String file, String key, Boolean defaultValue);
  public abstract Integer getInt(String file, String key, Integer defaultValue);

  public abstract Long getLong(String file, String key, Long defaultValue);

  public abstract Set<String> getStringSet(String file, String key, Set<String> defaultValue);

  public abstract void saveString(String file, String key, String value);

  public abstract void saveBool(String file, String key, Boolean value);

  public abstract void saveInt(String file, String key, Integer value);

  public abstract void saveLong(String file, String key, Long value);

  public abstract void saveStringSet(String file, String key, Set<String> stringSet);
}
