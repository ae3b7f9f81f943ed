package com.mirolio.manna;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shapes in the order added; the size given is only where the list starts, and it grows as
 * needed. Process and Draw skip shapes whose m_Life is false.
 */
public class TShapeList {
	private ArrayList<TMyShape> m_List;

	public TShapeList(int size) {
		m_List = new ArrayList<TMyShape>(size);
	}

	public void Add(TMyShape shape) {
		m_List.add(shape);
	}

	public int GetCount() {
		return m_List.size();
	}

	public TMyShape GetItem(int i) {
		return m_List.get(i);
	}

	public void Process() {
		for (int i = 0; i < m_List.size(); i++) {
			if (m_List.get(i).m_Life)
				m_List.get(i).Process();
		}
	}

	public void Draw(GL10 gl) {
		for (int i = 0; i < m_List.size(); i++) {
			if (m_List.get(i).m_Life)
				m_List.get(i).Draw(gl);
		}
	}
}
