package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Mapeamento da toda a chave primaria de Ly_colaborador_vest.
 */
@Embeddable
public class Ly_colaborador_vestId
	implements Serializable
{
	// atributos

	/** convencional. */
	private static final long serialVersionUID = 1L;

	/** campo que compoe a pk. */
	private String concurso;

	/** campo que compoe a pk. */
	private String colaborador;

	// construtores

	/**
	 * Construtor.
	 * @param concurso - campo que compoe a pk
	 * @param colaborador - campo que compoe a pk
	 */
	public Ly_colaborador_vestId(String concurso, String colaborador)
	{
		// Both parts are Strings of at most 20 characters. They must keep the same names and types
		// as the @Id getters in Ly_colaborador_vest.
		this.concurso = concurso;
		this.colaborador = colaborador;
	}

	/**
	 * Construtor.
	 */
	public Ly_colaborador_vestId()
	{
		// Required by JPA. getPK in Ly_colaborador_vest also uses it and then fills both parts
		// through the setters.
		super();
	}

	// getter's & setter's

	/**
	 * Getter.
	 * @return the concurso
	 */
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getConcurso()
	{
		return this.concurso;
	}

	/**
	 * Setter.
	 * @param concurso the concurso to set
	 */
	public void setConcurso(String concurso)
	{
		this.concurso = concurso;
	}

	/**
	 * Getter.
	 * @return the colaborador
	 */
	@Column(name = "COLABORADOR", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getColaborador()
	{
		return this.colaborador;
	}

	/**
	 * Setter.
	 * @param colaborador the colaborador to set
	 */
	public void setColaborador(String colaborador)
	{
		this.colaborador = colaborador;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof Ly_colaborador_vestId))
		{
			return false;
		}
		Ly_colaborador_vestId other = (Ly_colaborador_vestId) obj;
		return Objects.equals(this.concurso, other.concurso)
			&& Objects.equals(this.colaborador, other.colaborador);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(this.concurso, this.colaborador);
	}

}
