/*
 * Empty holder class for dimension resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$dimen {
}
