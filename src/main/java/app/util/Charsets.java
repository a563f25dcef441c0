/*
 * Resolves a few charsets once, at class load: the platform default, Shift_JIS, GB2312 when the
 * platform supports it (null otherwise), and a flag for whether the default is Shift_JIS or
 * EUC-JP.
 */
package app.util;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class Charsets {

    public static final Charset defaultCharset;
    public static final Charset gb2312;
    public static final boolean japaneseCompatible;
    public static final Charset shiftJis;

    static {
        Charset defaultCharset_ = Charset.defaultCharset();
        defaultCharset = defaultCharset_;
        // Unlike the GB2312 lookup, this one and the EUC_JP lookup are unguarded, so a missing
        // charset fails class initialization.
        shiftJis = Charset.forName("SJIS");
        Charset gb2312_t = null;
        try {
            gb2312_t = Charset.forName("GB2312");
        } catch (UnsupportedCharsetException exc) {
            // left null when the platform lacks GB2312
        }
        gb2312 = gb2312_t;
        Charset eucJapan = Charset.forName("EUC_JP");
        Charset shiftjis = shiftJis;
        japaneseCompatible = shiftjis.equals(defaultCharset_) || eucJapan.equals(defaultCharset);
    }
}
