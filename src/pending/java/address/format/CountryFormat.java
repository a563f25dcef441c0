/*
 * Maps a small integer index to an ordered list of address field settings, each pairing an
 * AddressField with a boolean flag and an optional AddressComponentRule. A CountryFormat holds
 * only its index. fieldSpecs switches on that index and builds a fresh list on every call, so
 * instances keep no other state. Indices 0 to 28 each have their own branch, and every other
 * value, including 29 and negatives, takes the default three-entry list. No call order is needed:
 * fieldSpecs can be called at any time after construction.
 */
package address.format;

import java.util.List;

import kotlin.collections.CollectionsKt;

import address.AddressComponent;
import address.AddressComponentRule;
import address.AddressConfig;
import address.AddressField;
import address.AddressFormat;

/**
 * Implements AddressFormat as a lookup table in code. Every layout lives in the switch of
 * fieldSpecs, and the class is final, so a new layout means a new case there, plus a new constant
 * if callers should reach it by name.
 */
public final class CountryFormat implements AddressFormat {

    /**
     * Selects the branch of fieldSpecs. The constructor sets it once and it never changes, so
     * repeated calls on one instance return lists with equal content. Any int is accepted, and
     * values without a case fall to the default layout.
     */
    public final int index;

    /**
     * Shared instances, one per index from 0 to 29, and each constant's number matches the index
     * it passes, so format7 yields the case 7 list. The public constructor still allows further
     * instances, and because equals is not overridden, such an instance is a different object from
     * the constant with the same index.
     */
    public static final CountryFormat format0 = new CountryFormat(0);
    public static final CountryFormat format1 = new CountryFormat(1);
    public static final CountryFormat format2 = new CountryFormat(2);
    public static final CountryFormat format3 = new CountryFormat(3);
    public static final CountryFormat format4 = new CountryFormat(4);
    public static final CountryFormat format5 = new CountryFormat(5);
    public static final CountryFormat format6 = new CountryFormat(6);
    public static final CountryFormat format7 = new CountryFormat(7);
    public static final CountryFormat format8 = new CountryFormat(8);
    public static final CountryFormat format9 = new CountryFormat(9);
    public static final CountryFormat format10 = new CountryFormat(10);
    public static final CountryFormat format11 = new CountryFormat(11);
    public static final CountryFormat format12 = new CountryFormat(12);
    public static final CountryFormat format13 = new CountryFormat(13);
    public static final CountryFormat format14 = new CountryFormat(14);
    public static final CountryFormat format15 = new CountryFormat(15);
    public static final CountryFormat format16 = new CountryFormat(16);
    public static final CountryFormat format17 = new CountryFormat(17);
    public static final CountryFormat format18 = new CountryFormat(18);
    public static final CountryFormat format19 = new CountryFormat(19);
    public static final CountryFormat format20 = new CountryFormat(20);
    public static final CountryFormat format21 = new CountryFormat(21);
    public static final CountryFormat format22 = new CountryFormat(22);
    public static final CountryFormat format23 = new CountryFormat(23);
    public static final CountryFormat format24 = new CountryFormat(24);
    public static final CountryFormat format25 = new CountryFormat(25);
    public static final CountryFormat format26 = new CountryFormat(26);
    public static final CountryFormat format27 = new CountryFormat(27);
    public static final CountryFormat format28 = new CountryFormat(28);
    /**
     * Index 29 has no case of its own, so this constant takes the default branch. It returns the
     * same three entries as indices 3, 7, 11, 13, 17, 20 and 23.
     */
    public static final CountryFormat format29 = new CountryFormat(29);

    /**
     * Stores the index without a range check. For example, new CountryFormat(99) or new
     * CountryFormat(-1) is legal and behaves like format29, because each reaches the default
     * branch.
     */
    public CountryFormat(int index)
    {
        this.index = index;
    }

    /**
     * Builds the layout for this index as a new list of new AddressConfig objects on each call.
     * Results from two calls are never the same objects, and nothing a caller does to one result
     * reaches later results. Entries come back in the order written in each case, and that order
     * differs between cases: PostalCode comes before Locality in case 0 but after it in case 8.
     */
    @Override
    public final List<AddressConfig> fieldSpecs() {
        // In every branch, AddressLine1 has the flag true and a null rule, AddressLine2 has false
        // and a null rule, and each AddressComponentRule gets false as its first argument.
        // Branches differ only in which other fields appear, their order, their flags and the
        // component named.
        switch (this.index) {
            // Layout shared with cases 6, 10, 19 and 24: the two address lines, then PostalCode
            // and Locality, each flagged true.
            case 0:
                // Kotlin's listOf keeps its arguments in the order given, and that is the field
                // order the caller receives.
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // The only case listing AdministrativeArea with the flag false. Locality comes first
            // here, followed by AdministrativeArea and PostalCode, which are both flagged false.
            case 1:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))
                );
            // Same entries as case 0, except that PostalCode has the flag false. Cases 5, 9, 14,
            // 26 and 28 return this same layout.
            case 2:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // The two address lines plus Locality, identical to the default branch. Cases 7, 11,
            // 13, 17, 20 and 23 repeat it.
            case 3:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // The only case where AdministrativeArea has the flag true. Here every entry except
            // AddressLine2 carries true.
            case 4:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Province))
                );
            case 5:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            case 6:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            case 7:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // Locality comes before PostalCode, and both are flagged true. Cases 16 and 25 return
            // the same layout, and case 27 differs only in naming the Zip component.
            case 8:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))
                );
            case 9:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            case 10:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            case 11:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // Same shape as case 8, but Locality is tied to the PostTown component instead of
            // City, and no other case does this.
            case 12:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.PostTown)),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))
                );
            case 13:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            case 14:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // Adds SortingCode, flagged false and tied to the Cedex component, after the case 0
            // entries. Case 22 returns the same list.
            case 15:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex))
                );
            case 16:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))
                );
            case 17:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // The only case without Locality. After the two address lines it lists PostalCode
            // alone, flagged false, so a caller that expects Locality in every list will not find
            // it for this index.
            case 18:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))
                );
            case 19:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            case 20:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // The only case that puts an entry before AddressLine1. PostalCode, flagged false,
            // comes first, so code that treats the first entry as AddressLine1 gets PostalCode for
            // this index.
            case 21:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            case 22:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex))
                );
            // One of the seven cases that repeat the default layout. Editing the default branch
            // does not change this case, so both must be changed to keep them equal.
            case 23:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            case 24:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            case 25:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))
                );
            case 26:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // Same order and flags as case 8, but PostalCode is tied to the Zip component instead
            // of Postal.
            case 27:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Zip))
                );
            case 28:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
            // Reached for 29 and for any index outside 0 to 28, including negatives, so an unknown
            // index yields a usable three-entry list instead of an error.
            default:
                return CollectionsKt.listOf(
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))
                );
        }
    }
}
