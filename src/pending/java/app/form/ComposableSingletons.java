/*
 * Creates five g0.l objects once, at class load. Each is built from false, an integer key and a
 * content object, and each is exposed as a constant.
 */
package app.form;

// Fields are named after the keys of their composable lambdas; "M" marks a negative key.
public abstract class ComposableSingletons {
    public static final g0.l lambdaM940726525;
    public static final g0.l lambdaM902336390;
    public static final g0.l lambda1262696444;
    /**
     * The only entry built from ShareLinkComposable.INSTANCE rather than a FormContent constant,
     * so it shares that object with any other user of INSTANCE.
     */
    public static final g0.l shareLinkPlaceholder;
    public static final g0.l lambdaM867238018;

    static {
        FormContent first = FormContent.CONTENT_M940726525;
        lambdaM940726525 = new g0.l(false, -940726525, first);
        FormContent second = FormContent.CONTENT_M902336390;
        lambdaM902336390 = new g0.l(false, -902336390, second);
        FormContent third = FormContent.CONTENT_1262696444;
        lambda1262696444 = new g0.l(false, 1262696444, third);
        ShareLinkComposable placeholder = ShareLinkComposable.INSTANCE;
        shareLinkPlaceholder = new g0.l(false, 139286793, placeholder);
        FormContent fifth = FormContent.CONTENT_M867238018;
        lambdaM867238018 = new g0.l(false, -867238018, fifth);
    }
}
