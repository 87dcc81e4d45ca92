/*
 * Base activity that other screens extend. It wraps each screen's content in a shared layout with
 * a toolbar, balance header, search grid and side drawer. onCreate runs a chain of
 * device-integrity checks, and only when all of them pass does it create the repository, location
 * client and voice helper and attach the observers for the two request senders. The subclass then
 * calls setContentView, which inflates the shared layout and runs setupDrawer to bind the toolbar
 * views; until that call, the view fields and biometricAuthManager are unset. Each request helper
 * stores a call type in a shared field just before sending, so the observers can tell which
 * request a reply belongs to.
 */
package com.galvilix.activity

import app.common.CallbackDispatcher as SuccessListenerAdapter
import app.report.ReportListener
import app.callbacks2.ParentResultHandler
import app.callbacks2.ActivityCallback
import app.callbacks2.ActionDispatcher
import app.callbacks2.ClickHandler
import app.callbacks2.FunctionDispatcher as DefaultNavigationCallback
import app.callbacks3.DialogDismissListener
import app.callbacks2.ExitConfirmCallback
import app.callbacks2.FuncTypeListener
import app.callbacks2.InputTextWatcher
import app.callbacks2.BillParserTask as LocationFetchHandler
import app.callbacks2.LocationUpdateHandler
import app.callbacks2.ActivityCallback2 as NavigationResultHandler
import app.callbacks2.ObserverAdapter
import app.callbacks2.ParentActionCallback
import app.callbacks2.PositiveButtonListener
import app.callbacks2.ServiceFactory as ReceiptSaveCoroutine
import app.callbacks2.RedeemCommissionHandler
import app.callbacks2.ResultCallback
import app.callbacks2.StatusReceiver
import app.callbacks2.VoiceResultListener

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.dispatch3.MessageTask
import app.adapter.ReportAdapter3
import app.soap.ServiceType

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galvilix.MyApp
import com.galvilix.R
import com.galvilix.customViews.SmartInputField
import com.galvilix.preference.AppDatabase

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.prefs.AppPrefsHolder
import androidx.activity.result.contract.ActivityResultContracts
import ef.DevOptionsDetector
import ef.RootDetectionManager
import app.callbacks2.SwitchListener
import f4.DeviceHelper
import f4.PolyRing
import app.auth.ConfigHolder
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.listeners.ClickDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.nav.UpiCollectSheet
import app.menu.ActionType
import app.menu.MenuCategory
import app.menu.ScreenType
import app.menu.ServiceMenuHelper
import app.menu.SideMenu
import app.menu.UserPrefs
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.sms.RequestSender
import org.json.JSONArray
import org.json.JSONObject
import app.callbacks3.DialogRedeemBinding
import app.voice.VoiceSearchController
import app.report.AuthResultListener
import app.report.BiometricAuthDialog
import app.report.ChangePassSmsDialog
import app.report.DialogHelper
import app.report.SubmitListener
import app.report.OtpDialogFragment
import app.report.PermissionDialogFragment
import app.documents.BankDocument
import app.documents.DocumentType
import app.dispatch.CallbackDispatcher
import app.model2.NavigationData
import app.model2.PermissionItem
import app.model2.RecentEntry
import app.model2.MenuItem2
import navigation.MenuNavigator
import app.data.ProgressDialogHelper
import app.data.SoundManager
import app.data.ViewUtils
import app.permission.PermissionCatalog

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

/**
 * Open so feature screens can inherit the toolbar, drawer, dialogs and request helpers. As an
 * AuthResultListener it can be handed to authenticateBiometric, and its onSuccess then dismisses
 * the biometric dialog.
 */
open class ParentActivity : AppCompatActivity(), AuthResultListener {

    /**
     * onStart registers this receiver for the two package-prefixed refresh actions, and onStop
     * unregisters it.
     */
    val balanceReceiver = StatusReceiver(this, 0)

    /**
     * The view fields below are bound by setupDrawer from the shared parent layout. Reading any of
     * them before a setContentView overload has run throws UninitializedPropertyAccessException.
     */
    lateinit var mainRootView: RelativeLayout
    lateinit var rvSearchMenu: RecyclerView
    lateinit var tvCode: TextView
    lateinit var balanceLayout: LinearLayout
    lateinit var ivLogout: ImageView

    lateinit var balanceText: TextView

    lateinit var tvFirm: TextView
    lateinit var ivVoiceSearch: ImageView
    lateinit var etSearch: EditText
    lateinit var ivSearch: ImageView
    lateinit var toolbarLayout: LinearLayout
    lateinit var ivRefresh: ImageView
    lateinit var ivBack: ImageView
    lateinit var ivDrawer: ImageView

