package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Trace;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One class carries eleven separate suspend bodies; caseIndex picks which one create, invoke and
 * invokeSuspend run.
 */
public final class CoroutineTask2 extends SuspendLambdaBase implements Function2Lambda, ComposeBlock {
    public final Object payload;
    public final int caseIndex;

    public CoroutineTask2(Continuation completion, Object payload, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    /**
     * Same as the other constructor with the first two parameters swapped; both set the same
     * fields.
     */
    public CoroutineTask2(Object payload, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any index above 9 is rebuilt as 10, so it runs the default body.
        switch (caseIndex) {
            case 0:
                return new CoroutineTask2((String) payload, completion, 0);
            case 1:
                return new CoroutineTask2((FlagHolder) payload, completion, 1);
            case 2:
                return new CoroutineTask2(completion, (ResourceHolder) payload, 2);
            case 3:
                return new CoroutineTask2((CacheOwner) payload, completion, 3);
            case 4:
                return new CoroutineTask2((PeerInfo) payload, completion, 4);
            case 5:
                return new CoroutineTask2((byte[]) payload, completion, 5);
            case 6:
                return new CoroutineTask2((TextClassifierHolder) payload, completion, 6);
            case 7:
                return new CoroutineTask2((DeferredHolder) payload, completion, 7);
            case 8:
                return new CoroutineTask2((CaptureSessionConfig) payload, completion, 8);
            case 9:
                return new CoroutineTask2(completion, (CameraSessionController) payload, 9);
            default:
                return new CoroutineTask2((ActionOwner) payload, completion, 10);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every call builds a fresh instance through create, so payload is shared but no per-run
        // state is. Only cases 0 and 6 hand back the body's result; the rest return UnitValue.
        switch (caseIndex) {
            case 0:
                return ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 2:
                ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 3:
                ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 4:
                ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 5:
                ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 6:
                return ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 7:
                ((CoroutineTask2) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 8:
                ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 9:
                ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ((CoroutineTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0: {
                Object failed = UpdateCheckFailed.INSTANCE;
                // Each body first rethrows a failure carried in result, so a failed resume never
                // reaches the work below.
                Crypto.throwOnFailure(result);
                try {
                    RequestBuilder requestBuilder = new RequestBuilder(15);
                    MutableStateFlow latestVersion = UpdateChecker.latestVersion;
                    requestBuilder.url(UpdateChecker.baseUrl((String) payload).concat("/versione.json"));
                    HttpRequest request = new HttpRequest(requestBuilder);
                    HttpClient httpClient = UpdateChecker.httpClient;
                    HttpResponse response = new HttpCall(httpClient, request, false).execute();
                    // Stays the failure value when the body is missing, so an empty response
                    // counts as a failed check.
                    Object checkResult = failed;
                    try {
                        ResponseBody body = response.body;
                        String bodyText = body != null ? body.string() : null;
                        if (bodyText != null) {
                            JSONObject jSONObject = new JSONObject(bodyText);
                            int versionCode = 0;
                            // Prefer the numeric code; otherwise derive it from the version name
                            if (jSONObject.has("codice")) {
                                // A "codice" that is not an integer throws JSONException, which
                                // the outer catch turns into the failure value.
                                versionCode = jSONObject.getInt("codice");
                            } else {
                                Integer parsed = IntParsing.toIntOrNull(StringHelpers.normalize(jSONObject.optString("versione")));
                                if (parsed != null) {
                                    versionCode = parsed.intValue();
                                }
                            }
                            // Only codes above 50 count as an update. 50 or below reports up to
                            // date, and so does the 0 left when "versione" is missing or does not
                            // parse.
                            if (versionCode > 50) {
                                // optString with a default never yields null, so requireNonNull
                                // below cannot throw here.
                                String versionName = jSONObject.optString("versione", "più recente");
                                UpdateChecker.latestVersion.setValue(versionName);
                                checkResult = new UpdateAvailable(Objects.requireNonNull(versionName));
                            } else {
                                checkResult = UpdateCheckUpToDate.INSTANCE;
                            }
                        }
                    } catch (Throwable th) {
                        // The response is closed on the error path too, before the exception
                        // reaches the outer catch.
                        StringUtils.closeFinally(response, th);
                        throw th;
                    }
                    response.close();
                    return checkResult;
                } catch (Exception unused) {
                    return failed;
                }
            }
            case 1:
                Crypto.throwOnFailure(result);
                ((FlagHolder) payload).setFlag(true);
                return UnitValue.INSTANCE;
            case 2: {
                Crypto.throwOnFailure(result);
                ClosableHandle resource = ((ResourceHolder) payload).resource;
                if (resource == null) {
                    return UnitValue.INSTANCE;
                }
                resource.close();
                return UnitValue.INSTANCE;
            }
            case 3: {
                Crypto.throwOnFailure(result);
                ClearableCache cache = ((CacheOwner) payload).cache;
                if (cache != null) {
                    cache.clear();
                }
                LogGate.isLoggable(3, "CXCP");
                return UnitValue.INSTANCE;
            }
            case 4: {
                Crypto.throwOnFailure(result);
                ChatUploadManager chatUploadManager = ChatUploadManager.INSTANCE;
                PeerInfo peerInfo = (PeerInfo) payload;
                // The active peer is set even when that peer has no stored state.
                ChatUploadManager.selfId = peerInfo.getId();
                String peerId = peerInfo.getId();
                MutableStateFlow peerStates = ChatUploadManager.retryCountFlow;
                // The state is rewritten only when the peer has an entry, so an absent id causes
                // no update.
                if (((Map) peerStates.getValue()).containsKey(peerId)) {
                    // Copy without the peer, collapsing to the empty or singleton map forms
                    LinkedHashMap remaining = new LinkedHashMap<>((Map) peerStates.getValue());
                    Map updated = remaining;
                    updated.remove(peerId);
                    int size = updated.size();
                    if (size != 0) {
                        if (size == 1) {
                            Map.Entry entry = (Map.Entry) remaining.entrySet().iterator().next();
                            updated = Collections.singletonMap(entry.getKey(), entry.getValue());
                        }
                    } else {
                        updated = EmptyMapValue.INSTANCE;
                    }
                    peerStates.setValue(updated);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                Crypto.throwOnFailure(result);
                ChatUploadManager chatUploadManager2 = ChatUploadManager.INSTANCE;
                byte[] imageBytes = (byte[]) payload;
                Context context = LocalStore.appContext;
                Object encoded;
                try {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    if (bitmap == null) {
                        // Bytes that BitmapFactory cannot decode leave the stored avatar
                        // untouched.
                        encoded = null;
                    } else {
                        // Center-crop to a square and scale to 256x256
                        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                        // The offsets centre the square. A 400x300 image gives side 300, x offset
                        // 50, y offset 0.
                        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                                (bitmap.getHeight() - side) / 2, side, side);
                        Bitmap scaled = Bitmap.createScaledBitmap(cropped, 256, 256, true);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Lower the JPEG quality in steps of 10 until it fits in 24 KiB, down to quality 40
                        int quality = 80;
                        // At most five passes are made, at 80, 70, 60, 50 and 40. The pass at 40
                        // is kept even if it still exceeds 24576 bytes.
                        do {
                            stream.reset();
                            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                            quality -= 10;
                        } while (stream.size() > 24576 && quality >= 40);
                        encoded = stream.toByteArray();
                    }
                } catch (Throwable th2) {
                    // Any decode, crop or compress error is caught here and drops the result, so
                    // the stored avatar and peers are left alone.
                    encoded = new FailureResult(th2);
                }
                byte[] avatarBytes = encoded instanceof FailureResult ? null : (byte[]) encoded;
                if (avatarBytes != null) {
                    // The new avatar is stored under "me" before each peer in the backup is
                    // refreshed.
                    LocalStore.put("me", avatarBytes);
                    AccountBackupData accountBackupData = ChatUploadManager.account;
                    if (accountBackupData != null) {
                        for (PeerInfo peer : (List<PeerInfo>) accountBackupData.contacts) {
                            ChatUploadManager chatUploadManager3 = ChatUploadManager.INSTANCE;
                            ChatUploadManager.sendBackup(peer);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                Crypto.throwOnFailure(result);
                TextClassifierHolder classifierHolder = (TextClassifierHolder) payload;
                Context context2 = classifierHolder.context;
                WidgetKind widgetKind = classifierHolder.widgetKind;
                TextClassificationManager textClassificationManager = context2.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to "edittext" and 1 to "textview"; any other value goes to
                // BranchGuard.failNoBranch().
                int ordinal = widgetKind.ordinal();
                String widgetType;
                if (ordinal == 0) {
                    widgetType = "edittext";
                } else if (ordinal != 1) {
                    ErrorLogger.failUnmatched();
                    return null;
                } else {
                    widgetType = "textview";
                }
                TextClassifier classifier = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context2.getPackageName(), widgetType).build());
                // The session is kept on the holder as well as returned to the caller.
                classifierHolder.classifier = classifier;
                return classifier;
            }
            case 7:
                Crypto.throwOnFailure(result);
                ((DeferredHolder) payload).pendingTask = null;
                return UnitValue.INSTANCE;
            case 8: {
                Crypto.throwOnFailure(result);
                CaptureSessionConfig sessionConfig = (CaptureSessionConfig) payload;
                if (sessionConfig != null) {
                    SessionCloseListener closeListener = sessionConfig.closeListener;
                    if (closeListener != null) {
                        closeListener.onSessionClosed(sessionConfig);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                Crypto.throwOnFailure(result);
                // If the close signal is already set, the body returns without touching the graph.
                if (((CameraSessionController) payload).closeSignal.isSet()) {
                    LogGate.isLoggable(3, "CXCP");
                    return UnitValue.INSTANCE;
                }
                // This camera is read before the tracker and state controller are updated, and it
                // is the one started below.
                PipeCamera camera = ((CameraSessionController) payload).graph.currentCamera();
                GraphHolder graph = ((CameraSessionController) payload).graph;
                graph.cameraTracker.camera = graph.currentCamera();
                CameraStateController stateController = graph.stateController;
                PipeCamera latestCamera = graph.currentCamera();
                // Under the lock, a controller that is not CLOSED steps through CLOSING and then
                // CLOSED. It always ends CLOSED and holds the latest camera.
                synchronized (stateController.lock) {
                    LogGate.isLoggable(3, "CXCP");
                    CameraState state = stateController.state;
                    if (state != CameraState.CLOSED) {
                        stateController.transitionTo(CameraState.CLOSING, null);
                        stateController.transitionTo(CameraState.CLOSED, null);
                    }
                    stateController.camera = latestCamera;
                    stateController.state = CameraState.CLOSED;
                }
                // A camera that was already closed is reported and the body returns null without
                // starting it.
                if (camera.closedState.isClosed()) {
                    Diagnostics.reportMisuse("Cannot start ", camera, " after calling close()");
                    return null;
                }
                Trace.beginSection(camera + "#start");
                LifecycleDispatcher lifecycle = camera.lifecycle;
                lifecycle.toString();
                // The primary observer reaches STARTED first; each registered observer is then
                // notified in list order.
                lifecycle.primaryObserver.advanceTo(LifecycleStage.STARTED);
                for (ObserverEntry observerEntry : (List<ObserverEntry>) lifecycle.observers) {
                    observerEntry.observer.onStageChanged(observerEntry.owner(), LifecycleStage.STARTED);
                }
                StartGate startGate = camera.startGate;
                // startLocked runs only while holding the gate's lock.
                synchronized (startGate.lock) {
                    startGate.startLocked();
                }
                Trace.endSection();
                Map streamMap = (Map) ((CameraSessionController) payload).graph.streamMap.getValue();
                CameraSessionController sessionController = (CameraSessionController) payload;
                SessionState sessionState = (SessionState) sessionController.sessionState.getValue();
                CaptureSessionConfig activeConfig;
                if (((SessionStatus) sessionState.status.getValue()).isActive()) {
                    activeConfig = (CaptureSessionConfig) sessionState.config.getValue();
                } else {
                    activeConfig = null;
                }
                if (activeConfig != null) {
                    List reservedSurfaces = Collections.unmodifiableList(activeConfig.reservedGroup.surfaces);
                    // This search stops at the first surface that is not in the reserved group and
                    // yields null when every surface is reserved.
                    Iterator surfaceIterator = activeConfig.allSurfaces().iterator();
                    Object candidate;
                    // First surface outside the reserved group, or null
                    do {
                        if (!surfaceIterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = surfaceIterator.next();
                    } while (reservedSurfaces.contains((DeferredSurface) candidate));
                    DeferredSurface surface = (DeferredSurface) candidate;
                    if (surface != null) {
                        StreamSpec streamSpec = (StreamSpec) ListHelpers.firstOrNull(sessionController.graph.streamsFor(Defaults.singletonList(surface)));
                    }
                }
                LogGate.isLoggable(3, "CXCP");
                // The session status is read again here rather than reusing the earlier read.
                if (((SessionStatus) ((SessionState) ((CameraSessionController) payload).sessionState.getValue()).status.getValue()).isActive()) {
                    SurfaceSetupManager surfaceManager = (SurfaceSetupManager) ((CameraSessionController) payload).surfaceManager.getValue();
                    SessionState currentState = (SessionState) ((CameraSessionController) payload).sessionState.getValue();
                    DeferredResult setupResult = null;
                    synchronized (surfaceManager.lock) {
                        // Setup may run once. A second call throws, and so does a call after a
                        // stop request or while a pending failure is recorded.
                        if (surfaceManager.setupJob != null) {
                            throw new IllegalStateException("Surfaces should only be set up once!");
                        } else if (surfaceManager.stopRequest != null) {
                            throw new IllegalStateException("Surfaces being setup after stopped!");
                        } else if (surfaceManager.pendingFailure == null) {
                            List surfaces = (List) currentState.surfaces.getValue();
                            try {
                                SurfaceValidator.validate(surfaces);
                            } catch (SurfaceClosedException closedException) {
                                LogGate.isLoggable(5, "CXCP");
                                // When validation finds a closed surface, a separate block is
                                // launched with the exception and the result is completed as
                                // FALSE, so no setup job is stored.
                                CoroutineBuilders.launch(surfaceManager.scopeProvider.scope, null, null, new SuspendBlock(currentState, closedException, null, 13), 3);
                                setupResult = Deferreds.completed(Boolean.FALSE);
                            }
                            if (setupResult == null) {
                                DeferredJob setupJob = CoroutineBuilders.async(surfaceManager.scopeProvider.scope, null, new SurfaceSetupBlock(currentState, surfaceManager, surfaces, streamMap, camera, null), 3);
                                setupResult = setupJob;
                                setupResult.invokeOnCompletion(new CompletionCallback(5, surfaces));
                                // The job is stored while still under the lock, so a later call
                                // sees it and throws instead of starting a second setup.
                                surfaceManager.setupJob = setupJob;
                            }
                        } else {
                            throw new IllegalStateException("Check failed.");
                        }
                    }
                    setupResult.invokeOnCompletion(CompletionHandlers.IGNORE);
                } else {
                    LogGate.isLoggable(6, "CXCP");
                }
                return UnitValue.INSTANCE;
            }
            default:
                Crypto.throwOnFailure(result);
                ((ActionLambda) ((ActionOwner) payload).action).invoke();
                return UnitValue.INSTANCE;
        }
    }
}
