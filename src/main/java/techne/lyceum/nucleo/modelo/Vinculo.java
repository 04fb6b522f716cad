/*
 * JPA entity for LY_VINCULO: one link of a Pessoa, numbered by ordem, holding a registration
 * string, nomination and deactivation dates, an update stamp, a category and a decimal chCategoria
 * value. The key VinculoId (pessoa, ordem) supplies the PESSOA column, which the pessoa relation
 * only reads, so one person can have several links told apart by ordem. LicencaPessoa rows refer
 * back through their vinculo property, and this side only reads them.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_VINCULO")
public class Vinculo implements Serializable {

    private static final long serialVersionUID = 1L;
    private VinculoId id;
    private Pessoa pessoa;
    private String matricula;
    private Date dataNomeacao;
    private Date dataDesativacao;
    private Date stampAtualizacao;
    private String categoria;
    private BigDecimal chCategoria;
    private Set<LicencaPessoa> licencaPessoas = new HashSet<LicencaPessoa>(0);

    public Vinculo() {
    }

    /**
     * Minimal constructor: only the key and the person are filled, and every other column is
     * nullable.
     */
    public Vinculo(VinculoId id, Pessoa pessoa) {
        this.id = id;
        this.pessoa = pessoa;
    }

    public Vinculo(VinculoId id, Pessoa pessoa, String matricula,
            Date dataNomeacao, Date dataDesativacao, Date stampAtualizacao,
            String categoria, BigDecimal chCategoria, Set<LicencaPessoa> licencaPessoas) {
        this.id = id;
        this.pessoa = pessoa;
        this.matricula = matricula;
        this.dataNomeacao = dataNomeacao;
        this.dataDesativacao = dataDesativacao;
        this.stampAtualizacao = stampAtualizacao;
        this.categoria = categoria;
        this.chCategoria = chCategoria;
        this.licencaPessoas = licencaPessoas;
    }

    /**
     * PESSOA and ORDEM are both NUMERIC(10) and are written from this key.
     */
    @EmbeddedId
    @AttributeOverrides(value = {
        @AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 10, scale = 0))})
    public VinculoId getId() {
        return this.id;
    }

    public void setId(VinculoId id) {
        this.id = id;
    }

    /**
     * PESSOA is read-only here, so setPessoa does not change the stored person; id.pessoa must
     * equal the key of the Pessoa set here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
    public Pessoa getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "MATRICULA", length = 100)
    public String getMatricula() {
        return this.matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_NOMEACAO", length = 23)
    public Date getDataNomeacao() {
        return this.dataNomeacao;
    }

    public void setDataNomeacao(Date dataNomeacao) {
        this.dataNomeacao = dataNomeacao;
    }

    /**
     * Nullable; nothing in this class checks that it falls after dataNomeacao.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_DESATIVACAO", length = 23)
    public Date getDataDesativacao() {
        return this.dataDesativacao;
    }

    public void setDataDesativacao(Date dataDesativacao) {
        this.dataDesativacao = dataDesativacao;
    }

    /**
     * Stored exactly as set; nothing in this class fills it when the row changes.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStampAtualizacao() {
        return this.stampAtualizacao;
    }

    public void setStampAtualizacao(Date stampAtualizacao) {
        this.stampAtualizacao = stampAtualizacao;
    }

    @Column(name = "CATEGORIA", length = 20)
    public String getCategoria() {
        return this.categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    /**
     * BigDecimal keeps the exact decimal value for this precision-10 column.
     */
    @Column(name = "CH_CATEGORIA", precision = 10)
    public BigDecimal getChCategoria() {
        return this.chCategoria;
    }

    public void setChCategoria(BigDecimal chCategoria) {
        this.chCategoria = chCategoria;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "vinculo")
    public Set<LicencaPessoa> getLicencaPessoas() {
        return this.licencaPessoas;
    }

    /**
     * Inverse side of LicencaPessoa.vinculo; the caller's set is kept as given, and changes to it
     * are not written.
     */
    public void setLicencaPessoas(Set<LicencaPessoa> licencaPessoas) {
        this.licencaPessoas = licencaPessoas;
    }
}
