/*
 * Maps one row of LY_DOCENTE_UNIDADE as a JPA entity that links a Docente to a Depto. The row is
 * keyed by the composite DocenteUnidadeId of NUM_FUNC, FACULDADE and DEPTO. The Depto and Docente
 * associations reuse those key columns read-only, so the stored values come only from the id.
 * Cargo on CARGO is the one link the entity writes itself.
 */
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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_DOCENTE_UNIDADE")
public class DocenteUnidade implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Its numFunc, faculdade and depto are what reach the key columns, so they must match the
     * docente and depto objects, which cannot write them.
     */
    private DocenteUnidadeId id;
    private Depto depto;
    private Docente docente;
    private Cargo cargo;
    private Boolean ativo;
    private String classificacao;
    private String sindicato;
    private Boolean chefe;

    public DocenteUnidade() {
    }

    /**
     * Covers the key, the two links and the non-null ativo. cargo, classificacao, sindicato and
     * chefe stay null, which their mappings allow.
     */
    public DocenteUnidade(DocenteUnidadeId id, Depto depto, Docente docente,
                          Boolean ativo) {
        this.id = id;
        this.depto = depto;
        this.docente = docente;
        this.ativo = ativo;
    }

    public DocenteUnidade(DocenteUnidadeId id, Depto depto, Docente docente,
                          Cargo cargo, Boolean ativo, String classificacao, String sindicato,
                          Boolean chefe) {
        this.id = id;
        this.depto = depto;
        this.docente = docente;
        this.cargo = cargo;
        this.ativo = ativo;
        this.classificacao = classificacao;
        this.sindicato = sindicato;
        this.chefe = chefe;
    }

    /**
     * Pins NUM_FUNC as a 15-digit whole number and FACULDADE and DEPTO as text of up to 20
     * characters, all non-null.
     */
    @EmbeddedId
    @AttributeOverrides({@AttributeOverride(name = "numFunc", column =
            @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
            @AttributeOverride(name = "faculdade", column =
            @Column(name = "FACULDADE", nullable = false, length = 20)), @AttributeOverride(name =
            "depto", column =
            @Column(name = "DEPTO", nullable = false, length = 20))})
    public DocenteUnidadeId getId() {
        return this.id;
    }

    public void setId(DocenteUnidadeId id) {
        this.id = id;
    }

    /**
     * Joins on the pair FACULDADE and DEPTO and is read-only. LAZY fetch may hand back a proxy
     * that loads on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE",
                nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "DEPTO", referencedColumnName = "DEPTO", nullable = false,
                insertable = false, updatable = false)})
    public Depto getDepto() {
        return this.depto;
    }

    public void setDepto(Depto depto) {
        this.depto = depto;
    }

    /**
     * Read-only link through NUM_FUNC. Swapping the docente without updating id.numFunc changes
     * nothing that is stored.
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
     * Owns its CARGO column, so setting or clearing cargo changes the stored row. The column is
     * nullable.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CARGO")
    public Cargo getCargo() {
        return this.cargo;
    }

    public void setCargo(Cargo cargo) {
        this.cargo = cargo;
    }

    /**
     * One-character non-null column read through the Hibernate type registered as sim_nao, so
     * ativo must be set before saving.
     */
    @Column(name = "ATIVO", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    @Column(name = "CLASSIFICACAO", length = 40)
    public String getClassificacao() {
        return this.classificacao;
    }

    public void setClassificacao(String classificacao) {
        this.classificacao = classificacao;
    }

    @Column(name = "SINDICATO", length = 40)
    public String getSindicato() {
        return this.sindicato;
    }

    public void setSindicato(String sindicato) {
        this.sindicato = sindicato;
    }

    /**
     * Same sim_nao mapping, but nullable.
     */
    @Column(name = "CHEFE", length = 1)
    @Type(type = "sim_nao")
    public Boolean getChefe() {
        return this.chefe;
    }

    public void setChefe(Boolean chefe) {
        this.chefe = chefe;
    }
    
}
