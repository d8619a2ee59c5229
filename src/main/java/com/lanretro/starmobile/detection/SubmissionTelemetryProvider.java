/*
 * Supplies a PingPayload as the telemetry payload, creating an empty one lazily when the
 * constructor got null and returning that same instance on every later call.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.payload.Payload;
import com.lanretro.starmobile.common.telemetry.TelemetryFormat;

public final class SubmissionTelemetryProvider extends TelemetryFormat {
   private PingPayload pingPayload = null;

   public SubmissionTelemetryProvider(PingPayload pingPayload) {
      this.pingPayload = pingPayload;
   }

   @Override
   public final Payload getPayload() {
      if (this.pingPayload == null) {
         this.pingPayload = new PingPayload();
      }

      return this.pingPayload;
   }
}
