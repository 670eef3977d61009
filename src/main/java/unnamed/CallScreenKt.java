/*
 * Draws the call screen with Jetpack Compose. CallContent picks the voice layout (CallActions) or
 * the video layout (VideoCallContent) from callState.video. Both layouts build their button rows
 * from ControlButton and their status line from callStatusText. formatStats turns CallStats into a
 * small statistics line, or null when there are none, and renderVideo hosts a WebRTC
 * SurfaceViewRenderer inside an AndroidView. Each composable opens a restart group, rebuilds a
 * per-parameter change mask so an unchanged call can skip its body, and registers a restart scope
 * that re-invokes it with the same arguments; remembered values are read by position, so their
 * order within each group must stay fixed.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallEndKt;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material.icons.filled.CameraswitchKt;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.material.icons.filled.MicOffKt;
import androidx.compose.material.icons.filled.VideocamKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public abstract class CallScreenKt {
    /**
     * Voice-call layout. A full-screen column holds, top to bottom: a 72 spacer, the peer avatar
     * at 120 and the name, the status from callStatusText, the stats line when formatStats returns
     * text, a weighted spacer, one row of buttons and a closing 24 spacer. The row holds reject
     * and answer in the IN_ARRIVO phase, otherwise mute, hang up and speaker. changed carries what
     * the caller already knows about each argument, three bits per parameter starting at bit 1,
     * and is rebuilt here into dirty.
     */
    public static final void CallActions(CallState callState, CallStats callStats, Function0 onAnswer, Function0 onReject, Function0 onHangUp, Function0 onToggleMute, Function0 onToggleSpeaker, Composer composer, int changed) {
        Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.getSpaceEvenly();
        composer.startRestartGroup(-1179422535);
        // callState is always compared. In each slot 2 (the slot's lowest bit) marks an argument
        // equal to the last call and 4 a different one. Slots: callState bits 1-3, callStats 4-6,
        // onAnswer 7-9, onReject 10-12, onHangUp 13-15, onToggleMute 16-18, onToggleSpeaker 19-21.
        int dirty = (composer.changedInstance(callState) ? 4 : 2) | changed;
        // The remaining arguments are compared only when the caller left their slot at zero; a
        // slot the caller already filled is taken as given.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(callStats) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onAnswer) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onReject) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onHangUp) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changedInstance(onToggleMute) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.changedInstance(onToggleSpeaker) ? 1048576 : 524288;
        }
        // 599187 keeps bit 0 plus the lowest bit of each of the seven slots. The body is skipped
        // only when all seven read as unchanged (599186) and bit 0 is clear; dirty & 1 hands that
        // bit on.
        if (composer.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
            PeerInfo peerInfo = callState.peer;
            boolean muted = callState.muted;
            // With no peer the name falls back to a dash and Avatar below receives a null avatar.
            String name = peerInfo != null ? peerInfo.name : "—";
            boolean incoming = callState.phase == CallPhase.IN_ARRIVO;
            // Column modifier: fill the screen, paint the fixed background over a rectangle, then
            // pad by 32. Because the background comes before the padding, it covers the padded
            // margin too.
            Modifier columnModifier = Paddings.all(ColorFunctions.withBackground(SizeModifiers.fillMax(), ArgbColors.fromArgb(4278587405L), RectangleShapeKt.getRectangleShape()), 32.0f);
            Alignment.Horizontal horizontalCenter = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalCenter, composer, 48);
            // Long.hashCode folds the 64-bit composite key to the int that the key-hash setter
            // below takes.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // This startReusableNode is matched by the endNode at the end of the body. Everything
            // emitted in between becomes a child of this column, so moving a call outside that
            // span moves it out of the layout.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // When this position is being inserted a new layout node is created; on recomposition
            // the existing node is reused and only the setters below update it.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocalMap, composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdater.assertNotDeactivated(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, composer, materialized);
            Modifier modifier = Modifier.Companion;
            SpacerKt.Spacer(SizeModifiers.sized(modifier, 72.0f), composer, 0);
            PeerInfo peerInfo2 = callState.peer;
            // 3456 sets both low bits of the third and fourth slots (the 120 size and the 52 sp
            // text size), so Avatar does not compare these constants.
            AvatarKt.Avatar(name, peerInfo2 != null ? peerInfo2.avatar : null, 120.0f, TextUnitKt.getSp(52), composer, 3456, 0);
            SpacerKt.Spacer(SizeModifiers.sized(modifier, 24.0f), composer, 0);
            MaterialText.text(name, null, Colors.White, TextUnitKt.getSp(28), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            SpacerKt.Spacer(SizeModifiers.sized(modifier, 8.0f), composer, 0);
            // callStatusText runs inside this composition and, for a running call, remembers a
            // clock state and launches a ticker at this position; keep the call where it is
            // relative to the other calls.
            MaterialText.text(callStatusText(callState, composer), null, ArgbColors.fromArgb(4288325025L), TextUnitKt.getSp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            // formatStats is recomputed on every pass of the body. A null result adds nothing;
            // text adds a 6 spacer and a 12 sp line.
            String formatStats = formatStats(callStats);
            // The two branches use different group keys, 573212407 and 573212408, so switching
            // between no stats and stats replaces the group instead of reusing the other branch's
            // slots.
            if (formatStats == null) {
                composer.startReplaceGroup(573212407);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(573212408);
                SpacerKt.Spacer(SizeModifiers.sized(modifier, 6.0f), composer, 0);
                MaterialText.text(formatStats, null, ArgbColors.fromArgb(4285431673L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                composer.endReplaceGroup();
            }
            // Weight 1 with fill true takes all spare height in the column, which pins the button
            // row and the final spacer to the bottom of the screen.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
            // Only the incoming phase gets answer and reject; every other phase gets the mute,
            // hang up and speaker row.
            if (incoming) {
                composer.startReplaceGroup(573400702);
                Modifier fillMaxWidth = SizeModifiers.fillElement;
                // The incoming row aligns its children to the top; the in-call row below centres
                // them vertically, since its buttons differ in size (56 and the 68 default).
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getTop(), composer, 6);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                CallScreenOutlined.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowModifier);
                // onReject's slot (bits 10-12) already sits where ControlButton keeps onClick, so
                // it is masked straight through, and 48 fixes the colour slot. defaults 16 makes
                // ControlButton ignore the 0.0f size and use 68.
                ControlButton(CallEndKt.getCallEnd(Icons.Filled.INSTANCE), ArgbColors.fromArgb(4291905883L), LocalizedStrings.translate("Rifiuta"), onReject, 0.0f, composer, dirty & 7168 | 48, 16);
                // onAnswer's slot, bits 7-9, shifted left by 3 lands on bits 10-12,
                // ControlButton's onClick slot.
                ControlButton(CallKt.getCall(Icons.Filled.INSTANCE), ArgbColors.fromArgb(4280257136L), LocalizedStrings.translate("Rispondi"), onAnswer, 0.0f, composer, dirty << 3 & 7168 | 48, 16);
                // The row node closes before its replace group, so the node lies wholly inside
                // this branch's group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(573728930);
                Modifier fillMaxWidth = SizeModifiers.fillElement;
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getCenterVertically(), composer, 54);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                CallScreenOutlined.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowModifier);
                // Icon and colour follow muted. onToggleMute's slot, bits 16-18, shifted right by
                // 6 lands on bits 10-12; 24576 fixes the size slot at the explicit 56.
                ControlButton(muted ? MicOffKt.getMicOff(Icons.Filled.INSTANCE) : MicKt.getMic(Icons.Filled.INSTANCE), muted ? ArgbColors.fromArgb(4282671194L) : ArgbColors.fromArgb(4279641119L), LocalizedStrings.translate("Muto"), onToggleMute, 56.0f, composer, dirty >> 6 & 7168 | 24576, 0);
                // Hang up uses the default 68 through defaults 16; onHangUp's bits 13-15 shifted
                // right by 3 reach the onClick slot.
                ControlButton(CallEndKt.getCallEnd(Icons.Filled.INSTANCE), ArgbColors.fromArgb(4291905883L), LocalizedStrings.translate("Chiudi"), onHangUp, 0.0f, composer, dirty >> 3 & 7168 | 48, 16);
                // The icon is built on first use and stored in VolumeUpIcon.cached, so later calls reuse that
                // instance. The other icons built in this file follow the same rule with their own
                // static fields.
                ImageVector speakerIcon = VolumeUpIcon.cached;
                if (speakerIcon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = VectorKt.getDefaultFillType();
                    SolidBrush fill = new SolidBrush(Colors.Black);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(3.0f, 9.0f);
                    path.verticalLineToRelative(6.0f);
                    path.horizontalLineToRelative(4.0f);
                    path.lineToRelative(5.0f, 5.0f);
                    path.lineTo(12.0f, 4.0f);
                    path.lineTo(7.0f, 9.0f);
                    path.lineTo(3.0f, 9.0f);
                    path.close();
                    path.moveTo(16.5f, 12.0f);
                    path.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                    path.verticalLineToRelative(8.05f);
                    path.curveToRelative(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
                    path.close();
                    path.moveTo(14.0f, 3.23f);
                    path.verticalLineToRelative(2.06f);
                    path.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                    path.reflectiveCurveToRelative(-2.11f, 5.85f, -5.0f, 6.71f);
                    path.verticalLineToRelative(2.06f);
                    path.curveToRelative(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
                    path.reflectiveCurveToRelative(-2.99f, -7.86f, -7.0f, -8.77f);
                    path.close();
                    VectorBuilder.addPath(builder, path.getNodes(), fill);
                    speakerIcon = builder.build();
                    VolumeUpIcon.cached = speakerIcon;
                }
                // The colour follows speakerOn. onToggleSpeaker's bits 19-21 shifted right by 9
                // reach bits 10-12.
                ControlButton(speakerIcon, callState.speakerOn ? ArgbColors.fromArgb(4280257136L) : ArgbColors.fromArgb(4279641119L), LocalizedStrings.translate("Vivavoce"), onToggleSpeaker, 56.0f, composer, dirty >> 9 & 7168 | 24576, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(SizeModifiers.sized(modifier, 24.0f), composer, 0);
            // Closes the column opened at the top of the body; each row node was already closed
            // inside its branch.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, it is given a restart that reruns CallActions with
        // the same arguments and the original changed mask, not the rebuilt dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallActionsRestart(callState, callStats, onAnswer, onReject, onHangUp, onToggleMute, onToggleSpeaker, changed));
        }
    }

    /**
     * Chooses the layout from callState.video. Only callState, the two tracks, callStats, onAnswer
     * and onToggleScreenShare are compared here; the slots of the other callbacks come from
     * changed alone.
     */
    public static final void CallContent(CallState callState, VideoTrack localTrack, VideoTrack remoteTrack, CallStats callStats, Function0 onAnswer, Function0 onReject, Function0 onHangUp, Function0 onToggleMute, Function0 onToggleSpeaker, Function0 onSwitchCamera, Function0 onToggleCamera, Function0 onToggleScreenShare, Composer composer, int changed) {
        composer.startRestartGroup(736196221);
        // The chain uses | rather than ||, so every comparison runs on every pass. Each one reads
        // and updates its own remembered slot, and short-circuiting would shift the slots of the
        // later checks. Slots: callState bits 1-3, localTrack 4-6, remoteTrack 7-9, callStats
        // 10-12, onAnswer 13-15.
        int dirty = changed | (composer.changedInstance(callState) ? 4 : 2) | (composer.changedInstance(localTrack) ? 32 : 16) | (composer.changedInstance(remoteTrack) ? 256 : 128) | (composer.changed(callStats) ? 2048 : 1024)
                | (composer.changedInstance(onAnswer) ? 16384 : 8192);
        // Parameters past the tenth go in a second mask. Its first slot (onToggleCamera, bits 1-3)
        // is set to 6, both low bits, and its second slot (bits 4-6) records the
        // onToggleScreenShare comparison.
        int dirtyExtra = (composer.changedInstance(onToggleScreenShare) ? 32 : 16) | 6;
        // The body is skipped only when all ten slots of dirty read as unchanged and, in
        // dirtyExtra, bits 1 and 4 are set with bit 0 clear (mask 19, expected 18).
        if (composer.shouldExecute((306783379 & dirty) != 306783378 || (dirtyExtra & 19) != 18, dirty & 1)) {
            if (callState.video) {
                composer.startReplaceGroup(1919003175);
                VideoCallContent(callState, localTrack, remoteTrack, callStats, onAnswer, onReject, onHangUp, onToggleMute, onSwitchCamera, onToggleCamera, onToggleScreenShare, composer,
                        dirty & 57344 | (dirty & 14 | 8 | dirty & 112 | dirty & 896 | dirty & 7168) | 920322048, dirtyExtra >> 3 & 14);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1919194662);
                int shifted = dirty >> 6;
                // Re-slots for CallActions' parameter order. shifted & 112 moves callStats from
                // bits 10-12 to 4-6, and shifted & 896 moves onAnswer from 13-15 to 7-9. 1797120
                // sets both low bits for the four remaining callbacks in slots 3-6.
                CallActions(callState, callStats, onAnswer, onReject, onHangUp, onToggleMute, onToggleSpeaker, composer, shifted & 896 | (dirty & 14 | 8 | shifted & 112) | 1797120);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallContentRestart(callState, localTrack, remoteTrack, callStats, onAnswer, onReject, onHangUp, onToggleMute, onToggleSpeaker, onSwitchCamera, onToggleCamera, onToggleScreenShare, changed));
        }
    }

    /**
     * Builds the one-line statistics text, or returns null when there are no stats so callers can
     * leave the line out. Example: upload 512, download 830, width 0, loss 2 and rtt 45 give, if
     * translate returns the pattern unchanged, ↑512 ↓830 kbps · perdita 2% · 45ms.
     */
    public static final String formatStats(CallStats callStats) {
        String str;
        if (callStats == null) {
            return null;
        }
        int width = callStats.width;
        // Resolution and frame rate appear only when width is positive; a width of 0 or less drops
        // the fps as well, even when fps is set.
        if (width > 0) {
            int fps = callStats.fps;
            int height = callStats.height;
            // The pieces go to stringBuilder in the order separator, fps, "fps ", width and "×",
            // and height is appended after. The result fills the third %s, right after "kbps".
            str = CallScreenOutlined.stringBuilder(" · ", fps, "fps ", width, "×").append(height).toString();
        } else {
            str = "";
        }
        // %% prints a literal percent sign after the loss value. The pattern passes through
        // LocalizedStrings.translate first, so a translation must keep five %s placeholders in
        // this order; Arrays.copyOf with length 5 keeps all five arguments.
        return String.format(LocalizedStrings.translate("↑%s ↓%s kbps%s · perdita %s%% · %sms"), Arrays.copyOf(new Object[]{Integer.valueOf(callStats.uploadKbps), Integer.valueOf(callStats.downloadKbps), str, Integer.valueOf(callStats.lossPercent), Integer.valueOf(callStats.rttMs)}, 5));
    }

    /**
     * Shows a VideoTrack in a SurfaceViewRenderer hosted by AndroidView. The renderer is created
     * once per position in the composition and initialised with the EGL context taken from
     * PeerSession. Track wiring and cleanup run in DisposableEffects.
     */
    public static final void renderVideo(VideoTrack videoTrack, Modifier modifier, boolean mirror, boolean mediaOverlay, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-1984210712);
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(videoTrack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(mirror) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(mediaOverlay) ? 2048 : 1024;
        }
        // 1171 covers bit 0 and the lowest bit of the four slots: track, modifier, mirror and
        // mediaOverlay.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Five remembered values are read in a fixed order: EGL context, renderer, sink
            // effect, release effect and view factory. Reordering them, or making one conditional,
            // would hand each read the wrong slot.
            Object cachedEglContext = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The EGL context is fetched on the first pass and stored; later passes reuse the
            // stored context without asking PeerSession again.
            if (cachedEglContext == empty) {
                cachedEglContext = PeerSession.Companion.getEglBase().getEglBaseContext();
                composer.updateRememberedValue(cachedEglContext);
            }
            EglBase.Context eglContext = (EglBase.Context) cachedEglContext;
            Object cachedRenderer = composer.rememberedValue();
            if (cachedRenderer == empty) {
                // Created on the first pass only: initialised with the remembered EGL context and
                // no renderer events listener (null), with aspect-fill scaling and the hardware
                // scaler on.
                SurfaceViewRenderer surfaceViewRenderer = new SurfaceViewRenderer(context);
                cachedRenderer = surfaceViewRenderer;
                surfaceViewRenderer.init(eglContext, null);
                surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                surfaceViewRenderer.setEnableHardwareScaler(true);
                // mirror and mediaOverlay are read only here, so a later change to either does not
                // reach an existing renderer. The local preview passes true for both; the remote
                // video passes false.
                surfaceViewRenderer.setMirror(mirror);
                // setZOrderMediaOverlay(true) places this surface above other video surfaces in
                // the window, which keeps the small preview visible over the full-screen remote
                // view.
                if (mediaOverlay) {
                    surfaceViewRenderer.setZOrderMediaOverlay(true);
                }
                composer.updateRememberedValue(cachedRenderer);
            }
            SurfaceViewRenderer renderer = (SurfaceViewRenderer) cachedRenderer;
            // Both comparisons run (| rather than ||), so each keeps its slot. The effect object
            // is rebuilt when the track or renderer instance differs.
            boolean sinkChanged = composer.changedInstance(videoTrack) | composer.changedInstance(renderer);
            Object sinkEffect = composer.rememberedValue();
            if (sinkChanged || sinkEffect == empty) {
                sinkEffect = new VideoSinkEffect(10, videoTrack, renderer);
                composer.updateRememberedValue(sinkEffect);
            }
            // Keyed on track and renderer: switching tracks disposes the previous effect before
            // the new one starts, and leaving the composition disposes it as well.
            EffectsKt.DisposableEffect(videoTrack, renderer, (Function1) sinkEffect, composer, 0);
            boolean releaseChanged = composer.changedInstance(renderer);
            Object releaseEffect = composer.rememberedValue();
            if (releaseChanged || releaseEffect == empty) {
                // RendererLambda with index 0 is used as a DisposableEffect keyed on Unit, so it
                // starts once when renderVideo enters the composition and is disposed only when it
                // leaves.
                releaseEffect = new RendererLambda(renderer, 0);
                composer.updateRememberedValue(releaseEffect);
            }
            Function1 onDispose = (Function1) releaseEffect;
            EffectsKt.DisposableEffect(Unit.INSTANCE, onDispose, composer, 0);
            boolean factoryChanged = composer.changedInstance(renderer);
            Object viewFactory = composer.rememberedValue();
            if (factoryChanged || viewFactory == empty) {
                // RendererLambda with index 1 becomes the AndroidView factory. It is given the
                // remembered renderer and is rebuilt only when that renderer instance changes.
                viewFactory = new RendererLambda(renderer, 1);
                composer.updateRememberedValue(viewFactory);
            }
            // dirty & 112 hands on the modifier slot, which is also AndroidView's second slot.
            // defaults 4 marks the third parameter as defaulted, so the null passed there is not
            // used.
            AndroidView_androidKt.AndroidView((Function1) viewFactory, modifier, null, composer, dirty & 112, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RenderVideoRestart(videoTrack, modifier, mirror, mediaOverlay, changed));
        }
    }

    /**
     * Round icon button: a circle of the given colour and size, clickable, with a white icon at
     * half that size in its centre. Bit 16 of defaults means size was not supplied; it then
     * becomes 68, whatever value was passed.
     */
    public static final void ControlButton(ImageVector icon, long color, String label, Function0 onClick, float size, Composer composer, int changed, int defaults) {
        int dirty;
        composer.startRestartGroup(-86420187);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // When size is defaulted, its slot is filled with both low bits (24576) instead of being
        // compared, since the passed value is replaced anyway.
        int sizeDefaulted = defaults & 16;
        if (sizeDefaulted != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(size) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the lowest bit of each of the five slots.
        if (composer.shouldExecute((9363 & dirty) != 9362, dirty & 1)) {
            if (sizeDefaulted != 0) {
                // Example: hang up is called with 0.0f and defaults 16, so it is drawn at 68 with
                // a 34 icon.
                size = 68.0f;
            }
            Modifier modifier = Modifier.Companion;
            Modifier background = ColorFunctions.withBackground(Sizes.size(modifier, size), color, RoundedCornerShapeKt.getCircleShape());
            // Exactly 2048 in the onClick slot means different. When a caller fills that slot with
            // both low bits (3072), as the video layout does for its reject, hang-up and mute
            // buttons, this stays false and the handler remembered on the first pass is kept.
            boolean onClickChanged = (dirty & 7168) == 2048;
            Object clickHandler = composer.rememberedValue();
            if (onClickChanged || clickHandler == Composer.Companion.getEmpty()) {
                clickHandler = new ClickLambda(onClick, 0);
                composer.updateRememberedValue(clickHandler);
            }
            Modifier clickable = Clickables.clickable(background, false, null, (Function0) clickHandler, 15);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compositeKeyHash));
            NodeUpdater.assertNotDeactivated(composer);
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            long iconTint = Colors.White;
            // The tint is fixed white. For MaterialIcon the icon slot passes through, label's bits
            // 7-9 shift right by 3 into its second slot, and 3072 fixes the tint slot.
            MaterialIcon.icon(icon, label, Sizes.size(modifier, size / 2.0f), iconTint, composer, dirty & 14 | 3072 | dirty >> 3 & 112, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ControlButtonRestart(icon, color, label, onClick, size, changed, defaults));
        }
    }

    /**
     * Video-call layout. A full-screen box layers the remote video (or an avatar placeholder), the
     * local preview, a screen-sharing banner, a name and status panel, and a bottom bar with
     * optional stats and a row of buttons. Incoming calls get reject and answer; otherwise the row
     * holds mute, camera, hang up, switch camera and screen share. Its masks arrive already
     * re-slotted by CallContent.
     */
    public static final void VideoCallContent(CallState callState, VideoTrack localTrack, VideoTrack remoteTrack, CallStats callStats, Function0 onAnswer, Function0 onReject, Function0 onHangUp, Function0 onToggleMute, Function0 onSwitchCamera, Function0 onToggleCamera, Function0 onToggleScreenShare, Composer composer, int changed, int changedExtra) {
        Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.getSpaceEvenly();
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal horizontalCenter = Alignment.Companion.getCenterHorizontally();
        composer.startRestartGroup(43599964);
        // Same | chain as in CallContent, so every comparison keeps its slot; slots 0-4 are
        // compared on every call.
        int dirty = changed | (composer.changedInstance(callState) ? 4 : 2) | (composer.changedInstance(localTrack) ? 32 : 16) | (composer.changedInstance(remoteTrack) ? 256 : 128) | (composer.changed(callStats) ? 2048 : 1024)
                | (composer.changedInstance(onAnswer) ? 16384 : 8192);
        // onSwitchCamera (bits 25-27) and onToggleCamera (bits 28-30) are compared only when the
        // caller left their slots at zero; CallContent fills both.
        if ((changed & 100663296) == 0) {
            dirty |= composer.changedInstance(onSwitchCamera) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composer.changedInstance(onToggleCamera) ? 536870912 : 268435456;
        }
        int dirtyExtra;
        // changedExtra's first slot, bits 1-3, is onToggleScreenShare.
        if ((changedExtra & 6) == 0) {
            dirtyExtra = changedExtra | (composer.changedInstance(onToggleScreenShare) ? 4 : 2);
        } else {
            dirtyExtra = changedExtra;
        }
        // Skipped only when all ten slots of dirty and the one slot of dirtyExtra read as
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty & 306783379) != 306783378 || (dirtyExtra & 3) != 2, dirty & 1)) {
            PeerInfo peerInfo = callState.peer;
            boolean muted = callState.muted;
            // cameraOff and screenSharing both hide the local preview; cameraOff also switches the
            // camera button's icon and colour.
            boolean cameraOff = !callState.cameraOn;
            boolean screenSharing = callState.screenSharing;
            String name = peerInfo != null ? peerInfo.name : "—";
            boolean incoming = callState.phase == CallPhase.IN_ARRIVO;
            Modifier fillMaxSize = SizeModifiers.fillMax();
            long backgroundColor = ArgbColors.fromArgb(4278587405L);
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier rootModifier = ColorFunctions.withBackground(fillMaxSize, backgroundColor, rectangleShape);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocalMap, composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdater.assertNotDeactivated(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, composer, materialized);
            Modifier modifier = Modifier.Companion;
            // With a remote track the video fills the box. Without one, a padded column shows a 96
            // spacer, the avatar and the name in its place.
            if (remoteTrack != null) {
                composer.startReplaceGroup(968007098);
                // remoteTrack's slot, bits 7-9, shifted right by 6 becomes renderVideo's first
                // slot. 3504 fixes the modifier, mirror and overlay slots, since the arguments
                // there are fixed.
                renderVideo(remoteTrack, fillMaxSize, false, false, composer, dirty >> 6 & 14 | 3504);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(968125363);
                // The placeholder name is drawn at 24 sp, against 28 sp in the voice layout.
                Modifier placeholderModifier = Paddings.all(fillMaxSize, 32.0f);
                MeasurePolicy placeholderPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, horizontalCenter, composer, 48);
                int placeholderKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap placeholderLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier placeholderMaterialized = ComposedModifierKt.materializeModifier(composer, placeholderModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, placeholderPolicy);
                NodeUpdater.set(setLocalMap, composer, placeholderLocalMap);
                CallScreenOutlined.setCompositeKeyHash(placeholderKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, placeholderMaterialized);
                SpacerKt.Spacer(SizeModifiers.sized(modifier, 96.0f), composer, 0);
                PeerInfo peerInfo2 = callState.peer;
                AvatarKt.Avatar(name, peerInfo2 != null ? peerInfo2.avatar : null, 120.0f, TextUnitKt.getSp(52), composer, 3456, 0);
                SpacerKt.Spacer(SizeModifiers.sized(modifier, 16.0f), composer, 0);
                MaterialText.text(name, null, Colors.White, TextUnitKt.getSp(24), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // The preview shows only when a local track exists, the camera is on and screen
            // sharing is off.
            if (localTrack != null && !cameraOff && !screenSharing) {
                composer.startReplaceGroup(968809130);
                // The preview sits at the top-end corner, padded 16, sized 110 by 160 and clipped
                // to 12 rounded corners. The border below uses the same 12 shape, so outline and
                // clip agree.
                Modifier previewModifier = c10.clip(Sizes.size(Paddings.all(BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getTopEnd()), 16.0f), 110.0f, 160.0f), Shapes.roundedCorner(12.0f));
                long borderColor = ArgbColors.fromArgb(1442840575);
                Shape borderShape = Shapes.roundedCorner(12.0f);
                SolidBrush borderBrush = new SolidBrush(borderColor);
                // Mirror and overlay are both true here. localTrack's bits 4-6 shifted right by 3
                // become the first slot, and 3456 fixes the mirror and overlay slots, while the
                // modifier slot is left at zero and compared.
                renderVideo(localTrack, previewModifier.then(new BorderModifier(1.0f, borderBrush, borderShape)), true, true, composer, dirty >> 3 & 14 | 3456);
            } else {
                // Both branches open a replace group, and the shared endReplaceGroup after the if
                // closes it. This empty branch and the one below share key 961627360.
                composer.startReplaceGroup(961627360);
            }
            composer.endReplaceGroup();
            // While sharing, a pill-shaped banner with the translated notice is aligned to the top
            // centre, padded 16 on one side.
            if (screenSharing) {
                composer.startReplaceGroup(969181967);
                MaterialText.text(LocalizedStrings.translate("Stai condividendo lo schermo"),
                        Paddings.symmetric(ColorFunctions.withBackground(Paddings.sides(BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getTopCenter()), 0.0f, 16.0f, 0.0f, 0.0f), ArgbColors.fromArgb(2281701376L), Shapes.roundedCorner(999.0f)),
                        14.0f, 6.0f), Colors.White, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0,
                        262120);
            } else {
                composer.startReplaceGroup(961627360);
            }
            composer.endReplaceGroup();
            // Name and status panel aligned to the box centre, with padding both outside and
            // inside a rounded background.
            Modifier infoModifier = Paddings.symmetric(ColorFunctions.withBackground(Paddings.all(BoxScopeInstance.INSTANCE.align(Modifier.Companion, center), 12.0f), ArgbColors.fromArgb(1426063360), Shapes.roundedCorner(10.0f)), 12.0f, 8.0f);
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getStart(), composer, 0);
            int infoKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, infoPolicy);
            NodeUpdater.set(setLocalMap, composer, infoLocalMap);
            CallScreenOutlined.setCompositeKeyHash(infoKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, infoMaterialized);
            MaterialText.text(name, null, Colors.White, TextUnitKt.getSp(18), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            // callStatusText runs here too, so for a connected call with a start time this panel
            // shows the running mm:ss timer.
            MaterialText.text(callStatusText(callState, composer), null, ArgbColors.fromArgb(4291815134L), TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            composer.endNode();
            // Bottom bar: full width at the bottom centre with its own background; it stacks the
            // stats line above the button row.
            Modifier bottomCenter = BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getBottomCenter());
            Modifier fillMaxWidth = SizeModifiers.fillElement;
            Modifier controlsModifier = Paddings.sides(ColorFunctions.withBackground(bottomCenter.then(fillMaxWidth), ArgbColors.fromArgb(1711276032), rectangleShape), 0.0f, 8.0f, 0.0f, 20.0f);
            MeasurePolicy controlsPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, horizontalCenter, composer, 48);
            int controlsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap controlsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier controlsMaterialized = ComposedModifierKt.materializeModifier(composer, controlsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, controlsPolicy);
            NodeUpdater.set(setLocalMap, composer, controlsLocalMap);
            CallScreenOutlined.setCompositeKeyHash(controlsKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, controlsMaterialized);
            // Stats appear only outside the incoming phase, and only when formatStats returns
            // text. The empty incoming branch opens group -1785482605, so the shared
            // endReplaceGroup below stays balanced.
            if (!incoming) {
                composer.startReplaceGroup(81236374);
                String formatStats = formatStats(callStats);
                if (formatStats == null) {
                    composer.startReplaceGroup(-1776639701);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1776639700);
                    MaterialText.text(formatStats, null, ArgbColors.fromArgb(2583691263L), TextUnitKt.getSp(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    SpacerKt.Spacer(SizeModifiers.sized(modifier, 8.0f), composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1785482605);
            }
            composer.endReplaceGroup();
            if (incoming) {
                composer.startReplaceGroup(-1776472858);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getTop(), composer, 6);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                CallScreenOutlined.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowMaterialized);
                // 3120 fixes the colour and onClick slots, and defaults 16 gives the 68 size.
                ControlButton(CallEndKt.getCallEnd(Icons.Filled.INSTANCE), ArgbColors.fromArgb(4291905883L), LocalizedStrings.translate("Rifiuta"), onReject, 0.0f, composer, 3120, 16);
                // onAnswer's 8192/16384 shifted right by 3 gives 1024/2048. This layout uses
                // the Videocam icon, while the audio layout uses Call.
                ControlButton(VideocamKt.getVideocam(Icons.Filled.INSTANCE), ArgbColors.fromArgb(4280257136L), LocalizedStrings.translate("Rispondi"), onAnswer, 0.0f, composer, dirty >> 3 & 7168 | 48, 16);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1776101044);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getCenterVertically(), composer, 54);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                CallScreenOutlined.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowMaterialized);
                // 27648 fixes the onClick and size slots, so ControlButton does not compare
                // onToggleMute here.
                ControlButton(muted ? MicOffKt.getMicOff(Icons.Filled.INSTANCE) : MicKt.getMic(Icons.Filled.INSTANCE), muted ? ArgbColors.fromArgb(4282671194L) : ArgbColors.fromArgb(4279641119L), LocalizedStrings.translate("Muto"), onToggleMute, 52.0f, composer,
                        27648, 0);
                ImageVector cameraIcon;
                // When the camera is off the VideocamOff vector is drawn from
                // VideocamOffIcon.cached; when it is on, the library Videocam icon is used.
                if (cameraOff) {
                    cameraIcon = VideocamOffIcon.cached;
                    if (cameraIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.VideocamOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.getDefaultFillType();
                        SolidBrush fill = new SolidBrush(Colors.Black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(21.0f, 6.5f);
                        path.lineToRelative(-4.0f, 4.0f);
                        path.verticalLineTo(7.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.horizontalLineTo(9.82f);
                        path.lineTo(21.0f, 17.18f);
                        path.verticalLineTo(6.5f);
                        path.close();
                        path.moveTo(3.27f, 2.0f);
                        path.lineTo(2.0f, 3.27f);
                        path.lineTo(4.73f, 6.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(0.21f, 0.0f, 0.39f, -0.08f, 0.54f, -0.18f);
                        path.lineTo(19.73f, 21.0f);
                        path.lineTo(21.0f, 19.73f);
                        path.lineTo(3.27f, 2.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.getNodes(), fill);
                        cameraIcon = builder.build();
                        VideocamOffIcon.cached = cameraIcon;
                    }
                } else {
                    cameraIcon = VideocamKt.getVideocam(Icons.Filled.INSTANCE);
                }
                // onToggleCamera's bits 28-30 shifted right by 18 reach bits 10-12, and 24576
                // fixes the 52 size.
                ControlButton(cameraIcon, cameraOff ? ArgbColors.fromArgb(4282671194L) : ArgbColors.fromArgb(4279641119L), LocalizedStrings.translate("Camera"), onToggleCamera, 52.0f, composer,
                        dirty >> 18 & 7168 | 24576, 0);
                // Hang up keeps the 68 default, larger than the 52 buttons around it, and sits
                // third of the five.
                ControlButton(CallEndKt.getCallEnd(Icons.Filled.INSTANCE), ArgbColors.fromArgb(4291905883L), LocalizedStrings.translate("Chiudi"), onHangUp, 0.0f, composer, 3120, 16);
                // onSwitchCamera's bits 25-27 shifted right by 15 reach bits 10-12. 24624 fixes
                // both size and colour, since the colour here is constant.
                ControlButton(CameraswitchKt.getCameraswitch(Icons.Filled.INSTANCE), ArgbColors.fromArgb(4279641119L), LocalizedStrings.translate("Cambia camera"), onSwitchCamera, 52.0f, composer, dirty >> 15 & 7168 | 24624, 0);
                ImageVector shareIcon;
                // Sharing shows the StopScreenShare vector with the active colour. Not sharing
                // shows ScreenShare, whose cache is the static field NodeUpdater.screenShareIcon.
                if (screenSharing) {
                    shareIcon = StopScreenShareIcon.cached;
                    if (shareIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.StopScreenShare", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.getDefaultFillType();
                        SolidBrush fill = new SolidBrush(Colors.Black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(21.22f, 18.02f);
                        path.lineToRelative(2.0f, 2.0f);
                        path.lineTo(24.0f, 20.02f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-2.78f);
                        path.close();
                        path.moveTo(21.99f, 16.02f);
                        path.lineToRelative(0.01f, -10.0f);
                        path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.lineTo(7.22f, 4.02f);
                        path.lineToRelative(5.23f, 5.23f);
                        path.curveToRelative(0.18f, -0.04f, 0.36f, -0.07f, 0.55f, -0.1f);
                        path.lineTo(13.0f, 7.02f);
                        path.lineToRelative(4.0f, 3.73f);
                        path.lineToRelative(-1.58f, 1.47f);
                        path.lineToRelative(5.54f, 5.54f);
                        path.curveToRelative(0.61f, -0.33f, 1.03f, -0.99f, 1.03f, -1.74f);
                        path.close();
                        path.moveTo(2.39f, 1.73f);
                        path.lineTo(1.11f, 3.0f);
                        path.lineToRelative(1.54f, 1.54f);
                        path.curveToRelative(-0.4f, 0.36f, -0.65f, 0.89f, -0.65f, 1.48f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path.lineTo(0.0f, 18.02f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(18.13f);
                        path.lineToRelative(2.71f, 2.71f);
                        path.lineToRelative(1.27f, -1.27f);
                        path.lineTo(2.39f, 1.73f);
                        path.close();
                        path.moveTo(7.0f, 15.02f);
                        path.curveToRelative(0.31f, -1.48f, 0.92f, -2.95f, 2.07f, -4.06f);
                        path.lineToRelative(1.59f, 1.59f);
                        path.curveToRelative(-1.54f, 0.38f, -2.7f, 1.18f, -3.66f, 2.47f);
                        path.close();
                        VectorBuilder.addPath(builder, path.getNodes(), fill);
                        shareIcon = builder.build();
                        StopScreenShareIcon.cached = shareIcon;
                    }
                } else {
                    shareIcon = NodeUpdater.screenShareIcon;
                    if (shareIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.ScreenShare", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.getDefaultFillType();
                        SolidBrush fill = new SolidBrush(Colors.Black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(20.0f, 18.0f);
                        path.curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f);
                        path.lineTo(22.0f, 6.0f);
                        path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.lineTo(4.0f, 4.0f);
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path.lineTo(0.0f, 18.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(24.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.close();
                        path.moveTo(13.0f, 14.47f);
                        path.verticalLineToRelative(-2.19f);
                        path.curveToRelative(-2.78f, 0.0f, -4.61f, 0.85f, -6.0f, 2.72f);
                        path.curveToRelative(0.56f, -2.67f, 2.11f, -5.33f, 6.0f, -5.87f);
                        path.lineTo(13.0f, 7.0f);
                        path.lineToRelative(4.0f, 3.73f);
                        path.lineToRelative(-4.0f, 3.74f);
                        path.close();
                        VectorBuilder.addPath(builder, path.getNodes(), fill);
                        shareIcon = builder.build();
                        NodeUpdater.screenShareIcon = shareIcon;
                    }
                }
                // onToggleScreenShare's slot, bits 1-3 of dirtyExtra, shifted left by 9 reaches
                // bits 10-12.
                ControlButton(shareIcon, screenSharing ? ArgbColors.fromArgb(4280257136L) : ArgbColors.fromArgb(4279641119L), LocalizedStrings.translate("Condividi schermo"), onToggleScreenShare, 52.0f, composer,
                        dirtyExtra << 9 & 7168 | 24576, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // The first endNode closes the bottom-bar column and the second the root box; the row
            // and panel nodes were closed earlier.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new VideoCallContentRestart(callState, localTrack, remoteTrack, callStats, onAnswer, onReject, onHangUp, onToggleMute, onSwitchCamera, onToggleCamera, onToggleScreenShare, changed, changedExtra));
        }
    }

    /**
     * Status line for both layouts, chosen by the ordinal of callState.phase. A non-null
     * connectStatus replaces the default text for ordinals 1, 3 and 4. Ordinal 3, when connected
     * with a positive startedAtMs, shows elapsed time as mm:ss instead, driven by remembered
     * state. The method uses the caller's composer, and the timer state sits in its own replace
     * group, so entering or leaving that path does not disturb the caller's other slots.
     */
    public static final String callStatusText(CallState callState, Composer composer) {
        CallPhase phase = callState.phase;
        long startTime = callState.startedAtMs;
        String str = callState.connectStatus;
        int ordinal = phase.ordinal();
        // Ordinal 0 shows an empty status.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Ordinal 4 shows connectStatus, or the translated ended text.
                        if (ordinal == 4) {
                            return str != null ? str : LocalizedStrings.translate("Chiamata terminata");
                        }
                        // Any ordinal past 4 goes to ErrorLogger.failUnmatched; the null after it
                        // is returned only if that call returns.
                        ErrorLogger.failUnmatched();
                        return null;
                    }
                    // For ordinal 3 the timer is used only when connected and startedAtMs is
                    // positive; otherwise control falls through to the connecting text below.
                    if (callState.connected) {
                        long elapsedSeconds = 0L;
                        if (startTime > 0L) {
                            composer.startReplaceGroup(565232489);
                            Object cachedNow = composer.rememberedValue();
                            Object empty = Composer.Companion.getEmpty();
                            // The clock state is created once, holding the current time, and the
                            // ticker below receives it.
                            if (cachedNow == empty) {
                                cachedNow = SnapshotLongStateKt.mutableLongStateOf(System.currentTimeMillis());
                                composer.updateRememberedValue(cachedNow);
                            }
                            State now = (MutableState) cachedNow;
                            Long effectKey = startTime;
                            Object ticker = composer.rememberedValue();
                            // The ticker is remembered once without a key, but the LaunchedEffect
                            // below is keyed on startedAtMs. A new start time therefore cancels
                            // the running coroutine and starts the same ticker again.
                            if (ticker == empty) {
                                ticker = new CallTimerTicker(now, null, 1);
                                composer.updateRememberedValue(ticker);
                            }
                            EffectsKt.LaunchedEffect(effectKey, (Function2) ticker, composer, 0);
                            // Elapsed whole seconds are (now - start) / 1000, truncated toward
                            // zero. A clock behind the start gives a negative value that is left
                            // at 0: -1500 ms gives -1, so the display reads 00:00.
                            long seconds = (((Number) now.getValue()).longValue() - startTime) / 1000L;
                            if (seconds >= 0L) {
                                elapsedSeconds = seconds;
                            }
                            // Minutes and seconds, each at least two digits; minutes do not roll
                            // over into hours. Example: 125 s gives 02:05 and 3725 s gives 62:05.
                            String formatElapsedTime = String.format("%02d:%02d",
                                    Arrays.copyOf(new Object[]{Long.valueOf(elapsedSeconds / 60L), Long.valueOf(elapsedSeconds % 60L)}, 2));
                            // Ends the timer group before returning. The fall-through path opens
                            // its own empty group, 342365133, instead.
                            composer.endReplaceGroup();
                            return formatElapsedTime;
                        }
                    }
                    // Also reached for a connected call whose startedAtMs is 0 or less.
                    composer.startReplaceGroup(342365133);
                    composer.endReplaceGroup();
                    return str != null ? str : LocalizedStrings.translate("Connessione…");
                }
                // Ordinal 2 ignores connectStatus and picks the video or voice incoming text from
                // callState.video.
                return callState.video ? LocalizedStrings.translate("Videochiamata in arrivo…") : LocalizedStrings.translate("Chiamata in arrivo…");
            }
            // Ordinal 1 shows connectStatus, or the translated calling text.
            return str != null ? str : LocalizedStrings.translate("Sto chiamando…");
        }
        return "";
    }
}
