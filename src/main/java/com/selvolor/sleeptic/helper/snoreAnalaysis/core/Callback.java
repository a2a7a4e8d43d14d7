package com.selvolor.sleeptic.helper.snoreAnalaysis.core;

/**
 * Receives each buffer of 16-bit little-endian mono PCM that the {@link Recorder} reads.
 */
public interface Callback {
    void onBufferAvailable(byte[] buffer);
}
