/*
 * Entity for table LY_PLANO_PER_PARC_AUX whose six @Id properties, sessao_id through parcela, form
 * a composite key that Ly_plano_per_parc_auxId mirrors through @IdClass. The property names and
 * types there must match these getters. Only percent_divida_aluno is a non-key column, and the
 * values live in plain fields of this class rather than in an inherited store.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(Ly_plano_per_parc_auxId.class)
@Table(name = "LY_PLANO_PER_PARC_AUX")
public class Ly_plano_per_parc_aux implements Serializable {

	private String sessao_id;
	private String resp;
	private Short ano;
	private Byte periodo;
	private String aluno;
	private Long parcela;
	private BigDecimal percent_divida_aluno;

	@Id 
	@Column(name = "SESSAO_ID", nullable = false, length = 40)
	public String getSessao_id() {
		return sessao_id;
	}

	public void setSessao_id(String sessao_id) {
		this.sessao_id = sessao_id;
	}
	
	@Id 
	@Column(name = "RESP", nullable = false, length = 20)
	public String getResp() {
		return resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Id 
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	/**
	 * The value is held in a Byte field but exposed as a primitive byte to match the id class.
	 * Reading it before setPeriodo is called unboxes null and throws NullPointerException.
	 */
	@Id 
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return periodo.byteValue();
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Id 
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Id 
	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	public Long getParcela() {
		return parcela;
	}

	public void setParcela(Long parcela) {
		this.parcela = parcela;
	}

	/**
	 * Nullable column with four decimal places. The setter stores the value exactly as given,
	 * without rescaling it to that scale.
	 */
	@Column(name = "PERCENT_DIVIDA_ALUNO", precision = 12, scale = 4)
	public BigDecimal getPercent_divida_aluno() {
		return percent_divida_aluno;
	}

	public void setPercent_divida_aluno(BigDecimal percent_divida_aluno) {
		this.percent_divida_aluno = percent_divida_aluno;
	}

}
