/*
 * Chainable image-request options built on Glide types. Each setter stores a value and sets that
 * option's bit in flags, so apply() can copy only the values another options object explicitly
 * set. When isAutoCloneEnabled is true, every setter first clones and changes the copy, leaving
 * this instance as it was. Setters end with checkLock, which throws once isLocked is true. equals
 * and hashCode cover the same option values but ignore flags, useAnimationPool,
 * isTransformationSet and the clone and lock state.
 */
package app.imageoptions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Map;

import com.bumptech.glide.util.Util;
import app.signature.EmptySignature;
import app.signature.ObjectKey;
import app.upgrade.util.UpgradeUtils;

import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.welsalor.alteRel.R;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;

public abstract class ImageRequestOptions implements Cloneable {

    /**
     * One bit per option, with values from 2 up to 1048576; apply() tests these bits in
     * other.flags to decide which values to copy.
     */
    private static final int FLAG_SIZE_MULTIPLIER = 2;
    private static final int FLAG_DISK_CACHE_STRATEGY = 4;
    private static final int FLAG_PRIORITY = 8;
    private static final int FLAG_ERROR_PLACEHOLDER = 16;
    private static final int FLAG_ERROR_ID = 32;
    private static final int FLAG_PLACEHOLDER = 64;
    private static final int FLAG_PLACEHOLDER_ID = 128;
    private static final int FLAG_IS_CACHEABLE = 256;
    private static final int FLAG_OVERRIDE_SIZE = 512;
    private static final int FLAG_SIGNATURE = 1024;
    private static final int FLAG_TRANSFORMATION = 2048;
    private static final int FLAG_RESOURCE_CLASS = 4096;
    private static final int FLAG_FALLBACK = 8192;
    private static final int FLAG_FALLBACK_ID = 16384;
    private static final int FLAG_THEME = 32768;
    private static final int FLAG_TRANSFORMATION_ALLOWED = 65536;
    private static final int FLAG_TRANSFORMATION_REQUIRED = 131072;
    private static final int FLAG_MEMORY_CACHE = 262144;
    private static final int FLAG_USE_UNLIMITED_SOURCE_POOL = 524288;
    private static final int FLAG_USE_ANIMATION_POOL = 1048576;

    /**
     * Bits of the FLAG_ constants for options explicitly set on this instance.
     */
    public int flags;
    public int errorId;
    public Drawable placeholder;
    public boolean isMemoryCacheable;
    public Key signature;
    /**
     * Keyed by resource class; registering again for the same class replaces the earlier entry.
     */
    public CachedHashCodeArrayMap transformations;
    public Drawable fallbackDrawable;
    public int fallbackId;
    public Options options;
    public boolean useUnlimitedSourcePool;
    public boolean isAutoCloneEnabled;
    public boolean isLocked;
    public float sizeMultiplier;
    public int overrideWidth;
    public DiskCacheStrategy diskCacheStrategy;
    public int placeholderId;
    public boolean useAnimationPool;
    public int overrideHeight;
    public boolean isTransformationSet;
    public boolean isTransformationRequired;
    public Resources.Theme theme;
    public boolean isTransformationAllowed;
    public Priority priority;
    public Class resourceClass;
    public boolean isCacheable;
    public Drawable errorPlaceholder;

    public static boolean isFlagSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /**
     * Defaults: multiplier 1, automatic disk strategy, normal priority, cacheable, both override
     * dimensions -1, empty signature, transformations allowed, and Object as the resource class.
     */
    public ImageRequestOptions() {
        this.sizeMultiplier = 1.0f;
        this.diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        this.priority = Priority.NORMAL;
        this.isCacheable = true;
        this.overrideWidth = -1;
        this.overrideHeight = -1;
        this.signature = EmptySignature.EMPTY;
        this.isTransformationAllowed = true;
        this.options = new Options();
        this.transformations = new CachedHashCodeArrayMap();
        this.resourceClass = Object.class;
        this.isTransformationSet = true;
    }

