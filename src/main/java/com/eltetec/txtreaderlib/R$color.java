/*
 * Empty holder class for colour resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$color {
}
