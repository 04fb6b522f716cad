/*
 * Holds the composite primary key of Ly_ementa_discip, the pair of ementa and disciplina. Equality
 * and hash code compare both strings by value, so separately built keys for the same pair are
 * interchangeable.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_ementa_discipId implements Serializable
{
	private static final long serialVersionUID = 1L;

	public Ly_ementa_discipId()
	{
	}

	public Ly_ementa_discipId(String ementa, String disciplina)
	{
		this.ementa = ementa;
		this.disciplina = disciplina;
	}

	private String ementa;
	private String disciplina;

	//Chave = EMENTA+DISCIPLINA // Obrigatório, Tamanho Máximo = 20
	@Column(name = "EMENTA", unique = false, nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEmenta()
	{
		return ementa;
	}
	public void setEmenta(String ementa)
	{
		this.ementa = ementa;
	}
	//Disciplina é a disciplina da ementa // Obrigatório, Tamanho Máximo = 20
	@Column(name = "DISCIPLINA", unique = false, nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina()
	{
		return disciplina;
	}
	public void setDisciplina(String disciplina)
	{
		this.disciplina = disciplina;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals an instance of this class.
		if (obj == null || getClass() != obj.getClass())
			return false;
		Ly_ementa_discipId other = (Ly_ementa_discipId) obj;
		// Null-safe on each part: two keys with a null ementa and equal disciplina are equal.
		return (ementa == null ? other.ementa == null : ementa.equals(other.ementa))
			&& (disciplina == null ? other.disciplina == null : disciplina.equals(other.disciplina));
	}

	@Override
	public int hashCode()
	{
		// Consistent with equals, since null counts as 0; for example, with both parts null,
		// result becomes 31 and the method returns 31 * 31 = 961.
		int result = 31 + (ementa == null ? 0 : ementa.hashCode());
		return 31 * result + (disciplina == null ? 0 : disciplina.hashCode());
	}

}
