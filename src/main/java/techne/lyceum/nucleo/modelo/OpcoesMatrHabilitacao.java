/*
 * JPA entity for table LY_OPCOES_MATR_HABILITACAO. Each row pairs an origin turno, curriculo and
 * serie, held in a six-column key with chave, curso and opcao, with a destination curso, turno,
 * curriculo and serie plus optional origin and destination physical units. The CURSO and OPCAO key
 * columns double as a read-only link to OpcoesMatricula, so that parent is chosen only through the
 * id. The shorter constructor fills every non-null column, and the longer one also sets both unit
 * fields.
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
@Table(name = "LY_OPCOES_MATR_HABILITACAO")
public class OpcoesMatrHabilitacao implements Serializable {
	private static final long serialVersionUID = 1L;
	private OpcoesMatrHabilitacaoId id;
	private OpcoesMatricula opcoesMatricula;
	/**
	 * This field and unidadeFisicaDest are the only non-key columns mapped as nullable. The
	 * destination curso, turno, curriculo and serie are all required.
	 */
	private String unidadeFisicaOrig;
	private String cursoDest;
	private String turnoDest;
	private String curriculoDest;
	/**
	 * A primitive short matches the non-null SERIE_DEST column, so a value that is never set is
	 * stored as 0 rather than null.
	 */
	private short serieDest;
	private String unidadeFisicaDest;

	public OpcoesMatrHabilitacao() {
	}

	/**
	 * Leaves unidadeFisicaOrig and unidadeFisicaDest null, which their column mappings allow.
	 */
	public OpcoesMatrHabilitacao(OpcoesMatrHabilitacaoId id,
			OpcoesMatricula opcoesMatricula, String cursoDest,
			String turnoDest, String curriculoDest, short serieDest) {
		this.id = id;
		this.opcoesMatricula = opcoesMatricula;
		this.cursoDest = cursoDest;
		this.turnoDest = turnoDest;
		this.curriculoDest = curriculoDest;
		this.serieDest = serieDest;
	}

	public OpcoesMatrHabilitacao(OpcoesMatrHabilitacaoId id,
			OpcoesMatricula opcoesMatricula, String unidadeFisicaOrig,
			String cursoDest, String turnoDest, String curriculoDest,
			short serieDest, String unidadeFisicaDest) {
		this.id = id;
		this.opcoesMatricula = opcoesMatricula;
		this.unidadeFisicaOrig = unidadeFisicaOrig;
		this.cursoDest = cursoDest;
		this.turnoDest = turnoDest;
		this.curriculoDest = curriculoDest;
		this.serieDest = serieDest;
		this.unidadeFisicaDest = unidadeFisicaDest;
	}

	/**
	 * The overrides apply to the id's properties by the names given here, so chave, curso, opcao,
	 * turnoOrig, curriculoOrig and serieOrig must match properties of OpcoesMatrHabilitacaoId.
	 * They give CHAVE ten digits and OPCAO six.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "opcao", column = @Column(name = "OPCAO", nullable = false, precision = 6, scale = 0)),
			@AttributeOverride(name = "turnoOrig", column = @Column(name = "TURNO_ORIG", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculoOrig", column = @Column(name = "CURRICULO_ORIG", nullable = false, length = 20)),
			@AttributeOverride(name = "serieOrig", column = @Column(name = "SERIE_ORIG", nullable = false, precision = 3, scale = 0)) })
	public OpcoesMatrHabilitacaoId getId() {
		return this.id;
	}

	public void setId(OpcoesMatrHabilitacaoId id) {
		this.id = id;
	}

	/**
	 * CURSO and OPCAO are read from the id columns, so setting another OpcoesMatricula does not
	 * move the row; only a change to the id does. The parent loads lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "OPCAO", referencedColumnName = "OPCAO", nullable = false, insertable = false, updatable = false) })
	public OpcoesMatricula getOpcoesMatricula() {
		return this.opcoesMatricula;
	}

	public void setOpcoesMatricula(OpcoesMatricula opcoesMatricula) {
		this.opcoesMatricula = opcoesMatricula;
	}

	@Column(name = "UNIDADE_FISICA_ORIG", length = 20)
	public String getUnidadeFisicaOrig() {
		return this.unidadeFisicaOrig;
	}

	public void setUnidadeFisicaOrig(String unidadeFisicaOrig) {
		this.unidadeFisicaOrig = unidadeFisicaOrig;
	}

	/**
	 * CURSO_DEST has no mapped relation here, so it is read and written as a bare string, unlike
	 * the CURSO key column.
	 */
	@Column(name = "CURSO_DEST", nullable = false, length = 20)
	public String getCursoDest() {
		return this.cursoDest;
	}

	public void setCursoDest(String cursoDest) {
		this.cursoDest = cursoDest;
	}

	@Column(name = "TURNO_DEST", nullable = false, length = 20)
	public String getTurnoDest() {
		return this.turnoDest;
	}

	public void setTurnoDest(String turnoDest) {
		this.turnoDest = turnoDest;
	}

	@Column(name = "CURRICULO_DEST", nullable = false, length = 20)
	public String getCurriculoDest() {
		return this.curriculoDest;
	}

	public void setCurriculoDest(String curriculoDest) {
		this.curriculoDest = curriculoDest;
	}

	@Column(name = "SERIE_DEST", nullable = false, precision = 3, scale = 0)
	public short getSerieDest() {
		return this.serieDest;
	}

	public void setSerieDest(short serieDest) {
		this.serieDest = serieDest;
	}

	@Column(name = "UNIDADE_FISICA_DEST", length = 20)
	public String getUnidadeFisicaDest() {
		return this.unidadeFisicaDest;
	}

	public void setUnidadeFisicaDest(String unidadeFisicaDest) {
		this.unidadeFisicaDest = unidadeFisicaDest;
	}

}
