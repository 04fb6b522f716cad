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
 * Grade de matérias de uma turma para fim de pré-matrícula.
 */
@Entity
@Table(name="LY_PREMATGRADE")
public class Prematgrade implements Serializable {

    /**
     * Required by JPA. Every field starts null, although several of the mapped columns are not
     * nullable.
     */
    public Prematgrade() {
    }

    /**
     * Construtor.
     * 
     * @param id Identificador da pré-matrícula.
     * @param aluno Aluno ao qual a pré-matrícula se refere.
     * @param periodoLetivo Período letivo ao qual a pré-matrícula se refere.
     * @param unidadeFisica Unidade institucional que controla a grade em si própria,
     * ou seja, somente ela pode lançar alunos nas turmas da grade.
     * @param serie Série ao qual a grade se destina, ou seja, todos os alunos desta
     * série deverão cursar as matérias da grade.
     */
    public Prematgrade(PrematgradeId id, Aluno aluno, PeriodoLetivo periodoLetivo, UnidadeFisica unidadeFisica, Serie serie) {
        // This constructor leaves gradeSerie and numChamada null. Both GRADE_ID and NUM_CHAMADA
        // accept null.
        this.id = id;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
        this.unidadeFisica = unidadeFisica;
        this.serie = serie;
    }

    /**
     * Construtor.
     * 
     * @param id Identificador da pré-matrícula.
     * @param gradeSerie Cláusula utilizada quando a série possui disciplinas de
     * multigrade e se deseja restringir a matrícula do aluno apenas nas turmas
     * previstas na multigrade.
     * @param aluno Aluno ao qual a pré-matrícula se refere.
     * @param periodoLetivo Período letivo ao qual a pré-matrícula se refere.
     * @param unidadeFisica Unidade institucional que controla a grade em si própria,
     * ou seja, somente ela pode lançar alunos nas turmas da grade.
     * @param serie Série ao qual a grade se destina, ou seja, todos os alunos desta
     * série deverão cursar as matérias da grade.
     * @param numChamada Numero de chamada no ato matrícula.
     */
    public Prematgrade(PrematgradeId id, GradeSerie gradeSerie, Aluno aluno, PeriodoLetivo periodoLetivo, UnidadeFisica unidadeFisica, Serie serie, Short numChamada) {
        // The id overlaps the aluno and periodoLetivo references on the ALUNO, ANO and PERIODO
        // columns. Pass references whose keys match the values in id.
        this.id = id;
        this.gradeSerie = gradeSerie;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
        this.unidadeFisica = unidadeFisica;
        this.serie = serie;
        this.numChamada = numChamada;
    }

