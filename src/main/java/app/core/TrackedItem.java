/*
 * Holds ten immutable fields (sequence, payload, count, extra, deadline, header, flags, footer,
 * offset and limit) and compares them by value. equals and hashCode both use all ten fields.
 */
package app.core;

import dispatch.Values;

import media.Sizing;

import source.Bounds;

import java.util.Arrays;

public final class TrackedItem {
    public final long sequence;
    public final Sizing payload;
    public final int count;
    public final Bounds extra;
    public final long deadline;
    public final Sizing header;
    public final int flags;
    public final Bounds footer;
    public final long offset;
    public final long limit;

    public TrackedItem(long sequence, Sizing payload, int count, Bounds extra, long deadline, Sizing header, int flags, Bounds footer, long offset, long limit) {
        this.sequence = sequence;
        this.payload = payload;
        this.count = count;
        this.extra = extra;
        this.deadline = deadline;
        this.header = header;
        this.flags = flags;
        this.footer = footer;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class cls = o.getClass();
            // Only an object of exactly this class can be equal.
            if (TrackedItem.class == cls) {
                TrackedItem other = (TrackedItem) o;
                // The cheap primitive fields are compared first, and then the four object fields
                // through Values.areEqual.
                return !(sequence != other.sequence || this.count != other.count || deadline != other.deadline || flags != other.flags || offset != other.offset || limit != other.limit || !Values.areEqual(payload, other.payload) || !Values.areEqual(extra, other.extra) || !Values.areEqual(header, other.header) || !Values.areEqual(footer, other.footer));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each primitive is boxed so that all ten fields go into one array hash. Arrays.hashCode
        // counts a null object field as 0.
        return Arrays.hashCode(new Object[]{Long.valueOf(sequence), payload, Integer.valueOf(count), extra, Long.valueOf(deadline), header, Integer.valueOf(flags), footer, Long.valueOf(offset), Long.valueOf(limit)});
    }
}
