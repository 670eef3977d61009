package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Compose's mutableStateOf with the default (structural equality) policy. */
public final class StateFactory {
    private StateFactory() {
    }

    /** The default a StateKey's composition local is made for (ProgressStates passes 8). */
    public int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    public static MutableState mutableStateOf(Object value) {
        return new MutableState(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
