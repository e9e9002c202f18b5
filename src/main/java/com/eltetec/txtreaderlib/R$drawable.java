/*
 * Empty holder class for drawable resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$drawable {
}
