/*
 * Maps the VW_LANCAMENTOS_PAGAMENTOS view as a JPA entity whose only state is an embedded
 * VwLancamentosPagamentosId, so every column of a row is part of the identifier. Two entities are
 * the same only when all ten values match. The overrides on getId bind each property of that id to
 * its column.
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
@Table(name = "VW_LANCAMENTOS_PAGAMENTOS")
public class VwLancamentosPagamentos implements Serializable {

    private static final long serialVersionUID = 1L;
    private VwLancamentosPagamentosId id;

    public VwLancamentosPagamentos() {
    }

    public VwLancamentosPagamentos(VwLancamentosPagamentosId id) {
        this.id = id;
    }

    @EmbeddedId

    @AttributeOverrides({
        // Each override name must equal a property name of VwLancamentosPagamentosId. Only
        // COBRANCA is declared non-null, which matches the primitive long it maps to.
        @AttributeOverride(name = "cobranca", column = @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "itemcobranca", column = @Column(name = "ITEMCOBRANCA", precision = 3, scale = 0)),
        @AttributeOverride(name = "lancCred", column = @Column(name = "LANC_CRED", precision = 10, scale = 0)),
        @AttributeOverride(name = "itemcred", column = @Column(name = "ITEMCRED", precision = 10, scale = 0)),
        @AttributeOverride(name = "valor", column = @Column(name = "VALOR", precision = 10)),
        @AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", length = 100)),
        @AttributeOverride(name = "data", column = @Column(name = "DATA", length = 23)),
        @AttributeOverride(name = "boleto", column = @Column(name = "BOLETO", precision = 10, scale = 0)),
        @AttributeOverride(name = "acordo", column = @Column(name = "ACORDO", precision = 10, scale = 0)),
        @AttributeOverride(name = "codigoLanc", column = @Column(name = "CODIGO_LANC", length = 20))})
    public VwLancamentosPagamentosId getId() {
        return this.id;
    }

    public void setId(VwLancamentosPagamentosId id) {
        this.id = id;
    }

}
