package com.lanretro.starmobile.titan;

/**
 * A file's reputation as cached in the TitanReputation table.
 */
public final class ReputationRecord {
    public String fileSha2;
    public long expirationTime;
    public int formatVersion;
    public byte[] reputationPayload;

    @Override
    public String toString() {
        return "ReputationRecord{" + fileSha2 + ", expires " + expirationTime + ", format " + formatVersion + "}";
    }
}
