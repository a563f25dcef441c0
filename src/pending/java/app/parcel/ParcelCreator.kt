/*
 * Rebuilds objects from an Android Parcel, and the integer index picks which type one creator
 * instance builds. Indices 0 to 4 read the safe-parcel layout through SafeParcelReader: an object
 * header gives the end position, and each field carries its own header. The other indices read
 * plain parcels by position and hand embedded objects to their own CREATOR or to readParcelable.
 * createFromParcel and newArray switch on the same index, so one instance always builds and
 * allocates the same type.
 */
package app.parcel

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import android.widget.RemoteViews
import app.elements.BankAccount
import app.elements.CardDetail
import app.elements.ElementInfo
import app.parcelable.ParcelablePayload
import app.stripe.BankAccountInfo
import app.stripe.BankAccountRef
import app.stripe.CardRef
import app.stripe.FailureWrapper
import app.stripe.IndexedItem
import app.stripe.IndexedResult
import app.stripe.ItemWrapper
import app.stripe.NamePair
import app.stripe.NoParams
import app.stripe.PaymentDetails
import app.stripe.PaymentKind
import app.stripe.PaymentStatus
import app.stripe.ResultItem
import app.stripe.TokenHolder
import app.stripe.ToggleMode
import app.stripe.ToggleState
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.stripe.android.core.exception.StripeException

/**
 * Index 17 and above, and any negative index, reach the else branches and yield BankAccountInfo.
 */
