/*
 * Callbacks the survey activity implements: three report whether a page's answer is complete,
 * three carry the chosen answers, and one sets the three-page flow.
 */
package com.soltarix.prayeragenda.main_ilkgiris_anket_islemleri;

public interface InterfaceAnket {
    void vakitTercihiYapildimi(boolean tercihtamamlandiMi);
    void gunsonuBildirimTercihiYapildimi(boolean tercihtamamlandiMi);
    void girisEkraniTercihiYapildimi(boolean tercihtamamlandiMi);
    void vakitSecimi(boolean vakiteklensinmi);
    void gunsonuBildirimitSecimi(boolean gunsonubildirimisecimi);
    void girisEkraniSecimi(boolean girisekraniSecimi);
    void vakitOncedenEkliMi(boolean vakitOncedenEkliMi);

}
