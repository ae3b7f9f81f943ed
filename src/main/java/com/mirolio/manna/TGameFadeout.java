/*
 * Fades a shape's bitmap out step by step. Each animation tick lowers _alp by 25 and rebuilds the
 * pixel buffer imgstyle, capping every pixel's alpha at _alp. Draw passes that buffer to the
 * manager's renderer along with the shape's geometry and current frame.
 */
package com.mirolio.manna;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class TGameFadeout extends TMyShape {
	/**
	 * Starting at 250, ten steps of 25 reach 0, after which Process does nothing more.
	 */
	public int _alp = 250;
	private int wait_time = 0;
	private int start_time = 0;

	public void Process() {

		if (m_animate == true) {
			if (_alp > 0) {

				// Leftover time is kept: with an elapse time of 0.1 and an accumulated 0.13, one
				// step runs and 0.03 carries over.
				m_animate_stimulate_time += Manager.m_delta;
				if (m_animate_stimulate_time >= m_animate_elaspe_time) {
					m_animate_stimulate_time -= m_animate_elaspe_time;
					start_time++;
					// wait_time is 0, so the first tick already fades.
					if ((start_time >= wait_time) && (_alp >= 0)) {

						this._alp -= 25;

						imgstyle = pextract(m_Bitmap, false, _alp);
					}
				}
			}
		}
	}

	/**
	 * Turns Android's ARGB pixels into RGBA ints written big-endian, so each pixel's bytes run R,
	 * G, B, A. Starting yy at height-1 makes the first row read row 0. With reverse set, each row
	 * is read right to left, mirroring the image.
	 */
	private ByteBuffer pextract(Bitmap bmp, boolean reverse, int _alpha) {

		ByteBuffer bb = ByteBuffer.allocateDirect(bmp.getHeight()
				* bmp.getWidth() * 4);
		bb.order(ByteOrder.BIG_ENDIAN);
		IntBuffer ib = bb.asIntBuffer();
		if (reverse == false) {
			for (int yy = bmp.getHeight() - 1; yy > -1; --yy) {
				for (int x = 0; x < bmp.getWidth(); ++x) {
					int pix = bmp.getPixel(x, bmp.getHeight() - yy - 1);
					int alpha = (pix >> 24) & 0xff;
					int red = (pix >> 16) & 0xff;
					int green = (pix >> 8) & 0xff;
					int blue = (pix) & 0xff;

					// A pixel with alpha 255 under a cap of 150 becomes 150; pixels already below
					// the cap keep their alpha.
					if (alpha >= _alpha) {
						alpha = _alpha;

					}

					ib.put((red << 24) | (green << 16) | (blue << 8) | alpha);
				}
			}
		} else  
		{
			for (int yy = bmp.getHeight() - 1; yy > -1; --yy) {
				for (int x = bmp.getWidth() - 1; x > -1; --x)
				{
					int pix = bmp.getPixel(x, bmp.getHeight() - yy - 1);
					int alpha = (pix >> 24) & 0xff;
					int red = (pix >> 16) & 0xff;
					int green = (pix >> 8) & 0xff;
					int blue = (pix) & 0xff;

					if (alpha >= _alpha) {
						alpha = _alpha;

					}

					ib.put((red << 24) | (green << 16) | (blue << 8) | alpha);
				}
			} 
		}
		((Buffer) bb).position(0);
		// The buffer is rewound to position 0 so the reader starts at the first pixel.
		return bb;
	}

	@Override
	public void Draw(GL10 gl) {

		float c_x = m_center_position.x;
		float c_y = m_center_position.y;

		Manager.Render.DrawTexture(gl, c_x, c_y, m_Angle, vertexBuffer,
				mTextureID, img_width, img_height, imgstyle,
				mTexBuffer[m_nowFrame], indices.length, indexBuffer);
	}

}
