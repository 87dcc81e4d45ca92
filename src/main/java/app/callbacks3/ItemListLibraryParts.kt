package app.callbacks3

import android.content.ClipData
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.ContentInfo
import android.view.View
import app.callbacks3.ResponseHandler
import camera.ConfigWrapper
import camera.ImageRequest
import camera.ImageTypes
import camera.Navigable
import camera.ParamUtil
import camera.ParamsStore
import camera.ParamsView
import cameracompat.CameraDeviceCompatApi28
import cameracompat.CameraDeviceCompatBase
import cameracompat.HandlerWrapper
import cameraconfig.ParamsKeys
import capture.CaptureUseCase
import compat.ImageSource
import content.ContentBuilderWrapper
import content.ContentInfoHolder
import errors.BugException
import http.CallFuture
import http.ResponseHolder
import http.ResponseResult
import http.ResultCallback
import locations.HideOnEndListener
import notifiers.LocationCallbackHolder
import recycler.LayoutParams
import recycler.ListAdapterHolder
import recycler.PagerState
import app.callbacks3.TextPair
import recycler.ViewHolderListener
import app.data.ErrorUtils
import com.google.android.gms.location.LocationResult
import java.util.ArrayList
import java.util.Objects
import java.util.UUID

/**
 * Library internals that the shrinker merged into [ItemList]: CameraX's ImageCapture.Builder
 * defaults (the store constructor and kind 18 of the kind-only constructor, applyCaptureDefaults,
 * params, buildConfig), ML Kit text recognition's script-options builder (kind 19),
 * camera-camera2's CameraDeviceCompat (kind 8), androidx.core's ContentInfoCompat builder (kind 9,
 * build and the setters), RecyclerView's ViewBoundsCheck callback (childStart, childEnd, childAt,
 * parentStart, parentEnd) and AsyncListDiffer diff callback (itemsMatch, contentsMatch,
 * changePayload), Retrofit's call callbacks (the CompletableFuture adapter, kind 5, and the await
 * continuation: onFailure, onResponse) and Play services location's listener notifier
 * (notifyListener). Only those libraries would create or call them, and they reach members no
 * served package makes public (internal and package-private classes, merged obfuscated types), so
 * these lines are left out of the build. They stand here as they stood in ItemList.
 */
