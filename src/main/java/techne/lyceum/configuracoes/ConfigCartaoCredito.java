/*
 * Holds card-payment settings as named string properties on top of Configuracao, whose inherited
 * getString and put store each value under a fixed key. Getters and setters come in groups by
 * method-name prefix, plus a gateway property stored under nomeConfig. Several flag setters store
 * the result of sn with "S" instead of the raw argument. Two groups share a key, so writing
 * through one group changes what a getter in the other returns.
 */
package techne.lyceum.configuracoes;

public class ConfigCartaoCredito extends Configuracao {

	/**
	 * Identifies this set of settings to Configuracao as configGatewayCartao; the per-property
	 * keys below do not depend on that name.
	 */
	@Override
	public String getNomeConfiguracao() {
		return "configGatewayCartao";
	}

	/**
	 * Stored under nomeConfig rather than a key named after the gateway, so code that reads the
	 * raw data must use nomeConfig.
	 */
	public String getGateway() {
		return getString("nomeConfig");
	}

	public void setGateway(String nomeConfig) {
		super.put("nomeConfig", nomeConfig);
	}

	public String getMaxiPagoMerchantId() {
		return getString("merchantId");
	}

	public void setMaxiPagoMerchantId(String merchantId) {
		super.put("merchantId", merchantId);
	}

	public String getMaxiPagoMerchantKey() {
		return getString("merchantKey");
	}

	public void setMaxiPagoMerchantKey(String merchantKey) {
		super.put("merchantKey", merchantKey);
	}

	public String getMaxiPagoFraudCheck() {
		return getString("fraudCheck");
	}

	/**
	 * Unlike the plain setters, this stores the result of sn(fraudCheck, "S") instead of the
	 * argument itself, and the getter returns that stored result; chargeInterest and the other
	 * flag setters below follow the same pattern.
	 */
	public void setMaxiPagoFraudCheck(String fraudCheck) {
		super.put("fraudCheck", sn(fraudCheck, "S"));
	}

	public String getMaxiPagoProcessorId() {
		return getString("processorId");
	}

	public void setMaxiPagoProcessorId(String processorId) {
		super.put("processorId", processorId);
	}

	public String getMaxiPagoChargeInterest() {
		return getString("chargeInterest");
	}

	public void setMaxiPagoChargeInterest(String chargeInterest) {
		super.put("chargeInterest", sn(chargeInterest, "S"));
	}

	public String getMaxiPagoCurrencyCode() {
		return getString("currencyCode");
	}

	public void setMaxiPagoCurrencyCode(String currencyCode) {
		super.put("currencyCode", currencyCode);
	}

	/**
	 * Reads the key ehProducao, which a later getter and setter pair also uses, so both getters
	 * always return the same value.
	 */
	public String getMaxiPagoEhProducao() {
		return getString("ehProducao");
	}

	/**
	 * Writing here overwrites whatever the later ehProducao setter stored, and the reverse also
	 * holds; the last setter called wins.
	 */
	public void setMaxiPagoEhProducao(String ehProducao) {
		super.put("ehProducao", ehProducao);
	}

	/**
	 * The key is the bare Id with a capital I, separate from chaveId below.
	 */
	public String getServicoCartaoTechneId() {
		return getString("Id");
	}

	public void setServicoCartaoTechneId(String Id) {
		super.put("Id", Id);
	}

	public String getServicoCartaoTechneChaveId() {
		return getString("chaveId");
	}

	public void setServicoCartaoTechneChaveId(String chaveId) {
		super.put("chaveId", chaveId);
	}

	public String getServicoCartaoTechneVerificaFraude() {
		return getString("verificaFraude");
	}

	/**
	 * Passes through sn with "S", like the fraudCheck setter, so the stored verificaFraude value
	 * is sn's result.
	 */
	public void setServicoCartaoTechneVerificaFraude(String verificaFraude) {
		super.put("verificaFraude", sn(verificaFraude, "S"));
	}

	public String getServicoCartaoTechneAdquirente() {
		return getString("adquirente");
	}

	public void setServicoCartaoTechneAdquirente(String adquirente) {
		super.put("adquirente", adquirente);
	}

	public String getServicoCartaoTechneParcelaComJuros() {
		return getString("parcelaComJuros");
	}

