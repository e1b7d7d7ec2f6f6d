package com.talrarex.adver.presentation.util;

import java.util.UUID;

/**
 * Random unique names for uploaded files.
 */
public class GUID {

    /**
     * A random UUID as 32 hex digits, without dashes.
     */
    public static String getGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
