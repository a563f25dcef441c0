/*
 * Builds a lookup table from FieldType ordinal to a case number from 1 to 6 for switch statements
 * over FieldType, and any constant not listed keeps 0. Each assignment is guarded, so a constant
 * missing at runtime raises a NoSuchFieldError that is swallowed, leaving that slot 0 instead of
 * failing class initialisation.
 */
package app.flow.collect;

import app.form.fields.FieldType;

public abstract class FieldTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    static {
        int[] arrn = new int[FieldType.values().length];
        try {
            arrn[FieldType.BillingAddressWithoutCountry.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            arrn[FieldType.Name.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            arrn[FieldType.Email.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            arrn[FieldType.Phone.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            arrn[FieldType.BillingAddress.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            arrn[FieldType.SepaMandate.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $EnumSwitchMapping$0 = arrn;
    }
}
