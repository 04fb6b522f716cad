/*
 * Typed access to the settings group that getNomeConfiguracao names "FacebookStore". Each getter
 * reads one string with the inherited getString, and each setter writes it with put, under a
 * literal key that the getter and setter must share.
 */
package techne.lyceum.configuracoes;

public class ConfigFacebookStore extends Configuracao {

    @Override
    public String getNomeConfiguracao() {
        return "FacebookStore";
    }

    public String getAppId() {
        return getString("app_id");
    }

    public void setAppId(String appId) {
        put("app_id", appId);
    }

    public String getAppSecret() {
        return getString("app_secret");
    }

    public void setAppSecret(String appSecret) {
        put("app_secret", appSecret);
    }

    public String getRedirectUri() {
        return getString("redirect_uri");
    }

    public void setRedirectUri(String redirectUri) {
        put("redirect_uri", redirectUri);
    }
}
