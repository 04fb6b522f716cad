/*
 * Maps LY_TURMA_TRANSF, where each row records one student moving into a destination class for a
 * discipline, year and period at a given DATA. It also keeps the former class, the former and
 * destination subclasses, the former roll number, who made the change and an optional reason. The
 * embedded TurmaTransfId holds six key columns, and DATA among them lets the same move happen more
 * than once. ALUNO is shared with a read-only association, so the id decides which student is
 * stored. MotivoTransf is the only association this class writes.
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

/**
 * Classe para TurmaTransf
 * 
 */
@Entity
@Table(name = "LY_TURMA_TRANSF")
public class TurmaTransf implements Serializable {

	// Links - cardinalidades

	private static final long serialVersionUID = 1L;
	/**
	 * Besides identifying the row, this supplies the ALUNO value that the aluno association only
	 * reads.
	 */
	private TurmaTransfId id;
	private Aluno aluno;
	private MotivoTransf motivoTransf;
	private String turmaAnt;
	private String usuario;
	private String subturma1Ant;
	private String subturma2Ant;
	private String subturma1Destino;
	private String subturma2Destino;
	private Long numChamadaAnt;
	private String turmaPref;
	private String unidadeFisica;
	private Date stampAtualizacao;

	// Constructors

	/** default constructor */
	public TurmaTransf() {
	}

	/** minimal constructor */
	public TurmaTransf(TurmaTransfId id, Aluno aluno, String turmaAnt,
			String usuario) {
		// Sets the two non-nullable plain columns, turmaAnt and usuario, plus the key. Everything
		// else, including the reason and the timestamp, stays null.
		this.id = id;
		this.aluno = aluno;
		this.turmaAnt = turmaAnt;
		this.usuario = usuario;
	}

	/** full constructor */
	public TurmaTransf(TurmaTransfId id, Aluno aluno,
			MotivoTransf motivoTransf, String turmaAnt, String usuario,
			String subturma1Ant, String subturma2Ant, String subturma1Destino,
			String subturma2Destino, Long numChamadaAnt, String turmaPref,
			String unidadeFisica, Date stampAtualizacao) {
		// Arguments are stored as given, and the Date is kept by reference.
		this.id = id;
		this.aluno = aluno;
		this.motivoTransf = motivoTransf;
		this.turmaAnt = turmaAnt;
		this.usuario = usuario;
		this.subturma1Ant = subturma1Ant;
		this.subturma2Ant = subturma2Ant;
		this.subturma1Destino = subturma1Destino;
		this.subturma2Destino = subturma2Destino;
		this.numChamadaAnt = numChamadaAnt;
		this.turmaPref = turmaPref;
		this.unidadeFisica = unidadeFisica;
		this.stampAtualizacao = stampAtualizacao;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// The override names must match TurmaTransfId's properties. TURMA_DESTINO has its
			// value only in the key, while the former class sits in TURMA_ANT.
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turmaDestino", column = @Column(name = "TURMA_DESTINO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "data", column = @Column(name = "DATA", nullable = false, length = 23)) })
	public TurmaTransfId getId() {
		return this.id;
	}

	public void setId(TurmaTransfId id) {
		this.id = id;
	}

	/**
	 * Read-only, so setAluno changes nothing stored. The stored value is the aluno inside id.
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
	 * Unlike aluno, this join can be inserted and updated, and it may be null, in which case
	 * MOTIVO_TRANSF is left empty.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MOTIVO_TRANSF")
	public MotivoTransf getMotivoTransf() {
		return this.motivoTransf;
	}

	public void setMotivoTransf(MotivoTransf motivoTransf) {
		this.motivoTransf = motivoTransf;
	}

	/**
	 * Non-nullable and up to 20 characters. It holds the class the student came from as a plain
	 * string, not as an association.
	 */
	@Column(name = "TURMA_ANT", nullable = false, length = 20)
	public String getTurmaAnt() {
		return this.turmaAnt;
	}

	public void setTurmaAnt(String turmaAnt) {
		this.turmaAnt = turmaAnt;
	}

	/**
	 * Non-nullable and capped at 15 characters, so a longer user name fails on write.
	 */
	@Column(name = "USUARIO", nullable = false, length = 15)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * The two former subclasses, SUBTURMA1_ANT and SUBTURMA2_ANT, pair with the two destination
	 * subclasses below. All four are nullable strings of up to 20 characters.
	 */
	@Column(name = "SUBTURMA1_ANT", length = 20)
	public String getSubturma1Ant() {
		return this.subturma1Ant;
	}

	public void setSubturma1Ant(String subturma1Ant) {
		this.subturma1Ant = subturma1Ant;
	}

	@Column(name = "SUBTURMA2_ANT", length = 20)
	public String getSubturma2Ant() {
		return this.subturma2Ant;
	}

	public void setSubturma2Ant(String subturma2Ant) {
		this.subturma2Ant = subturma2Ant;
	}

	@Column(name = "SUBTURMA1_DESTINO", length = 20)
	public String getSubturma1Destino() {
		return this.subturma1Destino;
	}

	public void setSubturma1Destino(String subturma1Destino) {
		this.subturma1Destino = subturma1Destino;
	}

	@Column(name = "SUBTURMA2_DESTINO", length = 20)
	public String getSubturma2Destino() {
		return this.subturma2Destino;
	}

	public void setSubturma2Destino(String subturma2Destino) {
		this.subturma2Destino = subturma2Destino;
	}

	/**
	 * Declared as Long rather than long, so a missing former roll number can be stored as null.
	 */
	@Column(name = "NUM_CHAMADA_ANT", precision = 10, scale = 0)
	public Long getNumChamadaAnt() {
		return this.numChamadaAnt;
	}

	public void setNumChamadaAnt(Long numChamadaAnt) {
		this.numChamadaAnt = numChamadaAnt;
	}

	/**
	 * Nullable and up to 20 characters. It is stored next to the actual destination and is never
	 * checked against it here.
	 */
	@Column(name = "TURMA_PREF", length = 20)
	public String getTurmaPref() {
		return this.turmaPref;
	}

	public void setTurmaPref(String turmaPref) {
		this.turmaPref = turmaPref;
	}

	@Column(name = "UNIDADE_FISICA", length = 20)
	public String getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * Nothing in this class fills the update timestamp, so it stays null unless a caller or the
	 * database sets it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

}
