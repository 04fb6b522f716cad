/*
 * Maps each row of LY_ESTAGIO to a JPA entity keyed by a six-column EstagioId. It has a required
 * lazy link to a Matricula, optional links to two Docente rows, descriptive text and date columns,
 * an hours amount, and three one-to-many child sets. The Matricula join reuses five of the key
 * columns, so the embedded id writes those columns and the association only reads them. The child
 * sets are the inverse side, mapped by each child's estagio property, so what gets stored is
 * decided on the children's side. Annotations sit on getters, so access is by property.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ESTAGIO")
public class Estagio implements Serializable {

    private static final long serialVersionUID = 1L;
    private EstagioId id;
    private Docente docenteByNumFunc;
    private Matricula matricula;
    private Docente docenteByNumFunc2;
    private String descricao;
    private Date dtini;
    private Date dtfim;
    private String area;
    private String tema;
    private String observacao;
    private BigDecimal cargaHoraria;
    /**
     * Each set starts empty, so its getter on a new instance never returns null unless a
     * constructor or setter passes null.
     */
    private Set<EstagioAtvs> estagioAtvses = new HashSet<EstagioAtvs>(0);
    private Set<EstagioEmpresa> estagioEmpresas = new HashSet<EstagioEmpresa>(0);
    private Set<EstagioDocs> estagioDocses = new HashSet<EstagioDocs>(0);

    public Estagio() {
    }

    /**
     * Sets only the values behind not-null columns (the key, the Matricula and DTINI) and leaves
     * the three sets empty.
     */
    public Estagio(EstagioId id, Matricula matricula, Date dtini) {
        this.id = id;
        this.matricula = matricula;
        this.dtini = dtini;
    }

    /**
     * Stores the given sets as passed and replaces the empty defaults; a null argument leaves that
     * set null.
     */
    public Estagio(EstagioId id, Docente docenteByNumFunc, Matricula matricula,
            Docente docenteByNumFunc2, String descricao, Date dtini, Date dtfim,
            String area, String tema, String observacao,
            BigDecimal cargaHoraria, Set<EstagioAtvs> estagioAtvses,
            Set<EstagioEmpresa> estagioEmpresas, Set<EstagioDocs> estagioDocses) {
        this.id = id;
        this.docenteByNumFunc = docenteByNumFunc;
        this.matricula = matricula;
        this.docenteByNumFunc2 = docenteByNumFunc2;
        this.descricao = descricao;
        this.dtini = dtini;
        this.dtfim = dtfim;
        this.area = area;
        this.tema = tema;
        this.observacao = observacao;
        this.cargaHoraria = cargaHoraria;
        this.estagioAtvses = estagioAtvses;
        this.estagioEmpresas = estagioEmpresas;
        this.estagioDocses = estagioDocses;
    }

    @EmbeddedId
    @AttributeOverrides( {
        // ALUNO, DISCIPLINA, TURMA, ANO and SEMESTRE are the same columns the Matricula join below
        // reads; ESTAGIO_TRAB is the only key column it does not share.
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20) ),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20) ),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20) ),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0) ),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0) ),
        @AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20) ) } )
    public EstagioId getId() {
        return this.id;
    }

    public void setId(EstagioId id) {
        this.id = id;
    }

    /**
     * NUM_FUNC and NUM_FUNC2 are separate, optional foreign keys to Docente, and either may be
     * null.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "NUM_FUNC")
    public Docente getDocenteByNumFunc() {
        return this.docenteByNumFunc;
    }

    public void setDocenteByNumFunc(Docente docenteByNumFunc) {
        this.docenteByNumFunc = docenteByNumFunc;
    }

    /**
     * A column can be writable through only one mapping, and these five are written through the
     * embedded id. setMatricula alone therefore changes no stored value, and the key must name the
     * same Matricula or the link will differ after reload.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumns( {
        @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) } )
    public Matricula getMatricula() {
        return this.matricula;
    }

    public void setMatricula(Matricula matricula) {
        this.matricula = matricula;
    }

    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "NUM_FUNC2")
    public Docente getDocenteByNumFunc2() {
        return this.docenteByNumFunc2;
    }

    public void setDocenteByNumFunc2(Docente docenteByNumFunc2) {
        this.docenteByNumFunc2 = docenteByNumFunc2;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * DTINI is the only required date; DTFIM may stay null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTINI", nullable = false, length = 23)
    public Date getDtini() {
        return this.dtini;
    }

    public void setDtini(Date dtini) {
        this.dtini = dtini;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTFIM", length = 23)
    public Date getDtfim() {
        return this.dtfim;
    }

    public void setDtfim(Date dtfim) {
        this.dtfim = dtfim;
    }

    @Column(name = "AREA", length = 50)
    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * No length is given, so the JPA default of 255 applies when the schema is generated; the same
     * holds for OBSERVACAO.
     */
    @Column(name = "TEMA")
    public String getTema() {
        return this.tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }

    @Column(name = "OBSERVACAO")
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * BigDecimal keeps CARGA_HORARIA exact, and the field may be null.
     */
    @Column(name = "CARGA_HORARIA", precision = 10)
    public BigDecimal getCargaHoraria() {
        return this.cargaHoraria;
    }

    public void setCargaHoraria(BigDecimal cargaHoraria) {
        this.cargaHoraria = cargaHoraria;
    }

    /**
     * Inverse side, loaded on first access: adding to this set alone stores nothing, because each
     * EstagioAtvs must have its estagio property set. The same holds for the two sets below.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "estagio")
    public Set<EstagioAtvs> getEstagioAtvses() {
        return this.estagioAtvses;
    }

    public void setEstagioAtvses(Set<EstagioAtvs> estagioAtvses) {
        this.estagioAtvses = estagioAtvses;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "estagio")
    public Set<EstagioEmpresa> getEstagioEmpresas() {
        return this.estagioEmpresas;
    }

    public void setEstagioEmpresas(Set<EstagioEmpresa> estagioEmpresas) {
        this.estagioEmpresas = estagioEmpresas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "estagio")
    public Set<EstagioDocs> getEstagioDocses() {
        return this.estagioDocses;
    }

    public void setEstagioDocses(Set<EstagioDocs> estagioDocses) {
        this.estagioDocses = estagioDocses;
    }
}
