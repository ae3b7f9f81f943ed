/*
 * Tests and resolves overlap between 2D rectangles. It offers bounds-field tests, a projection
 * test for two oriented rectangles, and a push-out step that moves rectangle A off rectangle B and
 * strips the part of A's speed along the contact normal. Every scratch vector is a field reused by
 * each call, so one instance must not serve two calls at the same time. Corners are read through
 * GetEdge(0..3) or Edge[] and walked as consecutive pairs, with index 3 wrapping to 0.
 * CollisionProces just forwards to DetectOBBcollision, while CollisionOBBvsOBB only answers
 * whether two rectangles overlap and moves nothing.
 */
package com.mirolio.manna;

import android.util.Log;

public class TCollision {

	//slide-사용
	private TMyVector aSlideVec=new TMyVector();
	private TMyVector bSlideVec=new TMyVector();
	private TMyVector obj_normal_Vec = new TMyVector();
	private TMyVector my_normal_Vec = new TMyVector();
    private MyFloat obj_length=new MyFloat();
	private MyFloat my_length=new MyFloat();

	//충돌처리-사용 -임시-
	private TMyVector inpointVec=new TMyVector();
	private TMyVector tempVec=new TMyVector();
	private TMyVector projectVec=new TMyVector();
	private TMyVector nVec=new TMyVector();
	private TMyVector temp=new TMyVector();

	private TMyVector bupsunVec=new TMyVector();
	private TMyVector normalVec=new TMyVector();
	/**
	 * tempresult holds the intersection of the centre line with each of B's four edge lines;
	 * inpointSort holds, per A corner, its depth in x and its corner index in y.
	 */
	private TMyVector[] tempresult=new TMyVector[4];
	private TMyVector[] inpointSort=new TMyVector[4];


	private TMyVector garoVec=new TMyVector();
	private TMyVector seroVec=new TMyVector();
	private TMyVector garoNormalVec=new TMyVector();
	private TMyVector seroNormalVec=new TMyVector();	

   /**
    * Four projected coordinates are sorted in place here in descending order, so index 0 is the
    * maximum and index 3 the minimum.
    */
   private float[] sort=new float[4];

	private TMyVector tempvec=new TMyVector();

	/**
	 * Corners of obj and A projected onto the current axis, stored as vectors from the axis origin
	 * corner rather than as scalars.
	 */
	private TMyVector[] objEdge=new TMyVector[4];
	private TMyVector[] myEdge=new TMyVector[4];


	private TMyVector Cedge=new TMyVector();
	private TMyVector Dplane=new TMyVector();
    private TMyVector Xplane=new TMyVector();
	private TMyVector iVec=new TMyVector();
	private TMyVector kVec=new TMyVector();
	private TMyVector jVec=new TMyVector();
	private TMyVector mVec=new TMyVector();
    private TMyVector V1=new TMyVector();
	private TMyVector V2=new TMyVector();
	private TMyVector CrossVector=new TMyVector();

	private TMyVector RV1=new TMyVector();
	private TMyVector RV2=new TMyVector();
    private TMyVector L1Point=new TMyVector();//사각형A
	private TMyVector L2Point=new TMyVector();

	private TMyVector BupVec=new TMyVector();
	private TMyVector BupNormVec=new TMyVector();

