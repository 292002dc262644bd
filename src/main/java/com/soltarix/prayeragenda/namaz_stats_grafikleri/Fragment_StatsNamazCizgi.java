/*
 * Shows a line chart of how many of the five daily prayers were logged on each day of a chosen
 * month-year, with a spinner to pick the month-year and a detail dialog per point. onCreateView
 * reads every stats record to fill the spinner with distinct month-year keys. It then plots the
 * records for the current selection as points whose x is the day count and whose y is the sum of
 * the five prayer values. Picking another spinner entry clears and rebuilds the chart the same
 * way. Tapping a point builds a "day/month-year" key, queries that day's record and shows its five
 * values in an AlertDialog; the gesture callbacks only write to the log.
 */
package com.soltarix.prayeragenda.namaz_stats_grafikleri;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.soltarix.prayeragenda.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both gesture and value-selection listener on the chart, so the tap-to-detail
 * flow lives in onValueSelected while the gesture callbacks only log.
 */
public class Fragment_StatsNamazCizgi extends Fragment implements OnChartGestureListener, OnChartValueSelectedListener {

    private static final String TAG = "Fragment_StatsNamazCizgi";
    private View rootview;
    private Context nsContext;
    private LineChart cizgiGrafigi;
    /**
     * Database handle created in onCreateView and shared by the initial plot, the spinner listener
     * and the detail lookup in onValueSelected; those later callbacks need onCreateView to have
     * run first.
     */
    private NamazStatsVeritabani namazStatsVeritabani;
    /**
     * Its selected item is the month-year key used both to filter the plotted records and to build
     * the lookup key when a point is tapped.
     */
    private Spinner spinnerNamazCizgiGrafik;
    private ArrayAdapter<String> dataAdapterForNamazStats;
    /**
     * Records for the month-year selected when the view was created; the spinner listener reuses
     * this list for its label count instead of the newly filtered list.
     */
    private ArrayList<NamazStatsBilgileri> ayyilArrayList;

    public Fragment_StatsNamazCizgi() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootview = inflater.inflate(R.layout.fragment_namaz_grafik_cizgi, container, false);

        cizgiGrafigi = (LineChart) rootview.findViewById(R.id.cizgiGrafigi);
        spinnerNamazCizgiGrafik = (Spinner) rootview.findViewById(R.id.spinnerNamazCizgiGrafik);
        cizgiGrafigi.setOnChartGestureListener(Fragment_StatsNamazCizgi.this);
        cizgiGrafigi.setOnChartValueSelectedListener(Fragment_StatsNamazCizgi.this);
        cizgiGrafigi.setDragEnabled(true);
        // Dragging stays on while pinch/zoom scaling is off, so onChartScale is not expected to
        // fire from user zooming.
        cizgiGrafigi.setScaleEnabled(false);

        // Only the left Y axis is used; it is given fixed 0 to 5 labels further down.
        cizgiGrafigi.getAxisRight().setEnabled(false);

        // Granularity 1 keeps X labels on whole numbers, since each x value is an integer day
        // count.
        cizgiGrafigi.getXAxis().setGranularity(1f);
        cizgiGrafigi.getXAxis().setGranularityEnabled(true);
        cizgiGrafigi.notifyDataSetChanged();

        cizgiGrafigi.getLegend().setTextSize(12f);
        cizgiGrafigi.getLegend().setTextColor(getResources().getColor(R.color.nightmode_text_color));
        cizgiGrafigi.getDescription().setTextColor(getResources().getColor(R.color.nightmode_text_color));

        cizgiGrafigi.getDescription().setTextSize(12f);
        cizgiGrafigi.getDescription().setText(getResources().getString(R.string.namaz_cizgigrafik));

        // Opened with the hosting activity as context, so getActivity must be non-null here, which
        // holds during onCreateView.
        namazStatsVeritabani = new NamazStatsVeritabani(getActivity());
        NamazStatsDAO namazStatsDAO = new NamazStatsDAO();
        ArrayList<NamazStatsBilgileri> tummulyars = namazStatsDAO.tumNamazIstatistigi(namazStatsVeritabani);

