/*
 * Maps LY_ACORDO_ONLINE_IMG, which stores an image string and a hash code for one AcordoOnline.
 * The foreign generator copies its key in column ACORDO from the linked AcordoOnline, whose own
 * key comes from Acordo, so the same value runs through all three tables. acordoOnline has to be
 * set before saving.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "LY_ACORDO_ONLINE_IMG")
public class AcordoOnlineImg implements Serializable{

    private static final long serialVersionUID = 1L;
    
    /**
     * Key value; once saved it equals the linked AcordoOnline's codigoAcordo.
     */
    private long acordo;
    private AcordoOnline acordoOnline;
    private String imagem;
    private String codigoHash;

    public AcordoOnlineImg() {
    }

    public AcordoOnlineImg(AcordoOnline acordoOnline, String imagem, String codigoHash) {
        this.acordoOnline = acordoOnline;
        this.imagem = imagem;
        this.codigoHash = codigoHash;
    }

    @GenericGenerator(name = "generator", strategy = "foreign", parameters = @org.hibernate.annotations.Parameter(name = "property", value = "acordoOnline"))
    @Id
    @GeneratedValue(generator = "generator")
    @Column(name = "ACORDO", unique = true, nullable = false, precision = 10, scale = 0)
    public long getAcordo() {
        return acordo;
    }

    public void setAcordo(long acordo) {
        this.acordo = acordo;
    }

    @OneToOne(fetch = FetchType.LAZY)
    @PrimaryKeyJoinColumn
    public AcordoOnline getAcordoOnline() {
        return acordoOnline;
    }

    public void setAcordoOnline(AcordoOnline acordoOnline) {
        this.acordoOnline = acordoOnline;
    }

    /**
     * Both string columns are non-nullable, so an entity built with the no-argument constructor
     * cannot be inserted until imagem and codigoHash are set.
     */
    @Column(name = "IMAGEM", nullable = false)
    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    @Column(name = "CODIGO_HASH", nullable = false, length = 30)
    public String getCodigoHash() {
        return codigoHash;
    }

    public void setCodigoHash(String codigoHash) {
        this.codigoHash = codigoHash;
    }
}
