package app.documents;

import android.graphics.Bitmap;

/**
 * A scanned document: the picked image with its file extension and base64 body (content), and the values
 * read from its text. Each document type fills only the fields it can find; pan also carries the
 * IFSC of bank documents, and amount the account type of a bank statement. A value the text
 * doesn't give stays empty.
 */
public final class BankDocument {
    public DocumentType type;
    public String name = "";
    public String number = "";
    public String address = "";
    public String dateOfBirth = "";
    public String pan = "";
    public String stateCode = "";
    public String mobile = "";
    public String amount = "";
    public Bitmap bitmap;
    public String rawText = "";
    public String extension = "";
    public String content = "";
    public String path = "";
    public String fileName = "";
    public String label = "";
}
