/*
 * Immutable settings event carrying one boolean checked flag, with equality, hashing and string
 * form all based only on that flag.
 */
package account.ui;

import com.google.android.gms.internal.measurement.q1_2;

public final class LogoutOthersCheckedChanged extends SettingsEvent {
    public final boolean checked;

    public LogoutOthersCheckedChanged(boolean z) {
        this.checked = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof LogoutOthersCheckedChanged)) {
            return false;
        }
        LogoutOthersCheckedChanged logoutOthersCheckedChanged = (LogoutOthersCheckedChanged) other;
        return this.checked == logoutOthersCheckedChanged.checked;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because two equal events hold the same flag and therefore
        // produce the same hash.
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        // The text prefix passed here differs from the class name, so logs show the "On" form.
        return q1_2.o(new StringBuilder("OnLogoutOthersCheckedChanged(checked="), this.checked, ")");
    }
}
