/*
 * Maps LY_NIVEL_IDIOMA rows onto an Entidade-backed entity with two string columns: the required
 * 20-character NIVEL, which is the identifier and what getPK returns, and an optional
 * 100-character DESCRICAO. Each getter reads, and its setter writes, the same lowercase key in the
 * inherited store.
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
@Table(name = "LY_NIVEL_IDIOMA")
public class Ly_nivel_idioma extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	// colunas

    @Id
    @Column(name = "NIVEL", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getNivel()
	{
		// Getter and setter must share the key "nivel"; a mismatch would hide the identifier from
		// both validation and getPK.
		return super.getString("nivel");
	}

	public void setNivel(String nivel)
	{
		super.put("nivel", nivel);
	}

    @Column(name = "DESCRICAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao()
	{
		return super.getString("descricao");
	}

	public void setDescricao(String descricao)
	{
		super.put("descricao", descricao);
	}

	@Transient
	public Serializable getPK()
	{
		return getNivel();
	}

}
