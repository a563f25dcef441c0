/*
 * Pairs each checkout lambda singleton with a fixed integer and a false flag in a g0.l wrapper,
 * built once during class initialisation. Every CheckoutFieldLambda constant is wrapped exactly
 * once, and five entries wrap CheckoutFormLambda items instead. No integer repeats, so each entry
 * stays distinguishable even where two lambdas render the same text.
 */
package app.checkout2;

/** Composable lambdas of the checkout form, each registered under its own key. */
public abstract class CheckoutKeys {
   /**
    * One of the five entries that wrap a CheckoutFormLambda item rather than a field placeholder.
    */
   public static final g0.l contactItem = new g0.l(false, -2075338752, CheckoutFormLambda.CHECKOUT_CONTACT_ITEM);
   public static final g0.l emailPlaceholder = new g0.l(false, 1841453052, CheckoutFieldLambda.EMAIL);
   public static final g0.l companyNamePlaceholder = new g0.l(false, -555444615, CheckoutFieldLambda.COMPANY_NAME);
   public static final g0.l uidNumberPlaceholder = new g0.l(false, 1312785698, CheckoutFieldLambda.UID_NUMBER);
   public static final g0.l divisionPlaceholder = new g0.l(false, 1971168577, CheckoutFieldLambda.DIVISION);
   /**
    * firstnamePlaceholder, contactFirstnamePlaceholder and shippingFirstnamePlaceholder wrap
    * different lambdas that all show the first-name text, so only their integers and selectors
    * tell them apart.
    */
   public static final g0.l firstnamePlaceholder = new g0.l(false, 720056569, CheckoutFieldLambda.FIRSTNAME);
   public static final g0.l lastnamePlaceholder = new g0.l(false, 153144536, CheckoutFieldLambda.LASTNAME);
   public static final g0.l streetPlaceholder = new g0.l(false, -656063781, CheckoutFieldLambda.STREET);
   public static final g0.l streetNumberPlaceholder = new g0.l(false, -978941994, CheckoutFieldLambda.STREET_NUMBER);
   /**
    * Declared after the main address fields but wraps selector 0; declaration order here does not
    * follow the selector order.
    */
   public static final g0.l addressSuffixPlaceholder = new g0.l(false, 222425343, CheckoutFieldLambda.ADDRESS_SUFFIX);
   public static final g0.l zipCodePlaceholder = new g0.l(false, 818508469, CheckoutFieldLambda.ZIP_CODE);
   public static final g0.l cityPlaceholder = new g0.l(false, 2019875806, CheckoutFieldLambda.CITY);
   public static final g0.l titleItem = new g0.l(false, -110400018, CheckoutFormLambda.CHECKOUT_TITLE_ITEM);
   public static final g0.l contactFirstnamePlaceholder = new g0.l(false, 613733354, CheckoutFieldLambda.CONTACT_FIRSTNAME);
   public static final g0.l contactLastnamePlaceholder = new g0.l(false, 1959487561, CheckoutFieldLambda.CONTACT_LASTNAME);
   public static final g0.l contactPositionPlaceholder = new g0.l(false, -989725528, CheckoutFieldLambda.CONTACT_POSITION);
   public static final g0.l contactPersonalMailPlaceholder = new g0.l(false, 356028679, CheckoutFieldLambda.CONTACT_PERSONAL_MAIL);
   public static final g0.l contactPhoneNumberPlaceholder = new g0.l(false, 1701782886, CheckoutFieldLambda.CONTACT_PHONE_NUMBER);
   public static final g0.l deliveryItem = new g0.l(false, 1687050445, CheckoutFormLambda.CHECKOUT_DELIVERY_ITEM);
   public static final g0.l companyItem = new g0.l(false, -1314311790, CheckoutFormLambda.CHECKOUT_COMPANY_ITEM);
   /**
    * The shipping entries mirror the seven main name and address entries one for one, each
    * wrapping its SHIPPING_ counterpart from CheckoutFieldLambda.
    */
   public static final g0.l shippingFirstnamePlaceholder = new g0.l(false, -1992799090, CheckoutFieldLambda.SHIPPING_FIRSTNAME);
   public static final g0.l shippingLastnamePlaceholder = new g0.l(false, 103036461, CheckoutFieldLambda.SHIPPING_LASTNAME);
   public static final g0.l shippingStreetPlaceholder = new g0.l(false, -2096095284, CheckoutFieldLambda.SHIPPING_STREET);
   public static final g0.l shippingStreetNumberPlaceholder = new g0.l(false, -462969209, CheckoutFieldLambda.SHIPPING_STREET_NUMBER);
   public static final g0.l shippingAddressSuffixPlaceholder = new g0.l(false, -275784976, CheckoutFieldLambda.SHIPPING_ADDRESS_SUFFIX);
   public static final g0.l shippingZipCodePlaceholder = new g0.l(false, 1632866342, CheckoutFieldLambda.SHIPPING_ZIP_CODE);
   public static final g0.l shippingCityPlaceholder = new g0.l(false, 1820050575, CheckoutFieldLambda.SHIPPING_CITY);
   /**
    * salutationItem closes the list and, like titleItem, wraps a CheckoutFormLambda item.
    */
   public static final g0.l salutationItem = new g0.l(false, 1060361251, CheckoutFormLambda.CHECKOUT_SALUTATION_ITEM);

}
