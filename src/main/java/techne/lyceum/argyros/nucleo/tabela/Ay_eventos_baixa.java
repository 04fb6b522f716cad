/*
 * Maps table AY_EVENTOS_BAIXA, keyed by the event number alone, so each event number has at most
 * one row, with no budget year in the key. A row holds an optional tipo_baixa text and seven
 * required one-character flags. Values are kept in the inherited Entidade map. getPK returns the
 * event number itself instead of a composite id object.
 */
package techne.lyceum.argyros.nucleo.tabela;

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
@Table(name="AY_EVENTOS_BAIXA")
public class Ay_eventos_baixa extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is evento_num alone, unlike Ay_evento, whose key also includes orc_ano.
	 */
	@Id
	@Column(name = "EVENTO_NUM", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return super.getInteger("evento_num");
	}
	
	public void setEvento_num(Integer evento_num) {
		super.put("evento_num", evento_num);
	}

	/**
	 * tipo_baixa is optional text of up to 40 characters.
	 */
	@Column(name = "TIPO_BAIXA", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_baixa() {
		return super.getString("tipo_baixa");
	}
	
	public void setTipo_baixa(String tipo_baixa) {
		super.put("tipo_baixa", tipo_baixa);
	}

	/**
	 * This flag and the six below it are required. Validation checks only that they are non-null
	 * and at most one character long.
	 */
	@Column(name = "RECEBIMENTO", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRecebimento() {
		return super.getString("recebimento");
	}
	
	public void setRecebimento(String recebimento) {
		super.put("recebimento", recebimento);
	}

	@Column(name = "BAIXA", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBaixa() {
		return super.getString("baixa");
	}
	
	public void setBaixa(String baixa) {
		super.put("baixa", baixa);
	}

	@Column(name = "DESCONTO", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDesconto() {
		return super.getString("desconto");
	}
	
	public void setDesconto(String desconto) {
		super.put("desconto", desconto);
	}

	@Column(name = "COB_ENCARGO", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCob_encargo() {
		return super.getString("cob_encargo");
	}
	
	public void setCob_encargo(String cob_encargo) {
		super.put("cob_encargo", cob_encargo);
	}

	@Column(name = "BAIXA_ENCARGO", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBaixa_encargo() {
		return super.getString("baixa_encargo");
	}
	
	public void setBaixa_encargo(String baixa_encargo) {
		super.put("baixa_encargo", baixa_encargo);
	}

	@Column(name = "DESCONTO_ENCARGO", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDesconto_encargo() {
		return super.getString("desconto_encargo");
	}
	
	public void setDesconto_encargo(String desconto_encargo) {
		super.put("desconto_encargo", desconto_encargo);
	}

	@Column(name = "AMAIOR", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAmaior() {
		return super.getString("amaior");
	}
	
	public void setAmaior(String amaior) {
		super.put("amaior", amaior);
	}

	/**
	 * The Integer is returned directly. Integer is Serializable and compares by value, so it works
	 * as the key the way the composite id classes do in the other entities.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		return getEvento_num();
	}
}
