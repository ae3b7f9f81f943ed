/*
 * Obstacle behavior for a level. Process runs the base shape update, then, only while
 * Manager.m_Box is non-null, moves the barrier and resets its hit box according to bk. m_down
 * serves as a direction flag for the oscillating kinds and as a launched flag for the arrows.
 * EffectShow retires the barrier and wakes up to five idle effects from the shared
 * Manager.m_EffectList as a burst. MarginSet pulls the hit box inward after SetBox or SetMargin.
 */
package com.mirolio.manna;

import javax.microedition.khronos.opengles.GL10;

public class TMyBarrier extends TMyShape {
	private float elaspe_angle;
	private float prev_angle;
	private int m_margin;

	public TMyBarrier() {
		m_margin = 0;
	}

	/**
	 * The margin is applied to the current edges at once, and each MarginSet call subtracts it
	 * again, so the inset accumulates over calls.
	 */
	public void SetMargin(int m) {
		m_margin = m;

		MarginSet();
	}

	/**
	 * Selects which movement branch Process runs for this barrier.
	 */
	public barrier_kind bk = barrier_kind.a_fire;
	public boolean m_down = false;
	/**
	 * Vertical velocity used only by the two arrow kinds.
	 */
	private float speed_y = 0;

	public void Process() {
		super.Process();

		if (Manager.m_Box != null) {

			switch (bk) {
			case a_bush:
				m_Left = m_center_position.x - 20;
				m_Right = m_center_position.x + 20;
				m_Bottom = m_center_position.y - 8;
				m_Top = m_center_position.y;

				break;
			case a_fire:
				// Fire bobs between m_center_y-10 and m_center_y+10 at 0.1 per call; here m_down
				// true moves it up, and only top and bottom are reset, so left and right keep
				// their SetBox values.
				m_Bottom = m_center_position.y - 20;
				m_Top = m_center_position.y + 20;
				if (m_down) {
					m_center_position.y += 0.1f;
					if (m_center_position.y >= m_center_y + 10) {
						m_down = false;
					}
				} else {
					m_center_position.y -= 0.1f;
					if (m_center_position.y <= m_center_y - 10) {
						m_down = true;
					}
				}
				break;
			case a_fall_down:

				// Drifts left 1 and down 3 per call and respawns at its start point once its
				// center falls below -10.
				m_center_position.x -= 1;
				m_center_position.y -= 3.0f;
				m_Left = m_center_position.x - 10;
				m_Right = m_center_position.x + 10;
				m_Bottom = m_center_position.y - 10;
				m_Top = m_center_position.y + 10;

				if (m_center_position.y < -10) {

					m_center_position.x = m_center_x;
					m_center_position.y = m_center_y;

				}
				break;
			case a_spare:

				m_Left = m_center_position.x - 15;
				m_Right = m_center_position.x + 15;
				m_Bottom = m_center_position.y - 20;
				m_Top = m_center_position.y + 10;
				// Spikes travel from m_center_y-10 up to m_center_y+80 at 1 per call; here m_down
				// true moves down.
				if (m_down) {
					m_center_position.y -= 1;
					if (m_center_position.y <= m_center_y - 10) {
						m_down = false;
					}
				} else {
					m_center_position.y += 1;
					if (m_center_position.y >= m_center_y + 80) {
						m_down = true;
					}
				}

				break;
			case a_rev_spare:

				m_Left = m_center_position.x - 15;
				m_Right = m_center_position.x + 15;
				m_Bottom = m_center_position.y - 20;
				m_Top = m_center_position.y + 10;
				// Same as a_spare but mirrored, ranging from m_center_y-80 to m_center_y+10 at 2
				// per call.
				if (m_down) {
					m_center_position.y -= 2;
					if (m_center_position.y <= m_center_y - 80) {
						m_down = false;
					}
				} else {
					m_center_position.y += 2;
					if (m_center_position.y >= m_center_y + 10) {
						m_down = true;
					}
				}

				break;
			case a_rev_rev_spare:

				m_Left = m_center_position.x - 15;
				m_Right = m_center_position.x + 15;
				m_Bottom = m_center_position.y - 10;
				m_Top = m_center_position.y + 15;
				if (m_down) {
					m_center_position.y -= 2;
					if (m_center_position.y <= m_center_y - 80) {
						m_down = false;
					}
				} else {
					m_center_position.y += 2;
					if (m_center_position.y >= m_center_y + 10) {
						m_down = true;
					}
				}

				break;

			case a_rotate_knife:

				// Spins by 90 times Manager.m_delta per call with no movement, and the hit box is
				// not reset here.
				prev_angle = m_Angle;
				m_Angle -= 90.0f * Manager.m_delta;
				elaspe_angle = m_Angle - prev_angle;
				m_Angle = setAngle(m_Angle);

				break;
			case a_rotate_updown_knife:
				m_Left = m_center_position.x - 20;
				m_Right = m_center_position.x + 20;
				m_Bottom = m_center_position.y - 20;
				m_Top = m_center_position.y + 20;
				// Moves diagonally within ±50 of m_center_y, with x at half the y rate. Because
				// control continues into a_rotate_move_knife, the same call also applies the
				// horizontal move and a second rotation step under the same m_down: for example,
				// with m_down true, x gains 0.5+2=2.5 and y gains 1 per call.
				if (m_down) {

					m_center_position.y += 1.0f;
					m_center_position.x += 0.5f;
					prev_angle = m_Angle;
					m_Angle -= 90.0f * Manager.m_delta;
					elaspe_angle = m_Angle - prev_angle;
					m_Angle = setAngle(m_Angle);

					if (m_center_position.y >= m_center_y + 50) {
						m_down = false;
					}

				} else {
					prev_angle = m_Angle;
					m_Angle += 90.0f * Manager.m_delta;
					elaspe_angle = m_Angle + prev_angle;
					m_Angle = setAngle(m_Angle);

					m_center_position.y -= 1.0f;
					m_center_position.x -= 0.5f;
					if (m_center_position.y <= m_center_y - 50) {
						m_down = true;
					}
				}
				// falls through into the horizontal knife movement
			case a_rotate_move_knife:

				m_Left = m_center_position.x - 20;
				m_Right = m_center_position.x + 20;
				m_Bottom = m_center_position.y - 20;
				m_Top = m_center_position.y + 20;
				// Sweeps between m_center_x-50 and m_center_x+50 at 2 per call, turning one way
				// going right and the other going left.
				if (m_down) {
					m_center_position.x += 2;

					prev_angle = m_Angle;
					m_Angle -= 90.0f * Manager.m_delta;
					elaspe_angle = m_Angle - prev_angle;
					m_Angle = setAngle(m_Angle);

					if (m_center_position.x >= m_center_x + 50) {
						m_down = false;
					}
				} else {
					prev_angle = m_Angle;
					m_Angle += 90.0f * Manager.m_delta;
					elaspe_angle = m_Angle + prev_angle;
					m_Angle = setAngle(m_Angle);

					m_center_position.x -= 2;
					if (m_center_position.x <= m_center_x - 50) {
						m_down = true;
					}
				}
				break;
			case a_soldire:

				m_Left = m_center_position.x - 10;
				m_Right = m_center_position.x + 10;
				m_Bottom = m_center_position.y - 10;
				m_Top = m_center_position.y + 10;
				// Patrols ±50 around m_center_x at 2 per call without rotating.
				if (m_down) {
					m_center_position.x += 2;
					if (m_center_position.x >= m_center_x + 50) {
						m_down = false;
					}
				} else {
					m_center_position.x -= 2;
					if (m_center_position.x <= m_center_x - 50) {
						m_down = true;
					}
				}

				break;
			case a_arrow:

				m_Left = m_center_position.x - 5;
				m_Right = m_center_position.x + 5;
				m_Bottom = m_center_position.y - 5;
				m_Top = m_center_position.y + 5;
				// The first call launches upward at 5 and later calls subtract 5 times m_delta, so
				// combined with x falling 4 per call the arrow traces a leftward arc. It resets to
				// its start point, unlaunched and level, once it falls below -10.
				if (!m_down) {
					speed_y = 5.0f;
					m_down = true;
				} else {
					speed_y -= (5.0f) * Manager.m_delta;
				}
				// The check comes before the increment, so the tilt stops just past 45: 45.0
				// becomes 45.2 and then stays.
				if (m_Angle <= 45.0f) {
					m_Angle += 0.2f;
				}
				m_center_position.y += speed_y;
				m_center_position.x -= 4.0f;

				if (m_center_position.y < -10) {

					m_center_position.x = m_center_x;
					m_center_position.y = m_center_y;
					m_down = false;
					m_Angle = 0.0f;
				}
				break;
			case a_arrow_long:

				m_Left = m_center_position.x - 5;
				m_Right = m_center_position.x + 5;
				m_Bottom = m_center_position.y - 5;
				m_Top = m_center_position.y + 5;
				if (!m_down) {
					// A flatter arc than a_arrow: a launch speed of 4 and 3 leftward per call.
					speed_y = 4.0f;
					m_down = true;
				} else {
					speed_y -= (5.0f) * Manager.m_delta;
				}
				if (m_Angle <= 45.0f) {
					m_Angle += 0.2f;
				}
				m_center_position.y += speed_y;
				m_center_position.x -= 3.0f;

				if (m_center_position.y < -10) {

					m_center_position.x = m_center_x;
					m_center_position.y = m_center_y;
					m_down = false;
					m_Angle = 0.0f;
				}
				break;

			default:
				break;

			}
		}
	}
	
