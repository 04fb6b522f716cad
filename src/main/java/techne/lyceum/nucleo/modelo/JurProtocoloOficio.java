/*
 * Maps LY_JUR_PROTOCOLO_OFICIO rows tied to a protocol, each with a date, a destination, a
 * document reference and an action type. The key is protocolo, pessoa and numero. The parent link
 * reads the first two of those columns and never writes them, so the id alone decides which
 * protocol a row belongs to.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_JUR_PROTOCOLO_OFICIO")
public class JurProtocoloOficio implements Serializable {

    private static final long serialVersionUID = 1L;
    private JurProtocoloOficioId id;
    private JurProtocolo jurProtocolo;
    private Date data;
    private String destino;
    private String documento;
    private String tipoAcao;

    public JurProtocoloOficio() {
    }

    /**
     * Minimal constructor, which leaves the four data columns null. The id's protocolo and pessoa
     * must match jurProtocolo's key.
     */
    public JurProtocoloOficio(JurProtocoloOficioId id, JurProtocolo jurProtocolo) {
        this.id = id;
        this.jurProtocolo = jurProtocolo;
    }

    /**
     * Fills every property. The mapping allows null in all four data columns.
     */
    public JurProtocoloOficio(JurProtocoloOficioId id, JurProtocolo jurProtocolo, Date data, String destino, String documento, String tipoAcao) {
        this.id = id;
        this.jurProtocolo = jurProtocolo;
        this.data = data;
        this.destino = destino;
        this.documento = documento;
        this.tipoAcao = tipoAcao;
    }

    @EmbeddedId

    @AttributeOverrides( {
        @AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", nullable = false, length = 20)),
        @AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "numero", column = @Column(name = "NUMERO", nullable = false, length = 20)) })
    public JurProtocoloOficioId getId() {
        return this.id;
    }

    public void setId(JurProtocoloOficioId id) {
        this.id = id;
    }

    /**
     * The same read-only join as in JurProtocoloDocumento, so moving a row to another protocol
     * needs a new id.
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
     * Stored as a timestamp, so the time of day is kept.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Column(name = "DESTINO", length = 50)
    public String getDestino() {
        return this.destino;
    }

    public void setDestino(String destino) {
        this.destino = destino;
    }

    /**
     * Here documento is text of up to 20 characters, unlike the byte array of the same name in
     * JurProtocoloDocumento.
     */
    @Column(name = "DOCUMENTO", length = 20)
    public String getDocumento() {
        return this.documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    /**
     * Text up to 20 characters. Nothing in this class checks it against a list of values.
     */
    @Column(name = "TIPO_ACAO", length = 20)
    public String getTipoAcao() {
        return this.tipoAcao;
    }

    public void setTipoAcao(String tipoAcao) {
        this.tipoAcao = tipoAcao;
    }


}
