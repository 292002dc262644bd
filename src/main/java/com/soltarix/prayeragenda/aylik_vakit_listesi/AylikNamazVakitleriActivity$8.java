/*
 * Error callback paired with the city list request. It ignores the error, so a failed request
 * leaves the city spinner unfilled and no district request follows.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores errors of the city list request.
 */
class AylikNamazVakitleriActivity$8 implements Response.ErrorListener {

    final AylikNamazVakitleriActivity activity;

    AylikNamazVakitleriActivity$8(AylikNamazVakitleriActivity aylikNamazVakitleriActivity)
    {
        this.activity = aylikNamazVakitleriActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
    }
}
