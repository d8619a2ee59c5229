package com.lanretro.starmobile.titan;

/**
 * A file's computed signatures as cached in the TitanSignature table; each signature may be null.
 */
public final class SignatureRecord {
    public String fileSha2;
    public long expirationTime;
    public int formatVersion;
    public byte[] methodSignature;
    public byte[] manifestSignature;
    public byte[] resourceSignature;

    @Override
    public String toString() {
        return "SignatureRecord{" + fileSha2 + ", expires " + expirationTime + ", format " + formatVersion + "}";
    }
}
