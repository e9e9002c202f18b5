/*
 * Empty holder class for boolean resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$bool {
}
