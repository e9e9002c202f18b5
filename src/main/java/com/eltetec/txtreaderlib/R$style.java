/*
 * Empty holder class for style resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$style {
}
