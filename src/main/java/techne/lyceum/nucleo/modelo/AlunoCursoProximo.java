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

/**
 * Entidade AlunoCursoProximo do módulo Núcleo.
 */
@Entity
@Table(name = "LY_ALUNO_CURSO_PROXIMO")
public class AlunoCursoProximo implements Serializable {

	/** Serial version UID. */
	private static final long serialVersionUID = 1L;

	/** Id da classe. */
	private AlunoCursoProximoId id;

	/** Aluno. */
	private Aluno aluno;

	/** Período letivo. */
	private PeriodoLetivo periodoLetivo;

	/** Currículo. */
	private Curriculo currículo;

	/** Unidade Física. */
	private UnidadeFisica unidadeFisica;

	/** Flag indicando se o currículo foi atualizado. */
	private Character atualizouCurriculo;
	
	/** A série. */
	private Short serie;

	/**
	 * Construtor.
	 */
	public AlunoCursoProximo() {
	}

	/**
	 * Construtor.
	 * 
	 * @param id O identificador do próximo curso.
	 * @param aluno O aluno.
	 * @param periodo Instância do Período letivo.
	 * @param curriculo O currículo.
	 */
	public AlunoCursoProximo(AlunoCursoProximoId id, Aluno aluno,
	        PeriodoLetivo periodo, Curriculo curriculo) {
		// id already carries ano, periodo and aluno. unidadeFisica, atualizouCurriculo and serie
		// stay null, and their columns allow that.
		this.id = id;
		// This reference should match id.aluno. ALUNO is written only through the id.
		this.aluno = aluno;
		this.periodoLetivo = periodo;
		this.currículo = curriculo;
	}

	/**
	 * Construtor.
	 * 
	 * @param id O identificador do próximo curso.
	 * @param aluno O aluno.
	 * @param periodo Instância do Período letivo.
	 * @param curriculo O currículo.
	 * @param unidadeFisica A unidade física.
	 * @param atualizouCurriculo Flag indicando se o currículo foi atualizado.
	 * @param serie A série.
	 */
	public AlunoCursoProximo(AlunoCursoProximoId id, Aluno aluno,
	        PeriodoLetivo periodo, Curriculo curriculo,
	        UnidadeFisica unidadeFisica, Character atualizouCurriculo, 
	        Short serie) {
		// This constructor also sets the three optional columns.
		this.id = id;
		this.aluno = aluno;
		this.periodoLetivo = periodo;
		this.currículo = curriculo;
		this.unidadeFisica = unidadeFisica;
		this.atualizouCurriculo = atualizouCurriculo;		
		this.serie = serie;
	}
	
	/**
	 * Obtém o identificador do curso.
	 * 
	 * @return O identificador do próximo curso.
	 */
	@EmbeddedId
	@AttributeOverrides( {
	        // These overrides must match the property names and columns of AlunoCursoProximoId:
	        // ano, periodo and aluno.
	        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
	        @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
	        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
	public AlunoCursoProximoId getId() {
		return this.id;
	}

	/**
	 * Configura o identificador do curso.
	 * 
	 * @param id O identificador do próximo curso.
	 */
	public void setId(AlunoCursoProximoId id) {
		this.id = id;
	}
	
	/**
	 * Obtém o aluno.
	 * 
	 * @return O aluno.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		// The reference is read-only because ALUNO is part of the embedded id. Hibernate accepts
		// only one writable mapping per column.
		return this.aluno;
	}

	/**
	 * Atualiza o objeto aluno.
	 * 
	 * @param aluno O objeto atualizado.
	 */
	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}
	
	/**
	 * Obtém o período letivo.
	 * 
	 * @return O período letivo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
	        // ANO and PERIODO are written through the id, so this association is read-only. To
	        // point the row at another period, change the id rather than calling setPeriodoLetivo.
	        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
	        @JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	/**
	 * Atualiza o período letivo.
	 * 
	 * @param periodoLetivo O período letivo atualizado.
	 */
	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * Obtém o currículo.
	 * 
	 * @return O currículo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
	        // Unlike the id-derived references, this three-column join is writable. It is the only
	        // mapping that stores CURSO, TURNO and CURRICULO, and all three are required.
	        @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false),
	        @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false),
	        @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false) })
	public Curriculo getCurriculo() {
		// Under property access the property name comes from getCurriculo and setCurriculo, not
		// from the accented field name. Queries must use "curriculo".
		return this.currículo;
	}

	/**
	 * Atualiza o currículo.
	 * 
	 * @param currículo O currículo atualizado.
	 */
	public void setCurriculo(Curriculo currículo) {
		this.currículo = currículo;
	}

	/**
	 * Obtém a unidade física.
	 * 
	 * @return A unidade física.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FISICA")
	public UnidadeFisica getUnidadeFisica() {
		// UNIDADE_FISICA is optional.
		return this.unidadeFisica;
	}

	/**
	 * Atualiza a unidade física.
	 * 
	 * @param unidadeFisica A unidade física atualizada.
	 */
	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * Obtém a flag indicando se o currículo foi atualizado.
	 * 
	 * @return Um caractere indicando se o currículo foi atualizado.
	 */
	@Column(name = "ATUALIZOU_CURRICULO", length = 1)
	public Character getAtualizouCurriculo() {
		// A Character wrapper, so null stands for an unset ATUALIZOU_CURRICULO column.
		return this.atualizouCurriculo;
	}

	/**
	 * Atualiza a informação se o currículo foi atualizado.
	 * 
	 * @param atualizouCurriculo Um caractere indicando se o currículo 
	 *        foi atualizado ou não.
	 */
	public void setAtualizouCurriculo(Character atualizouCurriculo) {
		this.atualizouCurriculo = atualizouCurriculo;
	}
	
	/**
	 * Obtém a série.
	 * 
	 * @return Um inteiro correspondendo a série.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		// SERIE has three digits of precision, which fits in a Short.
		return this.serie;
	}

	/**
	 * Atualiza a série.
	 * 
	 * @param serie A nova série.
	 */
	public void setSerie(Short serie) {
		this.serie = serie;
	}
}
