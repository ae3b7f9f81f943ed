package com.mirolio.manna;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of every shape: a box of sprite frames with its own texture, drawn by Manager's TRender.
 */
public class TMyShape {
	public TStageManager Manager;
	public boolean m_Life = true;
	public shape_kind m_shape;

	public TMyVector m_center_position = new TMyVector();
	public TMyVector m_Speed = new TMyVector();
	public float m_center_x, m_center_y;
	public float m_init_center_x, m_init_center_y;
	public float _x, _y, _w, _h;
	public float m_Left, m_Right, m_Bottom, m_Top;
	protected float[] sortx = new float[4];
	protected float[] sorty = new float[4];

	public float m_Angle;
	public float m_rotate;
	public float m_tok;
	public float m_turnway;
	public boolean m_Fix;
	public boolean m_down;
	public boolean m_crush_check;

	public int m_nowFrame;
	public int m_totalframe;
	public boolean m_animate;
	public boolean m_ani_infinite;
	public float m_animate_elaspe_time;
	public float m_animate_stimulate_time;

	public boolean image_flag;
	public boolean m_image_reverse;
	public Bitmap m_Bitmap;
	public int img_width, img_height;
	public ByteBuffer imgstyle;
	public int mTextureID;

	// Corners left top, left bottom, right bottom, right top, drawn as two triangles.
	protected float[] vertices = new float[12];
	protected short[] indices = {0, 1, 2, 0, 2, 3};
	protected FloatBuffer vertexBuffer;
	protected ShortBuffer indexBuffer;
	protected FloatBuffer[] mTexBuffer;

	public void EffectShow() {
	}

	/**
	 * x, y is the bottom-left corner; the vertices lie about the centre, and each of the
	 * sprite_garo x sprite_sero cells gets its texture coordinates, numbered row by row from the
	 * top.
	 */
	public void SetBox(float x, float y, float w, float h, int sprite_garo, int sprite_sero) {
		_x = x;
		_y = y;
		_w = w;
		_h = h;

		m_center_x = x + w / 2;
		m_center_y = y + h / 2;
		m_center_position.x = m_center_x;
		m_center_position.y = m_center_y;
		m_init_center_x = m_center_x;
		m_init_center_y = m_center_y;

		m_Left = x;
		m_Right = x + w;
		m_Bottom = y;
		m_Top = y + h;

		float[] corner = {-w / 2, h / 2, 0, -w / 2, -h / 2, 0, w / 2, -h / 2, 0, w / 2, h / 2, 0};
		System.arraycopy(corner, 0, vertices, 0, 12);
		vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		vertexBuffer.put(vertices).position(0);
		indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		indexBuffer.put(indices).position(0);

		m_totalframe = sprite_garo * sprite_sero;
		mTexBuffer = new FloatBuffer[m_totalframe];
		for (int i = 0; i < sprite_sero; i++) {
			for (int j = 0; j < sprite_garo; j++) {
				float left = (float) j / sprite_garo, right = (float) (j + 1) / sprite_garo;
				float top = (float) i / sprite_sero, bottom = (float) (i + 1) / sprite_sero;
				FloatBuffer tb = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
				tb.put(new float[] {left, top, left, bottom, right, bottom, right, top}).position(0);
				mTexBuffer[i * sprite_garo + j] = tb;
			}
		}
	}

	/**
	 * Decodes the drawable at its own size and packs its pixels as RGBA rows from the top, mirrored
	 * when m_image_reverse is set; the texture name comes from gl, and each draw uploads imgstyle
	 * to it.
	 */
	public void maketexture(GL10 gl, Context context, int texture_id) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		m_Bitmap = BitmapFactory.decodeResource(context.getResources(), texture_id, opts);
		img_width = m_Bitmap.getWidth();
		img_height = m_Bitmap.getHeight();

		int[] pixels = new int[img_width * img_height];
		m_Bitmap.getPixels(pixels, 0, img_width, 0, 0, img_width, img_height);
		imgstyle = ByteBuffer.allocateDirect(pixels.length * 4);
		imgstyle.order(ByteOrder.BIG_ENDIAN);
		IntBuffer ib = imgstyle.asIntBuffer();
		for (int y = 0; y < img_height; y++) {
			for (int x = 0; x < img_width; x++) {
				int pix = pixels[y * img_width + (m_image_reverse ? img_width - 1 - x : x)];
				ib.put((pix << 8) | (pix >>> 24));
			}
		}

		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		mTextureID = textures[0];
		// Without mipmaps the texture is complete only with a filter that needs none.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	}

	public void Process() {
		if (m_animate) {
			m_animate_stimulate_time += Manager.m_delta;
			if (m_animate_stimulate_time >= m_animate_elaspe_time) {
				m_animate_stimulate_time -= m_animate_elaspe_time;
				m_nowFrame++;
				if (m_nowFrame >= m_totalframe) {
					m_nowFrame = 0;
				}
			}
		}
	}

	/**
	 * Controls (a_ui) stay where they were put on the screen; everything else moves with the
	 * camera.
	 */
	public void Draw(GL10 gl) {
		float c_x = m_center_position.x;
		float c_y = m_center_position.y;
		if (m_shape != shape_kind.a_ui) {
			c_x -= Manager.m_camera_x;
			c_y -= Manager.m_camera_y;
		}

		Manager.Render.DrawTexture(gl, c_x, c_y, m_Angle, vertexBuffer,
				mTextureID, img_width, img_height, imgstyle,
				mTexBuffer[m_nowFrame], indices.length, indexBuffer);
	}
}
