/*
 * Holds the app's process-wide state as one Android Application subclass: a large set of private
 * String and int fields, each reached through a set_/get_ pair that stores or returns the value as
 * given, with no checks or conversion. Android creates this object once per process and runs
 * onCreate before any activity, service or receiver is created, so the resets made there are in
 * place before those components read anything. Field initializers run first, at construction;
 * onCreate then overwrites most fields with "" or with fixed defaults such as "0", "N" or "1",
 * while the fields declared further down with their own initializers keep only those values.
 * Nothing is written to storage, so every value lasts only as long as the process and returns to
 * its defaults after a restart.
 */
package com.example.admin;

import android.app.Application;

/**
 * Android only creates this class in place of the plain Application if the manifest's application
 * entry names it. None of the accessors below is synchronized and no field is volatile, so a value
 * written on one thread has no guaranteed visibility on another; callers need to keep reads and
 * writes on one thread or order them themselves.
 */
public class MyApp extends Application {

	/**
	 * Each of these five fields starts as null at construction and is set to "" in onCreate, so a
	 * getter called after startup returns "" rather than null until its setter runs.
	 */
	private String m_order_bun,m_hal_snow,close_gbn,m_hal_h,m_hal_nht;
	/**
	 * v_url, v_urlb and v_ddos get "" here and are overwritten in onCreate, so their initializers
	 * never show to callers. m_bran_gb and m_bran_callgb get no assignment in onCreate, so
	 * get_m_bran_gb and get_m_bran_callgb return null until their setters are called; comparing
	 * them with equals on the returned value would throw a NullPointerException before that.
	 */
	private String v_url="",v_urlb="",v_ddos="",m_bran_cd,o_bran_cd,m_bran_compnm,m_bran_depnm,v_version,m_bran_gb,m_bran_callgb,m_bran_addr;
	private String v_gbn,v_pressgbn,v_seq,info_gbn,my_status,kong_seq,kong_gbn;
	private String my_seq,my_addrcode,my_kisa_jobgb,my_brannm,inq_gbn,k_seq,m_bran_areanm;
	/**
	 * onCreate assigns none of these three fields, so get_m_recv_seq, get_m_recv_nm and
	 * get_vorder_gbn return null until set, unlike most other String fields here, which return "".
	 */
	private String m_recv_seq,m_recv_nm,vorder_gbn;
	/**
	 * Three parallel groups are kept as separate fields: an unsuffixed one plus ones ending in 1
	 * and 2 (for example m_CUST_TELNO, m_CUST_TELNO1, m_CUST_TELNO2). Setting one member of a
	 * group leaves the others unchanged, so callers that fill a whole group must call each setter.
	 */
	private String m_gbn,m_BAECHA_YN,m_Status,
	m_cust_addr,m_cust_addr1,m_cust_addr2,m_cust_addr_detail,m_cust_addr1_detail,m_cust_addr2_detail,
	m_CUST_ADDRDONGNM,m_CUST_ADDRDONGNM1,m_CUST_ADDRDONGNM2,
	m_order_totfee,m_ORDER_TFEE,m_ORDER_ADDFEE,m_ORDER_RATE,m_ORDER_MILE,m_KISA_FEE,
	m_ETC4,m_ETC1,m_ETC2,m_ETC3,m_BRANNM,m_SIGN,m_ORDER_BIGO,
	m_CUST_COMPNM,m_CUST_PRS,m_CUST_DEPT,m_CUST_TELNO,m_CUST_HPNO,
	m_CUST_COMPNM1,m_CUST_PRS1,m_CUST_DEPT1,m_CUST_TELNO1,m_CUST_HPNO1,
	m_CUST_COMPNM2,m_CUST_PRS2,m_CUST_DEPT2,m_CUST_TELNO2,m_CUST_HPNO2,
	m_CUST_YAKDO,m_CUST_YAKDO1,m_CUST_YAKDO2,
	m_orderno,m_bran_telno;
	/**
	 * All six fields are reset to "" in onCreate; amounts are held as text, so a caller doing
	 * arithmetic must parse them, and Integer.parseInt on the empty default throws a
	 * NumberFormatException.
	 */
	private String m_kisa_kdepno,m_kisa_amt,m_limit_amt,m_kisa_depnonm,m_kisa_banknm,m_kisa_CALLCENTERCD;
	/**
	 * The three m_BRAN_YAKDO and three m_BRAN_BIGO fields follow the same unsuffixed, 1, 2 pattern
	 * as the customer fields above and are each independent.
	 */
	private String m_BRAN_YAKDO,m_BRAN_BIGO,m_BRAN_YAKDO1,m_BRAN_BIGO1,m_BRAN_YAKDO2,m_BRAN_BIGO2,m_REQ_TIME,m_KISA_NM,m_kongi_seq,m_kongi_title,m_kongi_bigo;
	/**
	 * Ten numbered slots are declared as separate fields, not an array, so code that works with a
	 * slot number has to map it to the matching named accessor by hand; there is no indexed
	 * getter.
	 */
	private String m_KISA_ORDER1,m_KISA_ORDER2,m_KISA_ORDER3,m_KISA_ORDER4,m_KISA_ORDER5,m_KISA_ORDER6,m_KISA_ORDER7,m_KISA_ORDER8,m_KISA_ORDER9,m_KISA_ORDER10;
	private String m_KISA_CARGB,m_KISA_ORDERYN;
	/**
	 * These c_ fields share suffixes with m_ fields (c_ETC1 and m_ETC1, c_order_totfee and
	 * m_order_totfee), but no code here links them; a value only moves between them when a caller
	 * copies it.
	 */
	private String c_seq,c_ETC1,c_ETC2,c_ETC3,c_ETC4,c_CUST_ADDRDONGNM1,c_CUST_ADDRDONGNM2,c_order_totfee;
	/**
	 * All thirteen option fields are reset to "" in onCreate, and m_KEY_fontsize is assigned twice
	 * there with the same value.
	 */
	private String m_KEY_option1,m_KEY_option2,m_KEY_option3,m_KEY_option4,m_KEY_option5,
	m_KEY_option6,m_KEY_option7,m_KEY_option8,m_KEY_option9,m_KEY_option10,m_KEY_fontsize,m_KEY_distance,m_KEY_fare;
	/**
	 * Java already sets int fields to 0; onCreate assigns 0 again, so a reader before any setter
	 * sees 0.
	 */
	private int m_buttonsize, m_buttonsize1,m_textheight;
	/**
	 * In onCreate, m_kisa_jfee becomes "0", every resultcd field (including the nm ones) becomes
	 * "N", m_cac_gbn becomes "1", m_lat and m_lng become "0", and the rest become "". Those
	 * defaults decide what a reader sees before any setter call.
	 */
	private String m_kisa_jfee,m_food_amt,m_min,m_order_time,m_pick_time,m_end_time,m_select_time,
	m_kisa_resultcds1,m_kisa_resultcds2,m_kisa_resultcds3,m_kisa_resultcds4,
	m_kisa_resultcde1,m_kisa_resultcde2,m_kisa_resultcde3,m_kisa_resultcde4,
	m_kisa_resultcdsnm1,m_kisa_resultcdsnm2,m_kisa_resultcdsnm3,m_kisa_resultcdsnm4,
	m_kisa_resultcdenm1,m_kisa_resultcdenm2,m_kisa_resultcdenm3,m_kisa_resultcdenm4,	
	m_KISA_HPNO,m_cac_gbn,m_kisa_cancelyn,m_kisa_cancelyn1,m_kisa_cardyn,m_store_seq,m_kisa_seq,m_lat,m_lng,m_addr,m_yn;	
	/**
	 * Every field in this group, including AMT_MODYN and r_fee_yn, is reset to "" in onCreate.
	 */
	private String m_r_amt_hal,m_r_hal_rain,m_r_hal_rsgbn,m_r_hal_k,m_r_hal_khgbn,
	               m_r_hal_kong,m_r_hal_kngbn,m_r_open_timef,m_r_open_timee,m_r_nht1_timef,m_r_nht1_timee,AMT_MODYN,m_kisa_amtyn,r_fee_yn,
	               m_CUST_ADDRDONGCD,m_CUST_ADDRDONGCD1,m_CUST_ADDRDONGCD2,m_bran_feeopt;
	/**
	 * In onCreate, m_adim_inqgbn is the only field of this group given a non-empty default, "1";
	 * the others become "".
	 */
	private String m_kisa_seqs,kisa_seq,m_kisa_map,m_log_dd,m_k_seq,m_title,m_bigo,m_BRAN_CARDGB,m_adim_inqgbn;
	