        try {
            List<String> list = new ArrayList<String>();

            // Collects each month-year key once, keeping first-seen order, so duplicates across
            // days produce a single spinner entry.
            for (NamazStatsBilgileri mulyarrrr : tummulyars) {
                String ayyl = mulyarrrr.getNsAyYil();
                if (!list.contains(ayyl)) {
                    list.add(ayyl);
                }
            }
            dataAdapterForNamazStats = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
            dataAdapterForNamazStats.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerNamazCizgiGrafik.setAdapter(dataAdapterForNamazStats);

            //entry salatlar.
            ArrayList<Entry> entries = new ArrayList<>();
            // Right after setAdapter the spinner reports its first item as selected; with no
            // records the list is empty, getSelectedItem returns null, toString throws, and the
            // catch below leaves the chart without data.
            String secilenAyYil = spinnerNamazCizgiGrafik.getSelectedItem().toString();
            ayyilArrayList = new NamazStatsDAO().namazStatsFiltreAyYil(namazStatsVeritabani,secilenAyYil);
            ArrayList<NamazStatsBilgileri> ayyilMulyar = new NamazStatsDAO().namazStatsFiltreAyYil(namazStatsVeritabani,secilenAyYil);
            for (NamazStatsBilgileri ster : ayyilMulyar) {
                // Y value is the sum of the five prayer fields; for example values 1,1,0,1,1 on
                // day 12 give the point (12, 4).
                int yatayeksen = (ster.getNsSabah()+ster.getNsOgle()+ster.getNsIkindi()+ster.getNsAksam()+ster.getNsYatsi());
                int dikeyeksen = ster.getNsGunSay();
                // Entry takes x first, so the day count goes on the horizontal axis and the prayer
                // total on the vertical axis.
                entries.add(new Entry(dikeyeksen, yatayeksen));
            }

            LineDataSet dataSet = new LineDataSet(entries, "Kılınan Namazlar");
            dataSet.setFillAlpha(110);
            dataSet.setColor(Color.YELLOW);
            dataSet.setCircleColor(Color.WHITE);
            dataSet.setLineWidth(4f);
            dataSet.setValueTextSize(18f);
            dataSet.setValueTextColor(getResources().getColor(R.color.acik_sari));
            dataSet.setDrawIcons(false);
            dataSet.setCircleHoleColor(Color.RED);
            dataSet.setGradientColor(Color.RED, Color.YELLOW);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            LineData lineData = new LineData(dataSets);
            List<String> labels = new ArrayList<String>();
            String nsTarih = "";
            for (NamazStatsBilgileri yildaki : ayyilArrayList) {
                nsTarih = String.valueOf(yildaki.getNsTarih());
                labels.add(String.valueOf(yildaki.getNsGunSay()));
            }
            XAxis xAxis = cizgiGrafigi.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(getResources().getColor(R.color.acik_sari));
            xAxis.setTextSize(13f);
            // One label slot per record of the selected month-year, so every day gets a tick when
            // space allows.
            xAxis.setLabelCount(labels.size());
            xAxis.setLabelRotationAngle(-45f);

            //YAXIS SOL
            List<String> labels1 = new ArrayList<String>();
            labels1.add("0");
            labels1.add("1");
            labels1.add("2");
            labels1.add("3");
            labels1.add("4");
            labels1.add("5");

            YAxis yAxis = cizgiGrafigi.getAxisLeft();
            // IndexAxisValueFormatter maps a y value to the label at that index, so 0 through 5
            // show as "0" to "5"; there is no label at index 6.
            yAxis.setValueFormatter(new IndexAxisValueFormatter(labels1));
            yAxis.setDrawGridLines(false);
            yAxis.setTextColor(getResources().getColor(R.color.acik_sari));
            yAxis.setTextSize(15f);
            // Fixed range 0 to 6 leaves headroom above the top possible total of 5, so points at 5
            // are not drawn on the chart edge.
            yAxis.setAxisMinimum(0F);
            yAxis.setAxisMaximum(6F);
            cizgiGrafigi.setData(lineData);
            cizgiGrafigi.invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }

