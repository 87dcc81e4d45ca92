package com.galvilix.activity;

import java.util.function.BooleanSupplier;

import androidx.room.util.DBUtil;

import app.callbacks2.BillParserTask;
import app.database.DaoAdapters;
import app.model2.OperatorModel;

import com.galvilix.Phone;
import com.galvilix.preference.AppDatabase;

import org.robolectric.RuntimeEnvironment;

/** What the recharge screens' tests share: the operators the home screen stores, and waiting. */
final class RechargeSteps {
    private RechargeSteps() {
    }

    /** An operator row of the app's table, written as the home screen writes GetServiceList's rows. */
    static void operator(String id, String name, String code, String serviceType) throws Exception {
        OperatorModel operator = new OperatorModel();
        operator.serviceID = id;
        operator.serviceName = name;
        operator.smsCode = code;
        operator.serviceType = serviceType;
        operator.serviceMode = operator.oprID = operator.plansLink = operator.ubTag = operator.oprImage = "";
        DaoAdapters dao = AppDatabase.lock.getInstance(RuntimeEnvironment.getApplication()).getOperatorDao();
        Thread writer = new Thread(() -> DBUtil.performBlocking(dao.database, false, true, new BillParserTask(6, dao, operator)));
        writer.start();
        writer.join();
    }

    /** Runs the main looper until the screen shows what is asked, for up to ten seconds. */
    static void until(String what, BooleanSupplier shown) throws Exception {
        if (!Phone.until(shown::getAsBoolean)) {
            throw new AssertionError("never shown: " + what);
        }
    }
}
