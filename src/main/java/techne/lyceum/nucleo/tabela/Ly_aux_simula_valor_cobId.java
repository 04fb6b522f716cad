/*
 * Holds the three values that identify a Ly_aux_simula_valor_cob row; that entity uses it as its
 * @IdClass and builds it in getPK. equals and hashCode cover the same three fields, each compared
 * through the null-safe helper igual. This lets equal keys be found in hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Modelo de Chave Primária da Entidade LY_AUX_SIMULA_VALOR_COB
 */
 @Embeddable
public class Ly_aux_simula_valor_cobId implements Serializable {
	
	
	private static final long serialVersionUID = 1L;
	
		
	private String sessao_id;
	private Long cobranca;
	private Long numero_cobr;

	
	public Ly_aux_simula_valor_cobId(String sessao_id, Long cobranca, Long numero_cobr) {
		this.sessao_id = sessao_id;
		this.cobranca = cobranca;
		this.numero_cobr = numero_cobr;
	}

	public Ly_aux_simula_valor_cobId() {
	}
	
	
	@Column(name="SESSAO_ID", nullable=false, length=40)
	@NotNull
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getSessao_id() {
		return this.sessao_id;
	}

	public void setSessao_id(String sessao_id) {
		this.sessao_id = sessao_id;
	}


	@Column(name="COBRANCA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}


	@Column(name="NUMERO_COBR", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getNumero_cobr() {
		return this.numero_cobr;
	}

	public void setNumero_cobr(Long numero_cobr) {
		this.numero_cobr = numero_cobr;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_aux_simula_valor_cobId)) {
			return false;
		}
		Ly_aux_simula_valor_cobId other = (Ly_aux_simula_valor_cobId) obj;
		// Compares the fields in key order and stops at the first difference; null equals only
		// null.
		return igual(sessao_id, other.sessao_id) && igual(cobranca, other.cobranca)
				&& igual(numero_cobr, other.numero_cobr);
	}

	@Override
	public int hashCode() {
		// Uses 17/31 combining, with 0 standing in for a null field. With all three fields null
		// the result is 17 * 31 * 31 * 31 = 506447.
		int result = 17;
		result = 31 * result + (sessao_id == null ? 0 : sessao_id.hashCode());
		result = 31 * result + (cobranca == null ? 0 : cobranca.hashCode());
		result = 31 * result + (numero_cobr == null ? 0 : numero_cobr.hashCode());
		return result;
	}

	private static boolean igual(Object a, Object b) {
		// Returns true for two nulls and false when only one is null. Otherwise it defers to
		// a.equals(b), so String and Long compare by value.
		return a == null ? b == null : a.equals(b);
	}

	
}
