/*
 * JPA entity for table LY_TURNO, keyed by the string codTurno that the application assigns, with
 * mnemonico, descricao and an update timestamp. Thirteen lazily loaded one-to-many sets point back
 * at it, and each is mapped by a "turno" property on the other entity. Because the other entity
 * owns each relation, its turno reference is what gets written to the database. Adding an element
 * to one of these sets without setting that reference stores no link.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_TURNO")
public class Turno implements Serializable {

	private static final long serialVersionUID = 1L;
	private String codTurno;
	private String mnemonico;
	private String descricao;
	private Date stampAtualizacao;
	/**
	 * Each set starts empty with capacity 0, so a Turno built with the no-argument or the
	 * two-argument constructor never returns null from these getters.
	 */
	private Set<AssociacaoTurmaDisc> associacaoTurmaDiscs = new HashSet<AssociacaoTurmaDisc>(0);
	private Set<Lotacao> lotacaos = new HashSet<Lotacao>(0);
	private Set<Turma> turmas = new HashSet<Turma>(0);
	private Set<HorOper> horOpers = new HashSet<HorOper>(0);
	private Set<SalaSerie> salaSeries = new HashSet<SalaSerie>(0);
	private Set<JurEquipe> jurEquipes = new HashSet<JurEquipe>(0);
	private Set<UnidadeEnsinoCursos> unidadeEnsinoCursoses = new HashSet<UnidadeEnsinoCursos>(0);
	private Set<Simulado> simulados = new HashSet<Simulado>(0);
	private Set<Agenda> agendas = new HashSet<Agenda>(0);
	private Set<AssociacaoTurmaMestre> associacaoTurmaMestres = new HashSet<AssociacaoTurmaMestre>(0);
	private Set<Curriculo> curriculos = new HashSet<Curriculo>(0);
	private Set<AssociacaoTurmaTurma> associacaoTurmaTurmas = new HashSet<AssociacaoTurmaTurma>(0);
	private Set<Feriado> feriados = new HashSet<Feriado>(0);

	/**
	 * No-argument constructor that JPA uses when it loads rows.
	 */
	public Turno() {
	}

	/**
	 * Fills only the two columns declared nullable = false. Every other value stays null or an
	 * empty set.
	 */
	public Turno(String codTurno, String mnemonico) {
		this.codTurno = codTurno;
		this.mnemonico = mnemonico;
	}

	/**
	 * Stores the caller's set references as they are, with no copy. Passing null for a set
	 * replaces the empty default with null.
	 */
	public Turno(String codTurno, String mnemonico, String descricao, Date stampAtualizacao, Set<AssociacaoTurmaDisc> associacaoTurmaDiscs,
			Set<Lotacao> lotacaos, Set<Turma> turmas, Set<HorOper> horOpers, Set<SalaSerie> salaSeries, Set<JurEquipe> jurEquipes,
			Set<UnidadeEnsinoCursos> unidadeEnsinoCursoses, Set<Simulado> simulados, Set<Agenda> agendas,
			Set<AssociacaoTurmaMestre> associacaoTurmaMestres, Set<Curriculo> curriculos, Set<AssociacaoTurmaTurma> associacaoTurmaTurmas,
			Set<Feriado> feriados) {
		this.codTurno = codTurno;
		this.mnemonico = mnemonico;
		this.descricao = descricao;
		this.stampAtualizacao = stampAtualizacao;
		this.associacaoTurmaDiscs = associacaoTurmaDiscs;
		this.lotacaos = lotacaos;
		this.turmas = turmas;
		this.horOpers = horOpers;
		this.salaSeries = salaSeries;
		this.jurEquipes = jurEquipes;
		this.unidadeEnsinoCursoses = unidadeEnsinoCursoses;
		this.simulados = simulados;
		this.agendas = agendas;
		this.associacaoTurmaMestres = associacaoTurmaMestres;
		this.curriculos = curriculos;
		this.associacaoTurmaTurmas = associacaoTurmaTurmas;
		this.feriados = feriados;
	}

	@Id
	@Column(name = "TURNO", unique = true, nullable = false, length = 20)
	public String getCodTurno() {
		return this.codTurno;
	}

	public void setCodTurno(String codTurno) {
		this.codTurno = codTurno;
	}

	/**
	 * Not null and at most 2 characters long.
	 */
	@Column(name = "MNEMONICO", nullable = false, length = 2)
	public String getMnemonico() {
		return this.mnemonico;
	}

	public void setMnemonico(String mnemonico) {
		this.mnemonico = mnemonico;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day, not only the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * Inverse side of the turno property on AssociacaoTurmaDisc. The set is loaded lazily on first
	 * access, which needs an open persistence context.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<AssociacaoTurmaDisc> getAssociacaoTurmaDiscs() {
		return this.associacaoTurmaDiscs;
	}

	/**
	 * Replaces the whole collection reference, and the same applies to the other set setters
	 * below.
	 */
	public void setAssociacaoTurmaDiscs(Set<AssociacaoTurmaDisc> associacaoTurmaDiscs) {
		this.associacaoTurmaDiscs = associacaoTurmaDiscs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<Lotacao> getLotacaos() {
		return this.lotacaos;
	}

	public void setLotacaos(Set<Lotacao> lotacaos) {
		this.lotacaos = lotacaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<Turma> getTurmas() {
		return this.turmas;
	}

	public void setTurmas(Set<Turma> turmas) {
		this.turmas = turmas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<HorOper> getHorOpers() {
		return this.horOpers;
	}

	public void setHorOpers(Set<HorOper> horOpers) {
		this.horOpers = horOpers;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<SalaSerie> getSalaSeries() {
		return this.salaSeries;
	}

	public void setSalaSeries(Set<SalaSerie> salaSeries) {
		this.salaSeries = salaSeries;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<JurEquipe> getJurEquipes() {
		return this.jurEquipes;
	}

	public void setJurEquipes(Set<JurEquipe> jurEquipes) {
		this.jurEquipes = jurEquipes;
	}

	/**
	 * Inverse of UnidadeEnsinoCursos.getTurno, which owns the TURNO join column.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<UnidadeEnsinoCursos> getUnidadeEnsinoCursoses() {
		return this.unidadeEnsinoCursoses;
	}

	public void setUnidadeEnsinoCursoses(Set<UnidadeEnsinoCursos> unidadeEnsinoCursoses) {
		this.unidadeEnsinoCursoses = unidadeEnsinoCursoses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<Simulado> getSimulados() {
		return this.simulados;
	}

	public void setSimulados(Set<Simulado> simulados) {
		this.simulados = simulados;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<Agenda> getAgendas() {
		return this.agendas;
	}

	public void setAgendas(Set<Agenda> agendas) {
		this.agendas = agendas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<AssociacaoTurmaMestre> getAssociacaoTurmaMestres() {
		return this.associacaoTurmaMestres;
	}

	public void setAssociacaoTurmaMestres(Set<AssociacaoTurmaMestre> associacaoTurmaMestres) {
		this.associacaoTurmaMestres = associacaoTurmaMestres;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<Curriculo> getCurriculos() {
		return this.curriculos;
	}

	public void setCurriculos(Set<Curriculo> curriculos) {
		this.curriculos = curriculos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<AssociacaoTurmaTurma> getAssociacaoTurmaTurmas() {
		return this.associacaoTurmaTurmas;
	}

	public void setAssociacaoTurmaTurmas(Set<AssociacaoTurmaTurma> associacaoTurmaTurmas) {
		this.associacaoTurmaTurmas = associacaoTurmaTurmas;
	}

	/**
	 * Like the other sets, this one is mapped by the turno property of Feriado, and only that side
	 * is written.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "turno")
	public Set<Feriado> getFeriados() {
		return this.feriados;
	}

	public void setFeriados(Set<Feriado> feriados) {
		this.feriados = feriados;
	}

}
