/*
 * Static helpers in the same style as CommonHelpers: hash accumulation steps for float, boolean
 * and object values, fixed-order string assembly, a validate-then-create factory, batch int
 * checks, a paired list fill with default spacing, and a resource closer. Each hash step returns
 * (element hash + running hash) * multiplier, so calls chain by feeding each result into the next.
 * The last three methods forward to earlier ones with the same arguments in the same order.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MiscUtils {
    public static int combineFloatHash(float value, int hash, int multiplier) {
        // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f add different amounts
        // while every NaN adds the same amount.
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int combineBooleanHash(int hash, int multiplier, boolean value) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so hash 0, multiplier 31 and true
        // give 38161. Here the value comes last, unlike in the other hash steps.
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    public static int combineObjectHash(HashedKey key, int hash, int multiplier) {
        return (key.hashCode() + hash) * multiplier;
    }

    public static EmptyResult createChecked(String str) {
        InputValidator.validate(str);
        return new EmptyResult();
    }

    public static String appendInt(int i, String str) {
        // appendInt(7, "id-") gives "id-7": the int follows the string even though it comes first
        // among the parameters.
        return new StringBuilder(str).append(i).toString();
    }

    public static String wrapInt(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatWithTwoInts(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String concat3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static void checkAll(int first, int second, int third, int fourth, int fifth) {
        // Each value goes to IntChecks.check in argument order, from first to fifth.
        IntChecks.check(first);
        IntChecks.check(second);
        IntChecks.check(third);
        IntChecks.check(fourth);
        IntChecks.check(fifth);
    }

    public static void addEntryPair(EntryKey key, EntryValue value, ItemList items, EntryKey key2, EntryValue value2) {
        // Both entries share DEFAULT_SPACING and are added in order, key before key2.
        Spacing spacing = ListEntry.DEFAULT_SPACING;
        items.add(Entries.of(key, value, spacing));
        items.add(Entries.of(key2, value2, spacing));
    }

    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        // A null argument matches none of the instanceof tests and reaches
        // UnsupportedTypes.fail(). Checked exceptions from close() propagate through the declared
        // throws Exception.
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    int interrupted = 0;
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (interrupted == 0) {
                                executorService.shutdownNow();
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
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
            return;
        }
        UnsupportedTypes.fail();
    }

    /** wrapInt under the name AutofillDataType calls. */
    public static String concatIntStrings(int i, String str, String str2) {
        return wrapInt(i, str, str2);
    }

    /** appendInt under the name OutputConfig calls. */
    public static String concatIntString(int i, String str) {
        return appendInt(i, str);
    }

    /** combineBooleanHash under the name StylusHoverIconElement calls. */
    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return combineBooleanHash(hash, multiplier, value);
    }
}
