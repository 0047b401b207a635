/*
 * Holds one DAO per entity table for a single unit of work on a shared database. The constructor
 * copies each DaoConfig from the map a DaoMaster built, gives the copy an identity scope of the
 * requested type, builds the DAO over that copy, and registers the DAO under its entity class so
 * the inherited entity operations can find it. The config fields are kept so clear() can empty
 * those per-session caches later, and the getters hand out the DAO fields as they are. Adding an
 * entity means a config field, a DAO field, the three constructor steps, a clear line and a
 * getter, plus the matching DaoMaster entries.
 */
package com.nornerix.mbankcore.model;

import com.nornerix.mbankcore.home.model.BankingService;
import com.nornerix.mbankcore.model.airlines.AirlinesNationality;
import com.nornerix.mbankcore.model.airlines.AirlinesSector;
import com.nornerix.mbankcore.model.khanePani.KhanePaniCounter;
import com.nornerix.mbankcore.notice.NoticeDetail;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session containing all DAO instances for the tables. Makes entity Operations.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope,
     * which clear() empties.
     */
    private final DaoConfig noticeDetailDaoConfig;
    private final DaoConfig customerDetail2DaoConfig;
    private final DaoConfig shortCodeResponseDaoConfig;
    private final DaoConfig bannerDetailDaoConfig;
    private final DaoConfig cardLessBankDaoConfig;
    private final DaoConfig cityDetailDaoConfig;
    private final DaoConfig beneficiaryDetailDaoConfig;
    private final DaoConfig tokenResponseDaoConfig;
    private final DaoConfig smsTokenDetailsDaoConfig;
    private final DaoConfig serviceDetailDaoConfig;
    private final DaoConfig walletDetailDaoConfig;
    private final DaoConfig khanePaniCounterDaoConfig;
    private final DaoConfig neaOfficeDaoConfig;
    private final DaoConfig bankDetailDaoConfig;
    private final DaoConfig verifyResponseDaoConfig;
    private final DaoConfig airlinesNationalityDaoConfig;
    private final DaoConfig airlinesSectorDaoConfig;
    private final DaoConfig stateDetailDaoConfig;
    private final DaoConfig accountDetailDaoConfig;
    private final DaoConfig branchDetailDaoConfig;
    private final DaoConfig bankingServiceDaoConfig;

    /**
     * Built once in the constructor against the copies above and this session, then shared by
     * every caller of the matching getter.
     */
    private final NoticeDetailDao noticeDetailDao;
    private final CustomerDetail2Dao customerDetail2Dao;
    private final ShortCodeResponseDao shortCodeResponseDao;
    private final BannerDetailDao bannerDetailDao;
    private final CardLessBankDao cardLessBankDao;
    private final CityDetailDao cityDetailDao;
    private final BeneficiaryDetailDao beneficiaryDetailDao;
    private final TokenResponseDao tokenResponseDao;
    private final SmsTokenDetailsDao smsTokenDetailsDao;
    private final ServiceDetailDao serviceDetailDao;
    private final WalletDetailDao walletDetailDao;
    private final KhanePaniCounterDao khanePaniCounterDao;
    private final NeaOfficeDao neaOfficeDao;
    private final BankDetailDao bankDetailDao;
    private final VerifyResponseDao verifyResponseDao;
    private final AirlinesNationalityDao airlinesNationalityDao;
    private final AirlinesSectorDao airlinesSectorDao;
    private final StateDetailDao stateDetailDao;
    private final AccountDetailDao accountDetailDao;
    private final BranchDetailDao branchDetailDao;
    private final BankingServiceDao bankingServiceDao;

    /**
     * type decides caching for every DAO of this session, e.g. IdentityScopeType.Session keeps
     * loaded entities by key while None keeps none; daoConfigMap must hold an entry for each of
     * the 21 DAO classes.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The base class stores db and the entity-to-DAO registry that registerDao fills below.
        super(db);

        // clone() gives this session its own config, so initIdentityScope attaches a cache to the
        // copy instead of the master's shared entry and sessions do not see each other's cached
        // entities; a missing map key makes get return null and this line throw
        // NullPointerException.
        noticeDetailDaoConfig = daoConfigMap.get(NoticeDetailDao.class).clone();
        noticeDetailDaoConfig.initIdentityScope(type);

        // Same copy-then-scope pair as above; no config here reads another, so the order among
        // entities does not affect the result.
        customerDetail2DaoConfig = daoConfigMap.get(CustomerDetail2Dao.class).clone();
        customerDetail2DaoConfig.initIdentityScope(type);

        shortCodeResponseDaoConfig = daoConfigMap.get(ShortCodeResponseDao.class).clone();
        shortCodeResponseDaoConfig.initIdentityScope(type);

        bannerDetailDaoConfig = daoConfigMap.get(BannerDetailDao.class).clone();
        bannerDetailDaoConfig.initIdentityScope(type);

        cardLessBankDaoConfig = daoConfigMap.get(CardLessBankDao.class).clone();
        cardLessBankDaoConfig.initIdentityScope(type);

        cityDetailDaoConfig = daoConfigMap.get(CityDetailDao.class).clone();
        cityDetailDaoConfig.initIdentityScope(type);

        beneficiaryDetailDaoConfig = daoConfigMap.get(BeneficiaryDetailDao.class).clone();
        beneficiaryDetailDaoConfig.initIdentityScope(type);

        tokenResponseDaoConfig = daoConfigMap.get(TokenResponseDao.class).clone();
        tokenResponseDaoConfig.initIdentityScope(type);

        smsTokenDetailsDaoConfig = daoConfigMap.get(SmsTokenDetailsDao.class).clone();
        smsTokenDetailsDaoConfig.initIdentityScope(type);

        serviceDetailDaoConfig = daoConfigMap.get(ServiceDetailDao.class).clone();
        serviceDetailDaoConfig.initIdentityScope(type);

        walletDetailDaoConfig = daoConfigMap.get(WalletDetailDao.class).clone();
        walletDetailDaoConfig.initIdentityScope(type);

        khanePaniCounterDaoConfig = daoConfigMap.get(KhanePaniCounterDao.class).clone();
        khanePaniCounterDaoConfig.initIdentityScope(type);

        neaOfficeDaoConfig = daoConfigMap.get(NeaOfficeDao.class).clone();
        neaOfficeDaoConfig.initIdentityScope(type);

        bankDetailDaoConfig = daoConfigMap.get(BankDetailDao.class).clone();
        bankDetailDaoConfig.initIdentityScope(type);

        verifyResponseDaoConfig = daoConfigMap.get(VerifyResponseDao.class).clone();
        verifyResponseDaoConfig.initIdentityScope(type);

        airlinesNationalityDaoConfig = daoConfigMap.get(AirlinesNationalityDao.class).clone();
        airlinesNationalityDaoConfig.initIdentityScope(type);

        airlinesSectorDaoConfig = daoConfigMap.get(AirlinesSectorDao.class).clone();
        airlinesSectorDaoConfig.initIdentityScope(type);

        stateDetailDaoConfig = daoConfigMap.get(StateDetailDao.class).clone();
        stateDetailDaoConfig.initIdentityScope(type);

        accountDetailDaoConfig = daoConfigMap.get(AccountDetailDao.class).clone();
        accountDetailDaoConfig.initIdentityScope(type);

        branchDetailDaoConfig = daoConfigMap.get(BranchDetailDao.class).clone();
        branchDetailDaoConfig.initIdentityScope(type);

        bankingServiceDaoConfig = daoConfigMap.get(BankingServiceDao.class).clone();
        bankingServiceDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, since each DAO takes the scoped
        // config; passing this ties each DAO to the session that owns it.
        noticeDetailDao = new NoticeDetailDao(noticeDetailDaoConfig, this);
        customerDetail2Dao = new CustomerDetail2Dao(customerDetail2DaoConfig, this);
        shortCodeResponseDao = new ShortCodeResponseDao(shortCodeResponseDaoConfig, this);
        bannerDetailDao = new BannerDetailDao(bannerDetailDaoConfig, this);
        cardLessBankDao = new CardLessBankDao(cardLessBankDaoConfig, this);
        cityDetailDao = new CityDetailDao(cityDetailDaoConfig, this);
        beneficiaryDetailDao = new BeneficiaryDetailDao(beneficiaryDetailDaoConfig, this);
        tokenResponseDao = new TokenResponseDao(tokenResponseDaoConfig, this);
        smsTokenDetailsDao = new SmsTokenDetailsDao(smsTokenDetailsDaoConfig, this);
        serviceDetailDao = new ServiceDetailDao(serviceDetailDaoConfig, this);
        walletDetailDao = new WalletDetailDao(walletDetailDaoConfig, this);
        khanePaniCounterDao = new KhanePaniCounterDao(khanePaniCounterDaoConfig, this);
        neaOfficeDao = new NeaOfficeDao(neaOfficeDaoConfig, this);
        bankDetailDao = new BankDetailDao(bankDetailDaoConfig, this);
        verifyResponseDao = new VerifyResponseDao(verifyResponseDaoConfig, this);
        airlinesNationalityDao = new AirlinesNationalityDao(airlinesNationalityDaoConfig, this);
        airlinesSectorDao = new AirlinesSectorDao(airlinesSectorDaoConfig, this);
        stateDetailDao = new StateDetailDao(stateDetailDaoConfig, this);
        accountDetailDao = new AccountDetailDao(accountDetailDaoConfig, this);
        branchDetailDao = new BranchDetailDao(branchDetailDaoConfig, this);
        bankingServiceDao = new BankingServiceDao(bankingServiceDaoConfig, this);

        // Keys are entity classes, not DAO classes: the inherited insert, update, delete and load
        // calls pick the DAO by the entity's class, so an entity type not registered here fails in
        // those session methods.
        registerDao(NoticeDetail.class, noticeDetailDao);
        registerDao(CustomerDetail2.class, customerDetail2Dao);
        registerDao(ShortCodeResponse.class, shortCodeResponseDao);
        registerDao(BannerDetail.class, bannerDetailDao);
        registerDao(CardLessBank.class, cardLessBankDao);
        registerDao(CityDetail.class, cityDetailDao);
        registerDao(BeneficiaryDetail.class, beneficiaryDetailDao);
        registerDao(TokenResponse.class, tokenResponseDao);
        registerDao(SmsTokenDetails.class, smsTokenDetailsDao);
        registerDao(ServiceDetail.class, serviceDetailDao);
        registerDao(WalletDetail.class, walletDetailDao);
        // KhanePaniCounter, NoticeDetail, BankingService and the airlines entities come from other
        // packages through the imports; the registry works by class object, so the package makes
        // no difference.
        registerDao(KhanePaniCounter.class, khanePaniCounterDao);
        registerDao(NeaOffice.class, neaOfficeDao);
        registerDao(BankDetail.class, bankDetailDao);
        registerDao(VerifyResponse.class, verifyResponseDao);
        registerDao(AirlinesNationality.class, airlinesNationalityDao);
        registerDao(AirlinesSector.class, airlinesSectorDao);
        registerDao(StateDetail.class, stateDetailDao);
        registerDao(AccountDetail.class, accountDetailDao);
        registerDao(BranchDetail.class, branchDetailDao);
        registerDao(BankingService.class, bankingServiceDao);
    }
    
    /**
     * Empties every table's identity scope so later reads load fresh objects from the database;
     * the stored rows and the DAOs themselves stay untouched. Useful after rows change outside
     * this session, e.g. through another session, so stale cached entities are not returned.
     */
    public void clear() {
        noticeDetailDaoConfig.clearIdentityScope();
        customerDetail2DaoConfig.clearIdentityScope();
        shortCodeResponseDaoConfig.clearIdentityScope();
        bannerDetailDaoConfig.clearIdentityScope();
        cardLessBankDaoConfig.clearIdentityScope();
        cityDetailDaoConfig.clearIdentityScope();
        beneficiaryDetailDaoConfig.clearIdentityScope();
        tokenResponseDaoConfig.clearIdentityScope();
        smsTokenDetailsDaoConfig.clearIdentityScope();
        serviceDetailDaoConfig.clearIdentityScope();
        walletDetailDaoConfig.clearIdentityScope();
        khanePaniCounterDaoConfig.clearIdentityScope();
        neaOfficeDaoConfig.clearIdentityScope();
        bankDetailDaoConfig.clearIdentityScope();
        verifyResponseDaoConfig.clearIdentityScope();
        airlinesNationalityDaoConfig.clearIdentityScope();
        airlinesSectorDaoConfig.clearIdentityScope();
        stateDetailDaoConfig.clearIdentityScope();
        accountDetailDaoConfig.clearIdentityScope();
        branchDetailDaoConfig.clearIdentityScope();
        bankingServiceDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the one instance built in the constructor, so every caller of this
     * session shares that DAO's identity scope.
     */
    public NoticeDetailDao getNoticeDetailDao() {
        return noticeDetailDao;
    }

    public CustomerDetail2Dao getCustomerDetail2Dao() {
        return customerDetail2Dao;
    }

    public ShortCodeResponseDao getShortCodeResponseDao() {
        return shortCodeResponseDao;
    }

    public BannerDetailDao getBannerDetailDao() {
        return bannerDetailDao;
    }

    public CardLessBankDao getCardLessBankDao() {
        return cardLessBankDao;
    }

    public CityDetailDao getCityDetailDao() {
        return cityDetailDao;
    }

    public BeneficiaryDetailDao getBeneficiaryDetailDao() {
        return beneficiaryDetailDao;
    }

    public TokenResponseDao getTokenResponseDao() {
        return tokenResponseDao;
    }

    public SmsTokenDetailsDao getSmsTokenDetailsDao() {
        return smsTokenDetailsDao;
    }

    public ServiceDetailDao getServiceDetailDao() {
        return serviceDetailDao;
    }

    public WalletDetailDao getWalletDetailDao() {
        return walletDetailDao;
    }

    public KhanePaniCounterDao getKhanePaniCounterDao() {
        return khanePaniCounterDao;
    }

    public NeaOfficeDao getNeaOfficeDao() {
        return neaOfficeDao;
    }

    public BankDetailDao getBankDetailDao() {
        return bankDetailDao;
    }

    public VerifyResponseDao getVerifyResponseDao() {
        return verifyResponseDao;
    }

    public AirlinesNationalityDao getAirlinesNationalityDao() {
        return airlinesNationalityDao;
    }

    public AirlinesSectorDao getAirlinesSectorDao() {
        return airlinesSectorDao;
    }

    public StateDetailDao getStateDetailDao() {
        return stateDetailDao;
    }

    public AccountDetailDao getAccountDetailDao() {
        return accountDetailDao;
    }

    public BranchDetailDao getBranchDetailDao() {
        return branchDetailDao;
    }

    /**
     * Like the other getters, returns the same DAO for the whole life of the session; short of
     * calling clear(), a fresh cache needs a fresh session.
     */
    public BankingServiceDao getBankingServiceDao() {
        return bankingServiceDao;
    }

}
