/*
 * Holds one prayer row: Turkish title, text and notes, an Arabic text, and English title, text and
 * notes, keyed by the table id. DualarDao builds these from cursor rows, and the adapter picks the
 * Turkish or English getters by device language. Being Serializable lets a whole object travel as
 * an Intent extra to the detail screen.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

import java.io.Serializable;

public class DuaBilgileri implements Serializable{
	private int dua_id;
	private String dua_baslik,dua_icerik,dua_notlar,dua_arabic,dua_baslik_en,
			dua_icerik_en,dua_notlar_en ;

	public DuaBilgileri() {

	}

	/**
	 * The argument order matches the order DualarDao reads columns: id, the three Turkish fields,
	 * Arabic, then the three English fields.
	 */
	public DuaBilgileri(int dua_id, String dua_baslik, String dua_icerik,
						String dua_notlar,String dua_arabic,String dua_baslik_en,String dua_icerik_en,String dua_notlar_en) {
		this.dua_id = dua_id;
		this.dua_baslik = dua_baslik;
		this.dua_icerik = dua_icerik;
		this.dua_notlar = dua_notlar;
		this.dua_arabic = dua_arabic;
		this.dua_baslik_en = dua_baslik_en;
		this.dua_icerik_en = dua_icerik_en;
		this.dua_notlar_en = dua_notlar_en;
	}

	public int getDua_id() {
		return dua_id;
	}

	public void setDua_id(int dua_id) {
		this.dua_id = dua_id;
	}

	public String getDua_baslik() {
		return dua_baslik;
	}

	public void setDua_baslik(String dua_baslik) {
		this.dua_baslik = dua_baslik;
	}

	public String getDua_icerik() {
		return dua_icerik;
	}

	public void setDua_icerik(String dua_icerik) {
		this.dua_icerik = dua_icerik;
	}

	public String getDua_notlar() {
		return dua_notlar;
	}

	public void setDua_notlar(String dua_notlar) {
		this.dua_notlar = dua_notlar;
	}

	public String getDua_arabic() {
		return dua_arabic;
	}

	public void setDua_arabic(String dua_arabic) {
		this.dua_arabic = dua_arabic;
	}

	public String getDua_baslik_en() {
		return dua_baslik_en;
	}

	public void setDua_baslik_en(String dua_baslik_en) {
		this.dua_baslik_en = dua_baslik_en;
	}

	public String getDua_icerik_en() {
		return dua_icerik_en;
	}

	public void setDua_icerik_en(String dua_icerik_en) {
		this.dua_icerik_en = dua_icerik_en;
	}

	public String getDua_notlar_en() {
		return dua_notlar_en;
	}

	public void setDua_notlar_en(String dua_notlar_en) {
		this.dua_notlar_en = dua_notlar_en;
	}
}
