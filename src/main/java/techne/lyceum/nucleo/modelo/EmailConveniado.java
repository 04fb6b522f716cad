/*
 * Maps each row of LY_EMAIL_CONVENIADO to a JPA entity whose key is the three columns FACULDADE,
 * TIPO_EMAIL and ORDEM, held in an EmailConveniadoId. Two of the key columns also serve as lazy,
 * read-only links to Conveniada and TipoEmail, so those columns are written only from the id, and
 * the linked objects reflect them once loaded. The remaining columns are a responsible name, a
 * required PRINCIPAL flag and an optional ATIVO flag.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_EMAIL_CONVENIADO")

public class EmailConveniado implements Serializable {

    private static final long serialVersionUID = 1L;
    private EmailConveniadoId id;
    private TipoEmail tipoEmail;
    private Conveniada conveniada;
    private String responsavel;
    /**
     * A primitive char cannot be null, which matches the non-null PRINCIPAL column, but an
     * instance made with the no-argument constructor holds the char zero until it is set; ativo is
     * a Character, so a missing ATIVO value stays null.
     */
    private char principal;
    private Character ativo;

    public EmailConveniado() {
    }

    /**
     * Takes exactly the values bound to non-null columns or links; responsavel and ativo stay
     * null.
     */
    public EmailConveniado(EmailConveniadoId id, TipoEmail tipoEmail,
            Conveniada conveniada, char principal) {
        this.id = id;
        this.tipoEmail = tipoEmail;
        this.conveniada = conveniada;
        this.principal = principal;
    }

    public EmailConveniado(EmailConveniadoId id, TipoEmail tipoEmail,
            Conveniada conveniada, String responsavel, char principal,
            Character ativo) {
        this.id = id;
        this.tipoEmail = tipoEmail;
        this.conveniada = conveniada;
        this.responsavel = responsavel;
        this.principal = principal;
        this.ativo = ativo;
    }

    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "faculdade",
        column =
        @Column(name = "FACULDADE", nullable = false, length = 20))

        ,
        @AttributeOverride(name = "tipoEmail",
        column =
        @Column(name = "TIPO_EMAIL", nullable = false, length = 20))

        ,
        @AttributeOverride(name = "ordem",
        column =
        @Column(name = "ORDEM", nullable = false, length = 20))

    })
    public EmailConveniadoId getId() {
        return this.id;
    }

    public void setId(EmailConveniadoId id) {
        this.id = id;
    }

    /**
     * Read-only: TIPO_EMAIL is written from the id's tipoEmail, so changing this reference alone
     * leaves the row untouched.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_EMAIL", nullable = false, insertable = false,
    updatable =
    false)
    public TipoEmail getTipoEmail() {
        return this.tipoEmail;
    }

    public void setTipoEmail(TipoEmail tipoEmail) {
        this.tipoEmail = tipoEmail;
    }

    /**
     * The same rule holds for FACULDADE, which is written from the id's faculdade.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FACULDADE", nullable = false, insertable = false,
    updatable =
    false)
    public Conveniada getConveniada() {
        return this.conveniada;
    }

    public void setConveniada(Conveniada conveniada) {
        this.conveniada = conveniada;
    }

    @Column(name = "RESPONSAVEL", length = 100)
    public String getResponsavel() {
        return this.responsavel;
    }

    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }

    @Column(name = "PRINCIPAL", nullable = false, length = 1)
    public char getPrincipal() {
        return this.principal;
    }

    public void setPrincipal(char principal) {
        this.principal = principal;
    }

    @Column(name = "ATIVO", length = 1)
    public Character getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Character ativo) {
        this.ativo = ativo;
    }
}
