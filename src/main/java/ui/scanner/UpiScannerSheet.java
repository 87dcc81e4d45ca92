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

import androidx.camera.view.PreviewView;

import app.common.CallbackDispatcher;
import app.common.TaskHandler;
import app.data.ExecutorProvider;
import app.data.ViewFinder;
import app.dispatch2.ActivityAction;
import app.dispatch3.MessageTask;

import async.FutureAdapter;

import camera.CameraInfoHolder;
import camera.CameraProviderHolder;

import checks.NullChecks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galvilix.R;

import common.ItemHolder;

import compat.ContextHelper;

import concurrent.ProviderFuture;

import contract.ContractType;

import databinding.BankSelectBinding;

import datastore.StoreSource;

import dialog.ActionDialog;
import dialog.BaseDialogFragment;

import executor.TaskExecutor;

import future.FutureUtils;
import future.TransformedFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import launcher.PermissionLauncher;

import store.StoreContext;

import vision.Camera;

public final class UpiScannerSheet extends BaseDialogFragment {

  public BankSelectBinding binding;
  public ExecutorService cameraExecutor;
  public ItemHolder camera;
  public CameraInfoHolder cameraInfo;
  public ObjectAnimator scanLineAnimator;
  public final AtomicBoolean animationRunning = new AtomicBoolean(false);
  public final PermissionLauncher cameraPermissionLauncher;
  public boolean torchOn;

  public UpiScannerSheet() {
    ContractType contractType = new ContractType(2);
    cameraPermissionLauncher = (PermissionLauncher) registerForAnyResult(new CallbackDispatcher(17, this), contractType);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    NullChecks.checkParameter(inflater, "inflater");
    View view =
        inflater.inflate(
            R.layout.bottom_sheet_upi_scanner, container, false);
    int id = R.id.btnGrantPermission;
    Button btnGrantPermission = (Button) ViewFinder.find(view, R.id.btnGrantPermission);
    if (btnGrantPermission != null) {
      id = R.id.btnTorch;
      ImageButton btnTorch = (ImageButton) ViewFinder.find(view, R.id.btnTorch);
      if (btnTorch != null) {
        id = R.id.previewView;
        PreviewView previewView = (PreviewView) ViewFinder.find(view, R.id.previewView);
        if (previewView != null) {
          id = R.id.scanFrame;
          FrameLayout scanFrame = (FrameLayout) ViewFinder.find(view, R.id.scanFrame);
          if (scanFrame != null) {
            id = R.id.scanLine;
            View scanLine = ViewFinder.find(view, R.id.scanLine);
            if (scanLine != null) {
              id = R.id.scannerContainer;
              FrameLayout scannerContainer = (FrameLayout) ViewFinder.find(view, R.id.scannerContainer);
              if (scannerContainer != null) {
                id = R.id.tvHint;
                TextView tvHint = (TextView) ViewFinder.find(view, R.id.tvHint);
                if (tvHint != null) {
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
                  NullChecks.checkExpression(root, "getRoot(...)");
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
    if (scanLineAnimator != null) {
      scanLineAnimator.cancel();
    }
    if (camera != null) {
      ((Camera) camera.holder).close();
    }
    ExecutorService executor = cameraExecutor;
    if (executor == null) {
      NullChecks.throwUninitialized("cameraExecutor");
      throw null;
    }
    executor.shutdown();
    binding = null;
    super.onDestroyView();
  }

  @Override
  public final void onResume() {
    super.onResume();
    Dialog dialog = sheetDialog;
    ActionDialog modalBottomSheetDialog = dialog instanceof ActionDialog ? (ActionDialog) dialog : null;
    if (modalBottomSheetDialog != null) {
      if (modalBottomSheetDialog.sheetBehavior == null) {
        modalBottomSheetDialog.ensureBehavior();
      }
      BottomSheetBehavior observable = modalBottomSheetDialog.sheetBehavior;
      if (observable != null) {
        observable.I(BottomSheetBehavior.STATE_EXPANDED);
        observable.J = true;
      }
    }
  }

  @Override
  public final void onViewCreated(View view) {
    NullChecks.checkParameter(view, "view");
    ExecutorService executor = Executors.newSingleThreadExecutor();
    NullChecks.checkExpression(executor, "newSingleThreadExecutor(...)");
    cameraExecutor = executor;

    BankSelectBinding binding = this.binding;
    NullChecks.checkNotNull(binding);
    ((ImageButton) binding.btnTorch).setOnClickListener(new ScannerClickListener(this, 0));

    binding = this.binding;
    NullChecks.checkNotNull(binding);
    ((Button) binding.btnGrantPermission).setOnClickListener(new ScannerClickListener(this, 1));

    if (ContextHelper.checkPermission(requireAppContext(), Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED) {
      startCamera();
    } else {
      cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }
  }

  public final void startCamera() {
    BankSelectBinding binding = this.binding;
    NullChecks.checkNotNull(binding);
    ((Button) binding.btnGrantPermission).setVisibility(View.GONE);
    CameraProviderHolder holder = CameraProviderHolder.INSTANCE;
    Context context = requireAppContext();
    ProviderFuture cameraProviderFuture;
    synchronized (holder.lock) {
      cameraProviderFuture = holder.cameraProvider;
      if (cameraProviderFuture == null) {
        StoreContext storeContext = new StoreContext(context);
        cameraProviderFuture = FutureAdapter.create(new TaskHandler(11, holder, storeContext));
        holder.cameraProvider = cameraProviderFuture;
      }
    }

    StoreSource storeSource = new StoreSource(2, context);
    CallbackDispatcher dispatch = new CallbackDispatcher(26, storeSource);
    TaskExecutor taskExecutor = ExecutorProvider.defaultExecutor();

    TransformedFuture future =
        FutureUtils.transform(
            cameraProviderFuture, new ActivityAction(8, dispatch), taskExecutor);

    future.addListener(new MessageTask(18, this, future),
        ContextHelper.getMainExecutor(requireAppContext()));
  }
}
