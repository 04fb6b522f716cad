package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Mapeamento da toda a chave primaria de Ly_codcomposicao_aluno.
 */
@Embeddable
public class Ly_codcomposicao_alunoId
	implements Serializable
{
	// atributos

	/** convencional. */
	private static final long serialVersionUID = 1L;

	/** campo que compoe a pk. */
	private String unidade;

	/** campo que compoe a pk. */
	private Byte ordem;

	// construtores

	/**
	 * Construtor.
	 * @param unidade - campo que compoe a pk
	 * @param ordem - campo que compoe a pk
	 */
	public Ly_codcomposicao_alunoId(String unidade, Byte ordem)
	{
		// Names and types must match the @Id getters of Ly_codcomposicao_aluno, because @IdClass
		// pairs the key properties with them by name.
		this.unidade = unidade;
		this.ordem = ordem;
	}

	/**
	 * Construtor.
	 */
	public Ly_codcomposicao_alunoId()
	{
		// JPA needs this no-argument constructor to create the key before filling it. getPK in
		// Ly_codcomposicao_aluno also uses it and then calls the setters.
		super();
	}

	// getter's & setter's

	/**
	 * Getter.
	 * @return the unidade
	 */
	@Column(name = "UNIDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getUnidade()
	{
		return this.unidade;
	}

	/**
	 * Setter.
	 * @param unidade the unidade to set
	 */
	public void setUnidade(String unidade)
	{
		this.unidade = unidade;
	}

	/**
	 * Getter.
	 * @return the ordem
	 */
	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getOrdem()
	{
		return this.ordem;
	}

	/**
	 * Setter.
	 * @param ordem the ordem to set
	 */
	public void setOrdem(Byte ordem)
	{
		this.ordem = ordem;
	}

	// equals & hashCode

	/**
	 * Compara as chaves pelos campos que compoem a pk.
	 * @param obj objeto a comparar
	 * @return true se unidade e ordem forem iguais
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof Ly_codcomposicao_alunoId))
		{
			return false;
		}
		Ly_codcomposicao_alunoId other = (Ly_codcomposicao_alunoId) obj;
		return (this.unidade == null ? other.unidade == null : this.unidade.equals(other.unidade))
			&& (this.ordem == null ? other.ordem == null : this.ordem.equals(other.ordem));
	}

	/**
	 * Hash coerente com equals.
	 * @return hash dos campos que compoem a pk
	 */
	@Override
	public int hashCode()
	{
		int result = 17;
		result = 31 * result + (this.unidade == null ? 0 : this.unidade.hashCode());
		result = 31 * result + (this.ordem == null ? 0 : this.ordem.hashCode());
		return result;
	}

}
