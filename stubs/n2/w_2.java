// Stands in for a media library's FLAC stream info (the STREAMINFO fields a frame header is checked against).
package n2;

public final class w_2 {
    public final int maxBlockSizeSamples;
    /** Minimum frame size in bytes. */
    public final int c;
    public final int sampleRate;
    public final int sampleRateLookupKey;
    public final int channels;
    public final int bitsPerSampleLookupKey;
    /** Total samples in the stream. */
    public final long j;

    public w_2(int maxBlockSizeSamples, int minFrameSize, int sampleRate, int channels, int bitsPerSample,
            long totalSamples) {
        this.maxBlockSizeSamples = maxBlockSizeSamples;
        c = minFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        j = totalSamples;
        int[] sampleRates = {-1, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
        int rateKey = -1;
        for (int key = 1; key < sampleRates.length; key++) {
            if (sampleRates[key] == sampleRate) {
                rateKey = key;
            }
        }
        sampleRateLookupKey = rateKey;
        int[] sampleSizes = {-1, 8, 12, -1, 16, 20, 24, 32};
        int sizeKey = -1;
        for (int key = 1; key < sampleSizes.length; key++) {
            if (sampleSizes[key] == bitsPerSample) {
                sizeKey = key;
            }
        }
        bitsPerSampleLookupKey = sizeKey;
    }
}
