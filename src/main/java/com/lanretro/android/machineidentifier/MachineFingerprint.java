package com.lanretro.android.machineidentifier;

import com.google.gson.annotations.SerializedName;

/*
 * Data members in the class are used for Json serialization and deserialization.
 */
final class MachineFingerprint {
	@SerializedName("90859C0F-1C33-4501-A0C9-47FED9405C12")
	public String wifiId;

	@SerializedName("ED00A8E9-3108-4D6B-B4BB-5222C1BF7312")
	public String bluetoothId;

	@SerializedName("730B7791-6830-47B3-B74E-B1AE510BD2E8")
	public String machineId;
}
