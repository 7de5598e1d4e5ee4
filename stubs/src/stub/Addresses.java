/*
 * Part of the app server stand-in: the address searches (Postno, Postno1, Postno2) and the
 * delivery areas of the stores.
 */
package stub;

class Addresses {

	/**
	 * The values of a name filter "(SUBSTRING(col, 1, 1) >= ? AND SUBSTRING(col, 1, 1) < ? AND col LIKE ?)":
	 * a Hangul initial (ㄱ..ㅎ), "1" for digits, "A" for Latin letters, other text anywhere in the
	 * name, or "" for all.
	 */
	static Object[] initial(String key) {
		String letters = "ㄱㄴㄷㄹㅁㅂㅅㅇㅈㅊㅋㅌㅍㅎ", first = "가나다라마바사아자차카타파하";
		int i = key == null || key.length() != 1 ? -1 : letters.indexOf(key);
		if (i >= 0) return new Object[] { first.substring(i, i + 1), i == 13 ? "\uD7A4" : first.substring(i + 1, i + 2), "%" };
		if ("1".equals(key)) return new Object[] { "0", ":", "%" };
		if ("A".equals(key)) return new Object[] { "A", "{", "%" };
		return new Object[] { "", "\uFFFF", "%" + (key == null ? "" : key) + "%" };
	}

	static String initialSql(String col) {
		return "(SUBSTRING(" + col + ", 1, 1) >= ? AND SUBSTRING(" + col + ", 1, 1) < ? AND " + col + " LIKE ?)";
	}

	static final String ADDR_KEYS = "f_code f_addr_code f_postno f_dong_name f_addr_name_2 f_buildingb f_bupjungupdong";
	static final String ADDR = "SELECT a.*, d.D_ADDR_CODE AS F_ADDR_CODE, d.D_DONG_NAME AS F_BUPJUNGUPDONG FROM ADDR a"
			+ " JOIN DONG d ON d.D_BUN = a.D_BUN";

	static void register(AppServer s) {
		// A page of ten by road name (s_gbn 1) or dong name (2) and number; N after s_code, P before f_code.
		s.on("cust/postno1.php", p -> {
			String gubun = p.getOrDefault("s_gubun", "");
			int after = "N".equals(gubun) ? parse(p.get("s_code")) : 0, before = "P".equals(gubun) ? parse(p.get("f_code")) : 0;
			String where = " WHERE a.GBN = ? AND a.F_DONG_NAME LIKE ? AND a.BUNGI LIKE ? AND a.F_CODE > ?"
					+ " AND (? = 0 OR a.F_CODE < ?)";
			Object[] args = { p.get("s_gbn"), p.get("f_dong") + "%", p.get("s_bungi") + "%", after, before, before };
			String sql = "P".equals(gubun)
					? "SELECT * FROM (" + ADDR + where + " ORDER BY a.F_CODE DESC LIMIT 10) ORDER BY F_CODE"
					: ADDR + where + " ORDER BY a.F_CODE LIMIT 10";
			s.update("MERGE INTO ADDR_RECENT KEY (F_CODE) SELECT a.F_CODE, CURRENT_TIMESTAMP FROM (" + sql + ") a", args);
			return s.json(ADDR_KEYS, sql, args);
		});

		// The latest searched addresses of the form f_gbn (1 road name, 2 lot).
		AppServer.Call recent = p -> s.json(ADDR_KEYS, ADDR + " JOIN ADDR_RECENT r ON r.F_CODE = a.F_CODE"
				+ " WHERE a.GBN = ? ORDER BY r.F_REG_TS DESC, a.F_CODE LIMIT 10", p.get("f_gbn"));
		s.on("cust/postno2.php", recent);
		s.on("cust/postno3.php", recent);

		// The dongs a store delivers to; str 1 (old, lot) or 2 (new, road) picks the form of the details.
		s.on("admin/donginq.asp", p -> s.json("f_buildingbun f_dong_name", "SELECT d.D_BUILDINGBUN AS F_BUILDINGBUN,"
				+ " d.D_DONG_NAME AS F_DONG_NAME FROM STORE_DONG sd JOIN DONG d ON d.D_BUN = sd.D_BUN"
				+ " WHERE CAST(sd.STORE_SEQ AS VARCHAR) = ? ORDER BY d.D_BUN", p.get("seq")));

		// The addresses in one dong (s_build) of the store, by building-name initial or text; donginq22
		// searches all of the store's dongs.
		String detail = "SELECT a.F_CODE AS F_BUNHO, a.F_ADDR_NAME_2 AS F_ADDR, d.D_DONG_NAME AS F_DONG_NAME1, a.BUNGI AS F_BUNGI,"
				+ " a.F_BUILDINGB AS F_EXTRA, a.F_LAT, a.F_LNG, g.S_GU AS C_ADDR_NAME, sd.F_ADDAMT AS F_AMT1"
				+ " FROM ADDR a JOIN DONG d ON d.D_BUN = a.D_BUN JOIN GU g ON g.S_CODE1 = d.S_CODE1"
				+ " JOIN STORE_DONG sd ON sd.D_BUN = d.D_BUN AND CAST(sd.STORE_SEQ AS VARCHAR) = ?"
				+ " WHERE a.GBN = CASE WHEN ? = '1' THEN '2' ELSE '1' END AND " + initialSql("a.F_BUILDINGB");
		String keys = "f_bunho f_addr f_dong_name1 f_bungi f_extra f_lat f_lng c_addr_name f_amt1";
		s.on("admin/donginq2.asp", p -> s.json(keys, detail + " AND d.D_BUILDINGBUN = ? ORDER BY a.F_CODE",
				Orders.concat(new Object[] { p.get("seq"), p.get("str") }, initial(p.get("v_search")), new Object[] { p.get("s_build") })));
		s.on("admin/donginq22.asp", p -> s.json(keys, detail + " ORDER BY a.F_CODE",
				Orders.concat(new Object[] { p.get("seq"), p.get("str") }, initial(p.get("v_search")))));
	}

	static int parse(String n) {
		try {
			return Integer.parseInt(n);
		} catch (Exception e) {
			return 0;
		}
	}
}