	/**
	 * These colour fields are given "" only here, at construction; onCreate does not touch them,
	 * so their value after startup comes from this initializer alone.
	 */
	private String m_colorgbn1="",m_colorgbn2="",m_colorgbn3="",
                   m_colorgbn4="",m_colorgbn5="",m_colorgbn6="",m_colorgbn7="";
	/**
	 * Like the colour fields, these three are set only by their initializers, so get_c_bran_cd
	 * returns "" until set, while m_bran_cd and o_bran_cd receive their "" from onCreate instead.
	 */
	private String v_gridyn="",c_bran_cd="",v_madmin_yn="";  
	
	/**
	 * Initialized here only; onCreate leaves these three fields alone.
	 */
	private String m_r_hal_i="",m_r_hal_igbn="",m_r_hal_ice="";
	/**
	 * m_status and m_status1 differ in case from m_Status; Java treats the names as distinct, so
	 * set_m_status and set_m_Status write different fields.
	 */
	private String m_status="",m_status1="";
	/**
	 * The only field given "N" by an initializer rather than by onCreate; get_m_admin_timeyn
	 * returns "N" until set_m_admin_timeyn is called.
	 */
	private String m_admin_timeyn="N";
	/**
	 * Each of these six starts as "" from its initializer and is never reset in onCreate.
	 */
	private String mF_KISAAMT_YN="",mF_STOREAMT_YN="",mF_ADMIN_DEGREE="",mF_GP_SECOND3="",mF_GP_SECOND2="",mF_SECOND="";
	/**
	 * mF_STOREAMTYN and mF_STOREAMT_YN on the line above differ only by an underscore and are
	 * separate fields with separate accessors; writing one leaves the other unchanged.
	 */
	private String mF_STOREAMTYN="";
	/**
	 * Initialized to "" here and not touched by onCreate.
	 */
	private String mF_vocieyn="";
	
	/**
	 * Runs once per process, after the constructor and field initializers and before any activity,
	 * service or receiver is created. It assigns the startup value of nearly every field declared
	 * above, then calls the base onCreate; because all assignments come first, the defaults are in
	 * place when the base class returns. Fields left out here keep their initializer value or
	 * null.
	 */
	@Override
	public void onCreate() {

		/*프로그램에서 사용되는 모든 변경변수들*/
		//String 초기화 
		m_order_bun="";
		// m_KEY_fontsize is assigned "" again further down in this method; both writes store the
		// same value, so the later one changes nothing.
		m_KEY_fontsize="";
		// v_url and v_urlb receive fixed base addresses that both end in a slash, so appending a
		// relative path without a leading slash forms a complete address. v_ddos gets "1". All
		// three replace the "" set by their initializers.
		m_hal_snow="";close_gbn="";m_hal_h="";m_hal_nht="";v_url="http://app-server.example/";v_urlb="http://backup-server.example/admin/";v_ddos="1";
		m_bran_cd="";o_bran_cd="";m_bran_compnm="";m_bran_depnm="";
		// v_version starts as "" and holds nothing until set_v_version is called.
		v_version="";
		m_bran_addr="";
		
		v_gbn="";v_pressgbn="";v_seq="";info_gbn="";my_status="";kong_seq="";kong_gbn="";
		my_seq="";my_addrcode="";		my_kisa_jobgb="";		my_brannm="";	inq_gbn="";	k_seq="";
		
		m_bran_areanm="";
		// m_BAECHA_YN and m_Status start empty here, unlike the resultcd fields, which start at
		// "N".
		m_gbn="";m_BAECHA_YN="";m_Status="";
		m_cust_addr="";m_cust_addr1="";m_cust_addr_detail="";m_cust_addr1_detail="";
		m_cust_addr2="";m_cust_addr2_detail="";
		m_CUST_ADDRDONGNM="";m_CUST_ADDRDONGNM1="";m_CUST_ADDRDONGNM2="";
		m_order_totfee="";m_ORDER_TFEE="";m_ORDER_ADDFEE="";m_ORDER_RATE="";m_ORDER_MILE="";
		m_KISA_FEE="";
		m_ETC4="";m_ETC1="";m_ETC2="";m_ETC3="";m_BRANNM="";m_SIGN="";m_ORDER_BIGO="";
		m_CUST_COMPNM="";m_CUST_PRS="";m_CUST_DEPT="";m_CUST_TELNO="";m_CUST_HPNO="";
		m_CUST_COMPNM1="";m_CUST_PRS1="";m_CUST_DEPT1="";m_CUST_TELNO1="";m_CUST_HPNO1="";
		m_CUST_COMPNM2="";m_CUST_PRS2="";m_CUST_DEPT2="";m_CUST_TELNO2="";m_CUST_HPNO2="";
		m_CUST_YAKDO="";m_CUST_YAKDO1="";m_CUST_YAKDO2="";

		
		// m_orderno starts as "" rather than a number, so code that checks for "no order yet" sees
		// an empty string, not null.
		m_orderno="";m_bran_telno="";
		m_kisa_kdepno="";m_kisa_amt="";m_limit_amt="";m_kisa_depnonm="";m_kisa_banknm="";m_kisa_CALLCENTERCD="";
		
		m_REQ_TIME="";m_KISA_NM="";
		m_kongi_seq="";m_kongi_title="";m_kongi_bigo="";
		
		m_BRAN_YAKDO="";m_BRAN_BIGO="";
		m_BRAN_YAKDO1="";m_BRAN_BIGO1="";
		m_BRAN_YAKDO2="";m_BRAN_BIGO2="";
		
		m_KISA_ORDER1="";m_KISA_ORDER2="";m_KISA_ORDER3="";m_KISA_ORDER4="";m_KISA_ORDER5="";
		m_KISA_ORDER6="";m_KISA_ORDER7="";m_KISA_ORDER8="";m_KISA_ORDER9="";m_KISA_ORDER10="";
		m_KISA_CARGB="";m_KISA_ORDERYN="";
		
		c_seq="";c_ETC1="";c_ETC2="";c_ETC3="";c_ETC4="";c_CUST_ADDRDONGNM1="";c_CUST_ADDRDONGNM2="";c_order_totfee="";
		
        m_KEY_option1="";
        m_KEY_option2="";
        m_KEY_option3="";
        m_KEY_option4="";
        m_KEY_option5="";
        m_KEY_option6="";
        m_KEY_option7="";
        m_KEY_option8="";
        m_KEY_option9="";
        m_KEY_option10="";        
        m_KEY_fontsize="";
        m_KEY_distance="";
        m_KEY_fare="";
        
        //int 초기화
        m_buttonsize=0;
        m_buttonsize1=0;
        m_textheight=0;
        
        // m_kisa_jfee starts at "0" while m_food_amt starts at "". For example,
        // Integer.parseInt(get_m_kisa_jfee()) yields 0 right after startup, but the same call on
        // get_m_food_amt() throws a NumberFormatException until a digit string is set.
        m_kisa_jfee="0";
		m_food_amt="";
		m_min="";m_order_time="";m_pick_time="";m_end_time="";m_select_time="";
		
		// All sixteen resultcd fields, including the nm ones, start at "N" rather than "", so an
		// empty check on them is false right after startup.
		m_kisa_resultcds1="N";m_kisa_resultcds2="N";m_kisa_resultcds3="N";m_kisa_resultcds4="N";
		m_kisa_resultcde1="N";m_kisa_resultcde2="N";m_kisa_resultcde3="N";m_kisa_resultcde4="N";
		m_kisa_resultcdsnm1="N";m_kisa_resultcdsnm2="N";m_kisa_resultcdsnm3="N";m_kisa_resultcdsnm4="N";
		m_kisa_resultcdenm1="N";m_kisa_resultcdenm2="N";m_kisa_resultcdenm3="N";m_kisa_resultcdenm4="N";
		
		// m_cac_gbn is the only field on this line with a non-empty start value, "1".
		m_KISA_HPNO="";m_cac_gbn="1";
		m_kisa_cancelyn="";m_kisa_cancelyn1="";m_kisa_cardyn="";
		
		// m_lat and m_lng start at "0", so Double.parseDouble on either yields 0.0 before any
		// location is stored; m_addr and m_yn start empty.
		m_store_seq="";m_kisa_seq="";m_lat="0";m_lng="0";m_addr="";m_yn="";
		m_r_amt_hal="";
		m_r_hal_rain="";m_r_hal_rsgbn="";m_r_hal_k="";m_r_hal_khgbn="";
		m_r_hal_kong="";m_r_hal_kngbn="";m_r_open_timef="";m_r_open_timee="";
		m_r_nht1_timef="";m_r_nht1_timee="";AMT_MODYN="";m_kisa_amtyn="";r_fee_yn="";
		
		m_CUST_ADDRDONGCD="";m_CUST_ADDRDONGCD1="";m_CUST_ADDRDONGCD2="";m_bran_feeopt="";
		
		m_kisa_seqs="";kisa_seq="";m_kisa_map="";
		m_log_dd="";	m_k_seq="";m_title="";m_bigo="";
		// m_adim_inqgbn starts at "1" here; m_BRAN_CARDGB starts empty.
		m_BRAN_CARDGB="";m_adim_inqgbn="1";
		
		/*프로그램에서 사용되는 모든 변경변수들*/

		super.onCreate();
	}
	
