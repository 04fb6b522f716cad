/*
 * JPA entity for LY_CAPACITACAO rows, keyed by CapacitacaoId (PESSOA plus ORDEM), with a text
 * column and a TIMESTAMP conclusion date. The PESSOA column is mapped twice: once as part of the
 * key and once as a lazy many-to-one link to Pessoa. Only the key mapping writes that column, so
 * the caller must set the key and the linked Pessoa so that they agree.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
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
@Table(name = "LY_CAPACITACAO")
public class Capacitacao implements Serializable {

    private static final long serialVersionUID = 1L;

    private CapacitacaoId id;

    private Pessoa pessoa;

    private String capacitacao;

    private Date dataConclusao;

    public Capacitacao() {}

    /**
     * Sets the key and the linked Pessoa only; CAPACITACAO and DATA_CONCLUSAO stay null, matching
     * their nullable columns.
     */
    public Capacitacao(CapacitacaoId id, Pessoa pessoa) {
        this.id = id;
        this.pessoa = pessoa;
    }

    public Capacitacao(CapacitacaoId id,
                       Pessoa pessoa,
                       String capacitacao,
                       Date dataConclusao) {
        this.id = id;
        this.pessoa = pessoa;
        this.capacitacao = capacitacao;
        this.dataConclusao = dataConclusao;
    }

    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "pessoa",
                           column = @Column(name = "PESSOA",
                                            nullable = false,
                                            precision = 10,
                                            scale = 0)),
        @AttributeOverride(name = "ordem",
                           column = @Column(name = "ORDEM",
                                            nullable = false,
                                            precision = 10,
                                            scale = 0))
    })
    public CapacitacaoId getId() {
        return this.id;
    }

    public void setId(CapacitacaoId id) {
        this.id = id;
    }

    /**
     * insertable and updatable are false because the PESSOA column is already written through
     * id.pessoa. Calling setPessoa alone does not change which row is stored. Lazy fetching means
     * the Pessoa may only be loaded on first access, and that needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PESSOA",
                nullable = false,
                insertable = false,
                updatable = false)
    public Pessoa getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "CAPACITACAO", length = 100)
    public String getCapacitacao() {
        return this.capacitacao;
    }

    public void setCapacitacao(String capacitacao) {
        this.capacitacao = capacitacao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_CONCLUSAO", length = 23)
    public Date getDataConclusao() {
        return this.dataConclusao;
    }

    public void setDataConclusao(Date dataConclusao) {
        this.dataConclusao = dataConclusao;
    }

}
