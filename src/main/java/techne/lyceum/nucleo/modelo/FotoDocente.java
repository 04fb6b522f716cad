/*
 * Maps one docente's photo as raw bytes in its own table, sharing the docente's primary key. The
 * two-argument constructor takes the docente and the image, and the key column is filled from that
 * docente when the row is inserted. The docente must therefore be set before the entity is saved.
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
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_FOTO_DOCENTE")
public class FotoDocente implements Serializable
{
    private static final long serialVersionUID = 1L;
    private long numFunc;
    private Docente docente;
    private byte[] foto;

    public FotoDocente()
    {
    }

    public FotoDocente(Docente docente, byte[] foto)
    {
        this.docente = docente;
        this.foto = foto;
    }

    /**
     * Hibernate's "foreign" generator copies the id from the entity held in the docente property
     * at insert time. With docente null there is no id to copy, so saving fails. That is why no
     * constructor takes numFunc.
     */
    @GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "docente"))
    @Id
    @GeneratedValue(generator = "generator")

    @Column(name = "NUM_FUNC", unique = true, nullable = false, precision = 15, scale = 0)
    public long getNumFunc()
    {
        return this.numFunc;
    }

    public void setNumFunc(long numFunc)
    {
        this.numFunc = numFunc;
    }

    /**
     * The photo row's own key is the join, so no separate foreign key column exists. The lazy
     * docente is loaded only when this getter is used within an open session.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @PrimaryKeyJoinColumn
    public Docente getDocente()
    {
        return this.docente;
    }

    public void setDocente(Docente docente)
    {
        this.docente = docente;
    }

    /**
     * Declared non-null, so a photo row cannot be saved without image bytes.
     */
    @Column(name = "FOTO", nullable = false)
    public byte[] getFoto()
    {
        return this.foto;
    }

    public void setFoto(byte[] foto)
    {
        this.foto = foto;
    }
}