	public void setServicoCartaoTechneParcelaComJuros(String parcelaComJuros) {
		super.put("parcelaComJuros", sn(parcelaComJuros, "S"));
	}

	/**
	 * moeda is its own key, separate from currencyCode, so the two currency settings can hold
	 * different values.
	 */
	public String getServicoCartaoTechneMoeda() {
		return getString("moeda");
	}

	public void setServicoCartaoTechneMoeda(String moeda) {
		super.put("moeda", moeda);
	}

	/**
	 * Reads the same ehProducao key as the earlier pair, so both groups always see one shared
	 * value.
	 */
	public String getServicoCartaoTechneEhProducao() {
		return getString("ehProducao");
	}

	public void setServicoCartaoTechneEhProducao(String ehProducao) {
		super.put("ehProducao", ehProducao);
	}

	public String getServicoCartaoTechneComunicaCancelamento() {
		return getString("comunicaCancelamento");
	}

	/**
	 * comunicaCancelamento and the sohEstornaSeSucesso setter below both store the result of sn
	 * with "S", not the raw argument.
	 */
	public void setServicoCartaoTechneComunicaCancelamento(String comunicaCancelamento) {
		super.put("comunicaCancelamento", sn(comunicaCancelamento, "S"));
	}

	public String getServicoCartaoTechneSohEstornaSeSucesso() {
		return getString("sohEstornaSeSucesso");
	}

	public void setServicoCartaoTechneSohEstornaSeSucesso(String sohEstornaSeSucesso) {
		super.put("sohEstornaSeSucesso", sn(sohEstornaSeSucesso, "S"));
	}

	public String getServicoCartaoTechneChavePortal() {
		return getString("chavePortal");
	}

	public void setServicoCartaoTechneChavePortal(String chavePortal) {
		super.put("chavePortal", chavePortal);
	}

	public String getTechneGatewayOperadora() {
		return getString("techneGatewayOperadora");
	}

	public void setTechneGatewayOperadora(String techneGatewayOperadora) {
		super.put("techneGatewayOperadora", techneGatewayOperadora);
	}

	/**
	 * Stored under the plain key token, while the URL setter below uses techneGatewayUrl; key
	 * names here do not follow the method names exactly, so raw data must be read by these key
	 * strings.
	 */
	public String getTechneGatewayToken() {
		return getString("token");
	}

	public void setTechneGatewayToken(String token) {
		super.put("token", token);
	}

	public String getTechneGatewayURLWebService() {
		return getString("techneGatewayUrl");
	}

	public void setTechneGatewayURLWebService(String techneGatewayUrl) {
		super.put("techneGatewayUrl", techneGatewayUrl);
	}

	/**
	 * Another production flag with its own key, separate from ehProducao and from the other
	 * groups' flags.
	 */
	public String getTechneGatewayProducao() {
		return getString("techneGatewayProducao");
	}

	public void setTechneGatewayProducao(String techneGatewayProducao) {
		super.put("techneGatewayProducao", techneGatewayProducao);
	}
	
	
	
	
	
	
	public String getCobreBemUsuario() {
		return getString("cobreBemUsuario");
	}

	public void setCobreBemUsuario(String cobreBemUsuario) {
		super.put("cobreBemUsuario", cobreBemUsuario);
	}

	/**
	 * cobreBemProducao is this group's own production flag and does not touch the shared
	 * ehProducao key.
	 */
	public String getCobreBemProducao() {
		return getString("cobreBemProducao");
	}

	public void setCobreBemProducao(String cobreBemProducao) {
		super.put("cobreBemProducao", cobreBemProducao);
	}

	public String getCobreBemNomeArquivoLogo() {
		return getString("cobreBemNomeArquivoLogo");
	}

	public void setCobreBemNomeArquivoLogo(String cobreBemNomeArquivoLogo) {
		super.put("cobreBemNomeArquivoLogo", cobreBemNomeArquivoLogo);
	}

	public String getCobreBemLinkArquivoLogo() {
		return getString("cobreBemLinkArquivoLogo");
	}

	public void setCobreBemLinkArquivoLogo(String cobreBemLinkArquivoLogo) {
		super.put("cobreBemLinkArquivoLogo", cobreBemLinkArquivoLogo);
	}

