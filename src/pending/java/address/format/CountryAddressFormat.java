/*
 * Maps an integer type code to a fixed, ordered list of AddressConfig entries, which callers get
 * through getFieldRules. Thirty shared instances are created once as static constants, each
 * holding one code from 0 to 29. The only state an instance keeps is that final int. Each call
 * switches on the code and builds new AddressConfig objects. Each entry pairs an AddressField with
 * a boolean flag and either no rule or an AddressComponentRule naming an AddressComponent, and the
 * order of the array is the order of the returned list.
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
 * Final, and it holds only one final int, so an instance never changes after construction. Two
 * instances with the same code are still distinct objects, so comparing by reference only matches
 * when both sides are the same shared constant.
 */
public final class CountryAddressFormat implements AddressFormat {
    /**
     * The shared constants take the codes 0 through 29 in declaration order, one code each with no
     * repeats. The code, not the constant's name, picks the switch branch. PL reaches case 0, and
     * TW, holding 29, reaches the default branch because there is no case 29.
     */
    public static final CountryAddressFormat PL = new CountryAddressFormat(0);
    public static final CountryAddressFormat AR = new CountryAddressFormat(1);
    public static final CountryAddressFormat AE = new CountryAddressFormat(2);
    public static final CountryAddressFormat TJ = new CountryAddressFormat(3);
    public static final CountryAddressFormat TR = new CountryAddressFormat(4);
    public static final CountryAddressFormat US = new CountryAddressFormat(5);
    public static final CountryAddressFormat CL = new CountryAddressFormat(6);
    public static final CountryAddressFormat BR = new CountryAddressFormat(7);
    public static final CountryAddressFormat CO = new CountryAddressFormat(8);
    public static final CountryAddressFormat SA = new CountryAddressFormat(9);
    public static final CountryAddressFormat AU = new CountryAddressFormat(10);
    public static final CountryAddressFormat CA = new CountryAddressFormat(11);
    public static final CountryAddressFormat IN = new CountryAddressFormat(12);
    public static final CountryAddressFormat AZ = new CountryAddressFormat(13);
    public static final CountryAddressFormat CN = new CountryAddressFormat(14);
    public static final CountryAddressFormat EG = new CountryAddressFormat(15);
    public static final CountryAddressFormat HK = new CountryAddressFormat(16);
    public static final CountryAddressFormat PT = new CountryAddressFormat(17);
    public static final CountryAddressFormat IR = new CountryAddressFormat(18);
    public static final CountryAddressFormat MX = new CountryAddressFormat(19);
    public static final CountryAddressFormat FR = new CountryAddressFormat(20);
    public static final CountryAddressFormat NL = new CountryAddressFormat(21);
    public static final CountryAddressFormat IL = new CountryAddressFormat(22);
    public static final CountryAddressFormat AF = new CountryAddressFormat(23);
    public static final CountryAddressFormat PK = new CountryAddressFormat(24);
    public static final CountryAddressFormat DE = new CountryAddressFormat(25);
    public static final CountryAddressFormat IT = new CountryAddressFormat(26);
    public static final CountryAddressFormat JP = new CountryAddressFormat(27);
    public static final CountryAddressFormat KR = new CountryAddressFormat(28);
    public static final CountryAddressFormat TW = new CountryAddressFormat(29);
    /**
     * Switch key read by getFieldRules. It is public and final, so callers can read it but not
     * reassign it. Any value without a case lands on the default branch: 29, negatives and
     * anything above 29.
     */
    public final int type;

    /**
     * Public, so codes outside the thirty constants can be created. No range check runs here; an
     * unmatched code never raises an error and simply yields the default three-entry list later.
     */
    public CountryAddressFormat(int type) {
        this.type = type;
    }

