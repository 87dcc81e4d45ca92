/*
 * Bottom sheet that shows a camera preview inside a scan frame, with a torch toggle and a button
 * for granting camera access. The constructor registers the permission launcher, and onCreateView
 * inflates and binds the layout. onViewCreated then creates the camera executor, attaches two
 * ScannerClickListener instances and either calls startCamera or asks for the permission.
 * startCamera hides the grant button and passes the camera provider future to a MessageTask on the
 * main thread. The public fields are state shared with ScannerClickListener and ScanLineAnimator,
 * and onDestroyView releases what the other steps set up.
 */
package ui.scanner;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.common.CallbackDispatcher;
import app.common.TaskHandler;
import app.dispatch2.ActivityAction;
import app.dispatch3.MessageTask;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvilix.R;

import common.ItemHolder;

import com.google.common.util.concurrent.ListenableFuture;

import databinding.BankSelectBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.mlkit.vision.barcode.BarcodeScanner;

public final class UpiScannerSheet extends BottomSheetDialogFragment {

  /**
   * Non-null only between onCreateView and onDestroyView; the helpers either test it for null or
   * assert it with checkNotNull.
   */
  public BankSelectBinding binding;
  /**
   * Set in onViewCreated; onDestroyView throws if it is still unset.
   */
  public ExecutorService cameraExecutor;
  /**
   * Its holder is cast to BarcodeScanner and closed when the view is destroyed.
   */
  public ItemHolder camera;
  /**
   * The torch button uses this to reach camera control; while it is null, a toggle only changes
   * the flag and the icon.
   */
  public Camera cameraInfo;
  public ObjectAnimator scanLineAnimator;
  public final AtomicBoolean animationRunning = new AtomicBoolean(false);
  public final ActivityResultLauncher cameraPermissionLauncher;
  public boolean torchOn;

  public UpiScannerSheet() {
    // Registration has to happen before the fragment is created, so it is done here in the
    // constructor, and the permission result goes to the CallbackDispatcher.
    ActivityResultContracts.RequestPermission contractType = new ActivityResultContracts.RequestPermission();
    cameraPermissionLauncher = (ActivityResultLauncher) registerForActivityResult(contractType, new CallbackDispatcher(17, this));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view =
        inflater.inflate(
            R.layout.bottom_sheet_upi_scanner, container, false);
    // id tracks the view being looked up, so on failure the message names the first missing one,
    // for example the scanFrame id when only that view is absent.
    int id = R.id.btnGrantPermission;
    Button btnGrantPermission = (Button) ViewBindings.findChildViewById(view, R.id.btnGrantPermission);
    if (btnGrantPermission != null) {
      id = R.id.btnTorch;
      ImageButton btnTorch = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnTorch);
      if (btnTorch != null) {
        id = R.id.previewView;
        PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, R.id.previewView);
        if (previewView != null) {
          id = R.id.scanFrame;
          FrameLayout scanFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.scanFrame);
          if (scanFrame != null) {
            id = R.id.scanLine;
            View scanLine = ViewBindings.findChildViewById(view, R.id.scanLine);
            if (scanLine != null) {
              id = R.id.scannerContainer;
              FrameLayout scannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.scannerContainer);
              if (scannerContainer != null) {
                id = R.id.tvHint;
                TextView tvHint = (TextView) ViewBindings.findChildViewById(view, R.id.tvHint);
                if (tvHint != null) {
                  // The layout's root must be a LinearLayout or this cast fails.
                  LinearLayout root = (LinearLayout) view;
                  binding =
                      new BankSelectBinding(
                          root,
                          btnGrantPermission,
                          btnTorch,
                          previewView,
                          scanFrame,
                          scanLine,
                          tvHint);
                  Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                  return root;
                }
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void onDestroyView() {
    // Teardown cancels the sweep, closes the scanner and stops the executor from accepting tasks,
    // and only then drops the binding.
    if (scanLineAnimator != null) {
      scanLineAnimator.cancel();
    }
    if (camera != null) {
      ((BarcodeScanner) camera.holder).close();
    }
    ExecutorService executor = cameraExecutor;
    if (executor == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
      throw null;
    }
    executor.shutdown();
    // With binding null, a ScanLineAnimator that runs later does nothing.
    binding = null;
    super.onDestroyView();
  }

  @Override
  public final void onResume() {
    super.onResume();
    Dialog dialog = getDialog();
    BottomSheetDialog modalBottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
    if (modalBottomSheetDialog != null) {
      BottomSheetBehavior observable = modalBottomSheetDialog.getBehavior();
      if (observable != null) {
        // Applied on every resume, so the sheet opens at full height and dragging it down hides it
        // rather than leaving it half open.
        observable.setState(BottomSheetBehavior.STATE_EXPANDED);
        observable.setSkipCollapsed(true);
      }
    }
  }

  @Override
  public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // The executor is created before the permission check, so it exists for onDestroyView
    // whichever branch runs.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor(...)");
    cameraExecutor = executor;

    BankSelectBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    ((ImageButton) binding.btnTorch).setOnClickListener(new ScannerClickListener(this, 0));

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    ((Button) binding.btnGrantPermission).setOnClickListener(new ScannerClickListener(this, 1));

    // With access already granted the camera starts at once; otherwise the result of the request
    // is handled by the callback registered in the constructor.
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED) {
      startCamera();
    } else {
      cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }
  }

  public final void startCamera() {
    BankSelectBinding binding = this.binding;
    // Requires a live binding; checkNotNull throws if the view has already been destroyed.
    Intrinsics.checkNotNull(binding);
    ((Button) binding.btnGrantPermission).setVisibility(View.GONE);
    Context context = requireContext();

    ListenableFuture future = ProcessCameraProvider.getInstance(context);

    // The provider arrives asynchronously, and MessageTask runs on the main thread once the future
    // completes, because of the executor passed here.
    future.addListener(new MessageTask(18, this, future),
        ContextCompat.getMainExecutor(requireContext()));
  }
}
