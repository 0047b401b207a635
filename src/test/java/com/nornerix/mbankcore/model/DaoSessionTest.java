/*
 * Checks that a dev session reaches every table, both by its named getter and by the generic
 * getDao, insert, load and count calls, and that clear drops cached objects. Rows are written
 * through the session and read back after clear, so each check reads the database and not the
 * cache.
 */
package com.nornerix.mbankcore.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.nornerix.mbankcore.home.model.BankingService;
import com.nornerix.mbankcore.model.airlines.AirlinesNationality;
import com.nornerix.mbankcore.model.airlines.AirlinesSector;
import com.nornerix.mbankcore.model.khanePani.KhanePaniCounter;
import com.nornerix.mbankcore.notice.NoticeDetail;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyTableIsReachedThroughItsGetterAndTheGenericCalls() throws Exception {
        // The 21 entity classes, one per table, whose count is checked against getAllDaos.
        Class<?>[] entities = {NoticeDetail.class, CustomerDetail2.class, ShortCodeResponse.class,
                BannerDetail.class, CardLessBank.class, CityDetail.class, BeneficiaryDetail.class,
                TokenResponse.class, SmsTokenDetails.class, ServiceDetail.class, WalletDetail.class,
                KhanePaniCounter.class, NeaOffice.class, BankDetail.class, VerifyResponse.class,
                AirlinesNationality.class, AirlinesSector.class, StateDetail.class, AccountDetail.class,
                BranchDetail.class, BankingService.class};
        DaoSession session = DaoMaster.newDevSession(context, "all.db");
        assertEquals(21, session.getAllDaos().size());
        for (Class<?> entity : entities) {
            // The getter name is built as "get" plus the simple class name plus "Dao", so an
            // entity without a matching getter fails here.
            AbstractDao<?, ?> dao = (AbstractDao<?, ?>) DaoSession.class
                    .getMethod("get" + entity.getSimpleName() + "Dao").invoke(session);
            assertSame(entity.getSimpleName(), session.getDao(entity), dao);
            // The no-argument constructor leaves the id null, so the returned key is the one
            // SQLite assigned.
            long key = session.insert(entity.getConstructor().newInstance());
            // Clearing makes load read the row back instead of returning the inserted object.
            session.clear();
            assertEquals(entity.getSimpleName(), Long.valueOf(key),
                    entity.getMethod("getId").invoke(session.load(entity, key)));
            // Each table gets a single row in this test, so a count of 1 shows the DAO reads the
            // table the insert wrote to.
            assertEquals(1, dao.count());
        }
    }

    @Test
    public void clearMakesLoadReadChangesMadeOutsideTheSession() {
        DaoSession session = DaoMaster.newDevSession(context, "clear.db");
        NoticeDetail notice = new NoticeDetail();
        long key = session.insert(notice);
        // The raw DELETE bypasses the session, so its identity scope still holds the notice.
        session.getDatabase().execSQL("DELETE FROM NOTICE_DETAIL WHERE _id = ?", new Object[] {key});

        // load answers from the cache and returns the deleted object.
        assertSame(notice, session.load(NoticeDetail.class, key));
        session.clear();
        // After clear, load queries the table, finds no row and returns null.
        assertNull(session.load(NoticeDetail.class, key));
    }
}
