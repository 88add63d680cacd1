package com.applovin.exoplayer2.a;

import app.scheduling.Scheduler;

import jobs.Job;

import sync.Guard;

/**
 * Schedules the job again with the next attempt.
 */
public final class l_2 implements Guard.Task {
    public final Scheduler scheduler;
    public final Job job;
    public final int attempt;

    public l_2(Scheduler scheduler, Job job, int attempt) {
        this.scheduler = scheduler;
        this.job = job;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        scheduler.workScheduler.schedule(job, attempt + 1);
        return null;
    }
}
