/*
 * Listens on the district spinner and copies the chosen district's name and ID into the activity's
 * fields. It also copies the city captured when the district list was built, and it reaches the
 * activity through the chain of parent listeners.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IlcelerModelTR;

/**
 * Stores the selected district (and its city) on the activity.
 */
class AylikNamazVakitleriActivity$7$1$1$1 implements AdapterView.OnItemSelectedListener
{
    final AylikNamazVakitleriActivity$7$1$1 parent;

    AylikNamazVakitleriActivity$7$1$1$1(AylikNamazVakitleriActivity$7$1$1 parent)
    {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The first child is the spinner's displayed row; it can be null, hence the check, and it
        // is restyled white at 18sp.
        TextView textView = (TextView)adapterview.getChildAt(0);
        if(textView != null)
        {
            textView.setTextColor(parent.parent.parent.activity.getResources().getColor(R.color.widgetBeyazi));
            textView.setTextSize(18F);
        }
        IlcelerModelTR ilcelerModelTR = (IlcelerModelTR)adapterview.getSelectedItem();
        parent.parent.parent.activity.ilceAdiTR = ilcelerModelTR.getIlceAdi();
        parent.parent.parent.activity.ilceID = ilcelerModelTR.getIlceID();
        // The city name comes from the model held by the response listener, not from the city
        // spinner's current item.
        parent.parent.parent.activity.ilAdiTR = parent.illerModelim.getSehirAdi();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview)
    {
    }
}