	/**
	 * Android calls onTerminate only in emulated process environments and never on production
	 * devices, so nothing that must run at shutdown can rely on this method.
	 */
	@Override
	public void onTerminate() {
		// Only passes on to the base class; no field is cleared or saved here.
		super.onTerminate();
	}
	
	
	/**
	 * Every setter below stores the reference it is given without a null check or trimming, and
	 * every getter returns that same reference, so a null stored by a caller comes back as null;
	 * Strings are immutable, so sharing the reference exposes no mutable state.
	 */
	public void set_mF_STOREAMTYN(String mF_STOREAMTYN){ this.mF_STOREAMTYN = mF_STOREAMTYN; }
	public String get_mF_STOREAMTYN(){ return this.mF_STOREAMTYN; }
	/**
	 * The accessor names keep the field's spelling mF_vocieyn, so callers must use that exact
	 * name.
	 */
	public void set_mF_vocieyn(String mF_vocieyn){ this.mF_vocieyn = mF_vocieyn; }
	public String get_mF_vocieyn(){ return this.mF_vocieyn; }
	public void set_mF_SECOND(String mF_SECOND){ this.mF_SECOND = mF_SECOND; }
	public String get_mF_SECOND(){ return this.mF_SECOND; }
	public void set_mF_ADMIN_DEGREE(String mF_ADMIN_DEGREE){ this.mF_ADMIN_DEGREE = mF_ADMIN_DEGREE; }
	public String get_mF_ADMIN_DEGREE(){ return this.mF_ADMIN_DEGREE; }
	public void set_mF_GP_SECOND3(String mF_GP_SECOND3){ this.mF_GP_SECOND3 = mF_GP_SECOND3; }
	public String get_mF_GP_SECOND3(){ return this.mF_GP_SECOND3; }
	public void set_mF_GP_SECOND2(String mF_GP_SECOND2){ this.mF_GP_SECOND2 = mF_GP_SECOND2; }
	public String get_mF_GP_SECOND2(){ return this.mF_GP_SECOND2; }
	public void set_mF_KISAAMT_YN(String mF_KISAAMT_YN){ this.mF_KISAAMT_YN = mF_KISAAMT_YN; }
	public String get_mF_KISAAMT_YN(){ return this.mF_KISAAMT_YN; }
	public void set_mF_STOREAMT_YN(String mF_STOREAMT_YN){ this.mF_STOREAMT_YN = mF_STOREAMT_YN; }
	public String get_mF_STOREAMT_YN(){ return this.mF_STOREAMT_YN; }
	/**
	 * Returns "N" from the field initializer until a caller stores another value.
	 */
	public void set_m_admin_timeyn(String m_admin_timeyn){ this.m_admin_timeyn = m_admin_timeyn; }
	public String get_m_admin_timeyn(){ return this.m_admin_timeyn; }
	public void set_m_status(String m_status){ this.m_status = m_status; }
	public String get_m_status(){ return this.m_status; }
	public void set_m_status1(String m_status1){ this.m_status1 = m_status1; }
	public String get_m_status1(){ return this.m_status1; }
	/**
	 * v_gridyn and v_madmin_yn start as "" from their initializers, never from onCreate.
	 */
	public void set_v_gridyn(String v_gridyn){ this.v_gridyn = v_gridyn; }
	public String get_v_gridyn(){ return this.v_gridyn; }
	public void set_v_madmin_yn(String v_madmin_yn){ this.v_madmin_yn = v_madmin_yn; }
	public String get_v_madmin_yn(){ return this.v_madmin_yn; }
	public void set_m_r_hal_i(String m_r_hal_i){ this.m_r_hal_i = m_r_hal_i; }
	public String get_m_r_hal_i(){ return this.m_r_hal_i; }
	public void set_m_r_hal_igbn(String m_r_hal_igbn){ this.m_r_hal_igbn = m_r_hal_igbn; }
	public String get_m_r_hal_igbn(){ return this.m_r_hal_igbn; }	
	public void set_m_r_hal_ice(String m_r_hal_ice){ this.m_r_hal_ice = m_r_hal_ice; }
	public String get_m_r_hal_ice(){ return this.m_r_hal_ice; }
	public void set_m_BAECHA_YN(String m_BAECHA_YN){ this.m_BAECHA_YN = m_BAECHA_YN; }
	public String get_m_BAECHA_YN(){ return this.m_BAECHA_YN; }	
	/**
	 * The colour accessors appear in the order 6, 7, 1 through 5; each pair only touches its own
	 * field.
	 */
	public void set_m_colorgbn6(String m_colorgbn6){ this.m_colorgbn6 = m_colorgbn6; }
	public String get_m_colorgbn6(){ return this.m_colorgbn6; }
	public void set_m_colorgbn7(String m_colorgbn7){ this.m_colorgbn7 = m_colorgbn7; }
	public String get_m_colorgbn7(){ return this.m_colorgbn7; }
	public void set_m_colorgbn1(String m_colorgbn1){ this.m_colorgbn1 = m_colorgbn1; }
	public String get_m_colorgbn1(){ return this.m_colorgbn1; }
	public void set_m_colorgbn2(String m_colorgbn2){ this.m_colorgbn2 = m_colorgbn2; }
	public String get_m_colorgbn2(){ return this.m_colorgbn2; }
	public void set_m_colorgbn3(String m_colorgbn3){ this.m_colorgbn3 = m_colorgbn3; }
	public String get_m_colorgbn3(){ return this.m_colorgbn3; }
	public void set_m_colorgbn4(String m_colorgbn4){ this.m_colorgbn4 = m_colorgbn4; }
	public String get_m_colorgbn4(){ return this.m_colorgbn4; }
	public void set_m_colorgbn5(String m_colorgbn5){ this.m_colorgbn5 = m_colorgbn5; }
	public String get_m_colorgbn5(){ return this.m_colorgbn5; }
	/**
	 * Returns "1" right after startup because onCreate sets that default.
	 */
	public void set_m_adim_inqgbn(String m_adim_inqgbn){ this.m_adim_inqgbn = m_adim_inqgbn; }
	public String get_m_adim_inqgbn(){ return this.m_adim_inqgbn; }
	public void set_m_BRAN_CARDGB(String m_BRAN_CARDGB){ this.m_BRAN_CARDGB = m_BRAN_CARDGB; }
	public String get_m_BRAN_CARDGB(){ return this.m_BRAN_CARDGB; }
	public void set_m_bigo(String m_bigo){ this.m_bigo = m_bigo; }
	public String get_m_bigo(){ return this.m_bigo; }	
	public void set_m_title(String m_title){ this.m_title = m_title; }
	public String get_m_title(){ return this.m_title; }
	public void set_m_k_seq(String m_k_seq){ this.m_k_seq = m_k_seq; }
	public String get_m_k_seq(){ return this.m_k_seq; }	
	/**
	 * m_order_bun is reset to "" at the start of onCreate.
	 */
	public void set_m_order_bun(String m_order_bun){ this.m_order_bun = m_order_bun; }
	public String get_m_order_bun(){ return this.m_order_bun; }
	public void set_m_log_dd(String m_log_dd){ this.m_log_dd = m_log_dd; }
	public String get_m_log_dd(){ return this.m_log_dd; }

	/**
	 * m_KISA_HPNO starts as "" after onCreate.
	 */
	public void set_m_KISA_HPNO(String m_KISA_HPNO){ this.m_KISA_HPNO = m_KISA_HPNO; }
	public String get_m_KISA_HPNO(){ return this.m_KISA_HPNO; }
	public void set_m_kisa_map(String m_kisa_map){ this.m_kisa_map = m_kisa_map; }
	public String get_m_kisa_map(){ return this.m_kisa_map; }	
	/**
	 * kisa_seq, m_kisa_seq and m_kisa_seqs are three separate fields; set_kisa_seq writes only
	 * kisa_seq, and get_m_kisa_seq does not see that value.
	 */
	public void set_kisa_seq(String kisa_seq){ this.kisa_seq = kisa_seq; }
	public String get_kisa_seq(){ return this.kisa_seq; }
	public void set_m_bran_areanm(String m_bran_areanm){ this.m_bran_areanm = m_bran_areanm; }
	public String get_m_bran_areanm(){ return this.m_bran_areanm; }
	public void set_m_kisa_seqs(String m_kisa_seqs){ this.m_kisa_seqs = m_kisa_seqs; }
	public String get_m_kisa_seqs(){ return this.m_kisa_seqs; }
	
