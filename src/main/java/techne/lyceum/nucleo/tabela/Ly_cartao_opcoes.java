/*
 * Maps LY_CARTAO_OPCOES to a JPA entity whose column values are kept in the key/value storage
 * inherited from Entidade. Each getter reads its value, and the matching setter writes it, under
 * the same lowercase key. The key CHAVE is a Long supplied by the caller, not generated.
 * CONFIRMA_CAPTURA, TOKEN and URL_WEBSERVICE are the required text columns; the rest are optional
 * text limited by @Size.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_CARTAO_OPCOES")
public class Ly_cartao_opcoes extends Entidade implements Serializable {

	private static final long		serialVersionUID	= 1L;

    @Id
    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return super.getLong("chave");
	}
	public void setChave(Long chave) {
		super.put("chave", chave);
	}
    
    @Column(name = "MERCHID", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getMerchid() {
		return super.getString("merchid");
	}
	public void setMerchid(String merchid) {
		super.put("merchid", merchid);
	}
    
    @Column(name = "CONFIRMA_CAPTURA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getConfirma_captura() {
		return super.getString("confirma_captura");
	}
	public void setConfirma_captura(String confirma_captura) {
		super.put("confirma_captura", confirma_captura);
	}
    
    @Column(name = "FREE", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getFree() {
		return super.getString("free");
	}
	public void setFree(String free) {
		super.put("free", free);
	}
    
    @Column(name = "TOKEN", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getToken() {
		return super.getString("token");
	}
	public void setToken(String token) {
		super.put("token", token);
	}
    
    /**
     * DADOS_COMPLEMENTARES allows up to 1000 characters, the largest limit in this table.
     */
    @Column(name = "DADOS_COMPLEMENTARES", length = 1000)
    @Size(max = 1000, message = "deve ter no máximo {max} caracteres")
	public String getDados_complementares() {
		return super.getString("dados_complementares");
	}
	public void setDados_complementares(String dados_complementares) {
		super.put("dados_complementares", dados_complementares);
	}
    
    @Column(name = "URL_WEBSERVICE", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getUrl_webservice() {
		return super.getString("url_webservice");
	}
	public void setUrl_webservice(String url_webservice) {
		super.put("url_webservice", url_webservice);
	}
    
    @Column(name = "GATEWAYS_ONLINE", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getGateways_online() {
		return super.getString("gateways_online");
	}
	public void setGateways_online(String gateways_online) {
		super.put("gateways_online", gateways_online);
	}

	@Override
	@Transient
	public Serializable getPK() {
		return getChave();
	}
}
