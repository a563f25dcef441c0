/*
 * Returns the serializer held in ImportantHintsSerializer.instance for this route type.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class ImportantHintsCompanion {
    public final KSerializer serializer() {
        return ImportantHintsSerializer.instance;
    }
}
