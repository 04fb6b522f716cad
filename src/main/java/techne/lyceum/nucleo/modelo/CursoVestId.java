/*
 * Holds a course-offering record as an embeddable composite identifier. Each of its 25 fields is
 * mapped to a column through an annotated getter, and each one takes part in equals and hashCode,
 * so two instances are equal only when all 25 values match. The persistence provider builds it
 * with the no-argument constructor and fills it through the setters. Application code can instead
 * use the four-argument constructor, which covers the non-null columns, or the full constructor.
 * Because equality and hash cover mutable fields, an instance must not be changed while it is a
 * key in a hash-based collection.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * As an embeddable it has no table of its own: its columns are stored in the table of whichever
 * entity embeds it. Implementing Serializable is what JPA requires of a composite identifier
 * class.
 */
@Embeddable
public class CursoVestId implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable across recompiles only while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String concurso;
    private String cursoVest;
    private String area;
    private String curso;
    private String turno;
    private String curriculo;
    private String descricao;
    private Long vagas;
    private BigDecimal minGrupo;
    private BigDecimal percAjusteVagas;
    private String tipoProcSeletivo;
    private String tipooferta;
    private Short ultimaChamada;
    private Short serie;
    private Short vagasRemanesc;
    private String unidadeFisica;
    private Byte perIngresso;
    private Short anoIngresso;
    private BigDecimal valorInscricao;
    private String faculdadeConveniada;
    /**
     * This and idSubGrupoOferta are primitives, so they default to 0 instead of null when never
     * set, and they cannot represent an absent value the way the boxed fields can.
     */
    private long ofertaDeCurso;
    private long idSubGrupoOferta;
    /**
     * Date is mutable and the constructor stores the caller's reference. Changing that Date
     * afterwards changes this object's equality and hash without calling a setter.
     */
    private Date dtini;
    private Date dtfim;
    private String descricaoAbrev;

    /**
     * Required by JPA so the provider can instantiate the class before filling it through the
     * setters.
     */
    public CursoVestId() {
    }

    /**
     * Sets only the four columns declared nullable=false. Every other reference field stays null,
     * which equals and hashCode treat as a value of its own.
     */
    public CursoVestId(String curso, String turno, long ofertaDeCurso, long idSubGrupoOferta) {
        this.curso = curso;
        this.turno = turno;
        this.ofertaDeCurso = ofertaDeCurso;
        this.idSubGrupoOferta = idSubGrupoOferta;
    }

    /**
     * Assigns every argument directly, with no validation or defensive copying. Null is accepted
     * even for curso and turno, although their columns are declared non-nullable.
     */
    public CursoVestId(String concurso, String cursoVest, String area, String curso, String turno, String curriculo,
                       String descricao, Long vagas, BigDecimal minGrupo, BigDecimal percAjusteVagas, String tipoProcSeletivo, String tipooferta,
                       Short ultimaChamada, Short serie, Short vagasRemanesc, String unidadeFisica, Byte perIngresso, Short anoIngresso,
                       BigDecimal valorInscricao, String faculdadeConveniada, long ofertaDeCurso, long idSubGrupoOferta, Date dtini,
                       Date dtfim, String descricaoAbrev) {
        this.concurso = concurso;
        this.cursoVest = cursoVest;
        this.area = area;
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.descricao = descricao;
        this.vagas = vagas;
        this.minGrupo = minGrupo;
        this.percAjusteVagas = percAjusteVagas;
        this.tipoProcSeletivo = tipoProcSeletivo;
        this.tipooferta = tipooferta;
        this.ultimaChamada = ultimaChamada;
        this.serie = serie;
        this.vagasRemanesc = vagasRemanesc;
        this.unidadeFisica = unidadeFisica;
        this.perIngresso = perIngresso;
        this.anoIngresso = anoIngresso;
        this.valorInscricao = valorInscricao;
        this.faculdadeConveniada = faculdadeConveniada;
        this.ofertaDeCurso = ofertaDeCurso;
        this.idSubGrupoOferta = idSubGrupoOferta;
        this.dtini = dtini;
        this.dtfim = dtfim;
        this.descricaoAbrev = descricaoAbrev;
    }

    @Column(name = "CONCURSO", length = 20)
    public String getConcurso() {
        return this.concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name = "CURSO_VEST", length = 20)
    public String getCursoVest() {
        return this.cursoVest;
    }

    public void setCursoVest(String cursoVest) {
        this.cursoVest = cursoVest;
    }

    @Column(name = "AREA", length = 20)
    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * nullable=false only describes the column. The setter below still accepts null, and the
     * database rejects it only when the row is written.
     */
    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "TURNO", nullable = false, length = 20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name = "CURRICULO", length = 20)
    public String getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Precision 10 with scale 0 allows up to ten integer digits, which fits comfortably in a Long.
     */
    @Column(name = "VAGAS", precision = 10, scale = 0)
    public Long getVagas() {
        return this.vagas;
    }

    public void setVagas(Long vagas) {
        this.vagas = vagas;
    }

    /**
     * No scale is given here, so the number of decimal places is left to the provider and database
     * defaults.
     */
    @Column(name = "MIN_GRUPO", precision = 3)
    public BigDecimal getMinGrupo() {
        return this.minGrupo;
    }

    public void setMinGrupo(BigDecimal minGrupo) {
        this.minGrupo = minGrupo;
    }

    @Column(name = "PERC_AJUSTE_VAGAS", precision = 5)
    public BigDecimal getPercAjusteVagas() {
        return this.percAjusteVagas;
    }

    public void setPercAjusteVagas(BigDecimal percAjusteVagas) {
        this.percAjusteVagas = percAjusteVagas;
    }

    @Column(name = "TIPO_PROC_SELETIVO", length = 40)
    public String getTipoProcSeletivo() {
        return this.tipoProcSeletivo;
    }

    public void setTipoProcSeletivo(String tipoProcSeletivo) {
        this.tipoProcSeletivo = tipoProcSeletivo;
    }

    @Column(name = "TIPOOFERTA", length = 40)
    public String getTipooferta() {
        return this.tipooferta;
    }

    public void setTipooferta(String tipooferta) {
        this.tipooferta = tipooferta;
    }

    /**
     * Precision 3 permits values up to 999, which exceeds Byte's maximum of 127, so a Short is
     * needed.
     */
    @Column(name = "ULTIMA_CHAMADA", precision = 3, scale = 0)
    public Short getUltimaChamada() {
        return this.ultimaChamada;
    }

    public void setUltimaChamada(Short ultimaChamada) {
        this.ultimaChamada = ultimaChamada;
    }

    @Column(name = "SERIE", precision = 3, scale = 0)
    public Short getSerie() {
        return this.serie;
    }

    public void setSerie(Short serie) {
        this.serie = serie;
    }

    @Column(name = "VAGAS_REMANESC", precision = 3, scale = 0)
    public Short getVagasRemanesc() {
        return this.vagasRemanesc;
    }

    public void setVagasRemanesc(Short vagasRemanesc) {
        this.vagasRemanesc = vagasRemanesc;
    }

    @Column(name = "UNIDADE_FISICA", length = 20)
    public String getUnidadeFisica() {
        return this.unidadeFisica;
    }

    public void setUnidadeFisica(String unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    /**
     * Precision 2 caps the value at 99, within Byte's range of -128 to 127.
     */
    @Column(name = "PER_INGRESSO", precision = 2, scale = 0)
    public Byte getPerIngresso() {
        return this.perIngresso;
    }

    public void setPerIngresso(Byte perIngresso) {
        this.perIngresso = perIngresso;
    }

    /**
     * Four digits reach at most 9999, well inside Short's maximum of 32767.
     */
    @Column(name = "ANO_INGRESSO", precision = 4, scale = 0)
    public Short getAnoIngresso() {
        return this.anoIngresso;
    }

    public void setAnoIngresso(Short anoIngresso) {
        this.anoIngresso = anoIngresso;
    }

    @Column(name = "VALOR_INSCRICAO", precision = 10)
    public BigDecimal getValorInscricao() {
        return this.valorInscricao;
    }

    public void setValorInscricao(BigDecimal valorInscricao) {
        this.valorInscricao = valorInscricao;
    }

    @Column(name = "FACULDADE_CONVENIADA", length = 20)
    public String getFaculdadeConveniada() {
        return this.faculdadeConveniada;
    }

    public void setFaculdadeConveniada(String faculdadeConveniada) {
        this.faculdadeConveniada = faculdadeConveniada;
    }

    /**
     * A non-nullable column pairs with a primitive long. A null read into this property could not
     * be stored in a primitive, so the column must always hold a value.
     */
    @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
    public long getOfertaDeCurso() {
        return this.ofertaDeCurso;
    }

    public void setOfertaDeCurso(long ofertaDeCurso) {
        this.ofertaDeCurso = ofertaDeCurso;
    }

    @Column(name = "ID_SUB_GRUPO_OFERTA", nullable = false, precision = 10, scale = 0)
    public long getIdSubGrupoOferta() {
        return this.idSubGrupoOferta;
    }

    public void setIdSubGrupoOferta(long idSubGrupoOferta) {
        this.idSubGrupoOferta = idSubGrupoOferta;
    }

    @Column(name = "DTINI", length = 23)
    public Date getDtini() {
        return this.dtini;
    }

    public void setDtini(Date dtini) {
        this.dtini = dtini;
    }

    @Column(name = "DTFIM", length = 23)
    public Date getDtfim() {
        return this.dtfim;
    }

    public void setDtfim(Date dtfim) {
        this.dtfim = dtfim;
    }

    @Column(name = "DESCRICAO_ABREV", length = 100)
    public String getDescricaoAbrev() {
        return this.descricaoAbrev;
    }

    public void setDescricaoAbrev(String descricaoAbrev) {
        this.descricaoAbrev = descricaoAbrev;
    }

    @Override
    public boolean equals(Object other) {
        // The same-instance shortcut returns true without walking the 25-field chain below.
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        // The instanceof test lets a subclass instance compare equal to a CursoVestId that has the
        // same values.
        if (!(other instanceof CursoVestId))
            return false;
        CursoVestId castOther = (CursoVestId) other;

        // Each clause applies one rule to one field. == succeeds when both values are null or are
        // the same object; otherwise both must be non-null and equal(). So null versus "" fails,
        // and BigDecimal 1.0 versus 1.00 fails because BigDecimal.equals is scale-sensitive. The
        // chain stops at the first field that differs, checked in declaration order.
        return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null
                && castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso())))
                && ((this.getCursoVest() == castOther.getCursoVest()) || (this.getCursoVest() != null
                && castOther.getCursoVest() != null && this.getCursoVest().equals(castOther.getCursoVest())))
                && ((this.getArea() == castOther.getArea()) || (this.getArea() != null
                && castOther.getArea() != null && this.getArea().equals(castOther.getArea())))
                && ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
                && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
                && ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null
                && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
                && ((this.getCurriculo() == castOther.getCurriculo()) || (this.getCurriculo() != null
                && castOther.getCurriculo() != null && this.getCurriculo().equals(castOther.getCurriculo())))
                && ((this.getDescricao() == castOther.getDescricao()) || (this.getDescricao() != null
                && castOther.getDescricao() != null && this.getDescricao().equals(castOther.getDescricao())))
                && ((this.getVagas() == castOther.getVagas()) || (this.getVagas() != null
                && castOther.getVagas() != null && this.getVagas().equals(castOther.getVagas())))
                && ((this.getMinGrupo() == castOther.getMinGrupo()) || (this.getMinGrupo() != null
                && castOther.getMinGrupo() != null && this.getMinGrupo().equals(castOther.getMinGrupo())))
                && ((this.getPercAjusteVagas() == castOther.getPercAjusteVagas())
                || (this.getPercAjusteVagas() != null && castOther.getPercAjusteVagas() != null
                && this.getPercAjusteVagas().equals(castOther.getPercAjusteVagas())))
                && ((this.getTipoProcSeletivo() == castOther.getTipoProcSeletivo())
                || (this.getTipoProcSeletivo() != null && castOther.getTipoProcSeletivo() != null
                && this.getTipoProcSeletivo().equals(castOther.getTipoProcSeletivo())))
                && ((this.getTipooferta() == castOther.getTipooferta()) || (this.getTipooferta() != null
                && castOther.getTipooferta() != null && this.getTipooferta().equals(castOther.getTipooferta())))
                && ((this.getUltimaChamada() == castOther.getUltimaChamada()) || (this.getUltimaChamada() != null
                && castOther.getUltimaChamada() != null && this.getUltimaChamada().equals(castOther.getUltimaChamada())))
                && ((this.getSerie() == castOther.getSerie()) || (this.getSerie() != null
                && castOther.getSerie() != null && this.getSerie().equals(castOther.getSerie())))
                && ((this.getVagasRemanesc() == castOther.getVagasRemanesc())
                || (this.getVagasRemanesc() != null && castOther.getVagasRemanesc() != null
                && this.getVagasRemanesc().equals(castOther.getVagasRemanesc())))
                && ((this.getUnidadeFisica() == castOther.getUnidadeFisica())
                || (this.getUnidadeFisica() != null && castOther.getUnidadeFisica() != null
                && this.getUnidadeFisica().equals(castOther.getUnidadeFisica())))
                && ((this.getPerIngresso() == castOther.getPerIngresso()) || (this.getPerIngresso() != null
                && castOther.getPerIngresso() != null && this.getPerIngresso().equals(castOther.getPerIngresso())))
                && ((this.getAnoIngresso() == castOther.getAnoIngresso()) || (this.getAnoIngresso() != null
                && castOther.getAnoIngresso() != null && this.getAnoIngresso().equals(castOther.getAnoIngresso())))
                && ((this.getValorInscricao() == castOther.getValorInscricao())
                || (this.getValorInscricao() != null && castOther.getValorInscricao() != null
                && this.getValorInscricao().equals(castOther.getValorInscricao())))
                && ((this.getFaculdadeConveniada() == castOther.getFaculdadeConveniada())
                || (this.getFaculdadeConveniada() != null && castOther.getFaculdadeConveniada() != null
                && this.getFaculdadeConveniada().equals(castOther.getFaculdadeConveniada())))
                && (this.getOfertaDeCurso() == castOther.getOfertaDeCurso())
                && (this.getIdSubGrupoOferta() == castOther.getIdSubGrupoOferta())
                && ((this.getDtini() == castOther.getDtini()) || (this.getDtini() != null
                && castOther.getDtini() != null && this.getDtini().equals(castOther.getDtini())))
                && ((this.getDtfim() == castOther.getDtfim()) || (this.getDtfim() != null
                && castOther.getDtfim() != null && this.getDtfim().equals(castOther.getDtfim())))
                && ((this.getDescricaoAbrev() == castOther.getDescricaoAbrev()) || (this.getDescricaoAbrev() != null
                && castOther.getDescricaoAbrev() != null && this.getDescricaoAbrev().equals(castOther.getDescricaoAbrev())));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and, for each field in the same order as equals, multiplies by 37 and adds
        // that field's hash, with null contributing 0. The int arithmetic wraps silently on
        // overflow, which is expected. Equal objects hash the same because the same 25 fields feed
        // both methods.
        int result = 17;

        result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
        result = 37 * result + (getCursoVest() == null ? 0 : this.getCursoVest().hashCode());
        result = 37 * result + (getArea() == null ? 0 : this.getArea().hashCode());
        result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
        result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
        result = 37 * result + (getDescricao() == null ? 0 : this.getDescricao().hashCode());
        result = 37 * result + (getVagas() == null ? 0 : this.getVagas().hashCode());
        // BigDecimal.hashCode also depends on scale, matching equals, so 1.0 and 1.00 usually land
        // in different buckets.
        result = 37 * result + (getMinGrupo() == null ? 0 : this.getMinGrupo().hashCode());
        result = 37 * result + (getPercAjusteVagas() == null ? 0 : this.getPercAjusteVagas().hashCode());
        result = 37 * result + (getTipoProcSeletivo() == null ? 0 : this.getTipoProcSeletivo().hashCode());
        result = 37 * result + (getTipooferta() == null ? 0 : this.getTipooferta().hashCode());
        result = 37 * result + (getUltimaChamada() == null ? 0 : this.getUltimaChamada().hashCode());
        result = 37 * result + (getSerie() == null ? 0 : this.getSerie().hashCode());
        result = 37 * result + (getVagasRemanesc() == null ? 0 : this.getVagasRemanesc().hashCode());
        result = 37 * result + (getUnidadeFisica() == null ? 0 : this.getUnidadeFisica().hashCode());
        result = 37 * result + (getPerIngresso() == null ? 0 : this.getPerIngresso().hashCode());
        result = 37 * result + (getAnoIngresso() == null ? 0 : this.getAnoIngresso().hashCode());
        result = 37 * result + (getValorInscricao() == null ? 0 : this.getValorInscricao().hashCode());
        result = 37 * result + (getFaculdadeConveniada() == null ? 0 : this.getFaculdadeConveniada().hashCode());
        // The cast keeps only the low 32 bits, so 4294967297L contributes 1, the same as 1L. This
        // causes only a hash collision, since equals still compares the full long.
        result = 37 * result + (int) this.getOfertaDeCurso();
        result = 37 * result + (int) this.getIdSubGrupoOferta();
        // Date.hashCode is derived from getTime(), the same millisecond value Date.equals
        // compares, so dates that are equal here hash alike.
        result = 37 * result + (getDtini() == null ? 0 : this.getDtini().hashCode());
        result = 37 * result + (getDtfim() == null ? 0 : this.getDtfim().hashCode());
        result = 37 * result + (getDescricaoAbrev() == null ? 0 : this.getDescricaoAbrev().hashCode());
        return result;
    }

}
