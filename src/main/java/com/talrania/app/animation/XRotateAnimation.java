/*
 * Spins a view one full turn around its horizontal axis with a decelerating pace. Each frame, a
 * Camera turns the elapsed fraction into a 3D rotation matrix, and the matrix is pivoted on the
 * view's centre.
 */
package com.talrania.app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class XRotateAnimation extends Animation {
	Camera		camera	= new Camera();
	int			centerX;
	int			centerY;

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2;
		centerY = height / 2;
		// Duration and interpolator are set here, when the animation is initialised for a view. A
		// duration set earlier by the caller is therefore replaced by 600 ms.
		setDuration(600);
		setInterpolator(new DecelerateInterpolator());
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		final Matrix matrix = transformation.getMatrix();
		camera.save();
		// The angle grows from 0 to 360 degrees, so at an interpolated time of 0.5 the view is
		// turned 180 degrees and seen from behind.
		camera.rotateX(360 * interpolatedTime);
		camera.getMatrix(matrix);
		// Camera rotates about the top-left origin, so the matrix shifts the centre to the origin
		// first and moves it back after; without both shifts the view would swing around its
		// corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
		camera.restore();
	}
}
