package com.lorrafen.unity;

import defaults.DefaultSchedulers;

import executors.ExecutorTaskScheduler;

import java.util.concurrent.ExecutorService;

import schedulers.TaskScheduler;

public abstract class SchedulerHolder {

	public static final ExecutorTaskScheduler scheduler;

	static {
		ExecutorService executor = ExecutorHolder.executor;
		// read only so that DefaultSchedulers is initialized first
		TaskScheduler defaultScheduler = DefaultSchedulers.defaultScheduler;
		// Wraps ExecutorHolder's executor once, when this class loads.
		scheduler = new ExecutorTaskScheduler(executor);
	}
}
