package com.mirolio.manna;

public class TMyLove extends TMyItem {	
	@Override
	public void SetBox(
			float x,float y,float w,float h
			,int sprite_garo,int sprite_sero)
	{
		super.SetBox(x,y,w,h,sprite_garo,sprite_sero);
		// super.SetBox already calls MarginSet, so this box ends 20 smaller on left, right and
		// top.
		MarginSet();
	}//public void SetBox(float x,float y,float w,float h,int sprite_garo,int sprite_sero)

	@Override
	public void EffectShow() {		
		// Must run before super.EffectShow, which sets m_crush_check; this opens the exit only on
		// first contact.
		if(!m_crush_check) {
			Manager.m_Exit.m_nowFrame = 1;
			Manager.m_Exit.m_open = true;			
		}
		super.EffectShow();
	}//public void EffectShow()	
}
