import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * Build-time schema of the mbankcore data layer (version 7, 21 tables). Generates the entity and
 * DAO classes into the folder given as the first argument; the build then discards the DaoMaster and
 * DaoSession written beside them, as the tracked ones in src/main stand in their place.
 */
public class MbankcoreDaoGenerator {
    private static final String MODEL = "com.nornerix.mbankcore.model";

    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(7, MODEL);
        add(schema, "com.nornerix.mbankcore.notice", "NoticeDetail");
        for (String name : new String[] {"CustomerDetail2", "ShortCodeResponse", "BannerDetail",
                "CardLessBank", "CityDetail", "BeneficiaryDetail", "TokenResponse", "SmsTokenDetails",
                "ServiceDetail", "WalletDetail", "NeaOffice", "BankDetail", "VerifyResponse",
                "StateDetail", "AccountDetail", "BranchDetail"}) {
            add(schema, MODEL, name);
        }
        add(schema, MODEL + ".khanePani", "KhanePaniCounter");
        add(schema, MODEL + ".airlines", "AirlinesNationality");
        add(schema, MODEL + ".airlines", "AirlinesSector");
        add(schema, "com.nornerix.mbankcore.home.model", "BankingService");
        new DaoGenerator().generateAll(schema, args[0]);
    }

    private static void add(Schema schema, String javaPackage, String name) {
        Entity entity = schema.addEntity(name);
        entity.setJavaPackage(javaPackage);
        entity.addIdProperty();
    }
}
