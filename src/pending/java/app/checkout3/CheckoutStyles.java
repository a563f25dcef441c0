/*
 * Seven shared StyleSpec constants that differ only in the integer passed to StyleSpec, running
 * from 6 to 12. CheckoutDependencies memoizes each one into its own provider.
 */
package app.checkout3;

import app.style.StyleSpec;

public abstract class CheckoutStyles {

    public static final StyleSpec xsmallStyle = new StyleSpec(6);

    public static final StyleSpec smallStyle = new StyleSpec(7);

    public static final StyleSpec mediumStyle = new StyleSpec(8);

    public static final StyleSpec largeStyle = new StyleSpec(9);

    public static final StyleSpec xlargeStyle = new StyleSpec(10);

    public static final StyleSpec xxlargeStyle = new StyleSpec(11);

    public static final StyleSpec titleStyle = new StyleSpec(12);
}
