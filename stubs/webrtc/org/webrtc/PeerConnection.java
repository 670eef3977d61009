/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * One call's connection. Offers and answers are SDP text listing this side's tracks; each local
 * description yields one host candidate per media line. The connection turns CONNECTED once both
 * descriptions are set. Observers are called on the caller's thread. Stats report what it counted:
 * no media flows, so the byte and packet counts stay 0; the round trip is the time from setting the
 * local offer to setting the remote answer.
 */
public class PeerConnection {
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    /** A STUN or TURN server (the stand-in connects without one). */
    public static class IceServer {
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onConnectionChange(PeerConnectionState newState);

        void onTrack(RtpTransceiver transceiver);
    }

    private final Observer observer;
    private final long sessionId = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);
    private final List<MediaStreamTrack> localTracks = new ArrayList<>();
    private final List<MediaStreamTrack> remoteTracks = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private PeerConnectionState state = PeerConnectionState.NEW;
    private long offerSetAtMs;
    private double roundTripSeconds = -1;
    private int remoteCandidates;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        localTracks.add(track);
        return new RtpSender(localTracks, track);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        List<String> kinds = new ArrayList<>();
        for (MediaStreamTrack track : localTracks) kinds.add(track.kind());
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(kinds)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null) {
            sdpObserver.onCreateFailure("no remote offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp(mediaKinds(remoteDescription))));
    }

    /** SDP text with one media line per kind, each sending this side's track of that kind if it has one. */
    private String sdp(List<String> kinds) {
        // Real WebRTC descriptions also carry ICE credentials, a DTLS fingerprint and codec lines;
        // this text has only the version, origin, session, timing, media, mid and direction lines.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int i = 0; i < kinds.size(); i++) {
            String kind = kinds.get(i);
            sdp.append("m=").append(kind).append(kind.equals("audio") ? " 9 UDP/TLS/RTP/SAVPF 111\r\n" : " 9 UDP/TLS/RTP/SAVPF 96\r\n");
            sdp.append("a=mid:").append(i).append("\r\n");
            MediaStreamTrack track = null;
            for (MediaStreamTrack t : localTracks) if (t.kind().equals(kind) && track == null) track = t;
            sdp.append(track != null ? "a=msid:stream " + track.id() + "\r\na=sendrecv\r\n" : "a=recvonly\r\n");
        }
        return sdp.toString();
    }

    private static List<String> mediaKinds(SessionDescription description) {
        List<String> kinds = new ArrayList<>();
        for (String line : description.description.split("\r\n")) {
            if (line.startsWith("m=")) kinds.add(line.substring(2, line.indexOf(' ')));
        }
        return kinds;
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        localDescription = description;
        if (description.type == SessionDescription.Type.OFFER) offerSetAtMs = System.currentTimeMillis();
        sdpObserver.onSetSuccess();
        List<String> kinds = mediaKinds(description);
        for (int i = 0; i < kinds.size(); i++) {
            observer.onIceCandidate(new IceCandidate(String.valueOf(i), i,
                    "candidate:1 1 udp 2122260223 127.0.0.1 " + (50000 + i) + " typ host"));
        }
        connectIfReady();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        remoteDescription = description;
        if (description.type == SessionDescription.Type.ANSWER && offerSetAtMs != 0) {
            roundTripSeconds = (System.currentTimeMillis() - offerSetAtMs) / 1000.0;
        }
        // Each media line that the other side sends on becomes a remote track.
        String kind = null;
        for (String line : description.description.split("\r\n")) {
            if (line.startsWith("m=")) kind = line.substring(2, line.indexOf(' '));
            if (line.startsWith("a=msid:") && kind != null) {
                String id = line.substring(line.indexOf(' ') + 1);
                MediaStreamTrack track = kind.equals("video") ? new VideoTrack(id) : new AudioTrack(id);
                remoteTracks.add(track);
                observer.onTrack(new RtpTransceiver(new RtpReceiver(track)));
            }
        }
        sdpObserver.onSetSuccess();
        connectIfReady();
    }

    private void connectIfReady() {
        if (localDescription == null || remoteDescription == null || state != PeerConnectionState.NEW) return;
        state = PeerConnectionState.CONNECTING;
        observer.onConnectionChange(state);
        state = PeerConnectionState.CONNECTED;
        observer.onConnectionChange(state);
    }

    /**
     * Real WebRTC checks and uses the candidate; here it is only counted, and any count above zero
     * makes getStats report the pair as succeeded.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null || state == PeerConnectionState.CLOSED) return false;
        remoteCandidates++;
        return true;
    }

    /**
     * Real WebRTC reports many more stats types, such as codecs and transports; here the report
     * holds only one outbound-rtp or inbound-rtp entry per track and one candidate-pair, keyed OT,
     * IT and CP.
     */
    public void getStats(RTCStatsCollectorCallback callback) {
        long nowUs = System.currentTimeMillis() * 1000;
        Map<String, RTCStats> stats = new HashMap<>();
        for (MediaStreamTrack track : localTracks) {
            Map<String, Object> members = new HashMap<>();
            members.put("kind", track.kind());
            members.put("bytesSent", BigInteger.ZERO);
            stats.put("OT" + track.id(), new RTCStats(nowUs, "outbound-rtp", "OT" + track.id(), members));
        }
        for (MediaStreamTrack track : remoteTracks) {
            Map<String, Object> members = new HashMap<>();
            members.put("kind", track.kind());
            members.put("bytesReceived", BigInteger.ZERO);
            members.put("packetsReceived", 0L);
            members.put("packetsLost", 0);
            stats.put("IT" + track.id(), new RTCStats(nowUs, "inbound-rtp", "IT" + track.id(), members));
        }
        Map<String, Object> pair = new HashMap<>();
        pair.put("state", remoteCandidates > 0 ? "succeeded" : "in-progress");
        pair.put("nominated", state == PeerConnectionState.CONNECTED);
        if (roundTripSeconds >= 0) pair.put("currentRoundTripTime", roundTripSeconds);
        stats.put("CP", new RTCStats(nowUs, "candidate-pair", "CP", pair));
        callback.onStatsDelivered(new RTCStatsReport(nowUs, stats));
    }

    public void close() {
        state = PeerConnectionState.CLOSED;
    }

    public void dispose() {
        close();
    }
}
