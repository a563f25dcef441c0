/*
 * Turns an integer selector into a fixed, ordered list of address field settings, each pairing an
 * AddressField with a required flag and an optional label rule. An instance holds only that
 * integer, and getFields switches on it to build a fresh list on every call, so instances share no
 * mutable state. Thirty preset constants cover 0 to 29, but the constructor is public and accepts
 * any int. Values with no case of their own fall through to the default layout.
 */
package tf;

import java.util.List;

import kotlin.collections.CollectionsKt;

import address.AddressComponent;
import address.AddressComponentRule;
import address.AddressConfig;
import address.AddressField;

/**
 * Address layouts. Each instance selects, by its ordinal value, the ordered list of
 * fields (with their required flag and label rule) to show in an address form.
 */
public final class AddressFormat implements address.AddressFieldProvider {
    /**
     * Presets for 0 to 29. FORMAT_29 has no case label, so it gets the default layout, the same as
     * 21, 27 and 28.
     */
    public static final AddressFormat FORMAT_0 = new AddressFormat(0);
    public static final AddressFormat FORMAT_1 = new AddressFormat(1);
    public static final AddressFormat FORMAT_2 = new AddressFormat(2);
    public static final AddressFormat FORMAT_3 = new AddressFormat(3);
    public static final AddressFormat FORMAT_4 = new AddressFormat(4);
    public static final AddressFormat FORMAT_5 = new AddressFormat(5);
    public static final AddressFormat FORMAT_6 = new AddressFormat(6);
    public static final AddressFormat FORMAT_7 = new AddressFormat(7);
    public static final AddressFormat FORMAT_8 = new AddressFormat(8);
    public static final AddressFormat FORMAT_9 = new AddressFormat(9);
    public static final AddressFormat FORMAT_10 = new AddressFormat(10);
    public static final AddressFormat FORMAT_11 = new AddressFormat(11);
    public static final AddressFormat FORMAT_12 = new AddressFormat(12);
    public static final AddressFormat FORMAT_13 = new AddressFormat(13);
    public static final AddressFormat FORMAT_14 = new AddressFormat(14);
    public static final AddressFormat FORMAT_15 = new AddressFormat(15);
    public static final AddressFormat FORMAT_16 = new AddressFormat(16);
    public static final AddressFormat FORMAT_17 = new AddressFormat(17);
    public static final AddressFormat FORMAT_18 = new AddressFormat(18);
    public static final AddressFormat FORMAT_19 = new AddressFormat(19);
    public static final AddressFormat FORMAT_20 = new AddressFormat(20);
    public static final AddressFormat FORMAT_21 = new AddressFormat(21);
    public static final AddressFormat FORMAT_22 = new AddressFormat(22);
    public static final AddressFormat FORMAT_23 = new AddressFormat(23);
    public static final AddressFormat FORMAT_24 = new AddressFormat(24);
    public static final AddressFormat FORMAT_25 = new AddressFormat(25);
    public static final AddressFormat FORMAT_26 = new AddressFormat(26);
    public static final AddressFormat FORMAT_27 = new AddressFormat(27);
    public static final AddressFormat FORMAT_28 = new AddressFormat(28);
    public static final AddressFormat FORMAT_29 = new AddressFormat(29);
    /**
     * This is the only state of an instance and it decides the layout. No equals is shown, so ==
     * and equals compare object identity: two instances built from the same value are still
     * different objects.
     */
    public final int ordinalValue;

    /**
     * The value is not range-checked. A negative number or one above 29 is accepted and resolves
     * to the default layout in getFields.
     */
    public AddressFormat(int ordinalValue) {
        this.ordinalValue = ordinalValue;
    }

    /**
     * The order of entries in each list is deliberate and differs between layouts, for example
     * postal code before or after locality. Callers that rely on position should keep that order.
     * Kotlin's listOf returns a read-only List, so callers should copy it before changing it.
     */
    @Override
    public final List<AddressConfig> getFields() {
        // Every AddressLine1 entry is required and every AddressLine2 entry is optional, and both
        // carry a null rule. Every non-null AddressComponentRule passes false as its first
        // argument.
        switch (ordinalValue) {
            // This is one of two layouts with six entries. Its DependentLocality is labelled
            // Neighborhood, and locality, administrative area and postal code are all required.
            case 0:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.Neighborhood)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.State)),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
            // There is no postal code here. The administrative area is optional and labelled
            // Island.
            case 1:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Island)));
            // There is no administrative area here, and the postal code is optional.
            case 2:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            // Eleven values share the minimal three-entry layout. To move a value to another
            // layout, delete its label here, because Java rejects a duplicate case label in one
            // switch.
            case 3:
            case 4:
            case 6:
            case 8:
            case 9:
            case 10:
            case 13:
            case 15:
            case 20:
            case 24:
            case 26:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            // The postal code comes before locality, and the administrative area is optional and
            // labelled Oblast. Cases 14 and 19 differ from this one only in that label.
            case 5:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Oblast)));
            // This matches case 0 without DependentLocality. All three trailing fields are
            // required, and the administrative area is labelled Province.
            case 7:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Province)),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
            // Required postal code comes before locality. The default branch lists the same four
            // fields in the same order, and only this required flag differs.
            case 11:
            case 22:
            case 23:
            case 25:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            // SortingCode, labelled Cedex and optional, is placed ahead of the address lines. This
            // is the only layout that does not start with AddressLine1 apart from case 16, and it
            // has no postal code.
            case 12:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex)),
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            // Same as case 5 except that the optional administrative area is labelled Province.
            case 14:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            // The order is reversed relative to the other layouts: postal code, province and city,
            // all required, come first, then an optional District, then the address lines last.
            case 16:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Province)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.District)),
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null));
            // This is the only layout where Locality is optional. The administrative area is
            // required and labelled Department, and the postal code is optional.
            case 17:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, false, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Department)),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            // A required Province comes before a required locality, and the postal code closes the
            // list as an optional field.
            case 18:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Province)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            // Same as case 5 except that the optional administrative area is labelled Island, like
            // case 1.
            case 19:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Island)));
            // The fallback list has four entries, with postal code before locality and postal code
            // optional. Any unlisted selector, such as 29 or -1, returns this list.
            default:
                // 21, 27, 28 and any other value
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
        }
    }
}