    /**
     * Obtém identificador da pré-matrícula, isto é, ano, período e matrícula do
     * aluno.
     * 
     * @return Identificador da pré-matrícula, isto é, ano, período e matrícula do
     * aluno.
     */
    @EmbeddedId
	@AttributeOverrides({
		// ANO, PERIODO and ALUNO are written only through this id. At precision 4, ANO fits a
		// short (max 32767). At precision 2, PERIODO fits a byte (max 127).
		@AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ),
		@AttributeOverride(name="periodo", column=@Column(name="PERIODO", nullable=false, precision=2, scale=0) ),
		@AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ) })
    public PrematgradeId getId() {
        return this.id;
    }

    /**
     * Define novo identificador da pré-matrícula, isto é, ano, período e
     * matrícula do aluno.
     * 
     * @param id Identificador da pré-matrícula, isto é, ano, período e matrícula do
     * aluno.
     */
    public void setId(PrematgradeId id) {
        this.id = id;
    }

    /**
     * Obtém cláusula utilizada quando a série possui disciplinas de multigrade e
     * se deseja restringir a matrícula do aluno apenas nas turmas previstas na
     * multigrade.
     * 
     * @return Cláusula utilizada quando a série possui disciplinas de multigrade
     * e se deseja restringir a matrícula do aluno apenas nas turmas previstas na
     * multigrade.
     */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="GRADE_ID")
    public GradeSerie getGradeSerie() {
        // GRADE_ID has no nullable=false, so a pre-enrolment without a multigrade restriction
        // keeps it null.
        return this.gradeSerie;
    }

    /**
     * Define nova cláusula utilizada quando a série possui disciplinas de multigrade
     * e se deseja restringir a matrícula do aluno apenas nas turmas previstas na
     * multigrade.
     * 
     * @param gradeSerie Nova cláusula utilizada quando a série possui disciplinas de
     * multigrade e se deseja restringir a matrícula do aluno apenas nas turmas
     * previstas na multigrade.
     */
    public void setGradeSerie(GradeSerie gradeSerie) {
        this.gradeSerie = gradeSerie;
    }

    /**
     * Obtém aluno ao qual a pré-matrícula se refere.
     * 
     * @return Aluno ao qual a pré-matrícula se refere.
     */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="ALUNO", nullable=false, insertable=false, updatable=false)
    public Aluno getAluno() {
        // This mapping is read-only, because ALUNO is written from id.aluno. Calling setAluno
        // alone never changes the stored student; change the id instead.
        return this.aluno;
    }

    /**
     * Define novo aluno ao qual a pré-matrícula se refere.
     * 
     * @param aluno Novo aluno ao qual a pré-matrícula se refere.
     */
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * Obtém período letivo ao qual a pré-matrícula se refere.
     * 
     * @return Período letivo ao qual a pré-matrícula se refere.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns({
		// As with aluno, ANO and PERIODO are written from the id and only read through this
		// reference. After a reload, periodoLetivo follows the values in the id, not the object
		// that was set.
		@JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false),
		@JoinColumn(name="PERIODO", referencedColumnName="PERIODO", nullable=false, insertable=false, updatable=false)
	})
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    /**
     * Define novo período letivo ao qual a pré-matrícula se refere.
     * 
     * @param periodoLetivo Novo período letivo ao qual a pré-matrícula se refere.
     */
    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    /**
     * Obtém unidade institucional que controla a grade em si própria, ou seja,
     * somente ela pode lançar alunos nas turmas da grade.
     * 
     * @return Unidade institucional que controla a grade em si própria, ou seja,
     * somente ela pode lançar alunos nas turmas da grade.
     */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="FACULDADE", nullable=false)
    public UnidadeFisica getUnidadeFisica() {
        // FACULDADE is insertable and not nullable, so unidadeFisica must be set before the row is
        // inserted.
        return this.unidadeFisica;
    }

    /**
     * Define a unidade institucional que controla a grade em si própria, ou
     * seja, somente ela pode lançar alunos nas turmas da grade.
     * 
     * @param unidadeFisica Nova unidade institucional que controla a grade em si
     * própria, ou seja, somente ela pode lançar alunos nas turmas da grade.
     */
    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    /**
     * Obtém série ao qual a grade se destina, ou seja, todos os alunos desta série
     * deverão cursar as matérias da grade.
     * 
     * @return Série ao qual a grade se destina, ou seja, todos os alunos desta série
     * deverão cursar as matérias da grade.
     */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumns({
		// Unlike ANO and PERIODO, these four columns are written from the Serie reference itself.
		// So serie must not be null, and its key decides the stored CURSO, TURNO, CURRICULO and
		// SERIE.
		@JoinColumn(name="CURSO", referencedColumnName="CURSO", nullable=false),
		@JoinColumn(name="TURNO", referencedColumnName="TURNO", nullable=false),
		@JoinColumn(name="CURRICULO", referencedColumnName="CURRICULO", nullable=false),
		@JoinColumn(name="SERIE", referencedColumnName="SERIE", nullable=false)
	})
    public Serie getSerie() {
        return this.serie;
    }

    /**
     * Define a série ao qual a grade se destina, ou seja, todos os alunos desta
     * série deverão cursar as matérias da grade.
     * 
     * @param serie Nova série ao qual a grade se destina, ou seja, todos os alunos
     * desta série deverão cursar as matérias da grade.
     */
    public void setSerie(Serie serie) {
        this.serie = serie;
    }

    /**
     * Obtém numero de chamada no ato matrícula.
     * 
     * @return numero de chamada no ato matrícula.
     */
    @Column(name="NUM_CHAMADA", precision=3, scale=0)
    public Short getNumChamada() {
        // A Short wrapper, so that a missing call number maps to NULL. Precision 3 allows up to
        // 999.
        return this.numChamada;
    }

    /**
     * Define numero de chamada no ato matrícula.
     * 
     * @param numChamada numero de chamada no ato matrícula.
     */
    public void setNumChamada(Short numChamada) {
        this.numChamada = numChamada;
    }

	/**
	 * Identificador da pré-matrícula, ou seja, ano, período e matrícula do aluno.
	 */
    private PrematgradeId id;

	/**
	 * Cláusula utilizada quando a série possui disciplinas de multigrade e se
	 * deseja restringir a matrícula do aluno apenas nas turmas previstas na
	 * multigrade.
	 */
    private GradeSerie gradeSerie;

	/**
	 * Aluno ao qual a pré-matrícula se refere.
	 */
    private Aluno aluno;

	/**
	 * Período letivo ao qual a pré-matrícula se refere.
	 */
    private PeriodoLetivo periodoLetivo;

	/**
	 * Unidade institucional que controla a grade em si própria, ou seja, somente
	 * ela pode lançar alunos nas turmas da grade.
	 */
    private UnidadeFisica unidadeFisica;

	/**
	 * Série ao qual a grade se destina, ou seja, todos os alunos desta série
	 * deverão cursar as matérias da grade.
	 */
    private Serie serie;

	/**
	 * Numero de chamada no ato matrícula.
	 */
    private Short numChamada;

    /**
     * Versão da classe para efeito de serialização.
     */
    private static final long serialVersionUID = 1L;

}
