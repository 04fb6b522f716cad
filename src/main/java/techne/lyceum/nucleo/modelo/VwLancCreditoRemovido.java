/*
 * Maps each row of VW_LANC_CREDITO_REMOVIDO to an entity whose only state is an embedded composite
 * key, so every mapped column of the row belongs to its identity. The entity holds a
 * VwLancCreditoRemovidoId. Because the annotations sit on getters, the persistence provider reads
 * and writes that key through getId and setId. Two rows count as the same entity only when all
 * twenty key values match under the key's equals.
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
@Table(name = "VW_LANC_CREDITO_REMOVIDO")
public class VwLancCreditoRemovido implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until it is set through the one-argument constructor or setId.
     */
    private VwLancCreditoRemovidoId id;

    /**
     * No-argument constructor that JPA requires, so the provider can create the entity before it
     * assigns the key.
     */
    public VwLancCreditoRemovido() {
    }

    public VwLancCreditoRemovido(VwLancCreditoRemovidoId id) {
        this.id = id;
    }

    /**
     * Each override name must equal a property name that VwLancCreditoRemovidoId derives from its
     * getters, so renaming a getter there without changing the name here breaks the mapping. These
     * column settings take precedence over the embeddable's own annotations, so a column change
     * made only in the embeddable has no effect on this entity.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "lancCred", column =
        @Column(name = "LANC_CRED", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "tipoCred", 
            column =  @Column(name = "TIPO_CRED", length = 20)),
        @AttributeOverride(name = "boleto", column =
        @Column(name = "BOLETO", precision = 10, scale = 0)),
        @AttributeOverride(name = "resp",
            column = @Column(name = "RESP", nullable = false, length = 20)),
        @AttributeOverride(name = "dtCredito", column =
        @Column(name = "DT_CREDITO", length = 23)),
        @AttributeOverride(name = "tipoPagamento", 
            column = @Column(name = "TIPO_PAGAMENTO", nullable = false, length = 15)),
        @AttributeOverride(name = "data", column = @Column(name = "DATA", length = 23)),
        @AttributeOverride(name = "lote", column =
        @Column(name = "LOTE", precision = 10, scale = 0)),
        @AttributeOverride(name = "descricao", column =
        @Column(name = "DESCRICAO", length = 100)),
        @AttributeOverride(name = "validoAposComp", column =
        @Column(name = "VALIDO_APOS_COMP", length = 1)),
        @AttributeOverride(name = "autenticacao", column =
        @Column(name = "AUTENTICACAO", length = 100)),
        @AttributeOverride(name = "nossoNumero", column =
        @Column(name = "NOSSO_NUMERO", precision = 15, scale = 0)),
        @AttributeOverride(name = "bancoCob", column =
        @Column(name = "BANCO_COB", precision = 3, scale = 0)),
        @AttributeOverride(name = "agenciaCob", column =
        @Column(name = "AGENCIA_COB", length = 15)),
        @AttributeOverride(name = "banco", column =
        @Column(name = "BANCO", precision = 3, scale = 0)),
        @AttributeOverride(name = "agencia", column =
        @Column(name = "AGENCIA", length = 15)),
        @AttributeOverride(name = "contaBanco", column =
        @Column(name = "CONTA_BANCO", length = 15)),
        @AttributeOverride(name = "serie", column =
        @Column(name = "SERIE", length = 10)),
        @AttributeOverride(name = "numero", column =
        @Column(name = "NUMERO", length = 10)),
        @AttributeOverride(name = "dtDeposito", column =
        @Column(name = "DT_DEPOSITO", length = 23))})
    public VwLancCreditoRemovidoId getId() {
        return this.id;
    }

    public void setId(VwLancCreditoRemovidoId id) {
        this.id = id;
    }
}