	public String getCobreBemUrlImagemSuperior() {
		return getString("cobreBemUrlImagemSuperior");
	}

	public void setCobreBemUrlImagemSuperior(String cobreBemUrlImagemSuperior) {
		super.put("cobreBemUrlImagemSuperior", cobreBemUrlImagemSuperior);
	}

	public String getCobreBemLinkRetorno() {
		return getString("cobreBemLinkRetorno");
	}

	public void setCobreBemLinkRetorno(String cobreBemLinkRetorno) {
		super.put("cobreBemLinkRetorno", cobreBemLinkRetorno);
	}

	public String getCobreBemFormaIntegracao() {
		return getString("cobreBemFormaIntegracao");
	}

	public void setCobreBemFormaIntegracao(String cobreBemFormaIntegracao) {
		super.put("cobreBemFormaIntegracao", cobreBemFormaIntegracao);
	}

	public String getCobreBemTecnologia() {
		return getString("cobreBemTecnologia");
	}

	public void setCobreBemTecnologia(String cobreBemTecnologia) {
		super.put("cobreBemTecnologia", cobreBemTecnologia);
	}
	
	/**
	 * The non-production and production Stac URLs sit under separate keys, and nothing in this
	 * class chooses between them.
	 */
	public String getCobreBemUrlStac() {
		return getString("cobreBemUrlStac");
	}

	public void setCobreBemUrlStac(String cobreBemUrlStac) {
		super.put("cobreBemUrlStac", cobreBemUrlStac);
	}

	public String getCobreBemUrlStacProducao() {
		return getString("cobreBemUrlStacProducao");
	}

	public void setCobreBemUrlStacProducao(String cobreBemUrlStacProducao) {
		super.put("cobreBemUrlStacProducao", cobreBemUrlStacProducao);
	}
	
	public String getCobreBemUrlWebServices() {
		return getString("cobreBemUrlWebServices");
	}
	
	public void setCobreBemUrlWebServices(String cobreBemUrlWebServices) {
		super.put("cobreBemUrlWebServices", cobreBemUrlWebServices);
	}
	
	/**
	 * The key leaves out Url: both accessors use cobreBemWebServicesProducao, unlike the
	 * non-production pair above, which uses cobreBemUrlWebServices.
	 */
	public String getCobreBemUrlWebServicesProducao() {
		return getString("cobreBemWebServicesProducao");
	}
	
	public void setCobreBemUrlWebServicesProducao(String cobreBemWebServicesProducao) {
		super.put("cobreBemWebServicesProducao", cobreBemWebServicesProducao);
	}
	
	
	/**
	 * Each property in this group reads and writes the key that matches its method name, with no
	 * change to the value in either direction.
	 */
	public String getPaypalUsername() {
		return getString("paypalUsername");
	}

	public void setPaypalUsername(String paypalUsername) {
		super.put("paypalUsername", paypalUsername);
	}

	public String getPaypalPassword() {
		return getString("paypalPassword");
	}

	public void setPaypalPassword(String paypalPassword) {
		super.put("paypalPassword", paypalPassword);
	}

	public String getPaypalSignature() {
		return getString("paypalSignature");
	}

	public void setPaypalSignature(String paypalSignature) {
		super.put("paypalSignature", paypalSignature);
	}

	public String getPaypalEnvironment() {
		return getString("paypalEnvironment");
	}

	public void setPaypalEnvironment(String paypalEnvironment) {
		super.put("paypalEnvironment", paypalEnvironment);
	}

	public String getPaypalVersion() {
		return getString("paypalVersion");
	}

	public void setPaypalVersion(String paypalVersion) {
		super.put("paypalVersion", paypalVersion);
	}
	
	/**
	 * The return and cancel URLs are stored as given; nothing here checks that they are
	 * well-formed.
	 */
	public String getPaypalReturnURL() {
		return getString("paypalReturnURL");
	}

	public void setPaypalReturnURL(String paypalReturnURL) {
		super.put("paypalReturnURL", paypalReturnURL);
	}

	public String getPaypalCancelURL() {
		return getString("paypalCancelURL");
	}

