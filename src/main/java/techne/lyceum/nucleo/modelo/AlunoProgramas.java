/*
 * Maps each row of LY_ALUNO_PROGRAMAS to a JPA entity that links one Aluno to one
 * UnidadeEnsinoProgramas, with optional start and end timestamps. Both links are lazy many-to-one
 * associations through single foreign-key columns. All the mapping is on the getters, so JPA uses
 * property access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ALUNO_PROGRAMAS")
public class AlunoProgramas implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idAlunoProgramas;
	private Aluno aluno;
	private UnidadeEnsinoProgramas unidadeEnsinoProgramas;
	private Date dtInicio;
	private Date dtFim;

	public AlunoProgramas() {
	}

	/**
	 * Sets only the id, leaving both associations and both dates null. None of their columns is
	 * declared not null, so such an instance is valid for this mapping as it stands.
	 */
	public AlunoProgramas(long idAlunoProgramas) {
		this.idAlunoProgramas = idAlunoProgramas;
	}

	public AlunoProgramas(long idAlunoProgramas, Aluno aluno, UnidadeEnsinoProgramas unidadeEnsinoProgramas, Date dtInicio, Date dtFim) {
		this.idAlunoProgramas = idAlunoProgramas;
		this.aluno = aluno;
		this.unidadeEnsinoProgramas = unidadeEnsinoProgramas;
		this.dtInicio = dtInicio;
		this.dtFim = dtFim;
	}

	/**
	 * The id is not generated, so callers assign it before persisting; the no-argument constructor
	 * leaves it at 0.
	 */
	@Id
	@Column(name = "ID_ALUNO_PROGRAMAS", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdAlunoProgramas() {
		return this.idAlunoProgramas;
	}

	public void setIdAlunoProgramas(long idAlunoProgramas) {
		this.idAlunoProgramas = idAlunoProgramas;
	}

	/**
	 * The ALUNO join column carries no not-null constraint, so the student link may be left null.
	 * When it is set, a lazily loaded proxy may stand in for the Aluno until first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO")
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * Like the student link, ID_UNIDADE_ENSINO_PROGRAMAS is optional in this mapping and is
	 * fetched lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_UNIDADE_ENSINO_PROGRAMAS")
	public UnidadeEnsinoProgramas getUnidadeEnsinoProgramas() {
		return this.unidadeEnsinoProgramas;
	}

	public void setUnidadeEnsinoProgramas(UnidadeEnsinoProgramas unidadeEnsinoProgramas) {
		this.unidadeEnsinoProgramas = unidadeEnsinoProgramas;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INICIO", length = 23)
	public Date getDtInicio() {
		return this.dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM", length = 23)
	public Date getDtFim() {
		return this.dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}

}