    /**
     * The launchers are field initialisers because registerForActivityResult must be called before
     * the activity reaches STARTED. Each launcher hands its result to ParentResultHandler with its
     * own index.
     */
    val voiceInputLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ParentResultHandler(this, 0) as ActivityResultCallback<ActivityResult>) as ActivityResultLauncher<android.content.Intent>

    @JvmField
    var biometricSheet: UpiCollectSheet? = null
    @JvmField
    val documentLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ParentResultHandler(this, 1) as ActivityResultCallback<ActivityResult>) as ActivityResultLauncher<android.content.Intent>

    @JvmField
    val settingsLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ParentResultHandler(this, 9) as ActivityResultCallback<ActivityResult>) as ActivityResultLauncher<android.content.Intent>
    @JvmField
    val permissionLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ParentResultHandler(this, 17) as ActivityResultCallback<ActivityResult>) as ActivityResultLauncher<android.content.Intent>

    @JvmField
    var pendingInput: String = ""
    lateinit var searchMenuAdapter: ReportAdapter3
    val cmnRepositoryFlow = MutableStateFlow(ArrayList<Any>())

    @JvmField
    var dialogHelper: ResultCallback? = null
    @JvmField
    var alertHelper: FuncTypeListener? = null

    /**
     * Day-first date pattern in the device locale, shared with subclasses.
     */
    @JvmField
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Stays LIVE_SERVICE until navigate takes its location branch. That branch stores the
     * requested type here before it fetches a location.
     */
    @JvmField
    var serviceMode: ScreenType = ScreenType.LIVE_SERVICE

    var deviceHelper: DeviceHelper? = null
    /**
     * Assigned only in setupDrawer. authenticateBiometric reads it, so calling that method before
     * a content view is set throws.
     */
    lateinit var biometricAuthManager: ConfigHolder
    @JvmField
    var biometricDialog: BiometricAuthDialog? = null
    @JvmField
    var speechHelper: VoiceSearchController? = null
    /**
     * Assigned only in onCreate, and only when every integrity check passes.
     */
    lateinit var cmnRepository: CallbackDispatcher
    lateinit var fusedClient: FusedLocationProviderClient
    /**
     * Holds the continuous-update callback that is currently registered with fusedClient, so it
     * can be removed before a new one replaces it and again in onDestroy. Null means no updates
     * are registered.
     */
    private var locationUpdateHandler: LocationUpdateHandler? = null
    /**
     * onCreate replaces this instance. Because onCreate runs before onStart, the object registered
     * in onStart is the same one unregistered in onStop.
     */
    var locationReceiver = StatusReceiver(this, 1)
    lateinit var navDrawerMenu: SideMenu

    /**
     * buildPidOptions joins these six values in the declared order before hashing. Changing any
     * value or the order changes the wadh it produces.
     */
    private val pidVersion      = "2.5"
    private val pidEnvironment  = "P"
    private val biometricFlag1  = "Y"
    private val biometricFlag2  = "N"
    private val biometricFlag3  = "N"
    private val biometricFlag4  = "N"

    /**
     * Builds a PidOptions XML string. The wadh attribute is the only part computed from the fields
     * above, and txnId is the only part that changes from one call to the next.
     */
    fun buildPidOptions(): String {

        val concatenated = "$pidVersion$pidEnvironment$biometricFlag1$biometricFlag2$biometricFlag3$biometricFlag4"

        // The joined string is UTF-8 encoded, hashed with SHA-256 and Base64 encoded with NO_WRAP,
        // so the 32-byte digest becomes one line that can sit inside an attribute. If hashing
        // throws, the stack trace is printed and wadh is left blank instead of the call failing.
        val base64Wadh = try {
            val md = MessageDigest.getInstance("sha256")
            val digestBytes = md.digest(concatenated.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(
                digestBytes,
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // txnId is the current epoch milliseconds, so two calls within the same millisecond
        // produce the same txnId. The pidVer and env values here are literals and do not come from
        // pidVersion or pidEnvironment.
        return """<PidOptions ver="1.0" env="P"><Opts fCount="" fType="" iCount="" iType="" pCount="" pType="" format="" pidVer="2.0" timeout="10000" otp="" wadh="$base64Wadh" posh="" /><CustOpts><Param name="txnId" value="${System.currentTimeMillis()}"/><Param name="purpose" value="auth"/><Param name="language" value="en"/></CustOpts></PidOptions>"""
    }

    /**
     * All requests sent through sender share this field. Each helper sets it just before sending,
     * so it always describes the most recent request; a reply to an earlier request is read
     * against the later type. Reading it before any request has been sent throws.
     */
    lateinit var cmnApiCallType: ActionType
    @JvmField
    var memberCallType: ActionType = ActionType.EARNING

    /**
     * Runs the block in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch { block() }
    }

    /**
     * The amount is placed into the request as given. For example, "150" sends
     * <REQTYPE>RED</REQTYPE><AMT>150</AMT> under the RedeemDiscount name, with the call type set
     * to REDEEM.
     */
    fun redeemDiscount(dis: String) {
        this.cmnApiCallType = ActionType.REDEEM
        this.sender.send(
            this,
            "<REQTYPE>RED</REQTYPE><AMT>$dis</AMT>",
            "RedeemDiscount",
            ServiceType.SERVICE)
    }

    /**
     * Errors reported to this activity as an AuthResultListener are ignored. Because the override
     * is final, subclasses cannot handle them here.
     */
    final override fun onError(errorMessage: String) {
    }
    /**
     * Two separate senders, each with its own response LiveData. onCreate observes them with
     * different ActivityCallback indices, so member-list replies never reach the observer that
     * handles the cmnApiCallType requests.
     */
    val sender = RequestSender()
    val memberSender = RequestSender()

    var pendingFlag: Boolean? = null

    /**
     * There are two outcomes. When the field is showing and show is false, the bar and results are
     * hidden, the keyboard is closed and the query is cleared. Every other case, including
     * show=false while the field is already hidden, shows and focuses the field.
     */
    fun toggleSearchBar(view: View, show: Boolean) {
        if (etSearch.visibility == View.VISIBLE && !show) {
            etSearch.visibility = View.GONE
            rvSearchMenu.visibility = View.GONE
            this.toggleKeyboard(view, false)
            ServiceMenuHelper.clearSearch(etSearch)
            return
        }

        etSearch.visibility = View.VISIBLE
        etSearch.requestFocus()
        this.toggleKeyboard(etSearch, true)
        // Alpha is reset to 0 before the fade so the field always animates in from fully
        // transparent, over 300 ms with a decelerating curve.
        etSearch.alpha = 0f
        etSearch.visibility = View.VISIBLE
        etSearch.animate().alpha(1f).setDuration(300).setInterpolator(
            DecelerateInterpolator()).start()
        // Fills the results grid with recently used menu items as soon as the field opens, before
        // the user has typed anything.
        showRecents()
    }

    /**
     * An empty id returns without sending anything. The flag only chooses between REFRESH and
     * UPDATE for cmnApiCallType; the request body is the same. The trailing false argument is
     * passed to send, as fetchMemberList does with its showProgress value.
     */
    fun mapDeviceId(devId: String, fromRefreshIcon: Boolean) {
        if (devId.isEmpty()) return

        this.cmnApiCallType = if (fromRefreshIcon) ActionType.REFRESH else ActionType.UPDATE
        this.sender.send(
            this,
            "<REQTYPE>MDI</REQTYPE><DEVID>$devId</DEVID>",
            "MapDeviceID",
            ServiceType.SERVICE,
            false)
    }

    @SuppressLint("MissingPermission")
    fun requestLocationThen(callback: () -> Unit) {
        try {
            ProgressDialogHelper.showProgress(this)
            if (checkLocationPermission()) {

                // Accepts a cached fix up to 10 s old, otherwise asks for a fresh high-accuracy
                // one. The null argument means no cancellation token.
                val locationRequest = CurrentLocationRequest.Builder()
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .setMaxUpdateAgeMillis(10000L)
                    .build()
                val task = fusedClient.getCurrentLocation(locationRequest, null)
                // The success listener passes the location result to LocationFetchHandler, which
                // holds both the callback and this activity. Failures go to ParentResultHandler
                // under its own index.
                task.addOnSuccessListener(SuccessListenerAdapter(2, LocationFetchHandler(0, callback, this)))
                task.addOnFailureListener(ParentResultHandler(this, 19))
                // Returns while the progress dialog is still showing; this method does not dismiss
                // it on the permission-granted path.
                return
            }

            // Reached when permission is missing. checkLocationPermission has already shown the
            // permission dialog, so only the progress dialog is cleared here, and its static
            // reference is nulled even if dismiss fails.
            try {
                val dialog = ProgressDialogHelper.progressDialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                ProgressDialogHelper.progressDialog = null
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            // This also catches UninitializedPropertyAccessException when fusedClient was never
            // set because onCreate's checks failed. In that case the user sees a status dialog
            // with the exception message.
            try {
                val dialog = ProgressDialogHelper.progressDialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                ProgressDialogHelper.progressDialog = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            DialogHelper.showStatusDialog(2, this,
                "Exception!",
                "Error reference : \n\n" + ex.message)
        }
    }

    /**
     * Sends the same GetBalance request either way; fromHeader only chooses FETCH over BALANCE so
     * the reply can be routed.
     */
    fun fetchBalance(fromHeader: Boolean) {
        cmnApiCallType = if (!fromHeader) ActionType.BALANCE else ActionType.FETCH
        sender.send(this, "<REQTYPE>BAL</REQTYPE>", "GetBalance", ServiceType.SERVICE)
    }

    /**
     * Uses memberSender and memberCallType, so it can run alongside a request on sender without
     * either call type overwriting the other. showProgress is also passed to send.
     */
    fun fetchMemberList(showProgress: Boolean) {
        memberCallType = if (!showProgress) ActionType.MEM_LIST else ActionType.MEM_LIST_PROGRESS
        memberSender.send(
            this,
            "<REQTYPE>GML</REQTYPE>",
            "GetMemberList",
            ServiceType.SERVICE,
            showProgress)
    }

    /**
     * STATE tells the sender's observer that the reply carries the state list.
     */
    fun fetchStateList() {
        this.cmnApiCallType = ActionType.STATE
        this.sender.send(
            this,
            "<REQTYPE>GSTL</REQTYPE>",
            "GetStateList",
            ServiceType.SERVICE)
    }

    /**
     * Exposes the results RecyclerView bound in setupDrawer.
     */
    fun getSearchResultsView(): View = rvSearchMenu

    /**
     * Reads recents from preferences, keeps those that still match an entry in the current user
     * type's service list, and shows the matches in the search grid. If no entry matches, the grid
     * keeps its previous items and visibility.
     */
    fun showRecents() {
        val alignedMenuItems = ArrayList<MenuItem2>()
        val staticMenuList = ServiceMenuHelper.filterServices("", UserPrefs.getUserType(), true)
        // AppPrefsHolder.config must have been initialised before this screen is used; otherwise this
        // throws.
        val store = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
        // The stored value is a comma-separated list. An empty or missing value gives an empty
        // list instead of one blank entry.
        val recentsList = (store.preferences.getString("KEY_RECENTS", "") ?: "").takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.mapNotNull {
                // Only the first '-' splits an entry, so anything after it, including more
                // hyphens, stays in one part. An entry with no '-' is dropped. For an entry "X-Y",
                // "Y" is the first RecentEntry argument and "X" the second.
                val delimiter = it.indexOf('-')
                if (delimiter == -1) return@mapNotNull null
                RecentEntry(it.substring(delimiter + 1), it.substring(0, delimiter))
            }
            .orEmpty()

        if (recentsList.isNotEmpty()) {
            // Matches are added in the order the recents are stored, and every menu item that
            // matches is added. If the same entry is stored twice, the grid shows its items twice.
            recentsList.forEach { navEntry ->
                val foundItem = staticMenuList.filter {
                    it.code == navEntry.menuType && it.title == navEntry.menuName
                }
                foundItem.takeIf { it.isNotEmpty() }?.let { alignedMenuItems.addAll(it) }
            }

            if (alignedMenuItems.isNotEmpty()) {
                rvSearchMenu.visibility = View.VISIBLE
                // The adapter list is replaced whole, and notifyDataSetChanged redraws every cell.
                searchMenuAdapter.reports = alignedMenuItems
                searchMenuAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Switches the toolbar into sub-screen mode: shows the title with the back button and hides
     * the refresh, voice and drawer icons. It needs the views bound by setupDrawer.
     */
    fun setTitleBar(title: String) {
        tvFirm.isSelected = true
        tvFirm.isSingleLine = true
        tvFirm.text = title
        ivRefresh.visibility = View.GONE
        ivBack.visibility = View.VISIBLE
        ivVoiceSearch.visibility = View.GONE
        ivDrawer.visibility = View.GONE
    }

    /** setTitleBar under the name NPPSendActivity calls. */
    fun setHeaderTitle(title: String) = setTitleBar(title)

    /**
     * The sheet reference is cleared before the type is checked. A type outside 1 to 5 throws
     * NullPointerException while the arguments are built, and biometricSheet stays null.
     */
    fun showBiometricSheet(type: Int) {
        biometricSheet = null
        val sheet = UpiCollectSheet()
        val args = Bundle().apply {
            putString("sheet_type", when (type) {
                1 -> "ONBOARD"
                2 -> "KYC"
                3 -> "INPUT"
                4 -> "QR"
                5 -> "CHANGE_MOB"
                else -> throw NullPointerException()
            })
        }
        sheet.arguments = args
        biometricSheet = sheet
        // Results from the sheet come back through CallbackDispatcher under index 2.
        sheet.onResult = CallbackDispatcher(2, this)
        sheet.show(supportFragmentManager, "biometric_sheet")
    }

    @SuppressLint("MissingPermission")
    fun setupDrawer() {

        val menu = SideMenu(this)
        // USERNAME / S-CODE HEADER
        val username = UserPrefs.getUserName()
        val scode = UserPrefs.getUserCode()
        val ctx = menu.context
        val primaryColor = ctx.getColor(R.color.colorPrimaryApp)

        // The header is built in code: a primary-coloured column with the logo, the user name and,
        // only when the code is non-empty, the code line.
        val bgView = LinearLayout(ctx)
        bgView.orientation = LinearLayout.VERTICAL
        bgView.setBackgroundColor(primaryColor)
        bgView.setPadding(menu.dp(20), menu.dp(28), menu.dp(20), menu.dp(20))

        val logoView = ImageView(ctx)
        logoView.setImageDrawable(ctx.getDrawable(R.mipmap.ic_logo))
        logoView.layoutParams = LinearLayout.LayoutParams(menu.dp(70), menu.dp(70))
        logoView.setPadding(0, 0, 0, menu.dp(10))
        bgView.addView(logoView)

        val name = TextView(ctx)
        name.text = username
        name.setTextColor(ctx.getColor(R.color.colorAccentApp))
        name.typeface = ResourcesCompat.getFont(ctx, R.font.bold)
        name.textSize = 18f
        name.setTypeface(name.typeface, Typeface.BOLD)
        bgView.addView(name)

        if (scode.isNotEmpty()) {
            val code = TextView(ctx)
            code.text = scode
            code.setTextColor(ctx.getColor(R.color.white))
            code.typeface = ResourcesCompat.getFont(ctx, R.font.semi_bold)
            code.textSize = 13f
            bgView.addView(code)
        }
        // Any earlier header is removed before the new one goes in at index 0, so repeated calls
        // do not stack headers.
        menu.headerView?.let { menu.headerContainer.removeView(it) }
        menu.headerView = bgView
        menu.headerContainer.addView(bgView, 0)

        // Each drawer item passes its own ParentResultHandler index. Moving an item keeps its
        // index, so the action stays tied to the handler index rather than to the item's position.
        menu.addSection(getColor(R.color.colorAccentApp), "Profile")
        menu.addItem(R.drawable.ic_profile, "My Profile", ParentResultHandler(this, 2))
        menu.addItem(R.drawable.ic_notification, "Notification", ParentResultHandler(this, 7))

        menu.addSection(getColor(R.color.colorAccentApp), "Quick Reports")
        menu.addItem(R.drawable.ic_ledger, "My Ledger", ParentResultHandler(this, 8))
        menu.addItem(R.drawable.ic_mini_statement, "Mini Statement", ParentResultHandler(this, 10))
        menu.addItem(R.drawable.ic_trn_status, "Transaction Status", ParentResultHandler(this, 11))
        menu.addItem(R.drawable.ic_complaint, "Complaint Entry", ParentResultHandler(this, 12))
        menu.addItem(R.drawable.ic_complaint_list, "Complaint Status", ParentResultHandler(this, 13))
        // SETTINGS GROUP

        menu.addSection(getColor(R.color.colorAccentApp), "Settings")
        menu.addItem(R.drawable.ic_change_sms_pin, "Change SMS PIN", ParentResultHandler(this, 14))
        menu.addItem(R.drawable.ic_change_sms_pin, "Forgot SMS PIN", ParentResultHandler(this, 15))
        menu.addItem(R.drawable.ic_change_pass, "Change Password", ParentResultHandler(this, 16))

        // MORE GROUP
        menu.addSection(getColor(R.color.colorAccentApp), "More")
        menu.addItem(R.drawable.ic_profile, "About Us", ParentResultHandler(this, 3))
        menu.addItem(R.drawable.ic_share, "Share App", ParentResultHandler(this, 4))
        menu.addItem(R.drawable.ic_gplay, "Rate & Review", ParentResultHandler(this, 5))
        menu.addItem(R.drawable.ic_logout, "Logout", ParentResultHandler(this, 6))

        // The drawer view is added to the root layout only while the menu reports itself as not
        // attached, and the flag is then set.
        if (!menu.isAttached) {
            menu.rootLayout.addView(menu.drawerView)
            menu.isAttached = true
        }
        navDrawerMenu = menu

        this.biometricAuthManager = ConfigHolder(this)
        // When biometrics are unavailable, both biometric preference flags are forced off, so
        // stored settings cannot ask for an authentication that cannot happen.
        if (!this.biometricAuthManager.isAvailable()) {
            val lockStore = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
            lockStore.putBoolean("key_bio_lock", false)

            val trnStore = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
            trnStore.putBoolean("key_bio_trn", false)
        }

        // readyFlag is observed for this activity's lifecycle. onSuccess sets it to false after a
        // biometric success.
        MyApp.readyFlag.observe(this, ObserverAdapter(ActivityCallback(this, 4), 1))

        @Suppress("DEPRECATION", "UNUSED_VARIABLE")
        val navArgs = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("NAV_DATA", NavigationData::class.java)
        } else {
            intent.getSerializableExtra("NAV_DATA") as? NavigationData
        }

        val store = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
        // On first launch the init flag is saved and the permission dialog is shown, and location
        // updates do not start. On later launches checkLocationPermission either starts updates or
        // shows its own permission dialog.
        if (!store.preferences.getBoolean("key_is_init", false)) {
            val initStore = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
            val editor = initStore.preferences.edit()
            editor.putBoolean("key_is_init", true)
            editor.apply()
            PermissionDialogFragment().show(supportFragmentManager, "PermissionDialog")

        } else if (this.checkLocationPermission()) {
            // Updates arrive about every 10 s, and only after at least 30 m of movement. The first
            // fix waits for an accurate reading, and cached fixes older than 10 s are not
            // accepted.
            val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                .setMinUpdateIntervalMillis(10000L)
                .setMinUpdateDistanceMeters(30f)
                .setWaitForAccurateLocation(true)
                .setMaxUpdateAgeMillis(10000L)
                .build()
            // The previous handler is removed before a new one is registered, so calling
            // setContentView again does not leave two update streams running.
            locationUpdateHandler?.let { fusedClient.removeLocationUpdates(it) }
            val handler = LocationUpdateHandler()
            locationUpdateHandler = handler
            fusedClient.requestLocationUpdates(locationRequest, handler, Looper.getMainLooper())
        }

        // These ids belong to the shared parent layout, so binding works only after
        // super.setContentView(parent) in the overloads.
        this.balanceText = findViewById(R.id.tvBalance)
        this.tvFirm = findViewById(R.id.tvFirmName)
        this.tvCode = findViewById(R.id.tvCode)
        this.ivBack = findViewById(R.id.ivBack)
        this.toolbarLayout = findViewById(R.id.llToolbar)
        this.balanceLayout = findViewById(R.id.llBalance)
        this.mainRootView = findViewById(R.id.mainRootView)
        this.ivVoiceSearch = findViewById(R.id.ivVoiceSearch)
        @Suppress("UNUSED_VARIABLE")
        val scrollHint: LinearLayout = findViewById(R.id.scrollHint)
        this.ivDrawer = findViewById(R.id.ivDrawer)
        this.ivRefresh = findViewById(R.id.ivRefresh)
        this.ivLogout = findViewById(R.id.ivLogout)
        this.ivSearch = findViewById(R.id.ivSearch)
        this.rvSearchMenu = findViewById(R.id.rvSearchMenu)
        this.etSearch = findViewById(R.id.etSearch)

        tvCode.text = UserPrefs.getUserCode()

        // Each non-null balance pushed into UserPrefs.balance, for example by saveAccountInfo,
        // updates the header text. Collection stops when lifecycleScope ends with the activity.
        lifecycleScope.launch {
            UserPrefs.balance.collect { member ->

            if (member != null) {
                balanceText.text =
                    "Bal - " + getString(R.string.app_rupees) + member
            }
            }
        }

        // Every toolbar icon routes to ActivityCallback with its own index. The search icon uses
        // 0, and the adapter's item clicks use 3.
        ViewUtils.setOnClick(this.ivBack, ActivityCallback(this, 5))
        ViewUtils.setOnClick(this.ivVoiceSearch, ActivityCallback(this, 6))
        ViewUtils.setOnClick(this.ivLogout, ActivityCallback(this, 7))
        ViewUtils.setOnClick(this.ivDrawer, ActivityCallback(this, 8))
        ViewUtils.setOnClick(this.ivRefresh, ActivityCallback(this, 9))
        ViewUtils.setOnClick(this.ivSearch, ActivityCallback(this, 0))

        // The watcher is attached once per setupDrawer call, on the newly bound field.
        this.etSearch.addTextChangedListener(InputTextWatcher(3, this))

        // The adapter starts with the RECHARGE service list for the current user type. showRecents
        // and the search watcher replace its contents later.
        this.searchMenuAdapter = ReportAdapter3(
            this,
            ServiceMenuHelper.buildServiceList(MenuCategory.RECHARGE, UserPrefs.getUserType()),
            true,
            ActivityCallback(this, 3))

        this.rvSearchMenu.setHasFixedSize(false)
        // Results are laid out three per row.
        this.rvSearchMenu.layoutManager = GridLayoutManager(this, 3)
        this.rvSearchMenu.adapter = this.searchMenuAdapter


    }

    /**
     * Needs biometricAuthManager, which setupDrawer sets. When biometrics are unavailable, the
     * listener hears of it only if reportUnavailable is true; otherwise the call returns silently.
     * Any earlier dialog reference is overwritten by the new one.
     */
    fun authenticateBiometric(reportUnavailable: Boolean, listener: AuthResultListener) {
        val bioManager = biometricAuthManager
        if (!bioManager.isAvailable()) {
            if (reportUnavailable) listener.onError(bioManager.getErrorMessage())
            return
        }
        biometricDialog = BiometricAuthDialog().apply {
            callback = listener
            cancelVisible = true
        }
        // The dialog is kept in biometricDialog so onSuccess can dismiss it and clear the
        // reference.
        biometricDialog!!.show(supportFragmentManager, "biometric_auth_manual")
    }

    /**
     * The OTP dialog cannot be cancelled, so it closes only through its own buttons. otpType goes
     * into the dialog's count; showDefaultOtpDialog is this same call with 0.
     */
    fun showOtpDialog(otpType: Int, cb: SubmitListener) {
        val dialog = OtpDialogFragment().apply {
            resendVisible = true
            this.count = otpType
            listener = cb
            isCancelable = false
        }
        dialog.show(supportFragmentManager,  "OTP_DIALOG")
    }

    fun showDefaultOtpDialog(cb: SubmitListener) {
        val dialog = OtpDialogFragment().apply {
            resendVisible = true
            count = 0
            listener = cb
            isCancelable = false
        }
        dialog.show(supportFragmentManager, "OTP_DIALOG")
    }

    /**
     * Both modes start on today and allow today: the past mode allows dates before today plus one
     * millisecond, and the future mode allows dates from today onward. The chosen date reaches cb
     * through PositiveButtonListener and ClickHandler.
     */
    fun showDatePicker(isPast: Boolean, cb: (Long) -> Unit) {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val constraints = CalendarConstraints.Builder()
            .setValidator(
                if (isPast) DateValidatorPointBackward.before(today + 1)
                else DateValidatorPointForward.from(today)
            )
            .build()
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(if (isPast) "Select Past Date" else "Select Future Date")
            .setCalendarConstraints(constraints)
            .setSelection(today)
            .build()
        datePicker.addOnPositiveButtonClickListener(PositiveButtonListener(ClickHandler(5, cb), 0))
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * The listener ignores the second argument it receives and passes only the filters to cb.
     */
    fun showFilterDialog(navigationType: ScreenType, sptp: String, cb: (Any?) -> Unit) {
        DialogHelper.newInstance(navigationType, sptp).apply {
            reportListener = ReportListener { filters, _ -> cb(filters) }
            show(supportFragmentManager, "FILTER_DIALOG")
        }
    }

    /**
     * Binds the viewer layout by hand. missingId is advanced before each lookup, so the exception
     * names the first of cancel, edit or image that is missing. The layout root must be a
     * RelativeLayout, or the cast throws.
     */
    fun showDocumentViewer(type: DocumentType?, docResult: BankDocument, cb: (DocumentType?) -> Unit) {
        val layout = layoutInflater.inflate(R.layout.dialog_image_viewer, null, false)
        var missingId = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<Button>(layout, R.id.btnCancel)
        if (btnCancel != null) {
            missingId = R.id.btnEdit
            val btnEdit = ViewBindings.findChildViewById<Button>(layout, R.id.btnEdit)
            if (btnEdit != null) {
                missingId = R.id.ivDocImg
                val ivDocImg = ViewBindings.findChildViewById<ImageView>(layout, R.id.ivDocImg)
                if (ivDocImg != null) {
                    val layoutView = layout as RelativeLayout
                    val e = Dialog(this)
                    e.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // The window background is set to a colour value of 0 so only the inflated
                    // layout's own background shows.
                    e.window?.setBackgroundDrawable(ColorDrawable(0))
                    e.setContentView(layoutView)

                    ivDocImg.setImageBitmap(docResult.bitmap)
                    btnCancel.setOnClickListener(ClickDispatcher(4, DialogDismissListener(e, 0)))
                    // Cancel only dismisses the dialog. Edit goes through ActionDispatcher, which
                    // holds the dialog, cb and the document type that cb receives.
                    btnEdit.setOnClickListener(ClickDispatcher(4, ActionDispatcher(e, cb, type, 0)))

                    e.show()
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    /**
     * Binds the redeem bottom sheet by hand with the same missingId scheme, checking six views in
     * order. The llEdit container is only checked for presence and is not kept in the binding.
     */
    fun showRedeemDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_redeem, null, false)

        var missingId = R.id.btnAllWithdraw
        val btnAllWithdraw = ViewBindings.findChildViewById<Button>(view, R.id.btnAllWithdraw)
        if (btnAllWithdraw != null) {
            missingId = R.id.btnCancel
            val btnCancel = ViewBindings.findChildViewById<Button>(view, R.id.btnCancel)
            if (btnCancel != null) {
                missingId = R.id.btnRedeem
                val btnRedeem = ViewBindings.findChildViewById<Button>(view, R.id.btnRedeem)
                if (btnRedeem != null) {
                    missingId = R.id.etRedeemAmt
                    val etRedeemAmt = ViewBindings.findChildViewById<SmartInputField>(view, R.id.etRedeemAmt)
                    if (etRedeemAmt != null) {
                        missingId = R.id.llEdit
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llEdit) != null) {
                            missingId = R.id.tvCommission
                            val tvCommission = ViewBindings.findChildViewById<TextView>(view, R.id.tvCommission)
                            if (tvCommission != null) {
                                val inflate = view as LinearLayout
                                // The binding is shared by both handlers below, so each of them
                                // can read the amount field and the commission text.
                                val payRequest = DialogRedeemBinding(inflate, btnAllWithdraw, btnCancel, btnRedeem,
                                    etRedeemAmt, tvCommission)
                                val dialog = BottomSheetDialog(this)
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                                dialog.setContentView(inflate)
                                // The commission line shows the rupee symbol followed by the
                                // stored discount, which saveAccountInfo writes.
                                tvCommission.text = getString(R.string.app_rupees) + UserPrefs.getDiscount()
                                btnCancel.setOnClickListener(ClickDispatcher(4, DialogDismissListener(dialog, 1)))
                                // The all-withdraw and redeem buttons both use
                                // RedeemCommissionHandler. The two calls pass the activity, dialog
                                // and binding in different orders, and the handler receives them
                                // in that order.
                                btnAllWithdraw.setOnClickListener(ClickDispatcher(4, RedeemCommissionHandler(this,
                                    dialog,

                                    payRequest)))
                                btnRedeem.setOnClickListener(ClickDispatcher(4, RedeemCommissionHandler(payRequest,
                                    this,

                                    dialog)))
                                dialog.show()
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The chosen action is passed as the serialisable "nav_type" argument.
     */
    fun showSettingDialog(funcType: ActionType) {
        ChangePassSmsDialog().apply {
            arguments = Bundle().apply {
                 putSerializable("nav_type", funcType)
            }
            // Inside apply, this is the dialog, so the presenter receives both the dialog and the
            // activity.
            presenter = PolyRing(1, this, this@ParentActivity)
            show(supportFragmentManager, "SETTING_DIALOG")
        }
    }

    /**
     * When the input service is unavailable, both branches do nothing. Hiding uses the view's
     * window token, so the view must be attached for the hide to take effect.
     */
    fun toggleKeyboard(view: View, show: Boolean) {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?

        if (show) {
            inputManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            return
        }
        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The checks run in stages from root indicators through developer settings. Only the first
     * stage that finds a problem shows an alert, and later stages are skipped. Initialisation
     * happens only when every stage passes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Device integrity checks; the screen is only initialised when all of them pass
        val rootDetectionManager = RootDetectionManager(this)
        // Each root test below adds at most one label: loops stop at their first hit, so one label
        // covers many matches.
        val reasons = ArrayList<String>()

        for (path in RootDetectionManager.SU_PATHS) {
            if (File(path).exists()) {
                Log.w("RootDetectionManager", "Found su binary at: $path")
                reasons.add("SU Binary Found")
                break
            }
        }

        val packageManager = rootDetectionManager.context.packageManager
        // getPackageInfo throws NameNotFoundException when a package is absent, which moves on to
        // the next name. Reaching the add means a listed package is installed.
        for (packageName in RootDetectionManager.ROOT_PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0)
                Log.w("RootDetectionManager", "Root package found: $packageName")
            } catch (e: PackageManager.NameNotFoundException) {
                continue
            }
            reasons.add("Root Package Installed")
            break
        }

        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            Log.w("RootDetectionManager", "Build tags: $buildTags")
            reasons.add("Build Tags Suspicious")
        }

        // If the properties cannot be read, the error is logged and the check counts as passed.
        try {
            val debuggable = RootDetectionManager.getSystemProperty("ro.debuggable")
            val secure = RootDetectionManager.getSystemProperty("ro.secure")

            if ("1" == debuggable || "0" == secure) {
                Log.w("RootDetectionManager", "Dangerous props — debuggable=$debuggable, secure=$secure")
                reasons.add("Dangerous System Props")
            }
        } catch (e: Exception) {
            Log.e("RootDetectionManager", "Error reading system props", e)
        }

        for (path in RootDetectionManager.SYSTEM_PATHS) {

                val file = File(path)
            if (file.exists() && file.canWrite()) {
                Log.w("RootDetectionManager", "Writable system path found: $path")
                reasons.add("System Paths Are Writable")
                break
            }
        }

        // Runs su and treats a first output line containing uid=0 as a root shell. A missing su
        // binary throws and is ignored, adding no reason.
        try {
            val process = Runtime.getRuntime().exec(arrayOf("su", "-c", "id"))
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            val result = reader.readLine()
            reader.close()
            process.destroy()

            if (result != null && result.lowercase(Locale.getDefault()).contains("uid=0")) {
                Log.w("RootDetectionManager", "SU executed successfully: $result")
                reasons.add("SU Command Executed")
            }

        } catch (e: Exception) {
        }

        val magiskPaths = arrayOf(
            "/sbin/.magisk",
            "/data/adb/magisk",
            "/data/adb/modules",
            "/data/adb/service.d",
            "/data/adb/post-fs-data.d",
            "/data/adb/ksu",
            "/cache/.disable_magisk",
            "/metadata/magisk"
        )

        for (path in magiskPaths) {
            if (File(path).exists()) {
                Log.w("RootDetectionManager", "Magisk path found: $path")
                reasons.add("Magisk Detected")
                break
            }
        }

        if (File("/system/xbin/busybox").exists()) {
            reasons.add("Busy Box Detected")
        }


        // Any output line from the which command counts as a hit, and the process is destroyed
        // whether or not it ran.
        var found = false
        var which: java.lang.Process? = null
        try {
            which = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val reader = BufferedReader(InputStreamReader(which.inputStream))
            if (reader.readLine() != null) found = true
        } catch (e: Exception) {
        } finally {
            which?.destroy()
        }
        if (found) {
            reasons.add("SU Can Executed")
        }

        var passed = false
        // With any root reason, a single alert is shown and its text does not list the individual
        // reasons. The reasons are only logged.
        if (reasons.isNotEmpty()) {
            Log.w("RootDetectionManager", "Root detected via: $reasons")
            DialogHelper.showIconDialog(this@ParentActivity, 3, "Security Alert",
                "This app cannot run on a rooted device to protect your data and account security.\nPlease use a non-rooted device to continue.",
                true, SwitchListener(0))
        } else if (checkRuntimeManipulation()) {
            DialogHelper.showIconDialog(this, 3, "Security Alert",
                "Detecting runtime manipulationto protect your data and account security.\nPlease use another secure device to continue.",
                true, SwitchListener(1))
        } else {
            var fridaRunning = false
            try {
                // Scans the ps output line by line, lower-cased, for instrumentation process
                // names. A failing ps command counts as no hit.
                val reader = BufferedReader(InputStreamReader(Runtime.getRuntime().exec("ps").inputStream))
                while (true) {
                    val line = reader.readLine() ?: break
                    val lower = line.lowercase(Locale.getDefault())
                    if (lower.contains("frida") || lower.contains("gum-js-loop") || lower.contains("gmain")) {
                        fridaRunning = true
                        break
                    }
                }
            } catch (e: Exception) {
            }

            if (fridaRunning) {
                DialogHelper.showIconDialog(this, 3, "Security Alert",
                    "Frida is running.to protect your data and account security.\nPlease disable it and then try to use application",
                    true, SwitchListener(2))
            } else {
                // A locally thrown exception captures the current call stack, which is then
                // searched for hooking-framework class names.
                var hooked = false
                try {
                    throw Exception("check")
                } catch (e: Exception) {
                    hooked = e.stackTrace.any {
                        it.className.contains("de.robv.android.xposed") || it.className.contains("lsposed")
                    }
                }

                if (hooked) {
                    DialogHelper.showIconDialog(this, 3, "Security Alert",
                        "Found hooked deviceto protect your data and account security.\nPlease use another safe device",
                        true, SwitchListener(3))
                } else {
                    // The qemu properties and emulator hardware names decide the result at once.
                    // Otherwise it is a score of one point per marker, and two or more points
                    // means an emulator.
                    val isEmulator = run {
                        try {
                            val method = Class.forName("android.os.SystemProperties")
                                .getMethod("get", String::class.java, String::class.java)
                            val kernelQemu = method.invoke(null, "ro.kernel.qemu", "0") as String
                            val bootQemu = method.invoke(null, "ro.boot.qemu", "0") as String
                            if (kernelQemu == "1" || bootQemu == "1") {
                                return@run true
                            }
                        } catch (e: Exception) {
                        }
                        val hardware = Build.HARDWARE
                        if (hardware == "goldfish" || hardware == "ranchu") {
                            return@run true
                        }
                        // For example, a fingerprint starting with "generic" and a product equal
                        // to "sdk" score 2, so the device is treated as an emulator. A model
                        // containing "Emulator" alone scores only 1.
                        var score = 0
                        val fingerprint = Build.FINGERPRINT
                        if (fingerprint.startsWith("generic")) score++
                        if (fingerprint.startsWith("unknown")) score++
                        if (fingerprint.contains("emulator", ignoreCase = true)) score++
                        val model = Build.MODEL
                        if (model.contains("google_sdk", ignoreCase = true)) score++
                        if (model.contains("Android SDK built for x86", ignoreCase = true)) score++
                        if (model.contains("Emulator", ignoreCase = true)) score++
                        val manufacturer = Build.MANUFACTURER
                        if (manufacturer.contains("Genymotion", ignoreCase = true)) score++
                        val product = Build.PRODUCT
                        if (product == "sdk") score++
                        if (product == "sdk_x86") score++
                        if (product == "sdk_google") score++
                        if (product.contains("emulator", ignoreCase = true)) score++
                        if (product.contains("simulator", ignoreCase = true)) score++
                        score >= 2
                    }

                    if (isEmulator) {
                        DialogHelper.showIconDialog(this, 3, "Security Alert",
                            "This app cannot run on an emulator to protect your data and account security.\nPlease use a physical device to continue.",
                            true, SwitchListener(4))
                    } else {
                        // The developer-setting checks read through the detector's context. Their
                        // results go into a list of indicators, and any entry blocks the screen.
                        val devContext = DevOptionsDetector(this).context
                        val indicators = ArrayList<String>()

                        // Any listed class that loads, a class-loader name mentioning a hooking
                        // framework, a stack frame with such a class or a method name containing
                        // "hook", or an installed manager package gives true. If none match, the
                        // last class lookup decides: it gives true when the class loads and false
                        // through the catch when it is absent.
                        val xposedActive = try {
                            run {
                                val xposedClasses = arrayOf(
                                    "de.robv.android.xposed.XposedBridge",
                                    "de.robv.android.xposed.XposedHelpers",
                                    "org.lsposed.hiddenapibypass.HiddenApiBypass",
                                    "io.github.xposed.xposed",
                                    "com.android.xposed"
                                )
                                for (className in xposedClasses) {
                                    try {
                                        Class.forName(className)
                                        return@run true
                                    } catch (e: Exception) {
                                    }
                                }
                                try {
                                    val contextClassLoader = Thread.currentThread().contextClassLoader
                                    if (contextClassLoader != null) {
                                        val loaderName = contextClassLoader.toString().lowercase(Locale.getDefault())
                                        if (loaderName.contains("xposed") || loaderName.contains("lsposed")) {
                                            return@run true
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                                for (element in Thread.currentThread().stackTrace) {
                                    val className = element.className.lowercase(Locale.getDefault())
                                    val methodName = element.methodName.lowercase(Locale.getDefault())
                                    if (className.contains("xposed") || className.contains("lsposed")
                                        || methodName.contains("hook")) {
                                        return@run true
                                    }
                                }
                                val managerPackages = arrayOf(
                                    "org.lsposed.manager",
                                    "io.github.auag0.imnotadeveloper",
                                    "com.android.geto"
                                )
                                for (packageName in managerPackages) {
                                    try {
                                        devContext.packageManager.getPackageInfo(packageName, 0)
                                        return@run true
                                    } catch (e: Exception) {
                                    }
                                }
                                Class.forName("org.lsposed.hiddenapibypass.HiddenApiBypass")
                                true
                            }
                        } catch (e: Exception) {
                            false
                        }
                        if (xposedActive) {
                            indicators.add("LSPosed/Xposed modules active.\\n\\nPlease disable them and restart.")
                        }

                        // A failure to read the setting counts as on, so an unreadable value
                        // blocks the screen.
                        val devSettingsOn = try {
                            Settings.Global.getInt(devContext.contentResolver, "development_settings_enabled", 0) == 1
                        } catch (e: Exception) {
                            true
                        }
                        if (devSettingsOn) {
                            indicators.add("Developer Options ON")
                        }

                        val devSettingsForUsb = try {
                            Settings.Global.getInt(devContext.contentResolver, "development_settings_enabled", 0) == 1
                        } catch (e: Exception) {
                            true
                        }
                        // USB debugging is only checked when developer settings are on or
                        // unreadable, and an unreadable adb value counts as off.
                        if (devSettingsForUsb) {
                            val usbDebugging = try {
                                Settings.Global.getInt(devContext.contentResolver, "adb_enabled", 0) == 1
                            } catch (e: Exception) {
                                false
                            }
                            if (usbDebugging) {
                                indicators.add("USB Debugging ON")
                            }
                        }

                        // The wireless debugging setting is only read on API 30 and above.
                        if (Build.VERSION.SDK_INT >= 30) {
                            val wirelessAdb = try {
                                Settings.Global.getInt(devContext.contentResolver, "adb_wifi_enabled", 0) == 1
                            } catch (e: Exception) {
                                false
                            }
                            if (wirelessAdb) {
                                indicators.add("Wireless ADB ON")
                            }
                        }

                        // Reads the IPv6 TCP table and stops at the first line containing the port
                        // marker. A command failure is logged and counts as closed.
                        val adbPortOpen = try {
                            val process = Runtime.getRuntime().exec("cat /proc/net/tcp6")
                            val reader = BufferedReader(InputStreamReader(process.inputStream))
                            var portOpen = false
                            while (true) {
                                val line = reader.readLine()
                                if (line == null) {
                                    reader.close()
                                    process.destroy()
                                    Collections.list(NetworkInterface.getNetworkInterfaces())
                                        .firstOrNull { it.name == "lo" }
                                    break
                                }
                                // 15B3 is port 5555 in hex
                                if (line.contains("15B3")) {
                                    reader.close()
                                    process.destroy()
                                    Log.w("DevOptionsDetector", "ADB port 5555 is open in /proc/net/tcp6")
                                    portOpen = true
                                    break
                                }
                            }
                            portOpen
                        } catch (e: Exception) {
                            Log.e("DevOptionsDetector", "Error checking ADB port", e)
                            false
                        }
                        if (adbPortOpen) {
                            indicators.add("ADB Port 5555 Open")
                        }

                        // An unreadable OEM unlock setting counts as off.
                        val oemUnlock = try {
                            Settings.Global.getInt(devContext.contentResolver, "oem_unlock_enabled", 0) == 1
                        } catch (e: Exception) {
                            false
                        }
                        if (oemUnlock) {
                            indicators.add("OEM Unlock Enabled")
                        }

                        val devPackageManager = devContext.packageManager
                        for (packageName in DevOptionsDetector.HOOK_PACKAGES) {
                            try {
                                devPackageManager.getPackageInfo(packageName, 0)
                                Log.w("DevOptionsDetector", "Hook framework found: $packageName")
                            } catch (e: PackageManager.NameNotFoundException) {
                                continue
                            }
                            indicators.add("Hook Framework Installed")
                            break
                        }

                        // Checks whether the hooking bridge class, or failing that its hook base
                        // class, is loaded in this runtime.
                        val xposedInRuntime = try {
                            Class.forName("de.robv.android.xposed.XposedBridge")
                            Log.w("DevOptionsDetector", "XposedBridge class found in runtime!")
                            true
                        } catch (e: ClassNotFoundException) {
                            try {
                                Class.forName("de.robv.android.xposed.XC_MethodHook")
                                Log.w("DevOptionsDetector", "XC_MethodHook class found in runtime!")
                                true
                            } catch (e2: ClassNotFoundException) {
                                false
                            }
                        }
                        if (xposedInRuntime) {
                            indicators.add("Xposed Active in Runtime")
                        }

                        // Test-keys builds and insecure system properties also add "Developer
                        // Options ON", so that label can appear more than once. The alert text is
                        // the same however many indicators there are.
                        val tags = Build.TAGS
                        if (tags != null && tags.contains("test-keys")) {
                            indicators.add("Developer Options ON")
                        }

                        // This reflective call uses the one-argument SystemProperties.get, and any
                        // failure counts as secure.
                        val insecureProps = try {
                            val method = Class.forName("android.os.SystemProperties")
                                .getMethod("get", String::class.java)
                            val debuggable = method.invoke(null, "ro.debuggable") as String?
                            val secure = method.invoke(null, "ro.secure") as String?
                            "1" == debuggable || "0" == secure
                        } catch (e: Exception) {
                            false
                        }
                        if (insecureProps) {
                            indicators.add("Developer Options ON")
                        }

                        val empty = indicators.isEmpty()
                        if (!empty) {
                            Log.w("DevOptionsDetector", "Developer indicators found: $indicators")
                        }
                        if (!empty) {
                            val details = StringBuilder()
                            for (indicator in indicators) {
                                if (details.isNotEmpty()) {
                                    details.append("\n")
                                }
                                details.append(indicator)
                            }
                            DialogHelper.showIconDialog(this, 3, "Security Alert",
                                "This app cannot run in Developer Mode Or due to Other Unsecure Module",
                                true, SwitchListener(5))
                        } else {
                            // The only place passed becomes true: every stage above found nothing.
                            passed = true
                        }
                    }
                }
            }
        }

        // Nothing below runs when any check failed, so fields such as cmnRepository stay unset
        // and the screen is left showing only the alert.
        if (passed) {
            // Back presses go through ExitConfirmCallback for the activity's lifecycle.
            this.onBackPressedDispatcher.addCallback(this,
                ExitConfirmCallback(false, this, this))
            // The repository wraps the operator DAO from the app database.
            this.cmnRepository = CallbackDispatcher(AppDatabase.getDatabase(this).operatorDao)
            this.deviceHelper = DeviceHelper(this)
            fusedClient = LocationServices.getFusedLocationProviderClient(this)
            this.locationReceiver = StatusReceiver(this, 1)
            // Observers are attached only here. If a check failed, replies from either sender are
            // never observed.
            this.memberSender.response.observe(this, ObserverAdapter(ActivityCallback(this, 1), 1))
            this.sender.response.observe(this, ObserverAdapter(ActivityCallback(this, 2), 1))

            // The voice controller is created only once; onDestroy clears it.
            if (this.speechHelper == null) {
                this.speechHelper = VoiceSearchController(this, VoiceResultListener(1, this))
            }
        }
    }

    /**
     * Returns true at the first sign of instrumentation or hooking: instrumentation names in the
     * process memory map, loadable hook classes, hook frames on the current stack, installed
     * manager packages, and finally root or hook module names in the memory map. Read failures
     * count as not found.
     */
    private fun checkRuntimeManipulation(): Boolean {
        var mapsReader: BufferedReader? = null
        var fridaFound = false
        try {
            // The memory map is read once here for instrumentation names and again at the end for
            // a different name set, and each reader is closed in finally.
            mapsReader = BufferedReader(FileReader("/proc/self/maps"))
            while (true) {
                val line = mapsReader.readLine() ?: break
                val lower = line.lowercase(Locale.getDefault())
                if (lower.contains("frida") || lower.contains("gum-js") || lower.contains("gadget")) {
                    Log.e("RuntimeDetector", "Frida Found: $lower")
                    fridaFound = true
                    break
                }
            }
        } catch (e: Exception) {
        } finally {
            try {
                mapsReader?.close()
            } catch (e: Exception) {
            }
        }
        if (fridaFound) {
            return true
        }

        val hookClasses = arrayOf(
            "de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XC_MethodHook",
            "org.lsposed.lspd.core.Main"
        )
        // Throwable is caught, so class loading errors as well as ClassNotFoundException count as
        // absent.
        for (className in hookClasses) {
            try {
                Class.forName(className)
                Log.e("RuntimeDetector", "Found: $className")
                return true
            } catch (e: Throwable) {
            }
        }

        try {
            throw Exception("Test")
        } catch (e: Exception) {
            for (element in e.stackTrace) {
                val className = element.className
                if (className.contains("xposed") || className.contains("lsposed")) {
                    Log.e("RuntimeDetector", "StackTrace Hook: $className")
                    return true
                }
            }
        }

        val managerPackages = arrayOf(
            "com.topjohnwu.magisk",
            "io.github.vvb2060.magisk",
            "org.lsposed.manager",
            "de.robv.android.xposed.installer"
        )
        // An installed package makes getPackageInfo return, which counts as found.
        val activityPackageManager = packageManager
        for (packageName in managerPackages) {
            try {
                activityPackageManager.getPackageInfo(packageName, 0)
                Log.e("RuntimeDetector", "Package Found: $packageName")
                return true
            } catch (e: Exception) {
            }
        }

        var reader: BufferedReader? = null
        var suspiciousMap = false
        try {
            reader = BufferedReader(FileReader("/proc/self/maps"))
            while (true) {
                val line = reader.readLine() ?: break
                val lower = line.lowercase(Locale.getDefault())
                if (lower.contains("magisk") || lower.contains("zygisk") || lower.contains("riru")
                    || lower.contains("xposed") || lower.contains("lsposed")) {
                    Log.e("RuntimeDetector", "Suspicious Map: $lower")
                    suspiciousMap = true
                    break
                }
            }
        } catch (e: Exception) {
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
            }
        }
        // Reaching this line means every earlier test failed, so the result rests on the second
        // memory-map scan alone.
        return suspiciousMap
    }

    /**
     * speechHelper's recognizer is destroyed and the helper is dropped, so a new onCreate builds a
     * fresh one.
     */
    override fun onDestroy() {
        super.onDestroy()
        speechHelper?.run {
            recognizer?.destroy()
            speechHelper = null
        }

        // The sound pool is a shared static. Releasing it here clears it for every user of
        // SoundManager, not just this screen.
        SoundManager.soundPool?.release()
        SoundManager.soundPool = null

        // Guarded by the handler, so nothing is removed when updates never started, which includes
        // the case where fusedClient was never set.
        locationUpdateHandler?.let { fusedClient.removeLocationUpdates(it) }
        locationUpdateHandler = null
    }

    final override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so the pair must stay balanced.
        this.registerReceiver(this.locationReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))

        // The balance receiver listens for two actions prefixed with this app's package name.
        val filter = IntentFilter(this.packageName + ".ACTION_BALANCE_REFRESH")
        filter.addAction(this.packageName + ".ACTION_TOKEN_REFRESH")
        val sdkInt = Build.VERSION.SDK_INT
        val receiver = this.balanceReceiver

        // API 33 and above uses the overload that takes receiver flags; older versions use the
        // two-argument form.
        if (sdkInt >= 33) {
            this.registerReceiver(receiver, filter, 4)
        } else {
            this.registerReceiver(receiver, filter)
        }
    }

    /**
     * Unregisters both receivers that onStart registered. Registering and unregistering must stay
     * paired across these two methods.
     */
    final override fun onStop() {
        super.onStop()
        this.unregisterReceiver(this.locationReceiver)
        this.unregisterReceiver(this.balanceReceiver)
    }

    /**
     * Places the subclass layout inside the shared parent's frame, sets the parent as the real
     * content view, then runs setupDrawer to bind the parent's toolbar views. Each call inflates a
     * new parent and runs setupDrawer again.
     */
    final override fun setContentView(layoutResId: Int) {
        val parent = layoutInflater.inflate(R.layout.activity_parent, null)

        val frame: ViewGroup = parent.findViewById<FrameLayout>(R.id.frameActivity)!!
        if (frame.childCount == 0) {
            frame.removeAllViews()
        }

        // The child is inflated with no parent, so the child root's layout_ attributes are not
        // resolved against the frame.
        frame.addView(layoutInflater.inflate(layoutResId, null))
        super.setContentView(parent)
        this.setupDrawer()
        // throws if the root view was not bound by setupDrawer
        mainRootView
    }

    /**
     * The view with this id, typed for the lateinit fields and locals that take it; like the
     * framework's, it gives null when no such view exists.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    /**
     * Sets readyFlag to false and closes any open biometric dialog, then clears the reference so a
     * later success does not dismiss a stale dialog.
     */
    final override fun onSuccess() {
        MyApp.readyFlag.setValue(false)
        this.biometricDialog?.dismiss()
        this.biometricDialog = null
    }

    /**
     * Compares against PERMISSION_GRANTED, which is 0. When permission is missing it shows a new
     * permission dialog on every call, so callers such as requestLocationThen and setupDrawer
     * prompt the user as a side effect before getting false.
     */
    fun checkLocationPermission(): Boolean {
        val permissionItem = PermissionCatalog.location
        if (ContextCompat.checkSelfPermission(this, permissionItem.manifestPermission) == 0) {
            return true
        }

        val requested = ArrayList<PermissionItem>()
        requested.add(permissionItem)
        PermissionDialogFragment().apply {
            items = requested
            show(supportFragmentManager, "PermissionDialog")
        }
        return false
    }

    /**
     * Unlike the other helpers, this request uses ServiceType.APP. navigate's last special branch
     * calls it after clearing biometricSheet.
     */
    fun checkUpiKycStatus() {
        this.cmnApiCallType = ActionType.UPI
        sender.send(
            this,
            "<REQTYPE>NPPUAKS</REQTYPE>",
            "NPP_UPIATMKYCStatus",
            ServiceType.APP)
    }

    /**
     * Same wrapping as the layout-id overload, but the given view is added as it is, without
     * inflation.
     */
    override fun setContentView(view: View) {
        val parent = layoutInflater.inflate(R.layout.activity_parent, null)

        val frame: ViewGroup = parent.findViewById<FrameLayout>(R.id.frameActivity)!!
        if (frame.childCount == 0) {
            frame.removeAllViews()
        }
        frame.addView(view)

        super.setContentView(parent)
        this.setupDrawer()
        // throws if the root view was not bound by setupDrawer
        mainRootView
    }

    /**
     * Three ordinals store the type in serviceMode and fetch a location, continuing through
     * ParentActionCallback. Ordinal 60 sends the UPI KYC status request. Every other type goes to
     * MenuNavigator with the callback wrapped in NavigationResultHandler, so the first two
     * branches drop params and callback.
     */
    fun navigate(
        activity: AppCompatActivity,
        menuName: String,
        navigationType: ScreenType,
        params: HashMap<String, Any> = HashMap(),
        callback: Function2<*, *, *> = DefaultNavigationCallback(0)
    ) {
        // a few navigation types are handled here, all others go through the menu navigator
        when (navigationType.ordinal) {
            // Matched on the enum ordinal rather than the constant, so reordering or inserting
            // ScreenType constants changes which types take these branches.
            56, 57, 59 -> {
                serviceMode = navigationType
                requestLocationThen(ParentActionCallback(this, 4) as () -> Unit)
            }

            60 -> {
                biometricSheet = null
                checkUpiKycStatus()
            }

            else -> {
                MenuNavigator.navigate(activity, menuName, navigationType, params, NavigationResultHandler(this, callback, 0))
            }
        }
    }

    /**
     * Static helpers for Java callers and for parsing replies.
     */
    companion object {
        const val NO_FLAGS = 0

        /**
         * navigate for Java callers, with Kotlin's default-argument mask: bit 8 gives a new empty
         * params map, bit 16 the callback that does nothing.
         */
        @JvmStatic
        fun navigate(
            host: ParentActivity,
            activity: AppCompatActivity,
            menuName: String,
            navigationType: ScreenType,
            params: HashMap<String, Any>?,
            callback: Function2<*, *, *>?,
            defaults: Int
        ) {
            // For example, defaults 24 (8 and 16 both set) uses a new map and the no-op callback
            // even when arguments were passed. Defaults 0 keeps the given values, and a null value
            // still falls back to its default.
            host.navigate(
                activity, menuName, navigationType,
                if ((defaults and 8) != 0 || params == null) HashMap() else params,
                if ((defaults and 16) != 0 || callback == null) DefaultNavigationCallback(0) else callback)
        }

        /**
         * Parses a 12-hour timestamp with an AM/PM marker in English and returns only the
         * dd/MM/yyyy part. Surrounding spaces are trimmed first; anything that fails to parse
         * prints a stack trace and returns null.
         */
        @JvmStatic
        fun toDateOnly(dateString: String): String? {
            return try {
                val locale = Locale.ENGLISH
                val input: DateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", locale)
                // Strict parsing rejects out-of-range fields such as a month of 13 instead of
                // rolling them into the next year.
                input.isLenient = false
                val date = input.parse(dateString.trim()) ?: return null
                SimpleDateFormat("dd/MM/yyyy", locale).format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * A JSONArray is returned as it is and a JSONObject is wrapped as the single element.
         * Anything else, null included, gives an array holding one empty object, so callers
         * reading index 0 get an object and not an error.
         */
        @JvmStatic
        fun toJsonArray(obj: Any?): JSONArray {
            return when (obj) {
                is JSONArray  -> obj
                is JSONObject -> JSONArray().put(obj)
                else          -> JSONArray().put(JSONObject())
            }
        }

        /**
         * Toggles between the real text and five bullets, returning true when the text has just
         * been masked. The original is captured in the tag on first use only, so text set later is
         * ignored while the tag is still set.
         */
        @JvmStatic
        fun toggleMaskedText(view: TextView): Boolean {
            if (view.tag == null) {
                view.tag = view.text.toString()
            }
            val original = view.tag.toString()
            // If the current text equals the saved original, it is masked. Otherwise, including
            // while the bullets are showing, the original is restored.
            val showingOriginal = view.text.toString() == original
            view.text = if (showingOriginal) "\u2022".repeat(5) else original
            // Shrinks the view to 92% over 90 ms. The end action, MessageTask, is given the view.
            view.animate()
                .scaleX(0.92f)
                .scaleY(0.92f)
                .setDuration(90L)
                .withEndAction(MessageTask(19, view, ReceiptSaveCoroutine(0)))
                .start()
            return showingOriginal
        }

        /**
         * Missing keys give optString's default of an empty string.
         */
        @JvmStatic
        fun saveAccountInfo(obj: JSONObject) {
            UserPrefs.setDiscount(obj.optString("DISCOUNT"))
            UserPrefs.setOs(obj.optString("OS"))

            // Pushing the balance into the shared flow updates the header text that setupDrawer
            // collects.
            UserPrefs.balance.value = obj.optString("BALANCE")
        }
    }
}
