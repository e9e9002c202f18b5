/*
 * Empty holder class for attribute resource ids; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$attr {
}
