package com.fernandocejas.frodo.core.strings;

import java.nio.charset.Charset;

/**
 * Stand-in for frodo's Charsets (com.fernandocejas.frodo.core.strings): the standard charsets
 * the code names.
 */
public final class Charsets {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private Charsets() {
    }
}
