// Stand-in for the Alipay SDK (com.alipay.sdk.app), not served: payment is not rebuilt, every pay is cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Never pays: answers resultStatus 6001 (cancelled by the user). */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
