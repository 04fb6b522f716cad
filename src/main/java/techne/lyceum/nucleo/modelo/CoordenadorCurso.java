/*
 * Maps one row of LY_COORDENACAO, linking a course to a teacher through the three-part key in
 * CoordenadorCursoId, plus optional coordination attributes and a start and end timestamp. The
 * key's CURSO and NUM_FUNC columns are also the join columns of the curso and docente relations.
 * Those relations are mapped read-only, so the key object alone decides what is written to those
 * columns, and callers must keep id and the two related objects in step. The mapping annotations
 * sit on the getters, so the persistence provider reads and writes state through these accessors
 * rather than the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_COORDENACAO")
public class CoordenadorCurso implements Serializable {

    private static final long serialVersionUID = 1L;

    private CoordenadorCursoId id;
    private Curso curso;
    private Docente docente;
    private UnidadeFisica unidadeFisica;
    private String tipoCoord;
    private String curriculo;
    private String turno;
    private String classificacao;
    private BigDecimal participacaoPorcent;
    private Date dtIni;
    private Date dtFim;

    public CoordenadorCurso() {
    }

    /**
     * Sets only what the mapping declares non-null: the key, whose three columns are required, and
     * the two required relations. Every other column may stay null.
     */
    public CoordenadorCurso(CoordenadorCursoId id, Curso curso, Docente docente) {
        this.id = id;
        this.curso = curso;
        this.docente = docente;
    }

    public CoordenadorCurso(CoordenadorCursoId id, Curso curso, Docente docente, UnidadeFisica unidadeFisica, String tipoCoord, String curriculo, String turno, String classificacao, BigDecimal participacaoPorcent, Date dtIni, Date dtFim) {
        this.id = id;
        this.curso = curso;
        this.docente = docente;
        this.unidadeFisica = unidadeFisica;
        this.tipoCoord = tipoCoord;
        this.curriculo = curriculo;
        this.turno = turno;
        this.classificacao = classificacao;
        this.participacaoPorcent = participacaoPorcent;
        this.dtIni = dtIni;
        this.dtFim = dtFim;
    }

    /**
     * These overrides restate the column definitions declared inside CoordenadorCursoId and take
     * precedence over them for this entity, so a column change made only in the key class does not
     * apply here.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0))})
    public CoordenadorCursoId getId() {
        return this.id;
    }

    public void setId(CoordenadorCursoId id) {
        this.id = id;
    }

    /**
     * insertable and updatable are false because CURSO is already written through id.curso.
     * Assigning a different Curso here changes nothing stored unless id.curso is changed to match.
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
     * Same arrangement for NUM_FUNC: the stored teacher number comes from id.numFunc, not from
     * this Docente, which is only read through the join.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
    public Docente getDocente() {
        return this.docente;
    }

    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    /**
     * Unlike the two relations above, UNID_FISICA is written from this object and is nullable, so
     * setting null clears it on update.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UNID_FISICA")
    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }

    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    @Column(name = "TIPO_COORD", length = 50)
    public String getTipoCoord() {
        return this.tipoCoord;
    }

    public void setTipoCoord(String tipoCoord) {
        this.tipoCoord = tipoCoord;
    }

    @Column(name = "CURRICULO", length = 20)
    public String getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

    @Column(name = "TURNO", length = 20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name = "CLASSIFICACAO", length = 40)
    public String getClassificacao() {
        return this.classificacao;
    }

    public void setClassificacao(String classificacao) {
        this.classificacao = classificacao;
    }

    /**
     * No scale is given, so the annotation's default scale of 0 applies to this column definition.
     */
    @Column(name = "PARTICIPACAO_PORCENT", precision = 10)
    public BigDecimal getParticipacaoPorcent() {
        return this.participacaoPorcent;
    }

    public void setParticipacaoPorcent(BigDecimal participacaoPorcent) {
        this.participacaoPorcent = participacaoPorcent;
    }

    /**
     * DT_INI and DT_FIM are stored as full timestamps. Nothing here checks that dtIni comes before
     * dtFim, and either may be null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INI", length = 23)
    public Date getDtIni() {
        return this.dtIni;
    }

    public void setDtIni(Date dtIni) {
        this.dtIni = dtIni;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_FIM", length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

}
