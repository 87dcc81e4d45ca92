/*
 * Builds a labelled single-line input from an inflated layout, configures it from XML attributes
 * and a numeric field type, and checks its text against per-type patterns. init wires views, reads
 * attributes, then hands the stored type to applyInputType, which sets filters, keyboard class and
 * posted follow-up actions; validate and getText later switch on the same type position, so the
 * type must be applied before either is meaningful. Focus, text and editor-action listeners
 * receive this view and call back into animateFocus, animateTint, updateCounter and focusNext. A
 * clipboard listener, when enabled, is registered in init and removed on detach.
 */
package com.galvilix.customViews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.animation.AnimationUpdateListener;

import app.callbacks2.InputTextWatcher;

import app.listeners.ClickDispatcher;

import clipboard.ClipContext;

import com.galvilix.R;
import com.galvilix.activity.UtilityBillActivity;

import enums.EnumIndex;

import androidx.core.content.res.ResourcesCompat;

import app.input.listeners.ClipboardOtpListener;
import app.input.listeners.DigitGroupingWatcher;
import app.input.listeners.EditorActionListener;
import app.input.listeners.FieldActionRunnable;
import app.input.listeners.FieldHolder;
import app.input.listeners.FocusChangeListener;
import app.input.listeners.PasswordToggleListener;

import suggestions.ItemHolder;

import app.theme.ThemeAttrIds;

import format.DigitCounter;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Compound view whose public fields are shared with the external listeners constructed in init and
 * applyInputType, several of them holding the same view under two names.
 */
public class SmartInputField extends LinearLayout {

    /**
     * Each of these views is looked up once in init from the inflated layout, and stays null if
     * that layout lacks the id.
     */
    public TextView         labelView;
    public AutoCompleteTextView   inputView;
    public TextView         errorView;
    public TextView         counterView;
    public ImageView        actionIcon;
    /**
     * Kept separately from getContext so drawables and colours are loaded from the context the
     * constructor received.
     */
    public final Context context;

