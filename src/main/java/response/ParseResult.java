package response;

/**
 * What ResponseParser reads from an RD service's PID reply: the errCode attribute ("0" on a good
 * capture) and the errInfo text.
 */
public final class ParseResult {
    public final String code;
    public final String message;

    public ParseResult(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