	/**
	 * Removes at most one full turn in either direction: 365 gives 5 and -370 gives -10, but 725
	 * only becomes 365.
	 */
	private float setAngle(float angle)
	{
		float rv = angle;
		
		if(rv >= 360.0f)
		{
			rv = rv - 360.0f;
		}
		else if(rv <= -360.0f)
		{
			rv = rv+360.0f;
		}
		
		return rv;
	}
	/**
	 * Scans indices 0 to 18 of the effect list and activates dead effects, placing each one i
	 * units diagonally from the barrier center. After five activations, i is set to the list's
	 * count to end the scan early.
	 */
	public void EffectShow() {
		m_Life = false;
		int tot = 0;
		// The list must hold TMyEffect items at indices 0 through 18, because each item is cast
		// and indexed directly.
		for (int i = 0; i < 19; i++) {
			TMyEffect obj = (TMyEffect) Manager.m_EffectList
					.GetItem(i);
			if (obj.m_Life == false) {
				obj.m_Life = true;
				tot++;
				obj.m_center_position.x = m_center_position.x + i;
				obj.m_center_position.y = m_center_position.y + i;

				// i%6 picks one of six directions: steep up-right, steep up-left, shallow left,
				// shallow right, down-right and down-left.
				switch (i % 6) {
				case 0:
					obj.m_Speed.x = 1.5f;
					obj.m_Speed.y = 1.7f;
					break;
				case 1:
					obj.m_Speed.x = -1.5f;
					obj.m_Speed.y = 1.7f;
					break;
				case 2:
					obj.m_Speed.x = -1.5f;
					obj.m_Speed.y = 0.5f;
					break;
				case 3:
					obj.m_Speed.x = 1.5f;
					obj.m_Speed.y = 0.5f;
					break;
				case 4:
					obj.m_Speed.x = 1.5f;
					obj.m_Speed.y = -1.5f;
					break;
				case 5:
					obj.m_Speed.x = -1.5f;
					obj.m_Speed.y = -1.5f;
					break;
				default:
					break;
				}
				if (tot >= 5) {
					i = Manager.m_EffectList
							.GetCount();
				}
			}
		}
	}

	/**
	 * The base setup rebuilds the edges, so the margin must be reapplied afterwards; set m_margin
	 * first, through SetMargin, if it should take effect here.
	 */
	public void SetBox(float x, float y, float w, float h, int sprite_garo,
			int sprite_sero) {
		super.SetBox(x, y, w, h, sprite_garo, sprite_sero);

		MarginSet();
	}

	public void MarginSet() {
		m_Left += m_margin;
		m_Right -= m_margin;

		m_Top -= m_margin;
		m_Bottom += m_margin;
	}

	/**
	 * Positions are converted to camera space, and the barrier is skipped when its center is more
	 * than 100 left of the camera or more than 600 right of it.
	 */
	public void Draw(GL10 gl) {
		float c_x = m_center_position.x - Manager.m_camera_x;
		float c_y = m_center_position.y - Manager.m_camera_y;
		
		if(m_center_position.x<Manager.m_camera_x-100)
			return;
		
		if(m_center_position.x>Manager.m_camera_x+600)
			return;
		
		Manager.Render.DrawTexture(gl, c_x, c_y, m_Angle, vertexBuffer,
				mTextureID, img_width, img_height, imgstyle,
				mTexBuffer[m_nowFrame], indices.length, indexBuffer);
	}
}
