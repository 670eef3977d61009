/*
 * Runs the two-argument body of many small lambdas, with the kind fixed at construction choosing
 * which body invoke runs. Kinds 0 to 6 take a LayoutNode and set one property on the view that
 * LayoutNodeViews.viewOf returns for it. Kinds 7 and 8 are fold steps that build comma-separated
 * text. Every higher kind treats its arguments as a Composer and an Integer of changed bits, then
 * either emits its label, icon or button (nothing, for the empty bodies) or skips its group. Icon
 * kinds 20, 27 and 28 build their vector image on their first run and keep it in a static field
 * for all later runs.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Element;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.ArrayList;

/**
 * Two-argument lambda bodies selected by {@code kind}: view holder property setters,
 * comma-joined string folds and composable content slots.
 */
public final class ComposeLambdaDispatcher implements ComposeBlock {
    /**
     * Set once in the constructor, so an instance always runs the same branch; any kind outside 0
     * to 28, including a negative one, reaches the default send-icon body.
     */
    public final int kind;

    public ComposeLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object lhs, Object rhs) {
        int k = kind;
        // Shared result for the side-effect branches; only kind 7 returns a String, kind 8 returns
        // the builder it was given, and kind 0 can return null.
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (k) {
            case 0: // LayoutNode layout-direction block (rtl/ltr)
                // Each branch casts its arguments blindly, so passing types other than the ones
                // the kind expects throws ClassCastException.
                LayoutNode node = (LayoutNode) lhs;
                LayoutDirection dir = (LayoutDirection) rhs;
                View view = LayoutNodeViews.viewOf(node);
                // Compose's Ltr has ordinal 0 and Rtl has ordinal 1, the same values as
                // View.LAYOUT_DIRECTION_LTR and LAYOUT_DIRECTION_RTL, so the ordinal passes
                // straight through to setLayoutDirection.
                int raw = dir.ordinal();
                if (raw == 0) {
                    raw = 0;
                } else if (raw == 1) {
                    raw = 1;
                } else {
                    // Any other ordinal is reported through ErrorLogger.unreachable, and the
                    // branch returns null without touching the view's direction.
                    ErrorLogger.unreachable();
                    return null;
                }
                view.setLayoutDirection(raw);
                return unit;
            case 1: // LayoutNode update-block
                node = (LayoutNode) lhs;
                // The update block, like the release block in kind 2, is only stored on the view
                // here; this branch never invokes it.
                ValueFunction updateBlock = (ValueFunction) rhs;
                LayoutNodeViews.viewOf(node).setUpdateBlock(updateBlock);
                return unit;
            case 2: // LayoutNode release-block
                node = (LayoutNode) lhs;
                ValueFunction releaseBlock = (ValueFunction) rhs;
                LayoutNodeViews.viewOf(node).setReleaseBlock(releaseBlock);
                return unit;
            case 3: // LayoutNode modifier
                node = (LayoutNode) lhs;
                Modifier modifier = (Modifier) rhs;
                LayoutNodeViews.viewOf(node).setModifier(modifier);
                return unit;
            case 4: // LayoutNode density
                node = (LayoutNode) lhs;
                Density density = (Density) rhs;
                LayoutNodeViews.viewOf(node).setDensity(density);
                return unit;
            case 5: // LayoutNode lifecycle-owner
                node = (LayoutNode) lhs;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) rhs;
                LayoutNodeViews.viewOf(node).setLifecycleOwner(lifecycleOwner);
                return unit;
            case 6: // LayoutNode saved-state-registry-owner
                node = (LayoutNode) lhs;
                SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) rhs;
                LayoutNodeViews.viewOf(node).setSavedStateRegistryOwner(savedStateRegistryOwner);
                return unit;
            case 7: // comma-joined string fold; the first element stands alone
                String accumulator = (String) lhs;
                Element elem = (Element) rhs;
                // Calling getClass on a null reference throws NullPointerException, so a null
                // accumulator or element fails here before any text is joined.
                accumulator.getClass();
                elem.getClass();
                // An empty accumulator means nothing has been folded yet; folding A and then B
                // starting from "" gives "A" and then "A, B".
                if (accumulator.length() == 0) {
                    return elem.toString();
                }
                // The element is appended through its toString, so the result reads exactly as
                // case 7's single-element return would.
                return new StringBuilder(accumulator).append(", ").append(elem).toString();
            case 8: {
                // string builder — appends element to StringBuilder (comma-separated)
                StringBuilder sb = (StringBuilder) lhs;
                Part part = (Part) rhs;
                // The separator is added only after the builder holds more than one character, so
                // a builder holding one opening character, e.g. "[", becomes "[A" and then "[A,
                // B".
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                // Returns the same builder instance so the next fold step keeps appending to it.
                return sb.append(part);
            }
            // --- Composable bodies (kind 9 and up) ---
            // Each renders when the composer asks for it, otherwise skips to the group end.

            case 9: { // empty composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                // The low two bits equal 2 only when the caller reports no change: changedBits 2
                // passes false and leaves the choice to shouldExecute, while 0, 1 or 3 pass true.
                // Bit 0 is forwarded as the flags argument, and every composable kind below uses
                // the same test.
                if (!composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    // skipToGroupEnd makes the composer keep what this group emitted last time
                    // instead of running the body again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: { // empty composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (!composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: { // "Scatta" (shutter) label Text Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    // Unlike the labels from kind 14 on, this text is passed as written, without
                    // LocalizedStrings.translate.
                    TextLabel.draw("Scatta", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: { // "Gira" (rotate) icon label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    // As in kind 11, the content description is not passed through
                    // LocalizedStrings.translate.
                    IconImage.draw(SemanticsUtils.defaultIcon(), "Gira", null, Colors.White, composer, 3120, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: { // empty composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (!composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: { // "Aggiornamento" (updating) label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    // From here on, each label is looked up through LocalizedStrings.translate
                    // every time the body executes, not once per instance.
                    TextLabel.draw(LocalizedStrings.translate("Aggiornamento"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: { // "Non ci siamo" label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    TextLabel.draw(LocalizedStrings.translate("Non ci siamo"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: { // "Aggiungi una foto" label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    TextLabel.draw(LocalizedStrings.translate("Aggiungi una foto"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: { // "Scegline una dalla galleria, oppure scattala ora." label
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    TextLabel.draw(LocalizedStrings.translate("Scegline una dalla galleria, oppure scattala ora."),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: { // button Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    // click callback is remembered, created on first composition only
                    Object shutterAction = composer.rememberedValue();
                    // ComposerConstants.EMPTY is the sentinel rememberedValue returns when this
                    // slot holds nothing yet; storing the new ActionStub lets later passes find
                    // and reuse it.
                    if (shutterAction == ComposerConstants.EMPTY) {
                        shutterAction = new ActionStub(23);
                        composer.updateRememberedValue(shutterAction);
                    }
                    // ButtonSlots.content supplies the button's inner composable, and the
                    // remembered callback is passed as its action.
                    Log.button((ActionCallback) shutterAction, null, false, null, null, null, ButtonSlots.content, composer, 805306374);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: { // "Attenzione" warning label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    TextLabel.draw(LocalizedStrings.translate("Attenzione"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: { // Overflow (MoreVert) icon Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    // Static cache shared by all instances: null means the icon has not been built
                    // yet, so the first run builds and stores it, and every later run reuses it.
                    ImageVector moreVert = IconCache.filledMoreVert;
                    if (moreVert == null) {
                        ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int iconId = IconDefaults.ID;
                        SolidColor solidColor = new SolidColor(Colors.Black);
                        // The three subpaths each consist of a moveTo, one relative curve, three
                        // reflective curves and a close, and all of them go into a single filled
                        // path.
                        PathBuilder path = new PathBuilder(1);
                        path.moveTo(12.0f, 8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.close();
                        path.moveTo(12.0f, 10.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(12.0f, 16.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        // addPath fills the collected nodes with solid black, and build produces
                        // the ImageVector that is cached just below.
                        ImageVectorBuilder.addPath(iconBuilder, path.nodes, solidColor);
                        moreVert = iconBuilder.build();
                        IconCache.filledMoreVert = moreVert;
                    }
                    // Only the image comes from the cache; the description "Altro" is still
                    // translated on each execution.
                    IconImage.draw(moreVert, LocalizedStrings.translate("Altro"),
                            null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: { // "Come ti chiami qui" label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    TextLabel.draw(LocalizedStrings.translate("Come ti chiami qui"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: { // "Svuota la chat" clear-chat label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    TextLabel.draw(LocalizedStrings.translate("Svuota la chat"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: { // "Elimina per tutti e due" delete-for-all label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    TextLabel.draw(LocalizedStrings.translate("Elimina per tutti e due"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: { // "Verifica contatto" verify-contact label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    TextLabel.draw(LocalizedStrings.translate("Verifica contatto"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: { // "Elimina contatto" delete-contact label Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    TextLabel.draw(LocalizedStrings.translate("Elimina contatto"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: { // "Annulla risposta" reply-cancel Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    IconImage.draw(IdGenerator.closeIcon(), LocalizedStrings.translate("Annulla risposta"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: { // "Scatta" (shutter) icon Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    ImageVector cameraAlt = LayoutNodeViews.cameraAltIcon;
                    if (cameraAlt == null) {
                        ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Filled.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int iconId = IconDefaults.ID;
                        long black;
                        // The black value is kept in a local so that the circle and the outline
                        // paths use the same color.
                        SolidColor solidColor1 = new SolidColor(black = Colors.Black);
                        ArrayList circleNodes = new ArrayList<>(32);
                        // The arcs trace a full circle: starting at (12,12), moving left 3.2 to
                        // (8.8,12), then two half-arcs of radius 3.2 going +6.4 and -6.4 return to
                        // (8.8,12), giving a circle of radius 3.2 around (12,12).
                        circleNodes.add(new MoveTo(12.0f, 12.0f));
                        circleNodes.add(new RelativeMoveTo(-3.2f, 0.0f));
                        circleNodes.add(new RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f));
                        circleNodes.add(new RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f));
                        ImageVectorBuilder.addPath(iconBuilder, circleNodes, solidColor1);
                        SolidColor solidColor2 = new SolidColor(black);
                        // The second path has two closed subpaths and is added as its own filled
                        // path after the circle.
                        PathBuilder path = new PathBuilder(1);
                        path.moveTo(9.0f, 2.0f);
                        path.lineTo(7.17f, 4.0f);
                        path.lineTo(4.0f, 4.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(22.0f, 6.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.horizontalLineToRelative(-3.17f);
                        path.lineTo(15.0f, 2.0f);
                        path.lineTo(9.0f, 2.0f);
                        path.close();
                        path.moveTo(12.0f, 17.0f);
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
                        path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                        path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
                        path.close();
                        ImageVectorBuilder.addPath(iconBuilder, path.nodes, solidColor2);
                        cameraAlt = iconBuilder.build();
                        // This icon is cached in LayoutNodeViews rather than IconCache, and later
                        // runs skip all of the building above.
                        LayoutNodeViews.cameraAltIcon = cameraAlt;
                    }
                    IconImage.draw(cameraAlt, LocalizedStrings.translate("Scatta"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: { // "Dalla galleria" (from gallery) icon Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    ImageVector galleryIcon = LayoutNodeViews.galleryIcon;
                    // The image is built and cached the same way as the other icons, from two
                    // closed subpaths stored in LayoutNodeViews.galleryIcon.
                    if (galleryIcon == null) {
                        ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Filled.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int iconId = IconDefaults.ID;
                        SolidColor solidColor = new SolidColor(Colors.Black);
                        PathBuilder path = new PathBuilder(1);
                        path.moveTo(21.0f, 19.0f);
                        path.verticalLineTo(5.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.horizontalLineTo(5.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(14.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.close();
                        path.moveTo(8.5f, 13.5f);
                        path.lineToRelative(2.5f, 3.01f);
                        path.lineTo(14.5f, 12.0f);
                        path.lineToRelative(4.5f, 6.0f);
                        path.horizontalLineTo(5.0f);
                        path.lineToRelative(3.5f, -4.5f);
                        path.close();
                        ImageVectorBuilder.addPath(iconBuilder, path.nodes, solidColor);
                        galleryIcon = iconBuilder.build();
                        LayoutNodeViews.galleryIcon = galleryIcon;
                    }
                    IconImage.draw(galleryIcon, LocalizedStrings.translate("Dalla galleria"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: { // send button icon Composable body
                Composer composer = (Composer) lhs;
                int changedBits = ((Integer) rhs).intValue();
                // The tint is read from LocalContentColor through composer.consume each time the
                // body runs, so the icon takes the content color of whatever encloses it.
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    // tinted with the current content color
                    IconImage.draw(SendIcons.send(), LocalizedStrings.translate("Invia"),
                            null, ((ContentColor) composer.consume(CompositionLocals.LocalContentColor)).value, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
