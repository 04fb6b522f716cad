/*
 * Maps LY_ENCARGOS_OPCOES. For each GRUPO_ENCARGO and TIPO_ENCARGO pair it stores a TIPO_CALCULO
 * text and a VALOR amount. The pair lives in EncargosOpcoesId. The grupoEncargos and tipoEncargos
 * associations join on the same columns but are read-only, so only the id decides which group and
 * type a row belongs to. The mapping annotations sit on the getters, so JPA accesses state through
 * these methods.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ENCARGOS_OPCOES")
public class EncargosOpcoes implements Serializable {
    private static final long serialVersionUID = 1L;
    private EncargosOpcoesId id;
    private GrupoEncargos grupoEncargos;
    private TipoEncargos tipoEncargos;
    private String tipoCalculo;
    private BigDecimal valor;

    /**
     * No-argument constructor for the JPA provider.
     */
    public EncargosOpcoes() {
    }

    public EncargosOpcoes(EncargosOpcoesId id, GrupoEncargos grupoEncargos,
                          TipoEncargos tipoEncargos, String tipoCalculo, BigDecimal valor) {
        this.id = id;
        this.grupoEncargos = grupoEncargos;
        this.tipoEncargos = tipoEncargos;
        this.tipoCalculo = tipoCalculo;
        this.valor = valor;
    }

    /**
     * The overrides grupoEncargo and tipoEncargo apply only if they match EncargosOpcoesId's
     * property names.
     */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "grupoEncargo", column = @Column(name = "GRUPO_ENCARGO", nullable = false, length = 20)),
            @AttributeOverride(name = "tipoEncargo", column = @Column(name = "TIPO_ENCARGO", nullable = false, length = 20)) })
    public EncargosOpcoesId getId() {
        return this.id;
    }

    public void setId(EncargosOpcoesId id) {
        this.id = id;
    }

    /**
     * Lazy and read-only, so replacing this reference leaves GRUPO_ENCARGO unchanged. The stored
     * group comes from id.grupoEncargo.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GRUPO_ENCARGO", nullable = false, insertable = false, updatable = false)
    public GrupoEncargos getGrupoEncargos() {
        return this.grupoEncargos;
    }

    public void setGrupoEncargos(GrupoEncargos grupoEncargos) {
        this.grupoEncargos = grupoEncargos;
    }

    /**
     * Same rule as the group: the stored type comes from id.tipoEncargo, not from this reference.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_ENCARGO", nullable = false, insertable = false, updatable = false)
    public TipoEncargos getTipoEncargos() {
        return this.tipoEncargos;
    }

    public void setTipoEncargos(TipoEncargos tipoEncargos) {
        this.tipoEncargos = tipoEncargos;
    }

    /**
     * NOT NULL with length 15, so tipoCalculo must be set before persisting.
     */
    @Column(name = "TIPO_CALCULO", nullable = false, length = 15)
    public String getTipoCalculo() {
        return this.tipoCalculo;
    }

    public void setTipoCalculo(String tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    @Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
    public BigDecimal getValor() {
        return this.valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
    
}
