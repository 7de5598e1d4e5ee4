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

	static Object[] listArgs(java.util.Map<String, String> p) {
		return new Object[] { p.get("str1"), p.get("str1"), p.get("str"), p.get("str"), "%" + p.getOrDefault("s1", "") + "%" };
	}

	static void register(AppServer s) {
		s.on("admin/adminstorelist.php", p -> s.json(LIST_KEYS, LIST, listArgs(p)));
		s.on("admin/adminstorelisttot.php", p -> s.json("cnt cnt1", "SELECT COUNT(*) AS CNT,"
				+ " COUNT(CASE WHEN s.F_LOGIN_YN = 'Y' THEN 1 END) AS CNT1 FROM STORE s WHERE (? = 'aaaaa' OR s.F_BRAN_CD = ?)"
				+ " AND (? = '' OR s.F_PAY_GBN = ?)", p.get("str1"), p.get("str1"), p.get("str"), p.get("str")));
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
