/*
 * Renders the placeholder text of a checkout form field as a two-argument function of a composer
 * and a changed-flags integer, and returns Unit. The constant the caller picks fixes the selector,
 * and invoke switches on it to choose one string resource. It then either calls P() on the
 * composer or passes that text and the composer to C3_2.b. Several fields share a resource:
 * address suffixes, zip codes, cities, streets and street numbers each reuse one string for their
 * plain and shipping variants, and first and last names also for the contact variants.
 */
package app.checkout2;

import V.C3_2;
import com.brainbehind.AlnoRio.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content that shows the placeholder text of one checkout form field, chosen by the selector. */
public final class CheckoutFieldLambda implements Function2 {
   /**
    * Each constant is a shared singleton whose selector matches its case in the switch; several of
    * them resolve to the same text.
    */
   public static final CheckoutFieldLambda ADDRESS_SUFFIX = new CheckoutFieldLambda(0);
   public static final CheckoutFieldLambda ZIP_CODE = new CheckoutFieldLambda(1);
   public static final CheckoutFieldLambda CITY = new CheckoutFieldLambda(2);
   public static final CheckoutFieldLambda CONTACT_FIRSTNAME = new CheckoutFieldLambda(3);
   public static final CheckoutFieldLambda CONTACT_LASTNAME = new CheckoutFieldLambda(4);
   public static final CheckoutFieldLambda CONTACT_POSITION = new CheckoutFieldLambda(5);
   public static final CheckoutFieldLambda CONTACT_PERSONAL_MAIL = new CheckoutFieldLambda(6);
   public static final CheckoutFieldLambda CONTACT_PHONE_NUMBER = new CheckoutFieldLambda(7);
   /**
    * EMAIL is the only constant whose text comes from the email resource; CONTACT_PERSONAL_MAIL
    * uses a separate one.
    */
   public static final CheckoutFieldLambda EMAIL = new CheckoutFieldLambda(8);
   public static final CheckoutFieldLambda SHIPPING_FIRSTNAME = new CheckoutFieldLambda(9);
   public static final CheckoutFieldLambda SHIPPING_LASTNAME = new CheckoutFieldLambda(10);
   public static final CheckoutFieldLambda SHIPPING_STREET = new CheckoutFieldLambda(11);
   public static final CheckoutFieldLambda SHIPPING_STREET_NUMBER = new CheckoutFieldLambda(12);
   public static final CheckoutFieldLambda SHIPPING_ADDRESS_SUFFIX = new CheckoutFieldLambda(13);
   /**
    * SHIPPING_ZIP_CODE and ZIP_CODE differ only in selector; both render the same zip-code
    * resource.
    */
   public static final CheckoutFieldLambda SHIPPING_ZIP_CODE = new CheckoutFieldLambda(14);
   public static final CheckoutFieldLambda SHIPPING_CITY = new CheckoutFieldLambda(15);
   public static final CheckoutFieldLambda COMPANY_NAME = new CheckoutFieldLambda(16);
   public static final CheckoutFieldLambda UID_NUMBER = new CheckoutFieldLambda(17);
   public static final CheckoutFieldLambda DIVISION = new CheckoutFieldLambda(18);
   /**
    * FIRSTNAME, SHIPPING_FIRSTNAME and CONTACT_FIRSTNAME hold different selectors but all reach
    * the firstname resource.
    */
   public static final CheckoutFieldLambda FIRSTNAME = new CheckoutFieldLambda(19);
   public static final CheckoutFieldLambda LASTNAME = new CheckoutFieldLambda(20);
   public static final CheckoutFieldLambda STREET = new CheckoutFieldLambda(21);
   /**
    * STREET_NUMBER has no case of its own; selector 22 lands in the default branch.
    */
   public static final CheckoutFieldLambda STREET_NUMBER = new CheckoutFieldLambda(22);
   /**
    * Fixed at construction and the only state the lambda holds, so two instances with equal
    * selectors render identically.
    */
   public final int selector;

   /**
    * Public, so callers can build instances beyond the 23 constants; any selector not matched by a
    * case renders the street-number placeholder.
    */
   public CheckoutFieldLambda(int selector) {
      super();
      this.selector = selector;
   }

   // Each case skips the group when nothing changed, otherwise renders the field's placeholder text.
   @Override
   public final Object invoke(Object composerObject, Object changed) {
      // The switch compares only the selector; composerObject and changed are inspected inside
      // each case, so every branch repeats the same cast and check.
      switch (this.selector) {
         case 0: {
            // composerObject is cast to Y.m_2 unconditionally, so a composer of another type fails
            // here before any check.
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            // The low two bits of changed must equal 2 before C() is asked at all, and the cast to
            // Y.q_2 happens only then. For example, changed = 6 gives 6 & 3 = 2 and consults C(),
            // while changed = 7 gives 3 and changed = 0 gives 0, both of which render directly.
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               // When this branch runs, C3_2.b is not called, so no text is produced for this
               // invocation.
               composerImpl.P();
            } else {
               // Only the string resource differs between branches; every other argument, down to
               // the final integer, is identical in all 23 calls, so a change to any of them must
               // be repeated in each case.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_adress_suffix), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            // Both paths return Unit; no branch yields a value the caller could use.
            return Unit.INSTANCE;
         }
         // From here on, each case repeats the cast, check and call of case 0 verbatim, with only
         // the resource changed.
         case 1: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Same resource as case 14, so the plain and shipping zip code fields show
               // identical text.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_zip_code), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Shared with case 15, the shipping city.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_city), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // The contact first-name field reuses the generic first-name text, as do cases 9
               // and 19.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_firstname), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Last-name text shared by cases 4, 10 and 20.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_lastname), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 5: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Position text appears only in this case.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_position), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 6: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Personal mail text is used only here; case 8 renders the separate email resource.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_personal_mail), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 7: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Phone number text appears only in this case.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_phone_number), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 8: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Email placeholder, distinct from the personal mail text in case 6.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_email), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 9: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Shipping first name uses the same text as cases 3 and 19, so these fields cannot
               // be told apart by placeholder alone.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_firstname), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 10: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Same last-name resource as cases 4 and 20.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_lastname), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 11: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Street text is shared with case 21.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_street), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 12: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Street-number text is shared with the default branch, which serves selector 22.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_street_number), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 13: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Shipping address suffix reuses the resource of case 0.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_adress_suffix), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 14: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Shipping zip code, same text as case 1.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_zip_code), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 15: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Shipping city, same text as case 2.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_city), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 16: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Company name text is unique to this case.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_company_name), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 17: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // UID number text is unique to this case.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_uid_number), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 18: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Division text is unique to this case.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_division), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 19: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Main-form first name, the third user of the first-name resource after cases 3 and
               // 9.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_firstname), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 20: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Main-form last name, sharing its resource with cases 4 and 10.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_lastname), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 21: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               // Main-form street, same text as case 11.
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_street), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         // Reached by STREET_NUMBER (selector 22) and by any selector outside 0 to 21, negative
         // values included, each of which renders the street-number text.
         default: {
            Y.m_2 composer = (Y.m_2) composerObject;
            Y.q_2 composerImpl;
            if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
               composerImpl.P();
            } else {
               C3_2.b(B0.c_2.Y(composer, R.string.checkout_placeholder_street_number), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
