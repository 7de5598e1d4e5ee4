/*
 * Part of the app server stand-in: sign-in, the branch list, the order board, its totals, the
 * order look-up, status changes, the notice poll and the update download.
 */
package stub;

import java.util.Map;

class Orders {

	/** The columns every order list reads, computed from an order o, its status s, driver k and branch b. */
	static final String ORDER = "SELECT o.*, CAST(DATEDIFF(MINUTE, o.F_ORDER_TS, CURRENT_TIMESTAMP) AS VARCHAR) AS F_MIN,"
			+ " FORMATDATETIME(o.F_ORDER_TS, 'yyyy-MM-dd') AS F_ORDER_DTE, FORMATDATETIME(o.F_ORDER_TS, 'HH:mm') AS F_ORDER_TIME,"
			+ " FORMATDATETIME(o.F_END_TS, 'HH:mm') AS F_END_TIME, o.F_STATUS AS F_STATUSNM,"
			+ " k.F_KISA_NM, k.F_KISA_BUN, k.F_KISA_HPNO, b.F_BRAN_COMPNM AS F_BRAN_CDNM, kb.F_BRAN_COMPNM AS F_BRAN_KNM,"
			+ " a.F_RECV_NM AS F_RECV_SEQNM, s.V"
			+ " FROM ORDERS o JOIN STATUS s ON s.NM = o.F_STATUS JOIN BRANCH b ON b.F_BRAN_CD = o.F_BRAN_CD"
			+ " LEFT JOIN KISA k ON k.F_SEQ = o.F_KISA_SEQ LEFT JOIN BRANCH kb ON kb.F_BRAN_CD = k.F_BRAN_CD"
			+ " LEFT JOIN ADMIN a ON a.F_SEQ = o.F_RECV_SEQ";

	/** The board's filter: branch (aaaaa = all), dates, and the status flags v1 (all) and v2..v9. */
	static final String BOARD = " WHERE (? = 'aaaaa' OR o.F_BRAN_CD = ?)"
			+ " AND CAST(o.F_ORDER_TS AS DATE) BETWEEN CAST(? AS DATE) AND CAST(? AS DATE)"
			+ " AND (? = 'Y' OR LOCATE(',' || s.V || ',', ?) > 0)";

	static final String WIDE = "f_seq F_STATUS F_REQ_TIME f_min F_KISA_NM F_CUST_COMPNM F_CUST_ADDRDONGNM2 F_CUST_ADDR2"
			+ " F_ETC4 F_KISA_FEE F_ORDER_RATE F_APPR_NO F_CARD_AMT F_FOOD_AMT f_kisa_hpno F_ORDER_BIGO F_ORDER_DTE"
			+ " F_ORDER_TIME F_ETC2 F_ETC1 F_CUST_PRS F_CUST_HPNO F_CUST_ADDRDONGNM1 F_ORDER_TOTFEE F_RECV_SEQNM"
			+ " F_ORDER_GBN F_BRAN_CDNM F_BRAN_KNM F_ORDER_ADDFEE F_ORDER_TFEE F_KISA_SEQ f_bp_cnt";
	static final String COMPACT = "f_seq F_STATUS F_REQ_TIME f_min F_KISA_NM F_ETC4 F_CUST_COMPNM F_CUST_ADDR2 F_KISA_SEQ f_bp_cnt";

