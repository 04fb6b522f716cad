/*
 * Links Facebook accounts to person codes and checks Facebook logins through HTTP GET calls to the
 * Graph API. The database methods read and insert LY_PESSOA_SISTEMA_EXTERNO rows.
 * cadastrarUsuarioFacebook calls existeUsuarioFacebook first and skips the insert when the same
 * person, id and system already exist. The three authentication methods pick app credentials from
 * the name in Globals.DEFAULT_APPLICATION. They then chain the private helpers:
 * trocaCodePorAccessToken turns a code into a user token, obtemAppToken gets an app token, and
 * validaAccessToken asks debug_token whether the user token is valid. The base URL comes from the
 * facebook.graph.url system property.
 */
package techne.lyceum.nucleo.rn;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigFacebookAOnline;
import techne.lyceum.configuracoes.ConfigFacebookAOnlineM;
import techne.lyceum.configuracoes.ConfigFacebookDOnline;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.InputOutputUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoFacebook")
public class ServicoFacebookImpl implements ServicoFacebook {
	
	@Autowired
	private Repositorio repositorio;
	
	@Autowired
	private ServicoConfiguracao servicoConfiguracao;
	
	@Override
	public Long obterCodPessoaPorIdFacebook(String idFacebook) {
		
		// No SISTEMA_EXTERNO filter is applied, so a row with this id matches whatever external
		// system it belongs to.
		String consulta = "SELECT PESSOA as pessoa FROM LY_PESSOA_SISTEMA_EXTERNO "
						+ "WHERE ID_SISTEMA_EXTERNO = :idFacebook ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idFacebook", idFacebook);
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		// No matching row gives null rather than an exception.
		if (itemMap == null || itemMap.isEmpty()) {
			return null;
		}
		
