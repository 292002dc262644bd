/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.soltarix.prayeragenda.kuranokubenden;

public class SeslerModel {
}
