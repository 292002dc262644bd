/*
 * Error callback paired with the district request. It does nothing, so after a failure the
 * district spinner keeps whatever it showed before.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores errors of the district list request.
 */
class AylikNamazVakitleriActivity$7$1$2 implements Response.ErrorListener {

    final AylikNamazVakitleriActivity$7$1 parent;

    AylikNamazVakitleriActivity$7$1$2(AylikNamazVakitleriActivity$7$1 parent)
    {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
    }
}
