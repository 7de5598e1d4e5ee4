/*
 * Part of the app server stand-in: the stores (member merchants) and their lists.
 */
package stub;

class Stores {

	static final String LIST_KEYS = "F_SEQ F_CUST_COMPNM F_CUST_AMT F_CUST_ID F_CUST_PWD F_CUST_TELNO F_CUST_HPNO F_PAY_GBNNM"
			+ " F_CUST_ADDRDONGNM F_CUST_ADDR F_CUST_BIGO";
	/** The stores of a branch (aaaaa = all) by type ("" = all) and name. */
	static final String LIST = "SELECT s.F_SEQ, s.F_CUST_COMPNM, s.F_CUST_AMT, s.F_CUST_ID, s.F_CUST_PWD, s.F_CUST_TELNO,"
			+ " s.F_CUST_HPNO, c.NM AS F_PAY_GBNNM, s.F_CUST_ADDRDONGNM, s.F_CUST_ADDR, s.F_CUST_BIGO FROM STORE s"
			+ " LEFT JOIN CODES c ON c.GRP = 'PAYGB' AND c.CD = s.F_PAY_GBN WHERE (? = 'aaaaa' OR s.F_BRAN_CD = ?)"
			+ " AND (? = '' OR s.F_PAY_GBN = ?) AND s.F_CUST_COMPNM LIKE ? ORDER BY s.F_SEQ";

	static final String INFO_KEYS = "F_SEQ R_HAL_SNOW R_HAL_H R_HAL_NHT R_HAL_I R_HAL_IGBN R_HAL_ICE R_AMT_HAL R_HAL_RAIN"
			+ " R_HAL_RSGBN R_HAL_K R_HAL_KHGBN R_HAL_KONG R_HAL_KNGBN R_OPEN_TIMEF R_OPEN_TIMEE R_NHT1_TIMEF R_NHT1_TIMEE"
			+ " F_CUST_ADDR F_CUST_ADDRDONG F_CUST_POSTNO F_CUST_ADDRDONGNM F_BRAN_NM F_BRAN_CD F_TAX_DEPNM F_TID F_CUST_SAUPNO"
			+ " F_BIRTH F_STORE_ADMINAMT R_BASIC_DISTANCEM R_BASIC_DISTANCEM1 F_ONE F_INTERNETSTOP_TIME1 R_TIME_STDCHK F_CLOSEGBN"
			+ " R_CONTRACT_DTES R_CONTRACT_DTEE F_CUST_COMPNM F_CUST_ID F_CUST_PWD F_CUST_HPNO F_CUST_TELNO F_CUST_AMT1"
			+ " R_CONTRACT_CTD R_CONTRACT_CALLCNT R_MON_FEE R_MINUS_DTE R_CONN_YN R_TIME_STD R_FEE_YN R_BASIC_AMT"
			+ " R_BASIC_DISTANCE R_ADD_METER R_ADD_AMT R_SALE_METHOD";

	/** PopupActivity9's spinner texts as the 1-based codes that storeinfo.php returns. */
	static String code(String text) {
		return "전체적용".equals(text) || "원".equals(text) ? "1" : "2";
	}

