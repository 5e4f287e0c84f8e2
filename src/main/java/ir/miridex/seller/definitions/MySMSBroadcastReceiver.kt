/*
 * Receives SMS Retriever broadcasts and forwards the result to one listener. A successful
 * retrieval yields the code line of the message, and a timeout is reported separately. The
 * listener must be set through `initOTPListener` before the broadcast arrives, or the result is
 * dropped.
 */
package ir.miridex.seller.definitions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import timber.log.Timber

class MySMSBroadcastReceiver : BroadcastReceiver() {

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }

    private var otpReceiver: OTPReceiveListener? = null
    fun initOTPListener(receiver: OTPReceiveListener) {
        otpReceiver = receiver
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras: Bundle? = intent.extras
            // A broadcast without extras throws here, and a missing or non-Status status value
            // throws at the force-unwrap on the next line.
            val status: Status? = extras!![SmsRetriever.EXTRA_STATUS] as? Status
            when (status!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val otp = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    Timber.tag("OTP_Message").d("OTP message received")
                    // Example: "<#> Your code\n12345\nxyz\n" loses its "<#> " prefix and splits
                    // into ["Your code","12345","xyz"] once trailing empties are dropped, so
                    // "12345" is delivered. A message with fewer than two lines throws an index
                    // exception.
                    if (otpReceiver != null) {
                        // The code is on the second non-trailing line of the message
                        val message =
                            otp.replace("<#> ", "").split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()[1]
                        otpReceiver!!.onOTPReceived(message)
                    }
                }
                // Status codes other than success and timeout are ignored.
                CommonStatusCodes.TIMEOUT -> if (otpReceiver != null) {
                    otpReceiver!!.onOTPTimeOut()
                }
            }
        }
    }

}
