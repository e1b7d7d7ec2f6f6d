package com.talrarex.adver.presentation.util;

import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the text editors: UTF-8 URL encoding of the user's text (as the web page and server
 * exchange it) and conversions between "rgb(r,g,b)" strings, hex color strings and color ints.
 */
public class EditTextUtils {

    private static final String CHARSET = "UTF-8";

    /**
     * URL-encodes text as UTF-8, with spaces as "%20" so that JavaScript's decodeURIComponent reads
     * it back unchanged.
     */
    public static String encodeText(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, CHARSET).replace("+", "%20");
    }

    public static String decodeText(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, CHARSET);
    }

    /**
     * An alpha of 0..255 as two hex digits, e.g. 128 gives "80".
     */
    public static String toAlphaString(int alpha) {
        return String.format(Locale.US, "%02X", alpha);
    }

    /**
     * The numbers of an "rgb(r,g,b)" string, e.g. "rgb(255, 0, 12)" gives [255, 0, 12]; null
     * gives an empty list.
     */
    public static List<Integer> parseRgbList(String rgb) {
        List<Integer> list = new ArrayList<>();
        if (rgb != null) {
            for (String part : rgb.replaceAll("[^0-9,]", "").split(",")) {
                list.add(Integer.parseInt(part));
            }
        }
        return list;
    }

    public static int argbColor(int alpha, Integer red, Integer green, Integer blue) {
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * The color as six hex digits without "#", e.g. (255, 0, 128) gives "FF0080".
     */
    public static String rgbColor(Integer red, Integer green, Integer blue) {
        return String.format(Locale.US, "%02X%02X%02X", red, green, blue);
    }

    /**
     * {r, g, b} of a "#RRGGBB" or "#AARRGGBB" string.
     */
    public static int[] colorToRgb(String color) {
        int value = Color.parseColor(color);
        return new int[]{Color.red(value), Color.green(value), Color.blue(value)};
    }

}
