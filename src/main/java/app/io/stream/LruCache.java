/*
 * Keeps key-value pairs in an access-ordered LinkedHashMap and evicts the least recently used
 * entries once the summed item sizes pass maxSize. put adds the new value's size and subtracts any
 * replaced value's size, then calls trimToSize. getSize and onItemEvicted are overridable hooks;
 * by default each value counts as 1.
 */
package app.io.stream;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {

	public final long maxSize;
	public long currentSize;
	/**
	 * The final true argument orders iteration by access, so get and put move an entry to the tail
	 * and the head is the eldest.
	 */
	public final LinkedHashMap cache = new LinkedHashMap<>(100, 0.75f, true);

	@SuppressWarnings("unused")
	public LruCache( long maxSize ) {
		this.maxSize = maxSize;
	}

	public final synchronized Object get(Object key ) {
		return cache.get( key );
	}

	@SuppressWarnings("unused")
	public int getSize( Object item ) {
		return 1;
	}

	@SuppressWarnings("unused")
	public void onItemEvicted( Object key, Object value ) {
		// Optional hook
	}

	public final synchronized Object put(Object key, Object value ) {
		long itemSize = getSize( value );
		// A value at least as big as the whole budget is never stored; it goes straight to
		// onItemEvicted. With default size 1 and maxSize 1, every put is rejected this way.
		if( itemSize >= maxSize ) {
			onItemEvicted( key, value );
			return null;
		}

		if( null != value ) {
			currentSize += itemSize;
		}

		Object oldValue = cache.put( key, value );
		if( oldValue != null) {
			currentSize -= getSize( oldValue );

			if( !oldValue.equals( value ) ) {
				onItemEvicted( key, oldValue );
			}
		}
		trimToSize( maxSize );
		return oldValue;
	}

	public final synchronized void trimToSize(long size ) {
		// Removes entries from the head, the least recently accessed, until the total fits.
		while( currentSize > size ) {
			Iterator<Map.Entry<Object, Object>> iterator = cache.entrySet().iterator();
			Map.Entry<Object, Object> last;
			last = iterator.next();
			final Object toRemove = last.getValue();
			currentSize -= getSize( toRemove );

			final Object key = last.getKey();
			iterator.remove();

			onItemEvicted( key, toRemove );
		}
	}

}
