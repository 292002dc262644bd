/*
 * The hosting activity implements this to receive each recorded change: timestamp, name, sign and
 * count.
 */
package com.soltarix.prayeragenda.kaza_takibi;

public interface KazaVerisiInterface {
    public void sonIslenenKazaBilgisi(String veri, String adi, String artimiEksimi, int sayi);
}
