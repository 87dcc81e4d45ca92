package app.dispatch;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.callbacks3.ResponseHandler2;
import app.data.hc_2;
import app.data.ic_2;
import app.data.uc_2;
import app.data.xg_2;
import g7.j_2;
import l.e1_2;
import java.io.File;
import strings.TextConcat;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import k.l_2;
import k.n_2;
import l.k_2;
import n2.d0_2;
import n2.u_2;
import n2.w_2;
import n5.b0_2;
import n5.v_2;
import u1.n1_2;
import u1.o_2;
import u1.q1_2;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Library internals that the shrinker merged into {@link DthStepCallback}: the emoji2
 * EmojiTextViewHelper holder (kind 14), zxing's QR Decoder and DecodedBitStreamParser with their
 * Reed-Solomon, Glide model-cache and Handler.Callback targets (the int constructor, kinds 15, 20
 * and others; decodeParsed/decode), Lottie's NetworkCache (buildCacheFileName, findCachedFile,
 * getNetworkCacheDir, writeCacheFile), the gms ClientTelemetry RemoteCall (accept), appcompat's
 * Toolbar menu callbacks (A, v), an ML Kit barcode log-event supplier (a), androidx.fragment's
 * registerForActivityResult registry lambda (apply), Glide's AssetUriLoader factories (b, t) and
 * CoordinatorLayout's insets listener (e); also Play Core's logger (the String tag constructor,
 * kind 22; formatLogMessage, logDebug, logError, logInfo). Only those libraries would create or call them, and
 * they reach members no served package makes public, so these lines are left out of the build.
 * They stand here as they stood in DthStepCallback.
 */
final class DthStepCallbackLibraryParts implements xg_2, o_2, j_2, l_2, o.a_2, v_2, n5.a_2 {
    public final int kind;
    public final Object target;

    DthStepCallbackLibraryParts(TextView textView) {
        this.kind = 14;
        this.target = new k2.g_2(textView);
    }

    /**
     * Only kind 15 creates the ResponseHandler2 target that decodeParsed casts to; kind 20 and all
     * other kinds get different targets.
     */
    DthStepCallbackLibraryParts(int kind) {
        this.kind = kind;
        if (kind == 15) {
            this.target = new ResponseHandler2(14, vc.a_2.l);
            return;
        }
        if (kind != 20) {
            this.target = new Object();
            new Handler(Looper.getMainLooper(), new d7.j_2(1, this));
        } else {
            this.target = new n5.r_2(500L);
        }
    }

