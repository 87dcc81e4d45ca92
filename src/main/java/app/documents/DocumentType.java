package app.documents;

/**
 * Documents the scanner can read. The order is fixed: screens and the text parser switch on the
 * ordinal (KYC rows 0, 1, 2, 5 and 9; self bank documents 11 to 13).
 */
public enum DocumentType {
    AADHAAR,
    AADHAAR_BACK,
    PAN,
    DRIVING_LICENSE,
    VOTER_ID,
    SHOP,
    PASSPORT,
    ID_CARD,
    ADDRESS_PROOF,
    GST,
    BILL,
    BANK_STATEMENT,
    CHEQUE,
    PASSBOOK,
    OTHER
}
