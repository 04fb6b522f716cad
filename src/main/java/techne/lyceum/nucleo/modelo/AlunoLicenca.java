/*
 * Maps each row of LY_ALUNO_LICENCA to a JPA entity holding a description, a start and an end
 * timestamp and an optional update stamp, all tied to one Matricula row. JPA reads and writes the
 * state through the getters, because the mapping annotations sit on them and not on the fields.
 * The Matricula link is loaded lazily through a five-column foreign key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ALUNO_LICENCA")
public class AlunoLicenca implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idAlunoLicenca;
	private Matricula matricula;
	private String descricao;
	private Date dtInicio;
	private Date dtFim;
	private Date stampAtualizacao;

	public AlunoLicenca() {
	}

	/**
	 * Leaves stampAtualizacao null, which STAMP_ATUALIZACAO allows. Every other mapped column here
	 * is declared not null, so callers should pass non-null values before persisting.
	 */
	public AlunoLicenca(long idAlunoLicenca, Matricula matricula, String descricao, Date dtInicio, Date dtFim) {
		this.idAlunoLicenca = idAlunoLicenca;
		this.matricula = matricula;
		this.descricao = descricao;
		this.dtInicio = dtInicio;
		this.dtFim = dtFim;
	}

	public AlunoLicenca(long idAlunoLicenca, Matricula matricula, String descricao, Date dtInicio, Date dtFim,
			Date stampAtualizacao) {
		this.idAlunoLicenca = idAlunoLicenca;
		this.matricula = matricula;
		this.descricao = descricao;
		this.dtInicio = dtInicio;
		this.dtFim = dtFim;
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * No generated-value strategy is declared, so the application must assign the id before
	 * persisting. A fresh instance from the no-argument constructor carries 0.
	 */
	@Id
	@Column(name = "ID_ALUNO_LICENCA", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdAlunoLicenca() {
		return this.idAlunoLicenca;
	}

	public void setIdAlunoLicenca(long idAlunoLicenca) {
		this.idAlunoLicenca = idAlunoLicenca;
	}

	/**
	 * Lazy loading means the Matricula may be a proxy that is only filled on first access, which
	 * needs an open persistence context. The join uses ALUNO, DISCIPLINA, TURMA, ANO and SEMESTRE,
	 * each matching the same-named column on the Matricula side, and all five are declared not
	 * null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false),
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false) })
	public Matricula getMatricula() {
		return this.matricula;
	}

	public void setMatricula(Matricula matricula) {
		this.matricula = matricula;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 2000)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INICIO", nullable = false, length = 23)
	public Date getDtInicio() {
		return this.dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	/**
	 * Neither setter compares DT_FIM with DT_INICIO, so any ordering between the two dates is left
	 * to the callers.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM", nullable = false, length = 23)
	public Date getDtFim() {
		return this.dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

}
