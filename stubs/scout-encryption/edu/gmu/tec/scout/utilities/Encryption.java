/*
 * Stand-in for the "scout" Encryption utility (not served by any registry here): AES with a key
 * hashed from a passphrase. The same text always gives the same cipher text, so encrypted
 * preference keys can be looked up.
 */
package edu.gmu.tec.scout.utilities;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts strings with a key derived from a passphrase by the given digest.
 */
public class Encryption {

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public Encryption(String passphrase, String digestAlgorithm) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance(digestAlgorithm).digest(passphrase.getBytes(StandardCharsets.UTF_8));
        byte[] keyBytes = Arrays.copyOf(hash, 16);
        key = new SecretKeySpec(keyBytes, "AES");
        iv = new IvParameterSpec(MessageDigest.getInstance("MD5").digest(keyBytes));
    }

    public String encrypt(String plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String encrypted) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }
}
