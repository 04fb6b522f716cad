/*
 * Maps one row of LY_GRADE_ELETIVAS as a JPA entity keyed by the five-column GradeEletivasId. The
 * key columns CURSO, TURNO, CURRICULO, GRUPO_DISC and DISCIPLINA are written only through the
 * embedded id. The lazy many-to-one associations reuse those same columns read-only, so once
 * loaded they follow whatever the id holds. The other columns are plain nullable values, and the
 * GraEletAnoPer rows hang off a lazy one-to-many owned by the other side. Because the mapping
 * annotations sit on the getters, the persistence provider reads and writes state through these
 * accessors rather than the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "LY_GRADE_ELETIVAS")

public class GradeEletivas implements Serializable {

    private static final long serialVersionUID = 1L;
    private GradeEletivasId id;
    private Disciplina disciplina;
    private Serie serieByFkLyGradeSerieIdeLySerie;
    private Serie serieByFkLyGradeSeriePreLySerie;
    private GrupoEletivas grupoEletivas;
    private GrupoAssocDisciplina grupoAssocDisciplina;
    private Character retemSerie;
    private String formulaPrereq;
    private String formulaEquiv;
    private Short maxMatrAprov;
    private BigDecimal aulasSemanais;
    private BigDecimal aulasSemAula;
    private BigDecimal aulasSemLab;
    private BigDecimal aulasSemAtiv;
    /**
     * Starts as an empty set so a freshly built entity can be iterated without a null check. A
     * loaded entity gets its collection through setGraEletAnoPers, since property access is in
     * use.
     */
    private Set<GraEletAnoPer> graEletAnoPers = new HashSet<GraEletAnoPer>(0);

    /**
     * No-argument constructor needed by JPA to instantiate loaded rows; every field stays null
     * except the empty graEletAnoPers set.
     */
    public GradeEletivas() {
    }

    /**
     * Fills the id and the five associations only; the scalar columns stay null and graEletAnoPers
     * keeps its empty set. The associations passed here set no key column, because those columns
     * come from id alone.
     */
    public GradeEletivas(GradeEletivasId id, Disciplina disciplina, Serie serieByFkLyGradeSerieIdeLySerie, Serie serieByFkLyGradeSeriePreLySerie, GrupoEletivas grupoEletivas, GrupoAssocDisciplina grupoAssocDisciplina) {
        this.id = id;
        this.disciplina = disciplina;
        this.serieByFkLyGradeSerieIdeLySerie = serieByFkLyGradeSerieIdeLySerie;
        this.serieByFkLyGradeSeriePreLySerie = serieByFkLyGradeSeriePreLySerie;
        this.grupoEletivas = grupoEletivas;
        this.grupoAssocDisciplina = grupoAssocDisciplina;
    }

    /**
     * Stores the given graEletAnoPers reference as is, so passing null replaces the default empty
     * set with null.
     */
    public GradeEletivas(GradeEletivasId id, Disciplina disciplina, Serie serieByFkLyGradeSerieIdeLySerie, Serie serieByFkLyGradeSeriePreLySerie, GrupoEletivas grupoEletivas, GrupoAssocDisciplina grupoAssocDisciplina, Character retemSerie, String formulaPrereq, String formulaEquiv, Short maxMatrAprov, BigDecimal aulasSemanais, BigDecimal aulasSemAula, BigDecimal aulasSemLab, BigDecimal aulasSemAtiv, Set<GraEletAnoPer> graEletAnoPers) {
        this.id = id;
        this.disciplina = disciplina;
        this.serieByFkLyGradeSerieIdeLySerie = serieByFkLyGradeSerieIdeLySerie;
        this.serieByFkLyGradeSeriePreLySerie = serieByFkLyGradeSeriePreLySerie;
        this.grupoEletivas = grupoEletivas;
        this.grupoAssocDisciplina = grupoAssocDisciplina;
        this.retemSerie = retemSerie;
        this.formulaPrereq = formulaPrereq;
        this.formulaEquiv = formulaEquiv;
        this.maxMatrAprov = maxMatrAprov;
        this.aulasSemanais = aulasSemanais;
        this.aulasSemAula = aulasSemAula;
        this.aulasSemLab = aulasSemLab;
        this.aulasSemAtiv = aulasSemAtiv;
        this.graEletAnoPers = graEletAnoPers;
    }

    /**
     * The override names must match the property names of GradeEletivasId (curso, turno,
     * curriculo, grupoDisc, disciplina). Renaming a property there without updating this list
     * breaks the column mapping.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
        @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
        @AttributeOverride(name = "grupoDisc", column = @Column(name = "GRUPO_DISC", nullable = false, length = 20)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20))})
    public GradeEletivasId getId() {
        return this.id;
    }

    public void setId(GradeEletivasId id) {
        this.id = id;
    }

    /**
     * Shares the DISCIPLINA key column with the id and is read-only (insertable and updatable
     * false), so setDisciplina changes only the in-memory object. To point the row at another
     * Disciplina, change id.disciplina.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
    public Disciplina getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(Disciplina disciplina) {
        this.disciplina = disciplina;
    }

    /**
     * Resolves the Serie from the three shared key columns CURSO, TURNO and CURRICULO plus
     * SERIE_IDEAL, which joins to the target's SERIE column. Like every association in this
     * entity, it is never written from here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SERIE_IDEAL", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false)})
    public Serie getSerieByFkLyGradeSerieIdeLySerie() {
        return this.serieByFkLyGradeSerieIdeLySerie;
    }

    public void setSerieByFkLyGradeSerieIdeLySerie(Serie serieByFkLyGradeSerieIdeLySerie) {
        this.serieByFkLyGradeSerieIdeLySerie = serieByFkLyGradeSerieIdeLySerie;
    }

    /**
     * Uses the same three key columns as the association above but joins on SERIE_PREREQ. A row
     * can therefore reference two different Serie rows of the same curriculum, one through
     * SERIE_IDEAL and one through SERIE_PREREQ.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SERIE_PREREQ", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false)})
    public Serie getSerieByFkLyGradeSeriePreLySerie() {
        return this.serieByFkLyGradeSeriePreLySerie;
    }

    public void setSerieByFkLyGradeSeriePreLySerie(Serie serieByFkLyGradeSeriePreLySerie) {
        this.serieByFkLyGradeSeriePreLySerie = serieByFkLyGradeSeriePreLySerie;
    }

    /**
     * Joins GrupoEletivas on CURSO, TURNO, CURRICULO and GRUPO_DISC. All four are key columns, so
     * this association is fixed by the id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "GRUPO_DISC", referencedColumnName = "GRUPO_DISC", nullable = false, insertable = false, updatable = false)})
    public GrupoEletivas getGrupoEletivas() {
        return this.grupoEletivas;
    }

    public void setGrupoEletivas(GrupoEletivas grupoEletivas) {
        this.grupoEletivas = grupoEletivas;
    }

    /**
     * Here GRUPO_DISC joins to the target's GRUPO column rather than a column of the same name,
     * while DISCIPLINA joins to DISCIPLINA. Both values come from the id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "GRUPO_DISC", referencedColumnName = "GRUPO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false)})
    public GrupoAssocDisciplina getGrupoAssocDisciplina() {
        return this.grupoAssocDisciplina;
    }

    public void setGrupoAssocDisciplina(GrupoAssocDisciplina grupoAssocDisciplina) {
        this.grupoAssocDisciplina = grupoAssocDisciplina;
    }

    /**
     * A single-character column read into a Character, so an unset value comes back as null rather
     * than as a default char.
     */
    @Column(name = "RETEM_SERIE", length = 1)
    public Character getRetemSerie() {
        return this.retemSerie;
    }

    public void setRetemSerie(Character retemSerie) {
        this.retemSerie = retemSerie;
    }

    /**
     * Up to 2000 characters stored as a plain string, and the same holds for FORMULA_EQUIV below.
     * Nothing in this entity parses or checks the content.
     */
    @Column(name = "FORMULA_PREREQ", length = 2000)
    public String getFormulaPrereq() {
        return this.formulaPrereq;
    }

    public void setFormulaPrereq(String formulaPrereq) {
        this.formulaPrereq = formulaPrereq;
    }

    @Column(name = "FORMULA_EQUIV", length = 2000)
    public String getFormulaEquiv() {
        return this.formulaEquiv;
    }

    public void setFormulaEquiv(String formulaEquiv) {
        this.formulaEquiv = formulaEquiv;
    }

    /**
     * Precision 3 with scale 0 allows values up to 999, well within Short's maximum of 32767.
     */
    @Column(name = "MAX_MATR_APROV", precision = 3, scale = 0)
    public Short getMaxMatrAprov() {
        return this.maxMatrAprov;
    }

    public void setMaxMatrAprov(Short maxMatrAprov) {
        this.maxMatrAprov = maxMatrAprov;
    }

    /**
     * Precision 7 with scale 4 leaves three integer digits and four decimals, so the largest
     * storable value is 999.9999. The three columns below have the same shape.
     */
    @Column(name = "AULAS_SEMANAIS", precision = 7, scale = 4)
    public BigDecimal getAulasSemanais() {
        return this.aulasSemanais;
    }

    public void setAulasSemanais(BigDecimal aulasSemanais) {
        this.aulasSemanais = aulasSemanais;
    }

    @Column(name = "AULAS_SEM_AULA", precision = 7, scale = 4)
    public BigDecimal getAulasSemAula() {
        return this.aulasSemAula;
    }

    public void setAulasSemAula(BigDecimal aulasSemAula) {
        this.aulasSemAula = aulasSemAula;
    }

    @Column(name = "AULAS_SEM_LAB", precision = 7, scale = 4)
    public BigDecimal getAulasSemLab() {
        return this.aulasSemLab;
    }

    public void setAulasSemLab(BigDecimal aulasSemLab) {
        this.aulasSemLab = aulasSemLab;
    }

    @Column(name = "AULAS_SEM_ATIV", precision = 7, scale = 4)
    public BigDecimal getAulasSemAtiv() {
        return this.aulasSemAtiv;
    }

    public void setAulasSemAtiv(BigDecimal aulasSemAtiv) {
        this.aulasSemAtiv = aulasSemAtiv;
    }

    /**
     * mappedBy makes GraEletAnoPer.gradeEletivas the owning side, so adding an element to this set
     * alone writes nothing. The child's gradeEletivas must be set for the link to be stored.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "gradeEletivas")
    public Set<GraEletAnoPer> getGraEletAnoPers() {
        return this.graEletAnoPers;
    }

    public void setGraEletAnoPers(Set<GraEletAnoPer> graEletAnoPers) {
        this.graEletAnoPers = graEletAnoPers;
    }
}
