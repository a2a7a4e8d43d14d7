package com.selvolor.sleeptic.helper.snoreAnalaysis;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The 44-byte RIFF/WAVE header of a PCM file. The caller fills the fields; {@link #getHeader()}
 * writes them little-endian in the canonical order.
 */
public class WaveHeader {
    /** Bytes after the first 8: 36 + the data length. */
    public int fileLength;
    /** Length of the fmt chunk, 16 for PCM. */
    public int fmtHdrLeth;
    /** 1 for PCM. */
    public short formatTag;
    public short channels;
    public int samplesPerSec;
    public int avgBytesPerSec;
    public short blockAlign;
    public short bitsPerSample;
    /** Length of the sample data in bytes. */
    public int dataHdrLeth;

    public byte[] getHeader() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(44);
        out.write(new byte[]{'R', 'I', 'F', 'F'});
        writeInt(out, fileLength);
        out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        writeInt(out, fmtHdrLeth);
        writeShort(out, formatTag);
        writeShort(out, channels);
        writeInt(out, samplesPerSec);
        writeInt(out, avgBytesPerSec);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        out.write(new byte[]{'d', 'a', 't', 'a'});
        writeInt(out, dataHdrLeth);
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(ByteArrayOutputStream out, short v) {
        out.write(v);
        out.write(v >> 8);
    }
}
