package app.reader.layout;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Builds a handle path under a character. Variant 0 hangs off the left edge; any other value hangs
 * off the right edge. A null item returns null, and the passed path is left untouched.
 */
public final class ArcSlider extends Slider {

	public final int variant;

	public ArcSlider( int variant ) {
		this.variant = variant;
	}

	@Override
	public final Path buildPath(TxtChar item, Path path) {

		switch ( variant ) {
			case 0: {
				if ( item != null) {
					// Start from the bottom-left corner of the edge.
					path.reset();
					path.moveTo(item.left, item.bottom);
					path.lineTo(item.left, item.bottom + gap);
					// This is a circle of diameter 2·gap below and left of the bottom-left corner.
					// For example, gap 10, left 100 and bottom 50 give bounds of 80,50 to 100,70.
					Rect arcBounds = new Rect(
							item.left - (gap*2),
							item.bottom,
							item.left,
							item.bottom + (gap*2));
					// Sweeping 270° clockwise from the right point leaves the top-right quarter
					// open, where the stem joins.
					path.addArc(new RectF(arcBounds), 0f, 270f);
					path.lineTo(item.left, item.bottom);

				} else {
					path = null;
				}

				return path;

			}
			default: {
				if ( item != null ) {
					path.reset();

					// Start below the bottom-right corner of the edge.
					path.moveTo(item.right, item.bottom + gap);

					// Draw the vertical line along the right edge up to the bottom-right corner.
					path.lineTo(item.right, item.bottom);

					// Draw the horizontal line to the right, just beyond the anchor's width.
					path.lineTo(item.right + gap, item.bottom);

					// Define the bounding box for the arc's circle.
					Rect arcBounds = new Rect(
						item.right,
						item.bottom,
						item.right + gap * 2,
						item.bottom + gap * 2);

					// Starts at the top and sweeps 270° clockwise to the left point, leaving the
					// top-left quarter open beside the stem.
					path.addArc(new RectF( arcBounds ), -90f, 270f);
				} else {
					path = null;
				}

				return path;

			}
		}

	}

}