	static void register(AppServer s) {
		s.on("admin/memberloginok.php", p -> s.json("f_bran_amt F_BRAN_BANKNM f_bran_depno F_STOREAMTYN F_VOICEYN"
				+ " F_ADMIN_DEGREE F_GP_SECOND3 F_GP_SECOND2 F_KISAAMT_YN F_STOREAMT_YN F_ADMIN_TIMEYN F_BAECHA_YN"
				+ " F_ADMIN_INQGBN F_BRAN_CARDGB F_KISA_MAP F_BRAN_CD CALLCENTERCD F_BRAN_COMPNM F_BRAN_DEPNM version"
				+ " f_bran_gb f_BRAN_CALLGB F_BRAN_FEEOPT f_bran_addr AREANM F_KISA_AMTYN F_MADMIN_YN f_amtmodyn"
				+ " f_comp1 f_comp2 f_comp3 f_comp4 f_comp5 f_comp6 f_comp7 f_comp8 f_comp9 f_comp10 f_comp11 f_comp12"
				+ " f_comp13 f_comp14 f_comp15 f_comp16 f_comp17 f_comp18 f_comp19 f_comp20 f_seq f_recv_nm",
				"SELECT a.*, b.*, APP.VERSION FROM ADMIN a JOIN BRANCH b ON b.F_BRAN_CD = a.F_BRAN_CD, APP"
						+ " WHERE a.F_LOGINID = ? AND a.F_PWD = ?", p.get("f_loginemail"), p.get("f_loginhpno")));

		// The head office and call-centre branches see every branch; the others see themselves.
		s.on("admin/branch.php", p -> s.json("F_BRAN_COMPNM F_BRAN_CD",
				"SELECT F_BRAN_COMPNM, F_BRAN_CD FROM BRANCH WHERE ? = '00001' OR ? = '1' OR F_BRAN_CD = ?"
						+ " OR CALLCENTERCD = ? ORDER BY F_BRAN_CD",
				p.get("bran_cd"), p.get("bran_callgb"), p.get("bran_cd"), p.get("bran_cd")));

		AppServer.Call board = p -> {
			boolean wide = p.containsKey("wide");
			return s.json(wide ? WIDE : COMPACT, ORDER + BOARD
					+ " AND (? = '' OR o.F_CUST_COMPNM LIKE ?) AND (? = '' OR o.F_CUST_ADDRDONGNM2 LIKE ? OR o.F_CUST_ADDR2 LIKE ?)"
					+ " AND (? = '' OR k.F_KISA_NM LIKE ?) AND (? = '' OR CAST(o.F_RECV_SEQ AS VARCHAR) = ?)"
					+ " AND (? = '0' OR (? = '1') = (o.F_BRAN_CD = ?))"
					+ " ORDER BY CASE WHEN ? = '1' THEN s.V ELSE 0 END, CASE WHEN ? = '2' THEN o.F_SEQ ELSE -o.F_SEQ END",
					concat(boardArgs(p), searchArgs(p)));
		};
		s.on("admin/adminorderlistn.php", board);
		s.on("admin/adminorderlist.asp", p -> {
			p.put("wide", "Y");
			return board.answer(p);
		});

		// MyUse reads the first line of keys; Orddetail the whole order.
		s.on("admin/seqsearch0513.php", p -> s.json("F_CUST_ADDRDONGNM1 F_CUST_ADDR2 F_STATUSNM F_KISA_SEQ F_KISA_BUN F_KISA_NM"
				+ " F_CUST_HPNO F_KISA_HPNO F_ETC4 F_ORDER_TIME F_END_TIME F_STORE_SEQ F_CUST_COMPNM F_CUST_TELNO F_CUST_PRS"
				+ " F_CUST_ADDR1 F_CUST_ADDRDONGNM2 F_ETC1 F_ETC2 F_ETC3 F_ORDER_TOTFEE F_ORDER_BIGO F_REQ_TIME",
				ORDER.replace(" FROM ORDERS o", ", st.F_CUST_TELNO FROM ORDERS o LEFT JOIN STORE st ON st.F_SEQ = o.F_STORE_SEQ")
						+ " WHERE o.F_SEQ = ?", p.get("f_seq")));

		// A new order from Orddetail, taken (접수) by the signed-in receiver, or the open order seq changed.
		s.on("admin/ordersave.php", p -> {
			if (p.getOrDefault("addr1", "").isEmpty()) { // no departure sent: the order leaves from its store
				for (String[] f : new String[][] { { "addr1", "F_CUST_ADDR" }, { "dongnm1", "F_CUST_ADDRDONGNM" } }) {
					p.put(f[0], (String) s.value("SELECT COALESCE(MAX(" + f[1] + "), '') FROM STORE"
							+ " WHERE CAST(F_SEQ AS VARCHAR) = ?", p.get("store_seq")));
				}
			}
			Object totfee = Addresses.parse(p.get("totfee"));
			Object[] v = { p.get("store_seq"), minutes(p.get("req_time")), p.get("compnm"), p.get("dongnm1"), p.get("addr1"),
					p.get("prs2"), p.get("hpno2"), p.get("dongnm2"), p.get("addr2"), p.get("etc1"), p.get("etc2"), p.get("etc3"),
					p.get("etc4"), totfee, totfee, totfee, p.get("bigo"), p.get("lat2"), p.get("lng2") };
			String seq = p.getOrDefault("seq", "");
			if (!seq.isEmpty()) { // a position of 0 (no destination picked) keeps the order's own
				s.update("UPDATE ORDERS SET F_STORE_SEQ = ?, F_REQ_TIME = ?, F_CUST_COMPNM = ?, F_CUST_ADDRDONGNM1 = ?,"
						+ " F_CUST_ADDR1 = ?, F_CUST_PRS = ?, F_CUST_HPNO = ?, F_CUST_ADDRDONGNM2 = ?, F_CUST_ADDR2 = ?, F_ETC1 = ?,"
						+ " F_ETC2 = ?, F_ETC3 = ?, F_ETC4 = ?, F_ORDER_TOTFEE = ?, F_ORDER_TFEE = ?, F_KISA_FEE = ?, F_ORDER_BIGO = ?,"
						+ " F_LAT2 = COALESCE(NULLIF(?, '0'), F_LAT2), F_LNG2 = COALESCE(NULLIF(?, '0'), F_LNG2)"
						+ " WHERE CAST(F_SEQ AS VARCHAR) = ?", concat(v, new Object[] { seq }));
				s.push.changed((String) s.value("SELECT F_BRAN_CD FROM ORDERS WHERE CAST(F_SEQ AS VARCHAR) = ?", seq));
				return "OK";
			}
			s.update("INSERT INTO ORDERS (F_STORE_SEQ, F_REQ_TIME, F_CUST_COMPNM, F_CUST_ADDRDONGNM1, F_CUST_ADDR1, F_CUST_PRS,"
					+ " F_CUST_HPNO, F_CUST_ADDRDONGNM2, F_CUST_ADDR2, F_ETC1, F_ETC2, F_ETC3, F_ETC4, F_ORDER_TOTFEE, F_ORDER_TFEE,"
					+ " F_KISA_FEE, F_ORDER_BIGO, F_LAT2, F_LNG2, F_BRAN_CD, F_STATUS, F_RECV_SEQ)"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '접수', ?)",
					concat(v, new Object[] { p.get("bran_cd"), p.get("recv_seq") }));
			return history(s, String.valueOf(s.value("SELECT MAX(F_SEQ) FROM ORDERS")), "접수", p.get("recv_seq"), "");
		});

