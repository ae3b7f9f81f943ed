/*
 * A rectangular game body that each frame clamps the time step and turns. Unless fixed, it then
 * collides with the other live shapes in Manager.m_ShapeList, applies turning push, repeated jumps
 * and gravity, and moves. After that it runs a scripted platform path and recomputes its rotated
 * corners and axis-aligned bounds. SetBox must run first. It fixes the model corners around the
 * center, the starting center, the vertex and index buffers and one texture-coordinate buffer per
 * sprite cell. RotateBox turns the model corners by m_Angle around m_center_position and writes
 * Edge, BeforeEdge and m_Left, m_Right, m_Bottom and m_Top. DisapperShow and Entershow revive
 * pooled effects from the owner's effect list.
 */
package com.mirolio.manna;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class TMyRect extends TMyShape {

    /**
     * Seconds spent in the current crush window; passing 1.5 ends it.
     */
    private float m_elasped_time;

    /**
     * Turn direction seen at the previous turn request; a change resets the push build-up.
     */
    public float prev_m_turnway;

    /**
     * Scratch matrix refilled by RotateBox; only its upper-left 2x2 rotation part enters the
     * corner math.
     */
    protected float[][] Matrix33 = {{0, 0, 0}
            , {0, 0, 0}
            , {0, 0, 0}
    };

    /**
     * Scratch vector holding one corner during RotateBox, first in model and then in world
     * coordinates.
     */
    protected float[] Matrix11 = {0
            , 0
            , 0};

    /**
     * World corners after the last RotateBox, in the order top-left, top-right, bottom-right,
     * bottom-left.
     */
    public TMyVector[] Edge = new TMyVector[4];
    /**
     * Corners relative to the center, set once by SetBox and rotated into Edge.
     */
    public TMyVector[] ModelEdge = new TMyVector[4];
    /**
     * The Edge values from before the most recent RotateBox.
     */
    public TMyVector[] BeforeEdge = new TMyVector[4];

    /**
     * Downward speed added per second of delta while there is no contact; 8 * 0.03 = 0.24 per
     * frame at the capped step.
     */
    protected final int m_gravity = 8;

    /**
     * Degrees-to-radians factor, pi / 180.
     */
    public static float Radian = 0.017453292f;

    public boolean m_turn;

    /**
     * Jumps taken since the last contact; values 0, 1 and 2 still allow a jump, so three jumps fit
     * between contacts.
     */
    public int jump_num;
    public boolean m_Jump;

    /**
     * Consecutive turn requests in the same direction, which pick the push strength.
     */
    private int push_num;

    /**
     * True during the window after a barrier hit; for a_star it shows frame 1 and clears after 1.5
     * s.
     */
    public boolean crush_check;

    /**
     * Keeps frame 1 from being set again on every frame of a crush window.
     */
    private boolean is_frame_change;

    @Override
    public void EffectShow() {


    }

    /**
     * Array slots start null, so each corner vector is created here before SetBox or RotateBox
     * writes into it.
     */
    public TMyRect() {
        for (int i = 0; i <= 3; i++) {
            Edge[i] = new TMyVector();
            ModelEdge[i] = new TMyVector();
            BeforeEdge[i] = new TMyVector();
        }

        m_turn = false;

        jump_num = 0;
        m_Jump = false;

        push_num = 0;
        crush_check = false;

        is_frame_change = false;

        m_down = false;
    }

    /**
     * Clears the matrix so no value from the previous RotateBox call survives.
     */
    private void initMatrix() {
        for (int i = 0; i <= 2; i++) {
            for (int j = 0; j <= 2; j++) {
                Matrix33[i][j] = 0f;
            }
        }
    }

    @Override
    public void Process() {
        boolean iscollision = false;

        TShapeList m_SList = Manager.m_ShapeList;

        // Caps the step so one slow frame moves, turns and falls no further than a 0.03 s frame
        // would.
        if (Manager.m_delta >= 0.03f)
            Manager.m_delta = 0.03f;

        // Rotation follows the turn direction every frame, scaled by m_tok; e.g. m_turnway 1,
        // m_tok 130 and delta 0.03 give 3.9 degrees.
        m_Angle -= m_turnway * (m_tok * Manager.m_delta);

        m_Angle = setAngle(m_Angle);


        // Fixed shapes skip physics and collision but still follow the platform paths and rotate
        // below.
        if (!m_Fix) {

            if (crush_check) {
                if (m_shape == shape_kind.a_star) {

                    if (!is_frame_change) {
                        m_nowFrame = 1;
                        is_frame_change = true;
                    }

                    m_elasped_time += Manager.m_delta;

                    if (m_elasped_time > 1.5f) {
                        m_elasped_time = 0;
                        crush_check = false;
                        is_frame_change = false;
                        m_nowFrame = 0;
                    }
                }
            }

            // Only a_star restarts the stage on falling below y -20; other shapes keep falling.
            if (m_center_position.y < -20) {

                if (m_shape == shape_kind.a_star)
                    Manager.restart();
            }

            for (int i = 0; i < m_SList.GetCount(); i++) {
                TMyShape obj = m_SList.GetItem(i);

                // Effects never collide; each pair is screened by the rectangle test before the
                // oriented-box test.
                if ((obj != this) && (obj.m_Life) && (obj.m_shape != shape_kind.a_effect)) {
                    if (Manager.collision.CollisionRECTvsRECT(this, obj)) {

                        if ((obj.m_shape == shape_kind.a_item)
                                || (obj.m_shape == shape_kind.a_barrier)) {
                            if (obj.m_shape == shape_kind.a_item) {
                                if (m_shape == shape_kind.a_star)
                                    obj.EffectShow();
                            }

                            else if (obj.m_shape == shape_kind.a_barrier) {

                                // Damage applies only when this shape is not already in a crush
                                // window. Manager.m_Box is marked crushed and gets an upward
                                // per-frame speed of 100 * delta, which is 3 at the capped step.
                                if (!crush_check) {
                                    Manager.m_box_life = Manager.m_box_life - 1;
                                    Manager.m_box_life_setting(Manager.m_box_life);

                                    Manager.m_Box.DisapperShow();
                                    Manager.m_Box.crush_check = true;
                                    Manager.m_Box.m_Speed.y = 100 * Manager.m_delta;

                                    // At zero lives the box is killed and the stage restarted, and
                                    // crush_check is cleared so the next run starts outside a
                                    // crush window.
                                    if (Manager.m_box_life == 0) {
                                        Manager.m_Box.m_Life = false;

                                        Manager.m_Box.DisapperShow();
                                        Manager.restart();

                                        Manager.m_Box.crush_check = false;
                                    }

                                }
                            }
                        } else {

                            // Both argument orders must report overlap before CollisionProces
                            // resolves the contact; the contact also counts as ground for jumping
                            // and gravity this frame.
                            if (Manager.collision.CollisionOBBvsOBB(this, (TMyRect) obj) &&
                                    Manager.collision.CollisionOBBvsOBB((TMyRect) obj, this)) {
                                Manager.collision.CollisionProces(this, (TMyRect) obj);
                                iscollision = true;

                                // The first solid contact sets Manager.m_time_limit.
                                if (!Manager.m_time_limit)
                                    Manager.m_time_limit = true;
                            }
                        }
                    }
                }
            }

            if (m_turn) {

                // A direction change stops horizontal motion and restarts the push count at the
                // slower m_tok of 90.
                if (prev_m_turnway != m_turnway) {
                    m_Speed.x = 0;
                    push_num = 0;
                    prev_m_turnway = m_turnway;
                    m_tok = 90;
                } else {

                    // Speed is replaced, not added to, since it was just zeroed; at delta 0.03 and
                    // m_turnway 1, the first, second and later pushes give 0.9, 1.8 and 2.4 units
                    // per frame.
                    m_Speed.x = 0;
                    push_num++;

                    if (push_num == 1) {
                        m_Speed.x += m_turnway * 30.0f * Manager.m_delta;
                        m_tok = 100;
                    } else if (push_num == 2) {
                        m_Speed.x += m_turnway * 60.0f * Manager.m_delta;
                        m_tok = 110;
                    } else if (push_num >= 3) {
                        m_Speed.x += m_turnway * (250 * 0.32f) * Manager.m_delta;
                        m_tok = 130;
                    }
                }

                // Each request is consumed once; m_Speed.x carries over through frames without a
                // request.
                m_turn = false;

            }

            // The count is reset before a jump, so a jump from the ground counts as the first.
            if (iscollision)
                jump_num = 0;

            if (m_Jump) {

                // A jump sets vertical speed rather than adding to it: 150 * 0.03 = 4.5 units per
                // frame at the capped step. Once jump_num passes 2, requests are discarded until a
                // contact resets it.
                if (jump_num <= 2) {
                    m_Speed.y = (150 * 1.0f) * Manager.m_delta;
                    m_Jump = false;
                    jump_num++;
                } else
                    m_Jump = false;

            } else {
                // Gravity is skipped in a frame with solid contact, so a resting body builds up no
                // fall speed.
                if (!iscollision)
                    m_Speed.y -= (m_gravity * 1.0f) * Manager.m_delta;
            }



            // Speeds are per-frame offsets already scaled by delta when they were set, so they are
            // added directly.
            m_center_position.x += m_Speed.x;
            m_center_position.y += m_Speed.y;

        }


        // Platform paths run whether or not m_Fix is set; shapes without a case here only get
        // RotateBox.
        if (m_shape != shape_kind.a_fix_wall) {

            switch (m_shape) {
                case a_up_move:

                    // Moves 1 unit per frame between m_center_y - 40 and m_center_y + 40; m_down
                    // starts false, so the first leg goes up.
                    if (m_down) {
                        m_center_position.y -= 1;

                        if (m_center_position.y <= m_center_y - 40)
                            m_down = false;
                    } else {
                        m_center_position.y += 1;

                        if (m_center_position.y >= m_center_y + 40)
                            m_down = true;
                    }

                    break;
                case a_down_move:
                    // Same 80-unit band as a_up_move, but with m_down starting false the first leg
                    // goes down.
                    if (m_down) {
                        m_center_position.y += 1;

                        if (m_center_position.y >= m_center_y + 40)
                            m_down = false;
                    } else {
                        m_center_position.y -= 1;

                        if (m_center_position.y <= m_center_y - 40)
                            m_down = true;
                    }

                    break;
                case a_right_move:

                    // Travels 2 units per frame between m_center_x - 20 and m_center_x + 100,
                    // turning 0.5 degree per frame against the direction of travel; the first leg
                    // goes left because m_down starts false.
                    if (m_down) {
                        m_center_position.x += 2;
                        m_Angle -= 0.5f;

                        if (m_center_position.x >= m_center_x + 100)
                            m_down = false;
                    } else {
                        m_center_position.x -= 2;
                        m_Angle += 0.5f;

                        if (m_center_position.x <= m_center_x - 20)
                            m_down = true;
                    }

                    break;

            }

            // Bounds are refreshed after all the moves and turns above.
            RotateBox(m_Angle);

        }

        // Frames advance by whole intervals, the leftover time is kept so timing doesn't drift,
        // and the index wraps at m_totalframe from SetBox.
        if (m_animate == true) {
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
     * Removes at most one full turn, which is enough while a frame's change stays far below 360
     * degrees; e.g. 361.5 becomes 1.5.
     */
    public float setAngle(float m_a)     // 현재 나의 각도가 360이면 각도를 360을 뺀다.
    {
        float s_Angle = m_a;
        if (s_Angle >= 360)
            s_Angle -= 360;
        else if (s_Angle <= -360) {
            s_Angle += 360;
        }

        return s_Angle;
    }

    @Override
    public void Draw(GL10 gl) {

        super.Draw(gl);

    }

    /**
     * (x, y) is the bottom-left corner and w, h the size; sprite_garo splits the texture's u range
     * into cells and sprite_sero splits the v range.
     */
    @Override
    public void SetBox(float x, float y
            , float w, float h
            , int sprite_garo, int sprite_sero) {

        int i, j;

        float center_x = w / 2 + x;
        float center_y = h / 2 + y;

        _x = x;
        _y = y;
        _w = w;
        _h = h;

        m_center_x = center_x;
        m_center_y = center_y;

        // Bounds are first set unrotated and relative to the center; RotateBox below replaces them
        // with world bounds.
        m_Left = x - center_x;
        m_Right = x + w - center_x;
        m_Bottom = y - center_y;
        m_Top = y + h - center_y;

        // Model corners run clockwise from top-left: 0 top-left, 1 top-right, 2 bottom-right, 3
        // bottom-left.
        ModelEdge[3].x = x - center_x;
        ModelEdge[3].y = y - center_y;
        ModelEdge[2].x = x + w - center_x;
        ModelEdge[2].y = y - center_y;
        ModelEdge[1].x = x + w - center_x;
        ModelEdge[1].y = y + h - center_y;
        ModelEdge[0].x = x - center_x;
        ModelEdge[0].y = y + h - center_y;

        // The center position must be set before RotateBox, which places the corners around it.
        m_center_position.x = center_x;
        m_center_position.y = center_y;

        m_init_center_x = center_x;
        m_init_center_y = center_y;


        // Unrotated world corners; RotateBox copies these into BeforeEdge and then overwrites
        // them.
        Edge[3].x = x;
        Edge[3].y = y;
        Edge[2].x = x + w;
        Edge[2].y = y;
        Edge[1].x = x + w;
        Edge[1].y = y + h;
        Edge[0].x = x;
        Edge[0].y = y + h;

        RotateBox(m_Angle);

        // GL reads client vertex data from direct buffers in native byte order.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4); // a float is 4 bytes,

        //본인 시스템의 byte order으로 변경
        vbb.order(ByteOrder.nativeOrder());

        vertexBuffer = vbb.asFloatBuffer();

        ByteBuffer ibb =
                ByteBuffer.allocateDirect(indices.length * 2);   //a short is 2 bytes,

        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();    //Short형으로 전환


        // One buffer per sprite cell, indexed row by row as i * sprite_garo + j. For example, 4
        // columns and 2 rows give 8 frames, and frame 5 covers u 0.25 to 0.5 and v 0.5 to 1.
        mTexBuffer = new FloatBuffer[sprite_sero * sprite_garo];

        m_totalframe = sprite_sero * sprite_garo;

        for (i = 0; i < sprite_sero; i++)   // 세로 스라이스 반복
        {
            for (j = 0; j < sprite_garo; j++)    // 가로 스라이스 반복
            {
                ByteBuffer zbb =
                        ByteBuffer.allocateDirect(32);   //a float is 4 bytes,
                zbb.order(ByteOrder.nativeOrder());

                mTexBuffer[i * sprite_garo + j] = zbb.asFloatBuffer();

                // left, bottom
                mTexBuffer[i * sprite_garo + j].put((j * 1.0f) / sprite_garo);
                mTexBuffer[i * sprite_garo + j].put((i * 1.0f) / sprite_sero);

                // left, top
                mTexBuffer[i * sprite_garo + j].put((j * 1.0f) / sprite_garo);
                mTexBuffer[i * sprite_garo + j].put(((i + 1) * 1.0f) / sprite_sero);

                // right, top
                mTexBuffer[i * sprite_garo + j].put(((j + 1) * 1.0f) / sprite_garo);
                mTexBuffer[i * sprite_garo + j].put(((i + 1) * 1.0f) / sprite_sero);

                // right, bottom
                mTexBuffer[i * sprite_garo + j].put(((j + 1) * 1.0f) / sprite_garo);
                mTexBuffer[i * sprite_garo + j].put((i * 1.0f) / sprite_sero);

                // Rewinds so GL reads the pairs from the start.
                mTexBuffer[i * sprite_garo + j].position(0);

            } // for end

        } // for end


        // Draw vertices run counterclockwise from top-left: top-left, bottom-left, bottom-right,
        // top-right, all relative to the center.
        for (i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    vertices[i * 3] = x - center_x;  // x 값
                    vertices[i * 3 + 1] = y + h - center_y;    // y 값
                    vertices[i * 3 + 2] = 0;      // z 값
                    break;
                case 1:
                    vertices[i * 3] = x - center_x;  // x 값
                    vertices[i * 3 + 1] = y - center_y;    // y 값
                    vertices[i * 3 + 2] = 0;      // z 값
                    break;
                case 2:
                    vertices[i * 3] = x + w - center_x;  // x 값
                    vertices[i * 3 + 1] = y - center_y;    // y 값
                    vertices[i * 3 + 2] = 0;      // z 값
                    break;
                case 3:
                    vertices[i * 3] = x + w - center_x;  // x 값
                    vertices[i * 3 + 1] = y + h - center_y;   // y 값
                    vertices[i * 3 + 2] = 0;          // z 값
                    break;
            }
        }


        // put advances the position, so both buffers are rewound for GL to read from index 0.
        vertexBuffer.put(vertices);

        vertexBuffer.position(0); //읽기 위치를 초기화

        indexBuffer.put(indices);
        indexBuffer.position(0);

    }

    /**
     * Standard 2D rotation: x' = x cos a - y sin a and y' = x sin a + y cos a, then translated by
     * m_center_position.
     */
    public void RotateBox(float angle) {
        initMatrix();

        double pRadian = Radian * angle;

        Matrix33[0][0] = (float) (Math.cos(pRadian));
        Matrix33[0][1] = (float) (-1 * Math.sin(pRadian));
        Matrix33[1][0] = (float) (Math.sin(pRadian));
        Matrix33[1][1] = (float) (Math.cos(pRadian));

        Matrix33[2][2] = 2;

        int i, j;

        for (j = 0; j <= 3; j++) {
            Matrix11[0] = ModelEdge[j].x;
            Matrix11[1] = ModelEdge[j].y;

            float temp_x = Matrix11[0] * Matrix33[0][0] + Matrix11[1] * Matrix33[0][1];
            float temp_y = Matrix11[0] * Matrix33[1][0] + Matrix11[1] * Matrix33[1][1];


            Matrix11[0] = m_center_position.x + temp_x;
            Matrix11[1] = m_center_position.y + temp_y;

            BeforeEdge[j].x = Edge[j].x;
            BeforeEdge[j].y = Edge[j].y;

            Edge[j].x = Matrix11[0];
            Edge[j].y = Matrix11[1];

            sortx[j] = Matrix11[0];
            sorty[j] = Matrix11[1];
        }

        // Sorts the four x values and the four y values separately, since only the minimum and
        // maximum of each are needed; e.g. a 10 by 10 box at 45 degrees spans about 7.07 on either
        // side of its center.
        for (i = 0; i <= 2; i++) {
            for (j = i + 1; j <= 3; j++) {
                if (sortx[j] < sortx[i]) {
                    float temp_x = sortx[i];
                    sortx[i] = sortx[j];
                    sortx[j] = temp_x;
                }

                if (sorty[j] < sorty[i]) {
                    float temp_y = sorty[i];
                    sorty[i] = sorty[j];
                    sorty[j] = temp_y;
                }
            }
        }

        m_Left = sortx[0];
        m_Right = sortx[3];

        m_Bottom = sorty[0];
        m_Top = sorty[3];

    }


    /**
     * Returns the live vector in Edge, so changes made by the caller alter this box; step must be
     * 0 to 3.
     */
    public TMyVector GetEdge(int step) {
        return Edge[step];
    }

    /**
     * Plays sound 1 when sound is on and revives pooled effects 3 to 6 at this center, each flying
     * off diagonally; a slot that is still alive is left as it is.
     */
    public void DisapperShow() {

        if (Manager.m_owner.m_sound_on) {
            Manager.m_owner.sound_manager.playSound(1);
        }


        for (int i = 3; i <= 6; i++) {
            TMyEffect obj = (TMyEffect) Manager.m_owner.m_EffectList.GetItem(i);
            if (obj.m_Life != true) {
                obj.m_Life = true;
                obj.m_center_position.x = m_center_position.x;
                obj.m_center_position.y = m_center_position.y;

                switch (i) {
                    case 3:
                        obj.m_Speed.x = 1.5f;
                        obj.m_Speed.y = 1.5f;
                        break;
                    case 4:
                        obj.m_Speed.x = -1.5f;
                        obj.m_Speed.y = 1.5f;
                        break;
                    case 5:
                        obj.m_Speed.x = -1.5f;
                        obj.m_Speed.y = -1.5f;
                        break;
                    case 6:
                        obj.m_Speed.x = 1.5f;
                        obj.m_Speed.y = -1.5f;
                        break;
                }
            }
        }


    }

    /**
     * Same burst as DisapperShow, with sound 2 and effect slots 7 to 10.
     */
    public void Entershow() {
        if (Manager.m_owner.m_sound_on) {
            Manager.m_owner.sound_manager.playSound(2);
        }


        for (int i = 7; i <= 10; i++) {
            TMyEffect obj = (TMyEffect) Manager.m_owner.m_EffectList.GetItem(i);
            if (obj.m_Life != true) {
                obj.m_Life = true;
                obj.m_center_position.x = m_center_position.x;
                obj.m_center_position.y = m_center_position.y;

                switch (i) {
                    case 7:
                        obj.m_Speed.x = 1.5f;
                        obj.m_Speed.y = 1.5f;
                        break;
                    case 8:
                        obj.m_Speed.x = -1.5f;
                        obj.m_Speed.y = 1.5f;
                        break;
                    case 9:
                        obj.m_Speed.x = -1.5f;
                        obj.m_Speed.y = -1.5f;
                        break;
                    case 10:
                        obj.m_Speed.x = 1.5f;
                        obj.m_Speed.y = -1.5f;
                        break;
                }
            }
        }
    }

}
