/*
 * Maps LY_TIPO_EMAIL rows, keyed by a TIPO_EMAIL string of up to 20 characters, to an entity with
 * an optional description. It also carries the lazily loaded EmailConveniado rows that reference
 * it through tipoEmail. All mapping is on the getters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_TIPO_EMAIL")
public class TipoEmail implements Serializable
{

    private static final long serialVersionUID = 1L;
    private String tipoEmail;
    private String descricao;
    /**
     * Initialised empty so a new instance can be iterated without a null check. The three-argument
     * constructor and the setter store the given set itself, so later changes to that set show
     * here.
     */
    private Set<EmailConveniado> emailConveniados = new HashSet<EmailConveniado>(0);

    public TipoEmail()
    {
    }

    /**
     * Sets only the key, which is the single required column.
     */
    public TipoEmail(String tipoEmail)
    {
        this.tipoEmail = tipoEmail;
    }

    public TipoEmail(String tipoEmail, String descricao, Set<EmailConveniado> emailConveniados)
    {
        this.tipoEmail = tipoEmail;
        this.descricao = descricao;
        this.emailConveniados = emailConveniados;
    }

    @Id
    @Column(name = "TIPO_EMAIL", unique = true, nullable = false, length = 20)
    public String getTipoEmail()
    {
        return this.tipoEmail;
    }

    public void setTipoEmail(String tipoEmail)
    {
        this.tipoEmail = tipoEmail;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao()
    {
        return this.descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    /**
     * This is the inverse side: EmailConveniado.tipoEmail owns the foreign key, so edits to this
     * set alone are not written. The set is fetched on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoEmail")
    public Set<EmailConveniado> getEmailConveniados()
    {
        return this.emailConveniados;
    }

    public void setEmailConveniados(Set<EmailConveniado> emailConveniados)
    {
        this.emailConveniados = emailConveniados;
    }

}