    public ImageRequestOptions apply(ImageRequestOptions other) {

        // With auto-clone on, the merge is applied to a fresh clone, which is returned; this
        // instance is not changed.
        if (this.isAutoCloneEnabled) {
            return this.clone().apply(other);
        } else {


            if (isFlagSet(other.flags, FLAG_SIZE_MULTIPLIER)) {

                this.sizeMultiplier = other.sizeMultiplier;
            }
            if (isFlagSet(other.flags, FLAG_MEMORY_CACHE)) {

                this.isMemoryCacheable = other.isMemoryCacheable;
            }
            if (isFlagSet(other.flags, FLAG_USE_ANIMATION_POOL)) {

                this.useAnimationPool = other.useAnimationPool;
            }
            if (isFlagSet(other.flags, FLAG_DISK_CACHE_STRATEGY)) {

                this.diskCacheStrategy = other.diskCacheStrategy;
            }
            if (isFlagSet(other.flags, FLAG_PRIORITY)) {

                this.priority = other.priority;
            }
            // Drawable and id forms exclude each other. Taking other's error drawable zeroes
            // errorId and clears FLAG_ERROR_ID (-33 is ~32), and the id branch does the reverse
            // with -17 (~16). If other set both, the id branch runs second and the id is kept.
            if (isFlagSet(other.flags, FLAG_ERROR_PLACEHOLDER)) {
                this.errorPlaceholder = other.errorPlaceholder;
                this.errorId = 0;
                this.flags = this.flags & -33;
            }
            if (isFlagSet(other.flags, FLAG_ERROR_ID)) {
                this.errorId = other.errorId;
                this.errorPlaceholder = null;
                this.flags = this.flags & -17;
            }
            // Same pairing for the placeholder: -129 is ~128, which clears FLAG_PLACEHOLDER_ID,
            // and -65 is ~64, which clears FLAG_PLACEHOLDER.
            if (isFlagSet(other.flags, FLAG_PLACEHOLDER)) {
                this.placeholder = other.placeholder;
                this.placeholderId = 0;
                this.flags = this.flags & -129;
            }
            if (isFlagSet(other.flags, FLAG_PLACEHOLDER_ID)) {
                this.placeholderId = other.placeholderId;
                this.placeholder = null;
                this.flags = this.flags & -65;
            }
            if (isFlagSet(other.flags, FLAG_IS_CACHEABLE)) {

                this.isCacheable = other.isCacheable;
            }
            if (isFlagSet(other.flags, FLAG_OVERRIDE_SIZE)) {
                this.overrideHeight = other.overrideHeight;
                this.overrideWidth = other.overrideWidth;
            }
            if (isFlagSet(other.flags, FLAG_SIGNATURE)) {

                this.signature = other.signature;
            }
            if (isFlagSet(other.flags, FLAG_RESOURCE_CLASS)) {

                this.resourceClass = other.resourceClass;
            }
            // Same pairing for the fallback, written with ~ on the named constants.
            if (isFlagSet(other.flags, FLAG_FALLBACK)) {
                this.fallbackDrawable = other.fallbackDrawable;
                this.fallbackId = 0;
                this.flags = this.flags & ~FLAG_FALLBACK_ID;
            }
            if (isFlagSet(other.flags, FLAG_FALLBACK_ID)) {
                this.fallbackId = other.fallbackId;
                this.fallbackDrawable = null;
                this.flags = this.flags & ~FLAG_FALLBACK;
            }
            if (isFlagSet(other.flags, FLAG_THEME)) {

                this.theme = other.theme;
            }

            if (isFlagSet(other.flags, FLAG_TRANSFORMATION_ALLOWED)) {

                this.isTransformationAllowed = other.isTransformationAllowed;
            }
            if (isFlagSet(other.flags, FLAG_TRANSFORMATION_REQUIRED)) {

                this.isTransformationRequired = other.isTransformationRequired;
            }


            if (isFlagSet(other.flags, FLAG_TRANSFORMATION)) {
                // Merged by resource class: other's entry replaces an existing one for the same
                // class, and entries only in this instance are kept.
                this.transformations.putAll((Map) other.transformations);
                this.isTransformationSet = other.isTransformationSet;
            }
            if (isFlagSet(other.flags, FLAG_USE_UNLIMITED_SOURCE_POOL)) {

                this.useUnlimitedSourcePool = other.useUnlimitedSourcePool;
            }
            // Checked after all copying, so a merged isTransformationAllowed of false wipes every
            // transformation, including ones just taken from other.
            if (!this.isTransformationAllowed) {
                this.transformations.clear();
                this.flags = this.flags
                        & ~FLAG_TRANSFORMATION
                        & ~FLAG_TRANSFORMATION_REQUIRED;
                this.isTransformationRequired = false;
                this.isTransformationSet = true;
            }
            // Bits are OR-ed in after the clearing above; if this had FLAG_ERROR_ID and other
            // FLAG_ERROR_PLACEHOLDER, bit 32 is cleared and then bit 16 is added.
            this.flags |= other.flags;
            // Entries from other overwrite entries with the same option key.
            this.options.putAll(other.options);

            checkLock();
            return this;
        }

    }