		return itemMap.getLong("pessoa");
	}

	@Override
	@Transactional
	public void cadastrarUsuarioFacebook(String idFacebook, Long codPessoa) {
		
		// The existence check and the insert run in the same transaction; an existing triple makes
		// the call do nothing.
		if (!existeUsuarioFacebook(idFacebook, codPessoa)) {
			
			// Bracketed identifiers and GETDATE() are SQL Server syntax; the stamp comes from the
			// database clock, not the JVM.
			String sql =  "INSERT INTO [LY_PESSOA_SISTEMA_EXTERNO] " +
						"                 ([PESSOA] " +
						"                 ,[SISTEMA_EXTERNO] " +
						"                 ,[ID_SISTEMA_EXTERNO] " +
						"                 ,[STAMP_ATUALIZACAO]) " +
						"                 VALUES " +
						"                 (:codPessoa, " +
						"                 :sistemaExterno, " +
						"                 :idFacebook, " +
						"                 GETDATE()) ";
			
			Map<String, Object> paramsInsert = new HashMap<String, Object>();
			paramsInsert.put("codPessoa", codPessoa);
			paramsInsert.put("sistemaExterno", "Facebook");
			paramsInsert.put("idFacebook", idFacebook);

			repositorio.executaSQL(sql, paramsInsert);
		}
	}

	@Override
	public boolean existeUsuarioFacebook(String idFacebook, Long codPessoa) {
		
		// All three columns must match, unlike obterCodPessoaPorIdFacebook, which matches on the
		// id alone.
		String consulta = "SELECT 1 FROM LY_PESSOA_SISTEMA_EXTERNO "
						+ "WHERE PESSOA = :codPessoa "
						+ "AND ID_SISTEMA_EXTERNO = :idFacebook "
						+ "AND SISTEMA_EXTERNO = :sistemaExterno ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", codPessoa);
		params.put("sistemaExterno", "Facebook");
		params.put("idFacebook", idFacebook);
		
		return repositorio.existeRegistroSql(consulta, params);
	}

	@Override
	public String obterIdFacebookComAccessToken(String appUrl, String code) {
		
		Validacoes.validarCampoObrigatorio(code, "Código para Autenticação do Facebook");

		// AOnline and DOnline (ignoring case) select their own configuration; any other name,
		// including an unset one turned empty by vaziaSeNull, falls to the AOnlineM configuration.
		String aplicacao = Formatador.vaziaSeNull(Globals.DEFAULT_APPLICATION);
		String appId = null;
		String appSecret = null;

		if (aplicacao.equalsIgnoreCase("AOnline")) {
			ConfigFacebookAOnline cfgFacebook = servicoConfiguracao.obterConfigFacebookAOnline();
			appId = cfgFacebook.getAppId();
			appSecret  = cfgFacebook.getAppSecret();
		} else if (aplicacao.equalsIgnoreCase("DOnline")) {
			ConfigFacebookDOnline cfgFacebook = servicoConfiguracao.obterConfigFacebookDOnline();
			appId = cfgFacebook.getAppId();
			appSecret  = cfgFacebook.getAppSecret();
		} else {
			ConfigFacebookAOnlineM cfgFacebook = servicoConfiguracao.obterConfigFacebookAOnlineM();
			appId = cfgFacebook.getAppId();
			appSecret  = cfgFacebook.getAppSecret();
		}

		// The caller's appUrl is sent as redirect_uri; the OAuth code exchange needs it to match
		// the URI used when the code was issued.
		String accessToken = trocaCodePorAccessToken(appId, appSecret, appUrl, code);
		// The profile request is made even when the exchange returned an empty token; the check
		// below then turns that case into an empty result.
		String url = System.getProperty("facebook.graph.url", "https://graph.facebook.com/") + "me?access_token=" + InputOutputUtil.encodeUrl(accessToken);
		String retorno = InputOutputUtil.requisicaoGET(url);
		@SuppressWarnings("unchecked")
		DataMap retornoMap;
		try {
			// A reply that Gson cannot parse becomes null instead of an exception.
			retornoMap = (new Gson()).fromJson(retorno, DataMap.class);
		} catch (JsonParseException e) {
			retornoMap = null;
		}

		// A failed code exchange, or an unparsable profile reply or one without an id, gives an empty string instead of an id.
		if (Validacoes.ehNullOuVazio(accessToken) || retornoMap == null || retornoMap.get("id") == null) {
			return "";
		}

		String idFacebook = (String)retornoMap.get("id");
		// Id and token are joined by &, e.g. 12345&abc, so callers split the string on & to
		// recover both.
		return idFacebook + "&" + accessToken;
	}

	@Override
	public boolean autenticarAcessoFacebookPorAccessToken(String accessToken) {
		
		Validacoes.validarCampoObrigatorio(accessToken, "Token de Acesso para Autenticação do Facebook");

		String aplicacao = Formatador.vaziaSeNull(Globals.DEFAULT_APPLICATION);
		String appId = null;
		String appSecret = null;

		if (aplicacao.equalsIgnoreCase("AOnline")) {
			ConfigFacebookAOnline cfgFacebook = servicoConfiguracao.obterConfigFacebookAOnline();
			appId = cfgFacebook.getAppId();
			appSecret  = cfgFacebook.getAppSecret();
		} else if (aplicacao.equalsIgnoreCase("DOnline")) {
			ConfigFacebookDOnline cfgFacebook = servicoConfiguracao.obterConfigFacebookDOnline();
			appId = cfgFacebook.getAppId();
			appSecret  = cfgFacebook.getAppSecret();
		} else {
			ConfigFacebookAOnlineM cfgFacebook = servicoConfiguracao.obterConfigFacebookAOnlineM();
			appId = cfgFacebook.getAppId();
			appSecret  = cfgFacebook.getAppSecret();
		}

		// Missing credentials raise a validation error before any HTTP request is made.
		Validacoes.validarObjetoNuloOuVazio(appId, "ServicoFacebook.aonline.appId.nao.definido");
		Validacoes.validarObjetoNuloOuVazio(appSecret, "ServicoFacebook.aonline.appSecret.nao.definido");

		// Two Graph requests follow: one for the app token and one to debug_token; the result is
		// true only when the reply reports is_valid.
		String appToken = obtemAppToken(appId, appSecret);
		return validaAccessToken(accessToken, appToken);
	}

	@Override
	public boolean autenticarAcessoFacebookPorCode(String code) {
		
		Validacoes.validarCampoObrigatorio(code, "Código para Autenticação do Facebook");

		String aplicacao = Formatador.vaziaSeNull(Globals.DEFAULT_APPLICATION);
		String appId = null;
		String appSecret = null;
		// Unlike obterIdFacebookComAccessToken, this path takes redirect_uri from the
		// configuration, not from the caller.
		String redirectUri = null;

		if (aplicacao.equalsIgnoreCase("AOnline")) {
			ConfigFacebookAOnline cfgFacebook = servicoConfiguracao.obterConfigFacebookAOnline();
			appId = cfgFacebook.getAppId();
			appSecret  = cfgFacebook.getAppSecret();
			redirectUri  = cfgFacebook.getRedirectUri();
		} else if (aplicacao.equalsIgnoreCase("DOnline")) {
			ConfigFacebookDOnline cfgFacebook = servicoConfiguracao.obterConfigFacebookDOnline();
			appId = cfgFacebook.getAppId();
			appSecret  = cfgFacebook.getAppSecret();
			redirectUri  = cfgFacebook.getRedirectUri();
		} else {
			ConfigFacebookAOnlineM cfgFacebook = servicoConfiguracao.obterConfigFacebookAOnlineM();
			appId = cfgFacebook.getAppId();
			appSecret  = cfgFacebook.getAppSecret();
			redirectUri  = cfgFacebook.getRedirectUri();
		}

		Validacoes.validarObjetoNuloOuVazio(appId, "ServicoFacebook.aonlinem.appId.nao.definido");
		Validacoes.validarObjetoNuloOuVazio(appSecret, "ServicoFacebook.aonlinem.appSecret.nao.definido");

		// A failed exchange leaves an empty token, but both later requests still run and
		// validaAccessToken decides from the reply.
		String accessToken = trocaCodePorAccessToken(appId, appSecret, redirectUri, code);
		String appToken = obtemAppToken(appId, appSecret);
		return validaAccessToken(accessToken, appToken);
	}
	
	private String trocaCodePorAccessToken(String appId, String appSecret, String redirectUri, String code) {
		
		String accessToken = "";

		// Every parameter is URL-encoded, so reserved characters in the secret, code or redirect
		// URI are sent intact.
		String url = System.getProperty("facebook.graph.url", "https://graph.facebook.com/") + "oauth/access_token?client_id=" + InputOutputUtil.encodeUrl(appId)
		+ "&redirect_uri=" + InputOutputUtil.encodeUrl(redirectUri)
		+ "&client_secret=" + InputOutputUtil.encodeUrl(appSecret)
		+ "&code=" + InputOutputUtil.encodeUrl(code);

		String retorno = InputOutputUtil.requisicaoGET(url);

		// The reply is read as form-encoded text: the token starts after access_token=, which is
		// 13 characters, and ends at the next & or at the end. For example,
		// access_token=abc&expires=5 gives abc. A reply without that text leaves the result empty.
		if (!Validacoes.ehNullOuVazio(retorno) && retorno.indexOf("access_token=") >= 0) {
			accessToken = retorno.substring(retorno.indexOf("access_token=") + 13).split("&")[0];
		}

		return accessToken;
	}
	
	private String obtemAppToken(String appId, String appSecret) {
		
		String appToken = "";

		String url = System.getProperty("facebook.graph.url", "https://graph.facebook.com/") + "oauth/access_token?client_id=" + InputOutputUtil.encodeUrl(appId)
		+ "&client_secret=" + InputOutputUtil.encodeUrl(appSecret)
		+ "&grant_type=client_credentials";

		String retorno = InputOutputUtil.requisicaoGET(url);

		if (!Validacoes.ehNullOuVazio(retorno) && retorno.indexOf("access_token=") >= 0) {
			// Unlike trocaCodePorAccessToken, everything after access_token= is kept, with no
			// split on &.
			appToken = retorno.substring(retorno.indexOf("access_token=") + 13);
		}

		return appToken;
	}

	private boolean validaAccessToken(String accessToken, String appToken) {

		boolean valido = false;

		// input_token is the user token being inspected, and access_token is the app token that
		// authorises the inspection.
		String url = System.getProperty("facebook.graph.url", "https://graph.facebook.com/") + "debug_token?input_token=" + InputOutputUtil.encodeUrl(accessToken)
		+ "&access_token=" + InputOutputUtil.encodeUrl(appToken);

		String retorno = InputOutputUtil.requisicaoGET(url);

		// An empty reply counts as not valid.
		if (Validacoes.ehNullOuVazio(retorno)) {
			return false;
		}

		@SuppressWarnings("unchecked")
		DataMap retornoMap = (new Gson()).fromJson(retorno, DataMap.class);

		if (retornoMap != null) {
			
			@SuppressWarnings("unchecked")
			Map<String, Object> dataMap = (Map<String, Object>)retornoMap.get("data");
			
			if (dataMap != null) {
				// Only an is_valid flag inside the data object decides the result; a missing data
				// object or a missing flag leaves false.
				valido = dataMap.get("is_valid") == null ? false : (Boolean)dataMap.get("is_valid");
			}
		}

		return valido;
	}

}
