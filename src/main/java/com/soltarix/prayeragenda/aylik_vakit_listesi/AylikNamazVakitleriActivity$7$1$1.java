/*
 * Volley success callback for one city's district request. It re-decodes the body, parses a JSON
 * array of district objects into the shared district list, and binds that list to the district
 * spinner with a fresh selection listener. The city model given at construction is passed on, so
 * the district listener can record the city name.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IlcelerModelTR;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IllerModelTR;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the district spinner from the district list response.
 */
class AylikNamazVakitleriActivity$7$1$1 implements Response.Listener<String> {

    final AylikNamazVakitleriActivity$7$1 parent;
    final IllerModelTR illerModelim;

    AylikNamazVakitleriActivity$7$1$1(AylikNamazVakitleriActivity$7$1 parent, IllerModelTR illermodeltr)
    {
        this.parent = parent;
        this.illerModelim = illermodeltr;
    }

    @Override
    public void onResponse(String s1)
    {
        try {
            try {
                // Response text arrives as ISO-8859-1, re-read it as UTF-8
                byte[] bytes = s1.toString().getBytes("ISO-8859-1");
                s1 = new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONArray jsonarray = new JSONArray(s1);
            // The same list object is reused for each city selection, so clearing it first keeps
            // the previous city's districts from piling up.
            parent.parent.arrayListIlcelerListesi.clear();
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // Each object must carry IlceAdi, IlceAdiEn and IlceID. A missing key throws
                // JSONException, which skips the adapter and listener setup below.
                String s2 = jsonobject.getString("IlceAdi");
                String s3 = jsonobject.getString("IlceAdiEn");
                String s4 = jsonobject.getString("IlceID");
                IlcelerModelTR ilcelerModelTR = new IlcelerModelTR(s2, s3, s4);
                parent.parent.arrayListIlcelerListesi.add(ilcelerModelTR);
            }

            parent.parent.activity.ilcelerModelTRArrayAdapter = new ArrayAdapter<>(parent.parent.activity.getApplicationContext(),
                    android.R.layout.simple_dropdown_item_1line, parent.parent.arrayListIlcelerListesi);
            parent.parent.activity.ilcelerModelTRArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            parent.parent.spinnerNvAlertViewIlce.setAdapter(parent.parent.activity.ilcelerModelTRArrayAdapter);
            parent.parent.spinnerNvAlertViewIlce.setOnItemSelectedListener(new AylikNamazVakitleriActivity$7$1$1$1(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
