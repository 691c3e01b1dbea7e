/*
 * Gson type adapter that turns a Date into a UTC timestamp string with millisecond precision and
 * back. For example, the epoch instant is written as "1970-01-01T00:00:00.000Z".
 */
package com.ixlera.sdk.core.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes and reads dates as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC; null stays null.
 */
public class UtcDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * A fresh formatter is built on each call because SimpleDateFormat keeps mutable state. The
     * zone is fixed to UTC because the 'Z' in the pattern is a quoted literal, not a parsed
     * offset.
     */
    private SimpleDateFormat createFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
        } else {
            out.value(createFormat().format(date));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String value = in.nextString();
        try {
            return createFormat().parse(value);
        } catch (ParseException e) {
            // A string that does not match the pattern becomes an IOException, which keeps the
            // original ParseException as its cause.
            throw new IOException("Invalid date: " + value, e);
        }
    }
}
