/*
 * Holds thirty mutable ProgressState slots, named a through z and then A through D. Each slot is
 * null until some code assigns it.
 */
package unnamed;

/** Library internal (no behaviour here): the thirty entries ProgressStates reads by key. */
public final class ProgressStateSet {
    /**
     * The slots are linked only by their names, and nothing here checks that a slot is set, so
     * reading an unassigned one yields null.
     */
    public ProgressState a;
    public ProgressState b;
    public ProgressState c;
    public ProgressState d;
    public ProgressState e;
    public ProgressState f;
    public ProgressState g;
    public ProgressState h;
    public ProgressState i;
    public ProgressState j;
    public ProgressState k;
    public ProgressState l;
    public ProgressState m;
    public ProgressState n;
    public ProgressState o;
    public ProgressState p;
    public ProgressState q;
    public ProgressState r;
    public ProgressState s;
    public ProgressState t;
    public ProgressState u;
    public ProgressState v;
    public ProgressState w;
    public ProgressState x;
    public ProgressState y;
    public ProgressState z;
    public ProgressState A;
    public ProgressState B;
    public ProgressState C;
    public ProgressState D;
}
