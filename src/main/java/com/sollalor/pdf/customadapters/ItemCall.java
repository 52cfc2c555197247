/*
 * Callback contract passing a type string and a position.
 */
package com.sollalor.pdf.customadapters;

public interface ItemCall {

    public void callback(String type, Integer pos);
}
