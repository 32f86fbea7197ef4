// Stand-in for a helper of the Alipay SDK that the served AAR does not carry under this name: string checks, gzip+Base64 encoding, stack traces.
package com.alipay.sdk.m.u;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public final class StringUtils2 {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Non-empty text without control characters other than tab and line breaks, nor U+FFFD. */
    public static boolean isValid(String s) {
        if (isEmpty(s)) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\uFFFD' || (Character.isISOControl(c) && c != '\t' && c != '\n' && c != '\r')) return false;
        }
        return true;
    }

    /** The text gzipped and Base64-encoded. */
    public static String encode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(s.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String throwableToString(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }
}