	/** yyyyMMdd as yyyy-MM-dd. */
	static String date(String d) {
		return d != null && d.length() == 8 ? d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6) : "";
	}

	static Object[] listArgs(java.util.Map<String, String> p) {
		return new Object[] { p.get("str1"), p.get("str1"), p.get("str"), p.get("str"), "%" + p.getOrDefault("s1", "") + "%" };
	}

	static void register(AppServer s) {
		s.on("admin/adminstorelist.php", p -> s.json(LIST_KEYS, LIST, listArgs(p)));
		s.on("admin/adminstorelisttot.php", p -> s.json("cnt cnt1", "SELECT COUNT(*) AS CNT,"
				+ " COUNT(CASE WHEN s.F_LOGIN_YN = 'Y' THEN 1 END) AS CNT1 FROM STORE s WHERE (? = 'aaaaa' OR s.F_BRAN_CD = ?)"
				+ " AND (? = '' OR s.F_PAY_GBN = ?)", p.get("str1"), p.get("str1"), p.get("str"), p.get("str")));
		s.on("admin/storeinfo.php", p -> s.json(INFO_KEYS, "SELECT s.*, b.F_BRAN_COMPNM AS F_BRAN_NM, CAST(s.F_CUST_AMT AS VARCHAR) AS F_CUST_AMT1 FROM STORE s"
				+ " JOIN BRANCH b ON b.F_BRAN_CD = s.F_BRAN_CD WHERE CAST(s.F_SEQ AS VARCHAR) = ?", p.get("seq")));

		// A new store when s_seq is empty, else an update. The points balance is not taken from s_txt7.
		// A login id belongs to one store.
		s.on("admin/storesaven.php", p -> {
			String seq = p.get("s_seq");
			if (seq == null || seq.isEmpty()) {
				if (s.value("SELECT F_SEQ FROM STORE WHERE F_CUST_ID = ?", p.get("s_txt2")) != null) {
					return "이미 등록된 아이디입니다";
				}
				s.update("INSERT INTO STORE (F_BRAN_CD, F_CUST_COMPNM) VALUES (?, ?)", p.get("s_stbran"), p.get("s_txt1"));
				seq = String.valueOf(s.value("SELECT MAX(F_SEQ) FROM STORE"));
			}
			s.update("UPDATE STORE SET F_CUST_COMPNM = ?, F_CUST_ID = ?, F_CUST_PWD = ?, F_CUST_ADDR = ?, F_CUST_HPNO = ?,"
					+ " F_CUST_TELNO = ?, R_CONTRACT_CTD = ?, R_CONTRACT_CALLCNT = ?, R_MON_FEE = ?, R_MINUS_DTE = ?, R_CONN_YN = ?,"
					+ " R_TIME_STD = ?, R_FEE_YN = ?, R_BASIC_AMT = ?, R_BASIC_DISTANCE = ?, R_ADD_METER = ?, R_ADD_AMT = ?,"
					+ " R_SALE_METHOD = ?, F_BRAN_CD = ?, F_CUST_ADDRDONG = ?, F_CUST_POSTNO = ?, F_CUST_ADDRDONGNM = ?, F_TID = ?,"
					+ " F_CUST_SAUPNO = ?, F_BIRTH = ?, F_STORE_ADMINAMT = ?, R_BASIC_DISTANCEM = ?, R_BASIC_DISTANCEM1 = ?, F_ONE = ?,"
					+ " F_INTERNETSTOP_TIME1 = ?, R_TIME_STDCHK = ?, R_CONTRACT_DTES = ?, R_CONTRACT_DTEE = ?, F_TAX_DEPNM = ?,"
					+ " F_CLOSEGBN = ? WHERE CAST(F_SEQ AS VARCHAR) = ?", p.get("s_txt1"), p.get("s_txt2"), p.get("s_txt3"),
					p.get("s_txt4"), p.get("s_txt5"), p.get("s_txt6"), p.get("s_txt8"), p.get("s_txt9"), p.get("s_txt10"),
					p.get("s_txt11"), "가능".equals(p.get("s_txt12")) ? "1" : "0", p.get("s_txt13"), p.get("s_txt14"),
					p.get("s_txt15"), p.get("s_txt16"), p.get("s_txt17"), p.get("s_txt177"), "충전거래".equals(p.get("s_txt18")) ? "1" : "2",
					p.get("s_stbran"), p.get("m_addr_code"), p.get("m_postno"), p.get("m_dong_name"), p.get("s_tid"), p.get("s_saup"),
					p.get("s_birth"), p.get("s_manage"), p.get("s_distance"), p.get("s_distance1"), p.get("s_spinmanage"),
					p.get("s_ordergbn"), p.get("s_modyn"), date(p.get("s_txtdte1")), date(p.get("s_txtdte2")), p.get("s_prep"),
					p.get("s_chkend1"), seq);
			return "저장되었습니다";
		});

		// This store's fee settings for every store of the branch.
		s.on("admin/storesavetot.php", p -> s.update("UPDATE STORE SET R_FEE_YN = ?, R_BASIC_AMT = ?, R_BASIC_DISTANCE = ?,"
				+ " R_ADD_METER = ?, R_ADD_AMT = ? WHERE F_BRAN_CD = ?", p.get("s_txt14"), p.get("s_txt15"), p.get("s_txt16"),
				p.get("s_txt17"), p.get("s_txt177"), p.get("bran_cd")));

		s.on("admin/storecardyn.php", p -> s.update("UPDATE STORE SET F_CARD_REQ = 'Y' WHERE CAST(F_SEQ AS VARCHAR) = ?",
				p.get("s_seq")));

		s.on("admin/storeloc.php", p -> s.json("f_lat f_lng f_addr", "SELECT F_LAT, F_LNG, F_CUST_ADDR AS F_ADDR FROM STORE"
				+ " WHERE CAST(F_SEQ AS VARCHAR) = ?", p.get("seq")));

		// PopupActivity9: this store's surcharges and hours; the spinner texts become 1-based codes.
		s.on("admin/storesave1.php", p -> s.update("UPDATE STORE SET R_AMT_HAL = ?, R_HAL_RSGBN = ?, R_HAL_RAIN = ?,"
				+ " R_HAL_SNOW = ?, R_HAL_KHGBN = ?, R_HAL_K = ?, R_HAL_H = ?, R_HAL_KNGBN = ?, R_HAL_KONG = ?, R_HAL_NHT = ?,"
				+ " R_HAL_IGBN = ?, R_HAL_I = ?, R_HAL_ICE = ?, R_NHT1_TIMEF = ?, R_NHT1_TIMEE = ?, R_OPEN_TIMEF = ?, R_OPEN_TIMEE = ?"
				+ " WHERE CAST(F_SEQ AS VARCHAR) = ?", code(p.get("txtsp")), code(p.get("txtsp1")), p.get("s_txt1"),
				p.get("stroption1"), code(p.get("txtsp2")), p.get("s_txt2"), p.get("stroption2"), code(p.get("txtsp3")),
				p.get("s_txt3"), p.get("stroption3"), code(p.get("txtsp33")), p.get("s_txt33"), p.get("stroption33"),
				p.get("txtsp4"), p.get("txtsp5"), p.get("s_txt4"), p.get("s_txt5"), p.get("s_seq")));
		// One setting for every store of the branch: rain/snow, holiday, night, ice, opening and night hours.
		String[][] bulk = { { "storesave2", "R_HAL_RSGBN", "R_HAL_RAIN", "R_HAL_SNOW", "stroption1" },
				{ "storesave3", "R_HAL_KHGBN", "R_HAL_K", "R_HAL_H", "stroption2" },
				{ "storesave4", "R_HAL_KNGBN", "R_HAL_KONG", "R_HAL_NHT", "stroption3" },
				{ "storesave43", "R_HAL_IGBN", "R_HAL_I", "R_HAL_ICE", "stroption3" } };
		for (String[] b : bulk) {
			s.on("admin/" + b[0] + ".php", p -> s.update("UPDATE STORE SET " + b[1] + " = ?, " + b[2] + " = ?, " + b[3] + " = ?"
					+ " WHERE F_BRAN_CD = ?", code(p.get("txtsp1")), p.get("s_txt1"), p.get(b[4]), p.get("bran_cd")));
		}
		s.on("admin/storesave5.php", p -> s.update("UPDATE STORE SET R_OPEN_TIMEF = ?, R_OPEN_TIMEE = ? WHERE F_BRAN_CD = ?",
				p.get("s_txt1"), p.get("s_txt2"), p.get("bran_cd")));
		s.on("admin/storesave6.php", p -> s.update("UPDATE STORE SET R_NHT1_TIMEF = ?, R_NHT1_TIMEE = ? WHERE F_BRAN_CD = ?",
				p.get("s_txtsp"), p.get("s_txtsp1"), p.get("bran_cd")));

		// Store points: the history, and an amount added to the balance and the history.
		s.on("admin/storeamthis.php", p -> s.json("f_reg_dte f_amt f_bigo", "SELECT FORMATDATETIME(F_REG_TS, 'yyyy-MM-dd HH:mm')"
				+ " AS F_REG_DTE, F_AMT, F_BIGO FROM AMT_HIS WHERE TARGET = 'S' AND CAST(TARGET_SEQ AS VARCHAR) = ?"
				+ " ORDER BY F_SEQ DESC", p.get("s_seq")));
		s.on("admin/storeamt.php", p -> {
			long amt = Long.parseLong(p.get("s_txt1"));
			s.update("UPDATE STORE SET F_CUST_AMT = F_CUST_AMT + ? WHERE CAST(F_SEQ AS VARCHAR) = ?", amt, p.get("s_seq"));
			s.update("INSERT INTO AMT_HIS (TARGET, TARGET_SEQ, F_AMT, F_BIGO, F_RECV_NM) VALUES ('S', ?, ?, ?, ?)", p.get("s_seq"),
					amt, p.get("s_txt2"), p.get("recv_nm"));
			return "적립금이 저장되었습니다";
		});
		// Branch points (PopupActivity5, Myamt): s_seq is the branch code.
		s.on("admin/storeamt1.php", p -> {
			long amt = Long.parseLong(p.get("s_txt1"));
			s.update("UPDATE BRANCH SET F_BRAN_AMT = F_BRAN_AMT + ? WHERE F_BRAN_CD = ?", amt, p.get("s_seq"));
			return s.update("INSERT INTO AMT_HIS (TARGET, TARGET_SEQ, F_AMT, F_BIGO, F_RECV_NM) VALUES ('B', ?, ?, ?, ?)",
					p.get("s_seq"), amt, p.get("s_txt2"), p.get("recv_nm"));
		});
		s.on("admin/branchamthis.php", p -> s.json("f_bran_amt f_reg_dte f_amt f_bigo", "SELECT b.F_BRAN_AMT,"
				+ " FORMATDATETIME(h.F_REG_TS, 'yyyy-MM-dd HH:mm') AS F_REG_DTE, h.F_AMT, h.F_BIGO FROM BRANCH b"
				+ " LEFT JOIN AMT_HIS h ON h.TARGET = 'B' AND h.TARGET_SEQ = CAST(b.F_BRAN_CD AS INT) WHERE b.F_BRAN_CD = ?"
				+ " ORDER BY h.F_SEQ DESC", p.get("bran_cd")));

		// Store tallies: per store in the dates (Storecac), and one store's orders (Totalcac1, kisaseq =
		// store, else the stores named str).
		s.on("admin/storepopinq1.php", p -> s.json("f_seq f_cust_compnm cnt F_ORDER_TOTFEE F_CUST_AMT1 f_cust_telno",
				"SELECT s.F_SEQ, s.F_CUST_COMPNM, s.F_CUST_TELNO, s.F_CUST_AMT AS F_CUST_AMT1, COUNT(o.F_SEQ) AS CNT,"
						+ " COALESCE(SUM(o.F_ORDER_TOTFEE), 0) AS F_ORDER_TOTFEE FROM STORE s LEFT JOIN ORDERS o ON o.F_STORE_SEQ = s.F_SEQ"
						+ " AND CAST(o.F_ORDER_TS AS DATE) BETWEEN CAST(? AS DATE) AND CAST(? AS DATE)"
						+ " WHERE (? = 'aaaaa' OR s.F_BRAN_CD = ?) AND s.F_CUST_COMPNM LIKE ? AND (? = '' OR CAST(s.F_SEQ AS VARCHAR) = ?)"
						+ " GROUP BY s.F_SEQ, s.F_CUST_COMPNM, s.F_CUST_TELNO, s.F_CUST_AMT ORDER BY s.F_SEQ",
				p.get("s_dte1"), p.get("s_dte2"), p.get("str11"), p.get("str11"), "%" + p.get("str") + "%", p.get("kisaseq"),
				p.get("kisaseq")));
		s.on("admin/storepopinq3.php", p -> s.json("f_seq f_order_dte F_CUST_ADDR2 F_ETC4 F_KISA_FEE F_ORDER_RATE f_kisa_hpno",
				Orders.ORDER + " WHERE (? = 'aaaaa' OR o.F_BRAN_CD = ?) AND CAST(o.F_ORDER_TS AS DATE) BETWEEN CAST(? AS DATE)"
						+ " AND CAST(? AS DATE) AND (CASE WHEN ? = '' THEN o.F_STORE_SEQ IN (SELECT F_SEQ FROM STORE"
						+ " WHERE F_CUST_COMPNM LIKE ?) ELSE CAST(o.F_STORE_SEQ AS VARCHAR) = ? END) ORDER BY o.F_SEQ",
				p.get("str11"), p.get("str11"), p.get("s_dte1"), p.get("s_dte2"), p.get("kisaseq"), "%" + p.get("str") + "%",
				p.get("kisaseq")));

		// The branches' surcharge switches, and saving them ("cd^snow^nht^h^c|" per branch).
		s.on("admin/branchhal1.php", p -> s.json("F_BRAN_CD1 F_BRAN_COMPNM1 R_HAL_SNOW R_HAL_NHT R_HAL_H R_HAL_C",
				"SELECT F_BRAN_CD AS F_BRAN_CD1, F_BRAN_COMPNM AS F_BRAN_COMPNM1, R_HAL_SNOW, R_HAL_NHT, R_HAL_H, R_HAL_C FROM BRANCH"
						+ " WHERE ? = '00001' OR ? = '1' OR F_BRAN_CD = ? ORDER BY F_BRAN_CD",
				p.get("bran_cd"), p.get("bran_callgb"), p.get("bran_cd")));
		s.on("admin/storehal1.php", p -> {
			int n = 0;
			for (String row : p.get("s_seq").split("\\|")) {
				String[] f = row.split("\\^");
				if (f.length == 5) n += s.update("UPDATE BRANCH SET R_HAL_SNOW = ?, R_HAL_NHT = ?, R_HAL_H = ?, R_HAL_C = ?"
						+ " WHERE F_BRAN_CD = ?", f[1], f[2], f[3], f[4], f[0]);
			}
			return n;
		});

		// A notice from Storegongi to each marked store (F_KISA_SEQ = "12^40^").
		s.on("admin/delvsave_storemsg.php", p -> Drivers.messages(s, "S", p.get("F_KISA_SEQ"), p.get("F_AMT"), p.get("recvnm")));

		// The stores of a branch (str11, aaaaa = all) by name initial (v_search) or typed text (str).
		s.on("admin/storepopinq.php", p -> {
			boolean key = p.get("v_search") != null && !p.get("v_search").isEmpty();
			return s.json("f_seq F_CUST_COMPNM F_CUST_TELNO R_TIME_STD", "SELECT * FROM STORE WHERE (? = 'aaaaa' OR F_BRAN_CD = ?)"
					+ " AND " + Addresses.initialSql("F_CUST_COMPNM") + " ORDER BY F_CUST_COMPNM", Orders.concat(
							new Object[] { p.get("str11"), p.get("str11") }, Addresses.initial(key ? p.get("v_search") : p.get("str"))));
		});
	}
}
