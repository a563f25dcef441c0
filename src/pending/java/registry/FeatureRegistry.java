/*
 * Holds a CacheConfig built with 9 (3 * 3); at class load, the base, extended and core scopes
 * merge in that order into an insertion-ordered, duplicate-free set.
 */
package registry;

import cache.CacheConfig;

import app.ui.base.BaseScopes;
import app.ui.base.CoreScopes;
import app.ui.base.ExtendedScopes;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FeatureRegistry {
    public final CacheConfig cache = new CacheConfig(3 * 3);

    static {
        Set set = new LinkedHashSet<>();
        set.addAll(BaseScopes.scopes);
        set.addAll(ExtendedScopes.scopes);
        set.addAll(CoreScopes.scopes);
        Collections.unmodifiableSet(set);
    }
}
