/*
 * Immutable RenderSource that holds a context, a parent view group, an index, a callback, an
 * effect spec and a type in public final fields.
 */
package app.render;

import android.content.Context;
import android.view.ViewGroup;

import effect.EffectSpec;
import pipeline.RenderCallback;
import pipeline.RenderSource;

public final class RenderConfig implements RenderSource{
    public final Context context;
    public final ViewGroup container;
    public final int index;
    public final RenderCallback callback;
    public final EffectSpec spec;
    public final int type;

    /**
     * Stores each argument by reference as given, with no null or range checks, so later changes
     * made inside a passed spec or container show through.
     */
    public RenderConfig(
            Context context,
            ViewGroup container,
            int index,
            RenderCallback callback,
            EffectSpec spec,
            int type
    ) {
        this.context = context;
        this.container = container;
        this.index = index;
        this.callback = callback;
        this.spec = spec;
        this.type = type;
    }
}
