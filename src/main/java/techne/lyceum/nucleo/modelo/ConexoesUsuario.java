/*
 * JPA entity for LY_CONEXOES_USUARIO rows, each pairing a DSN with a user through the composite
 * key ConexoesUsuarioId. The DSN column serves as both a key column and the many-to-one link to
 * ConexoesLyceum. The link is read-only, so the key's dsn decides what is stored, not the
 * conexoesLyceum reference.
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
@Table(name = "LY_CONEXOES_USUARIO")
public class ConexoesUsuario implements Serializable {

    private static final long serialVersionUID = 1L;
    private ConexoesUsuarioId id;
    private ConexoesLyceum conexoesLyceum;

    public ConexoesUsuario() {
    }

    public ConexoesUsuario(ConexoesUsuarioId id, ConexoesLyceum conexoesLyceum) {
        this.id = id;
        this.conexoesLyceum = conexoesLyceum;
    }

    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "dsn", column = @Column(name = "DSN", nullable = false, length = 20) ),
            @AttributeOverride(name = "usuario", column = @Column(name = "USUARIO", nullable = false, length = 20) ) } )
    public ConexoesUsuarioId getId() {
        return this.id;
    }

    public void setId(ConexoesUsuarioId id) {
        this.id = id;
    }

    /**
     * Loaded lazily; because insertable and updatable are false, setConexoesLyceum changes only
     * the in-memory object and must agree with id.dsn to stay consistent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DSN", nullable = false, insertable = false, updatable = false)
    public ConexoesLyceum getConexoesLyceum() {
        return this.conexoesLyceum;
    }

    public void setConexoesLyceum(ConexoesLyceum conexoesLyceum) {
        this.conexoesLyceum = conexoesLyceum;
    }

}
