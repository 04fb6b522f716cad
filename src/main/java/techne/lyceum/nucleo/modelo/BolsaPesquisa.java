/*
 * Maps LY_BOLSA_PESQUISA to an entity keyed like Bolsa, by student code and sequence number, but
 * through its own BolsaPesquisaId. Unlike Bolsa, the type is a plain string column rather than a
 * link, entidade is required and shorter, and the start date is required. The student link reads
 * the key's ALUNO column and cannot write it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_BOLSA_PESQUISA")
public class BolsaPesquisa implements Serializable {

	private static final long serialVersionUID = 1L;
	private BolsaPesquisaId id;
	private Aluno aluno;
	private String tipoBolsa;
	private String motivo;
	private Date dtini;
	private Date dtfim;
	private String entidade;

	public BolsaPesquisa() {
	}

	/**
	 * Sets the properties whose columns are non-null: the key, student, type, start date and
	 * entidade. motivo and dtfim remain null.
	 */
	public BolsaPesquisa(BolsaPesquisaId id, Aluno aluno, String tipoBolsa,
			Date dtini, String entidade) {
		this.id = id;
		this.aluno = aluno;
		this.tipoBolsa = tipoBolsa;
		this.dtini = dtini;
		this.entidade = entidade;
	}

	public BolsaPesquisa(BolsaPesquisaId id, Aluno aluno, String tipoBolsa,
			String motivo, Date dtini, Date dtfim, String entidade) {
		this.id = id;
		this.aluno = aluno;
		this.tipoBolsa = tipoBolsa;
		this.motivo = motivo;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.entidade = entidade;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "numBolsa", column = @Column(name = "NUM_BOLSA", nullable = false, precision = 10, scale = 0)) })
	public BolsaPesquisaId getId() {
		return this.id;
	}

	public void setId(BolsaPesquisaId id) {
		this.id = id;
	}

	/**
	 * This link is read-only, so changing the student requires changing the key's aluno.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * The type is stored as a raw 20-character code with no relation mapping, so JPA loads no
	 * TipoBolsa for it.
	 */
	@Column(name = "TIPO_BOLSA", nullable = false, length = 20)
	public String getTipoBolsa() {
		return this.tipoBolsa;
	}

	public void setTipoBolsa(String tipoBolsa) {
		this.tipoBolsa = tipoBolsa;
	}

	@Column(name = "MOTIVO", length = 50)
	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI", nullable = false, length = 23)
	public Date getDtini() {
		return this.dtini;
	}

	public void setDtini(Date dtini) {
		this.dtini = dtini;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	/**
	 * Here entidade is required and limited to 20 characters, against 50 and optional in Bolsa, so
	 * a value copied from a Bolsa may not fit.
	 */
	@Column(name = "ENTIDADE", nullable = false, length = 20)
	public String getEntidade() {
		return this.entidade;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

}
