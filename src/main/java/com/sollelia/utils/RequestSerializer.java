/*
 * Encodes a JSON string as Base64 of its UTF-8 bytes; NO_WRAP keeps the result on one line with no
 * line breaks.
 */
package com.sollelia.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The request object every API call starts from (its JSON is extended with the call's values), and
 * the request protocol's encoding of that JSON: Base64 of its text.
 */
public class RequestSerializer {

    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
