/*
 * Stand-in for Google Play services' SMS Retriever. No SMS network exists here: the retriever is
 * started and succeeds, and an SMS that reaches the device is delivered as the SMS_RETRIEVED_ACTION
 * broadcast (with EXTRA_STATUS and EXTRA_SMS_MESSAGE), sent with SEND_PERMISSION.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }

    public static final class SmsRetrieverClient {
        public Task<Void> startSmsRetriever() {
            // Always succeeds here; the real task can fail with an ApiException.
            return Tasks.forResult(null);
        }
    }
}
