package app.callbacks3;

import java.util.List;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import accessibility.Holder;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import app.signature.Feature;
import binder.ServiceProxy;
import com.google.zxing.common.BitSource;
import camera.CaptureListener;
import camera.StringBuilderUtil;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import codewords.BlockLayout;
import androidx.core.os.HandlerCompat;
import common.StateChecks;
import completion.TaskSource;
import datablocks.DataBlock;
import datamatrix.TextDecoding;
import com.google.zxing.datamatrix.decoder.Version;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import futures.CompletionListener;
import groups.BlockGroup;
import items.Item;
import listeners.ResultListener;
import location.CaptureRequest;
import location.RequestBuilder;
import locationservice.LocationClient;
import locationservice.LocationService;
import locationservice.ParcelUtils;
import locationservice.RequestParcel;
import locationservice.ResultStub;
import locationservice.UpdateCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import parsing.DiscountMatrixBinding;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import ranges.DynamicRangesCompatImpl;
import ranges.DynamicRangesFallback;
import recycler.RangeAdapterHolder;
import recycler.RangeListener;
import registry.ConfigBuilder;
import session.CloseableHolder;
import sources.IndexedSource;
import sources.ItemSource;
import sources.ListSource;
import support.CancelToken;
import support.Checks;
import support.Tokens;
import tasks.ClientCall;
import values.ValueListener;
import wrappers.TaskWrapper;

/**
 * Library internals that the shrinker merged into {@link SessionCloseCallback}: camera-camera2's
 * DynamicRangesCompat factory (fromCharacteristics) and ZoomImpl (onCaptureCompleted, getMaxZoom,
 * getDefaultZoom; package-private interface), the Play services location client's
 * getCurrentLocation RemoteCall (accept, over internal binder proxies), RecyclerView's
 * AdapterListUpdateCallback (onRangeInserted, onRangeRemoved, onRangeMoved, onRangeChanged, over
 * its private adapter field), unidentified library callbacks and list sources (onResult,
 * onVoidResult, onDone, createDataSource, getList, isSingleItem), a CameraX FutureCallback
 * closing a merged holder (onFailure), library holders made by the int constructor (a camera quirk,
 * an LRU map, a main-thread handler, zxing's Data Matrix Reed-Solomon decoder and an accessibility
 * provider) and zxing's Data Matrix Decoder with its DecodedBitStreamParser (decodeMatrix, over
 * package-private parser types; only the left-out barcode/DataMatrixReader calls it). Only those
 * libraries would create or call them, and they reach types and members no served package makes
 * public, so these lines are left out of the build. They stand here as they stood in
 * SessionCloseCallback, constructor included.
 */
