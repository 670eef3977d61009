package unnamed;

import kotlin.jvm.functions.Function1;

/** Maps a group index to that group of the owning MatchGroups (kind 1). */
public final class IndexToGroup implements Function1 {
    public final int kind;
    public final MatchGroups owner;

    public IndexToGroup(int kind, MatchGroups owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object index) {
        return owner.getGroup((Integer) index);
    }
}
