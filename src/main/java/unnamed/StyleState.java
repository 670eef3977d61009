package unnamed;

import java.io.File;

/** How the chats look: the chat background picked in the profile (null: the plain one). */
public final class StyleState {
    public static final StyleState DEFAULT = new StyleState(null);

    public final File background;

    public StyleState(File background) {
        this.background = background;
    }
}
