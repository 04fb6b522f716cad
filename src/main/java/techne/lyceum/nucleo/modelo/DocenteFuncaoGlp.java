/*
 * Maps rows of LY_DOCENTE_FUNCAO_GLP, keyed by a single numeric id, with required links to Funcao
 * and MATRICULA plus optional unit, grouping, amounts, year, month, status and timestamp. It is
 * the inverse side of two one-to-many relations. DocenteFuncaoGlpDetalhe rows and AulaDocenteTipo
 * rows hold the foreign key through their docenteFuncaoGlp property, so those children decide what
 * is stored. Every association is lazy and is resolved only when its getter is used inside an open
 * persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_DOCENTE_FUNCAO_GLP"

)
public class DocenteFuncaoGlp  implements Serializable {


     private static final long serialVersionUID = 1L;
     private long idDocenteFuncaoGlp;
     private Funcao funcao;
     private UnidadeEnsino unidadeEnsino;
     private GrupoHabilitacao grupoHabilitacao;
     private String matricula;
     private BigDecimal glpSolicitada;
     private BigDecimal glpUsada;
     private BigDecimal glpCancelada;
     private Short ano;
     private Byte mes;
     private String status;
     private Date data;
     private BigDecimal chGlp;
     /**
      * Starts as an empty set so a newly built instance can be iterated without a null check; the
      * full constructor replaces it with whatever set is passed, including null.
      */
     private Set<DocenteFuncaoGlpDetalhe> docenteFuncaoGlpDetalhes = new HashSet<DocenteFuncaoGlpDetalhe>(0);
     private Set<AulaDocenteTipo> aulaDocenteTipos = new HashSet<AulaDocenteTipo>(0);

    public DocenteFuncaoGlp() {
    }

    /**
     * Takes exactly the columns declared not null, the id, FUNCAO_GLP and MATRICULA, which is the
     * least needed to insert a row.
     */
    public DocenteFuncaoGlp(long idDocenteFuncaoGlp, Funcao funcao, String matricula) {
        this.idDocenteFuncaoGlp = idDocenteFuncaoGlp;
        this.funcao = funcao;
        this.matricula = matricula;
    }
    public DocenteFuncaoGlp(long idDocenteFuncaoGlp, Funcao funcao, UnidadeEnsino unidadeEnsino, GrupoHabilitacao grupoHabilitacao, String matricula, BigDecimal glpSolicitada, BigDecimal glpUsada, BigDecimal glpCancelada, Short ano, Byte mes, String status, Date data, BigDecimal chGlp, Set<DocenteFuncaoGlpDetalhe> docenteFuncaoGlpDetalhes, Set<AulaDocenteTipo> aulaDocenteTipos) {
       this.idDocenteFuncaoGlp = idDocenteFuncaoGlp;
       this.funcao = funcao;
       this.unidadeEnsino = unidadeEnsino;
       this.grupoHabilitacao = grupoHabilitacao;
       this.matricula = matricula;
       this.glpSolicitada = glpSolicitada;
       this.glpUsada = glpUsada;
       this.glpCancelada = glpCancelada;
       this.ano = ano;
       this.mes = mes;
       this.status = status;
       this.data = data;
       this.chGlp = chGlp;
       this.docenteFuncaoGlpDetalhes = docenteFuncaoGlpDetalhes;
       this.aulaDocenteTipos = aulaDocenteTipos;
    }

     /**
      * No generation strategy is declared, so the caller must assign a unique id before
      * persisting. The column holds at most 10 digits even though the field is a long.
      */
     @Id

    @Column(name="ID_DOCENTE_FUNCAO_GLP", unique=true, nullable=false, precision=10, scale=0)
    public long getIdDocenteFuncaoGlp() {
        return this.idDocenteFuncaoGlp;
    }

    public void setIdDocenteFuncaoGlp(long idDocenteFuncaoGlp) {
        this.idDocenteFuncaoGlp = idDocenteFuncaoGlp;
    }
    /**
     * FUNCAO_GLP is not null, so funcao must be set before flushing; this side owns that foreign
     * key.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="FUNCAO_GLP", nullable=false)
    public Funcao getFuncao() {
        return this.funcao;
    }

    public void setFuncao(Funcao funcao) {
        this.funcao = funcao;
    }
    /**
     * UNIDADE_ENS and AGRUPAMENTO below are nullable joins, so these references may legitimately
     * stay null.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="UNIDADE_ENS")
    public UnidadeEnsino getUnidadeEnsino() {
        return this.unidadeEnsino;
    }

    public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
        this.unidadeEnsino = unidadeEnsino;
    }
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="AGRUPAMENTO")
    public GrupoHabilitacao getGrupoHabilitacao() {
        return this.grupoHabilitacao;
    }

    public void setGrupoHabilitacao(GrupoHabilitacao grupoHabilitacao) {
        this.grupoHabilitacao = grupoHabilitacao;
    }


    @Column(name="MATRICULA", nullable=false, length=100)
    public String getMatricula() {
        return this.matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    /**
     * Declared with precision 10 and no scale; the database column type decides how many decimals
     * are kept.
     */
    @Column(name="GLP_SOLICITADA", precision=10)
    public BigDecimal getGlpSolicitada() {
        return this.glpSolicitada;
    }

    public void setGlpSolicitada(BigDecimal glpSolicitada) {
        this.glpSolicitada = glpSolicitada;
    }

    @Column(name="GLP_USADA", precision=10)
    public BigDecimal getGlpUsada() {
        return this.glpUsada;
    }

    public void setGlpUsada(BigDecimal glpUsada) {
        this.glpUsada = glpUsada;
    }

    @Column(name="GLP_CANCELADA", precision=10)
    public BigDecimal getGlpCancelada() {
        return this.glpCancelada;
    }

    public void setGlpCancelada(BigDecimal glpCancelada) {
        this.glpCancelada = glpCancelada;
    }

    /**
     * Wrapper types let year and month be absent; a Byte spans -128 to 127, enough for the
     * two-digit MES column.
     */
    @Column(name="ANO", precision=4, scale=0)
    public Short getAno() {
        return this.ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

    @Column(name="MES", precision=2, scale=0)
    public Byte getMes() {
        return this.mes;
    }

    public void setMes(Byte mes) {
        this.mes = mes;
    }

    @Column(name="STATUS", length=40)
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * TIMESTAMP keeps both date and time of day, not only the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA", length=23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Column(name="CH_GLP", precision=10)
    public BigDecimal getChGlp() {
        return this.chGlp;
    }

    public void setChGlp(BigDecimal chGlp) {
        this.chGlp = chGlp;
    }

/**
 * The set is mapped by DocenteFuncaoGlpDetalhe.docenteFuncaoGlp, so adding an element here writes
 * nothing. Call setDocenteFuncaoGlp on the detail as well, and add it here to keep the in-memory
 * view consistent.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="docenteFuncaoGlp")
    public Set<DocenteFuncaoGlpDetalhe> getDocenteFuncaoGlpDetalhes() {
        return this.docenteFuncaoGlpDetalhes;
    }

    public void setDocenteFuncaoGlpDetalhes(Set<DocenteFuncaoGlpDetalhe> docenteFuncaoGlpDetalhes) {
        this.docenteFuncaoGlpDetalhes = docenteFuncaoGlpDetalhes;
    }
/**
 * Also inverse: AulaDocenteTipo owns the link through its docenteFuncaoGlp property, so changes
 * only to this set are not persisted.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="docenteFuncaoGlp")
    public Set<AulaDocenteTipo> getAulaDocenteTipos() {
        return this.aulaDocenteTipos;
    }

    public void setAulaDocenteTipos(Set<AulaDocenteTipo> aulaDocenteTipos) {
        this.aulaDocenteTipos = aulaDocenteTipos;
    }




}
