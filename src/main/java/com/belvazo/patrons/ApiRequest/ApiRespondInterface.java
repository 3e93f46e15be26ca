package com.belvazo.patrons.ApiRequest;

public interface ApiRespondInterface {
    void successApi(String Value);

    void failApi(String Value);
}
