/*
 * Converts DataHoliday and DataVocation objects to and from JSON with Gson. Parsing returns null
 * for null, empty or malformed input. Serializing returns an empty string for a null object, so
 * null passes through as null, then "", then null again.
 */
package com.talrarex.adver.presentation.util;

import com.google.gson.Gson;
import com.talrarex.adver.domain.DataHoliday;
import com.talrarex.adver.domain.DataVocation;

public class ListMergeUtils {

    public static DataVocation parseVocation(String json) {
        DataVocation vocation = null;
        // Null or empty input never reaches Gson. Malformed JSON is caught and printed below, so
        // the caller gets null instead of an exception.
        if (json != null && !json.isEmpty()) {
            try {
                vocation = new Gson().fromJson(json, DataVocation.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return vocation;
    }

    public static String holidayToJson(DataHoliday holiday) {
        if (holiday != null) {
            // A new Gson instance is built on every call; nothing is shared between calls.
            return new Gson().toJson(holiday).toString();
        }
        return "";
    }

    public static String vocationToJson(DataVocation vocation) {
        if (vocation != null) {
            return new Gson().toJson(vocation).toString();
        }
        return "";
    }

    public static DataHoliday parseHoliday(String json) {
        DataHoliday holiday = null;
        if (json != null && !json.isEmpty()) {
            try {
                holiday = new Gson().fromJson(json, DataHoliday.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return holiday;
    }

}
