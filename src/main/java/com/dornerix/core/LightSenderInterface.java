/*
 * Declares the queries and frame rendering that LightSender forwards to its native object; the
 * companion is an empty singleton with no members.
 */
package com.dornerix.core;

public interface LightSenderInterface {

    public static final Companion Companion = LightSenderInterface.Companion.$$INSTANCE;

    public float etaSecs();

    public int frameCount_pVg5ArA();

    public byte gridH_w2LRezQ();

    public byte gridW_w2LRezQ();

    public String hashBlake3();

    public int packetLen_pVg5ArA();

    public byte qrVersion_w2LRezQ();

    public FramePixels renderFrame_WZ4Q5Ns(int index);

    public short uniqueFps_Mh2AYeg();

    public int vsyncsHeld_IKrLr70(int refreshHz);

    public static final class Companion {
        static final /* synthetic */ Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