    @Override
    public ImageRequestOptions clone() {

        try {
            ImageRequestOptions cloned = (ImageRequestOptions) super.clone();

            // super.clone() is shallow, so Options and the transformation map get fresh copies
            // that edits on the clone cannot reach; drawables, signature and theme stay shared.
            cloned.options = new Options();
            cloned.options.putAll(this.options);
            cloned.transformations = new CachedHashCodeArrayMap();
            cloned.transformations.putAll((Map) this.transformations);
            // The copy starts unlocked and with auto-clone off, so the setter that made it can
            // change it directly.
            cloned.isLocked = false;
            cloned.isAutoCloneEnabled = false;
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final ImageRequestOptions resourceClass(Class clazz) {

        if (this.isAutoCloneEnabled) {
            return this.clone().resourceClass(clazz);
        } else {


            this.resourceClass = clazz;
            this.flags |= FLAG_RESOURCE_CLASS;
            this.checkLock();


            return this;
        }
    }

    public final ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {

        if (this.isAutoCloneEnabled) {
            return this.clone().diskCacheStrategy(strategy);
        } else {


            this.diskCacheStrategy = strategy;
            this.flags |= FLAG_DISK_CACHE_STRATEGY;
            this.checkLock();


            return this;
        }
    }

    /**
     * Uses a fixed color resource as the error id and drops any error drawable; -17 clears
     * FLAG_ERROR_PLACEHOLDER.
     */
    public final ImageRequestOptions error() {

        if (this.isAutoCloneEnabled) {
            return this.clone().error();
        } else {


            this.errorId = R.color.alpha_30_black;
            this.flags |= FLAG_ERROR_ID;
            this.errorPlaceholder = null;
            this.flags &= -17;
            this.checkLock();


            return this;
        }
    }

    @Override
    public final boolean equals(Object other) {


        // Only the type is checked, so instances of different subclasses can be equal.
        if (!(other instanceof ImageRequestOptions)) {

            return false;
        } else {
            ImageRequestOptions o = (ImageRequestOptions) other;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==. diskCacheStrategy, options, transformations and resourceClass are dereferenced
            // directly and must not be null.
            return Float.compare(o.sizeMultiplier, this.sizeMultiplier) == 0
                    && this.errorId == o.errorId
                    && Util.bothNullOrEqual(this.errorPlaceholder, o.errorPlaceholder)
                    && this.placeholderId == o.placeholderId
                    && Util.bothNullOrEqual(this.placeholder, o.placeholder)
                    && this.fallbackId == o.fallbackId
                    && Util.bothNullOrEqual(this.fallbackDrawable, o.fallbackDrawable)
                    && this.isCacheable == o.isCacheable
                    && this.overrideWidth == o.overrideWidth
                    && this.overrideHeight == o.overrideHeight
                    && this.isTransformationRequired == o.isTransformationRequired
                    && this.isTransformationAllowed == o.isTransformationAllowed
                    && this.isMemoryCacheable == o.isMemoryCacheable
                    && this.useUnlimitedSourcePool == o.useUnlimitedSourcePool
                    && this.diskCacheStrategy.equals(o.diskCacheStrategy)
                    && this.priority == o.priority
                    && this.options.equals(o.options)
                    && this.transformations.equals(o.transformations)
                    && this.resourceClass.equals(o.resourceClass)
                    && Util.bothNullOrEqual(this.signature, o.signature)
                    && Util.bothNullOrEqual(this.theme, o.theme);
        }
    }

    /**
     * Stores option under DownsampleStrategy.OPTION, then registers strategy as a non-required
     * transformation for all four resource classes.
     */
    public final ImageRequestOptions optionalTransform(DownsampleStrategy option, BitmapTransformation strategy) {

        if (this.isAutoCloneEnabled) {
            return this.clone().optionalTransform(option, strategy);
        } else {
            this.setOption(DownsampleStrategy.OPTION, option);
            return this.transform(strategy, false);
        }
    }

    public final ImageRequestOptions override(int width, int height) {

        if (this.isAutoCloneEnabled) {
            return this.clone().override(width, height);
        } else {
            this.overrideWidth = width;
            this.overrideHeight = height;
            this.flags |= FLAG_OVERRIDE_SIZE;
            this.checkLock();


            return this;
        }
    }

    @Override
    public final int hashCode() {

        float sizeMultiplier = this.sizeMultiplier;

        // Starts from 527 (17*31) plus the float bits, then folds each field as hash*31 + value;
        // combineHash folds object fields through Glide's Util.hashCode, which treats null as 0.
        // Fields must stay in step with equals.
        return combineHash(combineHash(combineHash(combineHash(combineHash(combineHash(combineHash(
                ((((((combineHash(combineHash(combineHash((Float.floatToIntBits(sizeMultiplier) + 527) * 31
                + this.errorId, this.errorPlaceholder) * 31 + this.placeholderId, this.placeholder) * 31 + this.fallbackId,
                this.fallbackDrawable) * 31 + (this.isCacheable ? 1 : 0)) * 31 + this.overrideWidth) * 31 + this.overrideHeight)
                * 31 + (this.isTransformationRequired ? 1 : 0)) * 31 + (this.isTransformationAllowed ? 1 : 0))
                * 31 + (this.isMemoryCacheable ? 1 : 0)) * 31 + (this.useUnlimitedSourcePool ? 1 : 0),
                this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass),
                this.signature), this.theme);
    }

    public final ImageRequestOptions placeholder() {

        if (this.isAutoCloneEnabled) {
            return this.clone().placeholder();
        } else {
            // Uses the same fixed color resource as error(), and -65 clears FLAG_PLACEHOLDER.
            this.placeholderId = R.color.alpha_30_black;
            this.flags |= FLAG_PLACEHOLDER_ID;
            this.placeholder = null;
            this.flags &= -65;
            this.checkLock();
            return this;
        }

    }

    public final ImageRequestOptions priorityLow() {
        Priority low = Priority.LOW;
        if (this.isAutoCloneEnabled) {
            return this.clone().priorityLow();
        } else {
            this.priority = low;
            this.flags |= FLAG_PRIORITY;
            this.checkLock();
            return this;
        }
    }

    /**
     * true takes the required-transformation path and false the optional one; either way
     * isTransformationSet is forced to true on the result, which may be a clone and not this
     * instance.
     */
    public final ImageRequestOptions transformByMode(DownsampleStrategy option, BitmapTransformation strategy, boolean setOnlyIfAbsent) {
        ImageRequestOptions result;
        if (setOnlyIfAbsent) {
            result = this.optionalTransformNoClone(option, strategy);
        } else {
            result = this.optionalTransform(option, strategy);
        }

        result.isTransformationSet = true;
        return result;
    }

    /**
     * Setters call this as their last step before returning, so on a locked instance they end in
     * an IllegalStateException.
     */
    public final void checkLock() {

        if (!this.isLocked) {

        } else {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    public final ImageRequestOptions setOption(Option option, DownsampleStrategy value) {

        if (this.isAutoCloneEnabled) {
            return this.clone().setOption(option, value);
        } else {

            UpgradeUtils.checkNotNull(option);

            this.options.set(option, value);
            this.checkLock();

            return this;
        }
    }

    public final ImageRequestOptions signature(ObjectKey key) {

        if (this.isAutoCloneEnabled) {
            return this.clone().signature(key);
        } else {
            this.signature = key;
            this.flags |= FLAG_SIGNATURE;
            this.checkLock();

            return this;
        }
    }

    /**
     * Clears isCacheable, not isMemoryCacheable, and sets FLAG_IS_CACHEABLE so apply() carries the
     * change to other options.
     */
    public final ImageRequestOptions skipMemoryCache() {

        if (this.isAutoCloneEnabled) {
            return this.clone().skipMemoryCache();
        } else {

            this.isCacheable = false;
            this.flags |= FLAG_IS_CACHEABLE;
            this.checkLock();
            return this;
        }
    }

    /**
     * Any registration turns transformations back on and clears isTransformationSet;
     * isTransformationRequired is only raised here, and a false argument never lowers it.
     */
    public final ImageRequestOptions registerTransform(Class resourceClass, Transformation transformation, boolean isTransformationRequired) {

        if (isAutoCloneEnabled) {
            return this.clone().registerTransform(resourceClass, transformation, isTransformationRequired);
        } else {
            UpgradeUtils.checkNotNull(transformation);
            transformations.put(resourceClass, transformation);
            flags = flags | FLAG_TRANSFORMATION;
            isTransformationAllowed = true;
            flags = flags | FLAG_TRANSFORMATION_ALLOWED;
            isTransformationSet = false;

            if (isTransformationRequired) {

                flags = flags | FLAG_TRANSFORMATION_REQUIRED;
                this.isTransformationRequired = true;
            }

            checkLock();
            return this;
        }
    }

    // Registers the transformation for bitmaps, drawables and GIFs.
    public final ImageRequestOptions transform(Transformation transformation, boolean isTransformationRequired) {

        if (this.isAutoCloneEnabled) {

            return this.clone().transform(transformation, isTransformationRequired);
        } else {
            // One DrawableTransformation wrapper is shared by Drawable and BitmapDrawable, while
            // Bitmap gets the raw transformation and GIFs their own wrapper.
            DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, isTransformationRequired);
            this.registerTransform(Bitmap.class, transformation, isTransformationRequired);
            this.registerTransform(Drawable.class, drawableTransformation, isTransformationRequired);
            this.registerTransform(BitmapDrawable.class, drawableTransformation, isTransformationRequired);
            this.registerTransform(GifDrawable.class, new GifDrawableTransformation(transformation), isTransformationRequired);
            this.checkLock();
            return this;
        }
    }

    /**
     * Stores option under DownsampleStrategy.OPTION, then registers strategy as a required
     * transformation for all four resource classes.
     */
    public final ImageRequestOptions optionalTransformNoClone(DownsampleStrategy option, BitmapTransformation strategy) {

        if (this.isAutoCloneEnabled) {
            return this.clone().optionalTransformNoClone(option, strategy);
        } else {
            setOption(DownsampleStrategy.OPTION, option);
            return this.transform(strategy, true);
        }
    }

    public final ImageRequestOptions enableAnimationPool() {

        if (this.isAutoCloneEnabled) {
            return this.clone().enableAnimationPool();
        } else {
            // Sets FLAG_USE_ANIMATION_POOL so apply() copies the flag, even though equals and
            // hashCode ignore it.
            this.useAnimationPool = true;
            this.flags |= FLAG_USE_ANIMATION_POOL;
            this.checkLock();

            return this;
        }

    }

    /** Glide's Util.hashCode(Object, int), with the accumulator first as the hash above passes it. */
    private static int combineHash(int accumulator, Object object) {
        return Util.hashCode(object, accumulator);
    }
}
