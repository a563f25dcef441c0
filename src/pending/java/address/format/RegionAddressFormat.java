/*
 * Maps a small integer to an ordered list of AddressConfig entries. Each entry pairs an
 * AddressField with a boolean flag and, for every field except AddressLine1 and AddressLine2, an
 * AddressComponentRule. The constructor stores its argument in both index and formatIndex.
 * getFields switches on index and getAddressFields switches on formatIndex, and each method keeps
 * its own table, so the same number can yield different lists from the two methods. Sixty shared
 * instances cover the numbers 0 to 29, and no state changes after construction, so the methods can
 * be called in any order and any number of times.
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
 * Field layouts for address entry; each instance picks its layout by index.
 * One AddressFormat type covers every regional layout. The layout is picked only by formatIndex,
 * and getAddressFields reads that index on each call.
 */
public final class RegionAddressFormat implements AddressFormat {

    /**
     * FORMAT_0 to FORMAT_29 are built once during class initialization, and each holds the same
     * number in index and formatIndex. FORMAT_n and formatVariantn therefore give equal lists from
     * both methods, yet they are distinct objects. The class declares no equals, and an interface
     * cannot supply one, so == and equals both compare them by identity.
     */
    public static final RegionAddressFormat FORMAT_0 = new RegionAddressFormat(0);

    public static final RegionAddressFormat FORMAT_1 = new RegionAddressFormat(1);

    public static final RegionAddressFormat FORMAT_2 = new RegionAddressFormat(2);

    public static final RegionAddressFormat FORMAT_3 = new RegionAddressFormat(3);

    public static final RegionAddressFormat FORMAT_4 = new RegionAddressFormat(4);

    public static final RegionAddressFormat FORMAT_5 = new RegionAddressFormat(5);

    public static final RegionAddressFormat FORMAT_6 = new RegionAddressFormat(6);

    public static final RegionAddressFormat FORMAT_7 = new RegionAddressFormat(7);

    public static final RegionAddressFormat FORMAT_8 = new RegionAddressFormat(8);

    public static final RegionAddressFormat FORMAT_9 = new RegionAddressFormat(9);

    public static final RegionAddressFormat FORMAT_10 = new RegionAddressFormat(10);

    public static final RegionAddressFormat FORMAT_11 = new RegionAddressFormat(11);

    public static final RegionAddressFormat FORMAT_12 = new RegionAddressFormat(12);

    public static final RegionAddressFormat FORMAT_13 = new RegionAddressFormat(13);

    public static final RegionAddressFormat FORMAT_14 = new RegionAddressFormat(14);

    public static final RegionAddressFormat FORMAT_15 = new RegionAddressFormat(15);

    public static final RegionAddressFormat FORMAT_16 = new RegionAddressFormat(16);

    public static final RegionAddressFormat FORMAT_17 = new RegionAddressFormat(17);

    public static final RegionAddressFormat FORMAT_18 = new RegionAddressFormat(18);

    public static final RegionAddressFormat FORMAT_19 = new RegionAddressFormat(19);

    public static final RegionAddressFormat FORMAT_20 = new RegionAddressFormat(20);

    public static final RegionAddressFormat FORMAT_21 = new RegionAddressFormat(21);

    public static final RegionAddressFormat FORMAT_22 = new RegionAddressFormat(22);

    public static final RegionAddressFormat FORMAT_23 = new RegionAddressFormat(23);

    public static final RegionAddressFormat FORMAT_24 = new RegionAddressFormat(24);

    public static final RegionAddressFormat FORMAT_25 = new RegionAddressFormat(25);

    public static final RegionAddressFormat FORMAT_26 = new RegionAddressFormat(26);

    public static final RegionAddressFormat FORMAT_27 = new RegionAddressFormat(27);

    public static final RegionAddressFormat FORMAT_28 = new RegionAddressFormat(28);

    /**
     * Neither switch has a case for 29, so FORMAT_29 reaches both default branches. getFields
     * returns the same four entries as its case 7, and getAddressFields returns the five-entry
     * list with the Oblast rule.
     */
    public static final RegionAddressFormat FORMAT_29 = new RegionAddressFormat(29);
    /**
     * Within this class, only getFields reads this field. It is final and assigned once in the
     * constructor, so an instance's getFields layout cannot change after construction.
     */
    public final int index;