final class SessionCloseCallbackLibraryParts implements
        ResultListener,
        CaptureListener,
        ClientCall,
        RangeListener,
        ValueListener,
        CompletionListener {

    public final int kind;
    public Object target;

    SessionCloseCallbackLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates the dynamic range support for the given camera characteristics.
     *
     * <p>Below API 33, or when the camera reports no dynamic range profiles, the shared
     * unsupported instance is returned.
     *
     * @param cameraInfo the camera characteristics.
     * @return the dynamic range support.
     */
    public static SessionCloseCallback fromCharacteristics(CameraCharacteristicsCompat cameraInfo) {
        int sdkInt = Build.VERSION.SDK_INT;
        SessionCloseCallback result = null;

        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) cameraInfo.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                StateChecks.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33);
                result = new SessionCloseCallback(12, new DynamicRangesCompatImpl(dynamicRangeProfiles));
            }
        }

        if (result == null) {
            return DynamicRangesFallback.UNSUPPORTED;
        }

        return result;
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {

    }

    /**
     * Requests the current location through the newest service call the client supports,
     * falling back to a one-off location update request.
     *
     * @param client a client connected to the location service
     * @param taskCompletionSource completed when the location is loaded or an error occurs.
     */
    @Override
    public void accept(Object client, Object taskCompletionSource) {
        TaskSource source = (TaskSource) taskCompletionSource;
        LocationClient locationClient = (LocationClient) client;
        CaptureRequest request = (CaptureRequest) target;
        Feature[] availableFeatures = locationClient.getFeatures();
        Feature feature = null;
        if (availableFeatures != null) {
            for (Feature availableFeature : availableFeatures) {
                if ("location_updates_with_callback".equals(availableFeature.name)) {
                    feature = availableFeature;
                    break;
                }
            }
        }

        if (feature != null && feature.getVersion() >= 1L) {
            ServiceProxy service = (LocationService) locationClient.getService();
            ResultStub callback = new ResultStub(source);
            RequestParcel parcel = new RequestParcel(4, null, callback, null, null);
            Parcel args = Parcel.obtain();
            args.writeInterfaceToken(service.descriptor);
            ParcelUtils.write(args, request);
            ParcelUtils.write(args, parcel);
            Parcel reply = service.transact(args, 92);
            IBinder binder = reply.readStrongBinder();
            int tokenId = Tokens.DEFAULT_ID;
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                if (localInterface instanceof CancelToken) {
                    CancelToken cancelToken = (CancelToken) localInterface;
                }
            }
            reply.recycle();

            return;
        }

        feature = null;
        availableFeatures = locationClient.getFeatures();
        if (availableFeatures != null) {
            for (Feature availableFeature : availableFeatures) {
                if ("get_current_location".equals(availableFeature.name)) {
                    feature = availableFeature;
                    break;
                }
            }
        }

        if (feature != null && feature.getVersion() >= 2L) {
            ServiceProxy service = (LocationService) locationClient.getService();
            ResultStub callback = new ResultStub(source);
            Parcel args = Parcel.obtain();
            args.writeInterfaceToken(service.descriptor);
            ParcelUtils.write(args, request);
            args.writeStrongBinder(callback);
            Parcel reply = service.transact(args, 87);
            IBinder binder = reply.readStrongBinder();
            int tokenId = Tokens.DEFAULT_ID;
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                if (localInterface instanceof CancelToken) {
                    CancelToken cancelToken = (CancelToken) localInterface;
                }
            }
            reply.recycle();
            return;
        }

        UpdateCallback updateCallback = new UpdateCallback(locationClient, source);
        ConfigBuilder listenerKey = new ConfigBuilder(updateCallback);
        Objects.requireNonNull(listenerKey.listener);
        TaskWrapper registerListenerMethodFragment = new TaskWrapper(27, listenerKey, source);
        TaskSource unregisterListenerMethodSource = new TaskSource();

        RequestBuilder builder = new RequestBuilder(request.updateMode, 0L);
        builder.numUpdates = 0L;
        long durationMillis = request.durationMillis;

        Checks.check("durationMillis must be greater than 0", durationMillis > 0L);
        builder.durationMillis = durationMillis;
        builder.setInterval(request.intervalMillis);
        builder.setPriority(request.priority);
        builder.waitForAccurate = request.waitForAccurate;
        int throttleBehavior = request.throttleBehavior;
        boolean isValidThrottleBehavior = true;
        if (throttleBehavior == 0 || throttleBehavior == 1) {
            isValidThrottleBehavior = true;
        } else if (throttleBehavior == 2) {
            isValidThrottleBehavior = true;
        } else {
            isValidThrottleBehavior = false;
        }

        Object[] objArr = {Integer.valueOf(throttleBehavior)};
        if (!isValidThrottleBehavior) {
            throw new IllegalArgumentException(String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", objArr));
        }

        builder.throttleBehavior = throttleBehavior;
        builder.hasCallback = true;
        builder.expireAt = request.expiration;
        locationClient.requestLocationUpdates(registerListenerMethodFragment, builder.build(), unregisterListenerMethodSource);

        unregisterListenerMethodSource.task.addOnCompleteListener(new MultiCallback(14, source));
    }

    @Override
    public void onRangeInserted(int start, int count) {
        ((RangeAdapterHolder) target).adapter.notifyInserted(start, count);
    }

    @Override
    public void onRangeRemoved(int start, int count) {
        ((RangeAdapterHolder) target).adapter.notifyRemoved(start, count);
    }

    @Override
    public float getMaxZoom() {
        Float maxZoom = (Float) ((CameraCharacteristicsCompat) target).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }
        return maxZoom < 1.0f ? 1.0f : maxZoom;
    }

    @Override
    public void onResult(LogoutCallback logoutReason) {

    }

    @Override
    public void onVoidResult(Object result) {

    }

    @Override
    public void onRangeMoved(int fromPosition, int toPosition) {
        ((RangeAdapterHolder) target).adapter.notifyMoved(fromPosition, toPosition);
    }

    @Override
    public void onRangeChanged(int start, int count) {
        ((RangeAdapterHolder) target).adapter.notifyChanged(start, count);
    }

    @Override
    public ItemSource createDataSource() {
        ArrayList list = (ArrayList) target;
        if (((Item) list.get(0)).isEnabled()) {
            return new IndexedSource(1, list);
        } else {
            return new ListSource(list);
        }
    }

    @Override
    public float getDefaultZoom() {
        return 1.0f;
    }

    @Override
    public void onDone() {

    }

    @Override
    public List getList() {
        return (ArrayList) target;
    }

    @Override
    public boolean isSingleItem() {
        ArrayList list = (ArrayList) target;
        return list.size() == 1 && ((Item) list.get(0)).isEnabled();
    }

    public SessionCloseCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.target = (SmallDisplaySizeQuirk) DeviceQuirks.get(SmallDisplaySizeQuirk.class);
                break;
            case 16:
                this.target = new LinkedHashMap<>(0, 0.75f, true);
                break;
            case 18:
                this.target = HandlerCompat.createAsync(Looper.getMainLooper());
                break;
            case 19:
                this.target = new ResponseHandler2(14, GenericGF.DATA_MATRIX_FIELD_256);
                break;
            case 24:
                break;
            default:
                this.target = new Holder(this);
                break;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((CloseableHolder) this.target).close();
    }

    /**
     * Decodes a Data Matrix symbol: reads the codewords from the module grid, error-corrects
     * each interleaved block and decodes the resulting byte stream.
     */
    public DecoderResult decodeMatrix(BitMatrix bits) throws ChecksumException, FormatException {
        DiscountMatrixBinding parser = new DiscountMatrixBinding(bits);
        Version version = (Version) parser.info;
        BitMatrix functionPattern = (BitMatrix) parser.extra;
        int totalCodewords = version.getTotalCodewords();
        byte[] codewordBytes = new byte[totalCodewords];
        BitMatrix mappingMatrix = (BitMatrix) parser.data;
        int maxRow = mappingMatrix.getHeight();
        int maxCol = mappingMatrix.getWidth();
        int column = 0;
        boolean corner1Read = false;
        int i = 0;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        int row = 4;
        // Read all of the codewords, taking the four special corner layouts first
        do {
            if (row == maxRow && column == 0 && !corner1Read) {
                int currentByte = parser.readModule(maxRow - 1, 0, maxRow, maxCol) ? 1 : 0;
                currentByte = (currentByte << 1) | (parser.readModule(maxRow - 1, 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(maxRow - 1, 2, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 2, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(1, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(2, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(3, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                codewordBytes[i] = (byte) currentByte;
                i++;
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == maxRow - 2 && column == 0 && (maxCol & 0x03) != 0 && !corner2Read) {
                int currentByte = parser.readModule(maxRow - 3, 0, maxRow, maxCol) ? 1 : 0;
                currentByte = (currentByte << 1) | (parser.readModule(maxRow - 2, 0, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(maxRow - 1, 0, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 4, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 3, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 2, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(1, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                codewordBytes[i] = (byte) currentByte;
                i++;
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == maxRow + 4 && column == 2 && (maxCol & 0x07) == 0 && !corner3Read) {
                int currentByte = parser.readModule(maxRow - 1, 0, maxRow, maxCol) ? 1 : 0;
                currentByte = (currentByte << 1) | (parser.readModule(maxRow - 1, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 3, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 2, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(1, maxCol - 3, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(1, maxCol - 2, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(1, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                codewordBytes[i] = (byte) currentByte;
                i++;
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == maxRow - 2 && column == 0 && (maxCol & 0x07) == 4 && !corner4Read) {
                int currentByte = parser.readModule(maxRow - 3, 0, maxRow, maxCol) ? 1 : 0;
                currentByte = (currentByte << 1) | (parser.readModule(maxRow - 2, 0, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(maxRow - 1, 0, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 2, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(0, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(1, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(2, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                currentByte = (currentByte << 1) | (parser.readModule(3, maxCol - 1, maxRow, maxCol) ? 1 : 0);
                codewordBytes[i] = (byte) currentByte;
                i++;
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // Sweep upward diagonally
                do {
                    if ((row < maxRow) && (column >= 0) && !functionPattern.get(column, row)) {
                        codewordBytes[i] = (byte) parser.readUtah(row, column, maxRow, maxCol);
                        i++;
                    }
                    row -= 2;
                    column += 2;
                }
                while ((row >= 0) && (column < maxCol));
                row += 1;
                column += 3;

                // Sweep downward diagonally
                do {
                    if ((row >= 0) && (column < maxCol) && !functionPattern.get(column, row)) {
                        codewordBytes[i] = (byte) parser.readUtah(row, column, maxRow, maxCol);
                        i++;
                    }
                    row += 2;
                    column -= 2;
                }
                while ((row < maxRow) && (column >= 0));
                row += 3;
                column += 1;
            }
        }
        while ((row < maxRow) || (column < maxCol));

        if (i != version.getTotalCodewords()) {
            throw FormatException.getFormatInstance();
        }

        // Separate the codewords into interleaved data blocks
        BlockLayout ecBlocks = version.ecBlocks;
        BlockGroup[] blockGroups = (BlockGroup[]) ecBlocks.blockGroups;
        int ecCodewords = ecBlocks.ecCodewords;
        int totalBlocks = 0;
        for (BlockGroup blockGroup : blockGroups) {
            totalBlocks += blockGroup.count;
        }
        DataBlock[] dataBlocks = new DataBlock[totalBlocks];
        int blockCount = 0;
        for (BlockGroup blockGroup : blockGroups) {
            for (int j = 0; j < blockGroup.count; j++) {
                int numDataCodewords = blockGroup.dataCodewords;
                dataBlocks[blockCount] = new DataBlock(numDataCodewords, new byte[ecCodewords + numDataCodewords]);
                blockCount++;
            }
        }
        int longerBlocksDataCodewords = dataBlocks[0].codewords.length - ecCodewords;
        int shorterBlocksDataCodewords = longerBlocksDataCodewords - 1;
        int rawCodewordsOffset = 0;
        for (int k = 0; k < shorterBlocksDataCodewords; k++) {
            for (int j = 0; j < blockCount; j++) {
                dataBlocks[j].codewords[k] = codewordBytes[rawCodewordsOffset];
                rawCodewordsOffset++;
            }
        }
        // The 144x144 symbol interleaves its blocks differently
        boolean specialVersion = version.getVersionNumber() == 24;
        int numLongerBlocks = specialVersion ? 8 : blockCount;
        for (int j = 0; j < numLongerBlocks; j++) {
            dataBlocks[j].codewords[shorterBlocksDataCodewords] = codewordBytes[rawCodewordsOffset];
            rawCodewordsOffset++;
        }
        int blockLength = dataBlocks[0].codewords.length;
        for (int k = longerBlocksDataCodewords; k < blockLength; k++) {
            for (int j = 0; j < blockCount; j++) {
                int blockIndex = specialVersion ? (j + 8) % blockCount : j;
                int codewordIndex = specialVersion && blockIndex > 7 ? k - 1 : k;
                dataBlocks[blockIndex].codewords[codewordIndex] = codewordBytes[rawCodewordsOffset];
                rawCodewordsOffset++;
            }
        }
        if (rawCodewordsOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }

        // Count total number of data bytes
        int totalBytes = 0;
        for (int j = 0; j < totalBlocks; j++) {
            totalBytes += dataBlocks[j].numDataCodewords;
        }
        byte[] resultBytes = new byte[totalBytes];

        // Error-correct and copy data blocks together into a stream of bytes
        int correctedErrorsCount2 = 0;
        for (int resultOffset = 0; resultOffset < totalBlocks; resultOffset++) {
            DataBlock dataBlock2 = dataBlocks[resultOffset];
            byte[] codewordBytes2 = dataBlock2.codewords;
            int numDataCodewords = dataBlock2.numDataCodewords;
            int codewordCount = codewordBytes2.length;
            int[] codewordsInts = new int[codewordCount];
            for (int k = 0; k < codewordCount; k++) {
                codewordsInts[k] = codewordBytes2[k] & 0xff;
            }
            int errorsCorrected;
            try {
                errorsCorrected = ((ResponseHandler2) target).decodeWithErrorCount(codewordsInts, codewordBytes2.length - numDataCodewords);
            } catch (ReedSolomonException e) {
                throw ChecksumException.getChecksumInstance();
            }
            for (int k = 0; k < numDataCodewords; k++) {
                codewordBytes2[k] = (byte) codewordsInts[k];
            }
            correctedErrorsCount2 += errorsCorrected;
            for (int j = 0; j < numDataCodewords; j++) {
                resultBytes[(j * totalBlocks) + resultOffset] = codewordBytes2[j];
            }
        }

        Integer isAblNoShiftUnion = 5;
        Integer isAnySpecNoShiftUnion = 4;
        // Decode the contents of that stream of bytes
        BitSource bitSource = new BitSource(resultBytes);
        DiscountMatrixBinding resultString = new DiscountMatrixBinding(100);
        Integer isAnySpecNoShiftUnion1 = 0;
        StringBuilder ablBytes = new StringBuilder(0);
        Integer isAnySpecNoShiftUnion2 = 1;
        List<byte[]> m_byteSegments = new ArrayList<>(1);
        HashSet<Integer> m_fc1PositionsNoShift = new HashSet<>();
        // 1 = padding reached, 2 = ASCII, 3..8 = C40, Text, ANSI X12, EDIFACT, Base 256, ECI
        int mode = 2;
        boolean isAblOn = false;

        do {
            if (mode == 2) {
                boolean upperShift = false;
                asciiLoop:
                while (true) {
                    int oneByte = bitSource.readBits(8);
                    if (oneByte == 0) {
                        throw FormatException.getFormatInstance();
                    }
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128;
                        }
                        oneByte--;
                        resultString.appendChar((char) oneByte);
                    } else {
                        if (oneByte == 129) {
                            mode = 1;
                            break;
                        }
                        if (oneByte <= 229) {
                            int value = oneByte - 130;
                            if (value < 10) {
                                resultString.appendChar('0');
                            }
                            ((StringBuilder) resultString.data).append(String.valueOf(value));
                        } else {
                            switch (oneByte) {
                                case 230:
                                    mode = 3;
                                    break asciiLoop;
                                case 231:
                                    mode = 7;
                                    break asciiLoop;
                                case 232:
                                    m_fc1PositionsNoShift.add(resultString.toString().length());
                                    resultString.appendChar('\u001d');
                                    break;
                                case 233:
                                case 234:
                                    break;
                                case 235:
                                    upperShift = true;
                                    break;
                                case 236:
                                    ((StringBuilder) resultString.data).append("");
                                    ablBytes.insert(0, "");
                                    break;
                                case 237:
                                    ((StringBuilder) resultString.data).append("");
                                    ablBytes.insert(0, "");
                                    break;
                                case 238:
                                    mode = 5;
                                    break asciiLoop;
                                case 239:
                                    mode = 4;
                                    break asciiLoop;
                                case 240:
                                    mode = 6;
                                    break asciiLoop;
                                case 241:
                                    mode = 8;
                                    break asciiLoop;
                                default:
                                    if (oneByte != 254 || bitSource.available() != 0) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    break;
                            }
                        }
                        if (bitSource.available() > 0) {
                            continue;
                        }
                    }
                    mode = 2;
                    break;
                }
            } else {
                segmentSwitch:
                switch (StringBuilderUtil.ordinal(mode)) {
                    case 2: {
                        int[] cValues = new int[3];
                        boolean upperShift = false;
                        int shift = 0;
                        do {
                            if (bitSource.available() == 8) {
                                break;
                            }
                            int firstByte = bitSource.readBits(8);
                            if (firstByte == 254) {
                                break;
                            }
                            TextDecoding.parseTwoBytes(firstByte, bitSource.readBits(8), cValues);
                            for (int k = 0; k < 3; k++) {
                                int cValue = cValues[k];
                                if (shift == 0) {
                                    if (cValue < 3) {
                                        shift = cValue + 1;
                                    } else {
                                        if (cValue >= 40) {
                                            throw FormatException.getFormatInstance();
                                        }
                                        int c40char = TextDecoding.C40_BASIC_SET_CHARS[cValue];
                                        if (upperShift) {
                                            resultString.appendChar((char) (c40char + 128));
                                            upperShift = false;
                                        } else {
                                            resultString.appendChar((char) c40char);
                                        }
                                    }
                                } else if (shift == 1) {
                                    if (upperShift) {
                                        resultString.appendChar((char) (cValue + 128));
                                        upperShift = false;
                                    } else {
                                        resultString.appendChar((char) cValue);
                                    }
                                    shift = 0;
                                } else if (shift == 2) {
                                    if (cValue < 27) {
                                        int c40char = TextDecoding.C40_SHIFT2_SET_CHARS[cValue];
                                        if (upperShift) {
                                            resultString.appendChar((char) (c40char + 128));
                                            upperShift = false;
                                        } else {
                                            resultString.appendChar((char) c40char);
                                        }
                                    } else if (cValue == 27) {
                                        m_fc1PositionsNoShift.add(resultString.toString().length());
                                        resultString.appendChar('\u001d');
                                    } else if (cValue == 30) {
                                        upperShift = true;
                                    } else {
                                        throw FormatException.getFormatInstance();
                                    }
                                    shift = 0;
                                } else if (shift == 3) {
                                    if (upperShift) {
                                        resultString.appendChar((char) (cValue + 224));
                                        upperShift = false;
                                    } else {
                                        resultString.appendChar((char) (cValue + 96));
                                    }
                                    shift = 0;
                                } else {
                                    throw FormatException.getFormatInstance();
                                }
                            }
                        } while (bitSource.available() > 0);
                        break;
                    }
                    case 3: {
                        int[] cValues = new int[3];
                        boolean upperShift = false;
                        int shift = 0;
                        do {
                            if (bitSource.available() == 8) {
                                break;
                            }
                            int firstByte = bitSource.readBits(8);
                            if (firstByte == 254) {
                                break;
                            }
                            TextDecoding.parseTwoBytes(firstByte, bitSource.readBits(8), cValues);
                            for (int k = 0; k < 3; k++) {
                                int cValue = cValues[k];
                                if (shift == 0) {
                                    if (cValue < 3) {
                                        shift = cValue + 1;
                                    } else {
                                        if (cValue >= 40) {
                                            throw FormatException.getFormatInstance();
                                        }
                                        int textChar = TextDecoding.TEXT_BASIC_SET_CHARS[cValue];
                                        if (upperShift) {
                                            resultString.appendChar((char) (textChar + 128));
                                            upperShift = false;
                                        } else {
                                            resultString.appendChar((char) textChar);
                                        }
                                    }
                                } else if (shift == 1) {
                                    if (upperShift) {
                                        resultString.appendChar((char) (cValue + 128));
                                        upperShift = false;
                                    } else {
                                        resultString.appendChar((char) cValue);
                                    }
                                    shift = 0;
                                } else if (shift == 2) {
                                    if (cValue < 27) {
                                        int textChar = TextDecoding.TEXT_SHIFT2_SET_CHARS[cValue];
                                        if (upperShift) {
                                            resultString.appendChar((char) (textChar + 128));
                                            upperShift = false;
                                        } else {
                                            resultString.appendChar((char) textChar);
                                        }
                                    } else if (cValue == 27) {
                                        m_fc1PositionsNoShift.add(resultString.toString().length());
                                        resultString.appendChar('\u001d');
                                    } else if (cValue == 30) {
                                        upperShift = true;
                                    } else {
                                        throw FormatException.getFormatInstance();
                                    }
                                    shift = 0;
                                } else if (shift == 3) {
                                    if (cValue >= 32) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    int textChar = TextDecoding.TEXT_SHIFT3_SET_CHARS[cValue];
                                    if (upperShift) {
                                        resultString.appendChar((char) (textChar + 128));
                                        upperShift = false;
                                    } else {
                                        resultString.appendChar((char) textChar);
                                    }
                                    shift = 0;
                                } else {
                                    throw FormatException.getFormatInstance();
                                }
                            }
                        } while (bitSource.available() > 0);
                        break;
                    }
                    case 4: {
                        int[] cValues = new int[3];
                        do {
                            if (bitSource.available() == 8) {
                                break;
                            }
                            int firstByte = bitSource.readBits(8);
                            if (firstByte == 254) {
                                break;
                            }
                            TextDecoding.parseTwoBytes(firstByte, bitSource.readBits(8), cValues);
                            for (int k = 0; k < 3; k++) {
                                int cValue = cValues[k];
                                if (cValue == 0) {
                                    resultString.appendChar('\r');
                                } else if (cValue == 1) {
                                    resultString.appendChar('*');
                                } else if (cValue == 2) {
                                    resultString.appendChar('>');
                                } else if (cValue == 3) {
                                    resultString.appendChar(' ');
                                } else if (cValue < 14) {
                                    resultString.appendChar((char) (cValue + 44));
                                } else {
                                    if (cValue >= 40) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    resultString.appendChar((char) (cValue + 51));
                                }
                            }
                        } while (bitSource.available() > 0);
                        break;
                    }
                    case 5:
                        while (bitSource.available() > 16) {
                            for (int k = 0; k < 4; k++) {
                                int edifactValue = bitSource.readBits(6);
                                // Unlatch: skip the rest of the current byte
                                if (edifactValue == 31) {
                                    int bitsLeft = 8 - bitSource.getBitOffset();
                                    if (bitsLeft != 8) {
                                        bitSource.readBits(bitsLeft);
                                    }
                                    break segmentSwitch;
                                }
                                if ((edifactValue & 0x20) == 0) {
                                    edifactValue |= 0x40;
                                }
                                resultString.appendChar((char) edifactValue);
                            }
                            if (bitSource.available() <= 0) {
                                break;
                            }
                        }
                        break;
                    case 6: {
                        int startIndex = bitSource.getByteOffset();
                        int codewordsRemaining = bitSource.readBits(8);
                        int codewordsRemaining2 = startIndex + 2;
                        int codewordsRemaining_unrandomized = TextDecoding.unrandomize255State(codewordsRemaining, startIndex + 1);
                        if (codewordsRemaining_unrandomized == 0) {
                            codewordsRemaining_unrandomized = bitSource.available() / 8;
                        } else if (codewordsRemaining_unrandomized >= 250) {
                            codewordsRemaining_unrandomized -= 249;
                            int secondByte = bitSource.readBits(8);
                            startIndex += 3;
                            codewordsRemaining_unrandomized = codewordsRemaining_unrandomized * 250
                                    + TextDecoding.unrandomize255State(secondByte, codewordsRemaining2);
                            codewordsRemaining2 = startIndex;
                        }
                        if (codewordsRemaining_unrandomized < 0) {
                            throw FormatException.getFormatInstance();
                        }

                        byte[] bytes = new byte[codewordsRemaining_unrandomized];
                        for (int k = 0; k < codewordsRemaining_unrandomized; k++) {
                            if (bitSource.available() < 8) {
                                throw FormatException.getFormatInstance();
                            }
                            bytes[k] = (byte) TextDecoding.unrandomize255State(bitSource.readBits(8), codewordsRemaining2);
                            codewordsRemaining2++;
                        }
                        m_byteSegments.add(bytes);
                        Charset charset = StandardCharsets.ISO_8859_1;
                        String ttext = new String(bytes, charset);
                        ((StringBuilder) resultString.data).append(ttext);
                        break;
                    }
                    case 7: {
                        if (bitSource.available() < 8) {
                            throw FormatException.getFormatInstance();
                        }

                        int nextMode = bitSource.readBits(8);

                        if (nextMode <= 127) {
                            nextMode--;
                            resultString.appendEci(nextMode);
                        }

                        isAblOn = true;

                        break;
                    }
                    default:
                        throw FormatException.getFormatInstance();
                }
                mode = 2;
            }

        }
        while (mode != 1 && bitSource.available() > 0);

        if (ablBytes.length() > 0) {
            resultString.flushBytes();
            ((StringBuilder) resultString.extra).append(ablBytes);
        }

        int symbologyModifier;
        if (isAblOn) {
            if (m_fc1PositionsNoShift.contains(isAnySpecNoShiftUnion1) || m_fc1PositionsNoShift.contains(isAnySpecNoShiftUnion)) {
                symbologyModifier = 5;
            } else if (m_fc1PositionsNoShift.contains(isAnySpecNoShiftUnion2) || m_fc1PositionsNoShift.contains(isAblNoShiftUnion)) {
                symbologyModifier = 6;
            } else {
                symbologyModifier = 4;
            }
        } else {
            if (m_fc1PositionsNoShift.contains(isAnySpecNoShiftUnion1) || m_fc1PositionsNoShift.contains(isAnySpecNoShiftUnion)) {
                symbologyModifier = 2;
            } else if (m_fc1PositionsNoShift.contains(isAnySpecNoShiftUnion2) || m_fc1PositionsNoShift.contains(isAblNoShiftUnion)) {
                symbologyModifier = 3;
            } else {
                symbologyModifier = 1;
            }
        }

        String resultString1 = resultString.toString();

        List<byte[]> byteSegments1 = m_byteSegments;
        if (m_byteSegments.isEmpty()) {
            byteSegments1 = null;
        }

        DecoderResult decodeResultDummy = new DecoderResult(resultBytes, resultString1, byteSegments1, null, -1, -1, symbologyModifier);
        decodeResultDummy.setErrorsCorrected(correctedErrorsCount2);
        return decodeResultDummy;

    }
}
