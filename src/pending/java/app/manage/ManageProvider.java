/*
 * Builds one of two objects on each get call, and which constructor ran picks the kind. Kind 0
 * returns a ManageState made from source's field a, the values fetched from first to fourth, and
 * handler. Kind 1 returns a ManageLauncher that receives first unfetched and fetches only second
 * to fourth. Each call fetches again, so whether results are shared depends on the supplied
 * objects.
 */
package app.manage;

public final class ManageProvider implements Pf.d_2 {

    /**
     * 0 or 1, fixed by the constructor; any value other than 0 takes the default branch.
     */
    public final int kind;
    public final Pf.e_2 source;
    public final Pf.i_2 first;
    public final Pf.i_2 second;
    public final Pf.i_2 third;
    public final Pf.i_2 fourth;
    public final Pf.b_2 handler;

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                // source is read through field a, not get, then cast; a value of any other type
                // throws ClassCastException.
                Object sourceValue = this.source.a;
                Pd.n_2 metadata = (Pd.n_2)sourceValue;
                Object firstValue = this.first.get();
                xe.d_2 customerStateHolder = (xe.d_2)firstValue;
                Object secondValue = this.second.get();
                ie.e_2 itemRepository = (ie.e_2)secondValue;
                Object thirdValue = this.third.get();
                xe.d2_2 savedPaymentMethodMutator = (xe.d2_2)thirdValue;
                Object fourthValue = this.fourth.get();
                Ae.e_2 configRepository = (Ae.e_2)fourthValue;
                return new ManageState(metadata, customerStateHolder, itemRepository, savedPaymentMethodMutator, configRepository, this.handler);
            }
            default: {
                Object sourceValue = this.source.a;
                Pd.n_2 metadata = (Pd.n_2)sourceValue;
                // Slots shift here: second, third and fourth fill the roles that first, second and
                // third fill in kind 0.
                Object secondValue = this.second.get();
                xe.d_2 customerStateHolder = (xe.d_2)secondValue;
                Object thirdValue = this.third.get();
                ie.e_2 itemRepository = (ie.e_2)thirdValue;
                Object fourthValue = this.fourth.get();
                Ae.e_2 configRepository = (Ae.e_2)fourthValue;
                // first is passed as is; its get is never called in this branch.
                return new ManageLauncher(this.first, metadata, customerStateHolder, itemRepository, configRepository, this.handler);
            }
        }
    }

    public ManageProvider(Pf.e_2 source, Pf.i_2 first, Pf.i_2 second, Pf.i_2 third, Pf.i_2 fourth, Pf.b_2 handler) {
        this.kind = 0;
        this.source = source;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.handler = handler;
    }

    /**
     * Same parameters as the other constructor but with first before source; that order is what
     * selects kind 1.
     */
    public ManageProvider(Pf.i_2 first, Pf.e_2 source, Pf.i_2 second, Pf.i_2 third, Pf.i_2 fourth, Pf.b_2 handler) {
        this.kind = 1;
        this.first = first;
        this.source = source;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.handler = handler;
    }
}
