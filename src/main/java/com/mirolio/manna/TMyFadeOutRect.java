package com.mirolio.manna;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Fades the rectangle by lowering alpha 25 per elapsed interval, rebuilding the pixel buffer each
 * step and moving to the next stage once alpha reaches zero.
 */
public class TMyFadeOutRect extends TMyShape {
	private int _alp = 255;
	private int wait_time = 0;
	private int start_time = 0;
	@Override
	public void Process() {
		if(m_animate) {
			if( _alp > 0 ) {
				m_animate_stimulate_time = m_animate_stimulate_time + Manager.m_delta;
				if( m_animate_stimulate_time >= m_animate_elaspe_time ) {//·»´õ¸µ Á¶°Ç
					// Subtract instead of resetting so leftover time carries into the next
					// interval.
					m_animate_stimulate_time -= m_animate_elaspe_time; 
					start_time ++;
					// With wait_time at 0, the fade starts on the first interval.
					if (start_time >= wait_time) {
						// True only at 255, so MakeEffect fires once, on the first fade step.
						if (_alp > 250) {
							Manager.m_owner.MakeEffect();
						}
						// 255, 230, … 5, -20: the eleventh step ends the fade.
						_alp = _alp - 25;
						if( _alp <= 0 ) {
							Manager.nextStage();
						}
						imgstyle = pextract(m_Bitmap, false, Math.max(_alp, 0));//pack the bitmap pixels into an RGBA buffer with capped alpha
					}
				}
			} 
		}
	}
	
	private ByteBuffer pextract(Bitmap bmp, boolean reverse, int _alpha) {
		ByteBuffer bb =ByteBuffer.allocateDirect
				(bmp.getHeight()*bmp.getWidth()*4);
		bb.order(ByteOrder.BIG_ENDIAN);
		
		// to make it easier to load up inside the loops..
		IntBuffer ib =  bb.asIntBuffer();
		// first do the unflipped version ...
		if(!reverse) 
		{
			// yy runs from height-1 down, so rows are read top to bottom starting at row 0.
			for (int yy = bmp.getHeight()- 1; yy > -1; --yy) 
			{
				for (int x = 0; x < bmp.getWidth(); ++x) 
				{
					// what about when image and texture sizes don't match?
					int pix = bmp.getPixel(x, (bmp.getHeight()-yy)-1);
					
					int alpha = (pix >> 24) & 0xff;
					int red = (pix >> 16) & 0xff;
					int green = (pix >> 8) & 0xff;
					int blue = pix & 0xff;
					// Caps alpha at _alpha; pixels already more transparent keep their own alpha.
					if(alpha >= _alpha) {
						alpha = _alpha;
					}
					// With the big-endian order set above, each int lands in memory as R, G, B, A
					// bytes.
					ib.put((red << 24) | (green << 16) | (blue << 8) | alpha);
				}
			}
		} else {
			for (int yy = bmp.getHeight()- 1; yy > -1; --yy) 
			{
				// The reverse branch mirrors each row horizontally.
				for (int x = bmp.getWidth()-1; x > -1; --x) 
				{
					// what about when image and texture sizes don't match?
					int pix = bmp.getPixel(x, (bmp.getHeight()-yy)-1);
					
					int alpha = (pix >> 24) & 0xff;
					int red = (pix >> 16) & 0xff;
					int green = (pix >> 8) & 0xff;
					int blue = pix & 0xff;
					if(alpha >= _alpha) {
						alpha = _alpha;
					}
					ib.put((red << 24) | (green << 16) | (blue << 8) | alpha);
				}
			}			
		}
		((Buffer) bb).position(0);		
		return bb;
	}
}