class ParcelCreator(val index: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel) = when (index) {
        0 -> {
            // Returns the parcel position where this object's data ends; the loop reads field
            // headers until that position is reached.
            val headerRef = SafeParcelReader.validateObjectHeader(parcel)
            var fieldRef1: ByteArray? = null
            while (parcel.dataPosition() < headerRef) {
                val p = parcel.readInt()
                // Int.toChar keeps the low 16 bits of the header, which hold the field id. The
                // full header p is still passed to the reader, which takes the field's size from
                // it.
                val q = p.toChar()
                // Unknown ids are skipped by their declared size rather than rejected. A repeated
                // id overwrites the earlier value.
                when (q) {
                    '\u0002' -> fieldRef1 = SafeParcelReader.createByteArray(parcel, p)
                    else -> SafeParcelReader.skipUnknownField(parcel, p)
                }
            }
            // Throws if reading stopped anywhere other than the end position, for example when a
            // field's size ran past the object.
            SafeParcelReader.ensureAtEnd(parcel, headerRef)

            // If field 2 never appeared, the byte array passed here is null.
            BookSelectedEvent(
                fieldRef1,
            )
        }
        1 -> {
            val headerRef = SafeParcelReader.validateObjectHeader(parcel)
            var fieldRef1: ByteArray? = null
            while (parcel.dataPosition() < headerRef) {
                val p = parcel.readInt()
                val q = p.toChar()
                when (q) {
                    '\u0002' -> fieldRef1 = SafeParcelReader.createByteArray(parcel, p)
                    else -> SafeParcelReader.skipUnknownField(parcel, p)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, headerRef)

            AuthState(
                fieldRef1,
            )
        }
        2 -> {
            val headerRef = SafeParcelReader.validateObjectHeader(parcel)
            var fieldRef1: ByteArray? = null
            while (parcel.dataPosition() < headerRef) {
                val p = parcel.readInt()
                val q = p.toChar()
                // Unlike indices 0 and 1, the byte array here comes from field id 1.
                when (q) {
                    '\u0001' -> fieldRef1 = SafeParcelReader.createByteArray(parcel, p)
                    else -> SafeParcelReader.skipUnknownField(parcel, p)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, headerRef)

            AppComponent(
                fieldRef1,
            )
        }
        3 -> {
            val headerRef = SafeParcelReader.validateObjectHeader(parcel)
            // The PendingIntent is built by PendingIntent.CREATOR from inside field 1 and stays
            // null when that field is missing.
            var fieldRef1: PendingIntent? = null
            while (parcel.dataPosition() < headerRef) {
                val p = parcel.readInt()
                val q = p.toChar()
                when (q) {
                    '\u0001' -> fieldRef1 = SafeParcelReader.createParcelable(parcel, p, PendingIntent.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(parcel, p)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, headerRef)

            IntentHolder(
                fieldRef1,
            )
        }
        4 -> {
            val headerRef = SafeParcelReader.validateObjectHeader(parcel)
            var fieldRef1: Array<String?>? = null
            var fieldRef2: IntArray? = null
            var fieldRef3: RemoteViews? = null
            var fieldRef4: ByteArray? = null
            while (parcel.dataPosition() < headerRef) {
                val p = parcel.readInt()
                val q = p.toChar()
                when (q) {
                    '\u0001' -> fieldRef1 = SafeParcelReader.createStringArray(parcel, p)
                    '\u0002' -> fieldRef2 = SafeParcelReader.createIntArray(parcel, p)
                    '\u0003' -> fieldRef3 = SafeParcelReader.createParcelable(parcel, p, RemoteViews.CREATOR)
                    '\u0004' -> fieldRef4 = SafeParcelReader.createByteArray(parcel, p)
                    else -> SafeParcelReader.skipUnknownField(parcel, p)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, headerRef)

            // DismissEvent is made with its no-argument constructor, and its four fields are set
            // afterwards. Each one stays null if its id (1 to 4) was absent.
            DismissEvent().also { instance ->
                instance.strings = fieldRef1
                instance.ints = fieldRef2
                instance.views = fieldRef3
                instance.bytes = fieldRef4
            }
        }
        5 -> {
            // NoParams is a single object, so the stored int is read only to move past it, and its
            // value is ignored.
            parcel.readInt()
            NoParams
        }
        6 -> {
            // Booleans are stored as ints, and any non-zero value means true, so 2 reads as true.
            val fieldRef1 = parcel.readInt() != 0
            // The enum is stored by constant name. A null string throws at !!, and an unknown name
            // makes valueOf throw IllegalArgumentException.
            val fieldRef2 = ToggleMode.valueOf(parcel.readString()!!)
            val fieldRef3 = parcel.readInt() != 0

            ToggleState(
                fieldRef1,
                fieldRef2,
                fieldRef3,
            )
        }
        7 -> {
            val fieldRef1 = parcel.readString()
            TokenHolder(
                fieldRef1,
            )
        }
        8 -> {
            val fieldRef1 = parcel.readString()
            val fieldRef2 = PaymentKind.valueOf(parcel.readString()!!)
            val fieldRef3 = parcel.readString()
            val fieldRef4 = parcel.readString()
            // A leading int flags a nullable value: 0 means null and nothing more is read, while
            // any other value means the Long follows. The reads must run in the same order the
            // fields were written.
            val fieldRef5 = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            val fieldRef6 = parcel.readString()
            // Same null flag as above, here guarding an enum name that is read only when the flag
            // is non-zero.
            val fieldRef7 = if (parcel.readInt() == 0) {
                null
            } else {
                PaymentStatus.valueOf(parcel.readString()!!)
            }

            PaymentDetails(
                fieldRef1,
                fieldRef2,
                fieldRef3,
                fieldRef4,
                fieldRef5,
                fieldRef6,
                fieldRef7,
            )
        }
        9 -> {
            val fieldRef1 = parcel.readInt()
            // The nested ResultItem is read in place through its CREATOR with no null flag, so it
            // always consumes parcel data.
            val fieldRef2 = ResultItem.CREATOR.createFromParcel(parcel)
            IndexedResult(
                fieldRef1,
                fieldRef2,
            )
        }
        10 -> {
            // ResultItem's class loader is used to resolve the class that was written; the result
            // is null when a null was written.
            val fieldRef1 = parcel.readParcelable<ParcelablePayload>(ResultItem::class.java.classLoader)
            ResultItem(
                fieldRef1,
            )
        }
        11 -> {
            val fieldRef1 = parcel.readString()
            val fieldRef2 = parcel.readString()
            NamePair(
                fieldRef1,
                fieldRef2,
            )
        }
        12 -> {
            // ElementInfo's CREATOR consumes its own fields first, so the int and string below
            // start right after them.
            val fieldRef1 = ElementInfo.CREATOR.createFromParcel(parcel)
            val fieldRef2 = parcel.readInt()
            val fieldRef3 = parcel.readString()
            IndexedItem(
                fieldRef1,
                fieldRef2,
                fieldRef3,
            )
        }
        13 -> {
            // The exception is carried as a Serializable. The cast throws if the stored value is
            // null or of another type.
            val fieldRef1 = parcel.readSerializable() as StripeException
            val fieldRef2 = parcel.readInt()
            FailureWrapper(
                fieldRef1,
                fieldRef2,
            )
        }
        14 -> {
            val fieldRef1 = ElementInfo.CREATOR.createFromParcel(parcel)
            val fieldRef2 = parcel.readString()
            ItemWrapper(
                fieldRef1,
                fieldRef2,
            )
        }
        15 -> {
            val fieldRef1 = BankAccount.CREATOR.createFromParcel(parcel)
            val fieldRef2 = parcel.readString()
            BankAccountRef(
                fieldRef1,
                fieldRef2,
            )
        }
        16 -> {
            val fieldRef1 = CardDetail.CREATOR.createFromParcel(parcel)
            val fieldRef2 = parcel.readString()
            CardRef(
                fieldRef1,
                fieldRef2,
            )
        }
        else -> {
            // Same layout as index 15, with an int read between the account and the string.
            val fieldRef1 = BankAccount.CREATOR.createFromParcel(parcel)
            val fieldRef2 = parcel.readInt()
            val fieldRef3 = parcel.readString()
            BankAccountInfo(
                fieldRef1,
                fieldRef2,
                fieldRef3,
            )
        }
    }

    /**
     * Allocates a typed array of nulls for the same type that createFromParcel builds at this
     * index.
     */
    override fun newArray(size: Int): Array<out Any?> = when (index) {
        0 -> arrayOfNulls<BookSelectedEvent?>(size)
        1 -> arrayOfNulls<AuthState?>(size)
        2 -> arrayOfNulls<AppComponent?>(size)
        3 -> arrayOfNulls<IntentHolder?>(size)
        4 -> arrayOfNulls<DismissEvent?>(size)
        5 -> arrayOfNulls<NoParams?>(size)
        6 -> arrayOfNulls<ToggleState?>(size)
        7 -> arrayOfNulls<TokenHolder?>(size)
        8 -> arrayOfNulls<PaymentDetails?>(size)
        9 -> arrayOfNulls<IndexedResult?>(size)
        10 -> arrayOfNulls<ResultItem?>(size)
        11 -> arrayOfNulls<NamePair?>(size)
        12 -> arrayOfNulls<IndexedItem?>(size)
        13 -> arrayOfNulls<FailureWrapper?>(size)
        14 -> arrayOfNulls<ItemWrapper?>(size)
        15 -> arrayOfNulls<BankAccountRef?>(size)
        16 -> arrayOfNulls<CardRef?>(size)
        else -> arrayOfNulls<BankAccountInfo?>(size)
    }
}
