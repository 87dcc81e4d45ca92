/*
 * Detector that wraps an UploadResult and an executor through AbstractDetector. On each
 * construction it submits a LogTask recording an ON_DEVICE_TEXT_CREATE event. That event's
 * metadata carries the model type, thick or thin from the request's flag, and LATIN script
 * options. getOptionalFeatures switches on the same flag to decide which features are offered.
 */
package vision.text;

import app.core.DetectorOptions;
import app.core.LifecycleCloseable;

import app.signature.Feature;

import base.RelativeBannerBinding;

import crop.contract.ConfigHolder;

import detector.AbstractDetector;

import app.callbacks3.ItemList;

import java.util.concurrent.Executor;

import runtime.ExecutorConstants;
import runtime.TaskExecutor;

import schema.DetectionMetadataBuilder;
import schema.EventName;
import schema.ModelOptions;
import schema.ModelType;
import schema.ScriptOptions;
import schema.ScriptType;
import schema.TaskSource;

import tasks.LogTask;

import upload.ImageUploadRequest;

public final class UploadTask extends AbstractDetector implements LifecycleCloseable {
	public final DetectorOptions options;

	public UploadTask(UploadResult uploadResult, Executor executor, TaskSource taskSource, DetectorOptions options) {
		super(uploadResult, executor);
		this.options = options;
		RelativeBannerBinding relativeBannerBinding = new RelativeBannerBinding(10);
		// options must be an ImageUploadRequest; any other DetectorOptions throws
		// ClassCastException here and again in getOptionalFeatures.
		relativeBannerBinding.modelType = ((ImageUploadRequest) options).usesThickModel() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
		DetectionMetadataBuilder detectionMetadataBuilder = new DetectionMetadataBuilder();
		ItemList builder = new ItemList(19);
		builder.target = ScriptType.LATIN;
		detectionMetadataBuilder.scriptOptions = new ScriptOptions(builder);
		relativeBannerBinding.modelOptions = new ModelOptions(detectionMetadataBuilder);
		ConfigHolder configHolder = new ConfigHolder(relativeBannerBinding, 1, (byte)0);
		EventName eventName = EventName.ON_DEVICE_TEXT_CREATE;
		String sourceName = taskSource.getSourceName();
		LogTask task = new LogTask(taskSource, configHolder, eventName, sourceName, 2);
		// Each construction submits one creation log task to the shared TaskExecutor.INSTANCE.
		TaskExecutor.INSTANCE.execute(task);
	}

	@Override
	public final Feature[] getOptionalFeatures() {
		if (((ImageUploadRequest) options).usesThickModel()) {
			return ExecutorConstants.ALL_FEATURES;
		}
		// The thick path returns the shared ExecutorConstants.ALL_FEATURES array itself, while
		// this path builds a new one-element array on every call.
		return new Feature[]{ExecutorConstants.CORE_FEATURE};
	}
}