	/**
	 * m_bran_feeopt is reset to "" in onCreate like the other fields on its declaration line.
	 */
	public void set_m_bran_feeopt(String m_bran_feeopt){ this.m_bran_feeopt = m_bran_feeopt; }
	public String get_m_bran_feeopt(){ return this.m_bran_feeopt; }
	
	/**
	 * The three ADDRDONGCD fields follow the unsuffixed, 1, 2 pattern and are independent of the
	 * matching ADDRDONGNM name fields; setting a code does not change a name.
	 */
	public void set_m_CUST_ADDRDONGCD(String m_CUST_ADDRDONGCD){ this.m_CUST_ADDRDONGCD = m_CUST_ADDRDONGCD; }
	public String get_m_CUST_ADDRDONGCD(){ return this.m_CUST_ADDRDONGCD; }
	
	public void set_m_CUST_ADDRDONGCD1(String m_CUST_ADDRDONGCD1){ this.m_CUST_ADDRDONGCD1 = m_CUST_ADDRDONGCD1; }
	public String get_m_CUST_ADDRDONGCD1(){ return this.m_CUST_ADDRDONGCD1; }
	
	public void set_m_CUST_ADDRDONGCD2(String m_CUST_ADDRDONGCD2){ this.m_CUST_ADDRDONGCD2 = m_CUST_ADDRDONGCD2; }
	public String get_m_CUST_ADDRDONGCD2(){ return this.m_CUST_ADDRDONGCD2; }
	
	/**
	 * r_fee_yn starts as "" in onCreate and holds whatever the last setter call gave it.
	 */
	public void set_r_fee_yn(String r_fee_yn){ this.r_fee_yn = r_fee_yn; }
	public String get_r_fee_yn(){ return this.r_fee_yn; }
	
	/**
	 * close_gbn starts as "" after onCreate.
	 */
	public void set_close_gbn(String close_gbn){ this.close_gbn = close_gbn; }
	public String get_close_gbn(){ return this.close_gbn; }
	
	public void set_m_hal_snow(String m_hal_snow){ this.m_hal_snow = m_hal_snow; }
	public String get_m_hal_snow(){ return this.m_hal_snow; }
	
	public void set_m_hal_h(String m_hal_h){ this.m_hal_h = m_hal_h; }
	public String get_m_hal_h(){ return this.m_hal_h; }
	
	public void set_m_hal_nht(String m_hal_nht){ this.m_hal_nht = m_hal_nht; }
	public String get_m_hal_nht(){ return this.m_hal_nht; }
	
	public void set_m_kisa_amtyn(String m_kisa_amtyn){ this.m_kisa_amtyn = m_kisa_amtyn; }
	public String get_m_kisa_amtyn(){ return this.m_kisa_amtyn; }
	
	/**
	 * Replacing v_url changes the value every later caller of get_v_url receives for the rest of
	 * the process; after a restart onCreate puts the fixed address back.
	 */
	public void set_v_url(String v_url){ this.v_url = v_url; }
	public String get_v_url(){ return this.v_url; }
	
	public void set_v_ddos(String v_ddos){ this.v_ddos = v_ddos; }
	public String get_v_ddos(){ return this.v_ddos; }
	
	/**
	 * Works the same as set_v_url but on the separate v_urlb field; neither setter changes the
	 * other.
	 */
	public void set_v_urlb(String v_urlb){ this.v_urlb = v_urlb; }
	public String get_v_urlb(){ return this.v_urlb; }	
	
	/**
	 * AMT_MODYN has an all-caps name but behaves like the other String fields: reset to "" in
	 * onCreate and stored as given.
	 */
	public void set_AMT_MODYN(String AMT_MODYN){ this.AMT_MODYN = AMT_MODYN; }
	public String get_AMT_MODYN(){ return this.AMT_MODYN; }
	
	/**
	 * The open and nht1 time pairs each hold a start and an end in separate fields; nothing here
	 * checks that one comes before the other or parses them as times.
	 */
	public void set_m_r_nht1_timef(String m_r_nht1_timef){ this.m_r_nht1_timef = m_r_nht1_timef; }
	public String get_m_r_nht1_timef(){ return this.m_r_nht1_timef; }
	
	public void set_m_r_nht1_timee(String m_r_nht1_timee){ this.m_r_nht1_timee = m_r_nht1_timee; }
	public String get_m_r_nht1_timee(){ return this.m_r_nht1_timee; }
	
	public void set_m_r_open_timef(String m_r_open_timef){ this.m_r_open_timef = m_r_open_timef; }
	public String get_m_r_open_timef(){ return this.m_r_open_timef; }
	
	public void set_m_r_open_timee(String m_r_open_timee){ this.m_r_open_timee = m_r_open_timee; }
	public String get_m_r_open_timee(){ return this.m_r_open_timee; }

	public void set_m_r_hal_kngbn(String m_r_hal_kngbn){ this.m_r_hal_kngbn = m_r_hal_kngbn; }
	public String get_m_r_hal_kngbn(){ return this.m_r_hal_kngbn; }

	public void set_m_r_hal_kong(String m_r_hal_kong){ this.m_r_hal_kong = m_r_hal_kong; }
	public String get_m_r_hal_kong(){ return this.m_r_hal_kong; }

	public void set_m_r_hal_khgbn(String m_r_hal_khgbn){ this.m_r_hal_khgbn = m_r_hal_khgbn; }
	public String get_m_r_hal_khgbn(){ return this.m_r_hal_khgbn; }
	
	public void set_m_r_hal_k(String m_r_hal_k){ this.m_r_hal_k = m_r_hal_k; }
	public String get_m_r_hal_k(){ return this.m_r_hal_k; }
	
	public void set_m_r_hal_rsgbn(String m_r_hal_rsgbn){ this.m_r_hal_rsgbn = m_r_hal_rsgbn; }
	public String get_m_r_hal_rsgbn(){ return this.m_r_hal_rsgbn; }
	
	public void set_m_r_hal_rain(String m_r_hal_rain){ this.m_r_hal_rain = m_r_hal_rain; }
	public String get_m_r_hal_rain(){ return this.m_r_hal_rain; }
	
	/**
	 * m_r_amt_hal and the m_r_hal fields hold text, so a caller doing arithmetic must parse them
	 * and handle the "" default.
	 */
	public void set_m_r_amt_hal(String m_r_amt_hal){ this.m_r_amt_hal = m_r_amt_hal; }
	public String get_m_r_amt_hal(){ return this.m_r_amt_hal; }
	
	public void set_m_yn(String m_yn){ this.m_yn = m_yn; }
	public String get_m_yn(){ return this.m_yn; }
	
	/**
	 * Returns null until first set, because neither an initializer nor onCreate assigns
	 * m_recv_seq; get_m_recv_nm below behaves the same.
	 */
	public void set_m_recv_seq(String m_recv_seq){ this.m_recv_seq = m_recv_seq; }
	public String get_m_recv_seq(){ return this.m_recv_seq; }
	
	public void set_m_recv_nm(String m_recv_nm){ this.m_recv_nm = m_recv_nm; }
	public String get_m_recv_nm(){ return this.m_recv_nm; }
	
	/**
	 * o_bran_cd, c_bran_cd and m_bran_cd are three distinct fields; storing a code in one does not
	 * update the other two.
	 */
	public void set_o_bran_cd(String o_bran_cd){ this.o_bran_cd = o_bran_cd; }
	public String get_o_bran_cd(){ return this.o_bran_cd; }
	
	public void set_c_bran_cd(String c_bran_cd){ this.c_bran_cd = c_bran_cd; }
	public String get_c_bran_cd(){ return this.c_bran_cd; }
	
	public void set_m_bran_cd(String m_bran_cd){ this.m_bran_cd = m_bran_cd; }
	public String get_m_bran_cd(){ return this.m_bran_cd; }

	public void set_m_bran_addr(String m_bran_addr){ this.m_bran_addr = m_bran_addr; }
	public String get_m_bran_addr(){ return this.m_bran_addr; }

	public void set_m_bran_compnm(String m_bran_compnm){ this.m_bran_compnm = m_bran_compnm; }
	public String get_m_bran_compnm(){ return this.m_bran_compnm; }

