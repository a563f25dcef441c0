/*
 * Launches an activity-result contract through an ActivityResultRegistry under a fixed key, and
 * unregister() passes that key to the registry's f. A launch looks the key up in the registry's
 * map b and throws IllegalStateException when there is no entry. Otherwise it appends the key to
 * the list d and calls b with the found integer, the contract, the input and the options. If that
 * call throws, it removes the key from d again before rethrowing. Both kind branches of each
 * method run the same code.
 */
package app.launcher;

import androidx.activity.result.ActivityResultRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegisteredLauncher extends ActivityLauncher {
    public final h.a_2 contract;
    public final int kind;
    public final ActivityResultRegistry registry;
    public final String key;

    /**
     * kind only chooses a branch, and the branches are identical, so any value gives the same
     * behavior.
     */
    public RegisteredLauncher(ActivityResultRegistry registry, String str, h.a_2 contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = str;
        this.contract = contract;
    }

    @Override
    public final void launchWithOptions(Object obj, E6.c_2 options) {
        switch (this.kind) {
            case 0:
                ActivityResultRegistry registry = this.registry;
                LinkedHashMap linkedHashMap = registry.b;
                String str = this.key;
                Number number = (Number) linkedHashMap.get(str);
                if (number != null) {
                    int requestCode = number.intValue();
                    ArrayList arrayList = registry.d;
                    // The key is added before the call so it is already in d while b runs; the
                    // catch undoes this on failure, leaving d as it was.
                    arrayList.add(str);
                    try {
                        registry.b(requestCode, this.contract, obj, options);
                        return;
                    } catch (Exception e) {
                        arrayList.remove(str);
                        throw e;
                    }
                }
                // Reached when map b holds no number for the key; the message carries the contract
                // and the input.
                throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
            default:
                ActivityResultRegistry registry2 = this.registry;
                LinkedHashMap linkedHashMap2 = registry2.b;
                String str2 = this.key;
                Number number2 = (Number) linkedHashMap2.get(str2);
                if (number2 != null) {
                    int requestCode2 = number2.intValue();
                    ArrayList arrayList2 = registry2.d;
                    arrayList2.add(str2);
                    try {
                        registry2.b(requestCode2, this.contract, obj, options);
                        return;
                    } catch (Exception e2) {
                        arrayList2.remove(str2);
                        throw e2;
                    }
                }
                throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
        }
    }

    @Override
    public final void unregister() {
        switch (this.kind) {
            case 0:
                this.registry.f(this.key);
                break;
            default:
                this.registry.f(this.key);
                break;
        }
    }
}
