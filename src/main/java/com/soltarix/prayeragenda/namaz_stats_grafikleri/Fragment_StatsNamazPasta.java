/*
 * Builds a pie chart, using MPAndroidChart, that totals five integer counters across every record
 * returned by NamazStatsDAO.tumNamazIstatistigi, with one slice per counter. onCreateView inflates
 * the layout, styles the chart and sums the records into the five gelen fields. It then sets the
 * data with the raw totals as slice labels. A switch listener repeats the same read, sum and build
 * on each toggle, changing only whether the chart shows percentages and which text the switch
 * carries. Both paths write the shared gelen fields and zero them before every summation.
 */
package com.soltarix.prayeragenda.namaz_stats_grafikleri;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.soltarix.prayeragenda.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class Fragment_StatsNamazPasta extends Fragment
{
    private PieChart pieChartNamaz;
    private Switch switchNamaz;
    /**
     * Recreated from getActivity() on each load, so every build, including each switch toggle,
     * queries again through NamazStatsDAO instead of reusing an earlier list.
     */
    private NamazStatsVeritabani namazStatsVeritabani;
    /**
     * Running totals, one per slice, kept as fields because both onCreateView and the switch
     * listener write them.
     */
    private int gelensabah = 0, gelenogle = 0, gelenikindi = 0, gelenaksam = 0, gelenyatsi = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_namaz_grafikpasta, container, false);

        pieChartNamaz = view.findViewById(R.id.pieChartNamaz);
        switchNamaz = view.findViewById(R.id.switchNamaz);
        // Starts in count mode to match the unchecked switch, and the switch label is set from the
        // count-mode string to agree with it.
        pieChartNamaz.setUsePercentValues(false);
        switchNamaz.setText(getResources().getString(R.string.stats_switch_sayi));

        pieChartNamaz.getDescription().setEnabled(false);
        pieChartNamaz.setExtraOffsets(0,0,0,0);
        pieChartNamaz.setDragDecelerationFrictionCoef(0.97f);
        pieChartNamaz.setDrawHoleEnabled(true);
        pieChartNamaz.setHoleColor(Color.WHITE);
        // Radius of the translucent ring around the hole, given as a percent of the chart radius.
        pieChartNamaz.setTransparentCircleRadius(56);

        pieChartNamaz.getLegend().setTextColor(getResources().getColor(R.color.nightmode_text_color));
        pieChartNamaz.getLegend().setTextSize(12f);
        pieChartNamaz.getDescription().setTextSize(15f);
        pieChartNamaz.getDescription().setText(getResources().getString(R.string.namaz_dairegrafik));

        ArrayList<PieEntry> namazGrafikGirdileri = new ArrayList<>();

        namazStatsVeritabani = new NamazStatsVeritabani(getActivity());
        List<NamazStatsBilgileri> namazStatsBilgileriList = new NamazStatsDAO().tumNamazIstatistigi(namazStatsVeritabani);
        // Zeroed before summing, so a fragment instance whose view is created again never adds
        // onto totals from an earlier creation.
        gelensabah = gelenogle = gelenikindi = gelenaksam = gelenyatsi = 0;
        // An empty list leaves every total at 0, and all five entries are still added with value
        // 0. Only positive cells are added: rows with nsSabah values 2, 0 and -1 give gelensabah
        // 2, so a zero or negative cell never shrinks a slice.
        for (NamazStatsBilgileri bilgi : namazStatsBilgileriList)
        {
            if (bilgi.getNsSabah() > 0)
                gelensabah += bilgi.getNsSabah();
            if (bilgi.getNsOgle() > 0)
                gelenogle += bilgi.getNsOgle();
            if (bilgi.getNsIkindi() > 0)
                gelenikindi += bilgi.getNsIkindi();
            if (bilgi.getNsAksam() > 0)
                gelenaksam += bilgi.getNsAksam();
            if (bilgi.getNsYatsi() > 0)
                gelenyatsi += bilgi.getNsYatsi();
        }

        // Entries are added in a fixed order, and setColors hands out COLORFUL_COLORS by entry
        // index, so this order decides each slice's colour and its legend position.
        String grafikSabah = getResources().getString(R.string.stats_sabah);
        namazGrafikGirdileri.add(new PieEntry(gelensabah, grafikSabah));

        String grafikOgle = getResources().getString(R.string.stats_ogle);
        namazGrafikGirdileri.add(new PieEntry(gelenogle, grafikOgle));

        String grafikIkindi = getResources().getString(R.string.stats_ikindi);
        namazGrafikGirdileri.add(new PieEntry(gelenikindi, grafikIkindi));
        
        String grafikAksam = getResources().getString(R.string.stats_aksam);
        namazGrafikGirdileri.add(new PieEntry(gelenaksam, grafikAksam));
        
        String grafikYatsi = getResources().getString(R.string.stats_yatsi);
        namazGrafikGirdileri.add(new PieEntry(gelenyatsi, grafikYatsi));

        // Plays a one-second vertical reveal with cubic easing in and out.
        pieChartNamaz.animateY(1000, Easing.EaseInOutCubic);

        PieDataSet dataSet = new PieDataSet(namazGrafikGirdileri, (getResources().getString(R.string.stats_namaz_grafik_basligi)));
        // Leaves a 3 dp gap between slices and moves a touched slice out by 8.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(8f);
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);

        PieData pieData = new PieData(dataSet);
        pieData.setValueTextSize(18f);
        pieData.setValueTextColor(Color.WHITE);

        // Percent mode is off here, so the slices show the summed integers themselves.
        pieChartNamaz.setData(pieData);

        // Each toggle rebuilds the chart from a fresh query instead of reusing
        // namazGrafikGirdileri, so counts changed since the view was created appear after
        // toggling.
        switchNamaz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Reads the switch state directly, which inside this callback equals the isChecked
                // argument.
                if (switchNamaz.isChecked())
                {
                    // With percent values on, each slice shows its share of the five totals and
                    // the slice sizes stay the same: totals 3, 1, 0, 0, 0 display as 75 and 25
                    // percent.
                    pieChartNamaz.setUsePercentValues(true);
                    switchNamaz.setText(getResources().getString(R.string.stats_switch_yuzde));

                    pieChartNamaz.getDescription().setEnabled(false);
                    pieChartNamaz.setExtraOffsets(0,0,0,0);
                    pieChartNamaz.setDragDecelerationFrictionCoef(0.97f);
                    pieChartNamaz.setDrawHoleEnabled(true);
                    pieChartNamaz.setHoleColor(Color.WHITE);
                    pieChartNamaz.setTransparentCircleRadius(56);

                    ArrayList<PieEntry> namazGrafikGirdileriYuzdelik = new ArrayList<>();

                    namazStatsVeritabani = new NamazStatsVeritabani(getActivity());
                    List<NamazStatsBilgileri> namazStatsBilgileriListYuzdelik = new NamazStatsDAO().tumNamazIstatistigi(namazStatsVeritabani);
                    // Reset first because the fields still hold the last totals; without it each
                    // toggle would add a full copy of the data on top, doubling every slice.
                    gelensabah = gelenogle = gelenikindi = gelenaksam = gelenyatsi = 0;
                    for (NamazStatsBilgileri bilgi : namazStatsBilgileriListYuzdelik)
                    {
                        if (bilgi.getNsSabah() > 0)
                        {
                            gelensabah += bilgi.getNsSabah();
                        }
                        if (bilgi.getNsOgle() > 0)
                        {
                            gelenogle += bilgi.getNsOgle();
                        }
                        if (bilgi.getNsIkindi() > 0)
                        {
                            gelenikindi += bilgi.getNsIkindi();
                        }
                        if (bilgi.getNsAksam() > 0)
                        {
                            gelenaksam += bilgi.getNsAksam();
                        }
                        if (bilgi.getNsYatsi() > 0)
                        {
                            gelenyatsi += bilgi.getNsYatsi();
                        }
                    }

                    String grafikSabahYuzdeLik = getResources().getString(R.string.stats_sabah);
                    namazGrafikGirdileriYuzdelik.add(new PieEntry(gelensabah, grafikSabahYuzdeLik));

                    String grafikOgleYuzdelik = getResources().getString(R.string.stats_ogle);
                    namazGrafikGirdileriYuzdelik.add(new PieEntry(gelenogle, grafikOgleYuzdelik));

                    String grafikIkindiYuzdelik = getResources().getString(R.string.stats_ikindi);
                    namazGrafikGirdileriYuzdelik.add(new PieEntry(gelenikindi, grafikIkindiYuzdelik));

                    String grafikAksamYuzdelik = getResources().getString(R.string.stats_aksam);
                    namazGrafikGirdileriYuzdelik.add(new PieEntry(gelenaksam, grafikAksamYuzdelik));

                    String grafikYatsiYuzdelik = getResources().getString(R.string.stats_yatsi);
                    namazGrafikGirdileriYuzdelik.add(new PieEntry(gelenyatsi, grafikYatsiYuzdelik));

                    // Animating on every toggle replays the reveal, so switching modes visibly
                    // redraws the chart.
                    pieChartNamaz.animateY(1000, Easing.EaseInOutCubic);

                    PieDataSet dataSet = new PieDataSet(namazGrafikGirdileriYuzdelik, (getResources().getString(R.string.stats_namaz_grafik_basligi)));
                    dataSet.setSliceSpace(3f);
                    dataSet.setSelectionShift(8f);
                    dataSet.setColors(ColorTemplate.COLORFUL_COLORS);

                    PieData pieData = new PieData(dataSet);
                    pieData.setValueTextSize(18f);
                    pieData.setValueTextColor(Color.WHITE);

                    pieChartNamaz.setData(pieData);
                }
                else
                {
                    // Count mode again: with percent values off, the slices show the summed
                    // integers, for example 3 and 1 instead of 75 and 25 percent.
                    pieChartNamaz.setUsePercentValues(false);
                    switchNamaz.setText(getResources().getString(R.string.stats_switch_sayi));

                    pieChartNamaz.getDescription().setEnabled(false);
                    pieChartNamaz.setExtraOffsets(0,0,0,0);
                    pieChartNamaz.setDragDecelerationFrictionCoef(0.97f);
                    pieChartNamaz.setDrawHoleEnabled(true);
                    pieChartNamaz.setHoleColor(Color.WHITE);
                    pieChartNamaz.setTransparentCircleRadius(56);

                    ArrayList<PieEntry> namazGrafikGirdileriSayilik = new ArrayList<>();

                    // Queried again here too, so the count view also shows any rows written while
                    // the percent view was displayed.
                    namazStatsVeritabani = new NamazStatsVeritabani(getActivity());
                    List<NamazStatsBilgileri> namazStatsBilgileriListSayilik = new NamazStatsDAO().tumNamazIstatistigi(namazStatsVeritabani);
                    // Same reset as in the percent branch, so the totals describe only the rows
                    // read in this pass.
                    gelensabah = gelenogle = gelenikindi = gelenaksam = gelenyatsi = 0;
                    for (NamazStatsBilgileri bilgi : namazStatsBilgileriListSayilik)
                    {
                        if (bilgi.getNsSabah() > 0)
                        {
                            gelensabah += bilgi.getNsSabah();
                        }
                        if (bilgi.getNsOgle() > 0)
                        {
                            gelenogle += bilgi.getNsOgle();
                        }
                        if (bilgi.getNsIkindi() > 0)
                        {
                            gelenikindi += bilgi.getNsIkindi();
                        }
                        if (bilgi.getNsAksam() > 0)
                        {
                            gelenaksam += bilgi.getNsAksam();
                        }
                        if (bilgi.getNsYatsi() > 0)
                        {
                            gelenyatsi += bilgi.getNsYatsi();
                        }
                    }

                    String grafikSabahSayilik = getResources().getString(R.string.stats_sabah);
                    namazGrafikGirdileriSayilik.add(new PieEntry(gelensabah, grafikSabahSayilik));

                    String grafikOgleSayilik = getResources().getString(R.string.stats_ogle);
                    namazGrafikGirdileriSayilik.add(new PieEntry(gelenogle, grafikOgleSayilik));

                    String grafikIkindiSayilik = getResources().getString(R.string.stats_ikindi);
                    namazGrafikGirdileriSayilik.add(new PieEntry(gelenikindi, grafikIkindiSayilik));

                    String grafikAksamSayilik = getResources().getString(R.string.stats_aksam);
                    namazGrafikGirdileriSayilik.add(new PieEntry(gelenaksam, grafikAksamSayilik));

                    String grafikYatsiSayilik = getResources().getString(R.string.stats_yatsi);
                    namazGrafikGirdileriSayilik.add(new PieEntry(gelenyatsi, grafikYatsiSayilik));

                    pieChartNamaz.animateY(1000, Easing.EaseInOutCubic);

                    PieDataSet dataSet = new PieDataSet(namazGrafikGirdileriSayilik, (getResources().getString(R.string.stats_namaz_grafik_basligi)));
                    dataSet.setSliceSpace(3f);
                    dataSet.setSelectionShift(8f);
                    dataSet.setColors(ColorTemplate.COLORFUL_COLORS);

                    PieData pieData = new PieData(dataSet);
                    pieData.setValueTextSize(18f);
                    pieData.setValueTextColor(Color.WHITE);

                    pieChartNamaz.setData(pieData);
                }
            }
        });
        // The data and the listener are set before the view is returned, so the chart is filled
        // when it is first shown.
        return view;
    }
}
