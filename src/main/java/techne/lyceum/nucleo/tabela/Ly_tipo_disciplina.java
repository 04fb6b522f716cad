/*
 * Maps LY_TIPO_DISCIPLINA, keyed by the caller-assigned TIPO string, with a required DESCRICAO and
 * three columns, NIVEL0 to NIVEL2. All values are kept in the inherited Entidade store under
 * lowercase column names. Annotations on the getters make JPA use property access, so every value
 * passes through these accessors.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_TIPO_DISCIPLINA")
public class Ly_tipo_disciplina extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    @Id
    @Column(name = "TIPO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo()
    {
        return super.getString("tipo");
    }

    public void setTipo(String tipo)
    {
        super.put("tipo", tipo);
    }

    @Column(name = "DESCRICAO", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao()
    {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao)
    {
        super.put("descricao", descricao);
    }

    /**
     * Only NIVEL0 is required; NIVEL1 and NIVEL2 below may be null. All three are capped at 20
     * characters.
     */
    @Column(name = "NIVEL0", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getNivel0()
    {
        return super.getString("nivel0");
    }

    public void setNivel0(String nivel0)
    {
        super.put("nivel0", nivel0);
    }

    @Column(name = "NIVEL1", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getNivel1()
    {
        return super.getString("nivel1");
    }

    public void setNivel1(String nivel1)
    {
        super.put("nivel1", nivel1);
    }

    @Column(name = "NIVEL2", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getNivel2()
    {
        return super.getString("nivel2");
    }

    public void setNivel2(String nivel2)
    {
        super.put("nivel2", nivel2);
    }

    @Transient
    public Serializable getPK()
    {
        return getTipo();
    }

}
