/*
 * Maps a row of LY_UNIDADE_ENSINO_PROGRAMAS that ties a UnidadeEnsino to an AgenciaPrograma and a
 * TipoBeneficio. It also holds a validity year and start and end timestamps, and exposes the
 * AlunoProgramas rows that point back to it. Every column except the id is nullable, so the
 * minimal constructor needs only the id, which the caller assigns. All three references are lazy,
 * and the AlunoProgramas set is the inverse side of a one-to-many owned by AlunoProgramas.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_UNIDADE_ENSINO_PROGRAMAS")
public class UnidadeEnsinoProgramas implements Serializable {

    private static final long serialVersionUID = 1L;

    // Fields

    private long idUnidadeEnsinoProgramas;
    private AgenciaPrograma agenciaPrograma;
    private TipoBeneficio tipoBeneficio;
    private UnidadeEnsino unidadeEnsino;
    private Short anoValidade;
    private Date dtInicio;
    private Date dtFim;
    /**
     * Starts as an empty set, so the getter returns a usable collection on new instances. The
     * setter and the full constructor replace it with whatever is passed, null included.
     */
    private Set<AlunoProgramas> alunoProgramases = new HashSet<AlunoProgramas>(0);

    // Constructors

    /** default constructor */
    public UnidadeEnsinoProgramas() {
    }

    /** minimal constructor */
    public UnidadeEnsinoProgramas(long idUnidadeEnsinoProgramas) {
        this.idUnidadeEnsinoProgramas = idUnidadeEnsinoProgramas;
    }

    /** full constructor */
    public UnidadeEnsinoProgramas(long idUnidadeEnsinoProgramas,
            AgenciaPrograma agenciaPrograma, TipoBeneficio tipoBeneficio,
            UnidadeEnsino unidadeEnsino, Short anoValidade, Date dtInicio,
            Date dtFim, Set<AlunoProgramas> alunoProgramases) {
        this.idUnidadeEnsinoProgramas = idUnidadeEnsinoProgramas;
        this.agenciaPrograma = agenciaPrograma;
        this.tipoBeneficio = tipoBeneficio;
        this.unidadeEnsino = unidadeEnsino;
        this.anoValidade = anoValidade;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        // The set and the Date arguments are kept by reference, so later changes made by the
        // caller are seen here.
        this.alunoProgramases = alunoProgramases;
    }

    @Id
    @Column(name = "ID_UNIDADE_ENSINO_PROGRAMAS", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdUnidadeEnsinoProgramas() {
        return this.idUnidadeEnsinoProgramas;
    }

    public void setIdUnidadeEnsinoProgramas(long idUnidadeEnsinoProgramas) {
        this.idUnidadeEnsinoProgramas = idUnidadeEnsinoProgramas;
    }

    /**
     * Optional composite reference: AGENCIA and PROGRAMA together select the AgenciaPrograma. When
     * both columns are null, the getter returns null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA"),
            @JoinColumn(name = "PROGRAMA", referencedColumnName = "PROGRAMA") })
    public AgenciaPrograma getAgenciaPrograma() {
        return this.agenciaPrograma;
    }

    public void setAgenciaPrograma(AgenciaPrograma agenciaPrograma) {
        this.agenciaPrograma = agenciaPrograma;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_BENEFICIO")
    public TipoBeneficio getTipoBeneficio() {
        return this.tipoBeneficio;
    }

    public void setTipoBeneficio(TipoBeneficio tipoBeneficio) {
        this.tipoBeneficio = tipoBeneficio;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UNIDADE_ENS")
    public UnidadeEnsino getUnidadeEnsino() {
        return this.unidadeEnsino;
    }

    public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
        this.unidadeEnsino = unidadeEnsino;
    }

    /**
     * The year is a nullable Short, so an unset year stays null rather than 0. Four digits fit the
     * declared precision.
     */
    @Column(name = "ANO_VALIDADE", precision = 4, scale = 0)
    public Short getAnoValidade() {
        return this.anoValidade;
    }

    public void setAnoValidade(Short anoValidade) {
        this.anoValidade = anoValidade;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INICIO", length = 23)
    public Date getDtInicio() {
        return this.dtInicio;
    }

    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_FIM", length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    /**
     * mappedBy makes AlunoProgramas.unidadeEnsinoProgramas the owning side, so adding to this set
     * alone writes nothing to the database. To link an AlunoProgramas, set that property on it.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsinoProgramas")
    public Set<AlunoProgramas> getAlunoProgramases() {
        return this.alunoProgramases;
    }

    public void setAlunoProgramases(Set<AlunoProgramas> alunoProgramases) {
        this.alunoProgramases = alunoProgramases;
    }

}
