/*
 * Declares the five native-backed operations FastOffer implements; the Companion singleton carries
 * no state.
 */
package com.dornerix.core;

public interface FastOfferInterface {
    long acceptTransfer();

    short bind(String ip, short port);

    String deviceName();

    String pin();

    void unbind();

    Companion Companion = FastOfferInterface.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