        //spinner ile grafik tetikleyiyoruz.
        spinnerNamazCizgiGrafik.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                String secilenAyYil = spinnerNamazCizgiGrafik.getSelectedItem().toString();
                // Clears the previous month's data before new entries are set, so old points do
                // not remain between the two calls.
                cizgiGrafigi.clear();
                ArrayList<NamazStatsBilgileri> ayyilList = new NamazStatsDAO().namazStatsFiltreAyYil(namazStatsVeritabani, secilenAyYil);
                for (NamazStatsBilgileri altuntop : ayyilList) {
                    int yatayeksen = (altuntop.getNsSabah()+altuntop.getNsOgle()+altuntop.getNsIkindi()+altuntop.getNsAksam()+altuntop.getNsYatsi());
                    int dikeyeksen = altuntop.getNsGunSay();
                    entries.add(new Entry(dikeyeksen, yatayeksen));
                }

                LineDataSet dataSet = new LineDataSet(entries, "Kılınan Namazlar");
                dataSet.setFillAlpha(110);
                dataSet.setColor(Color.YELLOW);
                dataSet.setCircleColor(Color.WHITE);
                dataSet.setLineWidth(4f);
                dataSet.setValueTextSize(18f);
                dataSet.setValueTextColor(Color.WHITE);
                dataSet.setDrawIcons(false);
                dataSet.setCircleRadius(8f);
                dataSet.setCircleHoleRadius(4f);
                dataSet.setCircleHoleColor(Color.RED);
                dataSet.setGradientColor(Color.RED, Color.YELLOW);


                List<String> labels = new ArrayList<String>();
                // Label count comes from ayyilArrayList, the list loaded for the initial
                // selection, not from ayyilList just queried.
                for (NamazStatsBilgileri yildaki : ayyilArrayList) {
                    labels.add(String.valueOf(yildaki.getNsGunSay()));
                }

