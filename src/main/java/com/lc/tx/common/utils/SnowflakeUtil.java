package com.lc.tx.common.utils;

/**
 * Snowflake ids: milliseconds since a fixed epoch in the high bits, a sequence within the
 * millisecond in the low bits. Synchronized, so ids never repeat within a process.
 */
public class SnowflakeUtil {

    /**
     * Ids count milliseconds from this fixed epoch, not from the Unix epoch.
     */
    private static final long EPOCH = 1577836800000L;

    private static final int SEQUENCE_BITS = 12;

    /**
     * 4095, so one millisecond yields at most 4096 ids.
     */
    private static final long MAX_SEQUENCE = (1L << SEQUENCE_BITS) - 1;

    private static long lastTime = -1L;

    private static long sequence;

    public static synchronized long nextId() {
        long now = System.currentTimeMillis();
        if (now <= lastTime) {
            // Same millisecond, or the clock went back: count on in the last one.
            sequence = (sequence + 1) & MAX_SEQUENCE;
            // Keeps using the last millisecond so an earlier clock reading cannot reissue ids
            // already handed out.
            now = lastTime;
            if (sequence == 0) {
                // Sequence ran out: wait for the next millisecond.
                while ((now = System.currentTimeMillis()) <= lastTime) {
                }
            }
        } else {
            sequence = 0;
        }
        lastTime = now;
        // Example: 5 ms after EPOCH with sequence 3 gives 5 * 4096 + 3 = 20483.
        return (now - EPOCH) << SEQUENCE_BITS | sequence;
    }
}
