/*
 * Holds attrIds, a single array of two attribute resource ids.
 */
package com.eltetec.txtreaderlib;

public final class R$styleable {
    public static final int[] attrIds = {2130903040, 2130903041};
}
