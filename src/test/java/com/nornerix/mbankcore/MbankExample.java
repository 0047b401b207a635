/*
 * Stores two NoticeDetail and two BankDetail rows through one dev session on "mbank.db", then
 * reads them back and prints their ids and row counts. The session's cache is cleared between
 * writing and reading, so the printed ids come from the database rather than from the objects just
 * inserted.
 */
package com.nornerix.mbankcore;

import com.nornerix.mbankcore.model.BankDetail;
import com.nornerix.mbankcore.model.DaoMaster;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.notice.NoticeDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's part, run under Robolectric by: mvn -q test -Dtest=MbankExample */
@RunWith(RobolectricTestRunner.class)
public class MbankExample {
    @Test
    public void storeAndLoad() {
        DaoSession session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "mbank.db");
        for (int i = 0; i < 2; i++) {
            // Each entity is inserted with a null id, so SQLite assigns the key; on a new file the
            // printed ids are [1, 2].
            session.insert(new NoticeDetail());
            session.insert(new BankDetail());
        }
        // Clearing the identity scope forces loadAll to build fresh objects from stored rows.
        session.clear();

        List<Long> notices = new ArrayList<>();
        for (NoticeDetail notice : session.loadAll(NoticeDetail.class)) {
            notices.add(notice.getId());
        }
        List<Long> banks = new ArrayList<>();
        for (BankDetail bank : session.loadAll(BankDetail.class)) {
            banks.add(bank.getId());
        }
        System.out.println("NoticeDetail ids " + notices + ", rows " + session.getNoticeDetailDao().count());
        System.out.println("BankDetail ids " + banks + ", rows " + session.getBankDetailDao().count());
    }
}
