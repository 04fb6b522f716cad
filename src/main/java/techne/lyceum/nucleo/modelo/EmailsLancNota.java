/*
 * Maps each row of LY_EMAILS_LANC_NOTA to a JPA entity that pairs one EMAIL_PARA address with an
 * OpcoesOnline row through the CHAVE column. The numeric key has no generator, so callers assign
 * it before persisting.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_EMAILS_LANC_NOTA")

public class EmailsLancNota implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A primitive long reads 0 until it is set; the column allows ten digits with no decimals.
     */
    private long idEmailsLancNota;
    private OpcoesOnline opcoesOnline;
    private String emailPara;

    public EmailsLancNota() {
    }

    public EmailsLancNota(
            long idEmailsLancNota,
            OpcoesOnline opcoesOnlineByChave,
            String emailPara) {
        this.idEmailsLancNota = idEmailsLancNota;
        this.opcoesOnline = opcoesOnlineByChave;
        this.emailPara = emailPara;
    }

    @Id
    @Column(name = "ID_EMAILS_LANC_NOTA", unique = true, nullable = false,
    precision =
    10, scale = 0)
    public long getIdEmailsLancNota() {
        return this.idEmailsLancNota;
    }

    public void setIdEmailsLancNota(long idEmailsLancNota) {
        this.idEmailsLancNota = idEmailsLancNota;
    }

    /**
     * Unlike the composite-key entities, this join column is writable, so setOpcoesOnline is what
     * sets CHAVE, which is declared non-null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAVE", nullable = false)
    public OpcoesOnline getOpcoesOnline() {
        return this.opcoesOnline;
    }

    public void setOpcoesOnline(OpcoesOnline opcoesOnlineByChave) {
        this.opcoesOnline = opcoesOnlineByChave;
    }

    /**
     * Required, up to 100 characters.
     */
    @Column(name = "EMAIL_PARA", nullable = false, length = 100)
    public String getEmailPara() {
        return this.emailPara;
    }

    public void setEmailPara(String emailPara) {
        this.emailPara = emailPara;
    }
}
