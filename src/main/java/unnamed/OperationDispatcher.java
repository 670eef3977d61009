/*
 * Packs three objects and an integer code into one callback object that implements several
 * single-method interfaces, so one instance can be handed to native-call wrappers or to
 * camera-preview code. Each entry point casts target, argument and payload to the types its call
 * needs; most also branch on opCode, and some pass through a long they receive. The same three
 * fields also carry preview objects, read as provider, observer or camera, and surface request.
 * Fields never change after construction, so the code chosen when building an instance must match
 * the entry point that is later invoked.
 */
package unnamed;

import android.util.Size;

import java.time.Instant;
import java.util.Collection;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import unnamed.SealedSessionCipher;
import unnamed.IdentityKey;
import unnamed.IdentityKeyPair;
import org.signal.libsignal.protocol.ServiceId;
import unnamed.SessionCipher;
import unnamed.GroupCipher;
import unnamed.GroupSessionBuilder;
import unnamed.PinHash;
import org.signal.libsignal.zkgroup.GenericServerPublicParams;
import org.signal.libsignal.zkgroup.GenericServerSecretParams;
import org.signal.libsignal.zkgroup.NotarySignature;
import unnamed.ServerPublicParams;
import org.signal.libsignal.zkgroup.auth.AuthCredentialPresentation;
import unnamed.ServerZkAuthOperations;
import unnamed.BackupAuthCredential;
import unnamed.BackupAuthCredentialPresentation;
import unnamed.ClientZkGroupCipher;
import org.signal.libsignal.zkgroup.groups.GroupPublicParams;
import org.signal.libsignal.zkgroup.groups.ProfileKeyCiphertext;
import org.signal.libsignal.zkgroup.groupsend.GroupSendDerivedKeyPair;
import unnamed.GroupSendEndorsementsResponse;
import unnamed.ClientZkProfileOperations;
import org.signal.libsignal.zkgroup.profiles.ExpiringProfileKeyCredentialResponse;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCredentialPresentation;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCredentialRequestContext;
import unnamed.ServerZkProfileOperations;
import unnamed.ClientZkReceiptOperations;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialRequestContext;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialResponse;

