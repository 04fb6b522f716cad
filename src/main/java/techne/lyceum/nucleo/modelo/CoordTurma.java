/*
 * JPA entity for table LY_COORD_TURMA, keyed by a CoordTurmaId of NUM_FUNC, CURSO and GRADE_ID,
 * with an optional type text and a one-character diary flag. The GRADE_ID column is shared by the
 * key and by the lazy link to GradeSerie: the key supplies the stored value, and the link is only
 * read.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_COORD_TURMA")
public class CoordTurma implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private CoordTurmaId id;
	private GradeSerie gradeSerie;
	private String tipoCoord;
	private Character utilizaDiario;

	public CoordTurma() {
	}

	/**
	 * Builds the record with only its required parts. tipoCoord and utilizaDiario stay null, which
	 * their columns allow.
	 */
	public CoordTurma(CoordTurmaId id, GradeSerie gradeSerie) {
		this.id = id;
		this.gradeSerie = gradeSerie;
	}

	public CoordTurma(CoordTurmaId id, GradeSerie gradeSerie, String tipoCoord,
			Character utilizaDiario) {
		this.id = id;
		this.gradeSerie = gradeSerie;
		this.tipoCoord = tipoCoord;
		this.utilizaDiario = utilizaDiario;
	}

	/**
	 * These overrides restate the key's columns for this table, and each name must match a
	 * property name in CoordTurmaId.
	 */
	@EmbeddedId
	@AttributeOverrides( { 
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0) ),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20) ),
			@AttributeOverride(name = "gradeId", column = @Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0) ) 
			} )
	public CoordTurmaId getId() {
		return this.id;
	}

	public void setId(CoordTurmaId id) {
		this.id = id;
	}

	/**
	 * The link is neither insertable nor updatable because GRADE_ID is already written through the
	 * key. Changing gradeSerie alone leaves the stored column as it was, so set id.gradeId to
	 * point the record at another grade. LAZY fetching defers loading the GradeSerie row until it
	 * is first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRADE_ID", nullable = false, insertable = false, updatable = false)
	public GradeSerie getGradeSerie() {
		return this.gradeSerie;
	}

	public void setGradeSerie(GradeSerie gradeSerie) {
		this.gradeSerie = gradeSerie;
	}

	@Column(name = "TIPO_COORD", length = 50)
	public String getTipoCoord() {
		return this.tipoCoord;
	}

	public void setTipoCoord(String tipoCoord) {
		this.tipoCoord = tipoCoord;
	}

	@Column(name = "UTILIZA_DIARIO", length = 1)
	public Character getUtilizaDiario() {
		return this.utilizaDiario;
	}

	public void setUtilizaDiario(Character utilizaDiario) {
		this.utilizaDiario = utilizaDiario;
	}

}