class ItemListLibraryParts : ResultCallback, ContentBuilderWrapper, LocationCallbackHolder, ViewHolderListener,
    Navigable {
    var kind: Int
    var target: Any? = null

    /**
     * kind 18 around a given store. target is assigned first because applyCaptureDefaults also
     * writes through this.target.
     */
    constructor(target: ParamsStore) {
        this.kind = 18
        this.target = target
        applyCaptureDefaults(target)
    }

    /**
     * kind 7 gets a bare Any, 18 gets a fresh store with capture defaults, and 19 leaves target
     * null. All other kinds get the empty ArrayList that getItem reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 7) {
            if (kind == 18) {
                val store = ParamsStore.create()
                this.target = store
                applyCaptureDefaults(store)
            } else if (kind == 19) {
                // target stays unset
            } else {
                this.target = ArrayList<Any?>()
            }
        } else {
            this.target = Any()
        }
    }

    /**
     * From API 28 the device is wrapped without the handler, and a null device fails at once.
     * Below 28 the handler is wrapped and passed along.
     */
    constructor(device: CameraDevice, handler: Handler) {
        this.kind = 8
        this.target = if (Build.VERSION.SDK_INT >= 28) {
            CameraDeviceCompatApi28(Objects.requireNonNull(device), null)
        } else {
            CameraDeviceCompatBase(device, HandlerWrapper(handler))
        }
    }

    /**
     * kind 9. build and the setters cast this builder to ContentInfo.Builder.
     */
    constructor(data: ClipData?, source: Int) {
        this.kind = 9
        this.target = ImageSource.createBuilder(data, source)
    }

    // Validates the target class and fills in the capture type, target class and a unique target name.
    private fun applyCaptureDefaults(target: ParamsStore) {
        var found: Any? = null
        // An IllegalArgumentException from retrieve counts as no value. Only a class that is
        // present and isn't CaptureUseCase is rejected.
        try {
            found = target.retrieve(ParamsKeys.TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
        }
        val cls = found as Class<*>?
        if (cls != null && cls != CaptureUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $cls")
        }
        // Writes go through this.target as well as the parameter. The constructors set this.target
        // to the same store before calling this.
        val p = this.target as ParamsStore
        p.insert(ImageRequest.CAPTURE_TYPE, ImageTypes.IMAGE_CAPTURE)
        val p2 = target
        p2.insert(ParamsKeys.TARGET_CLASS, CaptureUseCase::class.java)
        var name: Any? = null
        try {
            name = p2.retrieve(ParamsKeys.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
        }
        // An existing name is kept. A missing one becomes CaptureUseCase's canonical name, "-" and
        // a random UUID, so each generated name differs.
        if (name == null) {
            val requestId = CaptureUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            val p4 = this.target as ParamsStore
            p4.insert(ParamsKeys.TARGET_NAME, requestId)
        }
    }

    /**
     * Right edge plus decor inset and margin. For example, right 300, inset 4 and margin 8 give
     * 312.
     */
    override fun childEnd(view: View): Int {
        return (view.layoutParams as LayoutParams).decorInsets.right + view.right + (view.layoutParams as LayoutParams).rightMargin
    }

    /**
     * kind 5 fails its CallFuture. Every other kind passes the wrapped error to a ResponseHandler.
     */
    override fun onFailure(result: ResponseHolder, error: Throwable) {
        val kind = this.kind
        if (kind == 5) {
            (this.target as CallFuture<*>).completeExceptionally(error)
            return
        }
        val target = this.target as ResponseHandler
        target.resume(ErrorUtils.wrapException(error))
    }

    /**
     * For kind 5, an unsuccessful HTTP status completes the future exceptionally with a
     * BugException holding the response.
     */
    override fun onResponse(result: ResponseHolder, response: ResponseResult) {
        val kind = this.kind
        if (kind == 5) {
            val future = this.target as CallFuture<Any?>
            if (response.raw.isSuccessful()) {
                future.complete(response.body)
            } else {
                future.completeExceptionally(BugException(response))
            }
        } else {
            val target = this.target as ResponseHandler
            target.resume(response)
        }
    }

    override fun params(): ParamsView {
        return this.target as ParamsStore
    }

    override fun buildConfig(): ImageRequest {
        return ConfigWrapper(ParamUtil.from(this.target as ParamsStore))
    }

    override fun notifyListener(listener: Any) {
        (listener as HideOnEndListener).onLocationResult(this.target as LocationResult)
    }

    override fun childAt(index: Int): View? {
        return (this.target as PagerState).childAt(index)
    }

    /**
     * Two null items count as the same. Exactly one null throws AssertionError.
     */
    fun itemsMatch(leftPosition: Int, rightPosition: Int): Boolean {
        val callback = this.target as ListAdapterHolder
        val item = callback.left[leftPosition]
        val item2 = callback.right[rightPosition]
        if (item != null && item2 != null) {
            return (callback.owner.config.target as TextPair).areItemsSame(item, item2)
        }
        if (item != null || item2 != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Unlike itemsMatch, a single null item returns false instead of throwing.
     */
    fun contentsMatch(leftPosition: Int, rightPosition: Int): Boolean {
        val callback = this.target as ListAdapterHolder
        val item = callback.left[leftPosition]
        val item2 = callback.right[rightPosition]
        if (item != null && item2 != null) {
            return (callback.owner.config.target as TextPair).areContentsSame(item, item2)
        }
        return item == null && item2 == null
    }

    /**
     * Only asserts that both items exist. No payload is computed.
     */
    fun changePayload(leftPosition: Int, rightPosition: Int) {
        val callback = this.target as ListAdapterHolder
        val item = callback.left[leftPosition]
        val item2 = callback.right[rightPosition]
        if (item == null || item2 == null) {
            throw AssertionError()
        }
    }

    /**
     * Usable end is the width minus right padding. For example, 1080 - 24 gives 1056.
     */
    override fun parentEnd(): Int {
        return (this.target as PagerState).width - (this.target as PagerState).paddingRight()
    }

    override fun build(): ContentInfoHolder {
        val builderObj = (this.target as ContentInfo.Builder)
        val contentInfoObj = builderObj.build()
        return ContentInfoHolder(ContentInfoWrapper(contentInfoObj))
    }

    override fun setLinkUri(uri: Uri?) {
        ImageSource.setLinkUri(this.target as ContentInfo.Builder, uri)
    }

    override fun setExtras(extras: Bundle?) {
        ImageSource.setExtras(this.target as ContentInfo.Builder, extras)
    }

    override fun setFlags(flags: Int) {
        ImageSource.setFlags(this.target as ContentInfo.Builder, flags)
    }

    override fun parentStart(): Int {
        return (this.target as PagerState).paddingLeft()
    }

    /**
     * Left edge minus decor inset and margin. For example, left 100, inset 4 and margin 8 give 88.
     */
    override fun childStart(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return view.left - (view.layoutParams as LayoutParams).decorInsets.left - layoutParams.leftMargin
    }
}
