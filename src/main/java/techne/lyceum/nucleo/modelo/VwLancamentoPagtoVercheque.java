/*
 * Maps each row of VW_LANCAMENTO_PAGTO_VERCHEQUE to an entity that carries only an embedded
 * composite key. All ten mapped columns therefore form its identity, and the entity is read and
 * written through getId and setId.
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
@Table(name = "VW_LANCAMENTO_PAGTO_VERCHEQUE")
public class VwLancamentoPagtoVercheque implements Serializable {

    private static final long serialVersionUID = 1L;
    private VwLancamentoPagtoVerchequeId id;

    /**
     * No-argument constructor that the JPA provider uses before it sets the key.
     */
    public VwLancamentoPagtoVercheque() {
    }

    public VwLancamentoPagtoVercheque(VwLancamentoPagtoVerchequeId id) {
        this.id = id;
    }

    /**
     * Override names must match the getter-derived property names of VwLancamentoPagtoVerchequeId,
     * and these column settings take precedence over the embeddable's own. Only COBRANCA is
     * declared non-null, so the other nine key parts may be null.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "cobranca", column =
        @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "itemcobranca", column =
        @Column(name = "ITEMCOBRANCA", precision = 3, scale = 0)),
        @AttributeOverride(name = "lancCred", column =
        @Column(name = "LANC_CRED", precision = 10, scale = 0)),
        @AttributeOverride(name = "itemcred", column =
        @Column(name = "ITEMCRED", precision = 10, scale = 0)),
        @AttributeOverride(name = "valor", 
            column = @Column(name = "VALOR", precision = 10)),
        @AttributeOverride(name = "descricao", 
            column = @Column(name = "DESCRICAO", length = 100)),
        @AttributeOverride(name = "data", 
            column = @Column(name = "DATA", length = 23)),
        @AttributeOverride(name = "boleto", column =
        @Column(name = "BOLETO", precision = 10, scale = 0)),
        @AttributeOverride(name = "tipoEncargo", column =
        @Column(name = "TIPO_ENCARGO", length = 20)),
        @AttributeOverride(name = "tipodesconto", column =
        @Column(name = "TIPODESCONTO", length = 20))})
    public VwLancamentoPagtoVerchequeId getId() {
        return this.id;
    }

    public void setId(VwLancamentoPagtoVerchequeId id) {
        this.id = id;
    }
}
