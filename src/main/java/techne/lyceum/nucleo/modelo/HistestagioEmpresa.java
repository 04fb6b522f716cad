/*
 * Maps one row of LY_HISTESTAGIO_EMPRESA, the company side of a Histestagio, with fields such as
 * compSeguro, apolice, salario, supervisor, cargaHoraria and dataProtocolo. The row is identified
 * by the seven-column HistestagioEmpresaId, and six of those columns double as a read-only join to
 * the parent Histestagio. Funcao and Empresa are separate lazy many-to-one links written through
 * their own FUNCAO and EMPRESA columns, so setting those associations is what stores those foreign
 * keys. The annotations sit on the getters, so the provider goes through these accessors.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * HistestagioEmpresa entity.
 */
@Entity
@Table(name = "LY_HISTESTAGIO_EMPRESA")
public class HistestagioEmpresa implements Serializable {

    // Fields
    private static final long serialVersionUID = 1L;
    
    /**
     * Key; CHAVE is its only column that the parent join does not use.
     */
    private HistestagioEmpresaId id;
    /**
     * Optional: the FUNCAO and EMPRESA join columns carry no nullable=false, so a row may have
     * neither a funcao nor an empresa.
     */
    private Funcao funcao;
    private Empresa empresa;
    /**
     * Read-only view of the parent; see the join mapping on getHistestagio.
     */
    private Histestagio histestagio;
    private String compSeguro;
    private String apolice;
    /**
     * salario and cargaHoraria use BigDecimal so that decimal digits stay exact. The mapping gives
     * them precision 10 with no explicit scale.
     */
    private BigDecimal salario;
    private String moeda;
    private String tipoRemuneracao;
    /**
     * A boxed Character mapped to a one-character column, so null stands for an unset value.
     */
    private Character extraCurricular;
    /**
     * A boxed Long, unlike the primitive key parts, so protocolo can be null.
     */
    private Long protocolo;
    private String supervisor;
    private String cargo;
    private String email;
    private BigDecimal cargaHoraria;
    private Date dataProtocolo;

    // Constructors

    /** default constructor */
    public HistestagioEmpresa() {
    }

    /** minimal constructor */
    public HistestagioEmpresa(HistestagioEmpresaId id, Histestagio histestagio) {
        // Leaves every other field null, which the mapping allows, since only the key and parent
        // columns are declared non-null.
        this.id = id;
        this.histestagio = histestagio;
    }

    /** full constructor */
    public HistestagioEmpresa(HistestagioEmpresaId id, Funcao funcao, Empresa empresa, Histestagio histestagio, String compSeguro,
            String apolice, BigDecimal salario, String moeda, String tipoRemuneracao, Character extraCurricular, Long protocolo,
            String supervisor, String cargo, String email, BigDecimal cargaHoraria, Date dataProtocolo) {
        // The associations are stored exactly as passed in; nothing here looks up or checks their
        // keys.
        this.id = id;
        this.funcao = funcao;
        this.empresa = empresa;
        this.histestagio = histestagio;
        this.compSeguro = compSeguro;
        this.apolice = apolice;
        this.salario = salario;
        this.moeda = moeda;
        this.tipoRemuneracao = tipoRemuneracao;
        this.extraCurricular = extraCurricular;
        this.protocolo = protocolo;
        this.supervisor = supervisor;
        this.cargo = cargo;
        this.email = email;
        this.cargaHoraria = cargaHoraria;
        this.dataProtocolo = dataProtocolo;
    }

    // Property accessors
    @EmbeddedId
    @AttributeOverrides( {
        // Each override must name a property of HistestagioEmpresaId; it sets the column name and
        // size of that key part.
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)),
        @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
    public HistestagioEmpresaId getId() {
        return this.id;
    }

    public void setId(HistestagioEmpresaId id) {
        this.id = id;
    }

    /**
     * LAZY: the Funcao may only be loaded on first access, which then needs an open persistence
     * context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FUNCAO")
    public Funcao getFuncao() {
        return this.funcao;
    }

    public void setFuncao(Funcao funcao) {
        this.funcao = funcao;
    }

    /**
     * Same lazy rule as funcao; the EMPRESA column value is written from this association.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "EMPRESA")
    public Empresa getEmpresa() {
        return this.empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        // Insertable and updatable are false because ALUNO through ESTAGIO_TRAB are already
        // written by the embedded id. setHistestagio alone never changes which parent the row
        // points to.
        @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ESTAGIO_TRAB", referencedColumnName = "ESTAGIO_TRAB", nullable = false, insertable = false, updatable = false) })
    public Histestagio getHistestagio() {
        return this.histestagio;
    }

    public void setHistestagio(Histestagio histestagio) {
        this.histestagio = histestagio;
    }

    @Column(name = "COMP_SEGURO", length = 40)
    public String getCompSeguro() {
        return this.compSeguro;
    }

    public void setCompSeguro(String compSeguro) {
        this.compSeguro = compSeguro;
    }

    @Column(name = "APOLICE", length = 100)
    public String getApolice() {
        return this.apolice;
    }

    public void setApolice(String apolice) {
        this.apolice = apolice;
    }

    @Column(name = "SALARIO", precision = 10)
    public BigDecimal getSalario() {
        return this.salario;
    }

    public void setSalario(BigDecimal salario) {
        this.salario = salario;
    }

    @Column(name = "MOEDA", length = 40)
    public String getMoeda() {
        return this.moeda;
    }

    public void setMoeda(String moeda) {
        this.moeda = moeda;
    }

    @Column(name = "TIPO_REMUNERACAO", length = 40)
    public String getTipoRemuneracao() {
        return this.tipoRemuneracao;
    }

    public void setTipoRemuneracao(String tiporemuneracao) {
        this.tipoRemuneracao = tiporemuneracao;
    }

    @Column(name = "EXTRA_CURRICULAR", length = 1)
    public Character getExtraCurricular() {
        return this.extraCurricular;
    }

    public void setExtraCurricular(Character extraCurricular) {
        this.extraCurricular = extraCurricular;
    }

    /**
     * Precision 10 with scale 0 holds protocolo to whole numbers of at most ten digits.
     */
    @Column(name = "PROTOCOLO", precision = 10, scale = 0)
    public Long getProtocolo() {
        return this.protocolo;
    }

    public void setProtocolo(Long protocolo) {
        this.protocolo = protocolo;
    }
    
    @Column(name = "SUPERVISOR", length = 100)
    public String getSupervisor() {
        return this.supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    @Column(name = "CARGO", length = 20)
    public String getCargo() {
        return this.cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    @Column(name = "EMAIL", length = 100)
    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "CARGA_HORARIA", precision = 10)
    public BigDecimal getCargaHoraria() {
        return this.cargaHoraria;
    }

    public void setCargaHoraria(BigDecimal cargaHoraria) {
        this.cargaHoraria = cargaHoraria;
    }

    /**
     * TIMESTAMP stores the time of day along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP) 
    @Column(name = "DATA_PROTOCOLO", length = 23)
    public Date getDataProtocolo() {
        return this.dataProtocolo;
    }

    public void setDataProtocolo(Date dataProtocolo) {
        this.dataProtocolo = dataProtocolo;
    }
}
