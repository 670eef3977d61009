/*
 * Runs one of two coroutine bodies, chosen by kind. Kind 0 downloads an APK from a relay URL and
 * streams it into a PackageInstaller session, reporting percent progress as it goes. It then
 * commits the session with a PendingIntent aimed back at MainActivity, and returns either null or
 * an error message string. Kind 1 launches two CollectorTask jobs undispatched in the scope it
 * receives. create builds a fresh instance for each run, and invoke runs that instance straight
 * away with Unit, so the captured fields are only read during a run.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import it.mitevia.mychat.MainActivity;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * kind selects the body. For kind 0, argument holds the URL, first the Context and second the
 * progress sink. For kind 1, first and second hold the source and target, and argument receives
 * the scope in create.
 */
public final class ApkInstallCoroutine extends SuspendLambdaBase implements ComposeBlock {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object argument;

    public ApkInstallCoroutine(String url, Context context, ProgressSink onProgress, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.argument = url;
        this.first = context;
        this.second = onProgress;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ApkInstallCoroutine((String) this.argument, (Context) this.first,
                        (ProgressSink) this.second, continuation);
            // For kind 1, the value handed to create becomes argument, and invokeSuspend later
            // casts it to the CoroutineScope that both tasks launch in.
            default: {
                ApkInstallCoroutine coroutine = new ApkInstallCoroutine((StreamSource) this.first,
                        (StreamTarget) this.second, continuation);
                coroutine.argument = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        kotlin.Unit unit = UnitValue.UNIT;
        CoroutineScope scope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        switch (this.kind) {
            case 0:
                // Every call goes through create, so each run gets its own instance; for kind 1
                // that instance also captures the scope passed here.
                return ((ApkInstallCoroutine) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((ApkInstallCoroutine) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0: {
                    // The incoming result is checked before any request work starts.
                    Crypto.checkResult(result);
                    HttpResponse response;
                    Context context;
                    ProgressSink onProgress;
                    try {
                        RequestBuilder request = new RequestBuilder(15);
                        request.url(RelayUrls.url((String) this.argument));
                        HttpRequest body = new HttpRequest(request);
                        HttpClient relayClient = RelayUrls.client;
                        response = new HttpCall(relayClient, body, false).execute();
                        context = (Context) this.first;
                        onProgress = (ProgressSink) this.second;
                    } catch (Exception e) {
                        String message = e.getMessage();
                        return message == null ? "errore durante l'aggiornamento" : message;
                    }
                    // error stays null when the session is committed, so a null return means the
                    // install was handed off.
                    String error = null;
                    try {
                        if (!response.successful) {
                            // An unsuccessful response reports its code; a 404, for example,
                            // returns "download non riuscito (404)".
                            error = "download non riuscito (" + response.code + ")";
                        } else {
                            ResponseBody apk = response.body;
                            if (apk == null) {
                                error = "risposta vuota dal relay";
                            } else {
                                // When contentLength is zero or negative, no size hint is set,
                                // openWrite gets -1 and no progress is reported.
                                long expected = apk.contentLength();
                                PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
                                PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(1);
                                long written = 0L;
                                if (expected > 0L) {
                                    params.setSize(expected);
                                }
                                // sessionId is reused below as the PendingIntent request code,
                                // which gives each install its own PendingIntent.
                                int sessionId = packageInstaller.createSession(params);
                                PackageInstaller.Session session = packageInstaller.openSession(sessionId);
                                long apkBytes = expected > 0L ? expected : -1L;
                                try {
                                    OutputStream output = session.openWrite("mychat", 0L, apkBytes);
                                    try {
                                        byte[] buf = new byte[65536];
                                        InputStream input = apk.source().inputStream();
                                        try {
                                            while (true) {
                                                int read = input.read(buf);
                                                if (read < 0) {
                                                    break;
                                                }
                                                output.write(buf, 0, read);
                                                written += (long) read;
                                                // Progress uses integer division. With expected
                                                // 2,000,000, the first 65,536 bytes give 6,553,600 /
                                                // 2,000,000 = 3, and the last chunk reaches 100. The
                                                // product is computed in long, so it does not
                                                // overflow.
                                                if (expected > 0L) {
                                                    int pct = (int) (100L * written / expected);
                                                    onProgress.invoke(new Integer(pct));
                                                }
                                            }
                                        } catch (Throwable t) {
                                            // The input is closed with t kept as the primary
                                            // throwable, then t is rethrown so that the enclosing
                                            // handlers also close the output, the session and the
                                            // response.
                                            ValueEquality.closeSuppressed(input, t);
                                            throw t;
                                        }
                                        input.close();
                                        // fsync runs before the output is closed and before
                                        // commit, so the written bytes are flushed into the
                                        // session first.
                                        session.fsync(output);
                                    } catch (Throwable t) {
                                        ValueEquality.closeSuppressed(output, t);
                                        throw t;
                                    }
                                    // On the success path the output is closed with no pending
                                    // cause.
                                    ValueEquality.closeSuppressed(output, null);
                                    Intent intent = new Intent(context, MainActivity.class)
                                            .setAction("it.mitevia.mychat.INSTALL_ESITO");
                                    // commit hands the session to the installer. The PendingIntent
                                    // flag value depends on the SDK level, with a separate value
                                    // from API 31, where the mutability of a PendingIntent must be
                                    // declared.
                                    session.commit(PendingIntent.getActivity(context, sessionId, intent,
                                            Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728)
                                            .getIntentSender());
                                } catch (Throwable t) {
                                    ValueEquality.closeSuppressed(session, t);
                                    throw t;
                                }
                                // The session is closed after commit on success; on failure it was
                                // closed at the catch above, before the rethrow.
                                session.close();
                            }
                        }
                    } catch (Throwable t) {
                        // The response is closed with t as the primary throwable. If t is an
                        // Exception, its message is returned; an Error passes on to the outermost
                        // catch.
                        try {
                            ValueEquality.closeSuppressed(response, t);
                            throw t;
                        } catch (Exception e) {
                            String message = e.getMessage();
                            return message == null ? "errore durante l'aggiornamento" : message;
                        }
                    }
                    try {
                        // The response is closed on the success path and also when error holds a
                        // message.
                        response.close();
                        return error;
                    } catch (Exception e) {
                        String message = e.getMessage();
                        return message == null ? "errore durante l'aggiornamento" : message;
                    }
                }
                default: {
                    Crypto.checkResult(result);
                    CoroutineScope scope = (CoroutineScope) this.argument;
                    StreamSource source = (StreamSource) this.first;
                    StreamTarget target = (StreamTarget) this.second;
                    // Both tasks share the source and target and differ only in the last argument,
                    // 1 or 2. Launched UNDISPATCHED, each starts in the current thread until it
                    // first suspends, so task 1 begins before task 2.
                    CollectorTask task = new CollectorTask(source, target, null, 1);
                    LaunchMode mode = LaunchMode.UNDISPATCHED;
                    CoreOps.launch(scope, null, mode, task, 1);
                    // Only the second launch's result is returned; the first one's is dropped.
                    return CoreOps.launch(scope, null, mode, new CollectorTask(source, target, null, 2), 1);
                }
            }
        } catch (Throwable undeclared) {
            // Anything that escapes, including checked exceptions, is rethrown as is, without
            // wrapping.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * argument stays null here and is filled in by create before invokeSuspend reads it.
     */
    public ApkInstallCoroutine(StreamSource source, StreamTarget target, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.first = source;
        this.second = target;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so it is never checked and the throwable leaves unchanged. The
        // method never returns normally; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
