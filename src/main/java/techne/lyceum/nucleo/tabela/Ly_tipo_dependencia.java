/*
 * Maps LY_TIPO_DEPENDENCIA, keyed by the caller-assigned TIPO_DEPEND string, with an optional NOME
 * and an optional one-character VALIDA_CONFLITO column. All values live in the inherited Entidade
 * store under lowercase column names, and JPA reaches them through the annotated getters.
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
@Table(name = "LY_TIPO_DEPENDENCIA")
public class Ly_tipo_dependencia extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    /**
     * Must be set before saving, since nothing generates it; null or more than 20 characters fails
     * validation.
     */
    @Id
    @Column(name = "TIPO_DEPEND", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_depend()
    {
        return super.getString("tipo_depend");
    }

    public void setTipo_depend(String tipo_depend)
    {
        super.put("tipo_depend", tipo_depend);
    }

    @Column(name = "NOME", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getNome()
    {
        return super.getString("nome");
    }

    public void setNome(String nome)
    {
        super.put("nome", nome);
    }

    @Column(name = "VALIDA_CONFLITO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getValida_conflito()
    {
        return super.getString("valida_conflito");
    }

    public void setValida_conflito(String valida_conflito)
    {
        super.put("valida_conflito", valida_conflito);
    }

    @Transient
    public Serializable getPK()
    {
        return getTipo_depend();
    }

}
