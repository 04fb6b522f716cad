/*
 * Maps LY_JUR_VARA, keyed by a code of up to 20 characters with a required description and
 * responsible defender, and exposes the JurPessoaAcoes rows assigned to each vara.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_JUR_VARA")
public class JurVara implements Serializable {

	private static final long serialVersionUID = 1L;
	private String vara;
	private String descricao;
	private String defensorResp;
	/**
	 * Empty by default; the four-argument constructor and the setter replace it with the caller's
	 * set.
	 */
	private Set<JurPessoaAcoes> jurPessoaAcoeses = new HashSet<JurPessoaAcoes>(0);

	public JurVara() {
	}

	/**
	 * All three values map to non-nullable columns, so each must be non-null before the entity is
	 * flushed or the database rejects the insert.
	 */
	public JurVara(String vara, String descricao, String defensorResp) {
		this.vara = vara;
		this.descricao = descricao;
		this.defensorResp = defensorResp;
	}

	public JurVara(String vara, String descricao, String defensorResp,
			Set<JurPessoaAcoes> jurPessoaAcoeses) {
		this.vara = vara;
		this.descricao = descricao;
		this.defensorResp = defensorResp;
		this.jurPessoaAcoeses = jurPessoaAcoeses;
	}

	@Id
	@Column(name = "VARA", unique = true, nullable = false, length = 20)
	public String getVara() {
		return this.vara;
	}

	public void setVara(String vara) {
		this.vara = vara;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "DEFENSOR_RESP", nullable = false, length = 100)
	public String getDefensorResp() {
		return this.defensorResp;
	}

	public void setDefensorResp(String defensorResp) {
		this.defensorResp = defensorResp;
	}

	/**
	 * This is the inverse side of the jurVara property in JurPessoaAcoes, so only changes made on
	 * that side reach the database, and the set loads on first access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "jurVara")
	public Set<JurPessoaAcoes> getJurPessoaAcoeses() {
		return this.jurPessoaAcoeses;
	}

	public void setJurPessoaAcoeses(Set<JurPessoaAcoes> jurPessoaAcoeses) {
		this.jurPessoaAcoeses = jurPessoaAcoeses;
	}

}
