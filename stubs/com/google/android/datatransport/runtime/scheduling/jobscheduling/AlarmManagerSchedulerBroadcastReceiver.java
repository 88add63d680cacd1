// Stand-in for Google's datatransport AlarmManagerSchedulerBroadcastReceiver: only the static
// field `a` that app.scheduling.NoOpTask reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
