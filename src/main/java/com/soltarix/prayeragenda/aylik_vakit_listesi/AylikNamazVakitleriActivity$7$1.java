/*
 * Listener on the city spinner. On each selection it restyles the shown row and stores the city
 * name on the activity. It then queues a GET request for that city's districts, whose callbacks
 * fill the district spinner.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IllerModelTR;

/**
 * Loads the districts of the selected city.
 */
class AylikNamazVakitleriActivity$7$1 implements AdapterView.OnItemSelectedListener {

    final AylikNamazVakitleriActivity$7 parent;

    AylikNamazVakitleriActivity$7$1(AylikNamazVakitleriActivity$7 parent)
    {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        TextView textView = (TextView)adapterview.getChildAt(0);
        if(textView != null)
        {
            textView.setTextColor(parent.activity.getResources().getColor(R.color.widgetBeyazi));
            textView.setTextSize(18F);
        }
        IllerModelTR illermodeltr = (IllerModelTR)adapterview.getSelectedItem();
        String s1 = illermodeltr.getSehirID();
        parent.activity.ilAdiTR = illermodeltr.getSehirAdi();
        // The city ID is trimmed and appended as the last path segment, so an ID of " 6 " gives a
        // path ending in /ilceler/6.
        String s2 = "https://ezanvakti.herokuapp.com/ilceler/" + s1.trim();
        // Method 0 is GET in Volley. The city model is handed to the success listener so the city
        // name travels with the district list.
        StringRequest request = new StringRequest(0, s2, new AylikNamazVakitleriActivity$7$1$1(this, illermodeltr),
                new AylikNamazVakitleriActivity$7$1$2(this));
        // Each attempt waits 8000 ms and the request is retried once. With a backoff multiplier of
        // 1, the retry's timeout also stays 8000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0F));
        Utils.istekKuyrugu(parent.activity).add(request);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview)
    {
    }
}