public final class OperationDispatcher implements NativeOperation, NativeVoidOperation,
    FilterExceptions.ThrowingLongFunction, FilterExceptions.ThrowingNativeLongOperation, TransformCallback, org.signal.libsignal.internal.FilterExceptions.ThrowingLongConsumer
{
    /**
     * Which object sits in which of these three fields depends on the constructor and the intended
     * call; each branch below casts them to the types that call expects.
     */
    public final Object payload;
    public final Object target;
    public final Object argument;
    // Selects which captured operation the callbacks run.
    public final int opCode;

    /**
     * Detaches an observer from the preview view, using target as the preview provider, argument
     * as the observer and payload as the camera. It clears the view's active observer only if that
     * is still this observer, cancels the observer's pending future and unregisters it from the
     * camera state.
     */
    public void cancelPending() {
        final PreviewSurfaceProvider provider;
        provider = (PreviewSurfaceProvider) this.target;
        final StreamStateObserver observer;
        observer = (StreamStateObserver) this.argument;
        final CameraInternal internal;
        internal = (CameraInternal) this.payload;
        final CameraPreviewView previewView;
        previewView = (CameraPreviewView) provider.view;
        final AtomicReference atomicReference = previewView.activeObserver;
        // Retries the compare-and-set only while the reference still holds this observer. If
        // another observer has replaced it, the loop ends without clearing the reference or moving
        // the state to IDLE.
        do {
            if (atomicReference.compareAndSet(observer, null)) {
                observer.updateState(StreamState.IDLE);
                break;
            }
        } while (atomicReference.get() == observer);
        final Future future;
        future = observer.pendingFuture;
        if (future != null) {
            // cancel(false) lets an already running task finish rather than interrupting it.
            // Clearing the field means a later call finds nothing left to cancel.
            future.cancel(false);
            observer.pendingFuture = null;
        }
        // Unregistering happens even when this observer was no longer the active one.
        internal.getCameraState().removeObserver(observer);
    }

    @Override
    public void accept(long l) {
        // Code 0x11 (17) calls ServerZkAuthOperations.c with an AuthCredentialPresentation, and
        // any other code calls ServerZkProfileOperations.d with a
        // ProfileKeyCredentialPresentation. Both receive target, argument, the Instant from
        // payload and the long.
        switch (this.opCode) {
            case 0x11: {
                ServerZkAuthOperations.c((GroupPublicParams)this.target, (AuthCredentialPresentation)this.argument, (Instant)this.payload, l);
                return;
            }
            default: {
                ServerZkProfileOperations.d((GroupPublicParams)this.target, (ProfileKeyCredentialPresentation)this.argument, (Instant)this.payload, l);
                return;
            }
        }
    }

    @Override
    public Object apply(final long n) {
        // Ignores opCode. Every call passes target, argument and payload, cast to request context,
        // response and Instant, to ClientZkProfileOperations.d along with the long.
        return ClientZkProfileOperations.d((ProfileKeyCredentialRequestContext)this.target, (ExpiringProfileKeyCredentialResponse)this.argument, (Instant)this.payload, n);
    }

    @Override
    public void applyTransform(final TransformInfo info) {
        // Here target is the preview provider, argument the camera and payload the surface request
        // whose resolution is recorded.
        final PreviewSurfaceProvider provider;
        provider = (PreviewSurfaceProvider) this.target;
        final CameraInternal internal;
        internal = (CameraInternal) this.argument;
        final PreviewSurfaceRequest request;
        request = (PreviewSurfaceRequest) this.payload;
        final CameraPreviewView previewView;
        previewView = (CameraPreviewView) provider.view;
        Objects.toString(info);
        SubstitutionCipher.isLoggable(3, "PreviewView");
        final boolean isFrontCamera;
        // The value stored as isFrontCamera is true exactly when the camera's lens facing equals
        // 0.
        isFrontCamera = (internal.getCameraInfo().getLensFacing() == 0);
        final PreviewTransformState transform = previewView.previewTransform;
        final Size resolution;
        resolution = request.resolution;
        transform.getClass();
        Objects.toString(info);
        Objects.toString(resolution);
        SubstitutionCipher.isLoggable(3, "PreviewTransform");
        // Copies each field of the transform info, plus the request's resolution and the lens
        // flag, into the view's shared transform state before the rotation mode is chosen.
        transform.cropRect = info.cropRect;
        transform.rotationDegrees = info.rotationDegrees;
        transform.targetRotation = info.targetRotation;
        transform.resolution = resolution;
        transform.isFrontCamera = isFrontCamera;
        transform.hasCameraTransform = info.hasCameraTransform;
        transform.sensorToBufferTransform = info.sensorToBufferTransform;
        // useDisplayRotation is set to true when targetRotation is -1, or when the current backend
        // is a SurfaceViewPreview. It is set to false for any other target rotation with another
        // backend or none; e.g. targetRotation 90 with no implementation gives false.
        if (transform.targetRotation != -1) {
            final PreviewBackend impl;
            impl = previewView.implementation;
            if (impl != null && impl instanceof SurfaceViewPreview) {
                previewView.useDisplayRotation = true;
            }
            else {
                previewView.useDisplayRotation = false;
            }
        }
        else {
            previewView.useDisplayRotation = true;
        }
        // Redraw comes last, so it sees the complete new transform and rotation flag.
        previewView.redraw();
    }

    @Override
    public Object run_2() {
        final int opCode;
        opCode = this.opCode;
        final Object payload;
        payload = this.payload;
        final Object argument;
        argument = this.argument;
        final Object target;
        target = this.target;
        switch (opCode) {
            case 15: {
                return SealedSessionCipher.e((SealedSessionCipher)target, (NativeHandleGuard)argument, (NativeHandleGuard)payload);
            }
            case 14: {
                // Case 14 reads its byte array from payload, where the constructor taking a byte
                // array as its second parameter stores it.
                return SealedSessionCipher.a((SealedSessionCipher)target, (byte[])payload, (NativeHandleGuard)argument);
            }
            case 10: {
                return IdentityKeyPair.a((NativeHandleGuard)target, (NativeHandleGuard)argument, (NativeHandleGuard)payload);
            }
            case 9: {
                return IdentityKey.a((NativeHandleGuard)target, (NativeHandleGuard)argument, (byte[])payload);
            }
            case 6: {
                return GroupSendEndorsementsResponse.a((Collection)target, (GroupSendDerivedKeyPair)argument, (byte[])payload);
            }
            case 5: {
                return GroupCipher.a((GroupCipher)target, (NativeHandleGuard)argument, (byte[])payload);
            }
            case 4: {
                return ClientZkReceiptOperations.a((ClientZkReceiptOperations)target, (ReceiptCredentialRequestContext)argument, (ReceiptCredentialResponse)payload);
            }
            case 2: {
                return ClientZkGroupCipher.a((ClientZkGroupCipher)target, (ProfileKeyCiphertext)argument, (ServiceId.Aci)payload);
            }
            default: {
                return SessionCipher.c((SessionCipher)target, (NativeHandleGuard)argument, (NativeHandleGuard)payload);
            }
            case 0: {
                return BackupAuthCredential.b((BackupAuthCredential)target, (GenericServerPublicParams)argument, (byte[])payload);
            }
        }
    }

    /**
     * Fixes opCode 11. The long-returning run sends this code through its default branch to
     * PinHash.a, with payload, target and argument in that order.
     */
    public OperationDispatcher(final byte[] payload, final String target, final byte[] argument) {
        this.opCode = 11;
        this.payload = payload;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Used when the byte array must end up in payload; the caller supplies the opCode.
     */
    public OperationDispatcher(final Object target, final byte[] payload, final Object argument, final int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Stores the fields as given. If the code has no case in the entry point that is invoked, that
     * entry point's default branch runs.
     */
    public OperationDispatcher(final Object target, final Object argument, final Object payload, final int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public long run() {
        final int opCode;
        opCode = this.opCode;
        final Object argument;
        argument = this.argument;
        final Object target;
        target = this.target;
        final Object payload;
        payload = this.payload;
        switch (opCode) {
            case 7: {
                return GroupSessionBuilder.a((GroupSessionBuilder)target, (NativeHandleGuard)argument, (UUID)payload);
            }
            default: {
                return PinHash.a((byte[])payload, (String)target, (byte[])argument);
            }
        }
    }

    @Override
    public void run_3() {
        final int opCode;
        opCode = this.opCode;
        final Object argument;
        argument = this.argument;
        final Object payload;
        payload = this.payload;
        final Object target;
        target = this.target;
        switch (opCode) {
            case 8: {
                GroupSessionBuilder.b((GroupSessionBuilder)target, (NativeHandleGuard)argument, (NativeHandleGuard)payload);
                return;
            }
            case 1: {
                BackupAuthCredentialPresentation.a((BackupAuthCredentialPresentation)target, (Instant)argument, (GenericServerSecretParams)payload);
                return;
            }
            default: {
                ServerPublicParams.c((ServerPublicParams)target, (byte[])payload, (NotarySignature)argument);
                return;
            }
        }
    }
}
