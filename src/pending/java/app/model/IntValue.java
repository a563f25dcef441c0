/*
 * Wraps an int by passing it straight to the CacheConfig constructor.
 */
package app.model;

import config.CacheConfig;

public final class IntValue extends CacheConfig {
    public IntValue(int value) {
        super(value);
    }
}
