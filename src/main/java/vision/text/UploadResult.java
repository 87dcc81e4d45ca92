/*
 * Runs text detection through a ModelManager under this object's lock, timing each call and
 * reporting the outcome. logMetrics logs an event through TaskSource and submits a
 * TextDetectionTask with LATIN script metadata to TaskExecutor. It also sends a metric batch
 * through MetricsCounter, rate-limited by the counter's last log time. The static isFirstRun is
 * shared by every instance: resetFirstRun sets it, and a successful detection clears it.
 */
package vision.text;

import android.content.Context;
import android.os.SystemClock;

import app.core.DetectorOptions;
import app.core.ResultHolder;

import app.dispatch.CallbackDispatcher;

import base.AbstractRunner;

import callbacks.CounterCallback;

import counters.MetricsCounter;

import detection.TextDetectionTask;

import events.EventQueue;

import input.ImageBitmapInput;

import app.callbacks3.ItemList;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import logging.MetricsTask;

import queue.TaskQueue;

import runtime.ComponentRegistry;
import runtime.TaskExecutor;

import schema.DetectionMetadataBuilder;
import schema.DetectionRequest;
import schema.EventName;
import schema.EventType;
import schema.ScriptOptions;
import schema.ScriptType;
import schema.TaskSource;

import status.StatusException;

import telemetry.MetricBatchRequest;
import telemetry.MetricEvent;

import upload.ImageUploadRequest;

public final class UploadResult extends AbstractRunner {
	public final TaskSource logger;
	public final ModelManager modelManager;
	public final MetricsCounter metricsCounter;
	/**
	 * Read by logMetrics before runDetection clears it, so the first successful detection after a
	 * reset is still logged with firstRun true.
	 */
	public static boolean isFirstRun = true;
	public final DetectorOptions options;
	public static final TaskQueue TASK_TYPE = new TaskQueue();

	public UploadResult(TaskSource logger, ModelManager modelManager, ImageUploadRequest imageUploadRequest) {
		super(TASK_TYPE);
		// getClass throws NullPointerException on a null request before any field is assigned.
		imageUploadRequest.getClass();
		this.logger = logger;
		this.modelManager = modelManager;
		Context context = ComponentRegistry.getInstance().getContext();
		metricsCounter = new MetricsCounter(context);
		// Stored as DetectorOptions, but logMetrics casts it back to ImageUploadRequest to read
		// the thick-model flag.
		options = imageUploadRequest;
	}

	@Override
	public final synchronized void release() throws StatusException {
		modelManager.load();
	}

	@Override
	public final synchronized void resetFirstRun() {
		isFirstRun = true;
		modelManager.reset();
	}

	@Override
	public final Object runDetection(ImageBitmapInput imageBitmapInput) throws StatusException {
		ResultHolder detect;
		synchronized (this) {
			// elapsedRealtime is monotonic, so wall-clock changes during detection don't distort
			// the measured duration.
			long elapsedRealtime = SystemClock.elapsedRealtime();
			try {
				detect = modelManager.detect(imageBitmapInput);
				logMetrics(EventType.NO_ERROR, elapsedRealtime, imageBitmapInput);
				isFirstRun = false;
			} catch (StatusException e) {
				// Status code 14 is logged as MODEL_NOT_DOWNLOADED and every other code as
				// UNKNOWN_ERROR. The exception is rethrown after logging, so a failed run leaves
				// isFirstRun unchanged.
				logMetrics(e.statusCode == 14 ? EventType.MODEL_NOT_DOWNLOADED : EventType.UNKNOWN_ERROR, elapsedRealtime, imageBitmapInput);
				throw e;
			}
		}
		return detect;
	}

	public final void logMetrics(EventType eventType, long startTime, ImageBitmapInput imageBitmapInput) {
		long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
		MetricsTask metricsTask = new MetricsTask(this, elapsedRealtime, eventType, imageBitmapInput);
		logger.logEvent(metricsTask, EventName.ON_DEVICE_TEXT_DETECT);
		DetectionMetadataBuilder detectionMetadataBuilder = new DetectionMetadataBuilder();
		detectionMetadataBuilder.errorCode = eventType;
		detectionMetadataBuilder.firstRun = isFirstRun;
		ItemList builder = new ItemList(19);
		DetectorOptions detectorOptions = options;
		// Throws NullPointerException if options is null, before the thick-model cast below.
		detectorOptions.getClass();
		builder.target = ScriptType.LATIN;
		detectionMetadataBuilder.scriptOptions = new ScriptOptions(builder);
		DetectionRequest detectionRequest = new DetectionRequest(detectionMetadataBuilder);
		CallbackDispatcher successConsumer = new CallbackDispatcher(13, this);
		TaskExecutor.INSTANCE.execute(new TextDetectionTask(logger, detectionRequest, elapsedRealtime, successConsumer));
		long currentTimeMillis = System.currentTimeMillis();
		// Back-dates wall-clock time by the measured duration. For example, now at 1,000,500 ms
		// with 500 ms elapsed gives a start of 1,000,000 ms.
		long eventStartMillis = currentTimeMillis - elapsedRealtime;
		MetricsCounter metricsCounter = this.metricsCounter;
		boolean thickModel = ((ImageUploadRequest) detectorOptions).usesThickModel();
		// The event id depends only on whether the request uses the thick model.
		int i = 24306;
		if (thickModel) {
			i = 24317;
		}
		int nativeEventId = eventType.code;
		// Send a metric batch only if none was sent yet or the last one is older than 30 minutes
		synchronized (metricsCounter) {
			long elapsedRealtime2 = SystemClock.elapsedRealtime();
			// A lastLogTime of -1 counts as never sent. Otherwise, a last send at 1,000,000 ms
			// lets the next batch through only after 2,800,000 ms, since 30 minutes is 1,800,000
			// ms and the test is strictly greater. Holding the counter's lock keeps the check and
			// the send together.
			if (((AtomicLong) metricsCounter.lastLogTime).get() == -1 || elapsedRealtime2 - ((AtomicLong) metricsCounter.lastLogTime).get() > TimeUnit.MINUTES.toMillis(30)) {
				((EventQueue) metricsCounter.eventQueue).send(new MetricBatchRequest(0, Arrays.asList(new MetricEvent[]{new MetricEvent(i, nativeEventId, 0, eventStartMillis, currentTimeMillis, null, null, 0, -1)}))).addListener(new CounterCallback(3, elapsedRealtime2, metricsCounter));
			}
		}
	}
}
