/*
 * Imitates the phone's keystore with software RSA keys whose encoded private halves sit in Base64
 * in one properties file per alias, so the key material can be read from disk, unlike on the
 * phone. Only RSA key pairs, and the RSA/ECB/PKCS1Padding cipher over their private keys, are
 * offered.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * Stands in for the phone's "AndroidKeyStore" provider (the secure hardware). Keys are software RSA
 * keys made by the JDK and kept, one file per alias, in a folder that the host or a test names
 * (install, or the system property "androidkeystore.dir"). A key made with user authentication
 * can decrypt only within its validity after the last successful prompt, which the host reports
 * through authenticate() as the phone's sensor would; invalidateKeys() does what a change of
 * fingerprints or screen lock does. The crypto itself is the JDK's.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    private static File folder;
    /** When the user last passed the prompt, in ms; 0 for never since this phone started. */
    private static long lastAuthentication;

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "software stand-in for the phone's keystore");
        put("KeyStore." + NAME, SoftKeyStore.class.getName());
        put("KeyPairGenerator.RSA", SoftKeyPairGenerator.class.getName());
    }

    /**
     * The ciphers over this keystore's keys. As on the phone, they come in a provider of their own
     * placed first, so that another provider's RSA cipher does not turn these keys down before
     * they reach it; other keys pass by it to the usual providers.
     */
    public static final class CipherProvider extends Provider {
        public CipherProvider() {
            super("AndroidKeyStoreBCWorkaround", "1.0", "ciphers over the stand-in keystore's keys");
            put("Cipher.RSA/ECB/PKCS1Padding", SoftRsaCipher.class.getName());
            put("Cipher.RSA/ECB/PKCS1Padding SupportedKeyClasses", SoftPrivateKey.class.getName());
        }
    }

    /**
     * Keeps the keys in this folder and makes the provider the phone's "AndroidKeyStore". As at
     * a phone's start, nobody has passed the prompt yet.
     */
    public static synchronized void install(File keyFolder) {
        folder = keyFolder;
        lastAuthentication = 0;
        Security.removeProvider(NAME);
        Security.removeProvider("AndroidKeyStoreBCWorkaround");
        Security.addProvider(new AndroidKeyStoreProvider());
        Security.insertProviderAt(new CipherProvider(), 1);
    }

    /** The sensor: the user has just passed the prompt. */
    public static synchronized void authenticate() {
        lastAuthentication = System.currentTimeMillis();
    }

    /** Fingerprints or screen lock changed: every key bound to user authentication is lost. */
    public static synchronized void invalidateKeys() throws IOException {
        File[] files = folder().listFiles((dir, name) -> name.endsWith(".key"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            Properties record = read(file);
            if (Boolean.parseBoolean(record.getProperty("authRequired"))) {
                record.setProperty("invalidated", "true");
                write(file, record);
            }
        }
    }

    static synchronized File folder() {
        if (folder == null) {
            String path = System.getProperty("androidkeystore.dir");
            if (path == null) {
                throw new IllegalStateException("keystore folder not set");
            }
            folder = new File(path);
        }
        folder.mkdirs();
        return folder;
    }

    static File fileOf(String alias) {
        return new File(folder(), alias + ".key");
    }

    static Properties read(File file) throws IOException {
        Properties record = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            record.load(in);
        }
        return record;
    }

    static void write(File file, Properties record) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            record.store(out, null);
        }
    }

    /** Checks, at each use of a private key, what the phone checks before letting it decrypt. */
    static void checkUse(String alias) throws InvalidKeyException {
        // Only invalidation and the time since the last prompt are checked here. The phone also
        // refuses a key used for a purpose, padding or digest it was not made for.
        Properties record;
        try {
            record = read(fileOf(alias));
        } catch (IOException e) {
            throw new InvalidKeyException("key " + alias + " is gone", e);
        }
        if (Boolean.parseBoolean(record.getProperty("invalidated"))) {
            throw new KeyPermanentlyInvalidatedException();
        }
        if (Boolean.parseBoolean(record.getProperty("authRequired"))) {
            long validity = Long.parseLong(record.getProperty("authSeconds")) * 1000L;
            long last;
            synchronized (AndroidKeyStoreProvider.class) {
                last = lastAuthentication;
            }
            if (last == 0 || System.currentTimeMillis() - last > validity) {
                throw new UserNotAuthenticatedException();
            }
        }
    }

    /** A private key that stays in the keystore: no encoding leaves it. */
    public static final class SoftPrivateKey implements PrivateKey, RSAKey {
        final String alias;
        final RSAPrivateKey key;

        SoftPrivateKey(String alias, RSAPrivateKey key) {
            this.alias = alias;
            this.key = key;
        }

        @Override
        public String getAlgorithm() {
            return "RSA";
        }

        @Override
        public String getFormat() {
            return null;
        }

        @Override
        public byte[] getEncoded() {
            return null;
        }

        @Override
        public BigInteger getModulus() {
            return key.getModulus();
        }
    }

    /** The keystore's certificate of a key pair: it carries the public key only, unsigned. */
    public static final class SoftCertificate extends Certificate {
        private final PublicKey publicKey;

        SoftCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            // Gives the public key's own X.509 encoding rather than a certificate's. The phone
            // gives a self-signed X.509 certificate, whose signature verify can check.
            return publicKey.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
            throw new UnsupportedOperationException("unsigned stand-in certificate");
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
            throw new UnsupportedOperationException("unsigned stand-in certificate");
        }

        @Override
        public String toString() {
            return "SoftCertificate " + publicKey;
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }

    public static final class SoftKeyStore extends KeyStoreSpi {
        private static Properties recordOf(String alias) {
            File file = fileOf(alias);
            if (!file.exists()) {
                return null;
            }
            try {
                return read(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException {
            Properties record = recordOf(alias);
            if (record == null) {
                return null;
            }
            try {
                byte[] encoded = Base64.getDecoder().decode(record.getProperty("private"));
                PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
                return new SoftPrivateKey(alias, (RSAPrivateKey) key);
            } catch (java.security.spec.InvalidKeySpecException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Properties record = recordOf(alias);
            if (record == null) {
                return null;
            }
            try {
                byte[] encoded = Base64.getDecoder().decode(record.getProperty("public"));
                return new SoftCertificate(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded)));
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            File file = fileOf(alias);
            return file.exists() ? new Date(file.lastModified()) : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            // The phone's keystore imports keys and trusted certificates, through setEntry with
            // KeyProtection. Here each of these three calls fails, so only generated key pairs
            // exist.
            throw new KeyStoreException("keys are only made by KeyPairGenerator here");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("keys are only made by KeyPairGenerator here");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("keys are only made by KeyPairGenerator here");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            fileOf(alias).delete();
        }

        @Override
        public Enumeration<String> engineAliases() {
            List<String> aliases = new ArrayList<>();
            String[] names = folder().list();
            if (names != null) {
                for (String name : names) {
                    if (name.endsWith(".key")) {
                        aliases.add(name.substring(0, name.length() - 4));
                    }
                }
            }
            return Collections.enumeration(aliases);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return fileOf(alias).exists();
        }

        @Override
        public int engineSize() {
            return Collections.list(engineAliases()).size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            // This is always false here, and the certificate alias below is always null, because
            // no certificate entries exist. The phone's keystore keeps trusted-certificate entries
            // and can find their alias.
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the keystore keeps its own files");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // The stream and password are ignored here. The phone's keystore rejects a non-null
            // stream with IllegalArgumentException.
            folder();
        }
    }

    /** RSA key pairs described by a KeyGenParameterSpec, stored under its alias. */
    public static final class SoftKeyPairGenerator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new InvalidParameterException("a KeyGenParameterSpec is required");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("not initialized");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = generator.generateKeyPair();
                // Only the key size, alias and authentication settings are taken from the spec.
                // The purposes, paddings, digests and other limits that the phone would enforce
                // are not recorded.
                Properties record = new Properties();
                record.setProperty("private", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
                record.setProperty("public", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
                record.setProperty("authRequired", String.valueOf(spec.isUserAuthenticationRequired()));
                record.setProperty("authSeconds", String.valueOf(spec.getUserAuthenticationValidityDurationSeconds()));
                write(fileOf(spec.getKeystoreAlias()), record);
                return new KeyPair(pair.getPublic(), new SoftPrivateKey(spec.getKeystoreAlias(), (RSAPrivateKey) pair.getPrivate()));
            } catch (IOException | java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** RSA with PKCS#1 padding over this keystore's private keys, done by the JDK once allowed. */
    public static final class SoftRsaCipher extends CipherSpi {
        private Cipher cipher;

        private void open(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            if (!(key instanceof SoftPrivateKey)) {
                throw new InvalidKeyException("not a key of this keystore");
            }
            SoftPrivateKey softKey = (SoftPrivateKey) key;
            checkUse(softKey.alias);
            try {
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            cipher.init(opmode, softKey.key, random);
        }

        @Override
        protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
            if (!mode.equalsIgnoreCase("ECB")) {
                throw new NoSuchAlgorithmException(mode);
            }
        }

        @Override
        protected void engineSetPadding(String padding) throws NoSuchPaddingException {
            if (!padding.equalsIgnoreCase("PKCS1Padding")) {
                throw new NoSuchPaddingException(padding);
            }
        }

        @Override
        protected int engineGetBlockSize() {
            return 0;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return cipher.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return null;
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return null;
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            open(opmode, key, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
            if (params != null) {
                throw new InvalidAlgorithmParameterException("PKCS#1 takes no parameters");
            }
            open(opmode, key, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
            if (params != null) {
                throw new InvalidAlgorithmParameterException("PKCS#1 takes no parameters");
            }
            open(opmode, key, random);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            return cipher.update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
            return cipher.update(input, inputOffset, inputLen, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }
}