    // Each type yields its own ordered list of address fields; unknown types fall back to line1, line2, city.
    @Override
    public final List getFieldRules() {
        // Every branch, default included, starts with AddressLine1 (flag true, no rule) and then
        // AddressLine2 (flag false, no rule); the branches differ only in what follows. Each
        // branch returns, so none falls through, and each builds its own objects. Reordering cases
        // changes nothing, but reordering an array changes the order callers see.
        switch (this.type) {
            // Code 0 (PL) adds Locality tied to City with flag true, then PostalCode tied to
            // Postal with flag false, for four entries in all. Codes 3, 5, 18, 22, 26 and 27 build
            // the same four entries in the same order.
            case 0: {
                final AddressConfig[] elements = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))};
                // Array order becomes list order. For PL, index 2 is Locality and index 3 is
                // PostalCode, so a caller walking the list meets the city entry before the postal
                // one.
                return CollectionsKt.listOf(elements);
            }
            // Code 1 reverses that order, putting PostalCode (flag false) ahead of Locality (flag
            // true). Codes 6, 15, 16 and 21 repeat it exactly, while 11, 14 and 19 differ only in
            // setting PostalCode's flag to true.
            case 1: {
                final AddressConfig[] elements2 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements2);
            }
            // Code 2 is the only branch with no Locality entry. Its third and last entry is
            // AdministrativeArea tied to Emirate with flag true, giving three entries.
            case 2: {
                final AddressConfig[] elements3 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.Emirate))};
                return CollectionsKt.listOf(elements3);
            }
            case 3: {
                final AddressConfig[] elements4 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))};
                return CollectionsKt.listOf(elements4);
            }
            // Code 4 has the same three-entry layout as codes 8, 9, 13, 23, 24, 28 and the default
            // branch, except that its Locality flag is false. It is the only branch whose Locality
            // entry carries false.
            case 4: {
                final AddressConfig[] elements5 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, false, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements5);
            }
            case 5: {
                final AddressConfig[] elements6 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))};
                return CollectionsKt.listOf(elements6);
            }
            case 6: {
                final AddressConfig[] elements7 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements7);
            }
            // Codes 7 and 10 build five entries: PostalCode (false), Locality (true), then
            // AdministrativeArea tied to Province (false). They are the only two branches that end
            // with a province entry.
            case 7: {
                final AddressConfig[] elements8 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province))};
                return CollectionsKt.listOf(elements8);
            }
            case 8: {
                final AddressConfig[] elements9 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements9);
            }
            case 9: {
                final AddressConfig[] elements10 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements10);
            }
            case 10: {
                final AddressConfig[] elements11 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Province))};
                return CollectionsKt.listOf(elements11);
            }
            // Code 11 builds its array inline inside the listOf call instead of in a local
            // variable; the result has the same shape either way. Here PostalCode has flag true
            // and comes ahead of Locality, which also has flag true.
            case 11: {
                return CollectionsKt.listOf(new AddressConfig[] {new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))});
            }
            // Code 12 is the only branch that ties Locality to SuburbOrCity. It sets flag true on
            // Locality, on AdministrativeArea tied to State and on PostalCode, so four of its five
            // entries carry true, more than any other branch.
            case 12: {
                final AddressConfig[] elements13 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.SuburbOrCity)), new AddressConfig(AddressField.AdministrativeArea, true, new AddressComponentRule(false, AddressComponent.State)), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal))};
                return CollectionsKt.listOf(elements13);
            }
            case 13: {
                final AddressConfig[] elements14 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements14);
            }
            case 14: {
                final AddressConfig[] elements15 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements15);
            }
            case 15: {
                final AddressConfig[] elements16 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements16);
            }
            case 16: {
                final AddressConfig[] elements17 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements17);
            }
            // Code 17 places AdministrativeArea tied to Parish (flag false) between Locality and
            // PostalCode. Codes 17 and 12 are the only two branches with the order Locality,
            // AdministrativeArea, PostalCode; they differ in components and flags.
            case 17: {
                final AddressConfig[] elements18 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.AdministrativeArea, false, new AddressComponentRule(false, AddressComponent.Parish)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))};
                return CollectionsKt.listOf(elements18);
            }
            case 18: {
                final AddressConfig[] elements19 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))};
                return CollectionsKt.listOf(elements19);
            }
            case 19: {
                final AddressConfig[] elements20 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements20);
            }
            // Code 20 ends with SortingCode tied to Cedex (flag false) and has no PostalCode
            // entry. Its four entries are Line1, Line2, Locality and SortingCode.
            case 20: {
                final AddressConfig[] elements21 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex))};
                return CollectionsKt.listOf(elements21);
            }
            case 21: {
                final AddressConfig[] elements22 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal)), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements22);
            }
            case 22: {
                final AddressConfig[] elements23 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))};
                return CollectionsKt.listOf(elements23);
            }
            case 23: {
                final AddressConfig[] elements24 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements24);
            }
            case 24: {
                final AddressConfig[] elements25 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements25);
            }
            // Code 25 combines the postal-first layout (PostalCode flag true) with the trailing
            // SortingCode tied to Cedex seen in code 20, giving five entries. It is the only
            // branch that holds both PostalCode and SortingCode.
            case 25: {
                final AddressConfig[] elements26 = new AddressConfig[] {
                        new AddressConfig(AddressField.AddressLine1, true, null),
                        new AddressConfig(AddressField.AddressLine2, false, null),
                        new AddressConfig(AddressField.PostalCode, true, new AddressComponentRule(false, AddressComponent.Postal)),
                        new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)),
                        new AddressConfig(AddressField.SortingCode, false, new AddressComponentRule(false, AddressComponent.Cedex))
                };
                return CollectionsKt.listOf(elements26);
            }
            case 26: {
                final AddressConfig[] elements27 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))};
                return CollectionsKt.listOf(elements27);
            }
            case 27: {
                final AddressConfig[] elements28 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City)), new AddressConfig(AddressField.PostalCode, false, new AddressComponentRule(false, AddressComponent.Postal))};
                return CollectionsKt.listOf(elements28);
            }
            case 28: {
                final AddressConfig[] elements29 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements29);
            }
            // Reached by TW (29) and by any other code without a case. Its three entries match
            // codes 8, 9, 13, 23, 24 and 28 exactly, so any new case added for 29 would change
            // what TW returns.
            default: {
                final AddressConfig[] elements31 = new AddressConfig[] {
                    new AddressConfig(AddressField.AddressLine1, true, null), new AddressConfig(AddressField.AddressLine2, false, null), new AddressConfig(AddressField.Locality, true, new AddressComponentRule(false, AddressComponent.City))};
                return CollectionsKt.listOf(elements31);
            }
        }
    }
}
