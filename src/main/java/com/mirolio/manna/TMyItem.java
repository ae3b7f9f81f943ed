/*
 * TMyItem is a collectible shape that moves according to its kind until something triggers
 * EffectShow, then flies toward a point near the camera and applies its reward on arrival.
 * EffectShow runs once per item: it picks target_x and target_y from the kind and the sign of
 * m_Box.m_turnway, sets m_crush_check, plays a sound and revives up to two effects. After that,
 * each Process call eases the item toward the target and, once it is close, applies the reward to
 * shared Manager fields and clears m_Life. SetBox must run first, because MarginSet trims the hit
 * box it builds.
 */
package com.mirolio.manna;

import javax.microedition.khronos.opengles.GL10;

public class TMyItem extends TMyShape{
	/**
	 * The destination of the collect flight. EffectShow sets these once, and Process reads them
	 * only while m_crush_check is true.
	 */
	private float target_x = 0.0f;
	private float target_y = 0.0f;
	public item_kind ik = item_kind.a_item;//ì§±ê·¼
	
	@Override
	public void EffectShow() {
		if(!m_crush_check) {
			switch(ik){
				case a_item://ëˆ
					// The sign of m_turnway chooses between two x offsets for every kind. For
					// example, a_time lands at camera_x+125 when the sign is negative and at
					// camera_x+160 otherwise.
					if(Manager.m_Box.m_turnway < 0.0f) {
						target_x = Manager.m_camera_x;
					} else {
						target_x = Manager.m_camera_x + 60.0f;
					}
				break;	
				case a_time://ì‹œê°„
					if(Manager.m_Box.m_turnway < 0.0f) {
						target_x = Manager.m_camera_x + 125.0f;
					} else {
						target_x = Manager.m_camera_x + 160.0f;
					}
					// Only a_time, a_life, a_key and a_fallkey place their text image 10 units
					// above the item and switch it on. The other kinds only set a target.
					Manager.m_txt_time_image.onlocate();
					Manager.m_txt_time_image.m_center_position.x = m_center_position.x;
					Manager.m_txt_time_image.m_center_position.y = m_center_position.y + 10.0f;
					Manager.m_txt_time_image.m_Life = true;
					Manager.m_txt_time_image.zoom_process = true;
					Manager.m_txt_time_image.direct_flag = true;
					Manager.m_txt_time_image.show_one = true;
				break;
				case a_life://ìƒëª…
					if(Manager.m_Box.m_turnway < 0.0f) {
						// The a_life target scales with screen width. With screen_width 400 it is
						// camera_x+600 when m_turnway is negative and camera_x+660 otherwise.
						target_x = Manager.m_camera_x + (Manager.m_owner.screen_width*2.0f - 200.0f);
					} else {
						target_x = Manager.m_camera_x + (Manager.m_owner.screen_width*2.0f - 140.0f);
					}
					Manager.m_txt_life_image.onlocate();
					Manager.m_txt_life_image.m_center_position.x = m_center_position.x;
					Manager.m_txt_life_image.m_center_position.y = m_center_position.y + 10.0f;
					Manager.m_txt_life_image.m_Life = true;
					Manager.m_txt_life_image.zoom_process = true;
					Manager.m_txt_life_image.direct_flag = true;
					Manager.m_txt_life_image.show_one = true;
				break;
				case a_key://Key
					if(Manager.m_Box.m_turnway < 0.0f) {
						target_x = Manager.m_camera_x;
					} else {
						target_x = Manager.m_camera_x + 60.0f;
					}
					Manager.m_txt_item_image.onlocate();
					Manager.m_txt_item_image.m_center_position.x = m_center_position.x;
					Manager.m_txt_item_image.m_center_position.y = m_center_position.y + 10.0f;
					Manager.m_txt_item_image.m_Life = true;
					Manager.m_txt_item_image.zoom_process = true;
					Manager.m_txt_item_image.direct_flag = true;
					Manager.m_txt_item_image.show_one = true;
				break;	
				case a_upanddown://ì™”ë‹¤ê°”ë‹¤
					if(Manager.m_Box.m_turnway < 0.0f) {
						target_x = Manager.m_camera_x;
					} else {
						target_x = Manager.m_camera_x + 60.0f;
					}
				break;	
				case a_falldown ://ìœ ì„±
					if(Manager.m_Box.m_turnway < 0.0f) {
						target_x = Manager.m_camera_x;
					} else {
						target_x = Manager.m_camera_x + 60.0f;
					}
				break;
				case a_fallkey ://í­íƒ„
					if(Manager.m_Box.m_turnway < 0.0f) {
						target_x = Manager.m_camera_x;
					} else {
						target_x = Manager.m_camera_x + 60.0f;
					}
					Manager.m_txt_item_image.onlocate();
					Manager.m_txt_item_image.m_center_position.x = m_center_position.x;
					Manager.m_txt_item_image.m_center_position.y = m_center_position.y + 10.0f;
					Manager.m_txt_item_image.m_Life = true;
					Manager.m_txt_item_image.zoom_process = true;
					Manager.m_txt_item_image.direct_flag = true;
					Manager.m_txt_item_image.show_one = true;
				break;	
			}	
		    // Every kind shares the same vertical target, 300 above camera_y.
		    target_y = Manager.m_camera_y + 300.0f;
		    m_crush_check = true;
		    effectsound();//ì‚¬ìš´ë“œ ì¶”ê°€í•œë‹¤.
		    int total = 0;//ì´íŒ©íŠ¸ ê°œìˆ˜ ìë™ì¹´ìš´íŠ¸
		    // Only the first two entries of m_EffectList are checked. Each free entry is revived
		    // at the item position offset by i: entry 0 moves at (1.5, 1.7) and entry 1 at (-1.5,
		    // 1.7). Entries still alive are skipped.
		    for(int i=0;i< 2;i++){
				TMyEffect obj =(TMyEffect)Manager.m_owner.m_EffectList.GetItem(i);
				if(!obj.m_Life){
					obj.m_Life = true;
					total++;
					obj.m_center_position.x = m_center_position.x+i;//ìºë¦­í„°ê°€ ë§ì•„ ìˆœë¹„ë¥¼ ì¡°ì •í•œë‹¤.
					obj.m_center_position.y = m_center_position.y+i;//ìºë¦­í„°ê°€ ìˆì–´ ìˆœë¹„ë¥¼ ì¡°ì •í•œë‹¤.
					if(i==0){
						obj.m_Speed.x = 1.5f;
						obj.m_Speed.y = 1.7f;
					} else {
						obj.m_Speed.x = -1.5f;
						obj.m_Speed.y=1.7f;
					}
				}
			}
		}
	}//public void EffectShow()
	
