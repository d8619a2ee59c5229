package com.lanretro.android.machineidentifier;

import java.security.GeneralSecurityException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.lanretro.symlog.SymLog;

class AesObfuscator {

	private static final String HEADER = "com.lanretro.drm.malt.AESObfuscator-1|";
	private Cipher encryptCipher;
	private Cipher decryptCipher;

	// base64-encoded initialization vector
	private static byte []encodedIv = new byte[] { 73, 69, 55, 101, 77, 116, 77, 86, 109, 48, 104, 66, 49, 81, 70, 109, 72, 86, 90, 98, 67, 57, 61, 61 };

	/**
	 * Set up the Cipher instances to encrypt and decrypt
	 * given a salt, some application specific data and a secret.
	 *
	 * @param salt some random salt
	 * @param applicationId an ID for the calling application
	 * @param secret some secret for the cipher creation
	 */
	public AesObfuscator(byte[] salt, String applicationId, String secret) {
		if(salt == null || applicationId == null || secret == null) {
			throw new IllegalArgumentException();
		}
		try {
			SymLog.logVerbose("AESObfuscator", "AESObfuscator: begin generate key");
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
			
			KeySpec keySpec = new PBEKeySpec((applicationId + secret).toCharArray(),
					salt, 1024, 256);
			SecretKey tmp = factory.generateSecret(keySpec);

			SecretKey secretKey = new SecretKeySpec(tmp.getEncoded(), "AES");

			encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); 
			encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey,
					new IvParameterSpec(Base64Codec.decode(encodedIv)));

			decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			decryptCipher.init(Cipher.DECRYPT_MODE, secretKey,
					new IvParameterSpec(Base64Codec.decode(encodedIv)));
			SymLog.logVerbose("AESObfuscator", "AESObfuscator: end generate key");
		} catch (GeneralSecurityException e) {
			throw new RuntimeException("Invalid environment", e);
		}
	}

	/**
	 * Encrypt and base64 encode the given string
	 *
	 * @param original
	 *        the string to encrypt
	 * @return the base64 encoded encryption of the header followed by the string.
	 */
	public byte[] encrypt(String original) {
		if(original == null) {
			throw new IllegalArgumentException();
		}
		try {
			return Base64Codec.encode(encryptCipher.doFinal((HEADER + original).getBytes()));
		} catch (GeneralSecurityException e) {
			throw new RuntimeException("Invalid environment", e);
		}
	}

	/**
	 * Decrypt the given base64 encoded string
	 *
	 * @param encrypted
	 *        base64 encoded, encrypted string to decode
	 * @return the decoded string without the header
	 * @throws RuntimeException if it could not be decoded or the header is missing
	 */
	public String decrypt(byte[] encrypted) {
		if(encrypted == null) {
			throw new IllegalArgumentException();
		}
		try {
			String result = new String(decryptCipher.doFinal(Base64Codec.decode(encrypted)));
			int headerIndex = result.indexOf(HEADER);
			if (headerIndex != 0) {
				throw new RuntimeException("Header not found");
			}
			return result.substring(HEADER.length(), result.length());

		} catch (IllegalBlockSizeException e) {

			throw new RuntimeException(e);
		} catch (BadPaddingException e) {

			throw new RuntimeException(e);
		}  
	}
}
