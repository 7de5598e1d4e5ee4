/*
 * Part of the app server stand-in: the drivers (kisa) and their lists.
 */
package stub;

class Drivers {

	/** A driver k with its status and vehicle labels, its live order count and the stores it is barred from. */
	static final String KISA = "SELECT k.F_SEQ, k.F_KISA_BUN, k.F_KISA_NM, k.F_KISA_PWD, k.F_KISA_TELNO, k.F_KISA_HPNO,"
			+ " cg.NM AS F_KISA_CARGBNM, k.F_KISA_AMT, k.F_KISA_ADDRDONGNM, st.NM AS F_KISA_STATUS,"
			+ " (SELECT COUNT(*) FROM ORDERS o WHERE o.F_KISA_SEQ = k.F_SEQ AND o.F_STATUS IN ('오더배차', '오더픽업')) AS CNT,"
			+ " '^' || COALESCE((SELECT LISTAGG(CAST(l.STORE_SEQ AS VARCHAR), '^') FROM KISA_LIMIT l WHERE l.KISA_SEQ = k.F_SEQ), '')"
			+ " || '^' AS STORE_KISALIMIT"
			+ " FROM KISA k JOIN CODES st ON st.GRP = 'KSTATUS' AND st.CD = k.F_KISA_STATUS"
			+ " LEFT JOIN CODES cg ON cg.GRP = 'CARGB' AND cg.CD = k.F_KISA_CARGB";

	static final String INFO_KEYS = "F_KISA_BUN F_KISA_NM F_KISA_ADDR F_KISA_ADDRDONG F_KISA_POSTNO F_KISA_ADDRDONGNM F_BRAN_NM"
			+ " F_BRAN_CD F_KISA_STATUS F_KISA_HPNO F_KISA_TELNO F_KISA_AMT F_KISA_CARGBNM F_KISA_JOBGB F_KISA_ORDERYN F_ONE"
			+ " F_KISA_JFEE F_KISA_OUTREQNM f_kisa_certi F_KISA_ORDER1 F_KISA_ORDER2 F_KISA_ORDER3 F_KISA_ORDER4 F_KISA_ORDER5"
			+ " F_KISA_ORDER6 F_KISA_ORDER7 F_KISA_ORDER8 F_KISA_ORDER9 F_KISA_ORDER10 F_KISA_ORDER11 F_KISA_ORDER12";

	/** The label of a driver's coded column in CODES group grp. */
	static String label(String grp, String col, String as) {
		return "(SELECT NM FROM CODES WHERE GRP = '" + grp + "' AND CD = k." + col + ") AS " + as;
	}

