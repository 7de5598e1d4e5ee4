-- Seed data of the app server stand-in: today's orders are dated relative to now.
INSERT INTO APP VALUES ('3.4');
INSERT INTO FILES VALUES ('ADMIN.apk', X'504b0304');

INSERT INTO BRANCH (F_BRAN_CD, F_BRAN_COMPNM, F_BRAN_DEPNM, F_BRAN_GB, F_BRAN_CALLGB, CALLCENTERCD, F_BRAN_AMT,
  F_BRAN_BANKNM, F_BRAN_DEPNO, F_BRAN_ADDR, AREANM, F_COMP1) VALUES
 ('00001', '본사', '본사', '1', '1', '00001', 150000, '국민은행', '123-45-67890', '서울 중구 세종대로 110', '서울', '00002'),
 ('00002', '강남지점', '강남', '2', '2', '00001', 48000, '신한은행', '110-222-333444', '서울 강남구 테헤란로 152', '서울', '00001'),
 ('00003', '분당지점', '분당', '2', '2', '00001', -5000, '우리은행', '1002-333-444555', '경기 성남시 분당구 판교역로 235', '경기', '');

INSERT INTO ADMIN (F_LOGINID, F_PWD, F_RECV_NM, F_BRAN_CD, F_ADMIN_INQGBN, F_MADMIN_YN) VALUES
 ('admin', '1234', '관리자', '00001', '1', 'Y'),
 ('gangnam', '1234', '강남접수', '00002', '2', 'N'),
 ('bundang', '1234', '분당접수', '00003', '1', 'Y');

INSERT INTO CODES VALUES
 ('KSTATUS', '1', '미출근'), ('KSTATUS', '2', '출근'), ('KSTATUS', '3', '퇴근'), ('KSTATUS', '4', '조퇴'),
 ('KSTATUS', '5', '강제퇴근'), ('KSTATUS', '6', '사고'), ('KSTATUS', '7', '휴직'), ('KSTATUS', '8', '퇴사'),
 ('CARGB', '01', '오토바이'), ('CARGB', '02', '다마스'), ('CARGB', '03', '라보');

INSERT INTO KISA (F_BRAN_CD, F_KISA_BUN, F_KISA_NM, F_KISA_PWD, F_KISA_HPNO, F_KISA_TELNO, F_KISA_STATUS, F_KISA_AMT,
  F_KISA_ADDR, F_KISA_ADDRDONGNM, F_LAT, F_LNG) VALUES
 ('00001', '101', '김기사', '1111', '010-1111-2222', '02-111-2222', '2', 32000, '서울 중구 명동길 1', '명동', '37.5665', '126.9780'),
 ('00001', '102', '이기사', '2222', '010-3333-4444', '02-333-4444', '2', 15000, '서울 중구 을지로 2', '을지로동', '37.5700', '126.9820'),
 ('00001', '103', '최기사', '3333', '010-7777-8888', '', '3', 0, '서울 중구 퇴계로 3', '필동', '37.5610', '126.9950'),
 ('00002', '201', '박기사', '4444', '010-5555-6666', '', '2', 8000, '서울 강남구 역삼로 4', '역삼동', '37.5010', '127.0396');

INSERT INTO STORE (F_BRAN_CD, F_CUST_COMPNM, F_CUST_TELNO) VALUES
 ('00001', '한솥도시락', '02-700-0001'), ('00001', '피자나라', '02-700-0002'), ('00001', '꽃집', '02-700-0003'),
 ('00001', '통닭집', '02-700-0004'), ('00002', '강남떡집', '02-500-0005');

INSERT INTO STATUS VALUES
 ('00', '대기', 2, 'cnt3'), ('01', '접수', 3, 'cnt2'), ('02', '공유', 4, 'cnt10'), ('03', '오더배차', 5, 'cnt4'),
 ('04', '오더픽업', 6, 'cnt5'), ('16', '배송완료', 7, 'cnt7'), ('18', '취소', 8, 'cnt8'), ('05', '예약', 9, 'cnt9');

INSERT INTO ORDERS (F_STORE_SEQ, F_BRAN_CD, F_STATUS, F_ORDER_TS, F_END_TS, F_REQ_TIME, F_KISA_SEQ, F_RECV_SEQ, F_CUST_COMPNM, F_CUST_PRS,
  F_CUST_HPNO, F_CUST_ADDRDONGNM1, F_CUST_ADDR1, F_CUST_ADDRDONGNM2, F_CUST_ADDR2, F_ETC1, F_ETC2, F_ETC3, F_ETC4,
  F_ORDER_TOTFEE, F_ORDER_TFEE, F_ORDER_RATE, F_KISA_FEE, F_FOOD_AMT) VALUES
 (1, '00001', '접수', DATEADD(MINUTE, -50, CURRENT_TIMESTAMP), NULL, '30', NULL, 1, '한솥도시락', '홍길동', '010-9000-0001',
  '명동', '서울 중구 명동길 14', '회현동', '서울 중구 회현동 1가 12', '급송', '3밴', '푸드', '현금', 4000, 4000, 400, 4000, 12000),
 (2, '00001', '오더배차', DATEADD(MINUTE, -20, CURRENT_TIMESTAMP), NULL, '즉', 1, 1, '피자나라', '김철수', '010-9000-0002',
  '명동', '서울 중구 명동길 30', '을지로동', '서울 중구 을지로 50', '구분', '승용차', '피자', '카드', 5000, 5000, 500, 5000, 23000),
 (3, '00001', '대기', DATEADD(MINUTE, -5, CURRENT_TIMESTAMP), NULL, '', NULL, 1, '꽃집', '이영희', '010-9000-0003',
  '소공동', '서울 중구 소공로 80', '필동', '서울 중구 필동로 8', '구분', '차종', '꽃', '현금', 3500, 3500, 350, 3500, 0),
 (4, '00001', '배송완료', DATEADD(MINUTE, -90, CURRENT_TIMESTAMP), DATEADD(MINUTE, -60, CURRENT_TIMESTAMP), '40', 2, 1, '통닭집', '최민수',
  '010-9000-0004', '명동', '서울 중구 명동8길 5', '신당동', '서울 중구 다산로 100', '구분', '차종', '통닭', '현금', 6000, 6000, 600, 6000, 18000),
 (5, '00002', '접수', DATEADD(MINUTE, -15, CURRENT_TIMESTAMP), NULL, '20', NULL, 2, '강남떡집', '정수진', '010-9000-0005',
  '역삼동', '서울 강남구 역삼로 10', '삼성동', '서울 강남구 삼성로 500', '구분', '차종', '떡', '현금', 4500, 4500, 450, 4500, 15000);

INSERT INTO KONG (F_BRAN_CD, GUBUN, S_SEQ, F_TITLE, F_BIGO) VALUES
 ('00001', '1', 0, '연말 운영 안내', '12월 31일은 22시에 마감합니다.');
INSERT INTO KONG_READ VALUES (1, '1');
UPDATE ORDERS SET F_SIGN = '최민수' WHERE F_SEQ = 4;
