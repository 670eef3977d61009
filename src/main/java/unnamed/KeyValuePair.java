/*
 * An immutable pair of a KeyInfo key and a ValueEquality value, both fixed at construction.
 */
package unnamed;

public final class KeyValuePair {
    public final KeyInfo key;
    public final ValueEquality value;

    public KeyValuePair(KeyInfo keyInfo, ValueEquality valueEquality) {
        this.key = keyInfo;
        this.value = valueEquality;
    }
}
