/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

public class YoutubeConfig {
}
