/*
 * Maps each row of LY_ALUNO_RELATORIO to a JPA entity that ties one Aluno to one
 * RelatorioAvaliacao, with an optional Docente, user, status, date and note. It also exposes a set
 * of AlunoRelatorioDetalhe rows. That set is the inverse side of a one-to-many:
 * AlunoRelatorioDetalhe holds the ID_ALUNO_RELATORIO foreign key, so the link is written from that
 * side. All associations are lazy and mapped on the getters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ALUNO_RELATORIO")
public class AlunoRelatorio implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idAlunoRelatorio;
	private RelatorioAvaliacao relatorioAvaliacao;
	private Aluno aluno;
	private Docente docente;
	private String usuario;
	private String situacao;
	private Date data;
	private String observacao;
	/**
	 * Starts as an empty set, so a newly built instance returns an empty collection rather than
	 * null. The capacity of 0 only sizes the initial table.
	 */
	private Set<AlunoRelatorioDetalhe> alunoRelatorioDetalhes = new HashSet<AlunoRelatorioDetalhe>(0);

	public AlunoRelatorio() {
	}

	/**
	 * Takes the id and the two not-null associations. The optional fields stay null, and the
	 * detail set stays empty.
	 */
	public AlunoRelatorio(long idAlunoRelatorio, RelatorioAvaliacao relatorioAvaliacao, Aluno aluno) {
		this.idAlunoRelatorio = idAlunoRelatorio;
		this.relatorioAvaliacao = relatorioAvaliacao;
		this.aluno = aluno;
	}

	/**
	 * Stores the given set reference itself, not a copy. Passing null makes
	 * getAlunoRelatorioDetalhes return null.
	 */
	public AlunoRelatorio(long idAlunoRelatorio, RelatorioAvaliacao relatorioAvaliacao, Aluno aluno, Docente docente, String usuario,
			String situacao, Date data, String observacao, Set<AlunoRelatorioDetalhe> alunoRelatorioDetalhes) {
		this.idAlunoRelatorio = idAlunoRelatorio;
		this.relatorioAvaliacao = relatorioAvaliacao;
		this.aluno = aluno;
		this.docente = docente;
		this.usuario = usuario;
		this.situacao = situacao;
		this.data = data;
		this.observacao = observacao;
		this.alunoRelatorioDetalhes = alunoRelatorioDetalhes;
	}

	/**
	 * The id has no generated-value strategy, so it must be set before persisting.
	 */
	@Id
	@Column(name = "ID_ALUNO_RELATORIO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdAlunoRelatorio() {
		return this.idAlunoRelatorio;
	}

	public void setIdAlunoRelatorio(long idAlunoRelatorio) {
		this.idAlunoRelatorio = idAlunoRelatorio;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_RELATORIO_AVALIACAO", nullable = false)
	public RelatorioAvaliacao getRelatorioAvaliacao() {
		return this.relatorioAvaliacao;
	}

	public void setRelatorioAvaliacao(RelatorioAvaliacao relatorioAvaliacao) {
		this.relatorioAvaliacao = relatorioAvaliacao;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * NUM_FUNC carries no not-null constraint, so a report may exist without a Docente.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * USUARIO is limited to 15 characters and SITUACAO to 20, per these column mappings.
	 */
	@Column(name = "USUARIO", length = 15)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name = "SITUACAO", length = 20)
	public String getSituacao() {
		return this.situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "OBSERVACAO", length = 2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * Because of mappedBy, adding an AlunoRelatorioDetalhe to this set alone writes nothing to the
	 * database. The detail's alunoRelatorio must be set for ID_ALUNO_RELATORIO to be stored. No
	 * cascade is declared, so details are persisted and removed on their own.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "alunoRelatorio")
	public Set<AlunoRelatorioDetalhe> getAlunoRelatorioDetalhes() {
		return this.alunoRelatorioDetalhes;
	}

	public void setAlunoRelatorioDetalhes(Set<AlunoRelatorioDetalhe> alunoRelatorioDetalhes) {
		this.alunoRelatorioDetalhes = alunoRelatorioDetalhes;
	}

}
