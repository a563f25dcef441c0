/*
 * Creates 45 ServiceProvider objects with indexes 0 through 44 and keeps them in public final
 * fields, together with the SavedStateHandle it is given. Every provider receives the same app
 * component and this instance, so through the public fields a provider can reach its siblings and
 * the handle. Across the 45 calls, only the integer index changes, and it always matches the digit
 * suffix of the field that holds the provider. All wiring happens in the constructor, and nothing
 * is created afterwards.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

/**
 * Declares no methods, so everything it offers is in its public final fields.
 */
public final class ViewModelImpl implements Lf.f_2, Of.a_2 {

    /**
     * Each field's suffix equals the index its provider was built with: switchingProvider0 holds
     * index 0 and switchingProvider44 holds index 44. Adding a provider means adding a field and a
     * constructor line that uses the next index, 45.
     */
    public final ServiceProvider switchingProvider0;
    public final ServiceProvider switchingProvider1;
    public final ServiceProvider switchingProvider2;
    public final ServiceProvider switchingProvider3;
    public final ServiceProvider switchingProvider4;
    public final ServiceProvider switchingProvider5;
    public final ServiceProvider switchingProvider6;
    public final ServiceProvider switchingProvider7;
    public final ServiceProvider switchingProvider8;
    public final ServiceProvider switchingProvider9;
    public final ServiceProvider switchingProvider10;
    public final ServiceProvider switchingProvider11;
    public final ServiceProvider switchingProvider12;
    public final ServiceProvider switchingProvider13;
    public final ServiceProvider switchingProvider14;
    public final ServiceProvider switchingProvider15;
    public final ServiceProvider switchingProvider16;
    public final ServiceProvider switchingProvider17;
    public final ServiceProvider switchingProvider18;
    public final ServiceProvider switchingProvider19;
    public final ServiceProvider switchingProvider20;
    public final ServiceProvider switchingProvider21;
    public final ServiceProvider switchingProvider22;
    public final ServiceProvider switchingProvider23;
    public final ServiceProvider switchingProvider24;
    public final ServiceProvider switchingProvider25;
    public final ServiceProvider switchingProvider26;
    public final ServiceProvider switchingProvider27;
    public final ServiceProvider switchingProvider28;
    public final ServiceProvider switchingProvider29;
    public final ServiceProvider switchingProvider30;
    public final ServiceProvider switchingProvider31;
    public final ServiceProvider switchingProvider32;
    public final ServiceProvider switchingProvider33;
    public final ServiceProvider switchingProvider34;
    public final ServiceProvider switchingProvider35;
    public final ServiceProvider switchingProvider36;
    public final ServiceProvider switchingProvider37;
    public final ServiceProvider switchingProvider38;
    public final ServiceProvider switchingProvider39;
    public final ServiceProvider switchingProvider40;
    public final ServiceProvider switchingProvider41;
    public final ServiceProvider switchingProvider42;
    public final ServiceProvider switchingProvider43;
    public final ServiceProvider switchingProvider44;
    /**
     * Stored exactly as passed; the constructor does not check it.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Assigns the handle first, then builds the providers in ascending index order. The provider
     * at index n receives this while fields 0 through n-1 are set and fields n through 44 are
     * still null. Only when the constructor returns are every provider field and the handle in
     * place.
     */
    public ViewModelImpl(final AppComponent applicationModule, ComponentImpl componentImpl,
      SavedStateHandle savedStateHandleParam) {
        // Assigned before any provider is built, so the handle is already set when the first
        // provider receives this.
        this.savedStateHandle = savedStateHandleParam;
        // For example, this line puts the index-0 provider in switchingProvider0. Swapping the
        // indexes of two lines would leave each field holding the provider meant for the other.
        this.switchingProvider0 = new ServiceProvider(applicationModule, this, 0);
        this.switchingProvider1 = new ServiceProvider(applicationModule, this, 1);
        this.switchingProvider2 = new ServiceProvider(applicationModule, this, 2);
        this.switchingProvider3 = new ServiceProvider(applicationModule, this, 3);
        this.switchingProvider4 = new ServiceProvider(applicationModule, this, 4);
        this.switchingProvider5 = new ServiceProvider(applicationModule, this, 5);
        this.switchingProvider6 = new ServiceProvider(applicationModule, this, 6);
        this.switchingProvider7 = new ServiceProvider(applicationModule, this, 7);
        this.switchingProvider8 = new ServiceProvider(applicationModule, this, 8);
        this.switchingProvider9 = new ServiceProvider(applicationModule, this, 9);
        this.switchingProvider10 = new ServiceProvider(applicationModule, this, 10);
        this.switchingProvider11 = new ServiceProvider(applicationModule, this, 11);
        this.switchingProvider12 = new ServiceProvider(applicationModule, this, 12);
        this.switchingProvider13 = new ServiceProvider(applicationModule, this, 13);
        this.switchingProvider14 = new ServiceProvider(applicationModule, this, 14);
        this.switchingProvider15 = new ServiceProvider(applicationModule, this, 15);
        this.switchingProvider16 = new ServiceProvider(applicationModule, this, 16);
        this.switchingProvider17 = new ServiceProvider(applicationModule, this, 17);
        this.switchingProvider18 = new ServiceProvider(applicationModule, this, 18);
        this.switchingProvider19 = new ServiceProvider(applicationModule, this, 19);
        this.switchingProvider20 = new ServiceProvider(applicationModule, this, 20);
        this.switchingProvider21 = new ServiceProvider(applicationModule, this, 21);
        this.switchingProvider22 = new ServiceProvider(applicationModule, this, 22);
        this.switchingProvider23 = new ServiceProvider(applicationModule, this, 23);
        this.switchingProvider24 = new ServiceProvider(applicationModule, this, 24);
        this.switchingProvider25 = new ServiceProvider(applicationModule, this, 25);
        this.switchingProvider26 = new ServiceProvider(applicationModule, this, 26);
        this.switchingProvider27 = new ServiceProvider(applicationModule, this, 27);
        this.switchingProvider28 = new ServiceProvider(applicationModule, this, 28);
        this.switchingProvider29 = new ServiceProvider(applicationModule, this, 29);
        this.switchingProvider30 = new ServiceProvider(applicationModule, this, 30);
        this.switchingProvider31 = new ServiceProvider(applicationModule, this, 31);
        this.switchingProvider32 = new ServiceProvider(applicationModule, this, 32);
        this.switchingProvider33 = new ServiceProvider(applicationModule, this, 33);
        this.switchingProvider34 = new ServiceProvider(applicationModule, this, 34);
        this.switchingProvider35 = new ServiceProvider(applicationModule, this, 35);
        this.switchingProvider36 = new ServiceProvider(applicationModule, this, 36);
        this.switchingProvider37 = new ServiceProvider(applicationModule, this, 37);
        this.switchingProvider38 = new ServiceProvider(applicationModule, this, 38);
        this.switchingProvider39 = new ServiceProvider(applicationModule, this, 39);
        this.switchingProvider40 = new ServiceProvider(applicationModule, this, 40);
        this.switchingProvider41 = new ServiceProvider(applicationModule, this, 41);
        this.switchingProvider42 = new ServiceProvider(applicationModule, this, 42);
        this.switchingProvider43 = new ServiceProvider(applicationModule, this, 43);
        // Last provider, index 44. After this line, every provider field is non-null.
        this.switchingProvider44 = new ServiceProvider(applicationModule, this, 44);
    }
}
