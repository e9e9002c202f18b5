/*
 * Empty holder class for string resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$string {
}
