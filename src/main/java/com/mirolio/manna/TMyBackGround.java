/*
 * A background sprite that, when its shape is a_move_shape, eases each Process call toward
 * target_x on the y axis (m_movedown) or the x axis, then advances its animation frame by elapsed
 * time; Draw renders it at its raw center with no camera offset.
 */
package com.mirolio.manna;

import javax.microedition.khronos.opengles.GL10;

public class TMyBackGround extends TMyRect  {

	public float target_x;
	public int tag = 0;
	public boolean m_move = false;
	public boolean m_movedown = false;
	public boolean m_tounch_reverse = false;
	
	public void Process()
	{	
		if (m_shape == shape_kind.a_move_shape) {
			if (m_movedown) {
				// Each call closes 10% of the remaining gap: a center of 100 with a target of 0
				// becomes 90, then 81.
				m_center_position.y = target_x
						+ (m_center_position.y - target_x) * 0.9f;
				m_Top = m_center_position.y + img_height / 2;
				m_Bottom = m_center_position.y - img_height / 2;
			} else {
				m_center_position.x = target_x
						+ (m_center_position.x - target_x) * 0.9f;
				if (!m_tounch_reverse) {
					m_Left = m_center_position.x;
					m_Right = m_center_position.x + img_width / 2;
				} else {
					m_Left = m_center_position.x - img_width / 2;
					m_Right = m_center_position.x + img_width / 2;
				}
			}
			if (m_move) {
				if (m_movedown) {
					// m_move only reports arrival within 10 units; the easing above keeps running
					// after it clears.
					if (Math.abs(m_center_position.y - target_x) <= 10) {
						m_move = false;
					}
				} else {
					if (Math.abs(m_center_position.x - target_x) <= 10) {
						m_move = false;
					}
				}
			}
		}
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

	public void Draw(GL10 gl)
	{		
		float c_x = m_center_position.x;
		float c_y = m_center_position.y;

		Manager.Render.DrawTexture(gl, c_x, c_y, m_Angle, vertexBuffer,
				mTextureID, img_width, img_height, imgstyle,
				mTexBuffer[m_nowFrame], indices.length, indexBuffer);

	}
}
