/*
 * Maps one row of LY_AUX_LANC_DEB_BOLETO through JPA property access. Because @EmbeddedId sits on
 * a getter, the provider reads and writes state through the accessors, not the fields. Each row is
 * keyed by a seven-column composite held in AuxLancDebBoletoId and carries two optional group
 * codes, grupoDesconto and grupoEncargo.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AUX_LANC_DEB_BOLETO")
public class AuxLancDebBoleto implements Serializable {

    private static final long serialVersionUID = 1L;
    private AuxLancDebBoletoId id;
    private String grupoDesconto;
    private String grupoEncargo;

    public AuxLancDebBoleto() {
    }

    /**
     * Leaves both group codes null. Their columns allow that, since neither mapping sets nullable
     * = false.
     */
    public AuxLancDebBoleto(AuxLancDebBoletoId id) {
        this.id = id;
    }

    public AuxLancDebBoleto(AuxLancDebBoletoId id, String grupoDesconto, String grupoEncargo) {
        this.id = id;
        this.grupoDesconto = grupoDesconto;
        this.grupoEncargo = grupoEncargo;
    }

    /**
     * The overrides restate the column names and limits already declared on the key class's
     * getters. All seven key columns are declared non-null, so sessaoId, resp, aluno and dtVenc
     * all need values before the row is written.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "sessaoId", column =
        @Column(name = "SESSAO_ID", nullable = false, length = 40)),
        @AttributeOverride(name = "resp", column =
        @Column(name = "RESP", nullable = false, length = 20)),
        @AttributeOverride(name = "aluno", column =
        @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column =
        @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "periodo", column =
        @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "parcela", column =
        @Column(name = "PARCELA", nullable = false, precision = 3, scale = 0)),
        @AttributeOverride(name = "dtVenc", column =
        @Column(name = "DT_VENC", nullable = false, length = 23))})
    public AuxLancDebBoletoId getId() {
        return this.id;
    }

    public void setId(AuxLancDebBoletoId id) {
        this.id = id;
    }

    @Column(name = "GRUPO_DESCONTO", length = 20)
    public String getGrupoDesconto() {
        return this.grupoDesconto;
    }

    public void setGrupoDesconto(String grupoDesconto) {
        this.grupoDesconto = grupoDesconto;
    }

    @Column(name = "GRUPO_ENCARGO", length = 20)
    public String getGrupoEncargo() {
        return this.grupoEncargo;
    }

    public void setGrupoEncargo(String grupoEncargo) {
        this.grupoEncargo = grupoEncargo;
    }
}
