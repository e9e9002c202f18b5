/*
 * Draws text around center on a Canvas, turning each string to follow the circle. Both drawing
 * methods convert an angle in degrees and a distance into x and y from center. They then translate
 * and rotate the canvas there, draw the text centered across the point, and restore the canvas.
 * center and scale must be set before drawing, since the constructor sets neither.
 */
package app.sun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

public final class DialTextPainter {

	// Paints
	public final Paint textPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
	public final Paint tickPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
	public final Paint hourPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
	public final Paint minutePaint = new Paint( Paint.ANTI_ALIAS_FLAG );
	public final Paint secondPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
	public final Paint labelPaint = new Paint( Paint.ANTI_ALIAS_FLAG );

	public final Context context;

	// Precomputed geometry
	public int dialHeight;
	public int dialWidth;

	public float radius;
	public float scale;

	public Point center;

	public int markerCount;

	// Cached paths
	public final Path dialPath = new Path();
	@SuppressWarnings("FieldCanBeLocal")
	public Path arcPath = null;
	@SuppressWarnings("FieldCanBeLocal")
	public Path markPath = null;
	public final DialOffset offsetHolder = new DialOffset();

	public boolean isAnimating = false;

	public int textColor;
	@SuppressWarnings("FieldCanBeLocal")
	public int strokeWidth;

	public DialTextPainter( Context context ) {
		this.context = context;
	}

	public final void drawRotatedText( Canvas canvas, float angleDegrees, String text, float radius, Paint paint ) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Line height is bottom minus top plus leading.
		final float textHeight = fm.bottom - fm.top + fm.leading;

		// Angle 0 lies right of center, and angles grow clockwise because canvas y grows downward.
		final float textX = center.x + radius * (float) Math.cos( Math.toRadians( angleDegrees ) );
		final float textY = center.y + radius * (float) Math.sin( Math.toRadians( angleDegrees ) );

		// save and restore bracket the translate and rotate, so the canvas transform is left
		// unchanged.
		canvas.save();
		canvas.translate( textX, textY );
		// After rotating by angle plus 90, local x runs along the circle and local +y points
		// toward center.
		canvas.rotate( angleDegrees + 90f );

		// x at minus half the width centers the text on the point. y at textHeight puts the
		// baseline one line height further in toward center.
		canvas.drawText( text, -paint.measureText( text ) / 2f, textHeight, paint );

		canvas.restore();
	}

	public final void drawLabelAtAngle( Canvas canvas, float angle, String label ) {
		// Places text like drawRotatedText, but always with textPaint.
		final Paint paint = this.textPaint;

		Paint.FontMetrics fm = paint.getFontMetrics();
		final float textHeight = fm.bottom - fm.top + fm.leading;

		// Convert polar → cartesian
		final float distance = 330f * scale; // fixed distance from the center, scaled
		// Example: with scale 1 and angle 90, the label sits 330 pixels straight below center.
		final float textX = center.x + distance * (float) Math.cos( Math.toRadians( angle ) );
		final float textY = center.y + distance * (float) Math.sin( Math.toRadians( angle ) );

		canvas.save();
		canvas.translate( textX, textY );
		canvas.rotate( angle + 90f );

		canvas.drawText( label, -paint.measureText( label ) / 2f, textHeight, paint );

		canvas.restore();
	}

}
