package app.callbacks2;

import androidx.room.util.DBUtil;

import app.database.DaoAdapters;
import app.dispatch.CallbackDispatcher;

import com.galvilix.activity.HomeActivity;
import com.galvilix.activity.ParentActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched in a screen's lifecycle scope; kind selects the work done with value:
 * 0 stores an operator, 1 a payment mode (HomeActivity's repository), 3 a member, 4 a state
 * (ParentActivity's repository); 7 clears the stored operators, 8 the stored payment modes; 5 (member top-up or debit) and 6 (voucher entry) look up the member
 * with the selected code and hand it to the screen (ResultHandler 8 and 10).
 */
public final class LaunchCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int kind;
    public final Object target;
    public final Object value;

    public LaunchCoroutine(Object target, Object value, Continuation<?> completion, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                return insert(((HomeActivity) target).repository, 6, continuation);
            case 1:
                return insert(((HomeActivity) target).repository, 5, continuation);
            case 3:
                return insert(((ParentActivity) target).cmnRepository, 7, continuation);
            case 4:
                return insert(((ParentActivity) target).cmnRepository, 4, continuation);
            case 7:
                return ((HomeActivity) target).repository.runSuspended(continuation);
            case 8: {
                DaoAdapters dao = (DaoAdapters) ((HomeActivity) target).repository.target;
                return DBUtil.performSuspending(dao.database, false, true, new TaskFunction1(6), (Continuation) continuation);
            }
            default: {
                ParentActivity activity = (ParentActivity) target;
                ResultHandler collector = new ResultHandler(kind == 5 ? 8 : 10, activity);
                return activity.cmnRepository.loadMembersByCode((String) value).collect(collector, continuation);
            }
        }
    }

    /** Inserts value through the insert lambda of BillParserTask's kind, inside a write transaction. */
    private Object insert(CallbackDispatcher repository, int insertKind, Continuation<? super Unit> continuation) {
        DaoAdapters dao = (DaoAdapters) repository.target;
        return DBUtil.performSuspending(dao.database, false, true, new BillParserTask(insertKind, dao, value), (Continuation) continuation);
    }
}
