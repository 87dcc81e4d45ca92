/*
 * Coroutine body that writes a receipt bitmap as a PNG in one of two modes. Mode 0 saves a copy to
 * the shared Pictures/Receipts folder and returns true or false. On API 29 and later it goes
 * through MediaStore; below that it writes a direct file. Mode 1 writes to the app cache under
 * receipts and returns a content Uri from FileProvider, or null on any failure. invoke builds a
 * fresh instance through create and runs its invokeSuspend with Unit. No branch suspends, so the
 * result comes back directly.
 */
package app.report;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ReceiptSaveTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * 0 selects saving to shared pictures, and any other value selects saving to the cache and
    * returning a Uri; create carries it into each new instance.
    */
   public final int mode;
   public final ReceiptDialogFragment receiptScreen;
   public final Bitmap bitmap;

   public ReceiptSaveTask(ReceiptDialogFragment receiptScreen, Bitmap bitmap, kotlin.coroutines.Continuation completion, int mode) {
      // Arity 2 matches the two arguments invoke receives: the scope and the continuation.
      super(2, completion);
      this.mode = mode;
      this.receiptScreen = receiptScreen;
      this.bitmap = bitmap;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
       switch (this.mode) {
           case 0:
               // Both branches do the same thing: create copies this task with the caller's
               // continuation, and the copy runs, so invoke never runs the instance it was called
               // on.
               return ((ReceiptSaveTask) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
           default:
               return ((ReceiptSaveTask) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
       }
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation completion) {
       // The new instance gets the same bitmap reference, not a copy of the pixels.
       Bitmap bitmapCopy = this.bitmap;
       switch(this.mode) {
           case 0:
               return new ReceiptSaveTask(this.receiptScreen, bitmapCopy, completion, 0);
           default:
               return new ReceiptSaveTask(this.receiptScreen, bitmapCopy, completion, 1);
       }
       }

   @Override
   public final Object invokeSuspend(Object result) {
       switch (this.mode) {
           case 0: {
               // Rethrows if the coroutine was resumed with a failure, before any file work
               // starts.
               kotlin.ResultKt.throwOnFailure(result);
               // From API 29 on, the write uses MediaStore with a relative path instead of a
               // direct path into shared storage; older versions write the file themselves below.
               if (Build.VERSION.SDK_INT >= 29) {
                   try {
                       ContentValues values = new ContentValues();
                       // The millisecond timestamp gives each save its own name, for example
                       // Receipt_<millis>.png, placed under Pictures/Receipts.
                       values.put("_display_name", "Receipt_" + System.currentTimeMillis() + ".png");
                       values.put("mime_type", "image/png");
                       values.put("relative_path", Environment.DIRECTORY_PICTURES + "/Receipts");
                       ContentResolver resolver = this.receiptScreen.requireContext().getContentResolver();
                       Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                       // A null Uri or a null stream fails checkNotNull, and that error reaches
                       // the outer catch, so the task returns false.
                       kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                       OutputStream fos = resolver.openOutputStream(uri);
                       kotlin.jvm.internal.Intrinsics.checkNotNull(fos);

                       try {
                           this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                       } catch (Throwable compressError) {
                           // close the stream, keeping the compress failure as the cause
                           try {
                               throw compressError;
                           } catch (Throwable rethrown) {
                               kotlin.io.CloseableKt.closeFinally(fos, compressError);
                               throw rethrown;
                           }
                       }

                       // On success the stream is closed here, because only the failure path
                       // closes it above; an error thrown by close still counts as a failure.
                       fos.close();
                       // The boolean is boxed and becomes the coroutine's result.
                       return true;
                   } catch (Throwable saveError) {
                       return false;
                   }
               }

               try {
                   File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Receipts");
                   // If the folder already exists, mkdirs does nothing; if it can't be made,
                   // opening the stream below throws and the task returns false.
                   picturesDir.mkdirs();
                   File file = new File(picturesDir, "Receipt_" + System.currentTimeMillis() + ".png");
                   FileOutputStream fos = new FileOutputStream(file);

                   try {
                       this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                   } catch (Throwable compressError) {
                       try {
                           throw compressError;
                       } catch (Throwable rethrown) {
                           kotlin.io.CloseableKt.closeFinally(fos, compressError);
                           throw rethrown;
                       }
                   }

                   fos.close();
                   return true;
               } catch (Throwable saveError) {
                   // Any Throwable in this branch, from creating the folder through closing the
                   // stream, becomes false.
                   return false;
               }
           }
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                Bitmap receiptBitmap = this.bitmap;

                try {
                    // Files go into a receipts folder inside the app's own cache directory, which
                    // needs no storage permission.
                    File receiptsDir = new File(this.receiptScreen.requireContext().getCacheDir(), "receipts");
                    receiptsDir.mkdirs();
                    File file = new File(receiptsDir, "receipt_" + System.currentTimeMillis() + ".png");
                    FileOutputStream fos = new FileOutputStream(file);

                    try {
                        receiptBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (Throwable compressError) {
                        try {
                            throw compressError;
                        } catch (Throwable rethrown) {
                            kotlin.io.CloseableKt.closeFinally(fos, compressError);
                            throw rethrown;
                        }
                    }

                    fos.close();
                    // The authority is the package name plus ".provider". A provider with that
                    // authority, with paths covering cache/receipts, must be declared, or
                    // getUriForFile throws and the catch returns null.
                    return (Uri) FileProvider.getUriForFile(this.receiptScreen.requireContext(), this.receiptScreen.requireContext().getPackageName() + ".provider", file);
                } catch (Throwable shareError) {
                    return null;
                }
            }
        }
      }
}
