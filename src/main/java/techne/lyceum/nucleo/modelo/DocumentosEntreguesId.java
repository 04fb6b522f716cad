/*
 * Embeddable four-part key of delivered-document rows, made of two text codes and two numeric
 * request fields. equals and hashCode use the same four values, so keys that compare equal also
 * hash alike, as hash-based collections require.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocumentosEntreguesId implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String servico;
    private String documento;
    /**
     * Primitive longs, so an unset request number reads as 0, never null.
     */
    private long solicitacao;
    private long itemSolicitacao;

    public DocumentosEntreguesId() {
    }

    public DocumentosEntreguesId(String servico, String documento,
                                 long solicitacao, long itemSolicitacao) {
        this.servico = servico;
        this.documento = documento;
        this.solicitacao = solicitacao;
        this.itemSolicitacao = itemSolicitacao;
    }

    @Column(name = "SERVICO", nullable = false, length = 20)
    public String getServico() {
        return this.servico;
    }

    public void setServico(String servico) {
        this.servico = servico;
    }

    @Column(name = "DOCUMENTO", nullable = false, length = 20)
    public String getDocumento() {
        return this.documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
    public long getSolicitacao() {
        return this.solicitacao;
    }

    public void setSolicitacao(long solicitacao) {
        this.solicitacao = solicitacao;
    }

    @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
    public long getItemSolicitacao() {
        return this.itemSolicitacao;
    }

    public void setItemSolicitacao(long itemSolicitacao) {
        this.itemSolicitacao = itemSolicitacao;
    }

    /**
     * Identity and null checks come first, then instanceof, which also lets subclasses match.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof DocumentosEntreguesId)) {
            return false;
        }
        DocumentosEntreguesId castOther =
            (DocumentosEntreguesId) other;

        // Strings compare null-safely: both null matches and one null fails. The two numbers
        // compare with ==, which is exact for primitives.
        return ((this.getServico() == castOther.getServico()) ||
                (this.getServico() != null && castOther.getServico() != null &&
                 this.getServico().equals(castOther.getServico())))
               && ((this.getDocumento() == castOther.getDocumento()) ||
                   (this.getDocumento() != null && castOther.getDocumento() != null &&
                    this.getDocumento().equals(castOther.getDocumento())))
               && (this.getSolicitacao() == castOther.getSolicitacao())
               && (this.getItemSolicitacao() == castOther.getItemSolicitacao());
    }

    /**
     * A 17/37 fold in the same field order as equals. Example: both strings null, solicitacao 1
     * and itemSolicitacao 2 give 17*37 = 629, 629*37 = 23273, 23273*37+1 = 861102, then
     * 861102*37+2 = 31860776.
     */
    public int hashCode() {
        int result = 17;

        result =
                37 * result + (getServico() == null ? 0 : this.getServico().hashCode());
        result =
                37 * result + (getDocumento() == null ? 0 : this.getDocumento().
                        hashCode());
        // The int casts drop the upper 32 bits of each long. The 10-digit column range exceeds
        // int, so such values can share hashes, which costs lookup speed only.
        result = 37 * result + (int) this.getSolicitacao();
        result = 37 * result + (int) this.getItemSolicitacao();
        return result;
    }
    
}
