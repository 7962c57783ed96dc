package com.aldanor.ddhy.shared;

import com.fasterxml.jackson.databind.DeserializationFeature;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * Jackson 2 converter that ignores JSON keys the response classes do not have.
 */
public class JacksonIgnorePropertiesHttpMessageConverter extends MappingJackson2HttpMessageConverter {

    public JacksonIgnorePropertiesHttpMessageConverter() {
        getObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
