/*
 * Maps an integer id to a fixed, ordered list of AddressConfig entries that say which AddressField
 * values an address layout contains and in what order. Each instance holds only its id, and the
 * shared FORMAT_ constants cover ids 0 through 26. getFields() switches on that id and builds the
 * list afresh on each call. Each entry pairs a field with a boolean flag and either null or an
 * AddressComponentRule naming an AddressComponent, and every layout includes AddressLine1 (flag
 * true) and AddressLine2 (flag false), both with a null rule. Ids without their own case,
 * including 26, fall through to the default layout.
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
 * An AddressFormat whose whole behaviour comes from the final $id field, so two instances with the
 * same id return lists with the same content.
 */
public final class AddressFormat3 implements AddressFormat {
    /**
     * Prebuilt instances for ids 0 to 26, so callers can reuse one per layout instead of
     * constructing a new object each time.
     */
    public static final AddressFormat3 FORMAT_0 = new AddressFormat3(0);
    public static final AddressFormat3 FORMAT_1 = new AddressFormat3(1);
    public static final AddressFormat3 FORMAT_2 = new AddressFormat3(2);
    public static final AddressFormat3 FORMAT_3 = new AddressFormat3(3);
    public static final AddressFormat3 FORMAT_4 = new AddressFormat3(4);
    public static final AddressFormat3 FORMAT_5 = new AddressFormat3(5);
    public static final AddressFormat3 FORMAT_6 = new AddressFormat3(6);
    public static final AddressFormat3 FORMAT_7 = new AddressFormat3(7);
    public static final AddressFormat3 FORMAT_8 = new AddressFormat3(8);
    public static final AddressFormat3 FORMAT_9 = new AddressFormat3(9);
    public static final AddressFormat3 FORMAT_10 = new AddressFormat3(10);
    public static final AddressFormat3 FORMAT_11 = new AddressFormat3(11);
    public static final AddressFormat3 FORMAT_12 = new AddressFormat3(12);
    public static final AddressFormat3 FORMAT_13 = new AddressFormat3(13);
    public static final AddressFormat3 FORMAT_14 = new AddressFormat3(14);
    public static final AddressFormat3 FORMAT_15 = new AddressFormat3(15);
    public static final AddressFormat3 FORMAT_16 = new AddressFormat3(16);
    public static final AddressFormat3 FORMAT_17 = new AddressFormat3(17);
    public static final AddressFormat3 FORMAT_18 = new AddressFormat3(18);
    public static final AddressFormat3 FORMAT_19 = new AddressFormat3(19);
    public static final AddressFormat3 FORMAT_20 = new AddressFormat3(20);
    public static final AddressFormat3 FORMAT_21 = new AddressFormat3(21);
    public static final AddressFormat3 FORMAT_22 = new AddressFormat3(22);
    public static final AddressFormat3 FORMAT_23 = new AddressFormat3(23);
    public static final AddressFormat3 FORMAT_24 = new AddressFormat3(24);
    public static final AddressFormat3 FORMAT_25 = new AddressFormat3(25);
    /**
     * FORMAT_26 has no case of its own in getFields(), so it gets the default layout, the same
     * content as ids 1, 3, 8, 17, 19, 21 and 25.
     */
    public static final AddressFormat3 FORMAT_26 = new AddressFormat3(26);
    // Selects which field layout getFields() returns.
    public final int $id;

    /**
     * Accepts any int without checking, so an id outside 0 to 25, negatives included, quietly
     * selects the default layout instead of failing.
     */
    public AddressFormat3(int i) {
        this.$id = i;
    }

    /**
     * Creates a new list with new AddressConfig and AddressComponentRule objects on every call, so
     * no list or entry is shared between calls or between instances. Entry order is the layout's
     * field order and varies by case: id 5 puts PostalCode first and the address lines last, while
     * most ids start with AddressLine1.
     */
    @Override
    public List<AddressConfig> getFields() {
        // Several ids yield identical lists: 0, 6, 12, 20 and 24; 10 and 11; 18 and 22; and 1, 3,
        // 8, 17, 19, 21 and 25 together with the default. Each case is written out separately, so
        // editing one changes only that id and its twins must be edited too if they should still
        // match.
        switch (this.$id) {
            case 0:
                // Four entries: the two address lines, then PostalCode with flag false and rule
                // Postal, then Locality with flag true and rule City.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 1:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 2:
                // The only layout whose Locality rule names District rather than City;
                // PostalCode's flag is true here, unlike case 0, and AdministrativeArea names
                // Province with flag false.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.District)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            case 3:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 4:
                // The only layout whose AdministrativeArea rule names Island, and it has no
                // PostalCode entry at all.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Island)));
            case 5:
                // The only layout that does not begin with the address lines: PostalCode,
                // AdministrativeArea naming County, and Locality come first, all three with flag
                // true, followed by AddressLine1 and AddressLine2.
                return CollectionsKt.listOf(new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.County)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null));
            case 6:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 7:
                // AdministrativeArea names Oblast with flag false, and PostalCode comes last with
                // flag true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Oblast)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
            case 8:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 9:
                // The only place an AddressComponentRule gets true as its first argument, on the
                // PostalCode entry naming Zip; AdministrativeArea names State with flag true and
                // sits after PostalCode.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(true, AddressComponent.Zip)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.State)));
            case 10:
                // Case 0's entries with an AdministrativeArea entry naming Province and flag false
                // appended; case 11 builds the identical list.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            case 11:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            case 12:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 13:
                // The same four entries as case 0 but with Locality placed before PostalCode.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            case 14:
                // Case 13's entries plus an AdministrativeArea entry naming State with flag true
                // at the end.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.State)));
            case 15:
                // Matches case 13 except that Locality's flag is false, the only layout where
                // Locality's flag is not true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, false, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            case 16:
                // Locality, then AdministrativeArea naming Province with flag false, then
                // PostalCode with flag false last.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            case 17:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 18:
                // PostalCode with flag true, then Locality, then a SortingCode entry naming Cedex
                // with flag false; case 22 builds the identical list.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex)));
            case 19:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 20:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 21:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 22:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex)));
            case 23:
                // The only layout with a DependentLocality entry, naming Suburb with flag false
                // and placed between the address lines and Locality; PostalCode comes last with
                // flag true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.Suburb)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
            case 24:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 25:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            default:
                // Reached for id 26 and any other int without a case, returning the two address
                // lines and Locality naming City with flag true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
        }
    }
}
