/*
 * Holds fixed biometric option tables and four shared status strings as static fields, which
 * callers read and write directly.
 */
package app.menu;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class BiometricConfig {

    public static final List deviceNames = CollectionsKt.listOf(new String[]{"Mantra L1", "Morpho L1", "Secugen", "Startek(APCL) L1", "Precision L1"});
    /**
     * Paired by index with deviceNames, so both lists must keep the same order and length.
     */
    public static final List devicePackages = CollectionsKt.listOf(new String[]{"com.mantra.mfs110.rdservice", "com.idemia.l1rdservice", "com.secugen.rdservice", "com.acpl.registersdk_l1", "in.co.precisionit.innaitaadhaar"});
    public static final List authModeNames = CollectionsKt.listOf(new String[]{"Finger", "Face", "IRIS (eye) (Coming Soon)"});
    /**
     * Paired by index with authModeNames, so reordering one list alone mismatches mode and code.
     */
    public static final List authModeCodes = CollectionsKt.listOf(new String[]{"2", "4", "1"});
    public static String statusText = "";
    public static String errorText = "";
    public static String infoText = "";
    public static String detailText = "";

}
