/*
 * Fills an in-memory H2 table and checks that transRs2Iterator turns each row into an
 * Authorization, matching lower-case columns such as userid to properties such as userID.
 */
package com.zenronix.sso.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenronix.sso.vo.Authorization;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;

public class ObjectTranslateTest {

	@Test
	public void rowsBecomeBeansByColumnName() throws Exception {
		// The mem database lives only while this connection is open; try-with-resources closes it.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:translate")) {
			Statement st = conn.createStatement();
			st.execute("create table staff (userid bigint, userlevel int, username varchar(20), olddate timestamp, loginnum int)");
			st.execute("insert into staff values (1001, 2, '张三', timestamp '2011-11-08 09:30:00', null)");
			st.execute("insert into staff values (1002, 3, null, null, 4)");
			List list = ObjectTranslate.transRs2Iterator(st.executeQuery("select * from staff order by userid"), Authorization.class);
			assertEquals(2, list.size());
			Authorization first = (Authorization) list.get(0);
			// Values come back as wrapper objects: Long for bigint, Integer for int.
			assertEquals(Long.valueOf(1001), first.getUserID());
			assertEquals(Integer.valueOf(2), first.getUserLevel());
			assertEquals("张三", first.getUserName());
			assertEquals(Timestamp.valueOf("2011-11-08 09:30:00").getTime(), first.getOldDate().getTime());
			// SQL null becomes a null wrapper, not 0; the second row checks the same for a string
			// and a timestamp.
			assertNull(first.getLoginNum());
			Authorization second = (Authorization) list.get(1);
			assertNull(second.getUserName());
			assertNull(second.getOldDate());
			assertEquals(Integer.valueOf(4), second.getLoginNum());
		}
	}
}
