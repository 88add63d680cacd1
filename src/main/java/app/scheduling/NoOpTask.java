/*
 * A shared, stateless Runnable whose run reads one static field of the alarm scheduler receiver
 * and discards the value.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class NoOpTask implements Runnable {

    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
        int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
