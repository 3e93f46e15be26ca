/*
 * Sends GET requests through the shared Volley queue and reports the outcome to an
 * ApiRespondInterface. Volley delivers both callbacks on the main thread, so callers may touch
 * views in them.
 */
package com.belvazo.patrons.ApiRequest;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.belvazo.patrons.Utils.Constant;

public class StringRequestApi {
    private static StringRequestApi mInstance = null;

    public static StringRequestApi getInstance() {
        if (mInstance == null) {
            mInstance = new StringRequestApi();
        }
        return mInstance;
    }

    public void getJsonValue(Context context, String url, final ApiRespondInterface apiRespondInterface) {
        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> apiRespondInterface.successApi(response),
                error -> apiRespondInterface.failApi(Constant.ApiFail));
        // Tagged with the caller's simple class name, such as NewsActivity.
        AppController.getInstance().addToRequestQueue(request, context.getClass().getSimpleName());
    }
}
