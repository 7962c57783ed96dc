package com.aldanor.ddhy.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonUtils {

    /**
     * Reads bean properties with Jackson, as the RestTemplate converter does; unknown keys are
     * ignored.
     */
    public static <T> T toObject(String json, Class<T> clazz) throws IOException {
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(json, clazz);
    }
}
