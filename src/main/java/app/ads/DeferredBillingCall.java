/*
 * Carries up to three objects and a long through one of three callback interfaces, and each entry
 * point reads the fields as its own types. As a SKU-details listener it chains two queries: kind 0
 * receives the type-0 answer and asks for the type-1 SKUs, and kind 1 merges both answers. As a
 * Deferred.Handler it forwards two strings, the long and a Record to a Recorder. As a Guard.Task
 * it marks scheduler steps failed and reschedules a job.
 */
package app.ads;

import app.scheduling.Scheduler;

import billing.SkuDetailsResponseListener;

import com.android.billingclient.api.BillingResult;
import com.valdaren.android.cards.common.Billing;

import deferred.Deferred;
import deferred.Provider;

import jobs.Job;

import records.Record;

import sync.Guard;

import recording.Recorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DeferredBillingCall implements SkuDetailsResponseListener, Guard.Task, Deferred.Handler {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object extra;
    /**
     * Holds the completion handle in the SKU-details chain, the long passed to record in handle,
     * and the delay added in execute.
     */
    public final long timeMillis;

    public DeferredBillingCall(final Object owner,
                               final Object argument,
                               final Object extra,
                               final long timeMillis,
                               final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
        this.timeMillis = timeMillis;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List list) {
        switch (this.kind) {
            case 0: {
                final Billing billing = (Billing) this.owner;
                final String[] argSkus = (String[]) this.argument;
                final int[] argTypes = (int[]) this.extra;
                // The new kind 1 listener carries this first result and list, so both answers can
                // be merged when the second arrives.
                billing.requestSkuDetails(1, billing.filterSkusByType(argSkus, argTypes, 1),
                        new DeferredBillingCall(billing, result, list, this.timeMillis, 1));
                break;
            }
            default: {
                final Billing billing = (Billing) this.owner;
                final BillingResult firstResult = (BillingResult) this.argument;
                final List firstList = (List) this.extra;
                Objects.requireNonNull(billing);
                // The first failing response code wins
                final int responseCode = (firstResult.a != 0 ? firstResult.a : result.a);
                final ArrayList combinedList = new ArrayList();
                combinedList.addAll(firstList);
                combinedList.addAll(list);
                // The merged list keeps the type-0 items first. The report runs on the surface
                // view's queue with timeMillis as the completion handle.
                billing.activity.surfaceView.queueEvent(() -> Billing.reportSkuDetails(billing, this.timeMillis, responseCode, combinedList));
                break;
            }
        }
    }

    @Override
    public void handle(final Provider holder) {
        final String skuMerge = (String) this.owner;
        final String sku = (String) this.argument;
        final long timeout  = this.timeMillis;
        final Record callback = (Record) this.extra;
        final Recorder recorder = (Recorder) holder.get();
        recorder.record(skuMerge, sku, timeout, callback);
    }

    @Override
    public Object execute() {
        final Scheduler scheduler = (Scheduler) this.owner;
        final Iterable steps = (Iterable) argument;
        final Job job = (Job) extra;
        final long deltaTime = this.timeMillis;
        scheduler.eventStore.markFailed(steps);
        // The next run time is the clock's current time plus timeMillis; for example, a time of
        // 1000 with 60000 gives 61000.
        scheduler.eventStore.setNextRunTime(job, scheduler.clock.getTime() + deltaTime);
        return null;
    }

    public DeferredBillingCall(final String owner,
                               final String argument,
                               final long timeMillis,
                               final Record extra) {
        // This constructor fills the fields that handle reads: two strings, the long and the
        // Record.
        this.kind = 3;
        this.owner = owner;
        this.argument = argument;
        this.timeMillis = timeMillis;
        this.extra = extra;
    }
}
