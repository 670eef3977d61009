/*
 * Static helpers used across the program: a copier for prefixes of a fixed 1–10 sequence, a
 * per-cell mask test chosen by pattern number, hash accumulation steps, string assembly in fixed
 * argument orders, Compose group helpers, list and map fill-ins, and a resource closer that picks
 * its release step by runtime type. The methods keep no state between calls, and SEQUENCE is the
 * only shared value. Each hash helper takes the running hash and returns the next one, so calls
 * chain by feeding each result into the following call. startGroupAndCall leaves a replace group
 * open that a later end call must close.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.os.Trace;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CommonHelpers implements HelperContract {
    public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * Returns the first count entries of SEQUENCE, so count 3 gives {1, 2, 3} and count 0 gives an
     * empty array. A negative count throws NegativeArraySizeException, and a count above 10 makes
     * arraycopy throw IndexOutOfBoundsException.
     */
    public static int[] firstValues(int count) {
        int[] values = new int[count];
        System.arraycopy(SEQUENCE, 0, values, 0, count);
        return values;
    }

    // mask pattern check for the cell at the given row and column
    public static boolean maskBit(int pattern, int row, int column) {
        // Patterns 1 to 7 each have a case, and every other value, including 0, falls to the
        // default formula. In the parity tests + binds tighter than &, so row + column & 1 means
        // (row + column) & 1. For pattern 1 at row 2, column 3 that is 5 & 1 = 1, which gives
        // false.
        switch (pattern) {
            case 1:
                return (row + column & 1) == 0;
            case 2:
                return (row & 1) == 0;
            case 3:
                return column % 3 == 0;
            case 4:
                return (row + column) % 3 == 0;
            case 5: {
                int half = row / 2;
                return (column / 3 + half & 1) == 0;
            }
            case 6:
                return row * column % 6 == 0;
            case 7:
                return row * column % 6 < 3;
            default:
                return (row * column % 3 + (row + column) & 1) == 0;
        }
    }

    /**
     * Integer.hashCode returns the value itself, so value 5, hash 7 and multiplier 31 give (5 + 7)
     * * 31 = 372. Products beyond the int range wrap silently.
     */
    public static int combineIntHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int combineLongHash(long value, int hash, int multiplier) {
        // Long.hashCode XORs the upper and lower 32 bits, so 1L and 1L << 32 both add 1.
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static long elapsedSinceTrace(long start) {
        // The trace section is closed before the clock is read, so it must match a beginSection on
        // the same thread. The result is meaningful only when start came from
        // SystemClock.elapsedRealtimeNanos.
        Trace.endSection();
        return SystemClock.elapsedRealtimeNanos() - start;
    }

    public static EmptyResult createChecked(String value) {
        NameValidator.check(value);
        return new EmptyResult();
    }

    public static LazyValue lazyOfPair(Producer producer, ValueConsumer consumer, int flags) {
        return LazyValues.create(new PairFactory(flags, 2, producer, consumer));
    }

    public static LazyValue lazyOfSingle(ValueHandler handler, int flags) {
        return LazyValues.create(new SingleFactory(flags, handler));
    }

    public static ItemList addAndCreateList(ArrayList list, ItemList items) {
        list.add(items);
        return new ItemList();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatWithInts(String prefix, String separator, int first, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        // Appends to the caller's builder, so the returned string also holds whatever the builder
        // already contained.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringsAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder floatBuilder(String prefix, float first, String separator, float second, String suffix) {
        // Returns the builder rather than a string, so callers can keep appending. Floats print
        // through Float.toString, so ("(", 1f, ", ", 2.5f, ")") builds "(1.0, 2.5)".
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder intBuilder(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder stringBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void startGroupAndCall(int key, Composer composer, int flags, ContentLambda content) {
        // The replace group stays open after the content renders, and Compose needs each start to
        // be matched by an end call later in the same composition.
        composer.startReplaceGroup(key);
        ContentCalls.render(content, composer, flags);
    }

    public static void renderAndEnd(int flags, Composer composer, ContentLambda content, Composer endComposer) {
        ContentCalls.render(content, composer, flags);
        ContentCalls.endGroup(endComposer);
    }

    public static void putIntPair(int first, HashMap map, String firstKey, int second, String secondKey) {
        // Keys are written in order, so when firstKey equals secondKey the map keeps only second.
        map.put(firstKey, IntBox.of(first));
        map.put(secondKey, IntBox.of(second));
    }

    public static void appendDescribed(long value, StringBuilder builder, String suffix) {
        builder.append((Object) LongText.describe(value));
        builder.append(suffix);
    }

    public static void clearAndSchedule(Scheduler scheduler, long time) {
        scheduler.queue().clear();
        scheduler.schedule(time);
    }

    public static void postText(MessageSink sink, String text) {
        sink.post(new TextMessage(text));
    }

    public static void addEntries(ItemList items, ListEntry entry, EntryKey key, EntryValue value, Spacing spacing) {
        items.add(entry);
        items.add(Entries.of(key, value, spacing));
    }

    public static void closeResource(Object resource) {
        try {
            // Runtime types are checked in this order, and the first match returns. A value that
            // matches none, including null, reaches UnsupportedTypes.fail().
            if (resource instanceof AutoCloseable) {
                ((AutoCloseable) resource).close();
                return;
            }
            if (resource instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) resource;
                // The shared common pool is never shut down here.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        // Waiting continues in one-day slices until the service terminates. The
                        // first interrupt escalates to shutdownNow and later ones are ignored, and
                        // the interrupt flag is restored on the current thread once waiting ends.
                        int interrupted = 0;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (interrupted == 0) {
                                    service.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
                return;
            }
            if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
                return;
            }
            UnsupportedTypes.fail();
        } catch (Throwable thrown) {
            // Anything thrown, including checked exceptions from close(), is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    public static void failIfNotNull(Object value) {
        if (value == null) {
            return;
        }
        NonNullChecks.fail();
    }

    public static int toOrdinal(int value) {
        // Zero raises NullPointerException, because throw null throws that. Any other value maps
        // to value - 1, so 3 gives 2, and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable gets past the compiler as unchecked. The
        // RuntimeException return type lets callers write throw rethrow(x), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