    /**
     * There is no range check. Any int is accepted, including negatives, and anything outside 0 to
     * 28 falls through to the default branch.
     * Any int is accepted without a range check. An index below 0 or above 28 gets the same field
     * list as formatVariant29.
     */
    public RegionAddressFormat(int i) {
        // Both fields receive the same argument, which keeps a constant such as FORMAT_5 pointing
        // at entry 5 in both tables. Storing different values would let the two methods of one
        // instance follow different entries.
        this.index = i;
        // This assignment is the only link between the constructor argument and getAddressFields.
        // Because the field is final, every constructor must assign it exactly once.
        this.formatIndex = i;
    }

    @Override
    public final List getFields() {
        // Cases 0 to 28 have their own entries, while 29, negatives and anything above 28 fall to
        // default. Several cases build identical lists, and each builds its own copy, so editing
        // one does not change its look-alikes. Cases 2, 3, 12, 19, 25 and 28 match, as do 7, 16,
        // 18, 20 and default, and 8, 10 and 14.
        switch (this.index) {
            // This layout puts AdministrativeArea with the Area rule and Locality with the
            // District rule ahead of the address lines, and has no PostalCode entry.
            case 0:
                // The (Object[]) cast hands the array to listOf as its vararg array, so the list
                // holds the four AddressConfig entries in array order, typed as Object to fit the
                // raw return. Every AddressComponentRule in both tables is built with false as its
                // first argument.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Area)), new AddressConfig(AddressField.Locality, false, new AddressComponentRule(false, AddressComponent.District)), new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null)});
            case 1:
                // This has five entries: AdministrativeArea with the Department rule follows
                // Locality, and PostalCode comes last with its flag false.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Department)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))});
            case 2:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))});
            case 3:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))});
            case 4:
                // Locality comes first here, ahead of the address lines, and PostalCode is last
                // with its flag true.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))});
            case 5:
                // This matches case 11 except for the Locality flag, which is false here and true
                // there. The two branches must be edited separately.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, false, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Province)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))});
            case 6:
                // This is one of the two six-entry lists in this table. It has DependentLocality
                // with the Townload rule, AdministrativeArea with the County rule and flag false,
                // and PostalCode with the Eircode rule instead of Postal.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.Townload)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.County)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Eircode))});
            case 7:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))});
            case 8:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))});
            case 9:
                // Here PostalCode uses the Pin rule, and AdministrativeArea with the State rule
                // comes after PostalCode. All three region entries carry the flag true.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Pin)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.State))});
            case 10:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))});
            case 11:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Province)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))});
            case 12:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))});
            case 13:
                // PostalCode, Locality and AdministrativeArea (Province rule) all carry the flag
                // true, with PostalCode placed before Locality.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Province))});
            case 14:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))});
            case 15:
                // This case has no PostalCode entry. It ends with SortingCode using the Cedex rule
                // and flag false, after AdministrativeArea with the Parish rule.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Parish)), new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex))});
            case 16:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))});
            case 17:
                // PostalCode comes first with flag true, followed by AdministrativeArea with the
                // Perfecture rule and then the address lines. There is no Locality entry.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Perfecture)), new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null)});
            case 18:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))});
            case 19:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))});
            case 20:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))});
            case 21:
                // AdministrativeArea with the Island rule and flag false sits before Locality, and
                // there is no PostalCode entry.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Island)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))});
            case 22:
                // At three entries, this is the shortest list in this table: the two address lines
                // and Locality, with no postal or area field.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))});
            case 23:
                // Like case 21 but with AdministrativeArea (Island rule) placed after Locality and
                // flagged true. There is no PostalCode entry.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Island))});
            case 24:
                // The region fields precede the address lines: AdministrativeArea with the DoSi
                // rule, Locality, then DependentLocality with the District rule and flag false.
                // PostalCode is last, flagged true.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.DoSi)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.District)), new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))});
            case 25:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))});
            case 26:
                // This case has no Locality entry. AdministrativeArea with the Island rule is
                // flagged true and followed by PostalCode flagged false.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Island)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))});
            case 27:
                // The order runs from the broadest field down: PostalCode and AdministrativeArea
                // (Province), both flagged false, then Locality flagged true, and the address
                // lines last.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null)});
            case 28:
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))});
            default:
                // Index 29 and every int outside 0 to 28 land here. The result has the same four
                // entries as cases 7, 16, 18 and 20, but it differs from the default of
                // getAddressFields, which adds an Oblast entry.
                return CollectionsKt.listOf((Object[]) new AddressConfig[]{new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))});
        }
    }

    /**
     * This second set of thirty shared instances uses the same numbers as FORMAT_0 to FORMAT_29.
     * Static fields initialize in textual order, but the constructor touches only instance fields,
     * so the position of this block relative to the first set has no effect on the results.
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
    /**
     * Like FORMAT_29, this instance matches no case in either switch and is served by both default
     * branches.
     */
    public static final RegionAddressFormat formatVariant29 = new RegionAddressFormat(29);
    /**
     * Within this class, only getAddressFields reads this field. Although it is declared after the
     * static constants, it is an instance field set inside the constructor, so each constant has
     * it assigned before the constant is stored.
     */
    public final int formatIndex;


    /**
     * This implements the AddressFormat method with a typed List<AddressConfig>. The entries go
     * straight into listOf's varargs, so no array cast is needed. As in getFields, each call
     * builds new objects.
     */
    @Override // address.AddressFormat
    public final List<AddressConfig> getAddressFields() {
        // Cases 0 to 28 have their own entries, while 29, negatives and anything above 28 reach
        // default. The identical groups are 0, 7 and 17; 2, 11, 24 and 28; 5, 18, 23 and 27; 1, 19
        // and 26; and 9, 22 and 25. Each builds its own list, so they change independently.
        switch (this.formatIndex) {
            // The same number can give a different list in each method. For 0, this method returns
            // AddressLine1, AddressLine2, Locality and PostalCode, while getFields returns
            // AdministrativeArea, Locality and the two lines with no PostalCode.
            case 0:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            case 1:
                // SortingCode with the Cedex rule and flag false follows PostalCode (flag true)
                // and Locality.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex)));
            case 2:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 3:
                // This six-entry list adds DependentLocality with the Suburb rule and ends with
                // AdministrativeArea (State rule, flag false). Case 16 is the same except that it
                // uses the Province rule.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.Suburb)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.State)));
            case 4:
                // AdministrativeArea with the Department rule is appended last, flagged false,
                // after PostalCode and Locality.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Department)));
            case 5:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 6:
                // The Locality entry here uses the PostTown rule instead of City, and both
                // PostalCode and Locality are flagged true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.PostTown)));
            case 7:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            case 8:
                // This case has only three entries and no Locality or PostalCode. The single
                // region field is AdministrativeArea with the District rule, flagged true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.District)));
            case 9:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 10:
                // DependentLocality with the Suburb rule precedes Locality, and PostalCode comes
                // last with its flag true. There is no AdministrativeArea entry.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.Suburb)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
            case 11:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 12:
                // This case has no PostalCode. AdministrativeArea with the Province rule and flag
                // false follows Locality.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            case 13:
                // The Locality entry here uses the District rule rather than City.
                // AdministrativeArea (Province) comes last, flagged false.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.District)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            case 14:
                // PostalCode, Locality and AdministrativeArea with the Island rule all carry the
                // flag true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Island)));
            case 15:
                // AdministrativeArea with the Province rule is flagged true and placed after
                // PostalCode, which is flagged false.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Province)));
            case 16:
                // This is the same as case 3 except that AdministrativeArea uses the Province rule
                // instead of State.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.DependentLocality, false, new AddressComponentRule(false, AddressComponent.Suburb)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province)));
            case 17:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)));
            case 18:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)));
            case 19:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex)));
            case 20:
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
            case 21:
                // This case has no Locality entry. The only region field is PostalCode with the
                // Zip rule, flagged true.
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
                // Index 29 and every int outside 0 to 28 land here, getting five entries with
                // AdministrativeArea under the Oblast rule. Locality, AdministrativeArea and
                // PostalCode are all flagged true.
                return CollectionsKt.listOf(new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Oblast)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)));
        }
    }
}