	/**
	 * With m_down false, an a_upanddown item first moves downward.
	 */
	public TMyItem() {
		m_down = false;
		m_crush_check = false;
	}//public TMyItem()	
	public void SetItemKind(item_kind i_k) {
		ik = i_k;
	}//public void SetItemKind(item_kind i_k)
	@Override
	public void SetBox(float x,float y,float w,float h,int sprite_garo,int sprite_sero){			
		super.SetBox(x,y,w,h,sprite_garo,sprite_sero);
		MarginSet();
	}//public void SetBox(float x,float y,float w,float h,int sprite_garo,int sprite_sero)
    /**
     * Shrinks the hit box by 10 on the left, right and top edges and leaves the bottom as it is.
     * Each call shrinks the box again.
     */
    public void MarginSet(){
    	int m_margin = 10;
    	m_Left += m_margin;
    	m_Right -= m_margin;
    	m_Top -= m_margin;
    }//MarginSet(){
    @Override
    public void Process () {
    	super.Process();
    	if(m_crush_check) {//ë¶€ë”ªíˆíˆ€ë‹¤
    		// Each call keeps 70% of the remaining distance. For example, x=500 with target 100
    		// becomes 380, then 296, and so on.
    		m_center_position.x = target_x +(m_center_position.x -target_x) * 0.7f;
    		m_center_position.y = target_y +(m_center_position.y -target_y) * 0.7f;
    		
    		// Arrival checks one bound per axis: x must fall below target_x+10 and y must rise
    		// above target_y-10.
    		if(m_center_position.x < target_x +10 && m_center_position.y>target_y-10){
    			// a_item, a_upanddown and a_falldown add 1 to the score, and a_key and a_fallkey
    			// add 5. a_time adds 10 to m_max_sec and a_life adds 1 to m_box_life. Each case
    			// then passes the new value to its setter.
    			switch(ik) {//ì–´ë–¤ì•„ì´í…œì¸ì§€ì½”ë“œë¡ ì¡°ì‚¬í•œë‹¤
    			case a_item://ëˆ
    				//ìŠˆì½”ì«„ì“°ì˜í•˜ê³ ìˆê±°ë‚˜ ì„±ê³µí•˜ê³ ìˆëŠ” ìƒíƒœ
    				Manager.m_score += 1;//ì§±ê·¼ 1ê°œí‘œ ë¨¹ì€ê±°ì´ë‹¤.
    				Manager.ScoreSetting(Manager.m_score);//ê¶ŒìˆëŒ“ê°¯ìˆ˜ë³¼ìˆ˜ìˆê²Œì„¤ì •
    				break;	
    			case a_time://t ì‹œê°„
    				Manager.m_max_sec += 10;//ë§ˆì°¬ê°€ì§€ë¡œíƒ€ì„ì„ ëŠ˜ë ¤ì¤€ë‹¤.
    				Manager.TimeSetting(Manager.m_max_sec);//ì„¤ì •
    			break;
    			case a_life:
    				Manager.m_box_life++;//ìƒëª…ìœ¨ %ì¦ê°€
    				Manager.m_box_life_setting(Manager.m_box_life);//%ì„¤ì •
    			break;	
    			case a_key://Key/ê¶ŒìˆëŒ“
    				Manager.m_score += 5;//ìƒëª…ìœ¨ 5ê°€ëŠ˜ëŸ­ê·¼  5ê°œ ë¨¹ì€ê±°ì´ë‹¤.
    				Manager.ScoreSetting(Manager.m_score);//ê¶ŒìˆëŒ“ê°¯ìˆ˜ë³¼ìˆ˜ìˆê²Œì„¤ì •
    			break;//keyëŠ”
    			case a_upanddown://ì™”ë‹¤ê°”ë‹¤
    				Manager.m_score += 1;//ì§±ê·¼ 1ê°œí‘œ ë¨¹ì€ê±°ì´ë‹¤.
    				Manager.ScoreSetting(Manager.m_score);//ê¶ŒìˆëŒ“ê°¯ìˆ˜ë³¼ìˆ˜ìˆê²Œì„¤ì •
    				break;	
    			case a_falldown ://ìœ ì„±
    				Manager.m_score += 1;//ì§±ê·¼ 1ê°œí‘œ ë¨¹ì€ê±°ì´ë‹¤.
    				Manager.ScoreSetting(Manager.m_score);//ê¶ŒìˆëŒ“ê°¯ìˆ˜ë³¼ìˆ˜ìˆê²Œì„¤ì •
    				break;
    			case a_fallkey ://í­íƒ„
    				Manager.m_score += 5;
    				Manager.ScoreSetting(Manager.m_score);//ê¶ŒìˆëŒ“ê°¯ìˆ˜ë³¼ìˆ˜ìˆê²Œì„¤ì •
    			break;
    			}//switch(ik) 
    			// Clearing m_Life right after the reward means the reward is applied only once.
    			m_Life = false;
   	    	}
    	} else {
	    	// Before collection, the moving kinds rebuild a 20x20 hit box around their current
	    	// center every call, replacing the box from SetBox and MarginSet. Other kinds do not
	    	// move here.
	    	switch(ik) {
			case a_upanddown://ì™”ë‹¤ê°”ë‹¤
				m_Left = m_center_position.x - 10;
		    	m_Right = m_center_position.x + 10;
				m_Bottom = m_center_position.y -10;
				m_Top = m_center_position.y + 10;
				// The item moves 1 unit per call, not scaled by m_delta, and bounces between
				// m_center_y-40 and m_center_y+40.
				if(m_down){//ë§Œì•½ ì „ì—­ë³€ìˆ˜ì¸ ë‚´ë ¤ì˜¤ëŠ”ê±°ìŠ¹ì„ ì–»ì­€ê·¼ trueë¼ë©´
					m_center_position.y = m_center_position.y +1f;
					if(m_center_position.y >= m_center_y + 40f ){
						m_down = false;
					}
				}else{
					m_center_position.y = m_center_position.y -1f;
					if(m_center_position.y <=  m_center_y - 40f) {
						m_down = true;
					}
			    }
				break;	
			case a_falldown ://ìœ ì„±
				m_Left = m_center_position.x - 10;
				m_Right = m_center_position.x + 10;
				m_Bottom = m_center_position.y - 10;
				m_Top = m_center_position.y + 10;
				// The item falls 120 units and drifts 20 units left per unit of m_delta, so
				// m_delta 0.5 drops it 60. Once y reaches 0 it returns to its spawn point, so it
				// keeps looping until collected.
				m_center_position.y = m_center_position.y - (120f * Manager.m_delta);
				m_center_position.x = m_center_position.x - (20f * Manager.m_delta);
				if(m_center_position.y <= 0f) {
					m_center_position.y = m_center_y;
					m_center_position.x = m_center_x;
				}
				break;
			case a_fallkey ://í­íƒ„
					m_Left = m_center_position.x - 10;
	    	    	m_Right = m_center_position.x + 10;
					m_Bottom = m_center_position.y - 10;
					m_Top = m_center_position.y + 10;
					m_center_position.y = m_center_position.y - (120f * Manager.m_delta);
					m_center_position.x = m_center_position.x - (20f * Manager.m_delta);
					if(m_center_position.y <= 0f) {
						m_center_position.y = m_center_y;
						m_center_position.x = m_center_x;
					}
					break;
	    	}//switch(ik)
    	}//else{
    }
    private void effectsound() {//ë§¤ë‹ˆì ¸ê°€ì•„ë‹ˆë¼ì´ê³³ì—í¸ì„±ì„¸ì›Œì£¼ê³ ì‹¶ë‹¤.
    	// Plays sound 0 only while sound is switched on.
    	if (Manager.m_owner.m_sound_on) {
    		if (ik == item_kind.a_item) {
    			Manager.m_owner.sound_manager.playSound(0);
    		} else {
    			Manager.m_owner.sound_manager.playSound(0);
    		}
    	}
    }
	@Override
	public void Draw(GL10 gl) {	
		// Camera-relative coordinates passed to the renderer.
		float c_x = m_center_position.x - Manager.m_camera_x;
		float c_y = m_center_position.y - Manager.m_camera_y;	
		// only draw items near the visible camera range
		if(m_center_position.x >= Manager.m_camera_x - 100 && m_center_position.x <= Manager.m_camera_x + 600) {
			Manager.Render.DrawItemTexture(gl,c_x,c_y,m_Angle,vertexBuffer,mTextureID
				,img_width,img_height,imgstyle,mTexBuffer[m_nowFrame],indices.length,indexBuffer);
		}
	}//public void Draw(GL10 gl) {		
}