	public void set_m_bran_depnm(String m_bran_depnm){ this.m_bran_depnm  = m_bran_depnm; }
	public String get_m_bran_depnm(){ return this.m_bran_depnm; }
	
	/**
	 * v_version stays "" after startup until set here.
	 */
	public void set_v_version(String v_version){ this.v_version = v_version; }
	public String get_v_version(){ return this.v_version; }
	
	/**
	 * Returns null until first set, since m_bran_gb has neither an initializer nor an assignment
	 * in onCreate.
	 */
	public void set_m_bran_gb(String m_bran_gb){this.m_bran_gb=m_bran_gb;}
	public String get_m_bran_gb(){return this.m_bran_gb;}
	
	/**
	 * Returns null until first set, for the same reason as get_m_bran_gb.
	 */
	public void set_m_bran_callgb(String m_bran_callgb){this.m_bran_callgb=m_bran_callgb;}
	public String get_m_bran_callgb(){return this.m_bran_callgb;}

	/**
	 * The three kongi fields are reset to "" in onCreate and are separate from kong_seq and
	 * kong_gbn further down.
	 */
	public void set_m_kongi_seq(String m_kongi_seq){this.m_kongi_seq=m_kongi_seq;}
	public String get_m_kongi_seq(){return this.m_kongi_seq;}
	
	public void set_m_kongi_title(String m_kongi_title){this.m_kongi_title=m_kongi_title;}
	public String get_m_kongi_title(){return this.m_kongi_title;}
	
	public void set_m_kongi_bigo(String m_kongi_bigo){this.m_kongi_bigo=m_kongi_bigo;}
	public String get_m_kongi_bigo(){return this.m_kongi_bigo;}	
	
	public void set_m_KISA_NM(String m_KISA_NM){this.m_KISA_NM=m_KISA_NM;}
	public String get_m_KISA_NM(){return this.m_KISA_NM;}
	
	public void set_m_REQ_TIME(String m_REQ_TIME){this.m_REQ_TIME=m_REQ_TIME;}
	public String get_m_REQ_TIME(){return this.m_REQ_TIME;}
	
	public void set_m_min(String m_min){this.m_min=m_min;}
	public String get_m_min(){return this.m_min;}
	
	/**
	 * Stores the string as given; a value such as "" replaces the "0" default and would then fail
	 * a numeric parse.
	 */
	public void set_m_kisa_jfee(String m_kisa_jfee){this.m_kisa_jfee=m_kisa_jfee;}
	public String get_m_kisa_jfee(){return this.m_kisa_jfee;}
	
	public void set_m_food_amt(String m_food_amt){this.m_food_amt=m_food_amt;}
	public String get_m_food_amt(){return this.m_food_amt;}
	
	public void set_m_kisa_cardyn(String m_kisa_cardyn){this.m_kisa_cardyn=m_kisa_cardyn;}
	public String get_m_kisa_cardyn(){return this.m_kisa_cardyn;}
	
	public void set_m_kisa_seq(String m_kisa_seq){this.m_kisa_seq=m_kisa_seq;}
	public String get_m_kisa_seq(){return this.m_kisa_seq;}
	
	/**
	 * Latitude and longitude are stored as text; a caller needs both set for a usable point, since
	 * each setter updates only its own field and the other keeps its old value or "0".
	 */
	public void set_m_lat(String m_lat){this.m_lat=m_lat;}
	public String get_m_lat(){return this.m_lat;}
	
	public void set_m_lng(String m_lng){this.m_lng=m_lng;}
	public String get_m_lng(){return this.m_lng;}	

	public void set_m_addr(String m_addr){this.m_addr=m_addr;}
	public String get_m_addr(){return this.m_addr;}
	
	public void set_m_store_seq(String m_store_seq){this.m_store_seq=m_store_seq;}
	public String get_m_store_seq(){return this.m_store_seq;}	
	
	/**
	 * m_kisa_cancelyn and m_kisa_cancelyn1 are separate fields, both reset to "" in onCreate.
	 */
	public void set_m_kisa_cancelyn(String m_kisa_cancelyn){this.m_kisa_cancelyn=m_kisa_cancelyn;}
	public String get_m_kisa_cancelyn(){return this.m_kisa_cancelyn;}

	public void set_m_kisa_cancelyn1(String m_kisa_cancelyn1){this.m_kisa_cancelyn1=m_kisa_cancelyn1;}
	public String get_m_kisa_cancelyn1(){return this.m_kisa_cancelyn1;}
	
	/**
	 * Returns "1" after startup until a caller stores another value.
	 */
	public void set_m_cac_gbn(String m_cac_gbn){this.m_cac_gbn=m_cac_gbn;}
	public String get_m_cac_gbn(){return this.m_cac_gbn;}	

	
	/**
	 * my_status is distinct from m_status, m_status1 and m_Status; each has its own accessors.
	 */
	public void set_my_status(String my_status){this.my_status=my_status;}
	public String get_my_status(){return this.my_status;}
	
	/**
	 * The four time fields hold text and start as ""; nothing here formats or compares them.
	 */
	public void set_m_order_time(String m_order_time){this.m_order_time=m_order_time;}
	public String get_m_order_time(){return this.m_order_time;}
	
	public void set_m_pick_time(String m_pick_time){this.m_pick_time=m_pick_time;}
	public String get_m_pick_time(){return this.m_pick_time;}
	
	public void set_m_end_time(String m_end_time){this.m_end_time=m_end_time;}
	public String get_m_end_time(){return this.m_end_time;}
	
	public void set_m_select_time(String m_select_time){this.m_select_time=m_select_time;}
	public String get_m_select_time(){return this.m_select_time;}

	/**
	 * The int setters accept any value, including negatives or 0, with no range check; readers get
	 * exactly what was last stored.
	 */
	public void set_m_textheight(int m_textheight){this.m_textheight=m_textheight;}
	public int get_m_textheight(){return this.m_textheight;}
	
	public void set_m_buttonsize(int m_buttonsize){this.m_buttonsize=m_buttonsize;}
	public int get_m_buttonsize(){return this.m_buttonsize;}
	
	public void set_m_buttonsize1(int m_buttonsize1){this.m_buttonsize1=m_buttonsize1;}
	public int get_m_buttonsize1(){return this.m_buttonsize1;}

	/**
	 * kong_seq and kong_gbn start as "" after onCreate.
	 */
	public void set_kong_seq(String kong_seq){this.kong_seq=kong_seq;}
	public String get_kong_seq(){return this.kong_seq;}
	
	public void set_kong_gbn(String kong_gbn){this.kong_gbn=kong_gbn;}
	public String get_kong_gbn(){return this.kong_gbn;}	
	
	/**
	 * The accessors for v_gbn, v_pressgbn and k_seq are interleaved here, but each getter still
	 * reads only its own field.
	 */
	public void set_v_gbn(String v_gbn){this.v_gbn=v_gbn;}
	public void set_v_pressgbn(String v_pressgbn){this.v_pressgbn=v_pressgbn;}
	public String get_k_seq(){return this.k_seq;}
	public void set_k_seq(String k_seq){this.k_seq=k_seq;}
	public String get_v_gbn(){return this.v_gbn;}
	public String get_v_pressgbn(){return this.v_pressgbn;}
	
	/**
	 * v_seq starts as "" after onCreate.
	 */
	public void set_v_seq(String v_seq){this.v_seq=v_seq;}
	public String get_v_seq(){return this.v_seq;}
	
	public void set_info_gbn(String info_gbn){this.info_gbn=info_gbn;}
	public String get_info_gbn(){return this.info_gbn;}
	
	/**
	 * The my_ fields (my_seq, my_addrcode, my_kisa_jobgb, my_brannm) all start as "" in onCreate.
	 */
	public void set_my_seq(String my_seq){this.my_seq=my_seq;}
	public String get_my_seq(){return this.my_seq;}
	
	public void set_my_addrcode(String my_addrcode){this.my_addrcode=my_addrcode;}
	public String get_my_addrcode(){return this.my_addrcode;}
	
	public void set_my_kisa_jobgb(String my_kisa_jobgb){this.my_kisa_jobgb=my_kisa_jobgb;}
	public String get_my_kisa_jobgb(){return this.my_kisa_jobgb;}
	
	public void set_my_brannm(String my_brannm){this.my_brannm=my_brannm;}
	public String get_my_brannm(){return this.my_brannm;}

	public void set_inq_gbn(String inq_gbn){ this.inq_gbn = inq_gbn; }
	public String get_inq_gbn(){ return this.inq_gbn; }
	
	public void set_m_gbn(String m_gbn){ this.m_gbn = m_gbn; }
	public String get_m_gbn(){ return this.m_gbn; }
	