	static void register(AppServer s) {
		s.on("admin/kisainfo.php", p -> s.json(INFO_KEYS, "SELECT k.F_KISA_BUN, k.F_KISA_NM, k.F_KISA_ADDR, k.F_KISA_ADDRDONG,"
				+ " k.F_KISA_POSTNO, k.F_KISA_ADDRDONGNM, b.F_BRAN_COMPNM AS F_BRAN_NM, k.F_BRAN_CD, k.F_KISA_HPNO, k.F_KISA_TELNO,"
				+ " k.F_KISA_AMT, k.F_ONE, k.F_KISA_JFEE, k.F_KISA_CERTI, k.F_KISA_ORDER1, k.F_KISA_ORDER2, k.F_KISA_ORDER3,"
				+ " k.F_KISA_ORDER4, k.F_KISA_ORDER5, k.F_KISA_ORDER6, k.F_KISA_ORDER7, k.F_KISA_ORDER8, k.F_KISA_ORDER9,"
				+ " k.F_KISA_ORDER10, k.F_KISA_ORDER11, k.F_KISA_ORDER12, " + label("KSTATUS", "F_KISA_STATUS", "F_KISA_STATUS") + ", "
				+ label("CARGB", "F_KISA_CARGB", "F_KISA_CARGBNM") + ", " + label("JOBGB", "F_KISA_JOBGB", "F_KISA_JOBGB") + ", "
				+ label("ORDERYN", "F_KISA_ORDERYN", "F_KISA_ORDERYN") + ", " + label("OUTREQ", "F_KISA_OUTREQ", "F_KISA_OUTREQNM")
				+ " FROM KISA k JOIN BRANCH b ON b.F_BRAN_CD = k.F_BRAN_CD WHERE CAST(k.F_SEQ AS VARCHAR) = ?", p.get("seq")));

		// A driver's last known position, by mobile number.
		s.on("admin/kisaloc.php", p -> s.json("f_lat f_lng f_addr", "SELECT F_LAT, F_LNG, F_KISA_ADDR AS F_ADDR FROM KISA"
				+ " WHERE F_KISA_HPNO = ?", p.get("ph")));

		// A new driver when s_seq is empty, else an update; a masked amount (*****) is left as it is.
		s.on("admin/kisasave.php", p -> {
			String seq = p.get("s_seq");
			if (seq == null || seq.isEmpty()) {
				s.update("INSERT INTO KISA (F_BRAN_CD, F_KISA_BUN, F_KISA_NM) VALUES (?, ?, ?)", p.get("s_stbran"), p.get("s_txt3"),
						p.get("s_txt1"));
				seq = String.valueOf(s.value("SELECT MAX(F_SEQ) FROM KISA"));
			}
			String amt = p.get("s_txt7");
			s.update("UPDATE KISA SET F_KISA_NM = ?, F_KISA_STATUS = ?, F_KISA_BUN = ?, F_KISA_ADDR = ?, F_KISA_HPNO = ?,"
					+ " F_KISA_TELNO = ?, F_KISA_AMT = CASE WHEN ? THEN F_KISA_AMT ELSE CAST(? AS BIGINT) END, F_KISA_CARGB = ?,"
					+ " F_KISA_JOBGB = ?, F_KISA_ORDERYN = ?, F_KISA_JFEE = ?, F_KISA_OUTREQ = ?, F_KISA_CERTI = ?, F_KISA_ADDRDONG = ?,"
					+ " F_KISA_POSTNO = ?, F_KISA_ADDRDONGNM = ?, F_BRAN_CD = ?, F_KISA_ORDER1 = ?, F_KISA_ORDER2 = ?,"
					+ " F_KISA_ORDER3 = ?, F_KISA_ORDER4 = ?, F_KISA_ORDER5 = ?, F_KISA_ORDER6 = ?, F_KISA_ORDER7 = ?,"
					+ " F_KISA_ORDER8 = ?, F_KISA_ORDER9 = ?, F_KISA_ORDER10 = ?, F_KISA_ORDER11 = ?, F_KISA_ORDER12 = ?"
					+ " WHERE F_SEQ = ?", p.get("s_txt1"), p.get("s_txt2"), p.get("s_txt3"), p.get("s_txt4"), p.get("s_txt5"),
					p.get("s_txt6"), amt == null || amt.isEmpty() || amt.startsWith("*"), amt == null || amt.isEmpty() ? "0" : amt,
					p.get("s_txt8"), p.get("s_txt9"), p.get("s_txt10"), p.get("s_txt11"), p.get("s_txt12"), p.get("s_txtcmdcert"),
					p.get("m_addr_code"), p.get("m_postno"), p.get("m_dong_name"), p.get("s_stbran"), p.get("stroption1"),
					p.get("stroption2"), p.get("stroption3"), p.get("stroption4"), p.get("stroption5"), p.get("stroption6"),
					p.get("stroption7"), p.get("stroption8"), p.get("stroption9"), p.get("stroption10"), p.get("stroption11"),
					p.get("stroption12"), seq);
			return "저장되었습니다";
		});

		// The driver with this seq and mobile leaves work (퇴근).
		s.on("admin/kisasaveout.php", p -> s.update("UPDATE KISA SET F_KISA_STATUS = '3' WHERE CAST(F_SEQ AS VARCHAR) = ?"
				+ " AND F_KISA_HPNO = ?", p.get("s_seq"), p.get("s_txt5")));

		// Adds an amount to a driver's points and records it.
		s.on("admin/kisaamt.php", p -> {
			long amt = Long.parseLong(p.get("s_txt1"));
			s.update("UPDATE KISA SET F_KISA_AMT = F_KISA_AMT + ? WHERE CAST(F_SEQ AS VARCHAR) = ?", amt, p.get("s_seq"));
			s.update("INSERT INTO AMT_HIS (TARGET, TARGET_SEQ, F_AMT, F_BIGO) VALUES ('K', ?, ?, ?)", p.get("s_seq"), amt,
					p.get("s_txt2") + ("Y".equals(p.get("s_chk")) ? " (적립금반영)" : ""));
			return "적립금이 저장되었습니다";
		});

		// The stores of a branch, with F_CUST_HPNO carrying whether driver kisaseq is barred (Y) or not (N).
		s.on("admin/adminstorelistkisalimit.php", p -> s.json(Stores.LIST_KEYS, Stores.LIST.replace("s.F_CUST_HPNO",
				"CASE WHEN EXISTS (SELECT 1 FROM KISA_LIMIT l WHERE l.STORE_SEQ = s.F_SEQ AND CAST(l.KISA_SEQ AS VARCHAR) = ?)"
						+ " THEN 'Y' ELSE 'N' END AS F_CUST_HPNO"), Orders.concat(new Object[] { p.get("kisaseq") }, Stores.listArgs(p))));
		s.on("admin/kisasavelimit.php", p -> s.update("MERGE INTO KISA_LIMIT KEY (KISA_SEQ, STORE_SEQ) VALUES (?, ?)",
				p.get("s_seq"), p.get("s_txt5")));
		s.on("admin/kisasavelimitd.php", p -> s.update("DELETE FROM KISA_LIMIT WHERE KISA_SEQ = ? AND STORE_SEQ = ?",
				p.get("s_seq"), p.get("s_txt5")));

		// The dispatch board: a record per live order of each on-duty driver (one with no status when
		// idle), grouped by driver, then a closing record with the totals.
		s.on("admin/adminbaechan.php", p -> s.json("f_seq f_kisa_nm F_STATUSNM f_durtime F_CUST_COMPNM f_lat f_lng bigo bigo1",
				"SELECT * FROM (SELECT k.F_SEQ, k.F_KISA_NM, COALESCE(o.F_STATUS, '') AS F_STATUSNM,"
						+ " COALESCE(DATEDIFF(MINUTE, o.F_ORDER_TS, CURRENT_TIMESTAMP) || '분 ', '') AS F_DURTIME,"
						+ " COALESCE(o.F_CUST_COMPNM, '') AS F_CUST_COMPNM, k.F_LAT, k.F_LNG, '' AS BIGO, '' AS BIGO1, k.F_KISA_BUN AS SORT1,"
						+ " COALESCE(o.F_SEQ, 0) AS SORT2 FROM KISA k LEFT JOIN ORDERS o ON o.F_KISA_SEQ = k.F_SEQ"
						+ " AND o.F_STATUS IN ('오더배차', '오더픽업') WHERE k.F_KISA_STATUS = '2' AND (? = 'aaaaa' OR k.F_BRAN_CD = ?)"
						+ " UNION ALL SELECT NULL, '', '', '', '', '0', '0', '출근 ' || COUNT(*) || '명',"
						+ " '배차 ' || (SELECT COUNT(*) FROM ORDERS o JOIN KISA k2 ON k2.F_SEQ = o.F_KISA_SEQ"
						+ " WHERE o.F_STATUS IN ('오더배차', '오더픽업') AND (? = 'aaaaa' OR k2.F_BRAN_CD = ?)) || '건', 'zzzz', 0"
						+ " FROM KISA k WHERE k.F_KISA_STATUS = '2' AND (? = 'aaaaa' OR k.F_BRAN_CD = ?))"
						+ " ORDER BY SORT1, SORT2", p.get("str"), p.get("str"), p.get("str"), p.get("str"), p.get("str"), p.get("str")));

		// A driver's orders of today, newest first, filtered by customer or address.
		s.on("admin/adminorderlistkisan.php", p -> s.json(Orders.WIDE + " F_END_TIME", Orders.ORDER
				+ " WHERE CAST(o.F_KISA_SEQ AS VARCHAR) = ? AND CAST(o.F_ORDER_TS AS DATE) = CURRENT_DATE"
				+ " AND (o.F_CUST_COMPNM LIKE ? OR o.F_CUST_ADDR2 LIKE ?) ORDER BY o.F_SEQ DESC",
				p.get("kisa_seq"), "%" + p.get("s1") + "%", "%" + p.get("s1") + "%"));

		// The orders a driver (kisaseq, else drivers named str) handled between the dates.
		s.on("admin/kisapopinq.php", p -> s.json("f_seq f_order_dte f_cust_compnm F_CUST_ADDR2 F_ETC4 F_KISA_FEE F_ORDER_RATE",
				Orders.ORDER + " WHERE (? = 'aaaaa' OR o.F_BRAN_CD = ?) AND CAST(o.F_ORDER_TS AS DATE) BETWEEN CAST(? AS DATE)"
						+ " AND CAST(? AS DATE) AND o.F_KISA_SEQ IS NOT NULL AND (CASE WHEN ? = '' THEN k.F_KISA_NM LIKE ?"
						+ " ELSE CAST(o.F_KISA_SEQ AS VARCHAR) = ? END) ORDER BY o.F_SEQ", p.get("str11"), p.get("str11"),
				p.get("s_dte1"), p.get("s_dte2"), p.get("kisaseq"), "%" + p.get("str") + "%", p.get("kisaseq")));

		// Per driver: orders, fees transferred and points, between the dates.
		s.on("admin/kisapopinq1.php", p -> s.json("f_seq f_kisa_nm cnt f_kisa_fee f_kisa_amt f_kisa_hpno",
				"SELECT k.F_SEQ, k.F_KISA_NM, k.F_KISA_HPNO, k.F_KISA_AMT, COUNT(o.F_SEQ) AS CNT,"
						+ " COALESCE(SUM(o.F_KISA_FEE), 0) AS F_KISA_FEE FROM KISA k LEFT JOIN ORDERS o ON o.F_KISA_SEQ = k.F_SEQ"
						+ " AND CAST(o.F_ORDER_TS AS DATE) BETWEEN CAST(? AS DATE) AND CAST(? AS DATE)"
						+ " WHERE (? = 'aaaaa' OR k.F_BRAN_CD = ?) AND k.F_KISA_NM LIKE ? AND (? = '' OR CAST(k.F_SEQ AS VARCHAR) = ?)"
						+ " GROUP BY k.F_SEQ, k.F_KISA_NM, k.F_KISA_HPNO, k.F_KISA_AMT ORDER BY k.F_SEQ",
				p.get("s_dte1"), p.get("s_dte2"), p.get("str11"), p.get("str11"), "%" + p.get("str") + "%",
				p.get("kisaseq"), p.get("kisaseq")));

		// A notice from Kisagongi to each marked driver (F_KISA_SEQ = "7^12^").
		s.on("admin/delvsave_kisamsg.php", p -> messages(s, "K", p.get("F_KISA_SEQ"), p.get("F_AMT"), p.get("recvnm")));

		// By branch (aaaaa = all), work status ("" = all) and name or number.
		s.on("admin/adminkisalist.php", p -> s.json("F_SEQ F_KISA_BUN F_KISA_NM F_KISA_PWD F_KISA_TELNO F_KISA_HPNO"
				+ " F_KISA_CARGBNM F_KISA_AMT F_KISA_ADDRDONGNM cnt F_KISA_STATUS STORE_KISALIMIT",
				KISA + " WHERE (? = 'aaaaa' OR k.F_BRAN_CD = ?) AND (? = '' OR k.F_KISA_STATUS = ?)"
						+ " AND (k.F_KISA_NM LIKE ? OR k.F_KISA_BUN LIKE ?) ORDER BY k.F_KISA_BUN",
				p.get("str1"), p.get("str1"), p.get("str"), p.get("str"), "%" + p.get("s1") + "%", "%" + p.get("s1") + "%"));

		// Head counts of a branch (str1, else the login branch), and the store of the order seq if given.
		s.on("admin/adminkisalisttot.php", p -> {
			String bran = p.getOrDefault("str1", p.get("o_bran_cd"));
			return s.json("cnt cnt1 f_customer_seq1", "SELECT COUNT(*) AS CNT, COUNT(CASE WHEN F_KISA_STATUS = '2' THEN 1 END) AS CNT1,"
					+ " (SELECT F_STORE_SEQ FROM ORDERS WHERE CAST(F_SEQ AS VARCHAR) = ?) AS F_CUSTOMER_SEQ1"
					+ " FROM KISA WHERE ? = 'aaaaa' OR F_BRAN_CD = ?", p.getOrDefault("seq", ""), bran, bran);
		});
	}

	/** One message row for each seq of a "7^12^" list. */
	static int messages(AppServer s, String target, String seqs, String text, String from) throws Exception {
		int n = 0;
		for (String seq : seqs.split("\\^")) {
			if (!seq.isEmpty()) n += s.update("INSERT INTO MSG (TARGET, TARGET_SEQ, F_BIGO, F_RECV_NM) VALUES (?, ?, ?, ?)",
					target, seq, text, from == null ? "" : from);
		}
		return n;
	}
}
