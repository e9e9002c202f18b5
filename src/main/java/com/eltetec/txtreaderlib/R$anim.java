/*
 * Empty holder class for animation resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$anim {
}
