package app.callbacks2;

import app.documents.DocumentType;

/** Switch table of the top-up request's document result: the payment slip (OTHER) is case 1. */
public abstract class ServiceTypeSwitchMap {
    public static final int[] $SwitchMap$documents$DocumentType;

    static {
        int[] iArr = new int[DocumentType.values().length];
        try {
            iArr[DocumentType.OTHER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$documents$DocumentType = iArr;
    }
}
