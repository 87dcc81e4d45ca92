package app.dispatch3;

import common.ItemHolder;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;
import androidx.core.content.res.ResourcesCompat;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import clipboard.ClipContext;

import com.google.firebase.messaging.ImageDownload;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.galvilix.customViews.SmartInputField;

import crop.contract.Presenter;

import databinding.BankSelectBinding;

import app.report.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.menu.DispatchRunnable;

import app.input.listeners.ClipboardOtpListener;
import app.input.listeners.FieldHolder;

import app.nav.UpiCollectSheet;
import app.nav.RetryCallback;

import app.callbacks3.BillReportAdapter;

import ui.scanner.ScanLineAnimator;
import ui.scanner.UpiScannerSheet;


/**
 * Runnable that performs one of several small tasks, selected by {@link #kind},
 * on the two objects it was created with.
 */
public final class MessageTask implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int kind;

    public final Object first;

    public final Object second;

    public MessageTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                ImageDownload source = (ImageDownload) this.first;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.second;

                try {
                    taskSource.setResult(source.blockingDownload());
                    return;
                } catch (Exception exception) {
                    taskSource.setException(exception);
                    return;
                }
            }
            case 13:
                ((ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
            case 17: {
                UpiCollectSheet sheet = (UpiCollectSheet) this.first;
                String message = (String) this.second;

                sheet.getClass();
                String amount = null;
                if (message != null) {
                    Matcher matcher = Pattern.compile("(?:₹|Rs\\.?|INR)?\\s*(\\d+(?:\\.\\d{1,2})?)", 2).matcher(message);
                    while (true) {
                        if (!matcher.find()) {
                            break;
                        }
                        String group = matcher.group(1);
                        if (group != null && !group.isEmpty()) {
                            amount = group;
                            break;
                        }
                    }
                }
                String lowerCase = message != null ? message.toLowerCase() : null;
                boolean isSuccess = lowerCase != null && (lowerCase.contains("success") || lowerCase.contains("successful") || lowerCase.contains("credited") || lowerCase.contains("received") || lowerCase.contains("completed"));
                String lowerCase2 = message != null ? message.toLowerCase() : null;
                boolean isFailure = lowerCase2 != null && (lowerCase2.contains("failed") || lowerCase2.contains("declined") || lowerCase2.contains("reversed") || lowerCase2.contains("cancelled") || lowerCase2.contains("unsuccessful"));

                if (amount != null) {
                    String enteredAmount = sheet.amountInput.getText().toString();
                    try {
                        if (new BigDecimal(enteredAmount.trim()).compareTo(new BigDecimal(amount.trim())) != 0) {
                            return;
                        }
                    } catch (Exception ignored) {
                        return;
                    }
                    sheet.dismiss();
                    // Failure keywords win, since "unsuccessful" also contains "success".
                    if (isSuccess && !isFailure) {
                        DialogHelper.showIconDialog(sheet.requireContext(), 1, "Success!", message, false, new RetryCallback(sheet, 0));
                    } else if (isFailure) {
                        DialogHelper.showIconDialog(sheet.requireContext(), 2, "Failed!", message, false, new RetryCallback(sheet, 1));
                    } else {
                        DialogHelper.showIconDialog(sheet.requireContext(), 2, "Failed!", message, false, new RetryCallback(sheet, 2));
                    }
                }
                return;
            }
            case 18: {
                UpiScannerSheet scannerSheet = (UpiScannerSheet) this.first;
                ListenableFuture providerFuture = (ListenableFuture) this.second;

                BankSelectBinding binding = scannerSheet.binding;
                if (binding != null) {
                    ProcessCameraProvider cameraProvider;
                    try {
                        cameraProvider = (ProcessCameraProvider) providerFuture.get();
                    } catch (ExecutionException | InterruptedException exception) {
                        throw new IllegalStateException(exception);
                    }
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(((PreviewView) binding.previewView).getSurfaceProvider());
                    Presenter presenter = new Presenter(1, scannerSheet, UpiScannerSheet.class, "onQrDetected", "onQrDetected(Ljava/lang/String;)V", 0, 0, 1);
                    scannerSheet.camera = new ItemHolder(presenter);

                    ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                    ExecutorService executorService = scannerSheet.cameraExecutor;
                    if (executorService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                        throw null;
                    }

                    ItemHolder itemHolder = scannerSheet.camera;
                    Intrinsics.checkNotNull(itemHolder);

                    imageAnalysis.setAnalyzer(executorService, itemHolder);

                    cameraProvider.getClass();
                    cameraProvider.unbindAll();

                    LifecycleOwner lifecycleOwner = scannerSheet.getViewLifecycleOwner();
                    if (lifecycleOwner == null) {
                        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + scannerSheet + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
                    }

                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");

                    UseCase[] useCases = {preview, imageAnalysis};
                    Camera boundCamera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, Arrays.copyOf(useCases, 2));
                    scannerSheet.cameraInfo = boundCamera;

                    ImageButton imageButton = (ImageButton) binding.btnTorch;
                    imageButton.setVisibility(boundCamera.getCameraInfo().hasFlashUnit() ? 0 : 8);
                    BankSelectBinding currentBinding = scannerSheet.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    ((FrameLayout) currentBinding.scanFrame).post(new ScanLineAnimator(scannerSheet, 0));
                }
                return;
            }
            case 19: {
                View view = (View) this.first;
                kotlin.jvm.functions.Function0 endAction = (kotlin.jvm.functions.Function0) this.second;
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(110L).withEndAction(new DispatchRunnable(1, endAction)).start();
                return;
            }
            case 26: {
                WebView webView = (WebView) this.first;
                BillReportAdapter receiptScreen = (BillReportAdapter) this.second;

                try {
                    Bitmap createBitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n          …GB_8888\n                )");

                    webView.draw(new Canvas(createBitmap));
                    receiptScreen.saveReceiptImage(createBitmap);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case 27: {
                SmartInputField smartInputField = (SmartInputField) this.first;
                String text = (String) this.second;

                Pattern inputPattern = SmartInputField.PAN_PATTERN;
                if (smartInputField.getVisibility() == 0) {
                    smartInputField.editText.setText(text);
                    smartInputField.editText.setSelection(text.length());
                    ClipContext clipContext = smartInputField.otpWatcher;
                    ClipboardOtpListener clipListener = (ClipboardOtpListener) clipContext.listener;
                    if (clipListener != null) {
                        try {
                            ((ClipboardManager) clipContext.clipboard).removePrimaryClipChangedListener(clipListener);
                        } catch (Exception ignored) {
                        }
                        clipContext.listener = null;
                        return;
                    }
                    return;
                }
                return;
            }
            case 28: {
                ClipContext clipContext = (ClipContext) this.first;
                String text = (String) this.second;

                FieldHolder pasteTarget = (FieldHolder) clipContext.callback;
                if (pasteTarget != null) {
                    View inputView = pasteTarget.inputField;
                    Pattern inputPattern = SmartInputField.PAN_PATTERN;
                    inputView.post(new MessageTask(27, inputView, text));
                    return;
                }
                return;
            }
        }
    }
}
