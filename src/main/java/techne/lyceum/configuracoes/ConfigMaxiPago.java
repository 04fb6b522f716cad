/*
 * Holds the "MaxiPago" settings as string entries in the inherited Configuracao store, each read
 * with getString and written with put under a fixed key. fraudCheck and chargeInterest pass
 * through sn with "S" as a second argument; the other values are stored unchanged.
 */
package techne.lyceum.configuracoes;

public class ConfigMaxiPago extends Configuracao {

	@Override
	public String getNomeConfiguracao() {
		return "MaxiPago";
	}

	public String getMerchantId() {
		return this.getString("merchantId");
	}

	public void setMerchantId(String merchantId) {
		this.put("merchantId", merchantId);
	}

	public String getMerchantKey() {
		return this.getString("merchantKey");
	}

	public void setMerchantKey(String merchantKey) {
		this.put("merchantKey", merchantKey);
	}

	public String getFraudCheck() {
		return this.getString("fraudCheck");
	}

	public void setFraudCheck(String fraudCheck) {
		this.put("fraudCheck", sn(fraudCheck, "S"));
	}

	/**
	 * The stored key is processorId, not a name matching the method, so this getter and
	 * setAdquirinteId must keep that same literal.
	 */
	public String getAdquirinteId() {
		return this.getString("processorId");
	}

	public void setAdquirinteId(String processorId) {
		this.put("processorId", processorId);
	}

	public String getChargeInterest() {
		return this.getString("chargeInterest");
	}

	public void setChargeInterest(String chargeInterest) {
		this.put("chargeInterest", sn(chargeInterest, "S"));
	}

	public String getCodigoMoeda() {
		return this.getString("moedaCodigo");
	}

	public void setCodigoMoeda(String moedaCodigo) {
		this.put("moedaCodigo", moedaCodigo);
	}

	public String getEhProducao() {
		return this.getString("ehProducao");
	}

	public void setEhProducao(String ehProducao) {
		this.put("ehProducao", ehProducao);
	}
}
