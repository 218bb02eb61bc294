// Stand-in for Aether Redux ReduxConfig.
package net.zepalesque.redux.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ReduxConfig {
    public static final Client CLIENT = new Client(new ForgeConfigSpec.Builder().push("Models"));

    public static final class Client {
        public final ForgeConfigSpec.BooleanValue cockatrice_model_upgrade, sentry_model_upgrade;
        Client(ForgeConfigSpec.Builder builder) {
            cockatrice_model_upgrade = builder.define("cockatrice_model_upgrade", true);
            sentry_model_upgrade = builder.define("sentry_model_upgrade", true);
        }
    }
}
