package app.callbacks2;

import com.galvilix.activity.ParentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the text recognised by the voice search and puts it into the screen's search field.
 */
public final class VoiceResultListener implements Function1<Object, Unit> {
    public final int kind;
    public final ParentActivity activity;

    public VoiceResultListener(int kind, ParentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object text) {
        activity.getEtSearch().setText(String.valueOf(text));
        return Unit.INSTANCE;
    }
}