		// cnt1 counts what the board lists; the others count each status whatever the flags.
		s.on("admin/adminordertotal.php", p -> {
			String all = "FROM ORDERS o JOIN STATUS s ON s.NM = o.F_STATUS" + BOARD;
			Object[] a = boardArgs(p);
			StringBuilder sql = new StringBuilder("SELECT (SELECT COUNT(*) " + all + ") AS CNT1,"
					+ " (SELECT COALESCE(SUM(o.F_ORDER_RATE), 0) " + all + ") AS F_ORDER_RATE,"
					+ " (SELECT COALESCE(SUM(o.F_KISA_FEE), 0) " + all + ") AS F_KISA_FEE,"
					+ " (SELECT F_BRAN_AMT FROM BRANCH WHERE F_BRAN_CD = CASE WHEN ? = 'aaaaa' THEN ? ELSE ? END) AS BRANAMT");
			Object[] args = concat(a, a, a, new Object[] { p.get("bran_cd"), p.get("o_bran_cd"), p.get("bran_cd") });
			for (String cnt : new String[] { "cnt2", "cnt3", "cnt4", "cnt5", "cnt7", "cnt8", "cnt9", "cnt10" }) {
				sql.append(", (SELECT COUNT(*) FROM ORDERS o JOIN STATUS s ON s.NM = o.F_STATUS WHERE s.CNT = ?"
						+ " AND (? = 'aaaaa' OR o.F_BRAN_CD = ?) AND CAST(o.F_ORDER_TS AS DATE) BETWEEN CAST(? AS DATE)"
						+ " AND CAST(? AS DATE)) AS ").append(cnt);
				args = concat(args, new Object[] { cnt, p.get("bran_cd"), p.get("bran_cd"), p.get("s_dte1"), p.get("s_dte2") });
			}
			return s.json("cnt1 cnt2 cnt3 cnt4 cnt5 cnt7 cnt8 cnt9 cnt10 F_ORDER_RATE F_KISA_FEE branamt", sql.toString(), args);
		});