                //X EKSENI
                XAxis xAxis = cizgiGrafigi.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(getResources().getColor(R.color.acik_sari));
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1f);
                xAxis.setTextSize(13f);
                xAxis.setLabelCount(labels.size());
                xAxis.setLabelRotationAngle(-45f);

                //YAXIS SOL
                List<String> labels1 = new ArrayList<String>();
                labels1.add("0");
                labels1.add("1");
                labels1.add("2");
                labels1.add("3");
                labels1.add("4");
                labels1.add("5");

                YAxis yAxis = cizgiGrafigi.getAxisLeft();
                // Same index formatter as the first plot; the axis minimum and maximum set in
                // onCreateView remain on the same YAxis object.
                yAxis.setValueFormatter(new IndexAxisValueFormatter(labels1));
                yAxis.setTextColor(getResources().getColor(R.color.acik_sari));
                yAxis.setDrawGridLines(false);
                yAxis.setGranularity(1f);

                dataSets.add(dataSet);
                LineData lineData = new LineData(dataSets);

                // setData followed by invalidate is needed for the chart to redraw with the new
                // month's entries.
                cizgiGrafigi.setData(lineData);
                cizgiGrafigi.invalidate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return rootview;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // This and the other gesture callbacks below only log to Logcat with the literal tag
        // "TAG"; none changes the chart or fragment state.
        Log.e("TAG", "onChartGestureStart: X: " + me.getX() + " Y: " + me.getY());
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        Log.e("TAG", "onChartGestureEnd: " + lastPerformedGesture);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        Log.e("TAG", "onChartLongPressed: ");
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        Log.e("TAG", "onChartDoubleTapped: " + me.getAxisValue(2));
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        Log.e("TAG", "onChartSingleTapped: ");

        // getMetaState returns the modifier-key state flags of the touch event, not a chart
        // coordinate, despite the variable name.
        float getyaxisdegeri = me.getMetaState();
        Log.e("yDegeri", String.valueOf(getyaxisdegeri));
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        Log.e("TAG", "onChartFling: veloX: " + velocityX + " veloY: " + velocityY);
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        Log.e("TAG", "onChartScale: ScaleX: " + scaleX + " ScaleY: " + scaleY);
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        Log.e("TAG", "onChartTranslate: dX: " + dX + " dY: " + dY);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Truncates the float x back to the integer day count it was built from, such as 12.0f to
        // 12.
        int getxval = (int) e.getX();
        String spineritem = spinnerNamazCizgiGrafik.getSelectedItem().toString();
        // Lookup key is "day/selected month-year", for example day 12 plus spinner item S gives
        // "12/S", which detaylandirTarih uses to find that day's record.
        String stringClickXandSpinner = getxval + "/" + spineritem;
        String notification = stringClickXandSpinner;

        AlertDialog.Builder builder = null;
        AlertDialog alertDialog = null;

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies its own container through
        // setView.
        View alertLayout = inflater.inflate(R.layout.stats_alertview_tasarimi, null);
        TextView tvdetay = alertLayout.findViewById(R.id.tvdetay);
        TextView tvSabah = alertLayout.findViewById(R.id.tvSabah);
        TextView tvOgle = alertLayout.findViewById(R.id.tvOgle);
        TextView tvIkindi = alertLayout.findViewById(R.id.tvIkindi);
        TextView tvAksam = alertLayout.findViewById(R.id.tvAksam);
        TextView tvYatsi = alertLayout.findViewById(R.id.tvYatsi);

        builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
        builder.setTitle(getResources().getString(R.string.namaz_detaylariniz));
        builder.setView(alertLayout);
        builder.setPositiveButtonIcon(getResources().getDrawable(R.drawable.alert_dialog_onay));

        // Records matching the tapped day; the text views below read only the first one, so at
        // least one record is expected or get(0) throws.
        ArrayList<NamazStatsBilgileri> istatistiklers = new NamazStatsDAO().detaylandirTarih(namazStatsVeritabani, notification);

        List<String> name = new ArrayList<>();
        String nsGunAdi = "";
        String nsSabah;
        String nsOgle;
        String nsIkindi;
        String nsAksam;
        String nsYatsi;
        List<String> nsSbah = new ArrayList<>();
        List<String> nsOgl = new ArrayList<>();
        List<String> nsIkndi = new ArrayList<>();
        List<String> nsAksm = new ArrayList<>();
        List<String> nsYtsi = new ArrayList<>();

        // Collects each record's day name and five prayer values into parallel lists, converting
        // the ints to strings for display.
        for (NamazStatsBilgileri namazStatsBilgileri : istatistiklers) {
            nsGunAdi = namazStatsBilgileri.getNsGunAdi();
            nsSabah = String.valueOf(namazStatsBilgileri.getNsSabah());
            nsOgle = String.valueOf(namazStatsBilgileri.getNsOgle());
            nsIkindi = String.valueOf(namazStatsBilgileri.getNsIkindi());
            nsAksam = String.valueOf(namazStatsBilgileri.getNsAksam());
            nsYatsi = String.valueOf(namazStatsBilgileri.getNsYatsi());

            name.add(nsGunAdi);
            nsSbah.add(nsSabah);
            nsOgl.add(nsOgle);
            nsIkndi.add(nsIkindi);
            nsAksm.add(nsAksam);
            nsYtsi.add(nsYatsi);
        }
        // Header shows the lookup key followed by the day name of the first matching record.
        tvdetay.setText(notification + " " + name.get(0) + ":");
        tvSabah.setText(getResources().getString(R.string.stats_sabah) + ": " + nsSbah.get(0));
        tvOgle.setText(getResources().getString(R.string.stats_ogle) + ": " + nsOgl.get(0));
        tvIkindi.setText(getResources().getString(R.string.stats_ikindi) + ": " + nsIkndi.get(0));
        tvAksam.setText(getResources().getString(R.string.stats_aksam) + ": " + nsAksm.get(0));
        tvYatsi.setText(getResources().getString(R.string.stats_yatsi) + ": " + nsYtsi.get(0));
        builder.setIcon(R.drawable.ic_launcher_round);
        builder.setCancelable(true);
        // The listener is empty; the dialog's default button handling dismisses it on tap.
        builder.setPositiveButton(getResources().getString(R.string.okey), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog = builder.create();
        // getWindow is read after create, which is when the dialog's window exists; the background
        // drawable replaces the theme's window background.
        alertDialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.alertbg_kaza_ekle, null));
        alertDialog.show();

        h.getDataSetIndex();
    }

    /**
     * Clearing a highlight needs no work, since the detail dialog is dismissed on its own.
     */
    @Override
    public void onNothingSelected() {

    }
}
