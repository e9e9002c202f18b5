/*
 * Empty holder class for integer resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$integer {
}
