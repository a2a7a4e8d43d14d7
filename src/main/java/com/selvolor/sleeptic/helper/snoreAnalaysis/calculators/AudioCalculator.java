package com.selvolor.sleeptic.helper.snoreAnalaysis.calculators;

/**
 * Measures one buffer of 16-bit little-endian mono PCM recorded at 8000 Hz (the Recorder's
 * rate): its peak amplitude, that peak in dB below full scale, and its dominant frequency in Hz
 * (the strongest bin of a Hann-windowed FFT). A near-silent buffer (peak under 1% of full scale)
 * has frequency 0, so room hiss is not taken for sound.
 */
public class AudioCalculator {

    private static final int SAMPLE_RATE = 8000;
    private static final int SILENCE = 328;

    private int amplitude;
    private double decibel = Double.NEGATIVE_INFINITY;
    private double frequency;

    public void setBytes(byte[] bytes) {
        int samples = bytes == null ? 0 : bytes.length / 2;
        double[] pcm = new double[samples];
        int peak = 0;
        for (int i = 0; i < samples; i++) {
            int s = (short) ((bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] << 8));
            pcm[i] = s;
            peak = Math.max(peak, Math.abs(s));
        }
        amplitude = peak;
        decibel = peak == 0 ? Double.NEGATIVE_INFINITY : 20 * Math.log10(peak / 32768.0);
        frequency = peak < SILENCE ? 0 : dominantFrequency(pcm);
    }

    public int getAmplitude() {
        return amplitude;
    }

    public double getDecibel() {
        return decibel;
    }

    public double getFrequency() {
        return frequency;
    }

    private static double dominantFrequency(double[] pcm) {
        int n = Integer.highestOneBit(pcm.length);
        if (n < 4) return 0;
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0; i < n; i++) {
            re[i] = pcm[i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (n - 1)));
        }
        fft(re, im);
        int best = 1;
        double bestPower = -1;
        for (int k = 1; k <= n / 2; k++) {
            double power = re[k] * re[k] + im[k] * im[k];
            if (power > bestPower) {
                bestPower = power;
                best = k;
            }
        }
        return (double) best * SAMPLE_RATE / n;
    }

    /** In-place iterative radix-2 FFT; the length must be a power of two. */
    private static void fft(double[] re, double[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            double wRe = Math.cos(angle), wIm = Math.sin(angle);
            for (int i = 0; i < n; i += len) {
                double curRe = 1, curIm = 0;
                for (int k = 0; k < len / 2; k++) {
                    int a = i + k, b = i + k + len / 2;
                    double tRe = re[b] * curRe - im[b] * curIm;
                    double tIm = re[b] * curIm + im[b] * curRe;
                    re[b] = re[a] - tRe; im[b] = im[a] - tIm;
                    re[a] += tRe; im[a] += tIm;
                    double nextRe = curRe * wRe - curIm * wIm;
                    curIm = curRe * wIm + curIm * wRe;
                    curRe = nextRe;
                }
            }
        }
    }
}
