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

	static void register(AppServer s) {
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
}
