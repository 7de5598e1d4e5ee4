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
	static final String ADDR = "SELECT a.*, d.D_ADDR_CODE AS F_ADDR_CODE, d.D_DONG_NAME AS F_DONG_NAME,"
			+ " d.D_DONG_NAME AS F_BUPJUNGUPDONG FROM ADDR a JOIN DONG d ON d.D_BUN = a.D_BUN";

	static void register(AppServer s) {
		areas(s);
		// A page of ten by road name (s_gbn 1) or dong name (2) and number; N after s_code, P before f_code.
		s.on("cust/postno1.php", p -> {
			String gubun = p.getOrDefault("s_gubun", "");
			int after = "N".equals(gubun) ? parse(p.get("s_code")) : 0, before = "P".equals(gubun) ? parse(p.get("f_code")) : 0;
			String where = " WHERE a.GBN = ? AND a.S_NAME LIKE ? AND a.BUNGI LIKE ? AND a.F_CODE > ?"
					+ " AND (? = 0 OR a.F_CODE < ?)";
			Object[] args = { p.get("s_gbn"), p.get("f_dong") + "%", p.get("s_bungi") + "%", after, before, before };
			String sql = "P".equals(gubun)
					? "SELECT * FROM (" + ADDR + where + " ORDER BY a.F_CODE DESC LIMIT 10) ORDER BY F_CODE"
					: ADDR + where + " ORDER BY a.F_CODE LIMIT 10";
			s.update("MERGE INTO ADDR_RECENT KEY (F_CODE) SELECT a.F_CODE, CURRENT_TIMESTAMP FROM (" + sql + ") a", args);
			return s.json(ADDR_KEYS, sql, args);
		});

		// Stands in for the map's local search (Mymap.v_local): an address, dong or store address
		// to its position, for a caller that gives the key.
		s.on("local/geo/addr2coord", p -> s.json("lat lng addr", "SELECT * FROM (SELECT F_LAT AS LAT, F_LNG AS LNG,"
				+ " F_ADDR_NAME_2 AS ADDR, 1 AS K FROM ADDR WHERE F_ADDR_NAME_2 = ? UNION ALL SELECT D_LAT, D_LNG, D_DONG_NAME, 2"
				+ " FROM DONG WHERE D_DONG_NAME = ? UNION ALL SELECT F_LAT, F_LNG, F_CUST_ADDR, 3 FROM STORE WHERE F_CUST_ADDR = ?)"
				+ " WHERE ? <> '' ORDER BY K LIMIT 1", p.get("q"), p.get("q"), p.get("q"), p.getOrDefault("apikey", "")));

		// The addresses the search returned lately, for a caller that names the list (f_gbn).
		AppServer.Call recent = p -> s.json(ADDR_KEYS, ADDR + " JOIN ADDR_RECENT r ON r.F_CODE = a.F_CODE"
				+ " WHERE ? <> '' ORDER BY r.F_REG_TS DESC, a.F_CODE LIMIT 10", p.get("f_gbn"));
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

	/** The delivery areas of a store: districts, dongs with their extra fee, and sub-dong rows. */
	static void areas(AppServer s) {
		s.on("admin/sigu.php", p -> s.json("s_code1 s_chk1 s_gu", "SELECT g.S_CODE1, g.S_GU, CASE WHEN EXISTS (SELECT 1"
				+ " FROM STORE_GU sg WHERE sg.S_CODE1 = g.S_CODE1 AND CAST(sg.STORE_SEQ AS VARCHAR) = ?) THEN '1' ELSE '0' END"
				+ " AS S_CHK1 FROM GU g WHERE g.SIDO = ? ORDER BY g.S_CODE1", p.get("seq"), p.get("str")));
		s.on("admin/sigudong.php", p -> s.json("d_bun f_chk d_dong_name d_addr_code d_addr_code_1 d_addr_code_2 d_lat d_lng"
				+ " f_addamt d_buildingbun", "SELECT d.*, CASE WHEN sd.D_BUN IS NULL THEN '0' ELSE '1' END AS F_CHK,"
				+ " COALESCE(sd.F_ADDAMT, 0) AS F_ADDAMT FROM DONG d LEFT JOIN STORE_DONG sd ON sd.D_BUN = d.D_BUN"
				+ " AND CAST(sd.STORE_SEQ AS VARCHAR) = ? WHERE d.S_CODE1 = ? ORDER BY d.D_BUN", p.get("seq"), p.get("str")));
		// "chk^s_code1^s_gu|" per district.
		s.on("admin/storesigu.php", p -> {
			for (String row : p.get("s_seq").split("\\|")) {
				String[] f = row.split("\\^");
				if (f.length < 2) continue;
				s.update("DELETE FROM STORE_GU WHERE STORE_SEQ = ? AND S_CODE1 = ?", p.get("f_seq"), f[1]);
				if (f[0].equals("1")) s.update("INSERT INTO STORE_GU VALUES (?, ?)", p.get("f_seq"), f[1]);
			}
			return "OK";
		});
		// "chk^d_bun^code^code1^code2^name^building^lat^lng^fee|" per dong.
		s.on("admin/storesigudong.php", p -> {
			for (String row : p.get("s_seq").split("\\|")) {
				String[] f = row.split("\\^", -1);
				if (f.length < 10) continue;
				s.update("DELETE FROM STORE_DONG WHERE STORE_SEQ = ? AND D_BUN = ?", p.get("f_seq"), f[1]);
				if (f[0].equals("1")) s.update("INSERT INTO STORE_DONG VALUES (?, ?, ?)", p.get("f_seq"), f[1], parse(f[9]));
			}
			return "OK";
		});

		String sub = "SELECT c.*, d.D_BUN AS C_BUN, d.D_ADDR_CODE AS C_ADDR_CODE, d.D_DONG_NAME AS C_DONG_NAME FROM SUBDONG c"
				+ " JOIN DONG d ON d.D_BUN = c.D_BUN WHERE CAST(c.STORE_SEQ AS VARCHAR) = ? AND (c.C_ADDR LIKE ? OR c.C_BUNGI LIKE ?)";
		s.on("admin/addraddinq.php", p -> s.json("c_addr_code c_chk c_dong_name c_addr f_amt c_bunho c_bungi",
				sub + " AND d.D_BUILDINGBUN = ? ORDER BY c.C_BUNHO", p.get("f_seq"), "%" + p.get("f_addr") + "%",
				"%" + p.get("f_addr") + "%", p.get("f_build")));
		s.on("admin/addrdonginq.php", p -> s.json("c_bun c_chk c_dong_name c_addr f_amt c_bunho c_bungi",
				sub + " ORDER BY c.C_BUNHO", p.get("f_seq"), "%" + p.get("f_addr") + "%", "%" + p.get("f_addr") + "%"));
		s.on("admin/addradddongadd.php", p -> s.update("INSERT INTO SUBDONG (STORE_SEQ, D_BUN, C_ADDR) SELECT ?, D_BUN, D_DONG_NAME"
				+ " FROM DONG WHERE D_BUILDINGBUN = ?", p.get("f_seq"), p.get("f_build")));
		s.on("admin/addraddamttot.php", p -> s.update("UPDATE SUBDONG SET F_AMT = ? WHERE CAST(STORE_SEQ AS VARCHAR) = ?"
				+ " AND D_BUN = (SELECT D_BUN FROM DONG WHERE D_BUILDINGBUN = ?)", parse(p.get("t_amt1")), p.get("f_seq"),
				p.get("f_build")));
		// "bunho^bunho^" lists: delete, or apply to the store.
		s.on("admin/addradddongdel.php", p -> each(s, "DELETE FROM SUBDONG WHERE C_BUNHO = ?", p.get("s_seq"), null));
		s.on("admin/addrdongdel.php", p -> each(s, "DELETE FROM SUBDONG WHERE C_BUNHO = ? AND STORE_SEQ = ?", p.get("s_seq"),
				p.get("f_seq")));
		AppServer.Call apply = p -> each(s, "UPDATE SUBDONG SET C_CHK = '1' WHERE C_BUNHO = ? AND STORE_SEQ = ?", p.get("s_seq"),
				p.get("f_seq"));
		s.on("admin/addradddongstore.php", apply);
		s.on("admin/addrdongstoretotsave.php", apply);
		AppServer.Call edit = p -> s.update("UPDATE SUBDONG SET C_BUNGI = ?, C_ADDR = ?, F_AMT = ? WHERE CAST(C_BUNHO AS VARCHAR) = ?",
				p.get("bungi"), p.get("addr"), parse(p.get("f_amt")), p.get("f_bunho"));
		s.on("admin/addrdongstoresave.php", edit);
		s.on("admin/addrdongstoresave1.php", edit);

		// Copying fees between stores, named by company: the distance fees, and the dong fees.
		s.on("admin/addrcustinq.php", p -> s.json("F_CUST_COMPNM", "SELECT F_CUST_COMPNM FROM STORE WHERE F_BRAN_CD = ?"
				+ " AND (F_CUST_COMPNM LIKE ? OR F_CUST_ADDR LIKE ?) ORDER BY F_SEQ", p.get("bran_cd"), "%" + p.get("f_addr") + "%",
				"%" + p.get("f_addr") + "%"));
		s.on("admin/addrdongcopy1.php", p -> s.update("UPDATE STORE t SET (R_FEE_YN, R_BASIC_AMT, R_BASIC_DISTANCE, R_ADD_METER,"
				+ " R_ADD_AMT) = (SELECT R_FEE_YN, R_BASIC_AMT, R_BASIC_DISTANCE, R_ADD_METER, R_ADD_AMT FROM STORE"
				+ " WHERE F_CUST_COMPNM = ? LIMIT 1) WHERE t.F_CUST_COMPNM = ?", p.get("comp"), p.get("comp1")));
		s.on("admin/addrdongcopy2.php", p -> {
			Object to = s.value("SELECT F_SEQ FROM STORE WHERE F_CUST_COMPNM = ?", p.get("comp1"));
			s.update("DELETE FROM STORE_DONG WHERE STORE_SEQ = ?", to);
			return s.update("INSERT INTO STORE_DONG SELECT ?, D_BUN, F_ADDAMT FROM STORE_DONG WHERE STORE_SEQ ="
					+ " (SELECT F_SEQ FROM STORE WHERE F_CUST_COMPNM = ? LIMIT 1)", to, p.get("comp"));
		});
	}

	/** Runs the statement for each seq of a "12^15^" list, with the store as its second value if given. */
	static int each(AppServer s, String sql, String seqs, String store) throws Exception {
		int n = 0;
		for (String seq : seqs.split("\\^")) {
			if (!seq.isEmpty()) n += store == null ? s.update(sql, seq) : s.update(sql, seq, store);
		}
		return n;
	}

	static int parse(String n) {
		try {
			return Integer.parseInt(n);
		} catch (Exception e) {
			return 0;
		}
	}
}
