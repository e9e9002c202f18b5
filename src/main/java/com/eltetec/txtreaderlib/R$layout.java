/*
 * Empty holder class for layout resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$layout {
}
