/*
 * Contract for a fountain peel: push a packet or a luma frame and get back the PeelEvent it
 * produced; FountainPeel implements it.
 */
package com.dornerix.core;

public interface FountainPeelInterface {
    public static final Companion Companion = FountainPeelInterface.Companion.$$INSTANCE;

    PeelEvent pushLuma_qeJuyTQ(int width, int height, int stride, byte[] luma);

    PeelEvent pushPacket(byte[] packet);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
