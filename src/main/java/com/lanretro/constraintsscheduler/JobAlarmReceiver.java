/*
 * Handles the alarm broadcast built in JobScheduler2.setAlarm. It runs the named job only when the
 * class is present and the alarm's job id equals the id stored for that class, so an alarm whose
 * id differs from the stored one is ignored.
 */
package com.lanretro.constraintsscheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JobAlarmReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		String jobClass = intent.getStringExtra("job_class");
		int alarmJobId = intent.getIntExtra("job_id",-1);

		JobStorage jobStorage = new JobStorage(context);
		int jobId = jobStorage.getJobId(jobClass);

		if((null != jobClass) && (alarmJobId == jobId)) {
			JobScheduler2.getInstance().runJob(jobClass);
		}

	}
}
