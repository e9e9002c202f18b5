/*
 * Empty holder class for interpolator resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$interpolator {
}
