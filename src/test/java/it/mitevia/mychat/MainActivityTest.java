/*
 * Launches MainActivity on a fresh install, without installing the test keystore, and expects both
 * setup-screen texts to be present.
 */
package it.mitevia.mychat;

import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LocalizedStrings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Unlike the empty rule in PhoneScreens, this rule starts the activity itself before each
     * test.
     */
    @Rule
    public final AndroidComposeTestRule rule = AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    @Test
    public void aFreshInstallShowsTheSetupScreen() {
        // The Italian text goes through LocalizedStrings.translate, so the lookup matches whatever
        // the app shows; hasText with false, false asks for an exact, case-sensitive match.
        rule.onNode(FiltersKt.hasText(LocalizedStrings.translate("Crea la mia identit\u00e0"), false, false), true).assertExists("");
        rule.onNode(FiltersKt.hasText(LocalizedStrings.translate("Compari nell'elenco"), false, false), true).assertExists("");
    }
}
