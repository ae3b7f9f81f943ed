/*
 * Pooled visual effects driven by Process each frame: the animation frame advances by elapsed
 * time, then ek chooses the motion. a_none particles fly until their summed squared steps pass 50
 * and then die; the rotate kinds swing between ±rotate_val; the cloud kinds drift horizontally.
 * SetBox builds the vertex, index and per-frame texture-coordinate buffers for a sprite sheet, and
 * Draw culls and renders with the camera offset.
 */
package com.mirolio.manna;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class TMyEffect extends TMyRect {

	public float rotate_val;
	
	private float m_distance = 0.0f;
	
	public boolean m_down = false;
	
	public effect_kind ek;
	
	public TMyEffect() {
		super();
		m_Angle = 0.0f;
		ek = effect_kind.a_none;
	}

	public void Process() {

		if (m_animate) {
			m_animate_stimulate_time += Manager.m_delta;
			if (m_animate_stimulate_time >= m_animate_elaspe_time) {
				m_animate_stimulate_time -= m_animate_elaspe_time;

				m_nowFrame++;

				if (m_nowFrame >= m_totalframe) {	
					// With m_ani_infinite set, the effect dies after one pass through its frames;
					// otherwise the frames loop.
					if(m_ani_infinite==true)
						m_Life=false;
					m_nowFrame = 0;
				}
			}
		}
		
		switch (ek) {
		case a_none:
			m_center_position.x += m_Speed.x;
			m_center_position.y += m_Speed.y;
			// This sums squared speed per call, not distance. With speed (1.5, 1.7), each call
			// adds 5.14, so the particle dies on the 10th call (51.4). Speed and the sum are reset
			// so EffectShow can reuse the pooled object.
			m_distance += m_Speed.x * m_Speed.x + m_Speed.y * m_Speed.y;
			if (m_distance > 50.0f) {
				m_Speed.x = 0.0f;
				m_Speed.y = 0.0f;
				m_Life = false;
				m_distance = 0.0f;
			}
			break;
		case a_rotate10:

			// Swings the angle between -rotate_val and +rotate_val at 2 times m_delta per call;
			// here m_down true means the angle is rising.
			if (m_down) {
				m_Angle += 2.0f * Manager.m_delta;
				if (m_Angle >= rotate_val) {
					m_down = false;
				}
			} else {
				m_Angle -= 2.0f * Manager.m_delta;
				if (m_Angle <= -1.0f * rotate_val) {
					m_down = true;
				}
			}
			break;

		// Same swing, but with m_down meaning the angle is falling.
		case a_rev_rotate:
			if (m_down) {
				m_Angle -= 2.0f * Manager.m_delta;
				if (m_Angle <= -1.0f * rotate_val) {
					m_down = false;
				}
			} else {
				m_Angle += 2.0f * Manager.m_delta;
				if (m_Angle >= (rotate_val)) {
					m_down = true;
				}
			}
			break;
		case a_cloud:
			// Ping-pongs from m_center_x out to m_center_x-800 and back at rotate_val times
			// m_delta per call.
			if (m_down) {
				m_center_position.x -= rotate_val * Manager.m_delta;
				if (m_center_position.x <= m_center_x - 800) {
					m_down = false;
				}//left 
			} else {
				m_center_position.x += rotate_val * Manager.m_delta;
				if (m_center_position.x >= m_center_x) {
					m_down = true;
				}
			}
			break;			
			
		case a_cloud_rotate:
			// Scrolls left continuously and wraps to m_center_x+150 once x reaches 100.
			m_center_position.x -= rotate_val * Manager.m_delta;
			if (m_center_position.x <= 100) {
				m_center_position.x = m_center_x+150;
			}
			break;
		}

	}

	public void Draw(GL10 gl) {
		float c_x = m_center_position.x - Manager.m_camera_x;
		float c_y = m_center_position.y - Manager.m_camera_y;	
		
		// Uses the same culling window as barriers: 100 left to 600 right of the camera.
		if(m_center_position.x<Manager.m_camera_x-100)
			return;
		
		if(m_center_position.x>Manager.m_camera_x+600)
			return;

		Manager.Render.DrawEffectTexture(gl, c_x, c_y, m_Angle, vertexBuffer,
				mTextureID, img_width, img_height, imgstyle,
				mTexBuffer[m_nowFrame], indices.length, indexBuffer,ek);
	}

	public void SetBox(float x, float y, float w, float h, int sprite_garo,
			int sprite_sero) {
		float center_x = x + w / 2;
		float center_y;
		
		// a_none and a_fix pivot at the middle. Other kinds use the bottom edge y as the center,
		// so the quad spans 0 to h above the pivot and rotation swings about the bottom middle.
		if(ek == effect_kind.a_none || ek == effect_kind.a_fix)
		{
			center_y=y + h / 2;
		}else{
			center_y=y;
		}


		_x = x;
		_y = y;
		_w = w;
		_h = h;

		m_center_x = center_x;
		m_center_y = center_y;

		m_Left = x;
		m_Right = x + w;
		m_Bottom = y;
		m_Top = y + h;

		m_center_position.x = center_x;
		m_center_position.y = center_y;

		m_init_center_x = center_x;
		m_init_center_y = center_y;

		
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();

		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();

		// One texture buffer per cell, in row-major order. In a sheet with sprite_garo 4 and
		// sprite_sero 2, row 1 and column 2 is index 6, with u from 0.5 to 0.75 and v from 0.5 to
		// 1.0.
		mTexBuffer = new FloatBuffer[(sprite_sero) * (sprite_garo)];

		m_totalframe = (sprite_sero) * (sprite_garo);

		for (int i = 0; i < sprite_sero; i++) {
			for (int j = 0; j < sprite_garo; j++) {

				// 4 corners times 2 floats times 4 bytes gives 32 bytes. The corners are written
				// in the same order as the vertices below: left-top, left-bottom, right-bottom,
				// right-top.
				ByteBuffer zbb = ByteBuffer.allocateDirect(4 * 4 * 2);
				zbb.order(ByteOrder.nativeOrder());
				mTexBuffer[i * sprite_garo + j] = zbb.asFloatBuffer();
				mTexBuffer[i * sprite_garo + j].put(j * 1.0f / sprite_garo);
				mTexBuffer[i * sprite_garo + j].put(i * 1.0f / sprite_sero);

				mTexBuffer[i * sprite_garo + j].put(j * 1.0f / sprite_garo);
				mTexBuffer[i * sprite_garo + j].put((i + 1) * 1.0f / sprite_sero);
				mTexBuffer[i * sprite_garo + j]
						.put((j + 1) * 1.0f / sprite_garo);
				mTexBuffer[i * sprite_garo + j]
						.put((i + 1) * 1.0f / sprite_sero);
				mTexBuffer[i * sprite_garo + j]
						.put((j + 1) * 1.0f / sprite_garo);
				mTexBuffer[i * sprite_garo + j]
						.put(i * 1.0f / sprite_sero);

				// Rewinds so reads start at the first coordinate.
				mTexBuffer[i * sprite_garo + j].position(0);
			}
		}

		for (int i = 0; i < 4; i++) {
			switch (i) {
			case 0: // Left Top
				// Corners are stored relative to the pivot so rendering can translate to the
				// center and rotate about it.
				vertices[i * 3] = x - center_x;
				vertices[i * 3 + 1] = (y + h) - center_y;
				vertices[i * 3 + 2] = 0.0f;
				break;
			case 1: // left bottom
				vertices[i * 3] = x - center_x;
				vertices[i * 3 + 1] = y - center_y;
				vertices[i * 3 + 2] = 0.0f;
				break;
			case 2: // right bottom
				vertices[i * 3] = (x + w) - center_x;
				vertices[i * 3 + 1] = y - center_y;
				vertices[i * 3 + 2] = 0.0f;
				break;
			case 3: // right top
				vertices[i * 3] = (x + w) - center_x;
				vertices[i * 3 + 1] = (y + h) - center_y;
				vertices[i * 3 + 2] = 0.0f;
				break;
			}
		}

		vertexBuffer.put(vertices);
		vertexBuffer.position(0);

		indexBuffer.put(indices);
		indexBuffer.position(0);
	}
}
