/*
 * Holds the seven values that together identify one row of Ly_aux_lanc_deb_boleto, as a
 * serializable key object that JPA can embed. It is filled either by the full constructor or by
 * the no-argument one followed by the setters. Column mapping and validation sit on the getters,
 * so JPA reads the fields through property access. equals and hashCode both use all seven fields,
 * so equal keys match in hash-based collections and in the persistence context.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Modelo de Chave Primária da Entidade Ly_aux_lanc_deb_boleto
 */
@Embeddable
public class Ly_aux_lanc_deb_boletoId implements Serializable {
	
	private static final long serialVersionUID = 1L;

	
	private String sessao_id;
	private String resp;
	private String aluno;
	private Short ano;
	private Byte periodo;
	private Short parcela;
	private Date dt_venc;

	
	public Ly_aux_lanc_deb_boletoId(String sessao_id, String resp, String aluno, Short ano, Byte periodo, Short parcela, Date dt_venc) {
		this.sessao_id = sessao_id;
		this.resp = resp;
		this.aluno = aluno;
		this.ano = ano;
		this.periodo = periodo;
		this.parcela = parcela;
		this.dt_venc = dt_venc;
	}

	/**
	 * JPA needs this constructor: it creates the key empty and then fills it through the setters.
	 */
	public Ly_aux_lanc_deb_boletoId() {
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


	@Column(name="RESP", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getResp() {
		return this.resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}


	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}


	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}


	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}


	@Column(name="PARCELA", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getParcela() {
		return this.parcela;
	}

	public void setParcela(Short parcela) {
		this.parcela = parcela;
	}


	/**
	 * equals compares this value with Date.equals, so two due dates must agree to the millisecond
	 * for the keys to match.
	 */
	@Column(name="DT_VENC", nullable=false, length=23)
	@NotNull
	public Date getDt_venc() {
		return this.dt_venc;
	}

	public void setDt_venc(Date dt_venc) {
		this.dt_venc = dt_venc;
	}
	

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_aux_lanc_deb_boletoId)) {
			return false;
		}
		Ly_aux_lanc_deb_boletoId castOther = (Ly_aux_lanc_deb_boletoId) other;
		// Each field goes through Objects.equals, so two null fields count as equal instead of
		// throwing. The instanceof check above already returns false for a null argument.
		return Objects.equals(sessao_id, castOther.sessao_id)
				&& Objects.equals(resp, castOther.resp)
				&& Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(parcela, castOther.parcela)
				&& Objects.equals(dt_venc, castOther.dt_venc);
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields that equals compares, which keeps the equals/hashCode
		// contract. Changing any field while the key sits in a HashMap or HashSet leaves it filed
		// under the old hash.
		return Objects.hash(sessao_id, resp, aluno, ano, periodo, parcela, dt_venc);
	}
}
