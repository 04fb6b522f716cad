/*
 * A JPA entity for LY_GRUPOS_COBRANCA, keyed by a course code plus a numeric key. The course and
 * curriculum associations read their columns without writing them, and CURSO is written only
 * through the embedded id. The encargos, physical-unit and discount groups are ordinary writable
 * foreign keys. Each of them is nullable and lazily loaded.
 */
package techne.lyceum.nucleo.modelo;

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
@Table(name = "LY_GRUPOS_COBRANCA")
public class GruposCobranca implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds CURSO and CHAVE. It is the only writer of CURSO, which the curso and curriculo
	 * associations also read.
	 */
	private GruposCobrancaId id;
	private Curso curso;
	private GrupoEncargos grupoEncargos;
	private Curriculo curriculo;
	private UnidadeFisica unidadeFisica;
	private GrupoDescontos grupoDescontos;

	public GruposCobranca() {
	}

	/**
	 * This constructor fills only the associations backed by non-nullable columns. The encargos,
	 * physical-unit and discount links stay null.
	 */
	public GruposCobranca(GruposCobrancaId id, Curso curso, Curriculo curriculo) {
		this.id = id;
		this.curso = curso;
		this.curriculo = curriculo;
	}

	public GruposCobranca(GruposCobrancaId id, Curso curso,
			GrupoEncargos grupoEncargos, Curriculo curriculo,
			UnidadeFisica unidadeFisica, GrupoDescontos grupoDescontos) {
		this.id = id;
		this.curso = curso;
		this.grupoEncargos = grupoEncargos;
		this.curriculo = curriculo;
		this.unidadeFisica = unidadeFisica;
		this.grupoDescontos = grupoDescontos;
	}

	@EmbeddedId
	@AttributeOverrides( {
			// The overrides restate the column definitions of GruposCobrancaId. The names must
			// match its "curso" and "chave" properties.
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, 
					scale = 0)) })
	public GruposCobrancaId getId() {
		return this.id;
	}

	public void setId(GruposCobrancaId id) {
		this.id = id;
	}

	/**
	 * CURSO is read-only here. Changing the Curso object without changing the id does not change
	 * the stored row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * This mapping owns GRUPO_ENCARGO. Setting a different GrupoEncargos, or null, rewrites that
	 * column on flush.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_ENCARGO")
	public GrupoEncargos getGrupoEncargos() {
		return this.grupoEncargos;
	}

	public void setGrupoEncargos(GrupoEncargos grupoEncargos) {
		this.grupoEncargos = grupoEncargos;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			// The join uses CURSO, TURNO and CURRICULO, all three marked read-only, so this
			// association never writes them. CURSO is the same column as in the id.
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, 
					updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, 
					updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, 
					updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * This mapping owns the optional UNIDADE_FISICA foreign key. It is joined to the primary key
	 * of UnidadeFisica.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FISICA")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * This mapping owns the optional GRUPO_DESCONTO foreign key. A null value stores an empty
	 * column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_DESCONTO")
	public GrupoDescontos getGrupoDescontos() {
		return this.grupoDescontos;
	}

	public void setGrupoDescontos(GrupoDescontos grupoDescontos) {
		this.grupoDescontos = grupoDescontos;
	}

}
