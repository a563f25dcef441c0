package address.format;

import java.util.List;

import kotlin.collections.CollectionsKt;

import address.AddressComponent;
import address.AddressComponentRule;
import address.AddressConfig;
import address.AddressField;
import address.AddressFormat;

/**
 * One AddressFormat type covers every regional layout. The layout is picked only by formatIndex,
 * and getAddressFields reads that index on each call.
 */
public final class RegionAddressFormat implements AddressFormat {
    /**
     * Shared instances for indices 0 through 29. Indices 0 to 28 each have their own case below,
     * and index 29 uses the default branch.
     */
    public static final RegionAddressFormat formatVariant0 = new RegionAddressFormat(0);
    public static final RegionAddressFormat formatVariant1 = new RegionAddressFormat(1);
    public static final RegionAddressFormat formatVariant2 = new RegionAddressFormat(2);
    public static final RegionAddressFormat formatVariant3 = new RegionAddressFormat(3);
    public static final RegionAddressFormat formatVariant4 = new RegionAddressFormat(4);
    public static final RegionAddressFormat formatVariant5 = new RegionAddressFormat(5);
    public static final RegionAddressFormat formatVariant6 = new RegionAddressFormat(6);
    public static final RegionAddressFormat formatVariant7 = new RegionAddressFormat(7);
    public static final RegionAddressFormat formatVariant8 = new RegionAddressFormat(8);
    public static final RegionAddressFormat formatVariant9 = new RegionAddressFormat(9);
    public static final RegionAddressFormat formatVariant10 = new RegionAddressFormat(10);
    public static final RegionAddressFormat formatVariant11 = new RegionAddressFormat(11);
    public static final RegionAddressFormat formatVariant12 = new RegionAddressFormat(12);
    public static final RegionAddressFormat formatVariant13 = new RegionAddressFormat(13);
    public static final RegionAddressFormat formatVariant14 = new RegionAddressFormat(14);
    public static final RegionAddressFormat formatVariant15 = new RegionAddressFormat(15);
    public static final RegionAddressFormat formatVariant16 = new RegionAddressFormat(16);
    public static final RegionAddressFormat formatVariant17 = new RegionAddressFormat(17);
    public static final RegionAddressFormat formatVariant18 = new RegionAddressFormat(18);
    public static final RegionAddressFormat formatVariant19 = new RegionAddressFormat(19);
    public static final RegionAddressFormat formatVariant20 = new RegionAddressFormat(20);
    public static final RegionAddressFormat formatVariant21 = new RegionAddressFormat(21);
    public static final RegionAddressFormat formatVariant22 = new RegionAddressFormat(22);
    public static final RegionAddressFormat formatVariant23 = new RegionAddressFormat(23);
    public static final RegionAddressFormat formatVariant24 = new RegionAddressFormat(24);
    public static final RegionAddressFormat formatVariant25 = new RegionAddressFormat(25);
    public static final RegionAddressFormat formatVariant26 = new RegionAddressFormat(26);
    public static final RegionAddressFormat formatVariant27 = new RegionAddressFormat(27);
    public static final RegionAddressFormat formatVariant28 = new RegionAddressFormat(28);
    public static final RegionAddressFormat formatVariant29 = new RegionAddressFormat(29);
    /**
     * Selects the case in getAddressFields. It is final, so an instance's field list never changes
     * after construction.
     */
    public final int formatIndex;

    /**
     * Any int is accepted without a range check. An index below 0 or above 28 gets the same field
     * list as formatVariant29.
     */
    public RegionAddressFormat(int formatIndex) {
        this.formatIndex = formatIndex;
    }

    /**
     * Builds a new list on every call, so no list instance is shared between calls or between
     * formats. Every variant starts with AddressLine1 (flag true, no rule) followed by
     * AddressLine2 (flag false, no rule). Every AddressComponentRule here passes false as its
     * first argument. Entries are returned in the order they are written.
     */
    @Override // address.AddressFormat
    public final List<AddressConfig> getAddressFields() {
        // Several indices return identical lists: 0, 7 and 17; 2, 11, 24 and 28; 5, 18, 23 and 27;
        // 1, 19 and 26; 9, 22 and 25. Each is still its own case, so editing one index never
        // changes the others.
        switch (this.formatIndex) {
            case 0:
                // Locality comes before PostalCode here. Case 2 holds the same entries in the
                // reverse order, so the order is the only difference between the two.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            case 1:
                // Five entries, ending with SortingCode (flag false, Cedex). Cases 19 and 26
                // repeat this list exactly.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex)));
            case 2:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 3:
                // The longest layouts, with six entries, are this one and case 16. They differ
                // only in the component on AdministrativeArea: State here and Province there.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.Suburb)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.State)));
            case 4:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Department)));
            case 5:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 6:
                // Locality uses the PostTown component here rather than City. Apart from that,
                // this list matches case 5.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.PostTown)));
            case 7:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            case 8:
                // There is no Locality or PostalCode in this variant. AdministrativeArea with
                // District is the only entry after the two address lines, and its flag is true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.District)));
            case 9:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 10:
                // Differs from case 3 in two ways: PostalCode has its flag set to true, and there
                // is no AdministrativeArea entry.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.Suburb)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
            case 11:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 12:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            case 13:
                // Locality carries the District component here. Elsewhere, District appears only
                // on AdministrativeArea, in case 8.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.District)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            case 14:
                // All three entries after the address lines have their flag set to true here, and
                // AdministrativeArea uses the Island component.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Island)));
            case 15:
                // Same fields and order as case 12 plus PostalCode. AdministrativeArea's flag is
                // true here but false in case 12.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Province)));
            case 16:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.Suburb)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            case 17:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            case 18:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 19:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex)));
            case 20:
                // Same order as case 0, but PostalCode's flag is true here instead of false.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
            case 21:
                // PostalCode uses the Zip component, and this is the only case that does. No
                // Locality entry follows.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Zip)));
            case 22:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 23:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 24:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 25:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 26:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex)));
            case 27:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 28:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            default:
                // Reached for index 29 and for every index outside 0 to 28. It is the only variant
                // with AdministrativeArea placed between Locality and PostalCode, using Oblast,
                // and the flag on each of those three is true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Oblast)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
        }
    }
}
