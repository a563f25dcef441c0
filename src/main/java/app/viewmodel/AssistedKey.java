/*
 * Memberless CreationExtras key; without an equals override, lookups match only the same instance.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class AssistedKey implements CreationExtras.Key {
}
