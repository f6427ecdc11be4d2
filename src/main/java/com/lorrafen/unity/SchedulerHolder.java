/*
 * Holds one shared ExecutorTaskScheduler, built when this class is first used around the executor
 * from ExecutorHolder.
 */
package com.lorrafen.unity;

import io.reactivex.schedulers.Schedulers;

import executors.ExecutorTaskScheduler;

import java.util.concurrent.ExecutorService;

import io.reactivex.Scheduler;

public abstract class SchedulerHolder {

	public static final ExecutorTaskScheduler scheduler;

	static {
		// Reading this field runs ExecutorHolder's static initializer before the scheduler is
		// built.
		ExecutorService executor = ExecutorHolder.executor;
		// read only so that DefaultSchedulers is initialized first
		Scheduler defaultScheduler = Schedulers.single();
		scheduler = new ExecutorTaskScheduler(executor);
	}
}
