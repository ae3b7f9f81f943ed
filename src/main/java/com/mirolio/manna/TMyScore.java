/*
 * A score popup that showScore places and starts zooming. It grows, shrinks back, then either
 * slides toward its home point (m_center_x, m_center_y) or disappears. Each draw shows the current
 * sprite frame at the zoomed scale, camera-relative once onlocate has been called.
 */
package com.mirolio.manna;

import javax.microedition.khronos.opengles.GL10;

public class TMyScore extends TMyShape {

    public boolean zoom_process = false;
    private float scale_num = 1;
    public boolean direct_flag = true;
    private float scale_angle = 0;

    public boolean show_one = false;
    private float max_ratio = 1.4f;

    public boolean m_move = false;
    private boolean m_locate = false;

    /**
     * After this, Draw subtracts the camera offset, treating the position as world coordinates.
     */
    public void onlocate() {
        m_locate = true;
    }

    /**
     * Restarts the popup. Starting at 1.05 with a 1.3 peak, the scale rises by 0.05 a frame to
     * about 1.35, then falls back below 1.05 about twelve frames after it began.
     */
    public void showScore(float _fx, float _fy) {
        m_Life = true;
        zoom_process = true;
        scale_num = 1.05f;
        direct_flag = true;
        scale_angle = 0;
        show_one = false;
        max_ratio = 1.3f;
        m_center_position.x = _fx;
        m_center_position.y = _fy;
        m_move = false;
    }

    @Override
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

        if (zoom_process) {

            // Once the shrink drops below 1.05, show_one decides between sliding home and
            // vanishing.
            if (!direct_flag) {
                scale_num -= 0.05f;
                if (scale_num < 1.05f) {
                    direct_flag = true;
                    zoom_process = false;

                    if (!show_one)
                        m_move = true;
                    else
                        m_Life = false;

                }
            } else {
                scale_num += 0.05f;

                if (scale_num > max_ratio)
                    direct_flag = false;
            }
        }

        if (m_move) {
            // Keeps 70% of the remaining offset each frame; e.g. 100 units away becomes 70, then
            // 49, closing in without ever landing exactly.
            m_center_position.x = m_center_x + 0.7f * (m_center_position.x - m_center_x);
            m_center_position.y = m_center_y + 0.7f * (m_center_position.y - m_center_y);
        }
    }

    @Override
    public void Draw(GL10 gl) {

        float c_x, c_y;

        if (m_locate) {
            c_x = m_center_position.x - Manager.m_camera_x;
            c_y = m_center_position.y - Manager.m_camera_y;
        } else {
            c_x = m_center_position.x;
            c_y = m_center_position.y;
        }

        gl.glPushMatrix();


        gl.glTranslatef(c_x, c_y, 0.0f);

        gl.glScalef(scale_num, scale_num, 0);

        gl.glFrontFace(GL10.GL_CCW);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glCullFace(GL10.GL_BACK);


        gl.glEnable(GL10.GL_TEXTURE_2D);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY); //정점 버퍼를 읽기 위해 활성화

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glActiveTexture(GL10.GL_TEXTURE0);   // 멀티텍스쳐에서 유닛 지정

        gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);
        // The image in imgstyle is uploaded into the bound texture on every draw.
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, img_width, img_height,
                0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, imgstyle);


        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);

        // Texture coordinates come from the current animation frame's buffer.
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexBuffer[m_nowFrame]);

        gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT
                , indexBuffer);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);


        gl.glDisable(GL10.GL_CULL_FACE);

        gl.glPopMatrix();
    }
}
