/*
 * Receives incoming SMS broadcasts, rebuilds each message from its PDUs, cuts out the text after
 * the first colon, and rebroadcasts that text inside the app under the action "otp" with the extra
 * "message".
 */
package com.belvazo.patrons.OtpView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SmsReader extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle extras = intent.getExtras();

        if ( extras != null){
            try{

                // The raw message parts are read from the "pdus" extra, and each part is handled
                // separately.
                Object[] pdus = (Object[]) extras.get("pdus");

                for ( int i = 0; i < pdus.length; i++)
                {
                    SmsMessage smsmsg = SmsMessage.createFromPdu((byte[]) pdus[i]);

                    String senderNum = smsmsg.getDisplayOriginatingAddress();
                    // Takes the text between the first and second colon. For example, "Your OTP
                    // is: 123456." gives " 123456.", and the next line trims it to " 123456",
                    // keeping the leading space. A body with no colon throws here, the catch below
                    // logs it, and the remaining parts are skipped.
                    String message = smsmsg.getDisplayMessageBody().split(":")[1];

                    message = message.substring(0,message.length()-1);

                    Log.i("SmsReceiver", "senderNum: "+ senderNum + "; message: " + message);

                    // Pass the extracted OTP on to local listeners
                    Intent myIntent = new Intent("otp");
                    myIntent.putExtra("message", message);
                    // Sent through LocalBroadcastManager, so only receivers registered in this app
                    // for the "otp" action get it.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(myIntent);

                }
            }catch(Exception e){
                Log.e("SmsReceiver", "Exception smsReceiver" +e);

            }
        }
    }
}
