/*
 * Stand-in for the native library ICPAPI_JNI (libICPAPI_JNI.so): a call that failed
 * locally, carrying the ResultInterface code that the CAPI native returns for it.
 */
package com.huawei.itellin.icpapi.jni;

import java.io.IOException;

class CallFailure extends IOException {
    final int code;

    CallFailure(int code) {
        super("ICPAPI result " + code);
        this.code = code;
    }
}
