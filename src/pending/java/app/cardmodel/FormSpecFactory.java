/*
 * Produces one of thirty fixed kinds of object on demand, picked by an integer given at
 * construction and read on each invoke call. Most branches build a fresh object per call: text
 * wrapping string resource ids, compiled regular expressions, and serializers or descriptors for
 * enum and object types. Others hand back static values, results of static calls, or no-op
 * listener singletons. Nothing changes after construction, so one instance always takes the same
 * branch.
 */
package app.cardmodel;

import app.content.RawText;
import app.content.ResourceText;

import composition.ComposerUtils;
import composition.CompositionKey;

import com.brainbehind.AlnoRio.R;
import com.stripe.android.financialconnections.model.Balance$Type;
import com.stripe.android.financialconnections.model.BalanceRefresh$BalanceRefreshStatus;
import com.stripe.android.financialconnections.model.OwnershipRefresh$Status;
import com.stripe.android.payments.StripeBrowserLauncherActivity;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

import forms.FormHolder;

import serialization.ObjectDescriptor;
import serialization.SerializationHelpers;

import elements.Capitalization;
import elements.DisplayField;
import elements.EmptyFormSpecSerializer;
import elements.KeyboardType;
import elements.OtpSpecSerializer;
import elements.PlaceholderField;
import elements.TranslationId;

import screens.ErrorQueue;
import screens.ExitSpacing;
import screens.LogoutEvent;
import screens.AuthScreenViewModel;
import screens.StateEntry;

import listeners.BrandListenerLocal;
import listeners.ListenerLocal;
import app.brand.NoOpBrandListener;
import listeners.NoOpListener;

public final class FormSpecFactory implements Function0 {
    /**
     * Picks the branch in invoke; 0 to 28 have their own case, and every other value, negative
     * ones included, falls to the default resource text.
     */
    public final int selector;

    public FormSpecFactory(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return new ResourceText(R.string.checkout_error_lastname);
            case 1:
                return new ResourceText(R.string.checkout_error_agb);
            case 2:
                return DebugProbesImpl.a();
            case 3:
                // The value of this static field is stored in an unused local and discarded; only
                // the new FormHolder is returned.
                int i = StripeBrowserLauncherActivity.v;
                return new FormHolder();
            case 4:
                // Matches exactly six ASCII digits from start to end, so "012345" matches while
                // "12345" and "1234567" do not; a new Regex is compiled on every call.
                return new Regex("^[0-9]{6}$");
            case 5:
                // The names array and the annotations array run in parallel, four entries each
                // here, with every annotation slot null; cases 7, 9, 11 and 12 follow the same
                // shape with one, eight, seven and six entries.
                return SerializationHelpers.createEnumSerializer("com.stripe.android.ui.core.elements.Capitalization", Capitalization.values(), new String[]{"none", "characters", "words", "sentences"}, new Annotation[][]{null, null, null, null});
            case 6:
                return ComposerUtils.create(null);
            case 7:
                return SerializationHelpers.createEnumSerializer("com.stripe.android.ui.core.elements.DisplayField", DisplayField.values(), new String[]{"country"}, new Annotation[][]{null});
            case 8:
                // Builds a descriptor from a serial name, a serializer singleton and an empty
                // annotation array; case 10 does the same for its own type.
                return new ObjectDescriptor("com.stripe.android.ui.core.elements.EmptyFormSpec", EmptyFormSpecSerializer.INSTANCE, new Annotation[0]);
            case 9:
                return SerializationHelpers.createEnumSerializer("com.stripe.android.ui.core.elements.KeyboardType", KeyboardType.values(), new String[]{"text", "ascii", "number", "phone", "uri", "email", "password", "number_password"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 10:
                return new ObjectDescriptor("com.stripe.android.ui.core.elements.OTPSpec", OtpSpecSerializer.INSTANCE, new Annotation[0]);
            case 11:
                return SerializationHelpers.createEnumSerializer("com.stripe.android.ui.core.elements.PlaceholderSpec.PlaceholderField", PlaceholderField.values(), new String[]{"name", "email", "phone", "billing_address", "billing_address_without_country", "sepa_mandate", "unknown"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 12:
                return SerializationHelpers.createEnumSerializer("com.stripe.android.ui.core.elements.TranslationId", TranslationId.values(), new String[]{"upe.labels.ideal.bank", "upe.labels.p24.bank", "upe.labels.eps.bank", "upe.labels.fpx.bank", "address.label.name", "upe.labels.name.onAccount"}, new Annotation[][]{null, null, null, null, null, null});
            case 13:
                // Accepts 2 to 256 letters, digits, dots, hyphens or underscores, then @, then 2
                // to 64 letters only. The doubled backslash leaves an escaped hyphen in the
                // pattern, so it is a literal character, not a range.
                return new Regex("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
            case 14:
                // Cases 14 to 18 build nothing; each returns whatever its static value field holds
                // at call time.
                return ExitSpacing.value;
            case 15:
                return AuthScreenViewModel.value;
            case 16:
                return LogoutEvent.value;
            case 17:
                return ErrorQueue.value;
            case 18:
                return StateEntry.value;
            case 19:
                return Balance$Type.a();
            case 20:
                return BalanceRefresh$BalanceRefreshStatus.a();
            case 21:
                return OwnershipRefresh$Status.a();
            case 22:
                // reading the key forces its holder class to initialize
                CompositionKey brandLocal = BrandListenerLocal.key;
                return NoOpBrandListener.INSTANCE;
            case 23:
                // As in case 22, the key is read only for its side effect, and callers get the
                // no-op singleton.
                CompositionKey listenerLocal = ListenerLocal.key;
                return NoOpListener.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return new ResourceText(R.string.edit_card_error_street);
            case 26:
                return new RawText("");
            case 27:
                return new ResourceText(R.string.edit_card_error_street_number);
            case 28:
                return new ResourceText(R.string.edit_card_error_zip_code);
            default:
                return new ResourceText(R.string.edit_card_error_city);
        }
    }
}