		s.on("admin/statussave1.php", p -> {
			Object nm = s.value("SELECT NM FROM STATUS WHERE CD = ?", p.get("gbn"));
			boolean driver = "03".equals(p.get("gbn")) || "04".equals(p.get("gbn"));
			s.update("UPDATE ORDERS SET F_STATUS = ?, F_KISA_SEQ = CASE WHEN ? THEN CAST(NULLIF(?, '') AS INT) ELSE F_KISA_SEQ END,"
					+ " F_END_TS = CASE WHEN ? = '16' THEN CURRENT_TIMESTAMP ELSE F_END_TS END WHERE F_SEQ = ?",
					nm, driver, p.get("kisa_seq"), p.get("gbn"), p.get("f_seq"));
			return history(s, p.get("f_seq"), nm, p.get("recv_seq"), driver ? p.get("kisa_nm") : "");
		});

		// The driver picked on Mykisapop: saved on the order with the status of gbn.
		s.on("admin/statussave.php", p -> {
			Object nm = s.value("SELECT NM FROM STATUS WHERE CD = ?", p.get("gbn"));
			s.update("UPDATE ORDERS SET F_STATUS = ?, F_KISA_SEQ = ? WHERE F_SEQ = ?", nm, p.get("kisa_seq"), p.get("f_seq"));
			return history(s, p.get("f_seq"), nm, p.get("recv_seq"), p.get("kisa_nm"));
		});

		s.on("admin/ordercardupdate.php", p -> {
			s.update("UPDATE ORDERS SET F_CARD_CD = ?, F_CARD_NO = ?, F_CARD_AMT = COALESCE(CAST(NULLIF(?, '') AS INT), F_CARD_AMT)"
					+ " WHERE F_SEQ = ?", p.get("card"), p.get("cardbun"), p.get("s_amt"), p.get("k_seq"));
			s.push.changed((String) s.value("SELECT F_BRAN_CD FROM ORDERS WHERE F_SEQ = ?", p.get("k_seq")));
			return "OK";
		});

		s.on("admin/sign.php", p -> {
			Object sign = s.value("SELECT F_SIGN FROM ORDERS WHERE F_SEQ = ?", p.get("f_sign"));
			return "<html><body><h3>" + p.get("f_sign") + "번 주문 서명</h3><p>"
					+ (sign == null || "".equals(sign) ? "서명이 없습니다" : sign) + "</p></body></html>";
		});

		s.on("admin/orderhis.php", p -> s.json("F_STATUS F_REG_DTE F_RECV_NM F_KISA_NM",
				"SELECT h.F_STATUS, FORMATDATETIME(h.F_REG_TS, 'yyyy-MM-dd HH:mm:ss') AS F_REG_DTE, COALESCE(a.F_RECV_NM, h.F_RECV_SEQ)"
						+ " AS F_RECV_NM, h.F_KISA_NM FROM ORDER_HIS h LEFT JOIN ADMIN a ON CAST(a.F_SEQ AS VARCHAR) = h.F_RECV_SEQ"
						+ " WHERE h.F_ORDER_SEQ = ? ORDER BY h.F_SEQ", p.get("f_seq")));

		// A text about one order (F_KISA_SEQ carries the order) to its driver (gbn K) or its store (S).
		s.on("admin/ordermsg.php", p -> s.update("INSERT INTO MSG (TARGET, TARGET_SEQ, ORDER_SEQ, F_BIGO, F_RECV_NM)"
				+ " SELECT ?, CASE WHEN ? = 'K' THEN F_KISA_SEQ ELSE F_STORE_SEQ END, F_SEQ, ?, ? FROM ORDERS WHERE F_SEQ = ?"
				+ " AND CASE WHEN ? = 'K' THEN F_KISA_SEQ ELSE F_STORE_SEQ END IS NOT NULL",
				p.get("gbn"), p.get("gbn"), p.get("F_AMT"), p.get("recvnm"), p.get("F_KISA_SEQ"), p.get("gbn")));

