/*
 * Each draw sets up fixed-function state, binds the texture and uploads the whole pixel buffer
 * again, then draws indexed triangles. DrawItemTexture and DrawEffectTexture pass their arguments
 * straight to DrawTexture.
 */
package com.mirolio.manna;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one textured box at (c_x, c_y) on the screen, turned counterclockwise by angle degrees
 * about its centre, with the pixels in imgstyle as its texture.
 */
public class TRender {

	public void DrawTexture(GL10 gl, float c_x, float c_y, float angle, FloatBuffer vertexBuffer,
			int textureID, int img_width, int img_height, Buffer imgstyle,
			FloatBuffer texBuffer, int count, ShortBuffer indexBuffer) {
		// The push and pop keep the translate and rotate local to this box, so the caller's
		// modelview matrix is the same afterwards.
		gl.glPushMatrix();
		gl.glTranslatef(c_x, c_y, 0.0f);
		gl.glRotatef(angle, 0.0f, 0.0f, 1.0f);

		// Back faces are culled, so a box shows only if its corners wind counterclockwise on
		// screen. TMyShape's order of left top, left bottom, right bottom does: (-1,1), (-1,-1),
		// (1,-1) has a positive cross product of 4.
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glCullFace(GL10.GL_BACK);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glActiveTexture(GL10.GL_TEXTURE0);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureID);
		// imgstyle must hold img_width * img_height * 4 bytes in RGBA order, and each call
		// replaces the previous upload to this texture.
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, img_width, img_height,
				0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, imgstyle);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer);
		// count indices are read from indexBuffer as unsigned shorts, and six of them make the
		// box's two triangles.
		gl.glDrawElements(GL10.GL_TRIANGLES, count, GL10.GL_UNSIGNED_SHORT, indexBuffer);

		// Only the vertex array and culling are switched back off here. Texture coordinates and 2D
		// texturing stay enabled for the next draw.
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glPopMatrix();
	}

	public void DrawItemTexture(GL10 gl, float c_x, float c_y, float angle, FloatBuffer vertexBuffer,
			int textureID, int img_width, int img_height, Buffer imgstyle,
			FloatBuffer texBuffer, int count, ShortBuffer indexBuffer) {
		DrawTexture(gl, c_x, c_y, angle, vertexBuffer, textureID, img_width, img_height, imgstyle,
				texBuffer, count, indexBuffer);
	}

	public void DrawEffectTexture(GL10 gl, float c_x, float c_y, float angle, FloatBuffer vertexBuffer,
			int textureID, int img_width, int img_height, Buffer imgstyle,
			FloatBuffer texBuffer, int count, ShortBuffer indexBuffer, effect_kind ek) {
		DrawTexture(gl, c_x, c_y, angle, vertexBuffer, textureID, img_width, img_height, imgstyle,
				texBuffer, count, indexBuffer);
	}
}
