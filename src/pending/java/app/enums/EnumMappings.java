/*
 * Builds two lookup arrays indexed by enum ordinal, one for PaymentStatus and one for
 * PaymentChannel, in a static initializer. Each array is sized from values().length, so every
 * ordinal is in range, and any constant not listed keeps 0.
 */
package app.enums;

import payment.PaymentChannel;
import payment.PaymentStatus;

// Ordinal-to-case tables used by switches over the payment enums.
public abstract class EnumMappings {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;

   static {
      int[] statusCases = new int[PaymentStatus.values().length];
      try {
         // The case numbers follow listing order, so a switch on SUCCEEDED reads
         // statusCases[SUCCEEDED.ordinal()] and gets 3. Catching NoSuchFieldError lets class
         // initialization finish even if a constant is missing.
         statusCases[PaymentStatus.FAILED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         statusCases[PaymentStatus.CREATED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         statusCases[PaymentStatus.SUCCEEDED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         statusCases[PaymentStatus.COMPLETED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         statusCases[PaymentStatus.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = statusCases;
      int[] channelCases = new int[PaymentChannel.values().length];
      try {
         // The channel table numbers its entries from 1 independently of the status table, so CARD
         // maps to 1 and UNKNOWN maps to 4.
         channelCases[PaymentChannel.CARD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         channelCases[PaymentChannel.EPS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         channelCases[PaymentChannel.E_WALLET.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         channelCases[PaymentChannel.UNKNOWN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$1 = channelCases;
   }
}
