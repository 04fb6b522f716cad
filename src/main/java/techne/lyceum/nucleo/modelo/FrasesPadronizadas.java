/*
 * Maps a table of fixed text phrases, each stored under a numeric key with at most 2000
 * characters. It is a plain entity with no relations and no generated values.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FRASES_PADRONIZADAS")
public class FrasesPadronizadas implements Serializable
{
    private static final long serialVersionUID = 1L;
    private long chave;
    private String frase;

    public FrasesPadronizadas()
    {
    }

    public FrasesPadronizadas(long chave, String frase)
    {
        this.chave = chave;
        this.frase = frase;
    }

    /**
     * No generator is declared, so the caller must choose and set chave before saving. Two phrases
     * with the same key collide on the primary key.
     */
    @Id

    @Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
    public long getChave()
    {
        return this.chave;
    }

    public void setChave(long chave)
    {
        this.chave = chave;
    }

    @Column(name = "FRASE", nullable = false, length = 2000)
    public String getFrase()
    {
        return this.frase;
    }

    public void setFrase(String frase)
    {
        this.frase = frase;
    }
}
