package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Compose's mutableStateOf with the default (structural equality) policy. */
public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState mutableStateOf(Object value) {
        return new MutableState(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
