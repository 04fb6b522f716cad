/*
 * Typed access to the "LinkedinStore" settings: app id, app secret, redirect URI and state, each a
 * string read by getString and written by put. The first three use the same key literals as the
 * Facebook class; only the group name returned by getNomeConfiguracao differs.
 */
package techne.lyceum.configuracoes;

public class ConfigLinkedinStore extends Configuracao {

    @Override
    public String getNomeConfiguracao() {
        return "LinkedinStore";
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

    public String getState() {
        return getString("state");
    }

    public void setState(String state) {
        put("state", state);
    }
}