    public static String buildCacheFileName(String url, t4.b_2 extension, boolean temporary) {
        String suffix = extension.P;
        // Temporary names put ".temp" before the extension, so lookups by the final name never
        // match a file still being written.
        if (temporary) {
            suffix = ".temp".concat(suffix);
        }
        // Every run of non-word characters is dropped, so only letters, digits and underscores
        // from the URL reach the file name.
        String sanitized = url.replaceAll("\\W+", "");
        // The 13-character prefix plus 242 keeps the whole name within 255 characters; a
        // 5-character suffix leaves 237 for the URL part. A longer URL part is replaced by its
        // 32-character MD5 hex digest, or cut to length if MD5 is unavailable.
        int maxLength = 242 - suffix.length();
        if (sanitized.length() > maxLength) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digest = messageDigest.digest(sanitized.getBytes());
                StringBuilder hex = new StringBuilder();
                for (byte value : digest) {
                    hex.append(String.format("%02x", Byte.valueOf(value)));
                }
                sanitized = hex.toString();
            } catch (NoSuchAlgorithmException e) {
                sanitized = sanitized.substring(0, maxLength);
            }
        }
        return Helpers.concatThree("lottie_cache_", sanitized, suffix);
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        try {
            g8.i taskCompletionSource = (g8.i) completionSource;
            s7.a_2 service = (j7.c_2) ((j7.e_2) client).j();
            h7.m_2 request = (h7.m_2) this.target;
            Parcel parcel = service.e();
            s7.b_2.b(parcel, request);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY. No reply parcel is passed and the call does not
                // wait for the remote side, so the task below completes with null as soon as the
                // request is handed off.
                service.d.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws; a RemoteException then skips
                // completing the task and is rethrown unchecked.
                parcel.recycle();
            }
            taskCompletionSource.b(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void A(n_2 menuBuilder) {
        Toolbar toolbar = (Toolbar) this.target;
        k_2 dropdownPresenter = toolbar.P.l0;
        if (dropdownPresenter != null && dropdownPresenter.h()) {
            return;
        }
        for (d0_2 provider : (CopyOnWriteArrayList<d0_2>) toolbar.y0.R) {
            provider.a.s();
        }
    }

    @Override
    public final f6.a_2 a() {
        ea.q_2 eventBuilder = new ea.q_2(9);
        hc_2 type = ec.a_2.c() ? hc_2.TYPE_THICK : hc_2.TYPE_THIN;
        ic_2 options = (ic_2) this.target;
        eventBuilder.d = type;
        ResponseHandler2 wrapper = new ResponseHandler2(17);
        wrapper.target = options;
        eventBuilder.f = new uc_2(wrapper);
        return new f6.a_2(eventBuilder, 0);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 b(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    /**
     * Checks the JSON, ZIP and GZIP names in that order and returns the first that exists, or
     * null. Only final names are tried, never the temporary ones writeCacheFile produces.
     */
    public final File findCachedFile(String url) {
        File file = new File(getNetworkCacheDir(), buildCacheFileName(url, t4.b_2.JSON, false));
        if (file.exists()) {
            return file;
        }
        File zipFile = new File(getNetworkCacheDir(), buildCacheFileName(url, t4.b_2.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getNetworkCacheDir(), buildCacheFileName(url, t4.b_2.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    public final File getNetworkCacheDir() {
        Context context = ((k4.d_2) this.target).P;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name would make mkdirs fail, so it is removed first.
        // The directory is recreated on every call if missing.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final Object apply(Object input) {
        u_2 fragment = (n2.n_2) this.target;
        w_2 host = fragment.i0;
        if (host != null) {
            return host.T.X;
        }
        return fragment.Q().X;
    }

    /**
     * Writes under the temporary name and returns that file, copying in 1 KB chunks. The input
     * stream is closed on every path, including when the output file cannot be opened.
     */
    public final File writeCacheFile(String url, InputStream inputStream, t4.b_2 extension) throws IOException {
        String fileName = buildCacheFileName(url, extension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    public tc.d_2 decodeParsed(dh.c_2 parser, Map hints) {
        try {
            kd.g_2 version = parser.r();
            kd.c_2 ecLevel = parser.q().a;
            kd.d_2 formatInfo = parser.q();
            kd.g_2 parsedVersion = parser.r();
            int maskType = StringBuilderUtil.enumValues(8)[formatInfo.b];
            tc.b_2 bits = (tc.b_2) parser.d;
            int dimension = bits.Q;
            // remove the data mask from the matrix
            for (int row = 0; row < dimension; row++) {
                for (int column = 0; column < dimension; column++) {
                    if (Helpers.isMasked(maskType, row, column)) {
                        bits.a(column, row);
                    }
                }
            }
            // mark the modules that belong to function patterns
            int moduleOffset = parsedVersion.a * 4;
            // The side length is 4 × a + 17, so a = 1 gives 21 and a = 7 gives 45; farEdge below
            // is then size − 8.
            int size = moduleOffset + 17;
            int totalCodewords = parsedVersion.d;
            tc.b_2 functionPattern = new tc.b_2(size, size);
            functionPattern.j(0, 0, 9, 9);
            int farEdge = moduleOffset + 9;
            functionPattern.j(farEdge, 0, 8, 9);
            functionPattern.j(0, farEdge, 9, 8);
            int[] alignmentCenters = parsedVersion.b;
            int alignmentCount = alignmentCenters.length;
            for (int x = 0; x < alignmentCount; x++) {
                int top = alignmentCenters[x] - 2;
                for (int y = 0; y < alignmentCount; y++) {
                    // Alignment centres pair up in a grid, except (first, first), (first, last)
                    // and (last, first). Those fall on the three corner finder regions and are
                    // skipped.
                    if ((x != 0 || y != 0 && y != alignmentCount - 1) && (x != alignmentCount - 1 || y != 0)) {
                        functionPattern.j(alignmentCenters[y] - 2, top, 5, 5);
                    }
                }
            }
            functionPattern.j(6, 9, 1, moduleOffset);
            functionPattern.j(9, 6, moduleOffset, 1);
            // The two extra regions near the far corners are reserved only when a exceeds 6; at 6
            // or below those modules carry data.
            if (parsedVersion.a > 6) {
                int versionOffset = moduleOffset + 6;
                functionPattern.j(versionOffset, 0, 3, 6);
                functionPattern.j(0, versionOffset, 6, 3);
            }
            // read codewords in the zig-zag column pairs, skipping function patterns
            byte[] rawCodewords = new byte[totalCodewords];
            int maxIndex = dimension - 1;
            boolean readingUp = true;
            int resultOffset = 0;
            int bitsRead = 0;
            int currentByte = 0;
            // Data is read in two-column strips from the right edge, alternating upward and
            // downward. The right module of each pair is taken first, and bits are packed most
            // significant first.
            for (int column = maxIndex; column > 0; column -= 2) {
                // Column 6 holds no data, so strips to its left shift one column over. For a side
                // of 21 the strips start at 20, 18, …, 8, then 5, 3, 1.
                if (column == 6) {
                    column--;
                }
                for (int count = 0; count < dimension; count++) {
                    int row;
                    if (readingUp) {
                        row = maxIndex - count;
                    } else {
                        row = count;
                    }
                    for (int offset = 0; offset < 2; offset++) {
                        int x = column - offset;
                        if (!functionPattern.b(x, row)) {
                            bitsRead++;
                            currentByte <<= 1;
                            if (bits.b(x, row)) {
                                currentByte |= 1;
                            }
                            if (bitsRead == 8) {
                                rawCodewords[resultOffset] = (byte) currentByte;
                                resultOffset++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp = !readingUp;
            }
            // The strip walk must yield exactly totalCodewords bytes; any other count is reported
            // as a format error.
            if (resultOffset != totalCodewords) {
                throw nc.f_2.a();
            }
            // A mismatch between the two r() reads throws IllegalArgumentException, which reaches
            // the caller without conversion.
            if (totalCodewords != version.d) {
                throw new IllegalArgumentException();
            }
            // split the codewords into data blocks
            f6.e_2 ecBlocks = version.c[ecLevel.ordinal()];
            ed.h[] blockGroups = (ed.h[]) ecBlocks.Q;
            int ecCodewordsPerBlock = ecBlocks.P;
            int totalBlocks = 0;
            for (ed.h group : blockGroups) {
                totalBlocks += group.b;
            }
            kd.a_2[] dataBlocks = new kd.a_2[totalBlocks];
            int blockCount = 0;
            for (ed.h group : blockGroups) {
                int index = 0;
                while (index < group.b) {
                    int dataCodewords = group.c;
                    byte[] codewords = new byte[ecCodewordsPerBlock + dataCodewords];
                    dataBlocks[blockCount] = new kd.a_2(dataCodewords, codewords);
                    index++;
                    blockCount++;
                }
            }
            int shorterBlocksTotal = dataBlocks[0].b.length;
            int longerBlocksStart;
            // Scans back from the last block to the last one whose length equals the first
            // block's; the index after it is the first longer block. This relies on shorter blocks
            // preceding longer ones. When all blocks are the same length the result is
            // totalBlocks, so the next loop adds no extra byte.
            for (longerBlocksStart = totalBlocks - 1; longerBlocksStart >= 0 && dataBlocks[longerBlocksStart].b.length != shorterBlocksTotal; longerBlocksStart--) {
            }
            longerBlocksStart++;
            int shorterBlocksData = shorterBlocksTotal - ecCodewordsPerBlock;
            int rawOffset = 0;
            // Codewords are interleaved across blocks. First come every block's data bytes at each
            // position, then the extra data byte of each longer block, then the error-correction
            // bytes. Take blocks A and B with 2 data bytes, C with 3, and 2 error-correction bytes
            // each. The raw order is A0 B0 C0 A1 B1 C1, then C2, then A2 B2 C3 A3 B3 C4.
            for (int position = 0; position < shorterBlocksData; position++) {
                int block = 0;
                while (block < blockCount) {
                    dataBlocks[block].b[position] = rawCodewords[rawOffset];
                    block++;
                    rawOffset++;
                }
            }
            int longerBlock = longerBlocksStart;
            while (longerBlock < blockCount) {
                dataBlocks[longerBlock].b[shorterBlocksData] = rawCodewords[rawOffset];
                longerBlock++;
                rawOffset++;
            }
            int maxBlockLength = dataBlocks[0].b.length;
            for (int position = shorterBlocksData; position < maxBlockLength; position++) {
                int block = 0;
                while (block < blockCount) {
                    // Longer blocks hold one more data byte, so their error-correction bytes sit
                    // one slot further along than those of shorter blocks.
                    int destination = block < longerBlocksStart ? position : position + 1;
                    dataBlocks[block].b[destination] = rawCodewords[rawOffset];
                    block++;
                    rawOffset++;
                }
            }
            // error-correct each block and collect the data bytes
            int totalDataBytes = 0;
            for (int block = 0; block < totalBlocks; block++) {
                totalDataBytes += dataBlocks[block].a;
            }
            byte[] resultBytes = new byte[totalDataBytes];
            int errorsCorrected = 0;
            int resultIndex = 0;
            for (int block = 0; block < totalBlocks; block++) {
                kd.a_2 dataBlock = dataBlocks[block];
                byte[] codewordBytes = dataBlock.b;
                int dataCount = dataBlock.a;
                int codewordCount = codewordBytes.length;
                int[] codewordInts = new int[codewordCount];
                for (int index = 0; index < codewordCount; index++) {
                    // Bytes are signed in Java; masking with 0xff gives the 0–255 values the block
                    // decoder works on.
                    codewordInts[index] = codewordBytes[index] & 0xff;
                }
                int corrected;
                try {
                    // The second argument is the number of error-correction bytes in the block. A
                    // decoder failure is rethrown as a checksum exception.
                    corrected = ((ResponseHandler2) this.target).decode(codewordInts, codewordBytes.length - dataCount);
                } catch (vc.c_2 e) {
                    throw nc.c_2.a();
                }
                // Only the corrected data bytes are copied back; the error-correction bytes are
                // not used after this point.
                for (int index = 0; index < dataCount; index++) {
                    codewordBytes[index] = (byte) codewordInts[index];
                }
                errorsCorrected += corrected;
                int index = 0;
                while (index < dataCount) {
                    resultBytes[resultIndex] = codewordBytes[index];
                    index++;
                    resultIndex++;
                }
            }
            // parse the bit stream into text
            d6.b_2 bitSource = new d6.b_2(resultBytes);
            StringBuilder result = new StringBuilder(50);
            ArrayList byteSegments = new ArrayList<>(1);
            int symbolSequence = -1;
            int parityData = -1;
            boolean fc1InEffect = false;
            boolean hasFnc1First = false;
            boolean hasFnc1Second = false;
            tc.c_2 currentCharset = null;
            int symbologyModifier;
            try {
                while (true) {
                    kd.e_2 mode;
                    // Fewer than 4 remaining bits counts as an implicit terminator rather than an
                    // error. Indicator values with no listed mode throw IllegalArgumentException,
                    // which becomes a format exception below.
                    if (bitSource.a() >= 4) {
                        switch (bitSource.b(4)) {
                            case 0:
                                mode = kd.e_2.TERMINATOR;
                                break;
                            case 1:
                                mode = kd.e_2.NUMERIC;
                                break;
                            case 2:
                                mode = kd.e_2.ALPHANUMERIC;
                                break;
                            case 3:
                                mode = kd.e_2.STRUCTURED_APPEND;
                                break;
                            case 4:
                                mode = kd.e_2.BYTE;
                                break;
                            case 5:
                                mode = kd.e_2.FNC1_FIRST_POSITION;
                                break;
                            case 7:
                                mode = kd.e_2.ECI;
                                break;
                            case 8:
                                mode = kd.e_2.KANJI;
                                break;
                            case 9:
                                mode = kd.e_2.FNC1_SECOND_POSITION;
                                break;
                            case 13:
                                mode = kd.e_2.HANZI;
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                    } else {
                        mode = kd.e_2.TERMINATOR;
                    }
                    // The case labels are ordinals of the mode enum, not the 4-bit indicators read
                    // above. They are 0 terminator, 3 structured append, 5 ECI, 7 and 8 FNC1, and
                    // 9 Hanzi; the default branch handles the counted modes 1, 2, 4 and 6.
                    // Reordering the enum's constants changes which branch handles each mode.
                    switch (mode.ordinal()) {
                        case 0:
                            break;
                        case 3:
                            // Structured append needs 16 bits, 8 for the symbol sequence and 8 for
                            // parity. Both stay -1 in the result when the stream has no such
                            // segment.
                            if (bitSource.a() < 16) {
                                throw nc.f_2.a();
                            }
                            symbolSequence = bitSource.b(8);
                            parityData = bitSource.b(8);
                            break;
                        case 5: {
                            int firstByte = bitSource.b(8);
                            int eciValue;
                            // The leading bits of the ECI designator give its length. A 0xxxxxxx
                            // byte carries 7 bits, 10xxxxxx plus one byte carries 14, and 110xxxxx
                            // plus two bytes carries 21. Any other prefix, or a value with no
                            // known charset, is a format error. The charset then applies to every
                            // later byte segment in the stream.
                            if ((firstByte & 0x80) == 0) {
                                eciValue = firstByte & 0x7f;
                            } else if ((firstByte & 0xc0) == 128) {
                                eciValue = (firstByte & 0x3f) << 8 | bitSource.b(8);
                            } else {
                                if ((firstByte & 0xe0) != 192) {
                                    throw nc.f_2.a();
                                }
                                eciValue = (firstByte & 0x1f) << 16 | bitSource.b(16);
                            }
                            currentCharset = tc.c_2.a(eciValue);
                            if (currentCharset == null) {
                                throw nc.f_2.a();
                            }
                            break;
                        }
                        case 7:
                            fc1InEffect = true;
                            hasFnc1First = true;
                            break;
                        case 8:
                            fc1InEffect = true;
                            hasFnc1Second = true;
                            break;
                        case 9: {
                            int subset = bitSource.b(4);
                            int hanziCount = bitSource.b(mode.a(version));
                            // Only subset 1 has its characters read; for any other subset just the
                            // subset and count are consumed.
                            if (subset == 1) {
                                kd.b_2.c(bitSource, result, hanziCount);
                            }
                            break;
                        }
                        default: {
                            int count = bitSource.b(mode.a(version));
                            int segmentMode = mode.ordinal();
                            if (segmentMode == 1) {
                                kd.b_2.d(bitSource, result, count);
                            } else if (segmentMode == 2) {
                                kd.b_2.a(bitSource, result, count, fc1InEffect);
                            } else if (segmentMode == 4) {
                                kd.b_2.b(bitSource, result, count, currentCharset, byteSegments, hints);
                            } else if (segmentMode == 6) {
                                // Each character takes 13 bits, so a count needing more bits than
                                // remain is rejected before the buffer is allocated.
                                if (count * 13 > bitSource.a()) {
                                    throw nc.f_2.a();
                                }
                                byte[] buffer = new byte[count * 2];
                                int offset = 0;
                                for (; count > 0; count--) {
                                    int twoBytes = bitSource.b(13);
                                    // Each 13-bit value v packs a double-byte character as (v /
                                    // 192) << 8 | v % 192, which is then shifted into one of two
                                    // ranges. For v = 193 this gives 1 << 8 | 1 = 0x0101. That is
                                    // below 7936, so adding 33088 (0x8140) gives the byte pair
                                    // 0x82 0x41.
                                    int assembled = twoBytes / 192 << 8 | twoBytes % 192;
                                    int shifted = assembled + (assembled < 7936 ? 33088 : 49472);
                                    buffer[offset] = (byte) (shifted >> 8);
                                    buffer[offset + 1] = (byte) shifted;
                                    offset += 2;
                                }
                                Charset charset = tc.h.b;
                                result.append(new String(buffer, charset));
                            } else {
                                throw nc.f_2.a();
                            }
                            break;
                        }
                    }
                    if (mode == kd.e_2.TERMINATOR) {
                        break;
                    }
                }
                // The symbology modifier is 1 plain and 2 with an ECI. It is 3 for FNC1 in first
                // position and 4 for the same with an ECI. It is 5 for FNC1 in second position and
                // 6 for the same with an ECI. First position wins if both flags were set.
                if (currentCharset != null) {
                    symbologyModifier = hasFnc1First ? 4 : hasFnc1Second ? 6 : 2;
                } else if (hasFnc1First) {
                    symbologyModifier = 3;
                } else if (hasFnc1Second) {
                    symbologyModifier = 5;
                } else {
                    symbologyModifier = 1;
                }
            } catch (IllegalArgumentException e) {
                throw nc.f_2.a();
            }
            String text = result.toString();
            // An empty segment list is reported as null, not as an empty list.
            ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
            String ecLevelName = ecLevel.toString();
            tc.d_2 decoderResult = new tc.d_2(resultBytes, text, segments, ecLevelName, symbolSequence, parityData, symbologyModifier);
            decoderResult.e = errorsCorrected;
            return decoderResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public tc.d_2 decode(tc.b_2 bits, Map hints) {
        try {
            dh.c_2 parser = new dh.c_2(bits);
            nc.f_2 formatException = null;
            nc.c_2 checksumException = null;
            try {
                // decodeParsed throws these without declaring them; this lets the catch clauses compile
                if (false) {
                    throw (nc.f_2) null;
                }
                if (false) {
                    throw (nc.c_2) null;
                }
                return decodeParsed(parser, hints);
            } catch (nc.f_2 e) {
                formatException = e;
            } catch (nc.c_2 e) {
                checksumException = e;
            }
            try {
                if (false) {
                    throw (nc.f_2) null;
                }
                if (false) {
                    throw (nc.c_2) null;
                }
                // retry with the matrix read as mirrored
                parser.s();
                parser.b = null;
                parser.e = null;
                parser.c = true;
                parser.r();
                parser.q();
                tc.b_2 matrix = (tc.b_2) parser.d;
                // Swapping both cells only where they differ transposes the grid in place; equal
                // pairs need no change.
                for (int x = 0; x < matrix.P; x++) {
                    for (int y = x + 1; y < matrix.Q; y++) {
                        if (matrix.b(x, y) != matrix.b(y, x)) {
                            matrix.a(y, x);
                            matrix.a(x, y);
                        }
                    }
                }
                tc.d_2 result = decodeParsed(parser, hints);
                result.g = new kd.f_2();
                return result;
            } catch (nc.f_2 | nc.c_2 e) {
                // If the mirrored attempt also fails, the first attempt's error is thrown rather
                // than the retry's, with a format error taking precedence over a checksum error.
                if (formatException != null) {
                    throw formatException;
                }
                throw checksumException;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final q1_2 e(View view, q1_2 insets) {
        n1_2 insetsImpl = insets.a;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Equal insets return without a new layout; otherwise the new insets are stored before
        // layout is requested.
        if (!Objects.equals(coordinatorLayout.f0, insets)) {
            coordinatorLayout.f0 = insets;
            boolean hasTopInset = insets.d() > 0;
            coordinatorLayout.g0 = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            if (!insetsImpl.q()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    if (childAt.getFitsSystemWindows() && ((f1.d_2) childAt.getLayoutParams()).a != null && insetsImpl.q()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final n5.u_2 t(b0_2 factory) {
        return new n5.b_2(0, (AssetManager) this.target, this);
    }

    @Override
    public final boolean v(n_2 menuBuilder, MenuItem item) {
        ((Toolbar) this.target).getClass();
        return false;
    }


    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This constructor stores a String in target, the type the log methods cast to. A tag "Svc"
     * gives "UID: [10123]  PID: [4567] Svc", with two spaces before PID.
     */
    public DthStepCallback(String tag) {
        this.kind = 22;
        this.target = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(tag);
    }

    public static String formatLogMessage(String tag, String message, Object... args) {
        // Formatting runs only when arguments are given, so a message holding a literal % and no
        // arguments passes through untouched. Locale.US keeps digits and separators fixed
        // regardless of device locale.
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                // A pattern that does not match its arguments is logged and the arguments are
                // appended instead; "load %d" with "x" becomes "load %d [x]".
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return TextConcat.joinThree(tag, " : ", message);
    }

    public final void logDebug(String message, Object... args) {
        // Levels 3, 4 and 6 are Log.DEBUG, INFO and ERROR. Checking first skips the formatting
        // cost when the tag is filtered out.
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", formatLogMessage((String) this.target, message, args));
        }
    }

    public final void logError(RemoteException remoteException, String message, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatLogMessage((String) this.target, message, args), remoteException);
        }
    }

    public final void logInfo(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatLogMessage((String) this.target, message, args));
        }
    }
}