    // stored type value; EnumIndex.ordinal maps it to its position
    public int inputType = 1;
    /**
     * Read from XML in init.
     */
    public boolean       showActionIcon     = false;
    /**
     * Defaults to true, so a field built without attributes gets suggestions; with attributes the
     * XML default is false.
     */
    public boolean       suggestionsEnabled = true;
    public TextView     providerView;
    public boolean passwordVisible   = false;
    public boolean autoFormat        = false;
    public boolean required          = false;
    public boolean showCounter       = false;
    /**
     * Compared against by updateCounter; applyInputType lowers it for fixed-length types, while
     * setMaxLength leaves it unchanged.
     */
    public int     maxLength         = 200;
    /**
     * Resource id of the view focusNext moves to; -1 means no next field, and focusNext returns
     * without doing anything.
     */
    public int                    nextFieldId =  -1;
    public int                    blackColor, primaryColor, errorColor;
    /**
     * Five capitals, four digits, one capital, so "ABCDE1234F" matches and "ABCDE1234" does not.
     */
    public static final Pattern PAN_PATTERN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
    public static final Pattern AADHAAR_PATTERN = Pattern.compile("\\d{12}");
    public static final Pattern GST_PATTERN = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][A-Z0-9]Z[A-Z0-9]$");
    public static final Pattern IFSC_PATTERN = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$");
    public static final Pattern CARD_PATTERN = Pattern.compile("^\\d{13,19}$");
    /**
     * First digit 6 to 9 and ten digits in all, so "9876543210" passes and "5876543210" fails.
     */
    public static final Pattern MOBILE_PATTERN = Pattern.compile("^[6-9]\\d{9}$"); // 10-digit mobile
    public static final Pattern PINCODE_PATTERN = Pattern.compile("^\\d{6}$");
    public static final Pattern EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;
    public static final Pattern NAME_PATTERN = Pattern.compile("^[a-zA-Z ]+$");
    /**
     * Accepts "0", "12", "12.50" and ".5" but not "1." or "-3".
     */
    private static final Pattern AMOUNT_PATTERN = Pattern.compile("^(?:0|0?\\.\\d+|\\d+(?:\\.\\d+)?)$");
    public View                   strengthSeg1, strengthSeg2, strengthSeg3, strengthSeg4;
    public LinearLayout         strengthContainer;
    public TextView            strengthHintView;
    public ItemHolder suggestions;
    /**
     * Type-specific watchers such as the digit-grouping one are added here by applyInputType and
     * addTextWatcher.
     */
    public final ArrayList<TextWatcher> textWatchers = new ArrayList<>();
    public ClipContext otpWatcher;
    /**
     * Same instance as inputView, assigned in init.
     */
    public AutoCompleteTextView editText;
    public ImageView visibilityToggle;
    public ItemHolder recentInputs;
    /**
     * Always set together with inputType by applyInputType.
     */
    public int fieldType = 1;
    public boolean expanded;
    /** The same views under the names the text watcher reads them by. */
    public TextView floatingLabel, errorText, strengthText, operatorLabel;
    public View strengthBar, strengthSegment1, strengthSegment2, strengthSegment3, strengthSegment4;
    public ImageView clearButton;
    /** Password fields show the strength bar; mobile fields show the operator found from the number's prefix. */
    public boolean showPasswordStrength = true;
    public boolean showOperator = true;
    /** Text length that moves on to the next field; -1 never matches. */
    public int autoSubmitLength = -1;
    /** Colour each strength segment animates from. */
    public int defaultSegmentColor = 0xFF949494;

    /**
     * Builds a field with no attributes, so the XML branch of init is skipped and the plain text
     * type set there stays in place.
     */
    public SmartInputField(UtilityBillActivity context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public SmartInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }


    /**
     * Inflating into this view first is needed because every later step looks up child ids that
     * exist only after the inflate.
     */
    public final void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_labeled_edittext, this);

        labelView = findViewById(R.id.labelText);
        inputView = findViewById(R.id.inputEditText);
        editText = inputView;
        errorView = findViewById(R.id.errorText);
        providerView = findViewById(R.id.providerText);
        counterView = findViewById(R.id.counterText);
        strengthContainer = findViewById(R.id.strengthContainer);
        strengthHintView = findViewById(R.id.strengthHint);
        actionIcon = findViewById(R.id.actionIcon);
        visibilityToggle = actionIcon;
        strengthSeg1 = findViewById(R.id.strengthSeg1);
        strengthSeg2 = findViewById(R.id.strengthSeg2);
        strengthSeg3 = findViewById(R.id.strengthSeg3);
        strengthSeg4 = findViewById(R.id.strengthSeg4);
        floatingLabel = labelView;
        errorText = errorView;
        operatorLabel = providerView;
        clearButton = actionIcon;
        strengthBar = strengthContainer;
        strengthText = strengthHintView;
        strengthSegment1 = strengthSeg1;
        strengthSegment2 = strengthSeg2;
        strengthSegment3 = strengthSeg3;
        strengthSegment4 = strengthSeg4;

        primaryColor = context.getColor(R.color. colorPrimaryApp );
        blackColor = context.getColor(R.color.black);
        errorColor = context.getColor(android.R.color.holo_red_dark);

        // Converts 10dp to pixels with rounding; at a density of 2.75 this gives 27.5 + 0.5 = 28
        // px.
        final int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);


        Drawable defaultBg = context.getDrawable(R.drawable.ic_bg_edittext);
        inputView.setTextColor(context.getColor( R.color.black   ));
        inputView.setBackground(defaultBg);
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setPadding(padding, padding, padding, padding);
        // ── Read XML / programmatic attrs ────────────────────────────
        if (attrs != null) {
            // The attribute indexes passed to the getters below are positions in
            // ThemeAttrIds.viewAttrs, so reordering that array changes which value each getter
            // reads.
            TypedArray ta = context.obtainStyledAttributes(attrs, ThemeAttrIds.viewAttrs);

            // 1. inputType enum index → stored type value
            int typeIndex = ta.getInt(37, 0);
            // A local copy; the field of the same name is only set when applyInputType runs near
            // the end of this block.
            int inputType = EnumIndex.values(15)[typeIndex];

            // 2. Boolean flags
            required = ta.getBoolean(  25, false );
            showActionIcon     = ta.getBoolean( 23,     false );
            suggestionsEnabled = ta.getBoolean( 27, false  );
            autoFormat    =  ta.getBoolean(  26 , false);
            showCounter = ta.getBoolean(35 , false);


            // Clipboard watching is set up only when this attribute is true, and
            // onDetachedFromWindow undoes it.
            if (ta.getBoolean(21, false)) {
                setupOtpWatcher (context);
            }

                // Chooses the keyboard action applied in step 6: Done when true, Next otherwise.
                boolean imeDone   = ta.getBoolean(  19, false );


            // 3. Strings — use "Label" as default when no label is set
            boolean markRequired = ta.getBoolean(24, false);
            String labelText = ta.getString(7) ;
            // An empty or missing label falls back to "Label"; any colons are removed so exactly
            // one is appended, e.g. "Mobile:" becomes "Mobile" and then "Mobile:".
            if (TextUtils.isEmpty(labelText)) {
                labelText = "Label";
            } else {
                labelText = labelText.replace(":", ""); // clean colon
            }
            labelText = labelText + ":";


            if (markRequired) {
                // After the cleanup above the label holds a single colon, so "Mobile:" becomes
                // "Mobile<font color='#FF0000'>*</font>:" and is rendered as HTML with a red
                // asterisk.
                labelText = labelText.replace(":", "<font color='#FF0000'>*</font>:");
                labelView.setText(Html.fromHtml(labelText));
            } else {
                labelView.setText(labelText);
            }

            String hint = ta.getString(  36 ) ;
            inputView.setHint(hint != null ? hint : "");

            int fontRes = ta.getResourceId(  16, R.font.semi_bold ) ;

            Typeface typeface = ResourcesCompat.getFont( context, fontRes );
            if (typeface != null) inputView.setTypeface(typeface);

            // Label text font

            int fontRes1 = ta.getResourceId(  16, R.font.semi_bold ) ;

            Typeface typeface1 = ResourcesCompat.getFont( context, fontRes1 );
            if (typeface1 != null) {
                labelView.setTypeface(typeface1);
                labelView.setTextColor(context.getColor(R.color.colorPrimaryApp));
            }

            // 4. Dimension
            float defaultTxtSize   =  (float)
                    getResources().getDimensionPixelSize(R.dimen. _13sdp);
            // Attribute dimensions are already in pixels, so the size is applied with
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            float txtSize          = ta.getDimension( 1, defaultTxtSize);
            inputView.setTextSize( TypedValue.COMPLEX_UNIT_PX, txtSize);

            // 5. Integers
            maxLength    = ta.getInt( 11,    200 );
            // setFilters replaces the whole filter array; applyInputType runs later and replaces
            // this length filter again for the types that set their own.
            inputView.setFilters( new InputFilter[]{   new    InputFilter.LengthFilter(maxLength)});
            inputView.setMinLines    (ta.getInt(        10, 1));
            inputView.setMaxLines    (ta.getInt(        8, 1));
            inputView.setLines       (ta.getInt(        9,    1));

            // 6. Booleans / misc
            setFieldEnabled(ta.getBoolean( 0, true));
            // When this attribute is true the field takes focus at start and runs the focused
            // border and label animations immediately, instead of waiting for a focus change.
            if (ta.getBoolean(20, false)) {
                inputView.requestFocus();
                animateFocus  (true);
                animateTint   (true);
            }
            if(!imeDone){    inputView.setImeOptions(EditorInfo.IME_ACTION_NEXT); }
            else{       inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);}

            // 7. Compound drawables
            Drawable startIcon = ta.getDrawable( 14);
            Drawable endIcon   = ta.getDrawable( 15);
            inputView. setCompoundDrawablesWithIntrinsicBounds(startIcon,  null,  endIcon, null);
            int drawPadding = (int) ta.getDimension( 12, 0);
            inputView.setCompoundDrawablePadding(drawPadding);

            // 8. Next field ID
            nextFieldId = ta.getResourceId(  28, -1 );

            // 9. Apply input type
            applyInputType(inputType);
            ta.recycle();
        }

        // Mode 1 focus listener; when suggestions are enabled, setupSuggestions replaces it, since
        // a view keeps only one focus listener.
        inputView.  setOnFocusChangeListener( new FocusChangeListener( this,  1 ));
        inputView.addTextChangedListener(new InputTextWatcher(10, this));
            inputView. setOnEditorActionListener( new   EditorActionListener(this ));

        // Starts the counter at "0/maxLength" so it is visible before any typing.
        if(showCounter)  {    counterView.setVisibility(VISIBLE); updateCounter(0); }
        if(suggestionsEnabled){  setupSuggestions( context ); }

    }

    /**
     * Resets the action icon and its click handler on every call, then configures the field for
     * the type's position; positions without a case keep the current filters and keyboard class.
     */
    public final void applyInputType(int type) {

        this.inputType = type;
        this.fieldType = type;

        actionIcon.setImageResource(R.drawable. ic_closed );
        actionIcon.setOnClickListener(new ClickDispatcher(15 ,this ));

        // Cases 2 and 5 add a digit-grouping watcher, so calling this twice with those types adds
        // a second watcher to the list.
        switch (EnumIndex.ordinal(type)) {
            case 1:                        // PAN card
                maxLength = 10;
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter( 10)   });
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;

            case 2:                        // Aadhaar number
                maxLength = 14;
                // Twelve digits plus two grouping spaces, e.g. "1234 5678 9012" is 14 characters.
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(14)   }); // 12 digits + 2 spaces
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                textWatchers.add(new DigitGroupingWatcher( this ));
                break;

            case 3:                        // GST number
                maxLength = 15;
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter( 15)   });
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;

            case 4:                        // IFSC code
                maxLength = 11;
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter( 11)   });
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;

            // maxLength is not updated here, so the counter still uses its previous limit.
            case 5:                        // credit card
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter( 19)   }); // 16 digits + 3 spaces
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                textWatchers.add(new DigitGroupingWatcher( this ));
                break;

            case 6:                        // mobile number
                maxLength = 10;
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter( 10)   });
                inputView.setInputType(InputType.TYPE_CLASS_PHONE);
                break;

            case 7:                        // email id
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;

            case 8:                        // pincode
                maxLength = 6;
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter( 6)   });
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

            case 9:                        // name
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(50) });
                break;

            case 10:                       // amount
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter( 15) });
                break;

            case 11:                       // decimal number
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                inputView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter( 16)   });
                break;

            case 12:                       // password
                inputView.setInputType( InputType.TYPE_CLASS_TEXT  |  InputType.TYPE_TEXT_VARIATION_PASSWORD);
                inputView.setFilters(new InputFilter[]{     new InputFilter.LengthFilter(30)   });
                        // View.post runs this action on the UI thread after the current message,
                        // once the input type above is in place.
                        post(new FieldActionRunnable(this,2));
                break;

            case 13:                       // numeric password
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                post(new FieldActionRunnable(this, 3));
                break;

            // Turns the field into a tappable display: no keyboard, focus, cursor or long-press
            // menu, while click events are still delivered.
            case 14:          // read-only label-style field
                inputView.setInputType(InputType.TYPE_NULL);
                inputView.setFocusable(false);
                inputView.setFocusableInTouchMode(false);
                inputView.setCursorVisible(false);
                inputView.setLongClickable(false);
                inputView.setClickable(true);
                break;

            default:
                break;
        }
    }

    /**
     * Static entry points so outside callers can switch the icon between toggle modes; the flag
     * passed to the listener is the inverse of isPassword.
     */
    public static void enablePasswordToggle(SmartInputField field) { field.setupPasswordToggle(true); }
    public static void disablePasswordToggle(SmartInputField field) { field.setupPasswordToggle(false); }

    /**
     * Shows the action icon with the eye image that matches passwordVisible, and replaces any
     * click handler set earlier by applyInputType.
     */
    private void setupPasswordToggle(boolean isPassword) {
        actionIcon.setVisibility(VISIBLE);
        actionIcon.setImageResource( passwordVisible  ? R.drawable. ic_eye_on
                : R.drawable.ic_eye_off );
        actionIcon.setOnClickListener( new PasswordToggleListener( this  ,  !isPassword));
    }

    /**
     * Holds the application context rather than the activity, so the clipboard listener does not
     * keep a reference to the screen that created it.
     */
    private void setupOtpWatcher( Context context ) {
        FieldHolder callback = new FieldHolder(this);

        this.otpWatcher = new ClipContext();
        otpWatcher.appContext = context.getApplicationContext();
        otpWatcher.clipboard  = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        otpWatcher.callback   = callback;

        // Guards against registering a second listener on the same holder.
        if (otpWatcher.listener   != null)     return;

        ClipboardManager.OnPrimaryClipChangedListener listener = new ClipboardOtpListener(otpWatcher);
        otpWatcher.listener = listener;
        ((ClipboardManager) otpWatcher.clipboard).addPrimaryClipChangedListener(listener);
    }

    /**
     * Builds the suggestion source once and shares it with recentInputs, then fills the dropdown
     * with entries for the current type.
     */
    private void setupSuggestions(Context context) {

        suggestions = new ItemHolder(context,   new FieldHolder(this));
        recentInputs = suggestions;
        inputView. setOnFocusChangeListener(new FocusChangeListener(  this, 0));
        updateSuggestions      ();
    }

    /**
     * No-op until setupSuggestions has run; an empty result leaves any existing adapter on the
     * dropdown unchanged.
     */
    public final void updateSuggestions         (    ) {

        if (suggestions == null) return;
        ArrayList      list ;
        // Entries are filtered by a key derived from the stored type, so changing the type with
        // applyInputType changes which entries are offered.
        list    = suggestions.filter         (DigitCounter. keyOf(inputType ).concat(""));

        if (!list.isEmpty()) {
            ArrayAdapter adapter = new ArrayAdapter<>(
                    getContext(), R.layout.listview_raw  , R.id.desc, list);
            inputView. setAdapter(adapter);
        }

    }


    /**
     * Shows e.g. "7/10" in black and "10/10" in the error colour, since reaching the limit counts
     * as an error.
     */
    public final void updateCounter(int length) {
        counterView.setText(length + "/" + maxLength);
        counterView. setTextColor(length >= maxLength ? errorColor : blackColor );
    }

    /**
     * Reads the normalised text from getText, so grouped card or Aadhaar digits and
     * comma-separated amounts are checked without their separators.
     */
    public final boolean validate( boolean focusOnError ) {
        String value = getText();

        // Empty text fails for every type, whether or not required is set.
        if (value.isEmpty()) {
            showError("This field cannot be empty", focusOnError);
            return false;
        }

        // Positions 12 to 14 and any others fall through to default and pass once non-empty.
        switch (EnumIndex.ordinal(inputType)) {
            case 1:                        // PAN card
                if (!PAN_PATTERN.matcher(value).matches()) {
                    showError("Invalid PAN format (e.g., ABCDE1234F)", focusOnError);
                    return false;
                }
                break;
            case 2:                        // Aadhaar number
                if (!AADHAAR_PATTERN.matcher(value).matches()) {
                    showError("Aadhaar must be 12 digits", focusOnError);
                    return false;
                }
                break;
            case 3:                        // GST number
                if (!GST_PATTERN.matcher(value).matches()) {
                    showError("Invalid GST number", focusOnError);
                    return false;
                }
                break;
            case 4:                        // IFSC code
                if (!IFSC_PATTERN.matcher(value).matches()) {
                    showError("Invalid IFSC code", focusOnError);
                    return false;
                }
                break;
            case 5:                        // credit card
                if (!CARD_PATTERN.matcher(value).matches()) {
                    showError("Credit card must be 13–19 digits", focusOnError);
                    return false;
                }
                break;

            case 6:                        // mobile number
                if (!MOBILE_PATTERN.matcher(value).matches()) {
                    showError("Invalid mobile number (10-digit)", focusOnError);
                    return false;
                }
                break;

            case 7:                        // email id
                if (!EMAIL_PATTERN.matcher(value).matches()) {
                    showError("Enter valid email address", focusOnError);
                    return false;
                }
                break;

            case 8:                        // pincode
                if (!PINCODE_PATTERN.matcher(value).matches()) {
                    showError("Pincode must be 6 digits", focusOnError);
                    return false;
                }
                break;

            case 9:                        // name
                if (!NAME_PATTERN.matcher(value).matches()) {
                    showError("Name can only contain letters and spaces", focusOnError);
                    return false;
                }
                break;

            case 10:                       // amount
                if (!isValidAmount(value)) {
                    showError("Enter a valid amount", focusOnError);
                    return false;
                }
                break;

            case 11:                       // decimal number
                if (!isValidAmount(value)) {
                    showError("Enter a valid value", focusOnError);
                    return false;
                }
                break;

            default:
                break;
        }

        // A successful check hides any earlier error message.
        if (errorView.getVisibility() != View.GONE)
            errorView.setVisibility(GONE);
        inputView.isFocused();
        return true;
    }


    /**
     * Shakes the whole field sideways, settling back to 0 over 400 ms, whenever an error is shown.
     */
    public final void showError          (String msg,   boolean focusOnError) {

        errorView.setVisibility           (VISIBLE);
        errorView.setText                 (msg);

        ObjectAnimator shake    = ObjectAnimator.ofFloat(this, "translationX",   0f, 16f, -16f, 12f, -12f, 8f, -8f, 0f
        );
        shake. setDuration(400); shake.setInterpolator(new DecelerateInterpolator());
        shake. start();

        if (focusOnError) {
            inputView. requestFocus();
        }
    }

    /**
     * Focused: swaps in the dashed background and grows the input from its left edge over 250 ms;
     * unfocused: restores the default background and width at once.
     */
    public final void animateFocus          (  boolean focused   ) {

        if (focused) {
            inputView.  setBackground( context.getDrawable(R.drawable. et_bg_dashed ));
            inputView. setScaleX(0f);
            inputView. setPivotX(0f);
            inputView. animate().scaleX(1f)  .setDuration(250)
                    .setInterpolator( new DecelerateInterpolator())
                    .start();
        } else {
            inputView.setBackground(context.getDrawable( R.drawable. ic_bg_edittext));
            inputView.  setScaleX(1f);
        }

    }

    /**
     * Animates between black and the primary colour over 200 ms, towards primary on focus and back
     * to black when focus is lost, passing each frame's colour to the update listener.
     */
    public final void animateTint            (  final boolean focused  ) {

        ValueAnimator anim = ValueAnimator.ofArgb(
                focused ?  blackColor :  primaryColor ,
                focused ?   primaryColor  :  blackColor );
        anim.addUpdateListener                       (     new AnimationUpdateListener(5 , this  ));
        anim.setDuration(200); anim.start();
    }

    /**
     * The lookup searches only the parent's subtree, so the next field must share this field's
     * parent or be inside it.
     */
    public final void focusNext            () {
        View next = null;
        if (nextFieldId    != -1)      next = ((View) getParent() ). findViewById(nextFieldId);
        if ( next == null)  return;

        next.requestFocus();

        // The first matching type decides how the next view is opened: a posted action for another
        // SmartInputField, the dropdown for list views and spinners, a click otherwise.
        if (next instanceof SmartInputField) {
            SmartInputField eti = (SmartInputField) next;
            eti.     inputView.post(new FieldActionRunnable( eti,  0));
        }
        else if(next instanceof AutoCompleteTextView)  ((AutoCompleteTextView)next).showDropDown();
        else if(next instanceof  CommonSpinnerView ) {   ((CommonSpinnerView)next).showDropdown(); }
        else if(next instanceof Spinner)  { ((Spinner)next ).performClick(); }
        else  next.performClick();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(OnTouchListener listener) {
        // Forwards touches to the inner input so a listener set on the compound view sees taps on
        // the text area.
        inputView.setOnTouchListener(listener);
    }

    public static boolean isValidAmount(String value) {
        // Rejects a leading dot before parsing, so ".5" fails even though it parses.
        if (value.isEmpty() || value.equals(".") || value.startsWith("."))
            return false;
        try {
            // Negative numbers fail, so "-1" is rejected and "0" and "12.5" pass; anything that
            // does not parse, such as "12a", is caught below and also fails.
            return Double.parseDouble(value) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Only stores the watcher in the list; registering it on the input is left to other code.
     */
    public final void addTextWatcher(TextWatcher watcher) { textWatchers.add(watcher); }

    public final void onLengthReached() {
        focusNext();
    }

    /** Whether the field holds no text; trimmed ignores surrounding spaces. */
    public final boolean isEmpty(boolean trimmed) {
        String value = inputView.getText().toString();
        return (trimmed ? value.trim() : value).isEmpty();
    }

    /**
     * Trims first, then removes grouping characters by type: "1234 5678 9012" becomes
     * "123456789012" and "1,250.50" becomes "1250.50".
     */
    public String getText () {
        String value   = inputView.getText().toString().trim();
        switch (EnumIndex.ordinal(inputType)) {
            case 2:                        // Aadhaar number
            case 5:                        // credit card
                return value.replace(" ", "");
            case 10:                       // amount
                return value.replace(",", "");
            default:     return value;
        }
    }

    /**
     * Returns the label text, including the trailing colon added in init.
     */
    public String getHint () {
        return labelView.getText().toString().trim();
    }

    public void setText(String text) {
        inputView. setText(text);
    }

    public void setInputType(int type) {
        inputView.setInputType(type);
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Replaces every input filter with a single length filter.
     */
    public void setMaxLength(int maxLength) {
        inputView.setFilters(new InputFilter[]{   new InputFilter.LengthFilter(maxLength   )  });
    }

    public String getError() {
        // Returns null while the error view is hidden, even if it still holds old text.
        return errorView.getVisibility() == VISIBLE ? errorView.getText().toString() : null;
    }

    /**
     * Always moves focus to the input along with showing the message.
     */
    public void setError(String message) {
        showError( message,true );

    }

    /**
     * A disabled field is dimmed to half opacity and loses focusability; the action icon is hidden
     * in both cases.
     */
    public void setFieldEnabled(boolean enabled) {
        inputView.setEnabled(enabled);
        inputView. setFocusable(enabled);
        inputView. setFocusableInTouchMode(enabled);
         setAlpha(enabled ? 1f : 0.5f);
        actionIcon.setVisibility(GONE);
    }

    public Drawable[] getCompoundDrawables() {
        return inputView.getCompoundDrawables();
    }

    public void setNextFieldId(int next) {
        nextFieldId = next ;
    }

    public EditText getEditText() {
        return   inputView  ;
    }

    public final void clear() { inputView.getText().clear(); }

    public final void updateBorder(boolean focused) {
        animateFocus(focused);
    }

    public final void updateLabel(boolean focused) {
        animateTint(focused);
    }

    public final void refreshSuggestions() {
        updateSuggestions();
    }

    /**
     * Collapsing also closes any open suggestion dropdown.
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (!expanded) {
            inputView.dismissDropDown();
        }
    }

    public static void updateLayout(SmartInputField field) {
        enablePasswordToggle(field);
    }

    public static void resetLayout(SmartInputField field) {
        disablePasswordToggle(field);
    }

    /**
     * Empties the text and hides the error view; the type, filters and listeners stay as they
     * were.
     */
    public final void reset() {
        clear();
        errorView.setVisibility(GONE);
    }

    public final void clearInput() {
        reset();
    }
    /**
     * Removing the clipboard listener here stops the clipboard service from calling into a field
     * that has left the window.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if ( otpWatcher== null) return;
        ClipboardOtpListener listener = (ClipboardOtpListener) otpWatcher.listener   ;
        // A null listener means it was never registered or was already removed, so a second detach
        // returns here.
        if (listener == null)    return;
        // Any failure while unregistering is ignored so detaching still completes and the listener
        // is cleared.
        try {                ((ClipboardManager) otpWatcher.clipboard) .removePrimaryClipChangedListener(listener);    } catch (Exception ignored) {}
        otpWatcher.listener  = null;
    }
}
