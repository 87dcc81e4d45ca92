package app.documents;

/**
 * Receives the outcome of a document scan: the parsed document, or an error message for the type
 * that was requested.
 */
public interface DocumentRepository {
    void onTransactionResult(BankDocument document);

    void showError(String message, DocumentType type);
}
