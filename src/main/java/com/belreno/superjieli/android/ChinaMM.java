/*
 * Declares an empty subclass, so it only inherits GameBilling's static purchase methods.
 */
package com.belreno.superjieli.android;

public class ChinaMM extends GameBilling {

}
