/*
 * Maps a row of LY_RECONHECIMENTO_CREDITO, keyed by student, year, period, group and a number,
 * that holds a description of up to 2000 characters and a lazy one-to-one link to an
 * AproveitamentoCredito sharing the same primary key. Neither constructor sets the key and nothing
 * generates it, so setId has to be called before the entity can be persisted.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "LY_RECONHECIMENTO_CREDITO")
public class ReconhecimentoCredito implements Serializable {

    private static final long serialVersionUID = 1L;
    private ReconhecimentoCreditoId id;
    private AproveitamentoCredito aproveitamentoCredito;
    private String descricao;

    public ReconhecimentoCredito() {
    }

    public ReconhecimentoCredito(AproveitamentoCredito aproveitamentoCredito) {
        this.aproveitamentoCredito = aproveitamentoCredito;
    }

    public ReconhecimentoCredito(AproveitamentoCredito aproveitamentoCredito,
            String descricao) {
        this.aproveitamentoCredito = aproveitamentoCredito;
        this.descricao = descricao;
    }

    /**
     * The overrides restate, for this table, the five columns declared on the key class. A change
     * to one of them has to be made in both places to stay consistent.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)),
        @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0))})
    public ReconhecimentoCreditoId getId() {
        return this.id;
    }

    public void setId(ReconhecimentoCreditoId id) {
        this.id = id;
    }

    /**
     * Joined through this table's own primary key columns rather than a separate foreign key, so
     * the linked row is the one whose key holds the same values.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @PrimaryKeyJoinColumn
    public AproveitamentoCredito getAproveitamentoCredito() {
        return this.aproveitamentoCredito;
    }

    public void setAproveitamentoCredito(
            AproveitamentoCredito aproveitamentoCredito) {
        this.aproveitamentoCredito = aproveitamentoCredito;
    }

    @Column(name = "DESCRICAO", length = 2000)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
