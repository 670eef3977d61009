/*
 * A single function object whose behaviour is picked by the kind fixed at construction; invoke
 * switches on that kind and runs one independent branch per value. Each branch casts its argument
 * to the type it expects, so a mismatched argument fails with ClassCastException. Many branches
 * just return UnitValue.INSTANCE or Boolean.TRUE. The branches that do real work format bytes as
 * hex, render arrays, forward a value to registered listeners, or turn a WebRTC stats report into
 * a CallStats value stored in CallManager's shared fields and state flow. Any kind outside 0 to 28
 * runs the default branch.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

public final class SwitchCallback implements ValueFunction {
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The host is not kept; this form always yields kind 23.
     */
    public SwitchCallback(CallbackHost host) {
        this.kind = 23;
    }

    /**
     * Neither argument is kept; this form always yields kind 28.
     */
    public SwitchCallback(int value, CallbackOwner owner) {
        this.kind = 28;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;

        switch (kind) {
            case 0: {
                MatchCandidate obj = (MatchCandidate) arg;

                return Boolean.TRUE;
            }
            case 1: {
                Byte obj = (Byte) arg;

                // Formats one byte as two lowercase hex digits, taking a negative byte as
                // unsigned, so 10 gives "0a" and -1 gives "ff". Kinds 9 and 24 do the same.
                return String.format("%02x", Arrays.copyOf(new Object[]{obj}, 1));
            }
            case 2: {
                // Sums the WebRTC stats of this report and publishes the deltas since the previous report
                RTCStatsReport report = (RTCStatsReport) arg;

                MutableStateFlow statsState = CallManager.callStats;

                // Every figure starts at zero, so a stat absent from the report stays zero in the
                // published CallStats.
                int bitrateSend = 0;
                int bitrateRecv = 0;
                int frameRate = 0;
                int resWidth = 0;
                int resHeight = 0;
                int packetLoss = 0;
                int rtt = 0;
                long bytesSentTotal = 0;
                long bytesRecvTotal = 0;
                long packetsLostTotal = 0;
                long framesDecodedTotal = 0;

                Collection<RTCStats> values = report.getStatsMap().values();

                for (RTCStats stats : values) {
                    Map members = stats.getMembers();
                    String type = stats.getType();

                    if (type != null) {
                        // The hash narrows the type cheaply and equals confirms it; stat types
                        // other than these three are ignored.
                        switch (type.hashCode()) {
                            case -994679270:
                                if (type.equals("inbound-rtp")) {
                                    // Byte, lost and received counts are summed across every
                                    // inbound stream, whatever its kind; a missing or non-numeric
                                    // member adds 0.
                                    Object bytesRecvObj = members.get("bytesReceived");
                                    Number bytesRecvNum = bytesRecvObj instanceof Number ? (Number) bytesRecvObj : null;
                                    bytesRecvTotal += bytesRecvNum != null ? bytesRecvNum.longValue() : 0;

                                    Object lostObj = members.get("packetsLost");
                                    Number lostNum = lostObj instanceof Number ? (Number) lostObj : null;
                                    packetsLostTotal += lostNum != null ? lostNum.longValue() : 0;

                                    Object decodedObj = members.get("packetsReceived");
                                    Number decodedNum = decodedObj instanceof Number ? (Number) decodedObj : null;
                                    framesDecodedTotal += decodedNum != null ? decodedNum.longValue() : 0;

                                    if (ValueEquality.areEqual(members.get("kind"), "video")) {
                                        // Inbound video fills frameRate only while it is still 0,
                                        // and outbound video overwrites it, so a nonzero sender
                                        // rate wins over an inbound one in either report order.
                                        if (frameRate == 0) {
                                            Object fpsObj = members.get("framesPerSecond");
                                            Number fpsNum = fpsObj instanceof Number ? (Number) fpsObj : null;
                                            frameRate = fpsNum != null ? fpsNum.intValue() : 0;
                                        }
                                    }
                                }
                                break;
                            case -819060207:
                                if (type.equals("outbound-rtp")) {
                                    Object bytesSentObj = members.get("bytesSent");
                                    Number bytesSentNum = bytesSentObj instanceof Number ? (Number) bytesSentObj : null;
                                    bytesSentTotal += bytesSentNum != null ? bytesSentNum.longValue() : 0;

                                    if (ValueEquality.areEqual(members.get("kind"), "video")) {
                                        Object fpsObj = members.get("framesPerSecond");
                                        Number fpsNum = fpsObj instanceof Number ? (Number) fpsObj : null;
                                        if (fpsNum != null) {
                                            frameRate = fpsNum.intValue();
                                        }

                                        Object widthObj = members.get("frameWidth");
                                        Number widthNum = widthObj instanceof Number ? (Number) widthObj : null;
                                        if (widthNum != null) {
                                            resWidth = widthNum.intValue();
                                        }

                                        Object heightObj = members.get("frameHeight");
                                        Number heightNum = heightObj instanceof Number ? (Number) heightObj : null;
                                        if (heightNum != null) {
                                            resHeight = heightNum.intValue();
                                        }
                                    }
                                }
                                break;
                            case 1352460516:
                                if (type.equals("candidate-pair")) {
                                    // Only a nominated or succeeded pair counts, and the last such
                                    // pair visited supplies rtt. The value is scaled by 1000, so
                                    // 0.042 becomes 42.
                                    if (ValueEquality.areEqual(members.get("nominated"), Boolean.TRUE)
                                            || ValueEquality.areEqual(members.get("state"), "succeeded")) {
                                        Object rttObj = members.get("currentRoundTripTime");
                                        Number rttNum = rttObj instanceof Number ? (Number) rttObj : null;
                                        if (rttNum != null) {
                                            rtt = (int) (rttNum.doubleValue() * 1000.0);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }

                long nowMillis = System.currentTimeMillis();
                long previousMillis = CallManager.lastBytesSent;
                long elapsedMs = (nowMillis - previousMillis);
                // Floored at 1 ms, so the divisions below never divide by zero, even for two
                // reports within the same millisecond.
                if (elapsedMs < 1) elapsedMs = 1;

                // lastBytesSent holds the previous report's timestamp; 0 means there was no
                // earlier report, so the first call publishes zero bitrates rather than whole-call
                // totals.
                if (previousMillis == 0) {
                    bitrateSend = 0;
                } else {
                    // callStartMillis holds the previous bytesSent total. Bytes times 8 divided by
                    // milliseconds gives kilobits per second: 125000 more bytes over 1000 ms gives
                    // 125000 * 8 / 1000 = 1000.
                    bitrateSend = (int) ((bytesSentTotal - CallManager.callStartMillis) * 8 / elapsedMs);
                }

                if (previousMillis == 0) {
                    bitrateRecv = 0;
                } else {
                    // lastStatsMillis holds the previous bytesReceived total and is used the same
                    // way.
                    bitrateRecv = (int) ((bytesRecvTotal - CallManager.lastStatsMillis) * 8 / elapsedMs);
                }

                long lostDelta = packetsLostTotal - CallManager.lastPacketsLost;
                // A counter that went down gives a negative delta, which is clamped to 0 so loss
                // never turns negative.
                if (lostDelta < 0) lostDelta = 0;

                long receivedDelta = framesDecodedTotal - CallManager.lastFrameCount;
                if (receivedDelta < 0) receivedDelta = 0;

                long totalPackets = lostDelta + receivedDelta;
                // Loss is lost divided by lost plus received within this interval: 5 lost and 95
                // received give 5 * 100 / 100 = 5 percent. An interval with no packets gives 0.
                packetLoss = totalPackets > 0 ? (int) (lostDelta * 100 / totalPackets) : 0;

                // Totals and the time are saved only after every delta is computed, because the
                // deltas above read the previous values from these same fields.
                CallManager.callStartMillis = bytesSentTotal;
                CallManager.lastStatsMillis = bytesRecvTotal;
                CallManager.lastBytesSent = nowMillis;
                CallManager.lastPacketsLost = packetsLostTotal;
                CallManager.lastFrameCount = framesDecodedTotal;

                // A send or receive total below the saved one gives a negative bitrate, which is
                // published as 0.
                int finalBitrateSend = bitrateSend < 0 ? 0 : bitrateSend;
                int finalBitrateRecv = bitrateRecv < 0 ? 0 : bitrateRecv;

                CallStats callStats = new CallStats(finalBitrateSend, finalBitrateRecv, frameRate, resWidth, resHeight, packetLoss, rtt);

                // Fails with a null-pointer error before setValue if the flow is null.
                statsState.getClass();
                statsState.setValue(callStats);

                return UnitValue.INSTANCE;
            }
            case 3: {
                PropertyReceiver receiver = (PropertyReceiver) arg;

                return UnitValue.INSTANCE;
            }
            case 4: {
                HandleSource h = (HandleSource) arg;

                throw new ClassCastException();
            }
            case 5: {
                HandleSource h = (HandleSource) arg;

                throw new ClassCastException();
            }
            case 6: {
                Long l = (Long) arg;

                return UnitValue.INSTANCE;
            }
            case 7: {
                TreeNode node = (TreeNode) arg;

                AttachableNode attachable = node instanceof AttachableNode ? (AttachableNode) node : null;
                // Only an AttachableNode can be flagged; a deactivated one is reported, and the
                // branch still returns normally.
                if (attachable != null) {
                    if (attachable.deactivated) {
                        ErrorReporter.report("Apply is called on deactivated node " + node);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                // Returns true when arg is not a ValueHolder; a null arg passes the cast and gives
                // true.
                return !((ValueHolderInterface)arg instanceof ValueHolder);
            }
            case 9: {
                Byte obj = (Byte) arg;

                return String.format("%02x", Arrays.copyOf(new Object[]{obj}, 1));
            }
            case 10: {
                ActionReceiver receiver = (ActionReceiver) arg;

                return UnitValue.INSTANCE;
            }
            case 11: {
                ElementBase element = (ElementBase) arg;

                // Narrows to ElementVariant, or returns null for any other element.
                return element instanceof ElementVariant ? (ElementVariant) element : null;
            }
            case 12: {
                if (arg instanceof Object[]) {
                    Object[] collection = (Object[]) arg;

                    // Passes a new kind-12 callback as the element renderer, so nested arrays are
                    // rendered by this same branch at every depth. Anything else goes through
                    // String.valueOf, so null becomes "null".
                    return ByteArrays.joinToString(collection, "[", "]", new SwitchCallback(12), 25);
                }
                return String.valueOf(arg);
            }
            case 13: {
                return LogGate.describe(arg);
            }
            case 14: {
                FilterEntry entry = (FilterEntry) arg;

                return Boolean.TRUE;
            }
            case 15: {
                ActionReceiver receiver = (ActionReceiver) arg;

                return UnitValue.INSTANCE;
            }
            case 16: {
                Throwable th = (Throwable) arg;

                LogGate.isLoggable(3, "CXCP");

                return UnitValue.INSTANCE;
            }
            case 17: {
                Throwable th = (Throwable) arg;

                LogGate.isLoggable(3, "CXCP");

                return UnitValue.INSTANCE;
            }
            case 18: {
                PropertyReceiver receiver = (PropertyReceiver) arg;

                PropertyHelpers.configure(receiver, 0);

                return UnitValue.INSTANCE;
            }
            case 19: {
                // Identity: returns its argument unchanged.
                return arg;
            }
            case 20: {
                ScopeEvent event = (ScopeEvent) arg;

                return UnitValue.INSTANCE;
            }
            case 21: {
                ScopeEvent event = (ScopeEvent) arg;

                return UnitValue.INSTANCE;
            }
            case 22: {
                // Forwards the value to every registered listener
                synchronized (CallbackRegistry.lock) {
                    // Listeners run while CallbackRegistry.lock is held, so other users of the
                    // lock wait until every listener returns. The size is read once before the
                    // loop, so a listener appended during the pass is not called in it.
                    List callbacks = CallbackRegistry.listeners;
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++) {
                        ((ValueFunction) callbacks.get(index)).invoke(arg);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                ItemKey key = (ItemKey) arg;

                return Boolean.TRUE;
            }
            case 24: {
                Byte b = (Byte) arg;

                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            }
            case 25: {
                ActionReceiver receiver = (ActionReceiver) arg;

                return UnitValue.INSTANCE;
            }
            case 26: {
                ActionReceiver receiver = (ActionReceiver) arg;

                return UnitValue.INSTANCE;
            }
            case 27: {
                List<Number> list = (List<Number>) arg;
                // Takes the first two numbers as an IntPair. A list shorter than two throws
                // IndexOutOfBoundsException, and extra entries are ignored.
                return new IntPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 28: {
                PositionReceiver receiver = (PositionReceiver) arg;

                return UnitValue.INSTANCE;
            }
            default: {
                // Reached for every kind not listed above.
                CleanupReceiver receiver = (CleanupReceiver) arg;

                return UnitValue.INSTANCE;
            }
        }
    }
}
