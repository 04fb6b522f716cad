/*
 * Stores app_id, app_secret and redirect_uri as plain strings in Configuracao's inherited map,
 * using keys identical to the sibling classes; getNomeConfiguracao alone keeps this configuration
 * distinct from them.
 */
package techne.lyceum.configuracoes;

public class ConfigFacebookDOnline extends Configuracao {

	@Override
	public String getNomeConfiguracao() {
		return "FacebookDOnline";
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
