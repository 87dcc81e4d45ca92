package app.nav;

import java.util.ArrayList;

import app.menu.MemberSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Fills the onboarding state spinner of the collect sheet from the loaded name and id lists and
 * selects the member's stored state. Every kind does the same; the sheet builds it with kind 1.
 */
public final class StateListCallback implements Function2 {
    public final int kind;
    public final UpiCollectSheet sheet;

    public StateListCallback(int kind, UpiCollectSheet sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object names, Object ids) {
        ArrayList nameList = (ArrayList) names;
        ArrayList idList = (ArrayList) ids;
        sheet.stateSpinner.setOptions(nameList, idList, "");
        sheet.stateSpinner.selectById(String.valueOf(MemberSession.instance.getStateID2()));
        return Unit.INSTANCE;
    }
}
