/*
 * Maps LY_CONCURSO_CONTINUO, which pairs a contest with a partial contest through a two-column key
 * and carries, for that pair, a target exam, two one-character flags, an order and a weight.
 * CONCURSO and CONCURSO_PARCIAL each appear both in the embedded id and in a Concurso association,
 * and only the id writes them. Every association loads lazily, and the provider reads and writes
 * through the annotated getters and setters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONCURSO_CONTINUO")
public class ConcursoContinuo implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConcursoContinuoId id;
	private VestibularProva vestibularProva;
	private Concurso concursoByConcurso;
	private Concurso concursoByConcursoParcial;
	/**
	 * Primitive char: an instance from the no-arg constructor holds the zero char here and in
	 * substituiNota until set, although both columns are NOT NULL.
	 */
	private char facultativo;
	/**
	 * Wrapper and BigDecimal types let ORDEM and PESO be null, matching their nullable columns.
	 */
	private Short ordem;
	private BigDecimal peso;
	private char substituiNota;

	public ConcursoContinuo() {
	}

	/**
	 * Omits only ordem and peso, the two nullable columns.
	 */
	public ConcursoContinuo(ConcursoContinuoId id,
			VestibularProva vestibularProva, Concurso concursoByConcurso,
			Concurso concursoByConcursoParcial, char facultativo,
			char substituiNota) {
		this.id = id;
		this.vestibularProva = vestibularProva;
		this.concursoByConcurso = concursoByConcurso;
		this.concursoByConcursoParcial = concursoByConcursoParcial;
		this.facultativo = facultativo;
		this.substituiNota = substituiNota;
	}

	public ConcursoContinuo(ConcursoContinuoId id,
			VestibularProva vestibularProva, Concurso concursoByConcurso,
			Concurso concursoByConcursoParcial, char facultativo, Short ordem,
			BigDecimal peso, char substituiNota) {
		this.id = id;
		this.vestibularProva = vestibularProva;
		this.concursoByConcurso = concursoByConcurso;
		this.concursoByConcursoParcial = concursoByConcursoParcial;
		this.facultativo = facultativo;
		this.ordem = ordem;
		this.peso = peso;
		this.substituiNota = substituiNota;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "concursoParcial", column = @Column(name = "CONCURSO_PARCIAL", nullable = false, length = 20)) })
	public ConcursoContinuoId getId() {
		return this.id;
	}

	public void setId(ConcursoContinuoId id) {
		this.id = id;
	}

	/**
	 * Unlike the two Concurso joins, PROVA_DESTINO is insertable and updatable, so the exam set
	 * here is what the row stores, and it must not be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROVA_DESTINO", nullable = false)
	public VestibularProva getVestibularProva() {
		return this.vestibularProva;
	}

	public void setVestibularProva(VestibularProva vestibularProva) {
		this.vestibularProva = vestibularProva;
	}

	/**
	 * Read-only because CONCURSO is also in the id; changing the id's concurso, not this
	 * reference, changes the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcursoByConcurso() {
		return this.concursoByConcurso;
	}

	public void setConcursoByConcurso(Concurso concursoByConcurso) {
		this.concursoByConcurso = concursoByConcurso;
	}

	/**
	 * Same rule for CONCURSO_PARCIAL: the id's concursoParcial is the value written.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO_PARCIAL", nullable = false, insertable = false, updatable = false)
	public Concurso getConcursoByConcursoParcial() {
		return this.concursoByConcursoParcial;
	}

	public void setConcursoByConcursoParcial(
			Concurso concursoByConcursoParcial) {
		this.concursoByConcursoParcial = concursoByConcursoParcial;
	}

	@Column(name = "FACULTATIVO", nullable = false, length = 1)
	public char getFacultativo() {
		return this.facultativo;
	}

	public void setFacultativo(char facultativo) {
		this.facultativo = facultativo;
	}

	@Column(name = "ORDEM", precision = 3, scale = 0)
	public Short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(Short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "PESO", precision = 10)
	public BigDecimal getPeso() {
		return this.peso;
	}

	public void setPeso(BigDecimal peso) {
		this.peso = peso;
	}

	@Column(name = "SUBSTITUI_NOTA", nullable = false, length = 1)
	public char getSubstituiNota() {
		return this.substituiNota;
	}

	public void setSubstituiNota(char substituiNota) {
		this.substituiNota = substituiNota;
	}

}
