/*
 * Turns each incoming Firebase message into a single notification that opens HinarioCCB, passing
 * the text in the "mensagem" extra.
 */
package com.solvavan.hinario5.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.solvavan.hinario5.HinarioCCB;
import com.solvavan.hinario5.R;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The text is read from the data payload under the "message" key.
        String message = remoteMessage.getData().get("message");
        showNotification(message);
    }

    private void showNotification(String message) {
        Intent i = new Intent(this, HinarioCCB.class);
        i.putExtra("mensagem", message);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap always delivers the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.nome_app))
                .setContentText(message)
                .setSmallIcon(R.drawable.icone)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        manager.notify(0, builder.build());
    }

}
