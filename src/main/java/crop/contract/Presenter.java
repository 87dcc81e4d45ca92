package crop.contract;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import databinding.BankSelectBinding;
import ui.scanner.ScanLineAnimator;
import ui.scanner.UpiScannerSheet;
import upi.UpiPayload;
import util.UriParams;

public final class Presenter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public Presenter(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            Object receiver = this.receiver;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            // Only kind 1 returns normally; every other kind ends in an IllegalStateException that
            // names the kind.
            switch(kind) {
                case 1: {
                    String qr = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qr, "p0");
                    UpiScannerSheet sheet = (UpiScannerSheet) receiver;
                    // The atomic flag lets a scan through only while it is false; later scans are
                    // skipped, still return Unit, until something sets the flag back to false.
                    if (sheet.animationRunning.compareAndSet(false, true)) {
                        Object parsed;
                        UpiPayload payload = null;
                        try {
                            // Any Throwable from trimming or parsing becomes a Result.Failure,
                            // which the next step maps to a null Uri.
                            String trimmed = kotlin.text.StringsKt.trim((CharSequence) qr).toString();
                            parsed = Uri.parse(trimmed);
                        } catch (Throwable error) {
                            parsed = kotlin.ResultKt.createFailure(error);
                        }
                        Uri uri = (Uri) (parsed instanceof kotlin.Result.Failure ? null : parsed);

                        boolean isUpi = uri != null
                                && kotlin.text.StringsKt.equals(uri.getScheme(), "upi", true)
                                && kotlin.text.StringsKt.equals(uri.getHost(), "pay", true);
                        if (isUpi) {
                            String pa = UriParams.queryParam(uri, "pa");
                            boolean containsAt = pa != null && kotlin.text.StringsKt.contains(pa, "@", false);
                            if (containsAt) {
                                String payeeName = UriParams.queryParam(uri, "pn");
                                String amount = UriParams.queryParam(uri, "am");
                                String currency = UriParams.queryParam(uri, "cu");
                                String note = UriParams.queryParam(uri, "tn");
                                String merchantCode = UriParams.queryParam(uri, "mc");
                                String transactionRef = UriParams.queryParam(uri, "tr");
                                // The payload keeps the trimmed raw text alongside the parsed
                                // fields.
                                String trimmed = kotlin.text.StringsKt.trim((CharSequence) qr).toString();
                                payload = new UpiPayload(pa, payeeName, amount, currency, note, merchantCode, transactionRef, trimmed);
                            }
                        }

                        // A null payload covers a parse failure, a non-UPI Uri and a bad pa alike.
                        if (payload == null) {
                            Toast.makeText(sheet.requireContext(), "This isn't a UPI QR code", Toast.LENGTH_SHORT).show();
                            // checkNotNull throws if the sheet's binding has already been cleared.
                            BankSelectBinding binding = sheet.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                            ((LinearLayout) binding.root).postDelayed(new ScanLineAnimator(sheet, 1), 1500L);
                        } else {
                            BankSelectBinding binding = sheet.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                            ((LinearLayout) binding.root).performHapticFeedback(3);

                            // The payload travels under bundle key "upi_payload"; only a listener
                            // registered on the parent fragment manager for "upi_scanner_request"
                            // receives it.
                            kotlin.Pair pair = new kotlin.Pair("upi_payload", payload);
                            Bundle bundle = androidx.core.os.BundleKt.bundleOf(pair);

                            androidx.fragment.app.FragmentManager fm = sheet.getParentFragmentManager();
                            fm.setFragmentResult("upi_scanner_request", bundle);

                            // The sheet closes after the result is set, and the flag stays true on
                            // this path.
                            sheet.dismiss();
                        }
                    }
                    // Returns Unit whether the scan was accepted, rejected or skipped by the flag.
                    return unit;
                }
            }
            // Kinds 0 and 2 and the default belonged to the image cropper, kotlinx.coroutines and
            // Room, and are left out (PresenterLibraryParts).
            throw new IllegalStateException("Unknown function kind " + kind);
        } catch (Throwable thrown) {
            // The catch-all passes the IllegalStateException and any other failure through
            // sneakyThrow, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException from File.createTempFile) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the method
        // never returns normally.
        throw (T) thrown;
    }
}