	/**
	 * m_Status and m_status differ only in case and are separate fields, so get_m_Status never
	 * returns what set_m_status stored.
	 */
	public void set_m_Status(String m_Status){ this.m_Status = m_Status; }
	public String get_m_Status(){ return this.m_Status; }
	
	/**
	 * The unsuffixed, 1 and 2 address fields each have a separate detail field; setting an address
	 * leaves its detail unchanged.
	 */
	public void set_m_cust_addr(String m_cust_addr){ this.m_cust_addr = m_cust_addr; }
	public String get_m_cust_addr(){ return this.m_cust_addr; }
	
	public void set_m_cust_addr1(String m_cust_addr1){ this.m_cust_addr1 = m_cust_addr1; }
	public String get_m_cust_addr1(){ return this.m_cust_addr1; }

	public void set_m_cust_addr_detail(String m_cust_addr_detail){ this.m_cust_addr_detail = m_cust_addr_detail; }
	public String get_m_cust_addr_detail(){ return this.m_cust_addr_detail; }	
	
	public void set_m_cust_addr1_detail(String m_cust_addr1_detail){ this.m_cust_addr1_detail = m_cust_addr1_detail; }
	public String get_m_cust_addr1_detail(){ return this.m_cust_addr1_detail; }
	
	public void set_m_cust_addr2(String m_cust_addr2){ this.m_cust_addr2 = m_cust_addr2; }
	public String get_m_cust_addr2(){ return this.m_cust_addr2; }
	
	public void set_m_cust_addr2_detail(String m_cust_addr2_detail){ this.m_cust_addr2_detail = m_cust_addr2_detail; }
	public String get_m_cust_addr2_detail(){ return this.m_cust_addr2_detail; }
	
	public void set_m_CUST_ADDRDONGNM(String m_CUST_ADDRDONGNM){ this.m_CUST_ADDRDONGNM = m_CUST_ADDRDONGNM; }
	public String get_m_CUST_ADDRDONGNM(){ return this.m_CUST_ADDRDONGNM; }

	public void set_m_CUST_ADDRDONGNM1(String m_CUST_ADDRDONGNM1){ this.m_CUST_ADDRDONGNM1 = m_CUST_ADDRDONGNM1; }
	public String get_m_CUST_ADDRDONGNM1(){ return this.m_CUST_ADDRDONGNM1; }
	
	public void set_m_CUST_ADDRDONGNM2(String m_CUST_ADDRDONGNM2){ this.m_CUST_ADDRDONGNM2 = m_CUST_ADDRDONGNM2; }
	public String get_m_CUST_ADDRDONGNM2(){ return this.m_CUST_ADDRDONGNM2; }
	
	/**
	 * m_order_totfee and m_ORDER_TFEE are separate fields; neither setter computes or updates the
	 * other, and the c_order_totfee field is independent of both.
	 */
	public void set_m_order_totfee(String m_order_totfee){ this.m_order_totfee = m_order_totfee; }
	public String get_m_order_totfee(){ return this.m_order_totfee; }	

	public void set_m_ORDER_TFEE(String m_ORDER_TFEE){ this.m_ORDER_TFEE = m_ORDER_TFEE; }
	public String get_m_ORDER_TFEE(){ return this.m_ORDER_TFEE; }

	public void set_m_ORDER_ADDFEE(String m_ORDER_ADDFEE){ this.m_ORDER_ADDFEE = m_ORDER_ADDFEE; }
	public String get_m_ORDER_ADDFEE(){ return this.m_ORDER_ADDFEE; }	
	
	public void set_m_ORDER_RATE(String m_ORDER_RATE){ this.m_ORDER_RATE = m_ORDER_RATE; }
	public String get_m_ORDER_RATE(){ return this.m_ORDER_RATE; }

	public void set_m_ORDER_MILE(String m_ORDER_MILE){ this.m_ORDER_MILE = m_ORDER_MILE; }
	public String get_m_ORDER_MILE(){ return this.m_ORDER_MILE; }

	public void set_m_KISA_FEE(String m_KISA_FEE){ this.m_KISA_FEE = m_KISA_FEE; }
	public String get_m_KISA_FEE(){ return this.m_KISA_FEE; }
	
	/**
	 * The ETC accessors are listed 4, 1, 2, 3 but each touches only its own field.
	 */
	public void set_m_ETC4(String m_ETC4){ this.m_ETC4 = m_ETC4; }
	public String get_m_ETC4(){ return this.m_ETC4; }
	
	public void set_m_ETC1(String m_ETC1){ this.m_ETC1 = m_ETC1; }
	public String get_m_ETC1(){ return this.m_ETC1; }

	public void set_m_ETC2(String m_ETC2){ this.m_ETC2 = m_ETC2; }	
	public String get_m_ETC2(){ return this.m_ETC2; }

	public void set_m_ETC3(String m_ETC3){ this.m_ETC3 = m_ETC3; }
	public String get_m_ETC3(){ return this.m_ETC3; }

	/**
	 * m_BRANNM is separate from my_brannm; both start as "" after onCreate.
	 */
	public void set_m_BRANNM(String m_BRANNM){ this.m_BRANNM = m_BRANNM; }
	public String get_m_BRANNM() { return this.m_BRANNM; }
	
	public void set_m_SIGN(String m_SIGN){ this.m_SIGN = m_SIGN; }
	public String get_m_SIGN(){ return this.m_SIGN; }
	
	public void set_m_ORDER_BIGO(String m_ORDER_BIGO){ this.m_ORDER_BIGO = m_ORDER_BIGO; }
	public String get_m_ORDER_BIGO(){ return this.m_ORDER_BIGO; }
	
	/**
	 * Each CUST setter writes only its unsuffixed field; the 1 and 2 versions below must be set
	 * with their own calls.
	 */
	public void set_m_CUST_COMPNM(String m_CUST_COMPNM){ this.m_CUST_COMPNM = m_CUST_COMPNM; }
	public String get_m_CUST_COMPNM(){ return this.m_CUST_COMPNM; }	
	
	public void set_m_CUST_PRS(String m_CUST_PRS){ this.m_CUST_PRS = m_CUST_PRS; }	
	public String get_m_CUST_PRS(){ return this.m_CUST_PRS; }

	public void set_m_CUST_DEPT(String m_CUST_DEPT){ this.m_CUST_DEPT = m_CUST_DEPT; }
	public String get_m_CUST_DEPT(){ return this.m_CUST_DEPT; }

	public void set_m_CUST_TELNO(String m_CUST_TELNO){ this.m_CUST_TELNO = m_CUST_TELNO; }
	public String get_m_CUST_TELNO(){ return this.m_CUST_TELNO; }

	public void set_m_CUST_HPNO(String m_CUST_HPNO){ this.m_CUST_HPNO = m_CUST_HPNO; }	
	public String get_m_CUST_HPNO(){ return this.m_CUST_HPNO; }
	
	public void set_m_CUST_COMPNM1(String m_CUST_COMPNM1){ this.m_CUST_COMPNM1 = m_CUST_COMPNM1; }
	public String get_m_CUST_COMPNM1(){ return this.m_CUST_COMPNM1; }	
	
	public void set_m_CUST_PRS1(String m_CUST_PRS1){ this.m_CUST_PRS1 = m_CUST_PRS1; }	
	public String get_m_CUST_PRS1(){ return this.m_CUST_PRS1; }

	public void set_m_CUST_DEPT1(String m_CUST_DEPT1){ this.m_CUST_DEPT1 = m_CUST_DEPT1; }
	public String get_m_CUST_DEPT1(){ return this.m_CUST_DEPT1; }

	public void set_m_CUST_TELNO1(String m_CUST_TELNO1){ this.m_CUST_TELNO1 = m_CUST_TELNO1; }
	public String get_m_CUST_TELNO1(){ return this.m_CUST_TELNO1; }

	public void set_m_CUST_HPNO1(String m_CUST_HPNO1){ this.m_CUST_HPNO1 = m_CUST_HPNO1; }	
	public String get_m_CUST_HPNO1(){ return this.m_CUST_HPNO1; }
	
	public void set_m_CUST_COMPNM2(String m_CUST_COMPNM2){ this.m_CUST_COMPNM2 = m_CUST_COMPNM2; }
	public String get_m_CUST_COMPNM2(){ return this.m_CUST_COMPNM2; }
	
	public void set_m_CUST_PRS2(String m_CUST_PRS2){ this.m_CUST_PRS2 = m_CUST_PRS2; }	
	public String get_m_CUST_PRS2(){ return this.m_CUST_PRS2; }

