/*
 * Empty holder class for animator resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$animator {
}
