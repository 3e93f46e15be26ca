/*
 * Callback pair through which a finished request hands back either its body or a failure message.
 */
package com.belvazo.patrons.ApiRequest;

public interface ApiRespondInterface {
    void successApi(String response);

    void failApi(String message);
}