	public void setPaypalCancelURL(String paypalCancelURL) {
		super.put("paypalCancelURL", paypalCancelURL);
	}
	
	public String getPaypalTecnologia() {
		return getString("paypalTecnologia");
	}
	
	public void setPaypalTecnologia(String paypalTecnologia) {
		super.put("paypalTecnologia", paypalTecnologia);
	}
	
	/**
	 * paypalProducao is a separate key from ehProducao, so this production setting is independent
	 * of the shared one.
	 */
	public String getPaypalProducao() {
		return getString("paypalProducao");
	}
	
	public void setPaypalProducao(String paypalProducao) {
		super.put("paypalProducao", paypalProducao);
	}
	
	
	public String getPagseguroEmail() {
		return getString("pagseguroEmail");
	}
	
	public void setPagseguroEmail(String pagseguroEmail) {
		super.put("pagseguroEmail", pagseguroEmail);
	}
	
	public String getPagseguroToken() {
		return getString("pagseguroToken");
	}
	
	public void setPagseguroToken(String pagseguroToken) {
		super.put("pagseguroToken", pagseguroToken);
	}
	
	
	
	
	
	public String getInsperUrlWebService() {
		return getString("insperUrlWebService");
	}
	
	public void setInsperUrlWebService(String insperUrlWebService) {
		super.put("insperUrlWebService", insperUrlWebService);
	}
	
	/**
	 * The key spells Aonline with a lowercase o, unlike the method name; the user and password
	 * accessors below do the same.
	 */
	public String getInsperCodSistemaAOnline() {
		return getString("insperCodSistemaAonline");
	}
	
	public void setInsperCodSistemaAOnline(String insperCodSistemaAonline) {
		super.put("insperCodSistemaAonline", insperCodSistemaAonline);
	}
	
	public String getInsperUsuarioIntegracaoAOnline() {
		return getString("insperUsuarioIntegracaoAonline");
	}
	
	public void setInsperUsuarioIntegracaoAOnline(String insperUsuarioIntegracaoAonline) {
		super.put("insperUsuarioIntegracaoAonline", insperUsuarioIntegracaoAonline);
	}
	
	public String getInsperSenhaIntegracaoAOnline() {
		return getString("insperSenhaIntegracaoAonline");
	}
	
	public void setInsperSenhaIntegracaoAOnline(String insperSenhaIntegracaoAonline) {
		super.put("insperSenhaIntegracaoAonline", insperSenhaIntegracaoAonline);
	}
	
	public String getInsperCodSistemaVestibular() {
		return getString("insperCodSistemaVestibular");
	}
	
	public void setInsperCodSistemaVestibular(String insperCodSistemaVestibular) {
		super.put("insperCodSistemaVestibular", insperCodSistemaVestibular);
	}
	
	
	
	public String getBraspagMerchantId(){
		return getString("braspagMerchantId");
	}
	
	public void setBraspagMerchantId(String braspagMerchantId){
		super.put("braspagMerchantId",braspagMerchantId);
	}
	
	public String getBraspagAdquirente(){
		return getString("braspagAdquirente");
	}
	
	public void setBraspagAdquirente(String braspagAdquirente){
		super.put("braspagAdquirente",braspagAdquirente);
	}
	
	public String getBraspagPais(){
		return getString("braspagPais");
	}
	
	public void setBraspagPais(String braspagPais){
		super.put("braspagPais",braspagPais);
	}
	
	public String getBraspagMoeda(){
		return getString("braspagMoeda");
	}
	
	public void setBraspagMoeda(String braspagMoeda){
		super.put("braspagMoeda",braspagMoeda);
	}
	
	public String getBraspagPlanoDePagamento(){
		return getString("braspagPlanoDePagamento");
	}
	
	public void setBraspagPlanoDePagamento(String braspagPlanoDePagamento){
		super.put("braspagPlanoDePagamento",braspagPlanoDePagamento);
	}
	
	/**
	 * This production flag uses its own key, independent of the shared ehProducao key that two
	 * earlier groups read.
	 */
	public String getBraspagEhProducao() {
		return getString("braspagEhProducao");
	}

	public void setBraspagEhProducao(String ehProducao) {
		super.put("braspagEhProducao", ehProducao);
	}
	
	
	
}
