/*
 * Background work task that logs the user out on the server. It reads the stored mobile number,
 * SMS password and session id from the app preferences, builds an XML LOGOUT request and hands it
 * to RequestSender. Any exception thrown along the way, including the uninitialised-preferences
 * check, is caught in doWork and reported as a failed result instead of crashing the worker.
 */
package com.galvilix.securityUtils.logoutService;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;


import app.config.AppConfig;

import app.prefs.AppPrefsHolder;

import app.sms.RequestSender;

import android.content.SharedPreferences;

import androidx.work.ListenableWorker.Result.Failure;
import androidx.work.ListenableWorker.Result;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result.Success;

public class AutoLogoutWorker extends Worker {

    public final Context context;

    public AutoLogoutWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {
        try {
            performLogout();
            // Success only means the request was handed off, because performLogout does not wait
            // for a reply.
            return new Success(Data.EMPTY);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure result tells the work framework not to retry this run.
            return new Failure();
        }
    }

    public final void performLogout() {

            RequestSender logout = new RequestSender();
            // AppPrefsHolder.config is read again before each key, and an uninitialised holder
            // throws, which doWork turns into Failure.
            AppConfig config = AppPrefsHolder.config;
            if (config == null) {
                throw new IllegalStateException("Call init() first");
            }
            // A missing key reads as an empty string, and an empty value stops the logout below.
            String mobNo = ((SharedPreferences) config.preferences).getString("key_mob", "");
            config = AppPrefsHolder.config;
            if (config == null) {
                throw new IllegalStateException("Call init() first");
            }
            String pwd = ((SharedPreferences) config.preferences).getString("key_sms_pass", "");
            config = AppPrefsHolder.config;
            if (config == null) {
                throw new IllegalStateException("Call init() first");
            }
            String sessionkey = ((SharedPreferences) config.preferences).getString("key_session_id", "");

            // When the mobile number, password or session id is empty, no request is built or
            // sent. The method just returns, and doWork still reports Success.
            if (pwd != null && mobNo != null
                    && (mobNo.isEmpty() || pwd.isEmpty() || sessionkey != null && sessionkey.isEmpty())) {
                return;
            }

            String request = "<MRREQ><REQTYPE>LOGOUT</REQTYPE>" +
                    "<MOBILENO>" + mobNo + "</MOBILENO>" +
                    "<SMSPWD>" + pwd + "</SMSPWD>" +
                    "<LOGINLOGID>" + sessionkey + "</LOGINLOGID></MRREQ>";

            // The reply is not awaited or read, so this method returns before the
            // server responds.
            logout.sendSessionRequest(context, request, "DoLogout", false);
    }
}
