/*
 * Pins the input and output of four small helpers, one per test. The helpers are the fuel-grade
 * name lookup, the cashier input filter, the escaped-tag text conversion and the version
 * comparison. Each test lists its cases as expected results next to the call, with no shared
 * state.
 */
package com.zenreren.shopingphone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first commit's helpers that offer a job by themselves (E-04 to E-07). */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void e04_getOilName() {
        assertEquals("OIL_3", CommonUtil.getOilName("95#"));
        assertEquals("OIL_6", CommonUtil.getOilName("-40"));
        assertEquals("OIL_11", CommonUtil.getOilName("国四0"));
        assertEquals("OIL_14", CommonUtil.getOilName("lng"));
        // An empty grade and "93" both give OIL_2.
        assertEquals("OIL_2", CommonUtil.getOilName(""));
        assertEquals("OIL_2", CommonUtil.getOilName("93"));
    }

    /**
     * Simulates typing key at the end of typed by running the filter over the whole key and
     * appending what it returns. The expected values need the filter to return the kept
     * characters, or an empty string when the key is refused.
     */
    private static String type(CashierInputFilter f, String typed, String key) {
        CharSequence r = f.filter(key, 0, key.length(), new SpannedString(typed), typed.length(), typed.length());
        return typed + r;
    }

    @Test
    public void e05_cashierInputFilter() {
        CashierInputFilter f = new CashierInputFilter();
        // Cases in order: a first decimal is kept, a third decimal is refused and a letter is
        // refused. A leading dot is refused, a digit after a lone 0 is refused and a dot after 0
        // is kept. A digit after 10000 is refused, and a second dot is refused.
        assertEquals("12.3", type(f, "12.", "3"));
        assertEquals("12.34", type(f, "12.34", "5"));
        assertEquals("12", type(f, "12", "a"));
        assertEquals("", type(f, "", "."));
        assertEquals("0", type(f, "0", "5"));
        assertEquals("0.", type(f, "0", "."));
        assertEquals("10000", type(f, "10000", "1"));
        assertEquals("12.", type(f, "12.", "."));
    }

    @Test
    public void e06_xmlStringUtils() {
        // An escaped br tag becomes a newline, and an escaped img tag is removed with its
        // attributes. An unterminated tag comes back unescaped behind the error prefix. A null
        // input to StringToltgt gives an empty string.
        assertEquals("a\nb", XMLStringUtils.StringTobr("a&lt;br&gt;b"));
        assertEquals("好用！", XMLStringUtils.StringTobr("&lt;img src='http://x/1.png' data-emoji='45'&gt;好用！"));
        assertEquals("转化出错：<img src='x", XMLStringUtils.StringTobr("&lt;img src='x"));
        assertEquals("", XMLStringUtils.StringToltgt(null));
    }

    @Test
    public void e07_compareVersion() {
        // Parts compare as numbers, so 10 is greater than 9. Equal versions give false, and so
        // does "2.0" against "1.0.0". An empty first version gives false.
        assertTrue(VersionUtils.compareVersion("1.2.10", "1.2.9"));
        assertFalse(VersionUtils.compareVersion("1.2.9", "1.2.9"));
        assertFalse(VersionUtils.compareVersion("2.0", "1.0.0"));
        assertFalse(VersionUtils.compareVersion("", "1.0.0"));
    }
}
