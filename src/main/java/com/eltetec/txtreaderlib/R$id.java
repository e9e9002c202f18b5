/*
 * Empty holder class for view id resources; it declares no members.
 */
package com.eltetec.txtreaderlib;

public final class R$id {
}
