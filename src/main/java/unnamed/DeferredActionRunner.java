/*
 * Packs many unrelated deferred actions into one callback. The kind given at construction picks a
 * switch branch, which casts the payload to the type it needs and either builds a value or runs a
 * side effect; when there is nothing to build, it returns UnitValue.INSTANCE. A kind with no case
 * of its own falls to the default branch, which reads the stream configuration map from camera
 * metadata. The second constructor ignores its camera context and always selects kind 22. Any
 * throwable, checked ones included, leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.inputmethod.BaseInputConnection;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;

import java.io.Closeable;
import java.util.Arrays;

public final class DeferredActionRunner implements ActionCallback {
    public final int kind;
    /**
     * The payload's runtime type must match what the chosen kind casts it to, or invoke fails with
     * ClassCastException.
     */
    public final Object payload;

    public DeferredActionRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public DeferredActionRunner(CameraContext context, WindowDispatcher dispatcher) {
        // The context argument is not stored; only the dispatcher is kept, for the handler-thread
        // branch.
        this.kind = 22;
        this.payload = dispatcher;
    }

    @Override
    public Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    ObservedSource source = (ObservedSource) this.payload;
                    return new ObserverWrapper(source);
                }
                case 1: {
                    FloatRef minHeight = (FloatRef) this.payload;
                    // Passes 24 and 16 with the ref's current value to MathHelpers.interpolate and
                    // boxes the result in a FloatWrapper.
                    return new FloatWrapper(MathHelpers.interpolate(24.0F, 16.0F, minHeight.get()));
                }
                case 2:
                    return Reducer.reduce((Reducer)this.payload);
                case 3: {
                    ResourceHandle closeable = (ResourceHandle) this.payload;
                    
                    ResourceUtils.closeQuietly(closeable);
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    ValueHolder closeable = (ValueHolder) this.payload;
                    Closeable delegate = (Closeable) closeable.value;
                    
                    ResourceUtils.closeQuietly((Closeable)delegate);
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    FlushHolder flushable = (FlushHolder) this.payload;
                    FlushTarget delegate = flushable.flushable;
                    // getClass() makes a null delegate throw NullPointerException before flush is
                    // attempted.
                    delegate.getClass();
                    
                    delegate.flush();
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    PositionedDispatcher traceCall = (PositionedDispatcher) this.payload;
                    
                    // Pending is cleared before dispatching. The trace section wraps the dispatch,
                    // and its finally closes the section even when dispatch throws, so begin and
                    // end stay paired.
                    traceCall.pending = null;
                    
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        traceCall.dispatch();
                    } finally {
                        Trace.endSection();
                    }
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    ResolvableValue lazyValue = (ResolvableValue) this.payload;
                    ValueResolver resolver = lazyValue.resolver;
                    Object value = lazyValue.value;
                    // Only a non-null value reaches the resolver; with a null value
                    // Checks.throwIllegalState is called, and the trailing return null runs only
                    // if that call returns.
                    if (value != null) {
                        return resolver.resolve(lazyValue, value);
                    }
                    Checks.throwIllegalState("Value should be initialized");
                    return null;
                }
                case 8: {
                    ProviderHolder holder = (ProviderHolder) this.payload;
                    
                    ExecutorProvider block = holder.provider;
                    if (block != null) {
                        Bundle bundle = BundleUtils.of(Arrays.copyOf(new ValuePair[0], 0));
                        block.apply((Object)bundle);
                        // The provider fills a fresh empty bundle. If it adds nothing, null is
                        // returned instead of an empty bundle; with no provider the result is also
                        // null.
                        return bundle.isEmpty() ? null : bundle;
                    } else {
                        return null;
                    }
                }
                case 9:
                    return IdGenerator.create((ModelStoreOwner)this.payload);
                case 10: {
                    ObservableHolder observableHolder = (ObservableComponent) this.payload;
                    observableHolder.observable().add(new ObserverCallback(0, observableHolder));
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    PendingFile pendingFile = (PendingFile) this.payload;
                    // Computes a progress fraction: a count value of 3 with getCount() of 4 gives
                    // 3 / 4.0 = 0.75. A getCount() of zero or less returns 0, which avoids
                    // dividing by zero.
                    return pendingFile.getCount() > 0 ? ((Number) pendingFile.countFlow.getValue()).intValue() / (float)pendingFile.getCount() : 0.0F;
                }
                case 12: {
                    NodeBounds nodeBounds = (NodeBounds) this.payload;
                    RawBounds bounds = (RawBounds) NodeUtils.get(nodeBounds, BoundsKey.key);
                    nodeBounds.rawBounds = bounds;
                    // Both fields stay in step: when no raw bounds are found both become null,
                    // otherwise bounds is built from the same four edges.
                    nodeBounds.bounds = bounds != null ? new Bounds(bounds.left, bounds.top, bounds.right, bounds.bottom) : null;
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    // The flag value is read and discarded; unboxing throws NullPointerException
                    // if the state holds null.
                    TransitionState transition = (TransitionState) this.payload;
                    ((Boolean) transition.flagState.getValue()).booleanValue();
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    LayoutState selectionState = (LayoutState) this.payload;
                    StateValue selectionObserver = selectionState.size;
                    // 9205357640488583168L packs two NaN floats, i.e. a size that is not specified yet
                    if (((PackedSize) selectionObserver.getValue()).packed != 9205357640488583168L
                            && !PackedSize.hasInfinity(((PackedSize) selectionObserver.getValue()).packed)) {
                        PainterHolder painter = selectionState.painter;
                        long packed = ((PackedSize) selectionObserver.getValue()).packed;
                        // The painter value is returned only for a size that is specified and has
                        // no infinite part; otherwise the branch returns null.
                        return painter.value;
                    }
                    return null;
                }
                case 13:
                    // Returns the payload itself, unchanged.
                    return this.payload;
                case 16: {
                    EventQueue eventQueue = (EventQueue) this.payload;
                    do {
                        // The draining flag is checked and set under the queue lock, so a nested
                        // call on the same thread does not drain the same entries again. The outer
                        // loop repeats while hasPending reports more work.
                        synchronized (eventQueue.lock) {
                            if (!eventQueue.draining) {
                                eventQueue.draining = true;
                                try {
                                    EntryList list = eventQueue.pending;
                                    Object[] content = list.content;
                                    int size = list.size;
                                    int index = 0;
                                    while (index < size) {
                                        final PendingEntry entry = (PendingEntry) content[index];
                                        final ObjectMap map = entry.map;
                                        final ValueFunction callback = entry.callback;
                                        Object[] keys = map.keys;
                                        long[] metadata = map.metadata;
                                        // Each metadata long holds eight one-byte slot markers. A
                                        // byte below 128 marks a used slot, whose key sits at
                                        // bitIndex * 8 + i; a group whose masked word equals the
                                        // constant is skipped without a scan.
                                        int lastIndex = metadata.length - 2;
                                        if (lastIndex >= 0) {
                                            int bitIndex = 0;
                                            // walk the control bytes, 8 slots per group, and visit occupied slots
                                            while (true) {
                                                long current = metadata[bitIndex];
                                                long active = ((~(current << 7)) & current) & -9187201950435737472L;
                                                if (active != -9187201950435737472L) {
                                                    // This is 8 for every group before lastIndex and 7
                                                    // for the group at lastIndex, after which the scan
                                                    // stops; with lastIndex 1 it visits slots 0-7 and
                                                    // then 8-14.
                                                    int elementCount = 8 - ((~(bitIndex - lastIndex)) >>> 31);
                                                    
                                                    for (int i = 0; i < elementCount; i++) {
                                                        if ((current & 255L) < 128L) {
                                                            int objectIndex = (bitIndex << 3) + i;
                                                            Object key = keys[objectIndex];
                                                            callback.invoke(key);
                                                        }
                                                        current = current >> 8;
                                                    }
                                                    if (elementCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (bitIndex == lastIndex) {
                                                    break;
                                                }
                                                bitIndex++;
                                            }
                                        }
                                        
                                        // Each entry's map is cleared only after all its keys have
                                        // gone to the callback, so a key is delivered once per
                                        // drain.
                                        map.clear();
                                        index++;
                                    }
                                } finally {
                                    // The flag is reset in finally so that a throwing callback
                                    // does not leave the queue marked as draining.
                                    eventQueue.draining = false;
                                }
                            }
                        }
                    } while (eventQueue.hasPending());
                    return UnitValue.INSTANCE;
                    
                }
                case 17: {
                    NodeProvider provider = (NodeProvider) this.payload;
                    TreeNode node = provider.get();
                    SemanticsTree propertiesList = node.tree;
                    int rootSize = ((EntryList) ((ListHolder) propertiesList.getEntries()).value).size;
                    // Work happens only when node.generation differs from the tree's current entry
                    // count.
                    if (node.generation != rootSize) {
                        NodeEntryMap config = node.config;
                        Object[] values = config.values;
                        long[] metadata = config.metadata;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int bitIndex = 0;
                            long currentLong;
                            while (true) {
                                currentLong = metadata[bitIndex];
                                long activeOccupancy = ((~(currentLong << 7)) & currentLong) & -9187201950435737472L;
                                if (activeOccupancy != -9187201950435737472L) {
                                    int groupEntryCount = 8 - ((~(bitIndex - lastIndex)) >>> 31);
                                    
                                    for (int elementIndex = 0; elementIndex < groupEntryCount; elementIndex++) {
                                        // Uses the same slot walk as the event-queue branch, and
                                        // every used entry in the config is flagged dirty.
                                        if ((currentLong & 255L) < 128L) {
                                            int valueArrayIndex = (bitIndex << 3) + elementIndex;
                                            NodeEntry entry = (NodeEntry) values[valueArrayIndex];
                                            entry.dirty = true;
                                        }
                                        currentLong = currentLong >> 8;
                                    }
                                    if (groupEntryCount != 8) {
                                        break;
                                    }
                                }
                                if (bitIndex == lastIndex) {
                                    break;
                                }
                                bitIndex++;
                            }
                        } 
                        // With a root, the tree is invalidated only if its state is not already
                        // dirty; without one, layout is invalidated only while the tree is not
                        // attached.
                        if (propertiesList.root != null) {
                            if (!propertiesList.state.dirty) {
                                SemanticsTree.invalidate(propertiesList, false, 7);
                            }
                        } else if (!propertiesList.isAttached()) {
                            SemanticsTree.invalidateLayout(propertiesList, false, 7);
                        } 
                    }
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    WindowDispatcher holder = (WindowDispatcher) this.payload;
                    
                    // The thread must be started before getLooper, which returns null for a thread
                    // that is not alive. The dispatcher also receives the thread wrapped in a
                    // ThreadQuitTask.
                    HandlerThread thread = new HandlerThread("CXCP-Camera-H", -3);
                    thread.start();
                    
                    holder.dispatch(DispatchType.THREAD, new ThreadQuitTask(6, thread));
                    return new Handler(thread.getLooper());
                }
                case 18: {
                    RemoteAction intent = (RemoteAction) this.payload;
                    
                    final PendingIntent pendingIntent = intent.getActionIntent();
                    // From SDK 34 the send goes through PendingIntentSender. Before that it is a
                    // plain send, whose checked CanceledException leaves through rethrow.
                    if (Build.VERSION.SDK_INT >= 34) {
                        PendingIntentSender.send(pendingIntent);
                    } else {
                        pendingIntent.send();
                    }
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    HostView hostView = (HostView) this.payload;
                    // The false argument creates the connection as a non-full editor.
                    return new BaseInputConnection(hostView.view, false);
                }
                case 19: {
                    HoverNode hoverNode = (HoverNode) this.payload;
                    // A detached node yields EmptyValue.EMPTY instead of being converted to a
                    // layout.
                    return (!hoverNode.attached) ? EmptyValue.EMPTY : LayoutHelper.toLayout(hoverNode);
                }
                case 23:
                    return ((ExecutorFactory)this.payload).invoke();
                case 21: {
                    ReleasableNode node = (ReleasableNode) this.payload;
                    
                    // Drops the owner first, then releases the node and clears its state and
                    // semantics; the branch always reports true.
                    node.owner = null;
                    
                    ByteRange.release(node);
                    
                    UiDefaults.clearState(node);
                    SemanticsUtils.clearSemantics(node);
                    
                    return Boolean.TRUE;
                }
                case 24: {
                    final ToggleSwitchItem toggle = (ToggleSwitchItem) this.payload;
                    boolean oldValue = toggle.checked;
                    // Only passes the flipped state to the callback; toggle.checked itself is not
                    // changed here.
                    boolean newValue = !oldValue;
                    
                    toggle.onCheckedChange.invoke((Object)Boolean.valueOf(newValue));
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    UnitState holder = (UnitState) this.payload;
                    
                    Object value = UnitValue.INSTANCE;
                    // Stores the unit value in the state and returns that same object.
                    holder.state.setValue(value);
                    return value;
                }
                case 25: {
                    QuirkHolder quirkHolder = (QuirkHolder) this.payload;
                    return quirkHolder.quirks.getSource().get(UltraWideFlashCaptureUnderexposureQuirk.class);
                }
                 // Every kind without its own case ends up here. The stream configuration map is
                 // required, so a null result goes to Checks.throwRequired.
                 default: {
                     CameraInfoHolder source = (CameraInfoHolder) this.payload;
                     CameraMetadata cameraMetadata = source.cameraInfo;
                     CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                     key.getClass();
                     
                     Object value = ((CharacteristicsSource) cameraMetadata).get(key);
                     if (value != null) {
                         return (StreamConfigurationMap) value;
                     }
                     Checks.throwRequired("Required value was null.");
                     return null;
                 }
            }
        } catch (Throwable thrown) {
            // Every throwable leaves through rethrow unchanged; the outer throw is never reached
            // because rethrow itself throws.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions (such as PendingIntent.CanceledException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
