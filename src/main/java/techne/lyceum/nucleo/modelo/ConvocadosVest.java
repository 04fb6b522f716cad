/*
 * JPA entity for table LY_CONVOCADOS_VEST. It is keyed by ConvocadosVestId over the same four
 * columns as ConvocadosExtraOpcao: CONCURSO, CURSO_VEST, CANDIDATO and CHAMADA. It adds three
 * required columns: the MATRICULADO and AJUSTE_VAGAS flags and the ORDEM number.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONVOCADOS_VEST")
public class ConvocadosVest implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConvocadosVestId id;
	private char matriculado;
	/**
	 * ORDEM has precision 3, so stored values reach at most 999, within the range of a short.
	 */
	private short ordem;
	/**
	 * Like matriculado, this is a primitive char and never null, which matches its non-null
	 * column.
	 */
	private char ajusteVagas;

	public ConvocadosVest() {
	}

	public ConvocadosVest(ConvocadosVestId id, char matriculado, short ordem,
			char ajusteVagas) {
		this.id = id;
		this.matriculado = matriculado;
		this.ordem = ordem;
		this.ajusteVagas = ajusteVagas;
	}

	/**
	 * The overrides bind the concurso, cursoVest, candidato and chamada properties of
	 * ConvocadosVestId to these columns. Renaming a property in that class requires renaming it
	 * here too.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "cursoVest", column = @Column(name = "CURSO_VEST", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)),
			@AttributeOverride(name = "chamada", column = @Column(name = "CHAMADA", nullable = false, precision = 3, scale = 0)) })
	public ConvocadosVestId getId() {
		return this.id;
	}

	public void setId(ConvocadosVestId id) {
		this.id = id;
	}

	@Column(name = "MATRICULADO", nullable = false, length = 1)
	public char getMatriculado() {
		return this.matriculado;
	}

	public void setMatriculado(char matriculado) {
		this.matriculado = matriculado;
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "AJUSTE_VAGAS", nullable = false, length = 1)
	public char getAjusteVagas() {
		return this.ajusteVagas;
	}

	public void setAjusteVagas(char ajusteVagas) {
		this.ajusteVagas = ajusteVagas;
	}

}
