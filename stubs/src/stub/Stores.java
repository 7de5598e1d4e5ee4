/*
 * Part of the app server stand-in: the stores (member merchants) and their lists.
 */
package stub;

class Stores {

	static void register(AppServer s) {
		// The stores of a branch (str11, aaaaa = all) by name initial (v_search) or typed text (str).
		s.on("admin/storepopinq.php", p -> {
			boolean key = p.get("v_search") != null && !p.get("v_search").isEmpty();
			return s.json("f_seq F_CUST_COMPNM F_CUST_TELNO R_TIME_STD", "SELECT * FROM STORE WHERE (? = 'aaaaa' OR F_BRAN_CD = ?)"
					+ " AND " + Addresses.initialSql("F_CUST_COMPNM") + " ORDER BY F_CUST_COMPNM", Orders.concat(
							new Object[] { p.get("str11"), p.get("str11") }, Addresses.initial(key ? p.get("v_search") : p.get("str"))));
		});
	}
}
