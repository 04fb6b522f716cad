/*
 * Exposes three string settings through Configuracao's inherited getString and put, under the keys
 * app_id, app_secret and redirect_uri; values pass through unchanged, and only the configuration
 * name sets this class apart from the siblings that share those keys.
 */
package techne.lyceum.configuracoes;

public class ConfigFacebookAOnline extends Configuracao {

	@Override
	public String getNomeConfiguracao() {
		return "FacebookAOnline";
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
