// Stands in for a minified library helper: FLAC frame header checks, and Kotlin equality and null checks.
package F6;

public final class a_2 {
    private a_2() {}

    /**
     * Checks the frame header at the array's position against the stream info: sync code, channel
     * assignment, sample size, reserved bit, block size, sample rate and CRC-8. The first sample
     * number goes to the holder.
     */
    public static boolean q(J1.w_2 data, n2.w_2 streamInfo, int frameStartMarker, C.a_2 sampleNumberHolder) {
        int frameStart = data.position;
        long header = data.readUnsignedInt();
        if (header >>> 16 != frameStartMarker) {
            return false;
        }
        boolean variableBlockSize = (header >>> 16 & 1) == 1;
        int blockSizeKey = (int) (header >> 12 & 0xF);
        int sampleRateKey = (int) (header >> 8 & 0xF);
        int channelKey = (int) (header >> 4 & 0xF);
        int sampleSizeKey = (int) (header >> 1 & 0x7);
        boolean channelsMatch = channelKey <= 7
                ? channelKey == streamInfo.channels - 1
                : channelKey <= 10 && streamInfo.channels == 2;
        if (!channelsMatch || (sampleSizeKey != 0 && sampleSizeKey != streamInfo.bitsPerSampleLookupKey)
                || (header & 1) == 1) {
            return false;
        }
        long codedNumber;
        try {
            codedNumber = data.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }
        sampleNumberHolder.a = variableBlockSize ? codedNumber : codedNumber * streamInfo.maxBlockSizeSamples;
        int blockSize;
        if (blockSizeKey == 1) {
            blockSize = 192;
        } else if (blockSizeKey >= 2 && blockSizeKey <= 5) {
            blockSize = 576 << (blockSizeKey - 2);
        } else if (blockSizeKey == 6) {
            blockSize = data.readUnsignedByte() + 1;
        } else if (blockSizeKey == 7) {
            blockSize = data.readUnsignedShort() + 1;
        } else if (blockSizeKey >= 8) {
            blockSize = 256 << (blockSizeKey - 8);
        } else {
            return false;
        }
        if (blockSize > streamInfo.maxBlockSizeSamples) {
            return false;
        }
        boolean sampleRateMatches;
        if (sampleRateKey == 0) {
            sampleRateMatches = true;
        } else if (sampleRateKey <= 11) {
            sampleRateMatches = sampleRateKey == streamInfo.sampleRateLookupKey;
        } else if (sampleRateKey == 12) {
            sampleRateMatches = data.readUnsignedByte() * 1000 == streamInfo.sampleRate;
        } else if (sampleRateKey <= 14) {
            sampleRateMatches = data.readUnsignedShort() * (sampleRateKey == 14 ? 10 : 1) == streamInfo.sampleRate;
        } else {
            sampleRateMatches = false;
        }
        if (!sampleRateMatches) {
            return false;
        }
        // CRC-8 with polynomial x^8 + x^2 + x + 1 over the header up to the CRC byte.
        int crc = 0;
        for (int i = frameStart; i < data.position; i++) {
            crc ^= data.a[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = ((crc & 0x80) != 0 ? crc << 1 ^ 0x07 : crc << 1) & 0xFF;
            }
        }
        return data.readUnsignedByte() == crc;
    }

    public static boolean k(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Throws NullPointerException when value is null. */
    public static void s(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
