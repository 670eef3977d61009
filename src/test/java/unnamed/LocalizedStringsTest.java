/*
 * Checks that LocalizedStrings.translate looks up an Italian source text in the table of the
 * default locale's language, and returns the source unchanged when the text or the language has no
 * entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.After;
import org.junit.Test;

public class LocalizedStringsTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void picksTheTableOfTheDeviceLanguageAndFallsBackToItalian() {
        Locale.setDefault(new Locale("es", "MX"));
        // Only the language counts: es-MX uses the Spanish table.
        assertEquals("Ocupado", LocalizedStrings.translate("Occupato"));
        assertEquals("Testo senza traduzione", LocalizedStrings.translate("Testo senza traduzione"));
        Locale.setDefault(Locale.UK);
        assertEquals("Connecting…", LocalizedStrings.translate("Connessione…"));
        Locale.setDefault(Locale.ITALY);
        assertEquals("Occupato", LocalizedStrings.translate("Occupato"));
        Locale.setDefault(Locale.GERMANY);
        // German falls back to the Italian text itself.
        assertEquals("Occupato", LocalizedStrings.translate("Occupato"));
    }
}
