/*
 * Maps one row of LY_OPCOES_OFERTA: a numbered option within an OfertaCurso at a UnidadeEnsino,
 * with optional disciplina, turma, ano, semestre and a schedule description. The table allows each
 * opcao number only once per oferta de curso. Unlike the key classes, it defines no equals or
 * hashCode, so instances compare by identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity @Table(name = "LY_OPCOES_OFERTA", uniqueConstraints = @UniqueConstraint(columnNames = { "OPCAO", "OFERTA_DE_CURSO" }))
public class OpcoesOferta implements Serializable {

	private static final long serialVersionUID = 1L;
	// No generator is declared on the @Id, so JPA expects the caller to assign this value before
	// persisting.
	private long idOpcoesOferta;
	private OfertaCurso ofertaCurso;
	private UnidadeEnsino unidadeEnsino;
	private long opcao;
	private String disciplina;
	private String turma;
	// Here and for semestre, wrapper types let the nullable ANO and SEMESTRE columns be read as
	// null instead of 0.
	private Short ano;
	private Byte semestre;
	private String horarioDescricao;

	public OpcoesOferta() {
	}

	// Sets only the fields mapped to non-nullable columns; disciplina, turma, ano, semestre and
	// horarioDescricao stay null.
	public OpcoesOferta(long idOpcoesOferta, OfertaCurso ofertaCurso, UnidadeEnsino unidadeEnsino, long opcao) {
		this.idOpcoesOferta = idOpcoesOferta;
		this.ofertaCurso = ofertaCurso;
		this.unidadeEnsino = unidadeEnsino;
		this.opcao = opcao;
	}

	public OpcoesOferta(long idOpcoesOferta, OfertaCurso ofertaCurso, UnidadeEnsino unidadeEnsino, long opcao,
			String disciplina, String turma, Short ano, Byte semestre, String horarioDescricao) {
		this.idOpcoesOferta = idOpcoesOferta;
		this.ofertaCurso = ofertaCurso;
		this.unidadeEnsino = unidadeEnsino;
		this.opcao = opcao;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.horarioDescricao = horarioDescricao;
	}

	@Id

	@Column(name = "ID_OPCOES_OFERTA", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdOpcoesOferta() {
		return this.idOpcoesOferta;
	}

	public void setIdOpcoesOferta(long idOpcoesOferta) {
		this.idOpcoesOferta = idOpcoesOferta;
	}

	// Both associations load lazily and their join columns are non-nullable. The referenced
	// OfertaCurso and UnidadeEnsino must be set before the row is written, and reading them later
	// fetches them on demand.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OFERTA_DE_CURSO", nullable = false)
	public OfertaCurso getOfertaCurso() {
		return this.ofertaCurso;
	}

	public void setOfertaCurso(OfertaCurso ofertaCurso) {
		this.ofertaCurso = ofertaCurso;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE", nullable = false)
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	// Together with OFERTA_DE_CURSO this column forms the unique pair, so the database rejects a
	// second option with the same number on the same oferta.
	@Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	public long getOpcao() {
		return this.opcao;
	}

	public void setOpcao(long opcao) {
		this.opcao = opcao;
	}

	@Column(name = "DISCIPLINA", length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", precision = 2, scale = 0)
	public Byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "HORARIO_DESCRICAO", length = 100)
	public String getHorarioDescricao() {
		return this.horarioDescricao;
	}

	public void setHorarioDescricao(String horarioDescricao) {
		this.horarioDescricao = horarioDescricao;
	}

}
