package network;

import requests.SoapRequest;

/**
 * Stand-in for the networking library that the app calls (a builder of POST requests that hands
 * the answer to a listener as a string); no registry serves it, so this small replacement does the
 * work with OkHttp. See requests.SoapRequest.
 */
public final class HttpClientFactory {
    private HttpClientFactory() {
    }

    /** Starts a POST request to the URL. */
    public static SoapRequest post(String url) {
        return new SoapRequest(url);
    }
}
