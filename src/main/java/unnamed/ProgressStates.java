/*
 * Maps each of the 30 ProgressStateKey ordinals to one ProgressState field of the ProgressStateSet
 * that is currently provided through stateKey's composition local. getStateFlow must be called
 * during composition, because it reads the set with composer.consume. The fields are not taken in
 * key order, so this switch is the only record of the mapping.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ProgressStates {
    public static final StateKey stateKey;

    public static final ProgressState getStateFlow(ProgressStateKey key, Composer composer) {
        ProgressStateSet states = (ProgressStateSet) composer.consume(stateKey.local);
        // Depends on ordinal, so inserting or reordering key constants changes the field returned;
        // for example, ordinal 3 returns states.a.
        switch (key.ordinal()) {
            case 0:
                return states.j;
            case 1:
                return states.k;
            case 2:
                return states.l;
            case 3:
                return states.a;
            case 4:
                return states.b;
            case 5:
                return states.c;
            case 6:
                return states.d;
            case 7:
                return states.e;
            case 8:
                return states.f;
            case 9:
                return states.m;
            case 10:
                return states.n;
            case 11:
                return states.o;
            case 12:
                return states.g;
            case 13:
                return states.h;
            case 14:
                return states.i;
            case 15:
                return states.y;
            case 16:
                return states.z;
            case 17:
                return states.A;
            case 18:
                return states.p;
            case 19:
                return states.q;
            case 20:
                return states.r;
            case 21:
                return states.s;
            case 22:
                return states.t;
            case 23:
                return states.u;
            case 24:
                return states.B;
            case 25:
                return states.C;
            case 26:
                return states.D;
            case 27:
                return states.v;
            case 28:
                return states.w;
            case 29:
                return states.x;
            default:
                // Reached only by an ordinal outside 0 to 29; the null is returned only if
                // noMatchingBranch returns normally.
                Failures.noMatchingBranch();
                return null;
        }
    }

    static {
        StateFactory factory = new StateFactory(8);
        // Created once at class load, so every call consumes the same composition local.
        stateKey = new StateKey(factory, 1);
    }
}
