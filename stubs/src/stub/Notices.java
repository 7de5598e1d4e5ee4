/*
 * Part of the app server stand-in: notices, texts to drivers, branch settings and the call log.
 */
package stub;

class Notices {

	static void register(AppServer s) {
		// Notices of a branch (aaaaa = all) for an audience between the dates.
		s.on("admin/kongilist.php", p -> s.json("f_seq f_title f_bigo F_DTE", "SELECT F_SEQ, F_TITLE, F_BIGO,"
				+ " FORMATDATETIME(F_REG_TS, 'yyyy-MM-dd') AS F_DTE FROM NOTICE WHERE (? = 'aaaaa' OR F_BRAN_CD = ?) AND AUDIENCE = ?"
				+ " AND CAST(F_REG_TS AS DATE) BETWEEN CAST(? AS DATE) AND CAST(? AS DATE) ORDER BY F_SEQ DESC",
				p.get("bran_cd"), p.get("bran_cd"), p.get("str1"), p.get("s_dte1"), p.get("s_dte2")));
		// A new notice (Kongik, Kongic, Kongis), and a changed one (Kongiu).
		s.on("admin/kongisave.php", p -> s.update("INSERT INTO NOTICE (F_BRAN_CD, AUDIENCE, F_TITLE, F_BIGO, F_RECV_NM)"
				+ " VALUES (?, ?, ?, ?, ?)", p.get("bran_cd"), p.get("gbn"), p.get("title"), p.get("bigo"), p.get("recv_nm")));
		s.on("admin/kongiupdate.php", p -> s.update("UPDATE NOTICE SET F_TITLE = ?, F_BIGO = ? WHERE CAST(F_SEQ AS VARCHAR) = ?",
				p.get("title"), p.get("bigo"), p.get("f_seq")));

		// Texts sent to the drivers of a branch; Smsk sends one to each of them.
		s.on("admin/smslist.php", p -> s.json("f_seq f_bigo F_DTE", "SELECT F_SEQ, F_BIGO,"
				+ " FORMATDATETIME(F_REG_TS, 'yyyy-MM-dd HH:mm') AS F_DTE FROM SMS WHERE (? = 'aaaaa' OR F_BRAN_CD = ?)"
				+ " AND ? = '기사' AND CAST(F_REG_TS AS DATE) BETWEEN CAST(? AS DATE) AND CAST(? AS DATE) ORDER BY F_SEQ DESC",
				p.get("bran_cd"), p.get("bran_cd"), p.get("str1"), p.get("s_dte1"), p.get("s_dte2")));
		s.on("admin/smssave.php", p -> {
			String bran = p.get("F_KISA_SEQ").replace("^", "");
			s.update("INSERT INTO SMS (F_BRAN_CD, F_BIGO, F_RECV_NM) VALUES (?, ?, ?)", bran, p.get("F_AMT"), p.get("recvnm"));
			return s.update("INSERT INTO MSG (TARGET, TARGET_SEQ, F_BIGO, F_RECV_NM) SELECT 'K', F_SEQ, ?, ? FROM KISA"
					+ " WHERE F_BRAN_CD = ?", p.get("F_AMT"), p.getOrDefault("recvnm", ""), bran);
		});

		// A branch's order-delay, lock, request-time, progress and work-end settings.
		s.on("admin/orderdelayinq.php", p -> s.json("F_CHG F_ORDERYN gbn F_ORDERDELAY_ADD gbn1 f_orderyncnt F_WORK_END"
				+ " F_WORK_ENDCHK F_ADD_DELAY", "SELECT * FROM BRANCH WHERE F_BRAN_CD = ?", p.get("str1")));
		s.on("admin/orderdelay0613.php", p -> s.update("UPDATE BRANCH SET GBN = ?, GBN1 = ?, F_WORK_END = ?, F_WORK_ENDCHK = ?,"
				+ " F_ORDERYN = ?, F_CHG = ?, F_ADD_DELAY = ?, F_ORDERDELAY_ADD = ?, F_ORDERYNCNT = ? WHERE F_BRAN_CD = ?",
				p.get("textsp1"), p.get("textsp2"), p.get("s_workend"), p.get("s_workendc"), p.get("str5"), p.get("str6"),
				p.get("s_txtd"), p.get("strreqadd"), p.get("orderyncnt"), p.get("str1")));

		// The calls a branch received between the dates, by phone (s1), caller name (s2) and address
		// (s3), with the store or driver the number belongs to.
		s.on("admin/mycidlist.php", p -> s.json("gbnnm f_dte f_nbun f_hpno f_cust_compnm f_cust_prs f_cust_dept"
				+ " f_cust_addrdongnm f_bun f_recv_nm F_BRAN_COMPNM", "SELECT * FROM (SELECT CASE WHEN k.F_SEQ IS NOT NULL"
				+ " THEN '기사' WHEN st.F_SEQ IS NOT NULL THEN '상점' ELSE '고객' END AS GBNNM,"
				+ " FORMATDATETIME(c.F_DTE, 'yyyy-MM-dd HH:mm') AS F_DTE, c.F_NBUN, c.F_HPNO,"
				+ " COALESCE(k.F_KISA_NM, st.F_CUST_COMPNM, '') AS F_CUST_COMPNM, '' AS F_CUST_PRS, '' AS F_CUST_DEPT,"
				+ " COALESCE(k.F_KISA_ADDRDONGNM, st.F_CUST_ADDRDONGNM, '') AS F_CUST_ADDRDONGNM, COALESCE(k.F_KISA_BUN, '') AS F_BUN,"
				+ " c.F_RECV_NM, b.F_BRAN_COMPNM, c.F_SEQ, c.F_BRAN_CD, c.F_DTE AS TS FROM CID c JOIN BRANCH b ON b.F_BRAN_CD = c.F_BRAN_CD"
				+ " LEFT JOIN KISA k ON k.F_KISA_HPNO = c.F_HPNO LEFT JOIN STORE st ON st.F_CUST_TELNO = c.F_HPNO)"
				+ " WHERE (? = 'aaaaa' OR F_BRAN_CD = ?) AND CAST(TS AS DATE) BETWEEN CAST(? AS DATE) AND CAST(? AS DATE)"
				+ " AND F_HPNO LIKE ? AND F_CUST_COMPNM LIKE ? AND F_CUST_ADDRDONGNM LIKE ? ORDER BY F_SEQ DESC",
				p.get("bran_cd"), p.get("bran_cd"), p.get("s_dte1"), p.get("s_dte2"), "%" + p.get("s1") + "%",
				"%" + p.get("s2") + "%", "%" + p.get("s3") + "%"));
	}
}
