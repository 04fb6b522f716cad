/*
 * Holds the same three keys, app_id, app_secret and redirect_uri, as its sibling classes, passing
 * values unchanged through Configuracao's inherited map; the name returned by getNomeConfiguracao
 * is the only difference.
 */
package techne.lyceum.configuracoes;

public class ConfigFacebookAOnlineM extends Configuracao {

	@Override
	public String getNomeConfiguracao() {
		return "FacebookAOnlineM";
	}
	
	public String getAppId(){
		return getString("app_id");
	}
	
	public void setAppId(String appId){
		super.put("app_id", appId);
	}
	
	public String getAppSecret(){
		return getString("app_secret");
	}
	
	public void setAppSecret(String appSecret){
		super.put("app_secret", appSecret);
	}
	
	public String getRedirectUri(){
		return getString("redirect_uri");
	}
	
	public void setRedirectUri(String redirectUri){
		super.put("redirect_uri", redirectUri);
	}
	
	
	
	
}
