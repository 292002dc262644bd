/*
 * Binds each DuaBilgileri in a list to a card in a RecyclerView, styles the card, and handles
 * opening and deleting prayers. On every bind it reads the theme preference. For the automatic
 * setting "2" it also reads today's sunrise and evening times from the prayer-time database to
 * choose a dark or light card. Tapping a card opens DualarDetayActivity with the object. The menu
 * icon asks for confirmation in a Snackbar, then deletes the row through DualarDao, replaces
 * dualarList with a fresh full query and redraws.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DualarAdapter extends RecyclerView.Adapter<DualarAdapter.DualarViewHolder> {
	private Context dContext;
	private List<DuaBilgileri> dualarList;
	private DualarVeritabani dualarVeritabani;
	private SharedPreferences ayarlarMudahaleSP;
	private NamazVaktiVeritabani namazVaktiVeritabani;
	private NamazVaktiBilgileri namazVaktiBilgileri;

	/**
	 * These times of day are parsed with the same "HH:mm:ss" pattern, so they all fall on the same
	 * epoch day and only the clock time is compared.
	 */
	private Date saatimiz;
	private Date gunesSaatimiz;
	private Date aksamSaatimiz;
	
	public DualarAdapter(Context dContext, List<DuaBilgileri> dualarList, DualarVeritabani dualarVeritabani) {
		this.dContext = dContext;
		this.dualarList = dualarList;
		this.dualarVeritabani = dualarVeritabani;
	}
	public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

	@Override
	public DualarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(dContext);
		View view = layoutInflater.inflate(R.layout.dualar_cardview_tasarimi, parent, false);
		return new DualarViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final DualarViewHolder dualarViewHolder, final int position) {
		// A new helper replaces this field on every bind, and the delete action later uses
		// whichever instance the field holds at that moment.
		dualarVeritabani = new DualarVeritabani(dContext);
		ayarlarMudahaleSP = dContext.getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);
		// 0 - for private mode

		// öncelikle bulunduğumuz bölgedeki namaz vakitlerini alıyoruz...

		namazVaktiVeritabani = new NamazVaktiVeritabani(dContext);
		final NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
		// Fetches today's row; if it is null, the getter calls below throw and the catch block
		// falls back to the light card.
		namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

		Calendar c = Calendar.getInstance();

		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);

		dualarViewHolder.imgDualarMenu.setBackgroundResource(R.drawable.sil_menuden);

		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
		try {
			// Builds text such as "9:5:3" from the current clock; the pattern still parses
			// single-digit fields because colons separate them.
			saatimiz = df.parse(hour+":"+minute+":"+second);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String karanlik_mod = ayarlarMudahaleSP.getString("theme", "2");

		// Only the value "2" is handled here; for any other theme value the card keeps whatever
		// colors the layout or an earlier binding of this recycled holder gave it.
		if (karanlik_mod.equalsIgnoreCase("2")) {
			try {
				String gunesVakti = namazVaktiBilgileri.getNv_gunes().trim();
				String aksamVakti = namazVaktiBilgileri.getNv_aksam().trim();

				// Expects each stored time to start with "HH:mm": "06:42" gives hour 6 from
				// characters 0-1 and minute 42 from characters 3-4, while a shorter or non-numeric
				// value throws.
				String gunesSaat = gunesVakti.substring(0, 2);
				int parsedGunesSaat = Integer.parseInt(gunesSaat);
				String gunesDakika = gunesVakti.substring(3, 5);
				int parsedGunesDakika = Integer.parseInt(gunesDakika);

				String aksamSaat = aksamVakti.substring(0, 2);
				int parsedAksamSaat = Integer.parseInt(aksamSaat);
				String aksamDakika = aksamVakti.substring(3, 5);
				int parsedAksamDakika = Integer.parseInt(aksamDakika);

				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
				gunesSaatimiz = simpleDateFormat.parse(parsedGunesSaat + ":" + parsedGunesDakika + ":" + 0);
				aksamSaatimiz = simpleDateFormat.parse(parsedAksamSaat + ":" + parsedAksamDakika + ":" + 0);

				// gündüz (güneş ile akşam arası) açık tema, aksi halde gece teması
				if (!aksamSaatimiz.after(saatimiz) || !gunesSaatimiz.before(saatimiz)) {
					dualarViewHolder.cardViewDualar.setCardBackgroundColor(dContext.getResources().getColor(R.color.nightmode_bg));
					dualarViewHolder.txtDualarBaslik.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
					dualarViewHolder.txtDualarIcerik.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
					dualarViewHolder.btnDualarSayac.setBackground(ResourcesCompat.
							getDrawable(dContext.getResources(), R.drawable.btn_oval_sayac_tasarimi_modern_night, null));
					dualarViewHolder.btnDualarSayac.setTextColor(dContext.getResources().getColor(R.color.widgetBeyazi));
					dualarViewHolder.cardViewDualar.setRadius(12);
				}else {
					dualarViewHolder.cardViewDualar.setCardBackgroundColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
					dualarViewHolder.txtDualarBaslik.setTextColor(dContext.getResources().getColor(R.color.modern_siyah));
					dualarViewHolder.txtDualarIcerik.setTextColor(dContext.getResources().getColor(R.color.modern_siyah));
					dualarViewHolder.btnDualarSayac.setBackground(ResourcesCompat.
							getDrawable(dContext.getResources(), R.drawable.btn_oval_sayac_tasarimi_modern_light, null));
					dualarViewHolder.btnDualarSayac.setTextColor(dContext.getResources().getColor(R.color.nightmode_bg));
					dualarViewHolder.cardViewDualar.setRadius(12);

				}
			}catch (Exception e){
				dualarViewHolder.cardViewDualar.setCardBackgroundColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
				dualarViewHolder.txtDualarBaslik.setTextColor(dContext.getResources().getColor(R.color.modern_siyah));
				dualarViewHolder.txtDualarIcerik.setTextColor(dContext.getResources().getColor(R.color.modern_siyah));
				dualarViewHolder.btnDualarSayac.setBackground(ResourcesCompat.
						getDrawable(dContext.getResources(), R.drawable.btn_oval_sayac_tasarimi_modern_light, null));
				dualarViewHolder.btnDualarSayac.setTextColor(dContext.getResources().getColor(R.color.nightmode_bg));
				dualarViewHolder.cardViewDualar.setRadius(12);

			}
		}

		// The entry animation is attached only on API 28 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			dualarViewHolder.cardViewDualar.setAnimation
					(AnimationUtils.loadAnimation(dContext, R.anim.adaptermenu_animasyon));

		}

		// The font is loaded from assets on every bind and applied only to the title and the
		// counter button.
		Typeface uBuntuTypeface = Typeface.createFromAsset(dContext.getAssets(), "fonts/anaekran_buton_fontu.ttf");
		dualarViewHolder.txtDualarBaslik.setTypeface(uBuntuTypeface);
		dualarViewHolder.btnDualarSayac.setTypeface(uBuntuTypeface);
		
		
		final DuaBilgileri duaBilgileri = dualarList.get(position);
		// The counter shows a 1-based position, so the first card reads "1".
		final int pozisyon = position + 1;

		String language = Locale.getDefault().getLanguage();
		String trDil = "tr";
		String enDil = "en";

		// A Turkish locale shows the Turkish title and text; every other language, not only
		// English, shows the _en fields.
		if (language.equalsIgnoreCase(trDil)) {
			dualarViewHolder.btnDualarSayac.setText(String.valueOf(pozisyon));
			dualarViewHolder.txtDualarBaslik.setText(duaBilgileri.getDua_baslik());
			dualarViewHolder.txtDualarIcerik.setText(duaBilgileri.getDua_icerik());
		} else {
			dualarViewHolder.btnDualarSayac.setText(String.valueOf(pozisyon));
			dualarViewHolder.txtDualarBaslik.setText(duaBilgileri.getDua_baslik_en());
			dualarViewHolder.txtDualarIcerik.setText(duaBilgileri.getDua_icerik_en());
		}

		dualarViewHolder.cardViewDualar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                Intent duaDetayIntent = new Intent(dContext, DualarDetayActivity.class);
                duaDetayIntent.putExtra("duanesne", duaBilgileri);
                // NEW_TASK lets the activity start even when dContext is not an Activity context.
                duaDetayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dContext.startActivity(duaDetayIntent);
			}
		});

		dualarViewHolder.imgDualarMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				Snackbar.make(view, dContext.getResources().getString(R.string.duaadapter_silinsinmi), Snackbar.LENGTH_LONG)
						.setAction(dContext.getResources().getString(R.string.evet), new View.OnClickListener() {
							@Override
							public void onClick(View actionView) {
								// Deletes by row id, then reloads the whole table newest first.
								// The list shown afterwards therefore holds every remaining row,
								// whatever list the adapter was built with, and
								// notifyDataSetChanged redraws all cards.
								DualarDao dualarDao = new DualarDao();
								dualarDao.duaSil(dualarVeritabani,duaBilgileri.getDua_id());
								dualarList = new DualarDao().tumDualar(dualarVeritabani);
								notifyDataSetChanged();
								Snackbar.make(view, dContext.getResources().getString(R.string.duaadapter_silindi), Snackbar.LENGTH_SHORT).show();
							}
						})
						.show();
			}
		});
	}

	@Override
	public int getItemCount() {
		return dualarList.size();
	}

	/**
	 * Looks up the card's five views once per holder, so each bind only sets their content.
	 */
	public static class DualarViewHolder extends RecyclerView.ViewHolder {
		TextView txtDualarBaslik, txtDualarIcerik;
		Button btnDualarSayac;
		ImageView imgDualarMenu;
		CardView cardViewDualar;
		public DualarViewHolder(View itemView) {
			super(itemView);
			txtDualarBaslik = itemView.findViewById(R.id.txtDualarBaslik);
			txtDualarIcerik = itemView.findViewById(R.id.txtDualarIcerik);
			btnDualarSayac = itemView.findViewById(R.id.btnDualarSayac);
			imgDualarMenu = itemView.findViewById(R.id.imgDualarMenu);
			cardViewDualar = itemView.findViewById(R.id.cardViewDualar);
		}
	}
}
