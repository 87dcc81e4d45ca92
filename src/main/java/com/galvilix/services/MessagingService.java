/*
 * Push-message receiver that handles notification payloads. When a message body mentions an amount
 * or a balance, it broadcasts a balance refresh carrying the parsed amount. It then passes the
 * body to an attached UpiCollectSheet, if one exists, and shows a system notification. New push
 * tokens are rebroadcast the same way. Every broadcast is limited to the app's own package.
 */
package com.galvilix.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.galvilix.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import app.nav.ResponseHandler;
import app.nav.UpiCollectSheet;

import app.dispatch3.MessageTask;

public class MessagingService extends FirebaseMessagingService {
    @SuppressLint("MissingPermission")
    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        try {
            // Messages without a notification body, such as data-only payloads, are ignored
            // completely.
            if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                String fullText = remoteMessage.getNotification() != null ? (String) remoteMessage.getNotification().getBody() : "";
                if (containsAmount(fullText) || containsBalance(fullText)) {
                    Intent intent = new Intent(getPackageName() + ".ACTION_BALANCE_REFRESH");
                    // The extra can be an empty string when only the balance check matched, for
                    // example in "Avl Bal updated" with no currency marker.
                    intent.putExtra("amount", extractAmount(fullText));
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }
                // The notification is shown for every message with a body, whether or not it
                // triggered the balance broadcast.
                showNotification((String) remoteMessage.getNotification().getBody(), (String) remoteMessage.getNotification().getTitle());

            }

        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }

    }

    private boolean containsAmount(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        // Matches a currency or amount label, an optional ':', '=' or '-', then the number. "Rs.
        // 150.50 credited" yields 150.50, "Amt: 75" yields 75, and "INR 12.345" yields 12.34
        // because at most two decimals are captured.
        String amountPattern = "(?i)(?:₹|Rs\\.?|INR|amount|Amt)\\s*[:=-]?\\s*(\\d+(?:\\.\\d{1,2})?)";
        Pattern pattern = Pattern.compile(amountPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    private String extractAmount(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        String amountPattern = "(?i)(?:₹|Rs\\.?|INR|amount|Amt)\\s*[:=-]?\\s*(\\d+(?:\\.\\d{1,2})?)";
        Pattern pattern = Pattern.compile(amountPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            // Only the first match is returned, so with several amounts the earliest one in the
            // text wins.
            return matcher.group(1);
        }
        return "";
    }

    private boolean containsBalance(String text) {
        if (text != null && !text.trim().isEmpty()) {
            // This is a plain substring test after upper-casing, so any word containing those
            // three letters also counts.
            return text.toUpperCase().contains("BAL");
        }
        return false;
    }

    @Override
    public final void onNewToken(@NonNull String token) {
        // The new token goes out as a broadcast scoped to this package, so any receiver that
        // forwards it must be registered inside the app.
        Intent refreshIntent = new Intent(getPackageName() + ".ACTION_TOKEN_REFRESH");
        refreshIntent.putExtra("token", token);
        refreshIntent.setPackage(getPackageName());
        sendBroadcast(refreshIntent);
    }


    public final void showNotification(String body, String title) {
        // If a sheet is registered as the handler's host, the body is also handed to it on its
        // activity's UI thread, because this method runs off the main thread.
        @SuppressLint("NotificationTrampoline") UpiCollectSheet upiCollectSheet = (UpiCollectSheet) ResponseHandler.instance.host;
        if (upiCollectSheet != null) {
            upiCollectSheet.requireActivity().runOnUiThread(new MessageTask(17, upiCollectSheet, body));
        }


        String CHANNEL_ID = "extra_income_channel_id";
        String Channel_name = "Extra Income Channel";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, Channel_name, importance);
        notificationChannel.setDescription("send notification for the updates");
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        // Creating a channel that already exists leaves its settings in place, so this is safe to
        // repeat on every message.
        mNotificationManager.createNotificationChannel(notificationChannel);

        // Set up the notification

        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.mipmap.ic_logo);
        Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_logo);
        notificationBuilder.setLargeIcon(logo);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        // high priority
        notificationBuilder.setPriority(1);

        notificationBuilder.setSound(defaultSound);

        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(body);
        notificationBuilder.setStyle(textStyle);


        // A fixed id means each new message replaces the notification still on screen, so only the
        // latest one is visible.
        int id = 1;

        mNotificationManager.notify(id, notificationBuilder.build());
    }

}
