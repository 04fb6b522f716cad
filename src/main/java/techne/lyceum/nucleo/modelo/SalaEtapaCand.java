/*
 * Entity for LY_SALA_ETAPA_CAND that places one candidate of a contest stage in a room. Its key,
 * SalaEtapaCandId, holds CONCURSO, ETAPA and CANDIDATO. The three lazy many-to-one links reuse
 * those columns read-only, so the key is written only through the id. UNIDADE and SALA are written
 * from the room assigned with setSalaVest, through getCodigoUnidade and getCodigoSala, so the room
 * must be set before the row is saved.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_SALA_ETAPA_CAND")

public class SalaEtapaCand implements Serializable {

	private static final long serialVersionUID = 1L;
	private SalaEtapaCandId id;
	private SalaVest salaVest;
	private ConcursoEtapa concursoEtapa;
	private Candidato candidato;

	public SalaEtapaCand() {
	}

	public SalaEtapaCand(SalaEtapaCandId id, SalaVest salaVest, ConcursoEtapa concursoEtapa, Candidato candidato) {
		this.id = id;
		this.salaVest = salaVest;
		this.concursoEtapa = concursoEtapa;
		this.candidato = candidato;
	}

	/**
	 * These are the writable copies of CONCURSO, ETAPA and CANDIDATO. All three associations below
	 * read the same columns.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)) })
	public SalaEtapaCandId getId() {
		return this.id;
	}

	public void setId(SalaEtapaCandId id) {
		this.id = id;
	}

	/**
	 * Every join column is read-only. CONCURSO comes from the id, while UNIDADE and SALA come from
	 * the two derived properties below. The room is loaded lazily, on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "UNIDADE", referencedColumnName = "UNIDADE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SALA", referencedColumnName = "SALA", nullable = false, insertable = false, updatable = false) })
	public SalaVest getSalaVest() {
		return this.salaVest;
	}

	public void setSalaVest(SalaVest salaVest) {
		this.salaVest = salaVest;
	}

	// UNIDADE is written here, from the room set above, because a join may not mix writable and
	// read-only columns.
	@Column(name = "UNIDADE", nullable = false, length = 20)
	public String getCodigoUnidade() {
		// Returns null when no room is set, which the NOT NULL column refuses on insert. The
		// room's id must also be non-null.
		return this.salaVest == null ? null : this.salaVest.getId().getUnidade();
	}

	/**
	 * Left empty on purpose: the value always follows the room, so a value the provider passes
	 * when loading is dropped. To change the unit, assign a different room.
	 */
	public void setCodigoUnidade(String codigoUnidade) {
	}

	// SALA is written here, from the room set above, because a join may not mix writable and
	// read-only columns.
	@Column(name = "SALA", nullable = false, length = 20)
	public String getCodigoSala() {
		// Same rule as UNIDADE: null without a room, otherwise the room's own SALA code.
		return this.salaVest == null ? null : this.salaVest.getId().getSala();
	}

	/**
	 * Ignored like setCodigoUnidade; change the room to change the stored SALA.
	 */
	public void setCodigoSala(String codigoSala) {
	}

	/**
	 * Joins on CONCURSO and ETAPA, both read-only copies of the key columns. A stage set here is
	 * not written and must agree with the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ETAPA", referencedColumnName = "ETAPA", nullable = false, insertable = false, updatable = false) })
	public ConcursoEtapa getConcursoEtapa() {
		return this.concursoEtapa;
	}

	public void setConcursoEtapa(ConcursoEtapa concursoEtapa) {
		this.concursoEtapa = concursoEtapa;
	}

	/**
	 * Joins on CONCURSO and CANDIDATO taken from the key. Setting a different candidate object
	 * does not change the stored CANDIDATO.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CANDIDATO", referencedColumnName = "CANDIDATO", nullable = false, insertable = false, updatable = false) })
	public Candidato getCandidato() {
		return this.candidato;
	}

	public void setCandidato(Candidato candidato) {
		this.candidato = candidato;
	}

}