		// The branch's live orders, for Orderinq.
		s.on("metro/orderinq1.php", p -> s.json("F_STATUS F_REQ_TIME f_min F_CUST_COMPNM F_KISA_NM F_CUST_ADDR2 f_seq",
				ORDER + " WHERE o.F_BRAN_CD = ? AND o.F_STATUS NOT IN ('배송완료', '취소') ORDER BY o.F_SEQ", p.get("F_kisa_SEQ")));

		// Notices and messages of the branch that this receiver has not acknowledged yet.
		s.on("admin/kongInq.php", p -> s.json("f_seq s_seq gubun f_title f_bigo",
				"SELECT * FROM KONG k WHERE k.F_BRAN_CD = ? AND NOT EXISTS"
						+ " (SELECT 1 FROM KONG_READ r WHERE r.K_SEQ = k.F_SEQ AND r.MY_SEQ = ?) ORDER BY k.F_SEQ",
				p.get("brancd"), p.get("my_seq")));

		s.on("admin/kupdate2.php", p -> s.update("MERGE INTO KONG_READ KEY (K_SEQ, MY_SEQ) VALUES (?, ?)",
				p.get("k_seq"), p.get("my_seq")));

		s.on("admin/kupdater1.php", p -> s.update("INSERT INTO KONG_REPLY (K_SEQ, MY_SEQ, F_BRAN_CD, F_BIGO) VALUES (?, ?, ?, ?)",
				p.get("k_seq"), p.get("my_seq"), p.get("brancd"), p.get("s_bigo")));

		s.on("1644/ADMIN.apk", p -> s.value("SELECT DATA FROM FILES WHERE NAME = 'ADMIN.apk'"));
	}

	/** A store's request-time label ("30분", "즉시") as the board keeps it: minutes, or 즉. */
	static String minutes(String label) {
		String m = label == null ? "" : label.replace("분", "");
		return m.isEmpty() || m.equals("즉시") ? "즉" : m;
	}

	/** Records a status change of an order and tells the push channel its branch. */
	static String history(AppServer s, String seq, Object status, String recv, String kisa) throws Exception {
		s.update("INSERT INTO ORDER_HIS (F_ORDER_SEQ, F_STATUS, F_RECV_SEQ, F_KISA_NM) VALUES (?, ?, ?, ?)",
				seq, status, recv == null ? "" : recv, kisa == null ? "" : kisa);
		s.push.changed((String) s.value("SELECT F_BRAN_CD FROM ORDERS WHERE F_SEQ = ?", seq));
		return "OK";
	}

	/** The BOARD filter's values. */
	static Object[] boardArgs(Map<String, String> p) {
		StringBuilder on = new StringBuilder(",");
		for (int v = 2; v <= 9; v++) {
			if ("Y".equals(p.get("v" + v))) on.append(v).append(',');
		}
		return new Object[] { p.get("bran_cd"), p.get("bran_cd"), p.get("s_dte1"), p.get("s_dte2"), p.get("v1"), on.toString() };
	}

	/** The order lists' search fields, seq, own/other branch and sort, after BOARD's. */
	static Object[] searchArgs(Map<String, String> p) {
		String s1 = p.get("s1"), s2 = p.get("s2"), s3 = p.get("s3"), seq = p.get("seq");
		return new Object[] { s1, "%" + s1 + "%", s2, "%" + s2 + "%", "%" + s2 + "%", s3, "%" + s3 + "%", seq, seq, p.get("gbn"),
				p.get("gbn"), p.get("o_bran_cd"), p.get("o_bun"), p.get("o_bun") };
	}

	static Object[] concat(Object[]... parts) {
		int n = 0;
		for (Object[] part : parts) n += part.length;
		Object[] all = new Object[n];
		n = 0;
		for (Object[] part : parts) {
			System.arraycopy(part, 0, all, n, part.length);
			n += part.length;
		}
		return all;
	}
}
