/*
 * Holds six constant int tables of resource ids. Each table is in ascending order, and some ids
 * are shared: 0x10101A5 opens both attrsGroupA and attrsGroupF, and every value in attrsGroupD
 * also appears in attrsGroupB or attrsGroupC.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] attrsGroupA = new int[] {
            0x10101A5, 0x101031F, 0x1010647, 0x7F040029, 0x7F0400A6
    };
    public static final int[] attrsGroupB = new int[] {
            0x7F04008A, 0x7F04008B, 0x7F04008C, 0x7F04008D, 0x7F04008E, 0x7F04008F, 0x7F040090, 0x7F040091
    };
    public static final int[] attrsGroupC = new int[] {
            0x1010532, 0x1010533, 0x101053F, 0x101056F, 0x1010570, 0x7F040088, 0x7F040092, 0x7F040093,
            0x7F040094, 0x7F04012F
    };
    public static final int[] attrsGroupD = new int[] {
            0x7F040090, 0x7F040091, 0x7F040093
    };
    public static final int[] attrsGroupE = new int[] {
            0x101019D, 0x101019E, 0x10101A0, 0x10101A1, 0x10101A2, 0x10101A3, 0x1010201, 0x101020B,
            0x1010510, 0x1010511, 0x1010512, 0x1010513
    };
    public static final int[] attrsGroupF = new int[] {
            0x10101A5, 0x1010514
    };
}
