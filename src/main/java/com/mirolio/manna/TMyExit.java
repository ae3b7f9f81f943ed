/*
 * Stage exit: once m_open is set, Process tests its hit box, inset 20 per side, against the live
 * Manager.m_Box. On contact it shows frame 2, kills the box, runs its entry effect, advances the
 * stage, and latches m_crash so this happens once.
 */
package com.mirolio.manna;

public class TMyExit extends TMyShape{
	private boolean m_crash=false;	
	
	public boolean m_open=false;
	
	public TMyExit() {
		super();
	}	
	
	public void SetBox(float x,float y,float w,float h,int sprite_garo,int sprite_sero)
	{	
		super.SetBox(x,y,w,h,sprite_garo,sprite_sero);

		MarginSet();
	}
	
	public void MarginSet()
	{		
		int m_margin=20;
		
		m_Left+=m_margin;
		m_Right-=m_margin;
		
		m_Top-=m_margin;
		m_Bottom+=m_margin;	
	}
	
	public void Process()
	{
		super.Process();
		
		if(Manager.m_Box!=null && m_crash ==false &&  m_open)
		{
			if(Manager.m_Box != null)
			{
				if(Manager.m_Box.m_Life ==true)
				{
					if(Manager.collision.CollisionRECTvsRECT(this, Manager.m_Box))
					{
						m_nowFrame=2;
						Manager.m_Box.m_Life=false;			
						Manager.m_Box.Entershow();
						
						Manager.nextStage();
						
						m_crash=true;

					}
				}
			}		
		}
	}	



}
