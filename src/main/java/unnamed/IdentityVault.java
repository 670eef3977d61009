/*
 * Key-protected identity storage sits beside thin wrappers over platform calls. encryptIdentity
 * creates the RSA pair under ALIAS if it is missing, then writes the envelope to identity.bin
 * through a temporary file. Reading needs two calls in order: createDecryptCipher checks the file
 * and the key and returns an RSA cipher in decrypt mode, and decryptIdentity uses that cipher to
 * unwrap the AES key and open the data. deleteVault removes the key entry, the identity file and
 * any temporary file. The wrappers mostly just forward to the platform and reject null results
 * through getClass().
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Range;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.camera.camera2.compat.quirk.ControlZoomRatioRangeAssertionErrorQuirk;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Il forziere dell'identità cifrata.
//
// I dati sono cifrati con AES-GCM; la chiave AES è cifrata con una chiave
// RSA-2048 dell'AndroidKeyStore che richiede il dispositivo sbloccato e
// l'autenticazione dell'utente.
public abstract class IdentityVault {
    /**
     * One alias is shared by key generation, lookup, certificate fetch and deletion, so every
     * vault routine works on the same key pair.
     */
    private static final String ALIAS = "mychat_vault_rsa_v3";

    // Crea un cifratore RSA in decifratura con la chiave privata del forziere.
    public static Cipher createDecryptCipher(Context context) {
        // The file is checked first, then the key, and each failure becomes a VaultException with
        // no cause. Every throwable, including those VaultExceptions, lands in the outer catch and
        // is rethrown unchanged by rethrowUnchecked, so checked exceptions escape without being
        // declared.
        try {
            File file = identityFile(context);
            if (!file.exists()) {
                throw new VaultException(null);
            }
            PrivateKey privateKey = loadPrivateKey();
            if (privateKey == null) {
                throw new VaultException(null);
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            try {
                // Mode 2 is Cipher.DECRYPT_MODE. If the keystore reports the key as permanently
                // invalidated, that exception becomes the cause of a VaultException.
                cipher.init(2, privateKey);
                return cipher;
            } catch (KeyPermanentlyInvalidatedException e) {
                throw new VaultException(e);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The getClass() call throws NullPointerException if the platform returns null, so callers
     * always receive a non-null context. The same pattern appears in the other wrappers below.
     */
    public static Context withAttributionTag(Context context, String str) {
        Context createAttributionContext = context.createAttributionContext(str);
        createAttributionContext.getClass();
        return createAttributionContext;
    }

    public static Icon createAdaptiveIcon(Uri uri) {
        Icon createWithAdaptiveBitmapContentUri = Icon.createWithAdaptiveBitmapContentUri(uri);
        createWithAdaptiveBitmapContentUri.getClass();
        return createWithAdaptiveBitmapContentUri;
    }

    /**
     * There are three independent steps, and each swallows its own failure. A keystore error
     * therefore still lets the identity file and the temporary file be removed.
     */
    public static void deleteVault(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(ALIAS);
        } catch (Throwable unused) {
        }
        File file = identityFile(context);
        try {
            if (file.exists()) {
                // Sovrascrive con zeri (al più 64 KB) prima di cancellare.
                int length = (int) file.length();
                FileUtils.writeBytes(file, new byte[length > 65536 ? 65536 : length]);
                file.delete();
            }
        } catch (Throwable unused2) {
        }
        try {
            // Clears any temporary envelope that encryptIdentity left behind.
            new File(context.getFilesDir(), "identity.bin.tmp").delete();
        } catch (Throwable unused3) {
        }
    }

    /**
     * Both branches yield the platform value, so the result is the attribution tag or null.
     */
    public static String attributionTag(Context context) {
        String attributionTag = context.getAttributionTag();
        if (attributionTag != null) {
            return attributionTag;
        }
        return null;
    }

    public static final Set concurrentCameraIds(CameraManager cameraManager) throws CameraAccessException {
        Set concurrentCameraIds = cameraManager.getConcurrentCameraIds();
        concurrentCameraIds.getClass();
        return concurrentCameraIds;
    }

    /**
     * Reads CONTROL_ZOOM_RATIO_RANGE and sanitises it. A missing value gives [1.0, 1.0], and any
     * bound that is negative or within two ulps of zero is replaced by 1.0. Example: [0.0, 10.0]
     * becomes [1.0, 10.0], and [0.5, -2.0] becomes [0.5, 1.0]. An AssertionError raised during the
     * lookup yields null.
     */
    public static final Range getZoomRatioRange(CameraInfoHolder cameraInfoHolder) {
        Float valueOf = Float.valueOf(1.0f);
        cameraInfoHolder.getClass();
        try {
            CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE;
            key.getClass();
            Range range = (Range) ((CameraInfoHolderImpl) cameraInfoHolder).getCharacteristic(key);
            if (range == null) {
                if (LogGate.isLoggable(5, "CXCP")) {
                    Logger.describe(((CameraInfoHolderImpl) cameraInfoHolder).cameraId);
                }
                Range range2 = new Range(valueOf, valueOf);
                range2.getClass();
                return range2;
            }
            Comparable lower = range.getLower();
            lower.getClass();
            float floatValue = ((Number) lower).floatValue();
            // The threshold is twice the ulp of the value itself. For 0.0 the ulp is
            // Float.MIN_VALUE, so an exact zero always falls below it.
            float ulp = Math.ulp(Math.abs(floatValue)) * 2.0f;
            if (Math.abs(floatValue) < ulp || ((Number) range.getLower()).floatValue() < 0.0f) {
                if (LogGate.isLoggable(5, "CXCP")) {
                    Objects.toString(range.getLower());
                }
                lower = valueOf;
            }
            Comparable upper = range.getUpper();
            upper.getClass();
            float floatValue2 = ((Number) upper).floatValue();
            float ulp2 = Math.ulp(Math.abs(floatValue2)) * 2.0f;
            if (Math.abs(floatValue2) < ulp2 || ((Number) range.getUpper()).floatValue() < 0.0f) {
                if (LogGate.isLoggable(5, "CXCP")) {
                    Objects.toString(range.getUpper());
                }
            } else {
                // valueOf still holds 1.0 unless the upper bound passes both checks.
                valueOf = (Float) upper;
            }
            Range range3 = new Range(lower, valueOf);
            range3.getClass();
            return range3;
        } catch (AssertionError unused) {
            // The quirk only decides how the error is logged; either way the method returns null.
            if (QuirkRegistry.getInstance().getQuirk(ControlZoomRatioRangeAssertionErrorQuirk.class) != null) {
                if (LogGate.isLoggable(3, "CXCP")) {
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                }
            } else if (LogGate.isLoggable(6, "CXCP")) {
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
            }
            LogGate.isLoggable(5, "CXCP");
            return null;
        }
    }

    public static void checkExtensionVersion(int i) {
        SdkExtensions.getExtensionVersion(i);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static String mimeTypeOf(ContentSource contentSource) {
        contentSource.getClass();
        if (contentSource instanceof ImageSource) {
            return "image/*";
        }
        if (contentSource instanceof NonImageSource) {
            return null;
        }
        ErrorLogger.failUnmatched();
        return null;
    }

    public static Insets waterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    /**
     * Returns true on API 33 and above, or on API 30 to 32 when the R extension level is at least
     * 2. Example: API 31 with extension level 1 gives false.
     */
    public static boolean isExtensionSupported() {
        int i = Build.VERSION.SDK_INT;
        return i >= 33 || (i >= 30 && SdkExtensions.getExtensionVersion(30) >= 2);
    }

    // Decifra la busta: la chiave AES viene decifrata con il cifratore RSA dato.
    public static byte[] decryptIdentity(ContextWrapper contextWrapper, Cipher cipher) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, VaultException {
        // The cipher must already be in decrypt mode with the vault's private key, as produced by
        // createDecryptCipher.
        byte[] data = FileUtils.readBytes(identityFile(contextWrapper));
        if (data.length < 2) {
            throw new VaultException(null);
        }
        // The first two bytes are a big-endian wrapped-key length, and 2 is added to get the
        // offset of the IV. Example: bytes 0x01 0x00 give 256, so the wrapped key is bytes 2 to
        // 257, the IV is bytes 258 to 269, and the ciphertext starts at byte 270.
        int length = ((data[1] & 255) | ((data[0] & 255) << 8)) + 2;
        int length2 = data.length;
        // Rejects a file too short to hold the header, the wrapped key and a full 12-byte IV. In
        // the example above, that means fewer than 270 bytes.
        if (length2 < length + 12) {
            throw new VaultException(null);
        }
        byte[] wrappedKey = ByteArrays.copyOfRange(data, 2, length);
        byte[] iv = ByteArrays.copyOfRange(data, length, length + 12);
        byte[] ciphertext = ByteArrays.copyOfRange(data, length + 12, length2);
        byte[] aesKey = cipher.doFinal(wrappedKey);
        Cipher cipher2 = Cipher.getInstance("AES/GCM/NoPadding");
        // The 128-bit tag length must match what encryption produced. An altered file or a wrong
        // key makes doFinal throw before any plaintext is returned.
        cipher2.init(2, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
        byte[] plaintext = cipher2.doFinal(ciphertext);
        Arrays.fill(aesKey, 0, aesKey.length, (byte) 0);
        return plaintext;
    }

    /**
     * Any keystore failure is captured as a KeyLoadFailure and mapped to null. A missing alias or
     * an entry that is not a private key also gives null, so callers see only a key or null.
     */
    public static PrivateKey loadPrivateKey() {
        Object obj;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey(ALIAS, null);
            obj = key instanceof PrivateKey ? (PrivateKey) key : null;
        } catch (Throwable th) {
            obj = new KeyLoadFailure(th);
        }
        if (obj instanceof KeyLoadFailure) {
            return null;
        }
        return (PrivateKey) obj;
    }

    public static boolean quickRejectRect(Canvas canvas, float f, float f2, float f3, float f4) {
        return canvas.quickReject(f, f2, f3, f4);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rectF) {
        return canvas.quickReject(rectF);
    }

    // Formato del file: [2 byte lunghezza][chiave AES cifrata RSA][IV 12 byte][dati AES-GCM]
    public static void encryptIdentity(Context context, byte[] data) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        context.getClass();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(ALIAS)) {
            // Purpose 3 is encrypt plus decrypt. PKCS1 padding must match the RSA/ECB/PKCS1Padding
            // transformation used on both sides.
            KeyGenParameterSpec.Builder keySize = new KeyGenParameterSpec.Builder(ALIAS, 3).setKeySize(2048);
            keySize.setEncryptionPaddings("PKCS1Padding");
            keySize.setUnlockedDeviceRequired(true);
            keySize.setUserAuthenticationRequired(true);
            if (Build.VERSION.SDK_INT >= 30) {
                // Authentication stays valid for 86400 seconds (24 hours), and type 3 accepts a
                // strong biometric or the device credential. Before API 30 only the duration can
                // be set.
                keySize.setUserAuthenticationParameters(86400, 3);
            } else {
                keySize.setUserAuthenticationValidityDurationSeconds(86400);
            }
            KeyGenParameterSpec build = keySize.build();
            build.getClass();
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            keyPairGenerator.initialize(build);
            keyPairGenerator.generateKeyPair();
        }
        byte[] aesKey = new byte[32];
        new SecureRandom().nextBytes(aesKey);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is ENCRYPT_MODE. No IV is passed, so the provider generates one, which is read
        // back on the next line for storage.
        cipher.init(1, new SecretKeySpec(aesKey, "AES"));
        byte[] iv = cipher.getIV();
        byte[] ciphertext = cipher.doFinal(data);
        Cipher cipher2 = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher2.getClass();
        KeyStore keyStore2 = KeyStore.getInstance("AndroidKeyStore");
        keyStore2.load(null);
        Certificate certificate = keyStore2.getCertificate(ALIAS);
        // With no certificate, the method logs and returns without writing anything, so any
        // existing vault file stays in place.
        if (certificate == null) {
            WarningLogger.reportMessage("certificato del forziere assente");
            return;
        }
        // The public key is rebuilt through KeyFactory from the certificate's X.509 encoding
        // before it is used to wrap the AES key.
        PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(certificate.getPublicKey().getEncoded()));
        generatePublic.getClass();
        cipher2.init(1, generatePublic);
        byte[] wrappedKey = cipher2.doFinal(aesKey);
        Arrays.fill(aesKey, 0, 32, (byte) 0);
        // The envelope is 2 + wrapped key + 12 + ciphertext bytes. Example: a 256-byte RSA-2048
        // wrapped key and 100 bytes of data (116 bytes with the 16-byte tag) give 2 + 256 + 12 +
        // 116 = 386.
        byte[] envelope = new byte[wrappedKey.length + 14 + ciphertext.length];
        // The length is stored big-endian so decryptIdentity can read it back. This limits the
        // wrapped key to 65535 bytes.
        envelope[0] = (byte) (wrappedKey.length >>> 8);
        envelope[1] = (byte) wrappedKey.length;
        wrappedKey.getClass();
        ByteArrays.copyInto(wrappedKey, envelope, 2, 0, 0, 12);
        iv.getClass();
        ByteArrays.copyInto(iv, envelope, wrappedKey.length + 2, 0, 0, 12);
        ByteArrays.copyInto(ciphertext, envelope, wrappedKey.length + 14, 0, 0, 12);
        File identityFile = identityFile(context);
        // The envelope is first written to a temporary file in the same directory and then renamed
        // over identity.bin, so the vault file is replaced only by a completely written envelope.
        // If the rename fails, the temporary file is deleted and the failure is reported.
        File file = new File(context.getFilesDir(), "identity.bin.tmp");
        FileUtils.writeBytes(file, envelope);
        if (file.renameTo(identityFile)) {
            return;
        }
        file.delete();
        ErrorLogger.fail("impossibile sostituire il forziere");
    }

    /**
     * Any throwable, including CameraAccessException, is rethrown unchanged without being
     * declared.
     */
    public static final void setAudioRestriction(CameraDevice cameraDevice, int i) {
        try {
            cameraDevice.setCameraAudioRestriction(i);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rimuove SYSTEM_UI_FLAG_LAYOUT_STABLE e fa rispettare le barre di sistema.
    public static void enableEdgeToEdge(Window window) {
        View decorView = window.getDecorView();
        // All other visibility bits are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x100);
        window.setDecorFitsSystemWindows(true);
    }

    public static void fitSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    public static void markContentCaptureImportant(View view) {
        // 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES.
        view.setImportantForContentCapture(1);
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        // Start offset 0 means the given text is taken as beginning at position 0 of the editor
        // content.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void setOutlinePath(Outline outline, PathWrapper pathWrapper) {
        // A null wrapper also fails the instanceof test and gets this exception.
        if (!(pathWrapper instanceof PathWrapper)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        outline.setPath(pathWrapper.path);
    }

    public static void setStateDescriptionText(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }

    public static File identityFile(Context context) {
        // Every vault routine resolves the file here. The temporary file sits in the same
        // directory, so the rename in encryptIdentity never crosses directories.
        return new File(context.getFilesDir(), "identity.bin");
    }

    // Rilancia qualsiasi eccezione senza doverla dichiarare.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
