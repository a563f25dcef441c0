/*
 * Holds one fixed, ordered list of 31 ExcursionItem values. They cover customer type, person,
 * company, shared address, VAT, company contact, shipping and the two consents. The list is built
 * once when the class initialises and is read through its static field, since the class is
 * abstract and has no instance members.
 */
package app.checkout2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CheckoutFieldList {
   /**
    * Order matters to any caller that walks the list; Kotlin's listOf returns a read-only list.
    */
   public static final List fields = CollectionsKt.listOf(new ExcursionItem[]{ExcursionItem.customerType, ExcursionItem.personSalutation, ExcursionItem.personFirstname, ExcursionItem.personLastname, ExcursionItem.personBirthday, ExcursionItem.companyName, ExcursionItem.companyDepartment, ExcursionItem.commonAddressLine1, ExcursionItem.commonAddressLine2, ExcursionItem.commonAddressLine3, ExcursionItem.commonZipCode, ExcursionItem.commonCity, ExcursionItem.commonCountry, ExcursionItem.companyVat, ExcursionItem.companyContactSalutation, ExcursionItem.companyContactFirstname, ExcursionItem.companyContactLastname, ExcursionItem.companyContactPosition, ExcursionItem.companyContactEmail, ExcursionItem.companyContactPhone, ExcursionItem.shippingSalutation, ExcursionItem.shippingFirstname, ExcursionItem.shippingLastname, ExcursionItem.shippingAddressLine1, ExcursionItem.shippingAddressLine2, ExcursionItem.shippingAddressLine3, ExcursionItem.shippingZipCode, ExcursionItem.shippingCity, ExcursionItem.shippingCountry, ExcursionItem.termsConsent, ExcursionItem.marketingConsent});
}
