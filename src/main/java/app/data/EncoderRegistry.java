/*
 * Holds byte-array pass-through transformers and wires the app's encoder table. registerEncoders
 * pairs each data class with a singleton encoder in an ExtensionRegistry. The mode field only
 * selects a branch in apply, and every branch returns the input cast to byte[], so instances
 * differ only by that stored number. sInstance holds a lazily created shared instance with mode 0,
 * and PASS_THROUGH holds mode 1. registerEncoders reads no instance state, so any instance
 * registers the same table.
 */
package app.data;

import app.registry.ExtensionRegistry;
import function.Transformer;

public final class EncoderRegistry implements Transformer {
    /**
     * Set once in the constructor. apply switches on it, but mode 2 and every other value take the
     * same cast.
     */
    public final int mode;
    /**
     * ensureInstance creates this with mode 0. It stays null until that method has run, so callers
     * must invoke ensureInstance first.
     */
    public static EncoderRegistry sInstance;

    /**
     * Built eagerly when the class loads, with mode 1. apply handles mode 1 through its default
     * branch.
     */
    public static final EncoderRegistry PASS_THROUGH = new EncoderRegistry(1);

    public EncoderRegistry(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object obj) {
        // Null input passes through as null, since casting null succeeds. Non-null input that is
        // not a byte[] throws ClassCastException. A cast makes no copy, so the caller gets back
        // the same array object.
        switch (this.mode) {
            case 2:
                return (byte[]) obj;
            default:
                return (byte[]) obj;
        }
    }

    public static synchronized void ensureInstance() {
        // The method is synchronized on the class, so concurrent first calls create only one
        // instance. Later calls leave the existing instance in place.
        if (sInstance == null) {
            sInstance = new EncoderRegistry(0);
        }
    }

