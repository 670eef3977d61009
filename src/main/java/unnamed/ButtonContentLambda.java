/*
 * Runs one of many fixed callback bodies, chosen by the index given at construction, each time
 * invoke is called with three untyped arguments. Most bodies are composable content: they read the
 * Compose change bits in the third argument, then either emit a text label or box or skip the
 * group. Two bodies are layout measure steps that shrink a child's reported size by twice a
 * 10-unit spacing. One body forwards its arguments to ChatUploadManager. Arguments are cast
 * without checks, so each index must be invoked with the argument types its case expects, or a
 * ClassCastException follows.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class ButtonContentLambda implements ThreeArgFunction {

    /**
     * Fixed in the constructor; values 0 to 25 select their own case, and any other value,
     * negative ones included, falls to the default case, which emits the Aggiungi label.
     */
    public final int index;

    public ButtonContentLambda(int index) {
        this.index = index;
    }

    /**
     * Runs the body for index; every branch except the two measure cases returns Unit, while cases
     * 1 and 2 return whatever scope.layout produces.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int index = this.index;
        // Shared values read before the switch: the empty alignment-line map for the measure
        // cases, the empty modifier that cases 0 and 25 build on, and the Unit that the composable
        // and command cases return.
        EmptyLineMap noAlignmentLines = EmptyLineMap.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (index) {
            case 0: {
                ItemScope scope = (ItemScope) p1;
                Composer composer = (Composer) p2;
                // Unboxing throws NullPointerException if p3 is null; every composable case relies
                // on it being an Integer.
                int changed = (Integer) p3;
                // Bits 1-2 carry the change state of the receiver; compute it when the caller left it open.
                if ((changed & 6) == 0) {
                    // Example: an incoming 0 becomes 4 when the composer reports scope as changed,
                    // and 2 otherwise.
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The first argument is false only when the bits under mask 0x13 equal 18; changed
                // 18 gives false, while changed 20 masks to 16, which differs from 18, so it gives
                // true; the low bit is passed separately.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // The modifier chain is built inside out: vertical padding of
                    // Dimens.verticalGap first, then fillElement, then a size of Dimens.itemSize,
                    // with scope.background in the default shape behind the box.
                    BoxWidget.show(
                            ColorFunctions.withBackground(
                                    SizeModifiers.sized(
                                            IdGenerator.paddingSymmetric(modifier, 0.0F, Dimens.verticalGap, 1)
                                                    .then(SizeModifiers.fillElement),
                                            Dimens.itemSize),
                                    scope.background,
                                    ShapeValues.defaultShape),
                            composer,
                            0);
                } else {
                    // Taken when shouldExecute returns false; the composer skips the rest of this
                    // group instead of emitting the box again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LayoutMeasureScope scope = (LayoutMeasureScope) p1;
                MeasurableChild measurable = (MeasurableChild) p2;
                PackedConstraints constraints = (PackedConstraints) p3;
                // roundToPx turns 10 into whole pixels at the scope's density; at a density where
                // it returns 25, doubleSpacing is 50.
                int spacing = scope.roundToPx(10.0F);
                long packed = constraints.packed;
                int doubleSpacing = spacing * 2;
                // The child is measured with the constraints adjusted by doubleSpacing in
                // BitPacker.offset's first offset argument, with 0 in the second.
                MeasuredItem placeable = measurable.measure(BitPacker.offset(packed, doubleSpacing, 0));
                int height = placeable.height;
                // The reported width is doubleSpacing smaller than the child's, so a
                // 300-pixel-wide child with doubleSpacing 50 yields a 250-wide layout; the height
                // is the child's own, and OffsetPlacement gets spacing with 1, where case 2 passes
                // 0.
                return scope.layout(placeable.width - doubleSpacing, height, noAlignmentLines,
                        new OffsetPlacement(spacing, 1, placeable));
            }
            // Mirrors case 1 on the other axis: doubleSpacing goes to the second offset argument
            // and is subtracted from the height instead of the width.
            case 2: {
                LayoutMeasureScope scope = (LayoutMeasureScope) p1;
                MeasurableChild measurable = (MeasurableChild) p2;
                PackedConstraints constraints = (PackedConstraints) p3;
                int spacing = scope.roundToPx(10.0F);
                long packed = constraints.packed;
                int doubleSpacing = spacing * 2;
                MeasuredItem placeable = measurable.measure(BitPacker.offset(packed, 0, doubleSpacing));
                // Example: a 200-pixel-tall child with doubleSpacing 50 reports height 150, while
                // the width stays the child's.
                int height = placeable.height - doubleSpacing;
                return scope.layout(placeable.width, height, noAlignmentLines,
                        new OffsetPlacement(spacing, 0, placeable));
            }
            case 3: {
                PeerInfo scope = (PeerInfo) p1;
                int groupId = (Integer) p2;
                String messageId = (String) p3;
                // Passes the peer, group id and message id on unchanged; this case does no
                // composition and needs no Composer.
                ChatUploadManager.INSTANCE.sendCommand(scope, groupId, messageId);
                return unit;
            }
            case 4: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Label cases test mask 0x11: the first argument is false only when bit 4 is set
                // and bit 0 is clear, as with changed 16, while changed 17 or 0 gives true.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The label is passed literally, without LocalizedStrings.translate, and with
                    // 6 as the int after composer, whereas the translated cases pass 0.
                    TextContent.emit("Consenti", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Case 6 repeats this body exactly, and case 11 repeats case 4; they remain
                // separate indices, so editing one label does not change what the other index
                // shows.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit("Annulla", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit("Annulla", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // From here on, labels go through LocalizedStrings.translate before
                    // TextContent.emit, and the int after composer is 0.
                    TextContent.emit(LocalizedStrings.translate(
                        "Va bene"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Dalla galleria"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Scatta"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Ho capito"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit("Consenti", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Sblocca"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Destructive labels read alertColor from the palette supplied through
                    // PaletteLocals and pass it as the third argument; these cases also end with
                    // 262138 rather than 262142, so those two values change together.
                    TextContent.emit(LocalizedStrings.translate(
                        "Brucia per entrambi"
                    ), null, ((ColorPalette) composer.consume(PaletteLocals.palette)).alertColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Annulla is translated here and in cases 20 and 24, while cases 5 and 6 emit
                    // it untranslated.
                    TextContent.emit(LocalizedStrings.translate(
                        "Annulla"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Chiudi"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Salva"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Scarica ora"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Same alert-colour pattern as case 13, which cases 19 and 23 also follow.
                    TextContent.emit(LocalizedStrings.translate(
                        "Distruggi l'identit\u00e0"
                    ), null, ((ColorPalette) composer.consume(PaletteLocals.palette)).alertColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Distruggi"
                    ), null, ((ColorPalette) composer.consume(PaletteLocals.palette)).alertColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Annulla"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Crea la mia identit\u00e0"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Aggiorna"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Rimuovi"
                    ), null, ((ColorPalette) composer.consume(PaletteLocals.palette)).alertColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Annulla"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The hint text is translated, padded by 14 on all sides, set in the theme's
                    // bodyMedium style and tinted with the palette's hintColor.
                    String text = LocalizedStrings.translate(
                        "Chi ha scelto di farsi trovare. Tocca Aggiungi per iniziare a scrivere."
                    );
                    ModifierChain padded = IdGenerator.paddingAll(modifier, 14.0F);
                    TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
                    // Unlike the label cases, this call supplies a modifier and a style, passes 48
                    // after composer and ends with 131064.
                    TextContent.emit(text, padded, ((ColorPalette) composer.consume(PaletteLocals.palette)).hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for any index outside 0 to 25.
            default: {
                RowScope builder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextContent.emit(LocalizedStrings.translate(
                        "Aggiungi"
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
