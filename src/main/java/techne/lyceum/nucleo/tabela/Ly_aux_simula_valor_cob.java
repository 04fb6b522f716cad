/*
 * Maps one row of LY_AUX_SIMULA_VALOR_COB, whose values live in the inherited Entidade store under
 * lowercase keys. SESSAO_ID, COBRANCA and NUMERO_COBR together form a composite key declared
 * through @IdClass. getPK copies those three values into a Ly_aux_simula_valor_cobId. The amount
 * column is rounded to two decimal places whenever it is set.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_aux_simula_valor_cobId.class)
@Table(name="LY_AUX_SIMULA_VALOR_COB")
public class Ly_aux_simula_valor_cob extends Entidade implements Serializable {
	

	private static final long serialVersionUID = 1L;
	
	
	@Id
	@Column(name="SESSAO_ID", nullable=false, length=40)
	@NotNull
	@Size(max=40, message="deve ter no máximo {max} caracteres")	
	public String getSessao_id() {
		return super.getString("sessao_id");
	}

	public void setSessao_id(String sessao_id) {
		super.put("sessao_id", sessao_id);
	}


	@Id
	@Column(name="COBRANCA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getCobranca() {
		return super.getLong("cobranca");
	}

	public void setCobranca(Long cobranca) {
		super.put("cobranca", cobranca);
	}


	@Id
	@Column(name="NUMERO_COBR", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getNumero_cobr() {
		return super.getLong("numero_cobr");
	}

	public void setNumero_cobr(Long numero_cobr) {
		super.put("numero_cobr", numero_cobr);
	}


	@Column(name="RESP", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}

	public void setResp(String resp) {
		super.put("resp", resp);
	}


	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}


	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}


	@Column(name="MES", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getMes() {
		return super.getByte("mes");
	}

	public void setMes(Byte mes) {
		super.put("mes", mes);
	}


	@Column(name="VALOR_COBR", nullable=false, precision=10, scale=2)
	@NotNull
	@Digits(integer=10, fraction=2)
	public BigDecimal getValor_cobr() {
		return super.getBigDecimal("valor_cobr");
	}

	public void setValor_cobr(BigDecimal valor_cobr) {
		// Rounds to the column's scale of 2 with HALF_UP before storing, so 10.005 becomes 10.01
		// and 10.004 becomes 10.00; null is stored as null. This keeps @Digits(fraction=2) from
		// rejecting values set with more decimals.
		super.put("valor_cobr", valor_cobr == null ? null : valor_cobr.setScale(2, RoundingMode.HALF_UP));
	}
	
	
	@Transient
	@Override
	public Serializable getPK() {
		// Builds a fresh key on every call from the current values, so later changes to the entity
		// do not show up in a key already returned.
		Ly_aux_simula_valor_cobId pk = new Ly_aux_simula_valor_cobId();
		pk.setSessao_id(this.getSessao_id());
		pk.setCobranca(this.getCobranca());
		pk.setNumero_cobr(this.getNumero_cobr());
		return pk;
	}
}
