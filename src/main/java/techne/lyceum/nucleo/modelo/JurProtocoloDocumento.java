/*
 * Maps LY_JUR_PROTOCOLO_DOCUMENTO rows, which hold binary content attached to a protocol and are
 * keyed by protocolo, pessoa and numero. The parent link reuses the PROTOCOLO and PESSOA key
 * columns read-only, so the protocol a row belongs to is fixed by its id and not by
 * setJurProtocolo.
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

@Entity
@Table(name = "LY_JUR_PROTOCOLO_DOCUMENTO")
public class JurProtocoloDocumento implements Serializable {

    private static final long serialVersionUID = 1L;
    private JurProtocoloDocumentoId id;
    private JurProtocolo jurProtocolo;
    private byte[] documento;

    public JurProtocoloDocumento() {
    }

    /**
     * The id's protocolo and pessoa must match jurProtocolo's key, because only the id values are
     * stored.
     */
    public JurProtocoloDocumento(JurProtocoloDocumentoId id, JurProtocolo jurProtocolo) {
        this.id = id;
        this.jurProtocolo = jurProtocolo;
    }

    public JurProtocoloDocumento(JurProtocoloDocumentoId id, JurProtocolo jurProtocolo, byte[] documento) {
        this.id = id;
        this.jurProtocolo = jurProtocolo;
        this.documento = documento;
    }

    @EmbeddedId

    @AttributeOverrides( {
        @AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", nullable = false, length = 20)),
        @AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "numero", column = @Column(name = "NUMERO", nullable = false, length = 20)) })
    public JurProtocoloDocumentoId getId() {
        return this.id;
    }

    public void setId(JurProtocoloDocumentoId id) {
        this.id = id;
    }

    /**
     * These join columns are neither insertable nor updatable because the embedded id already
     * writes PROTOCOLO and PESSOA.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name = "PROTOCOLO", referencedColumnName = "PROTOCOLO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "PESSOA", referencedColumnName = "PESSOA", nullable = false, insertable = false, updatable = false) })
    public JurProtocolo getJurProtocolo() {
        return this.jurProtocolo;
    }

    public void setJurProtocolo(JurProtocolo jurProtocolo) {
        this.jurProtocolo = jurProtocolo;
    }

    /**
     * The same array is stored and returned with no copy, so a caller that changes it also changes
     * the entity's content.
     */
    @Column(name = "DOCUMENTO")
    public byte[] getDocumento() {
        return this.documento;
    }

    public void setDocumento(byte[] documento) {
        this.documento = documento;
    }


}