	public void set_m_CUST_DEPT2(String m_CUST_DEPT2){ this.m_CUST_DEPT2 = m_CUST_DEPT2; }
	public String get_m_CUST_DEPT2(){ return this.m_CUST_DEPT2; }

	public void set_m_CUST_TELNO2(String m_CUST_TELNO2){ this.m_CUST_TELNO2 = m_CUST_TELNO2; }
	public String get_m_CUST_TELNO2(){ return this.m_CUST_TELNO2; }

	public void set_m_CUST_HPNO2(String m_CUST_HPNO2){ this.m_CUST_HPNO2 = m_CUST_HPNO2; }	
	public String get_m_CUST_HPNO2(){ return this.m_CUST_HPNO2; }
	
	/**
	 * The three m_CUST_YAKDO fields are independent of the m_BRAN_YAKDO fields.
	 */
	public void set_m_CUST_YAKDO(String m_CUST_YAKDO){ this.m_CUST_YAKDO = m_CUST_YAKDO; }
	public String get_m_CUST_YAKDO(){ return this.m_CUST_YAKDO; }
	
	public void set_m_CUST_YAKDO1(String m_CUST_YAKDO1){ this.m_CUST_YAKDO1 = m_CUST_YAKDO1; }
	public String get_m_CUST_YAKDO1(){ return this.m_CUST_YAKDO1; }	
	
	public void set_m_CUST_YAKDO2(String m_CUST_YAKDO2){ this.m_CUST_YAKDO2 = m_CUST_YAKDO2; }
	public String get_m_CUST_YAKDO2(){ return this.m_CUST_YAKDO2; }
	
	/**
	 * m_orderno holds the order number as text and starts as "".
	 */
	public void set_m_orderno(String m_orderno){ this.m_orderno = m_orderno; }
	public String get_m_orderno(){ return this.m_orderno; }
	
	public void set_m_bran_telno(String m_bran_telno){ this.m_bran_telno = m_bran_telno; }
	public String get_m_bran_telno(){ return this.m_bran_telno; }	

	/**
	 * The kisa account fields start as "" after onCreate.
	 */
	public void set_m_kisa_kdepno(String m_kisa_kdepno){ this.m_kisa_kdepno = m_kisa_kdepno; }
	public String get_m_kisa_kdepno(){ return this.m_kisa_kdepno; }
	
	public void set_m_kisa_amt(String m_kisa_amt){ this.m_kisa_amt = m_kisa_amt; }
	public String get_m_kisa_amt(){ return this.m_kisa_amt; }
	
	public void set_m_limit_amt(String m_limit_amt){ this.m_limit_amt = m_limit_amt; }
	public String get_m_limit_amt(){ return this.m_limit_amt; }
	
	public void set_m_kisa_depnonm(String m_kisa_depnonm){ this.m_kisa_depnonm = m_kisa_depnonm; }
	public String get_m_kisa_depnonm(){ return this.m_kisa_depnonm; }

	public void set_m_kisa_banknm(String m_kisa_banknm){ this.m_kisa_banknm = m_kisa_banknm; }
	public String get_m_kisa_banknm(){ return this.m_kisa_banknm; }

	public void set_m_kisa_CALLCENTERCD(String m_kisa_CALLCENTERCD){ this.m_kisa_CALLCENTERCD = m_kisa_CALLCENTERCD; }
	public String get_m_kisa_CALLCENTERCD(){ return this.m_kisa_CALLCENTERCD; }

	/**
	 * The setters for m_BRAN_YAKDO, m_BRAN_YAKDO1 and m_BRAN_YAKDO2 each touch one field only.
	 */
	public void set_m_BRAN_YAKDO(String m_BRAN_YAKDO){ this.m_BRAN_YAKDO= m_BRAN_YAKDO; }
	public String get_m_BRAN_YAKDO(){ return this.m_BRAN_YAKDO; }	

	public void set_m_BRAN_YAKDO1(String m_BRAN_YAKDO1){ this.m_BRAN_YAKDO1= m_BRAN_YAKDO1; }
	public String get_m_BRAN_YAKDO1(){ return this.m_BRAN_YAKDO1; }
	
	public void set_m_BRAN_YAKDO2(String m_BRAN_YAKDO2){ this.m_BRAN_YAKDO2= m_BRAN_YAKDO2; }
	public String get_m_BRAN_YAKDO2(){ return this.m_BRAN_YAKDO2; }	
	
	public void set_m_BRAN_BIGO(String m_BRAN_BIGO){ this.m_BRAN_BIGO= m_BRAN_BIGO; }
	public String get_m_BRAN_BIGO(){ return this.m_BRAN_BIGO; }	
	
	public void set_m_BRAN_BIGO1(String m_BRAN_BIGO1){ this.m_BRAN_BIGO1= m_BRAN_BIGO1; }
	public String get_m_BRAN_BIGO1(){ return this.m_BRAN_BIGO1; }
	
	public void set_m_BRAN_BIGO2(String m_BRAN_BIGO2){ this.m_BRAN_BIGO2= m_BRAN_BIGO2; }
	public String get_m_BRAN_BIGO2(){ return this.m_BRAN_BIGO2; }

	/**
	 * The ten m_KISA_ORDER accessor pairs have no indexed form, so a caller choosing a slot by
	 * number, for example slot 3, must call set_m_KISA_ORDER3 directly.
	 */
	public void set_m_KISA_ORDER1(String m_KISA_ORDER1){ this.m_KISA_ORDER1= m_KISA_ORDER1; }
	public String get_m_KISA_ORDER1(){ return this.m_KISA_ORDER1; }	
	
	public void set_m_KISA_ORDER2(String m_KISA_ORDER2){ this.m_KISA_ORDER2= m_KISA_ORDER2; }
	public String get_m_KISA_ORDER2(){ return this.m_KISA_ORDER2; }
	
	public void set_m_KISA_ORDER3(String m_KISA_ORDER3){ this.m_KISA_ORDER3= m_KISA_ORDER3; }
	public String get_m_KISA_ORDER3(){ return this.m_KISA_ORDER3; }	

	public void set_m_KISA_ORDER4(String m_KISA_ORDER4){ this.m_KISA_ORDER4= m_KISA_ORDER4; }
	public String get_m_KISA_ORDER4(){ return this.m_KISA_ORDER4; }
	
	public void set_m_KISA_ORDER5(String m_KISA_ORDER5){ this.m_KISA_ORDER5= m_KISA_ORDER5; }
	public String get_m_KISA_ORDER5(){ return this.m_KISA_ORDER5; }	

	public void set_m_KISA_ORDER6(String m_KISA_ORDER6){ this.m_KISA_ORDER6= m_KISA_ORDER6; }
	public String get_m_KISA_ORDER6(){ return this.m_KISA_ORDER6; }
	
	public void set_m_KISA_ORDER7(String m_KISA_ORDER7){ this.m_KISA_ORDER7= m_KISA_ORDER7; }
	public String get_m_KISA_ORDER7(){ return this.m_KISA_ORDER7; }	

	public void set_m_KISA_ORDER8(String m_KISA_ORDER8){ this.m_KISA_ORDER8= m_KISA_ORDER8; }
	public String get_m_KISA_ORDER8(){ return this.m_KISA_ORDER8; }
	
	public void set_m_KISA_ORDER9(String m_KISA_ORDER9){ this.m_KISA_ORDER9= m_KISA_ORDER9; }
	public String get_m_KISA_ORDER9(){ return this.m_KISA_ORDER9; }	

	public void set_m_KISA_ORDER10(String m_KISA_ORDER10){ this.m_KISA_ORDER10= m_KISA_ORDER10; }
	public String get_m_KISA_ORDER10(){ return this.m_KISA_ORDER10; }

	/**
	 * m_KISA_CARGB and m_KISA_ORDERYN start as "" after onCreate.
	 */
	public void set_m_KISA_CARGB(String m_KISA_CARGB){ this.m_KISA_CARGB= m_KISA_CARGB; }
	public String get_m_KISA_CARGB(){ return this.m_KISA_CARGB; }
	
	public void set_m_KISA_ORDERYN(String m_KISA_ORDERYN){ this.m_KISA_ORDERYN= m_KISA_ORDERYN; }
	public String get_m_KISA_ORDERYN(){ return this.m_KISA_ORDERYN; }	
	
	/**
	 * In the c_ group the getter is written before the setter; the behaviour matches the other
	 * pairs.
	 */
	public String get_c_seq(){return this.c_seq;}
	public void set_c_seq(String c_seq){this.c_seq=c_seq;}
	
	public String get_c_ETC1(){return this.c_ETC1;}
	public void set_c_ETC1(String c_ETC1){this.c_ETC1=c_ETC1;}	

