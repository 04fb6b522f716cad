/*
 * Entity for LY_MONITORIA, keyed by a five-part MonitoriaId of disciplina, turma, ano, semestre
 * and pessoa. Four of those key columns also join to Turma and the fifth joins to Pessoa, and both
 * associations are read-only, so the embedded id alone decides what is stored. The entity also
 * holds an optional aluno code, a required one-character monitoriaPaga value and the inverse set
 * of AgendaMonitoria rows.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_MONITORIA")
public class Monitoria implements Serializable {

	private static final long serialVersionUID = 1L;
	private MonitoriaId id;
	private Turma turma;
	private Pessoa pessoa;
	private String aluno;
	/**
	 * A primitive char, so it holds the char value 0 if never set. The column is non-null, so it
	 * should be given a real value before saving.
	 */
	private char monitoriaPaga;
	private Set<AgendaMonitoria> agendaMonitorias = new HashSet<AgendaMonitoria>(
			0);

	public Monitoria() {
	}

	/**
	 * Covers the key, both associations and the non-null monitoriaPaga; aluno stays null and
	 * agendaMonitorias keeps its empty default.
	 */
	public Monitoria(MonitoriaId id, Turma turma, Pessoa pessoa,
			char monitoriaPaga) {
		this.id = id;
		this.turma = turma;
		this.pessoa = pessoa;
		this.monitoriaPaga = monitoriaPaga;
	}

	public Monitoria(MonitoriaId id, Turma turma, Pessoa pessoa, String aluno,
			char monitoriaPaga, Set<AgendaMonitoria> agendaMonitorias) {
		this.id = id;
		this.turma = turma;
		this.pessoa = pessoa;
		this.aluno = aluno;
		this.monitoriaPaga = monitoriaPaga;
		this.agendaMonitorias = agendaMonitorias;
	}

	/**
	 * Precision 4 bounds ANO and precision 2 bounds SEMESTRE; PESSOA allows ten digits.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)) })
	public MonitoriaId getId() {
		return this.id;
	}

	public void setId(MonitoriaId id) {
		this.id = id;
	}

	/**
	 * DISCIPLINA, TURMA, ANO and SEMESTRE are shared with the key and marked read-only here, so
	 * setting turma does not change them. The id's parts decide which Turma row is linked.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
	}

	/**
	 * PESSOA is likewise owned by the key; the pessoa object is only a lazily loaded view of the
	 * row that id names.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * A plain optional column, not an association; nothing in this class ties its value to pessoa.
	 */
	@Column(name = "ALUNO", length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "MONITORIA_PAGA", nullable = false, length = 1)
	public char getMonitoriaPaga() {
		return this.monitoriaPaga;
	}

	public void setMonitoriaPaga(char monitoriaPaga) {
		this.monitoriaPaga = monitoriaPaga;
	}

	/**
	 * Owned by AgendaMonitoria.monitoria, so links are stored from that entity and this lazily
	 * loaded set only reflects them.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "monitoria")
	public Set<AgendaMonitoria> getAgendaMonitorias() {
		return this.agendaMonitorias;
	}

	public void setAgendaMonitorias(Set<AgendaMonitoria> agendaMonitorias) {
		this.agendaMonitorias = agendaMonitorias;
	}

}