    /**
     * Each call passes a class literal as the key and a static INSTANCE as the value. A class
     * literal does not initialize its class, but reading an INSTANCE field initializes that
     * encoder class on first use. That runs any static block, such as the descriptor builds in
     * GbTypeEncoder and the NestedTypeEncoder classes.
     */
    public void registerEncoders(final ExtensionRegistry extensionRegistry) {
        // Frame group: each FrameX key maps to FrameXEncoder, with TimeFormatter, CloseUtils and
        // StreamUtils mixed in. vision.FrameSummary names the class in package vision, not one in
        // app.data.
        extensionRegistry.withExtension(FrameInfo.class, FrameInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameStats.class, FrameStatsEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameEvent.class, FrameEventEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameDetails.class, FrameDetailsEncoder.INSTANCE);
        extensionRegistry.withExtension(vision.FrameSummary.class, FrameSummaryEncoder.INSTANCE);
        // TimeFormatter, the log-formatting helper in this package, is only a key here; this
        // registration never calls its methods.
        extensionRegistry.withExtension(TimeFormatter.class, TimeFormatterEncoder.INSTANCE);
        extensionRegistry.withExtension(CloseUtils.class, CloseUtilsEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameConfig.class, FrameConfigEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameEntry.class, FrameEntryEncoder.INSTANCE);
        extensionRegistry.withExtension(StreamUtils.class, StreamUtilsEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameParams.class, FrameParamsEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameReport.class, FrameReportEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameState.class, FrameStateEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameMetrics.class, FrameMetricsEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameData.class, FrameDataEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameStatus.class, FrameStatusEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameSpec.class, FrameSpecEncoder.INSTANCE);
        extensionRegistry.withExtension(FrameSnapshot.class, FrameSnapshotEncoder.INSTANCE);
        // Image group. app.sequence.ImageInfo and media.ImageEntry are fully qualified, so those
        // keys are the classes in those packages.
        extensionRegistry.withExtension(app.sequence.ImageInfo.class, ImageInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageStats.class, ImageStatsEncoder.INSTANCE);
        // Several image keys take encoders whose names break the XEncoder pattern: ImageEvent gets
        // FormatEncoder, ImageDetails gets SchemaEncoderOne, ImageConfig gets
        // NestedTypeEncoderFour and media.ImageEntry gets SchemaEncoderNine. The pairing comes
        // from these INSTANCE fields, not from names, so keep both sides together when renaming.
        extensionRegistry.withExtension(ImageEvent.class, FormatEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageRecord.class, ImageRecordEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageDetails.class, SchemaEncoderOne.INSTANCE);
        extensionRegistry.withExtension(ImageSummary.class, ImageSummaryEncoder.INSTANCE);
        // Reading NestedTypeEncoderFour.INSTANCE initializes that class if needed, which runs its
        // static block that builds the five-level TargetRecord descriptor.
        extensionRegistry.withExtension(ImageConfig.class, NestedTypeEncoderFour.INSTANCE);
        extensionRegistry.withExtension(media.ImageEntry.class, SchemaEncoderNine.INSTANCE);
        extensionRegistry.withExtension(ImageParams.class, ImageParamsEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageReport.class, ImageReportEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageState.class, ImageStateEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageMetrics.class, ImageMetricsEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageData.class, ImageDataEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageStatus.class, ImageStatusEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageSpec.class, ImageSpecEncoder.INSTANCE);
        extensionRegistry.withExtension(ImageSnapshot.class, ImageSnapshotEncoder.INSTANCE);
        // Model group, with ViewGroupCompat mixed in. ModelStatus is served by QueryBinder4, and
        // events.ModelSpec is the class in package events.
        extensionRegistry.withExtension(ModelInfo.class, ModelInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelStats.class, ModelStatsEncoder.INSTANCE);
        // ViewGroupCompat, the layout-suppression helper in this package, is a key here. The
        // .class literal does not run its static initializer, so sUseFallback is not touched.
        extensionRegistry.withExtension(ViewGroupCompat.class, ViewGroupCompatEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelEvent.class, ModelEventEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelRecord.class, ModelRecordEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelDetails.class, ModelDetailsEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelSummary.class, ModelSummaryEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelConfig.class, ModelConfigEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelEntry.class, ModelEntryEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelParams.class, ModelParamsEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelReport.class, ModelReportEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelState.class, ModelStateEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelMetrics.class, ModelMetricsEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelData.class, ModelDataEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelStatus.class, QueryBinder4.INSTANCE);
        extensionRegistry.withExtension(events.ModelSpec.class, ModelSpecEncoder.INSTANCE);
        extensionRegistry.withExtension(ModelSnapshot.class, ModelSnapshotEncoder.INSTANCE);
        // Pipeline group, interleaved with CursorUtil, n1_2, BillItemListener, RequestParams and
        // SelfBankCallback. PipelineMetrics uses RequestType.INSTANCE, and PipelineSnapshot uses
        // QueryBinder3.INSTANCE.
        extensionRegistry.withExtension(PipelineInfo.class, PipelineInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(CursorUtil.class, CursorUtilEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineStats.class, PipelineStatsEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineEvent.class, PipelineEventEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineRecord.class, PipelineRecordEncoder.INSTANCE);
        // This key is the class from the shaded protobuf package, written with its full name. A
        // class with the same simple name in another package is a different Class object.
        extensionRegistry.withExtension(com.google.crypto.tink.shaded.protobuf.n1_2.class, ShadedMessageEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineDetails.class, PipelineDetailsEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineSummary.class, PipelineSummaryEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineConfig.class, PipelineConfigEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineEntry.class, PipelineEntryEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineParams.class, PipelineParamsEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineReport.class, PipelineReportEncoder.INSTANCE);
        extensionRegistry.withExtension(BillItemListener.class, BillItemListenerEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineState.class, PipelineStateEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineMetrics.class, RequestType.INSTANCE);
        extensionRegistry.withExtension(PipelineData.class, PipelineDataEncoder.INSTANCE);
        extensionRegistry.withExtension(RequestParams.class, RequestParamsEncoder.INSTANCE);
        extensionRegistry.withExtension(SelfBankCallback.class, SelfBankCallbackEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineStatus.class, PipelineStatusEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineSpec.class, PipelineSpecEncoder.INSTANCE);
        extensionRegistry.withExtension(PipelineSnapshot.class, QueryBinder3.INSTANCE);
        // Session group, with ValueCollector mixed in. ViewFinder is paired with QueryBinder9.
        extensionRegistry.withExtension(SessionInfo.class, SessionInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionStats.class, SessionStatsEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionEvent.class, SessionEventEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionSummary.class, SessionSummaryEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionConfig.class, SessionConfigEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionEntry.class, SessionEntryEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionParams.class, SessionParamsEncoder.INSTANCE);
        extensionRegistry.withExtension(ValueCollector.class, ValueCollectorEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionReport.class, SessionReportEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionState.class, SessionStateEncoder.INSTANCE);
        extensionRegistry.withExtension(ViewFinder.class, QueryBinder9.INSTANCE);
        extensionRegistry.withExtension(SessionMetrics.class, SessionMetricsEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionStatus.class, SessionStatusEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionSpec.class, SessionSpecEncoder.INSTANCE);
        extensionRegistry.withExtension(SessionSnapshot.class, SessionSnapshotEncoder.INSTANCE);
        // Device group, with Preconditions, HttpMethods, DialogArgs and ActivityTaskRunner mixed
        // in. detect.DeviceParams takes SchemaEncoderFive, DeviceMetrics takes QueryBinder6 and
        // DeviceStatus takes QueryBinder2.
        extensionRegistry.withExtension(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(Preconditions.class, PreconditionsEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceStats.class, DeviceStatsEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceEvent.class, DeviceEventEncoder.INSTANCE);
        extensionRegistry.withExtension(HttpMethods.class, HttpMethodsEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceRecord.class, DeviceRecordEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceDetails.class, DeviceDetailsEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceSummary.class, DeviceSummaryEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceConfig.class, DeviceConfigEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceEntry.class, DeviceEntryEncoder.INSTANCE);
        extensionRegistry.withExtension(detect.DeviceParams.class, SchemaEncoderFive.INSTANCE);
        extensionRegistry.withExtension(DeviceReport.class, DeviceReportEncoder.INSTANCE);
        // DeviceState pairs with GbTypeEncoder. Reading its INSTANCE may initialize that class and
        // run its TargetRecord descriptor build.
        extensionRegistry.withExtension(DeviceState.class, GbTypeEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceMetrics.class, QueryBinder6.INSTANCE);
        extensionRegistry.withExtension(DeviceData.class, DeviceDataEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceStatus.class, QueryBinder2.INSTANCE);
        // DialogArgs pairs with NestedTypeEncoderOne, whose initializer builds the two-level
        // TargetRecord descriptor.
        extensionRegistry.withExtension(DialogArgs.class, NestedTypeEncoderOne.INSTANCE);
        extensionRegistry.withExtension(DeviceSpec.class, DeviceSpecEncoder.INSTANCE);
        // ActivityTaskRunner, the authentication helper in this package, appears only as a key;
        // nothing here shows a dialog or reads preferences.
        extensionRegistry.withExtension(ActivityTaskRunner.class, ActivityTaskRunnerEncoder.INSTANCE);
        extensionRegistry.withExtension(DeviceSnapshot.class, DeviceSnapshotEncoder.INSTANCE);
        // Detector group, interleaved with CameraFeatures, ImageFrameFactory, LanguageUtils,
        // RequestBuilder, OperatorDialogs, ProgressDialogHelper, ResponseParser and ViewUtils.
        // DetectorConfig uses PaymentCallback.INSTANCE, DetectorReport uses SchemaEncoderFour,
        // RequestBuilder uses SchemaEncoderEleven and OperatorDialogs uses SchemaEncoderThree.
        extensionRegistry.withExtension(DetectorInfo.class, DetectorInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorStats.class, DetectorStatsEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorEvent.class, DetectorEventEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorRecord.class, DetectorRecordEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorDetails.class, DetectorDetailsEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorSummary.class, DetectorSummaryEncoder.INSTANCE);
        extensionRegistry.withExtension(CameraFeatures.class, CameraFeaturesEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorConfig.class, PaymentCallback.INSTANCE);
        extensionRegistry.withExtension(DetectorEntry.class, DetectorEntryEncoder.INSTANCE);
        // ImageFrameFactory, which builds InputFrame objects from buffers, is registered by its
        // class object only.
        extensionRegistry.withExtension(ImageFrameFactory.class, ImageFrameFactoryEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorParams.class, DetectorParamsEncoder.INSTANCE);
        extensionRegistry.withExtension(LanguageUtils.class, LanguageUtilsEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorReport.class, SchemaEncoderFour.INSTANCE);
        extensionRegistry.withExtension(RequestBuilder.class, SchemaEncoderEleven.INSTANCE);
        extensionRegistry.withExtension(DetectorState.class, DetectorStateEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorMetrics.class, DetectorMetricsEncoder.INSTANCE);
        extensionRegistry.withExtension(OperatorDialogs.class, SchemaEncoderThree.INSTANCE);
        extensionRegistry.withExtension(ProgressDialogHelper.class, ProgressDialogHelperEncoder.INSTANCE);
        extensionRegistry.withExtension(ResponseParser.class, ResponseParserEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorData.class, DetectorDataEncoder.INSTANCE);
        extensionRegistry.withExtension(ViewUtils.class, ViewUtilsEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorStatus.class, DetectorStatusEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorSpec.class, DetectorSpecEncoder.INSTANCE);
        extensionRegistry.withExtension(DetectorSnapshot.class, DetectorSnapshotEncoder.INSTANCE);
        // Result group, with AppInstallChecker, ActiveTimerHolder and BalanceListener mixed in.
        // ResultDetails uses UtilityBillSteps.INSTANCE, and ResultData uses SchemaEncoderEight.
        extensionRegistry.withExtension(ResultInfo.class, ResultInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultStats.class, ResultStatsEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultEvent.class, ResultEventEncoder.INSTANCE);
        extensionRegistry.withExtension(AppInstallChecker.class, AppInstallCheckerEncoder.INSTANCE);
        extensionRegistry.withExtension(ActiveTimerHolder.class, ActiveTimerHolderEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultRecord.class, ResultRecordEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultDetails.class, UtilityBillSteps.INSTANCE);
        extensionRegistry.withExtension(ResultSummary.class, ResultSummaryEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultConfig.class, ResultConfigEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultEntry.class, ResultEntryEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultParams.class, ResultParamsEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultReport.class, ResultReportEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultState.class, ResultStateEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultMetrics.class, ResultMetricsEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultData.class, SchemaEncoderEight.INSTANCE);
        // ResultStatus pairs with NestedTypeEncoderThree, whose initializer builds a two-level
        // TargetRecord descriptor.
        extensionRegistry.withExtension(ResultStatus.class, NestedTypeEncoderThree.INSTANCE);
        extensionRegistry.withExtension(ResultSpec.class, ResultSpecEncoder.INSTANCE);
        extensionRegistry.withExtension(BalanceListener.class, BalanceListenerEncoder.INSTANCE);
        extensionRegistry.withExtension(ResultSnapshot.class, ResultSnapshotEncoder.INSTANCE);
        // Option group, with ByteEscaper, ZigZag, EmptyHolder and SelfBankDialogCallback mixed in.
        // OptionParams uses SchemaEncoderSix, and OptionData uses SchemaEncoderTwo.
        extensionRegistry.withExtension(OptionInfo.class, OptionInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionStats.class, OptionStatsEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionEvent.class, OptionEventEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionRecord.class, OptionRecordEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionDetails.class, OptionDetailsEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionSummary.class, OptionSummaryEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionConfig.class, OptionConfigEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionEntry.class, OptionEntryEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionParams.class, SchemaEncoderSix.INSTANCE);
        extensionRegistry.withExtension(OptionReport.class, OptionReportEncoder.INSTANCE);
        // OptionState pairs with NestedTypeEncoderTwo, another builder of a two-level TargetRecord
        // descriptor.
        extensionRegistry.withExtension(OptionState.class, NestedTypeEncoderTwo.INSTANCE);
        extensionRegistry.withExtension(OptionMetrics.class, OptionMetricsEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionData.class, SchemaEncoderTwo.INSTANCE);
        // ByteEscaper, the byte-escaping helper in this package, is a key here like the other
        // helper classes.
        extensionRegistry.withExtension(ByteEscaper.class, ByteEscaperEncoder.INSTANCE);
        extensionRegistry.withExtension(ZigZag.class, ZigZagEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionStatus.class, OptionStatusEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionSpec.class, OptionSpecEncoder.INSTANCE);
        extensionRegistry.withExtension(EmptyHolder.class, EmptyHolderEncoder.INSTANCE);
        extensionRegistry.withExtension(SelfBankDialogCallback.class, SelfBankDialogCallbackEncoder.INSTANCE);
        extensionRegistry.withExtension(OptionSnapshot.class, OptionSnapshotEncoder.INSTANCE);
        // Stage group, with SafeParcelWriter and SqlUtils mixed in. Every StageX key takes its own
        // StageXEncoder.
        extensionRegistry.withExtension(StageInfo.class, StageInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(StageStats.class, StageStatsEncoder.INSTANCE);
        extensionRegistry.withExtension(SafeParcelWriter.class, SafeParcelWriterEncoder.INSTANCE);
        extensionRegistry.withExtension(SqlUtils.class, SqlUtilsEncoder.INSTANCE);
        extensionRegistry.withExtension(StageEvent.class, StageEventEncoder.INSTANCE);
        extensionRegistry.withExtension(StageRecord.class, StageRecordEncoder.INSTANCE);
        extensionRegistry.withExtension(StageDetails.class, StageDetailsEncoder.INSTANCE);
        extensionRegistry.withExtension(StageSummary.class, StageSummaryEncoder.INSTANCE);
        extensionRegistry.withExtension(StageConfig.class, StageConfigEncoder.INSTANCE);
        extensionRegistry.withExtension(StageEntry.class, StageEntryEncoder.INSTANCE);
        extensionRegistry.withExtension(StageParams.class, StageParamsEncoder.INSTANCE);
        extensionRegistry.withExtension(StageReport.class, StageReportEncoder.INSTANCE);
        extensionRegistry.withExtension(StageState.class, StageStateEncoder.INSTANCE);
        extensionRegistry.withExtension(StageMetrics.class, StageMetricsEncoder.INSTANCE);
        extensionRegistry.withExtension(StageData.class, StageDataEncoder.INSTANCE);
        extensionRegistry.withExtension(StageStatus.class, StageStatusEncoder.INSTANCE);
        extensionRegistry.withExtension(StageSpec.class, StageSpecEncoder.INSTANCE);
        extensionRegistry.withExtension(StageSnapshot.class, StageSnapshotEncoder.INSTANCE);
        // Buffer group, mixed with NewsHolder, LoggingResponseParser, SessionData, RegexUtil and
        // ActionDialogListener. app.regex.BufferEvent is the class in that package.
        extensionRegistry.withExtension(NewsHolder.class, NewsHolderEncoder.INSTANCE);
        extensionRegistry.withExtension(BufferInfo.class, BufferInfoEncoder.INSTANCE);
        extensionRegistry.withExtension(LoggingResponseParser.class, LoggingResponseParserEncoder.INSTANCE);
        // SessionData sits outside the session group and pairs with NestedTypeEncoderFive, which
        // builds the five-level TargetRecord descriptor.
        extensionRegistry.withExtension(SessionData.class, NestedTypeEncoderFive.INSTANCE);
        extensionRegistry.withExtension(RegexUtil.class, RegexUtilEncoder.INSTANCE);
        extensionRegistry.withExtension(ActionDialogListener.class, ActionDialogListenerEncoder.INSTANCE);
        extensionRegistry.withExtension(BufferStats.class, BufferStatsEncoder.INSTANCE);
        extensionRegistry.withExtension(app.regex.BufferEvent.class, BufferEventEncoder.INSTANCE);
        extensionRegistry.withExtension(BufferRecord.class, BufferRecordEncoder.INSTANCE);
    }
}