	public String get_c_ETC2(){return this.c_ETC2;}
	public void set_c_ETC2(String c_ETC2){this.c_ETC2=c_ETC2;}

	public String get_c_ETC3(){return this.c_ETC3;}
	public void set_c_ETC3(String c_ETC3){this.c_ETC3=c_ETC3;}

	public String get_c_ETC4(){return this.c_ETC4;}
	public void set_c_ETC4(String c_ETC4){this.c_ETC4=c_ETC4;}
	
	public String get_c_CUST_ADDRDONGNM1(){return this.c_CUST_ADDRDONGNM1;}
	public void set_c_CUST_ADDRDONGNM1(String c_CUST_ADDRDONGNM1){this.c_CUST_ADDRDONGNM1=c_CUST_ADDRDONGNM1;}		

	public String get_c_CUST_ADDRDONGNM2(){return this.c_CUST_ADDRDONGNM2;}
	public void set_c_CUST_ADDRDONGNM2(String c_CUST_ADDRDONGNM2){this.c_CUST_ADDRDONGNM2=c_CUST_ADDRDONGNM2;}

	public String get_c_order_totfee(){return this.c_order_totfee;}
	public void set_c_order_totfee(String c_order_totfee){this.c_order_totfee=c_order_totfee;}	
	
	/**
	 * The ten m_KEY_option fields start as "" after onCreate and are kept apart from
	 * m_KEY_fontsize, m_KEY_fare and m_KEY_distance.
	 */
	public String get_m_KEY_option1(){return this.m_KEY_option1;}
	public void set_m_KEY_option1(String m_KEY_option1){this.m_KEY_option1=m_KEY_option1;}

	public String get_m_KEY_option2(){return this.m_KEY_option2;}
	public void set_m_KEY_option2(String m_KEY_option2){this.m_KEY_option2=m_KEY_option2;}	

	public String get_m_KEY_option3(){return this.m_KEY_option3;}
	public void set_m_KEY_option3(String m_KEY_option3){this.m_KEY_option3=m_KEY_option3;}
	
	public String get_m_KEY_option4(){return this.m_KEY_option4;}
	public void set_m_KEY_option4(String m_KEY_option4){this.m_KEY_option4=m_KEY_option4;}
	
	public String get_m_KEY_option5(){return this.m_KEY_option5;}
	public void set_m_KEY_option5(String m_KEY_option5){this.m_KEY_option5=m_KEY_option5;}
	
	public String get_m_KEY_option6(){return this.m_KEY_option6;}
	public void set_m_KEY_option6(String m_KEY_option6){this.m_KEY_option6=m_KEY_option6;}
	
	public String get_m_KEY_option7(){return this.m_KEY_option7;}
	public void set_m_KEY_option7(String m_KEY_option7){this.m_KEY_option7=m_KEY_option7;}
	
	public String get_m_KEY_option8(){return this.m_KEY_option8;}
	public void set_m_KEY_option8(String m_KEY_option8){this.m_KEY_option8=m_KEY_option8;}
	
	public String get_m_KEY_option9(){return this.m_KEY_option9;}
	public void set_m_KEY_option9(String m_KEY_option9){this.m_KEY_option9=m_KEY_option9;}
	
	public String get_m_KEY_option10(){return this.m_KEY_option10;}
	public void set_m_KEY_option10(String m_KEY_option10){this.m_KEY_option10=m_KEY_option10;}
	
	public String get_m_KEY_fontsize(){return this.m_KEY_fontsize;}
	public void set_m_KEY_fontsize(String m_KEY_fontsize){this.m_KEY_fontsize=m_KEY_fontsize;}	

	public String get_m_KEY_fare(){return this.m_KEY_fare;}
	public void set_m_KEY_fare(String m_KEY_fare){this.m_KEY_fare=m_KEY_fare;}

	public String get_m_KEY_distance(){return this.m_KEY_distance;}
	public void set_m_KEY_distance(String m_KEY_distance){this.m_KEY_distance=m_KEY_distance;}	
	
	/**
	 * Returns null until first set, since vorder_gbn is assigned neither by an initializer nor in
	 * onCreate.
	 */
	public String get_vorder_gbn(){return this.vorder_gbn;}
	public void set_vorder_gbn(String vorder_gbn){this.vorder_gbn=vorder_gbn;}	
	
	/**
	 * The resultcds getters return "N" after startup until set.
	 */
	public String get_m_kisa_resultcds1(){return this.m_kisa_resultcds1;}
	public void set_m_kisa_resultcds1(String m_kisa_resultcds1){this.m_kisa_resultcds1=m_kisa_resultcds1;}

	public String get_m_kisa_resultcds2(){return this.m_kisa_resultcds2;}
	public void set_m_kisa_resultcds2(String m_kisa_resultcds2){this.m_kisa_resultcds2=m_kisa_resultcds2;}

	public String get_m_kisa_resultcds3(){return this.m_kisa_resultcds3;}
	public void set_m_kisa_resultcds3(String m_kisa_resultcds3){this.m_kisa_resultcds3=m_kisa_resultcds3;}

	public String get_m_kisa_resultcds4(){return this.m_kisa_resultcds4;}
	public void set_m_kisa_resultcds4(String m_kisa_resultcds4){this.m_kisa_resultcds4=m_kisa_resultcds4;}
	
	/**
	 * The resultcde fields also start at "N" and are separate from the resultcds fields above.
	 */
	public String get_m_kisa_resultcde1(){return this.m_kisa_resultcde1;}
	public void set_m_kisa_resultcde1(String m_kisa_resultcde1){this.m_kisa_resultcde1=m_kisa_resultcde1;}

	public String get_m_kisa_resultcde2(){return this.m_kisa_resultcde2;}
	public void set_m_kisa_resultcde2(String m_kisa_resultcde2){this.m_kisa_resultcde2=m_kisa_resultcde2;}

	public String get_m_kisa_resultcde3(){return this.m_kisa_resultcde3;}
	public void set_m_kisa_resultcde3(String m_kisa_resultcde3){this.m_kisa_resultcde3=m_kisa_resultcde3;}

	public String get_m_kisa_resultcde4(){return this.m_kisa_resultcde4;}
	public void set_m_kisa_resultcde4(String m_kisa_resultcde4){this.m_kisa_resultcde4=m_kisa_resultcde4;}
	
	/**
	 * Even the nm fields, which pair with the resultcds fields, start at "N" rather than "".
	 */
	public String get_m_kisa_resultcdsnm1(){return this.m_kisa_resultcdsnm1;}
	public void set_m_kisa_resultcdsnm1(String m_kisa_resultcdsnm1){this.m_kisa_resultcdsnm1=m_kisa_resultcdsnm1;}

	public String get_m_kisa_resultcdsnm2(){return this.m_kisa_resultcdsnm2;}
	public void set_m_kisa_resultcdsnm2(String m_kisa_resultcdsnm2){this.m_kisa_resultcdsnm2=m_kisa_resultcdsnm2;}

	public String get_m_kisa_resultcdsnm3(){return this.m_kisa_resultcdsnm3;}
	public void set_m_kisa_resultcdsnm3(String m_kisa_resultcdsnm3){this.m_kisa_resultcdsnm3=m_kisa_resultcdsnm3;}

	public String get_m_kisa_resultcdsnm4(){return this.m_kisa_resultcdsnm4;}
	public void set_m_kisa_resultcdsnm4(String m_kisa_resultcdsnm4){this.m_kisa_resultcdsnm4=m_kisa_resultcdsnm4;}
	
	/**
	 * The last group, the resultcdenm fields, also starts at "N"; as everywhere in this class,
	 * each setter overwrites only its own field.
	 */
	public String get_m_kisa_resultcdenm1(){return this.m_kisa_resultcdenm1;}
	public void set_m_kisa_resultcdenm1(String m_kisa_resultcdenm1){this.m_kisa_resultcdenm1=m_kisa_resultcdenm1;}

	public String get_m_kisa_resultcdenm2(){return this.m_kisa_resultcdenm2;}
	public void set_m_kisa_resultcdenm2(String m_kisa_resultcdenm2){this.m_kisa_resultcdenm2=m_kisa_resultcdenm2;}

	public String get_m_kisa_resultcdenm3(){return this.m_kisa_resultcdenm3;}
	public void set_m_kisa_resultcdenm3(String m_kisa_resultcdenm3){this.m_kisa_resultcdenm3=m_kisa_resultcdenm3;}

	public String get_m_kisa_resultcdenm4(){return this.m_kisa_resultcdenm4;}
	public void set_m_kisa_resultcdenm4(String m_kisa_resultcdenm4){this.m_kisa_resultcdenm4=m_kisa_resultcdenm4;}	
	
}
