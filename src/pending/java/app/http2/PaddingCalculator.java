/*
 * Computes how much of a frame's remaining length is left once padding is removed, and rejects
 * padding that does not fit.
 */
package app.http2;

import java.io.IOException;

import app.util2.SharedHelpers;

public abstract class PaddingCalculator {
   public static int unpaddedLength(int remaining, int flags, int padding) throws IOException {
      // When flag bit 0x8 is set, one byte is subtracted before the check. For example, remaining
      // 10, flags 8 and padding 4 give 9 - 4 = 5, while padding 10 throws.
      if ((flags & 8) != 0) {
         remaining--;
      }

      if (padding > remaining) {
         throw new IOException(SharedHelpers.concatWithInts("PROTOCOL_ERROR padding ", padding, remaining, " > remaining length "));
      } else {
         return remaining - padding;
      }
   }
}