	/**
	 * Fills every array slot once so the methods can write .x and .y without allocating or null
	 * checks.
	 */
	public TCollision()
	{

		for(int i=0;i<=3;i++)
		{
			tempresult[i]=new TMyVector();
			inpointSort[i]=new TMyVector();
		}
		for(int i=0;i<=3;i++)
		{
            objEdge[i]=new TMyVector();
			myEdge[i]=new TMyVector();
		}
	}

 
	//기울기를 구한다.
	private float Slope(TMyVector a,TMyVector b)
	{
		float DeltaX = a.x- b.x;
		float DeltaY = a.y - b.y;
		float m_Slope; // Plane Slope

		if (DeltaX == 0 || DeltaY == 0)
			m_Slope = 0; // X 또는 Y 변화량이 0인 경우 기울기는 0으로 둔다
		else
			m_Slope = DeltaY / DeltaX;

		return m_Slope;
	}
	//////////////////////////////OBB vs OBB 충돌/////////////////////////////////
	public void DetectOBBcollision(TMyRect A,TMyRect B)
	{      
		// c_v scales both the position shift and the speed removal; 1.0 applies the full
		// correction.
		float c_v=1.0f;
		if(!B.m_Fix)
			c_v=1.0f;

   ///////////////////B가 A를 충돌
    int edge_num=0; int vertify_k=0;
    //A사각형
	for(int i=0;i<=3;i++)
	{
		
		// j wraps to 0 so the edge from corner 3 closes the rectangle back to corner 0.
		int j=i+1; if(j==4) j=0;
		//B사각형
		for(int k = 0;k<=3;k++)//B사각형
		{
           int m=k+1; if(m==4)m=0;
		   
		   //기울기   A,B교차부분   0 B  0  이면  평행을 이루고.
			L1Point = A.GetEdge(i);
			float L1Slope = Slope(A.GetEdge(i),A.GetEdge(j));
			L2Point = B.GetEdge(k);
			float L2Slope = Slope(B.GetEdge( k),B.GetEdge(m));
			// SL of zero means equal slopes, which also happens for a horizontal edge against a
			// vertical one because Slope maps both to 0.
			float SL = L1Slope - L2Slope;

			//두선분이 수직인지 체크   0값이면 수직
			V2.x = A.GetEdge(i).x - A.GetEdge(j).x;
			V2.y = A.GetEdge(i).y - A.GetEdge(j).y;
			tempVec.x=B.GetEdge( k).x - B.GetEdge(m).x;
			tempVec.y= B.GetEdge( k).y - B.GetEdge(m).y;

            // Dot product of the two edge directions; it is zero for perpendicular edges, which
            // lets the crossing test run even though SL is 0 for them.
            float dot=V2.x*tempVec.x+V2.y*tempVec.y;


			
		   //교차점계산
			 if(SL!=0 || dot==0)
		   {
if((A.GetEdge(i).x - A.GetEdge(j).x)==0)
{
	CrossVector.x=A.GetEdge(i).x;
}
else if((B.GetEdge( k).x - B.GetEdge(m).x)==0)
{
	CrossVector.x=B.GetEdge( k).x;
}
else
	CrossVector.x=(L1Point.x * L1Slope - L2Point.x*L2Slope + (L2Point.y-L1Point.y))/SL;
/////////////---------
if((A.GetEdge(i).y - A.GetEdge(j).y)==0)
{
	CrossVector.y=A.GetEdge(i).y;
}
else if((B.GetEdge( k).y - B.GetEdge(m).y)==0)
{
	CrossVector.y=B.GetEdge( k).y;
}

else
	if(L1Slope==0)
	{
	 
CrossVector.y=(CrossVector.x-L2Point.x)*L2Slope + L2Point.y;
	}
	else
        CrossVector.y=(CrossVector.x-L1Point.x)*L1Slope + L1Point.y;


	//교차점이 선분에 있는지 체크 (역시 평행을 체크는건 단지 평행 유무를뜻하는것으로
	//위쪽에서 충분히 평행 유무를 체크했기에 생략한다
			V1.x = A.GetEdge( i).x - CrossVector.x;
			V1.y = A.GetEdge( i).y - CrossVector.y;
			float V1V2=V1.x*V2.x+V1.y*V2.y;
			float V2V2=V2.x*V2.x+V2.y*V2.y;
			/////선분에 네스팅(포함)
			if((V1V2>=0 && V1V2<=V2V2))
			{

			// Same on-segment test against B's edge k→m; only a point on both segments counts as a
			// crossing.
			RV1.x=B.GetEdge( k).x - CrossVector.x;
			RV1.y=B.GetEdge( k).y - CrossVector.y;

			RV2.x=B.GetEdge( k).x - B.GetEdge(m).x;
			RV2.y=B.GetEdge( k).y - B.GetEdge(m).y;

			float RV1V2=RV1.x*RV2.x+RV1.y*RV2.y;
			float RV2V2=RV2.x*RV2.x+RV2.y*RV2.y;
			/////선분에 네스팅(포함)
			if(RV1V2>=0 && RV1V2<=RV2V2)
			{	
			 // Because the method returns right after the first A edge that has any crossing,
			 // edge_num counts the crossings of that single A edge; vertify_k keeps the last
			 // crossing B edge.
			 edge_num++;
			vertify_k=k;
			}

 			}
		   }
		}
        // vertify_m is the end corner of that B edge, again wrapping 3 to 0.
        int vertify_m=vertify_k+1; if(vertify_m==4)vertify_m=0;


        // One crossing: the 2D cross product v.x*Xplane.y - v.y*Xplane.x gives which side of A's
        // edge each end of B's edge lies on. Example: Xplane=(1,0) and v=(0,1) give -1.
        if(edge_num==1)
		{
//두점이 나타나야 해결가능한 것으로
//    /////////////충돌체A 벡터
		 Xplane.x=A.GetEdge( j).x - A.GetEdge(i).x;
		Xplane.y=A.GetEdge( j).y - A.GetEdge(i).y;

        //check outbord crash
        iVec.x=B.GetEdge( vertify_k).x -  A.GetEdge(i).x;
		iVec.y=B.GetEdge( vertify_k).y - A.GetEdge(i).y;

        jVec.x=B.GetEdge( vertify_m).x - A.GetEdge(i).x;
		jVec.y=B.GetEdge( vertify_m).y - A.GetEdge(i).y;



        float jLength= Xplane.y*jVec.x - Xplane.x*jVec.y;
		float iLength= Xplane.y*iVec.x -  Xplane.x*iVec.y;    

 // Picks the B corner that A's corners are measured from: vertify_m when m is on the non-positive
 // side and k on the positive side, otherwise vertify_k.
 if(  jLength<=0 && iLength>0    )//j점이 오브젝트안에 존재
 {

     iVec.x=A.GetEdge(i).x - B.GetEdge(vertify_m).x;
     iVec.y=A.GetEdge(i).y - B.GetEdge(vertify_m).y;

     jVec.x=A.GetEdge(j).x - B.GetEdge(vertify_m).x;
     jVec.y=A.GetEdge(j).y - B.GetEdge(vertify_m).y;

 }
 else if( jLength>0 && iLength<=0    )//i점이 오브젝트 안에 존재일때
 {

     iVec.x=A.GetEdge(i).x - B.GetEdge(vertify_k).x;
     iVec.y=A.GetEdge(i).y - B.GetEdge(vertify_k).y;

     jVec.x=A.GetEdge(j).x - B.GetEdge(vertify_k).x;
     jVec.y=A.GetEdge(j).y - B.GetEdge(vertify_k).y;

 }
 else
 {

     iVec.x=A.GetEdge(i).x - B.GetEdge(vertify_k).x;
     iVec.y=A.GetEdge(i).y - B.GetEdge(vertify_k).y;

     jVec.x=A.GetEdge(j).x - B.GetEdge(vertify_k).x;
     jVec.y=A.GetEdge(j).y - B.GetEdge(vertify_k).y;


 }
               // Dplane is B's crossing edge, and the new cross products tell on which side of it
               // A's corners i and j lie.
               Dplane.x=B.GetEdge( vertify_m).x - B.GetEdge(vertify_k).x;
		Dplane.y=B.GetEdge( vertify_m).y - B.GetEdge(vertify_k).y;

		  jLength= Dplane.y*jVec.x - Dplane.x*jVec.y;
		  iLength= Dplane.y*iVec.x -  Dplane.x*iVec.y;    

		////법선 벡터를 구한다
		 BupVec.x=Dplane.y;
		BupVec.y= -1.0f*Dplane.x;
		float length=(float)Math.sqrt(BupVec.x*BupVec.x + BupVec.y*BupVec.y);
		if(length==0){ BupNormVec.x=0; BupNormVec.y=0; } else{ BupNormVec.x=BupVec.x/length; BupNormVec.y=BupVec.y/length;}

         // Cedge is the corner vector on the positive side. When both sides are positive, it is
         // the vector with the larger projection on the normal; when neither is, it is zero, so A
         // is not moved.
         if(  jLength>0 && iLength<=0    )//j점이 오브젝트안에 존재
 {
//내부기초벡터
             Cedge.x=jVec.x; Cedge.y=jVec.y;
 }
 else if( jLength<=0 && iLength>0    )//i점이 오브젝트 안에 존재일때
 {
     Cedge.x=iVec.x; Cedge.y=iVec.y;
 }
 else if(jLength>0 && iLength>0)
 {	
	 float jlength=jVec.x*BupNormVec.x + jVec.y*BupNormVec.y;
		float ilength=iVec.x*BupNormVec.x + iVec.y*BupNormVec.y;
		if(Math.abs(ilength) >= Math.abs(jlength))
		{   Cedge.x=iVec.x;Cedge.y=iVec.y; }
		else
		{   Cedge.x=jVec.x;Cedge.y=jVec.y; }

 }
 else
 {
     // Neither end lies inside, so A is not moved.
     Cedge.x=0; Cedge.y=0;
 }

		// jLength now holds the penetration depth, which is Cedge projected onto the unit normal.
		jLength= Cedge.x*BupNormVec.x + Cedge.y*BupNormVec.y;

		///최종 그법선벡터와 길이를 구해서 중심에 적용


		//A충돌체는 B충돌체에 비해  불안한 초라한 법선벡터가 여러개이게될 가능성이있다(왜냐면 밀폐된 면세곱이 아니고 예각도 있다는 점)
				V1.x= B.GetEdge(vertify_m).x-A.m_center_position.x;
                V1.y=B.GetEdge(vertify_m).y-A.m_center_position.y;

                V2.x=Dplane.x;
                V2.y=Dplane.y;

                float V1V2_length=V1.x*V2.x+V1.y*V2.y;
                float V2V2_length=V2.x*V2.x+V2.y*V2.y;

		 // For a fixed B the depth is also measured along B's edge direction, and the smaller one
		 // in magnitude wins together with its direction. The center is then moved back by depth
		 // times that direction. Example: a depth of 3 on the normal and 1 along the edge shifts A
		 // by 1 along the edge.
		 if(B.m_Fix)
		{	
////////////////////B충돌체법선 가장 반듯하야하기때문에 i vertify_m m사이의 법선기울기 기준으로 Dplan을정해 다시 스칼라법선을 구한다.
			length=(float)Math.sqrt(Dplane.x*Dplane.x + Dplane.y*Dplane.y);
		if(length==0){ Xplane.x=0; Xplane.y=0; } else{  Xplane.x=Dplane.x/length; Xplane.y=Dplane.y/length;}

		 float outs=Cedge.x*Xplane.x + Cedge.y*Xplane.y;
         if(Math.abs(outs)<=Math.abs(jLength)){jLength=outs; BupNormVec.x=Xplane.x; BupNormVec.y=Xplane.y; }
		}


//대칭구도

		 A.m_center_position.x-=c_v*jLength*BupNormVec.x;
		A.m_center_position.y-=c_v*jLength*BupNormVec.y;

        BupVec.x=0; BupVec.y=0;
		// Removes the speed component along the chosen direction, v -= (v·n)n. Example: speed
		// (3,4) with n=(1,0) becomes (0,4), so A keeps sliding along the surface.
		BupVec.x=A.m_Speed.x;
        BupVec.y=A.m_Speed.y;
 
        //역방향
		   length=BupVec.x*BupNormVec.x + BupVec.y*BupNormVec.y;
		A.m_Speed.x-=c_v*length*BupNormVec.x;
		 A.m_Speed.y-=c_v*length*BupNormVec.y;

		// Only one contact is resolved per call; later edges of A are not examined.
		return;
		}
        else if(edge_num>1)
		{
            // Several crossings: the normal is taken from A's own edge i→j, and kVec and mVec run
            // from corner i to both ends of the last crossing B edge.
            Dplane.x=A.GetEdge( j).x - A.GetEdge(i).x;
		Dplane.y=A.GetEdge( j).y - A.GetEdge(i).y;

       
        kVec.x=B.GetEdge( vertify_k).x - A.GetEdge(i).x;
		kVec.y=B.GetEdge( vertify_k).y - A.GetEdge(i).y;

        mVec.x=B.GetEdge( vertify_m).x - A.GetEdge(i).x;
		mVec.y=B.GetEdge( vertify_m).y - A.GetEdge(i).y;

		float jLength= Dplane.y*kVec.x - Dplane.x*kVec.y;
		float iLength= Dplane.y*mVec.x -  Dplane.x*mVec.y;

		////법선 벡터를 구한다
		 BupVec.x=Dplane.y;
		BupVec.y= -1.0f*Dplane.x;
		float length=(float)Math.sqrt(BupVec.x*BupVec.x + BupVec.y*BupVec.y);
		if(length==0){ BupNormVec.x=0; BupNormVec.y=0; } else{ BupNormVec.x=BupVec.x/length; BupNormVec.y=BupVec.y/length;}
       

 if(  jLength>0 && iLength<=0    )//j점이 오브젝트안에 존재
 {
//내부기초벡터
             Cedge=kVec;
 }
 else if( jLength<=0 && iLength>0    )//i점이 오브젝트 안에 존재일때
 {
     Cedge=mVec;
 }
 //둘다 외부에 존재때문에생기는 외곽 선분 근접벡터 과 -, -  , 예각존재시 둘중의 어떤한 응급 회피선분을 기준으로 벡터를 구한다.
 else if(jLength>=0 && iLength>=0)
 {	
	 // When neither end is strictly on the non-positive side, the end with the larger projection
	 // on the normal is used.
	 float jlength=kVec.x*BupNormVec.x + kVec.y*BupNormVec.y;
		float ilength=mVec.x*BupNormVec.x + mVec.y*BupNormVec.y;
		if(Math.abs(ilength) >= Math.abs(jlength))
		{   Cedge.x=mVec.x;Cedge.y=mVec.y; }
		else
		{   Cedge.x=kVec.x;Cedge.y=kVec.y; }

 }
 else
  Cedge=kVec;
		

		// Depth is Cedge projected onto A's edge normal. The shift below uses += where the
		// single-crossing branch uses -=, because here the normal belongs to A rather than to B.
		jLength= Cedge.x*BupNormVec.x + Cedge.y*BupNormVec.y;
		///최종 그법선벡터와 길이를 구해서 중심에 적용


		 A.m_center_position.x+=c_v*jLength*BupNormVec.x;
		 A.m_center_position.y+=c_v*jLength*BupNormVec.y;

     
        // The same speed projection removal as the single-crossing branch, using A's edge normal.
        BupVec.x=A.m_Speed.x;
        BupVec.y=A.m_Speed.y;

        //역방향
		length=BupVec.x*BupNormVec.x + BupVec.y*BupNormVec.y;
		A.m_Speed.x-= BupNormVec.x*length*c_v;
		A.m_Speed.y-= BupNormVec.y*length*c_v;
		// Logs the depth each time this branch runs.
		Log.i("bupnorm","bupnorm"+jLength);

		   return;

		}
		
	
	}

}
    //////////////////////////////OBB vs OBB 충돌 2/////////////////////////////////
	public void DetectOBBcollision2(TMyRect A,TMyRect B)
	{      
	}
	//////////충돌 체크 전용//////////
public boolean CollisionRECTvsRECT(TMyShape A,TMyShape B)
{
	// Overlap is strict: touching edges count as no collision. The comparisons assume m_Top is
	// greater than m_Bottom and m_Right greater than m_Left. Example: A from 0 to 10 and B from 10
	// to 20 vertically fail on A.m_Top <= B.m_Bottom.
	boolean rev=true;
   if (A.m_Bottom >= B.m_Top) rev=false;
   if (A.m_Top <= B.m_Bottom) rev=false;
   if (A.m_Right <= B.m_Left) rev=false;
   if (A.m_Left >= B.m_Right) rev=false;
   return rev;
}
public boolean CollisionPointVsRect(float _x,float _y,TMyShape B)
{
	// The point must be strictly inside, so a point on the border returns false.
	boolean rev=true;
   if (_y >= B.m_Top) rev=false;
   if (_y <= B.m_Bottom) rev=false;
   if (_x <= B.m_Left) rev=false;
   if (_x >= B.m_Right) rev=false;
   return rev;
}
//분리축 이론 사용하여 OBB vs OBB 사각형 TMyRect 충돌판명
public boolean CollisionOBBvsOBB(TMyRect A,TMyRect obj)
{ 
    // Projection test on the two axes taken from A's edges (3→2 here, 3→0 later). All eight
    // corners are projected, and the x and y components of the projections are compared as
    // separate intervals.
    garoVec.x=A.Edge[3].x - A.Edge[2].x; garoVec.y=A.Edge[3].y - A.Edge[2].y;
    float length = (float)Math.sqrt(garoVec.x*garoVec.x + garoVec.y*garoVec.y);
	garoNormalVec.x=garoVec.x/length;garoNormalVec.y=garoVec.y/length;

	for(int i=0;i<=3;i++)
	{
		tempvec.x=A.Edge[i].x-A.Edge[3].x;
		tempvec.y=A.Edge[i].y-A.Edge[3].y;
        // tempdot is the scalar projection onto the unit axis; myEdge keeps axis*tempdot, so its x
        // and y are that projection scaled by the axis components.
        float tempdot = garoNormalVec.x*tempvec.x + garoNormalVec.y*tempvec.y;
		myEdge[i].x = garoNormalVec.x*tempdot;
        myEdge[i].y = garoNormalVec.y*tempdot;
	}
	for(int i=0;i<=3;i++)
	{
		tempvec.x=obj.Edge[i].x-A.Edge[3].x;
		tempvec.y=obj.Edge[i].y-A.Edge[3].y;
        float tempdot = garoNormalVec.x*tempvec.x + garoNormalVec.y*tempvec.y;
		objEdge[i].x = garoNormalVec.x*tempdot;
        objEdge[i].y = garoNormalVec.y*tempdot;
	}
	// Exchange sort in descending order, run once per interval, so sort[0] is the max and sort[3]
	// the min.
	for(int i=0;i<=3;i++)
		sort[i]= myEdge[i].x;
			float temp=0;
	for(int i=0;i<=2;i++)
	{
		for(int j=i+1;j<=3;j++)
			{
					if(sort[j]>sort[i])
					{    temp = sort[i];
						 sort[i]=sort[j];
					     sort[j]=temp;
	                }
			}
	}

	float my_max_x = sort[0];
	float my_min_x = sort[3];

	for(int i=0;i<=3;i++)
		sort[i]= objEdge[i].x;
	for(int i=0;i<=2;i++)
	{
		for(int j=i+1;j<=3;j++)
			{
					if(sort[j]>sort[i])
					{    temp = sort[i];
						 sort[i]=sort[j];
					     sort[j]=temp;
	                }
			}
	}
    float obj_max_x = sort[0];
	float obj_min_x = sort[3];

	boolean garobool;
	// If A's min is left of obj's min they overlap when obj's min ≤ A's max; otherwise when A's
	// min ≤ obj's max. Touching counts as overlap. Example: [0,5] and [5,9] give true.
	if(my_min_x<=obj_min_x)
	{  
		if(obj_min_x<=my_max_x)
			garobool=true;
		else
			garobool=false;
	}
	else
	{
		if(my_min_x<=obj_max_x)
			garobool=true;
		else
			garobool=false;
	}







	 // Repeats the interval test on the y components of the same projections, reusing the my_/obj_
	 // variables.
	 for(int i=0;i<=3;i++)
		sort[i]= myEdge[i].y;
	for(int i=0;i<=2;i++)
	{
		for(int j=i+1;j<=3;j++)
			{
					if(sort[j]>sort[i])
					{    temp = sort[i];
						 sort[i]=sort[j];
					     sort[j]=temp;
	                }
			}
	}

	 my_max_x = sort[0];
	 my_min_x = sort[3];

	for(int i=0;i<=3;i++)
		sort[i]= objEdge[i].y;
	for(int i=0;i<=2;i++)
	{
		for(int j=i+1;j<=3;j++)
			{
					if(sort[j]>sort[i])
					{    temp = sort[i];
						 sort[i]=sort[j];
					     sort[j]=temp;
	                }
			}
	}
     obj_max_x = sort[0];
	 obj_min_x = sort[3];

	boolean garobooly;
	if(my_min_x<=obj_min_x)
	{  
		if(obj_min_x<=my_max_x)
			garobooly=true;
		else
			garobooly=false;
	}
	else
	{
		if(my_min_x<=obj_max_x)
			garobooly=true;
		else
			garobooly=false;
	}

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
	 ///////////////////////////////////////////////////////////////////////////////////////////////////////

   seroVec.x=A.Edge[0].x - A.Edge[3].x; seroVec.y=A.Edge[0].y - A.Edge[3].y;
   length = (float)Math.sqrt(seroVec.x*seroVec.x + seroVec.y*seroVec.y);
   seroNormalVec.x=seroVec.x/length;seroNormalVec.y=seroVec.y/length;

   for(int i=0;i<=3;i++)
	{
	 tempvec.x=A.Edge[i].x-A.Edge[0].x;
	 tempvec.y=A.Edge[i].y-A.Edge[0].y;
     float tempdot = seroNormalVec.x*tempvec.x + seroNormalVec.y*tempvec.y;
     myEdge[i].x = seroNormalVec.x*tempdot;
     myEdge[i].y = seroNormalVec.y*tempdot;
	}
   for(int i=0;i<=3;i++)
	{
		tempvec.x=obj.Edge[i].x-A.Edge[0].x;
		tempvec.y=obj.Edge[i].y-A.Edge[0].y;
        float tempdot = seroNormalVec.x*tempvec.x + seroNormalVec.y*tempvec.y;
		objEdge[i].x = seroNormalVec.x*tempdot;
        objEdge[i].y = seroNormalVec.y*tempdot;
	}
	
   for(int i=0;i<=3;i++)
		sort[i]= myEdge[i].x;
	for(int i=0;i<=2;i++)
	{
		for(int j=i+1;j<=3;j++)
			{
					if(sort[j]>sort[i])
					{    temp = sort[i];
						 sort[i]=sort[j];
					     sort[j]=temp;
	                }
			}
	}

	 my_max_x = sort[0];
	 my_min_x = sort[3];

	for(int i=0;i<=3;i++)
		sort[i]= objEdge[i].x;
	for(int i=0;i<=2;i++)
	{
		for(int j=i+1;j<=3;j++)
			{
					if(sort[j]>sort[i])
					{    temp = sort[i];
						 sort[i]=sort[j];
					     sort[j]=temp;
	                }
			}
	}
     obj_max_x = sort[0];
	 obj_min_x = sort[3];



	boolean serobool;
	if(my_min_x<=obj_min_x)
	{  
		if(obj_min_x<=my_max_x)
			serobool=true;
		else
			serobool=false;
	}
	else
	{
		if(my_min_x<=obj_max_x)
			serobool=true;
		else
			serobool=false;
	}

//serobooly

	for(int i=0;i<=3;i++)
		sort[i]= myEdge[i].y;
	for(int i=0;i<=2;i++)
	{
		for(int j=i+1;j<=3;j++)
			{
					if(sort[j]>sort[i])
					{    temp = sort[i];
						 sort[i]=sort[j];
					     sort[j]=temp;
	                }
			}
	}

	 my_max_x = sort[0];
	 my_min_x = sort[3];

	for(int i=0;i<=3;i++)
		sort[i]= objEdge[i].y;
	for(int i=0;i<=2;i++)
	{
		for(int j=i+1;j<=3;j++)
			{
					if(sort[j]>sort[i])
					{    temp = sort[i];
						 sort[i]=sort[j];
					     sort[j]=temp;
	                }
			}
	}
     obj_max_x = sort[0];
	 obj_min_x = sort[3];

	boolean serobooly;
	if(my_min_x<=obj_min_x)
	{  
		if(obj_min_x<=my_max_x)
			serobooly=true;
		else
			serobooly=false;
	}
	else
	{
		if(my_min_x<=obj_max_x)
			serobooly=true;
		else
			serobooly=false;
	}


	//////
		boolean rev=true;
		// The rectangles overlap only when all four interval tests pass.
		if(!(serobool && garobool && serobooly && garobooly)) rev=false;
		return rev;

}
//////////////////////////////OBB 정보추출/////////////////////////////////
	public void CompareOBB(TMyRect A,TMyRect B,MyFloat m_length,TMyVector m_vec,TMyVector r_vec)
	{
			// Slope of the line through both centers; when they share x, the raw y difference
			// stands in for the slope to avoid dividing by zero.
			float slope_1;
			if(A.m_center_position.x - B.m_center_position.x == 0)
				 slope_1 = (A.m_center_position.y - B.m_center_position.y);
			else	 
			    slope_1 = (A.m_center_position.y - B.m_center_position.y)/(A.m_center_position.x - B.m_center_position.x);

		float point_1_x=A.m_center_position.x;
		float point_1_y=A.m_center_position.y;
			 int crash_plane_no=0;
      
			// Intersects the centre line with the line of each B edge i→j; for i=3, j stays 0.
			for(int i=0;i<=3;i++)
			{ 
				int j=0;
				if(i<3) j=i+1;
					 float slope_2;
					 if(B.GetEdge(i).y-B.GetEdge(j).y==0) 
						 slope_2 =0;   
					 else if(B.GetEdge(i).x-B.GetEdge(j).x==0)
					     slope_2 =(B.GetEdge(i).y-B.GetEdge(j).y);
				     else 
                         slope_2 =
                            (B.GetEdge(i).y-B.GetEdge(j).y)/
                            (B.GetEdge(i).x-B.GetEdge(j).x);
					float point_2_x=B.GetEdge(j).x;
		            float point_2_y=B.GetEdge(j).y;
					float crosspoint_x;
					float crosspoint_y;




					// For parallel lines no division is done, and x falls back to the numerator
					// without the y terms.
					if(Math.abs(slope_1 - slope_2)>0)
					{    
						crosspoint_x = (slope_1 * point_1_x - slope_2 * point_2_x + (point_2_y - point_1_y));
						     crosspoint_x /= (slope_1 - slope_2);
			        }
					else
					{    
						 crosspoint_x = (slope_1 * point_1_x - slope_2 * point_2_x);
					}

					crosspoint_y =((crosspoint_x - point_1_x) * slope_1 + point_1_y);
						tempresult[i].x=crosspoint_x;
						tempresult[i].y=crosspoint_y;
			} 

   			// Box spanned by the two centers; here top holds the smaller y.
   			float left,right;
	   		float top,bottom;

			if(A.m_center_position.x >= B.m_center_position.x)
			{
				left= B.m_center_position.x;
				right= A.m_center_position.x;
   			}
   			else
   			{
				left= A.m_center_position.x;
				right= B.m_center_position.x;
   			}

			if(A.m_center_position.y >= B.m_center_position.y)
   			{
				top= B.m_center_position.y;
			    bottom= A.m_center_position.y;
   			}
   			else
   			{
				top= A.m_center_position.y;
			    bottom= B.m_center_position.y;
   			}


		    float extract_line=0;

			// Picks the first intersection inside that box whose squared distance to B's center is
			// at most corner 0's; if none qualifies, crash_plane_no stays 0.
			for(int i=0;i<=3;i++)
			{   
				
   			if(tempresult[i].x>=left && tempresult[i].x<=right)
   			if(tempresult[i].y>=top && tempresult[i].y<=bottom)
   			{	
				
                extract_line=(tempresult[i].x-B.m_center_position.x)*(tempresult[i].x-B.m_center_position.x) + (tempresult[i].y-B.m_center_position.y)*(tempresult[i].y-B.m_center_position.y);
			if(extract_line<=((B.GetEdge(0).x-B.m_center_position.x)*(B.GetEdge(0).x-B.m_center_position.x)+ (B.GetEdge(0).y-B.m_center_position.y)*(B.GetEdge(0).y-B.m_center_position.y)))
			{
				crash_plane_no=i;

				break;
			}
			
		}
			
			}//for(int i=0;i<=3;i++)
			
			int j;

			if(crash_plane_no==3) j=0;else j=crash_plane_no+1;
			tempVec.x = B.GetEdge( crash_plane_no).x-B.GetEdge(j).x;
			tempVec.y = B.GetEdge( crash_plane_no).y-B.GetEdge(j).y;

			// Unit normal of the chosen B edge, rotated as (y, -x).
			bupsunVec.x=tempVec.y;
		bupsunVec.y=-1*tempVec.x;
		float length=(float)Math.sqrt(bupsunVec.x*bupsunVec.x + bupsunVec.y*bupsunVec.y);
		normalVec.x=bupsunVec.x/length;
		normalVec.y=bupsunVec.y/length;

		float fLength=A.m_Speed.x*normalVec.x + A.m_Speed.y*normalVec.y;


		// Depth of each A corner along the normal, measured from the chosen B corner, stored with
		// its corner index in y.
		for(int i=0;i<=3;i++)
		{
		 inpointVec.x=A.GetEdge(i).x-B.GetEdge(crash_plane_no).x;
		 inpointVec.y=A.GetEdge(i).y-B.GetEdge(crash_plane_no).y;

		 float productDot=inpointVec.x*normalVec.x + inpointVec.y*normalVec.y;
          inpointSort[i].x=productDot;
        inpointSort[i].y=i;
		}

		for(int i=0;i<=2;i++)
		{
		for(j=i+1;j<=3;j++)
			{
				if(inpointSort[j].x>inpointSort[i].x)
				{    
				 // Swaps references, so the slots are reordered rather than their values copied.
				 temp = inpointSort[i];
				 inpointSort[i]=inpointSort[j];
				 inpointSort[j]=temp;
                
			}
		}
	}
		   // m_length receives the smallest depth. Example: depths 2, -1, 0.5 and -3 yield -3.
		   // m_vec receives the normal, and r_vec receives nVec's components.
		   m_length.value=inpointSort[3].x;
		   m_vec.x= normalVec.x;
		   m_vec.y= normalVec.y;
		   r_vec.x= nVec.x;
		   r_vec.y= nVec.y;

	}
	////////충돌 처리//////
	public void CollisionProces(TMyRect A,TMyRect B)
	{ 

		// Resolution is fully done by DetectOBBcollision, which may move A and change its speed.
		DetectOBBcollision(A,B);

}


/**
 * Mutable float holder that lets CompareOBB return a length through a parameter; as an inner class
 * it needs a TCollision instance to create.
 */
public class MyFloat
{
	public float value;

}

}
